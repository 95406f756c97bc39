/*
 * Contract for a generated component that performs injection on its activity.
 */
package app.findpassword;

public interface ActivityInjector {
    void inject();
}
