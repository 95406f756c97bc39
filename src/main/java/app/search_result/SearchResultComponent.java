/*
 * Component that the search result inject listener casts to and calls once.
 */
package app.search_result;

public interface SearchResultComponent {
    void showResults();
}
