/*
 * Hook called once the notifications activity has been injected.
 */
package app.notifications;

public interface NotificationsComponent {
    void onInjected();
}
