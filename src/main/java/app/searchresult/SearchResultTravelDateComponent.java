/*
 * Injection contract that SearchResultTravelDateInjector calls once on the component.
 */
package app.searchresult;

public interface SearchResultTravelDateComponent {
    void injectTravelDate();
}
