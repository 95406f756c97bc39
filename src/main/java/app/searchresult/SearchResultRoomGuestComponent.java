/*
 * Injection contract that SearchResultRoomGuestInjector calls once on the component.
 */
package app.searchresult;

public interface SearchResultRoomGuestComponent {
    void injectRoomAndGuest();
}
