package app.account;

/**
 * Cast target for the generated component; AccountInjectListener calls inject() once.
 */
public interface AccountComponent {
    void inject();
}
