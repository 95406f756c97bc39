/*
 * Injection callback that SearchFragmentBase casts its generated component to and calls once.
 */
package app.search;

public interface FragmentInjector {
    void injectFragment();
}
