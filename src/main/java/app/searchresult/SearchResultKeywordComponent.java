/*
 * Injection contract that SearchResultKeywordInjector calls once on the component.
 */
package app.searchresult;

public interface SearchResultKeywordComponent {
    void injectKeywordSearch();
}
