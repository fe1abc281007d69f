/*
 * Supplies a title as a CharSequence, so an implementation may return styled text.
 */
package app.core;

public interface TitleProvider {
  CharSequence getTitle();
}
