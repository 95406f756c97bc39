/*
 * Cast target for the generated component; its inject() is called once per activity.
 */
package app.currency;

public interface CurrencyEntryPoint {
    void inject();
}
