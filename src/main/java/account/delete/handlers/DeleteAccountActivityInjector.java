package account.delete.handlers;

/**
 * Cast target for the generated component; DeleteAccountInjectionListener calls inject() once.
 */
public interface DeleteAccountActivityInjector {
    void inject();
}
