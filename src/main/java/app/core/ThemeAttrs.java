/*
 * Holds a fixed public array of nineteen integer resource ids, which callers read by position.
 */
package app.core;

public final class ThemeAttrs {
  // Resource ids
  public static final int[] attrIds = {
    2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107,
    2130903108, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903114, 2130903115, 2130903116,
    2130903117, 2130903118, 2130903119,
  };
}
