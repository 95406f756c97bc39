/*
 * Hilt base for the Firebase messaging service. generatedComponent lazily builds one
 * ServiceComponentManager. onCreate casts that component to MessagingServiceInjector and injects
 * the concrete MyFirebaseMessagingService before the superclass runs. Because of that cast, any
 * subclass other than MyFirebaseMessagingService fails in onCreate with ClassCastException.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.valrevo.staypia.core.notification.MyFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check sees a manager fully published by another thread.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated onCreate does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Create the component manager only once, with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Inject only once, before the service starts.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).inject((MyFirebaseMessagingService) this);
        }
        // The superclass runs only after injection, so injected fields are already set during its
        // creation.
        super.onCreate();
    }
}
