/*
 * Contract the generated component is cast to, so the fragment base class can inject members.
 */
package app.home.tutorial;

public interface Injectable {
    void injectMembers();
}
