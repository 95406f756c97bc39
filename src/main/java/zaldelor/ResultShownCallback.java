package zaldelor;

/**
 * Implemented by the generated component; called once when the garsator result screen is injected.
 */
public interface ResultShownCallback {
    /**
     * The injector invokes this only the first time the screen's context becomes available.
     */
    void showResult();
}
