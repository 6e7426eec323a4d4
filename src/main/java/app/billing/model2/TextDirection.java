/*
 * Two text directions; GridData parcels them by constant name.
 */
package app.billing.model2;

public enum TextDirection {
    LTR,

    RTL;

    private TextDirection() {
    }
}
