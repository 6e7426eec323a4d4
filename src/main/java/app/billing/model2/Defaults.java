/*
 * Empty singleton; the private constructor leaves INSTANCE as the only object.
 */
package app.billing.model2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
