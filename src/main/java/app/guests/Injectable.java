/*
 * Lets BaseGuestsFragment trigger injection through its generated component without knowing the
 * component's type.
 */
package app.guests;

public interface Injectable {
    void inject();
}
