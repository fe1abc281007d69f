/*
 * Lists two stages, each with a fixed number (RADS 1, PROVISIONING 2) exposed through the
 * NumberedEnum contract.
 */
package app.core;

public enum Stage implements NumberedEnum {
   
    RADS(1),
   
    PROVISIONING(2);
   
    public final int value;

    Stage(int value) {
        this.value = value;
    }

    /**
     * The identity hash makes this text differ across runs; use name() or value when stable output
     * is needed.
     */
    @Override
    public final String toString() {
        return "<" + Stage.class.getName() + '@' + Integer.toHexString(
                System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
  }
}
