/*
 * Single-method contract that performs dependency injection for an activity component.
 */
package app.signin.policy;

public interface ActivityInjector {
    void inject();
}
