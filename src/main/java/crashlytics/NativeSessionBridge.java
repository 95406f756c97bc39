/*
 * Bridges Crashlytics calls to a native component that arrives later through a Deferred. The
 * constructor registers a handler that stores the component in delegateRef. The three query
 * methods read delegateRef on each call and fall back to NO_OP_SESSION or false while it is null.
 * openSession never reads delegateRef: it registers an OpenSessionAction with the Deferred, which
 * runs with the component once available.
 */
package crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards to the native component once the deferred one is available. Until then, opening a
 * session is queued and the other calls answer as if there were no native component.
 */
public final class NativeSessionBridge implements CrashlyticsNativeComponent {

  /**
   * One shared instance serves every session id while no component is set.
   */
  public static final NoOpSession NO_OP_SESSION = new NoOpSession();

  public final Deferred<CrashlyticsNativeComponent> deferredSession;

  /**
   * AtomicReference makes the component stored by the Deferred callback visible to threads calling
   * the query methods.
   */
  public final AtomicReference<CrashlyticsNativeComponent> delegateRef = new AtomicReference<>(null);

  public NativeSessionBridge(Deferred<CrashlyticsNativeComponent> deferredSession) {
    this.deferredSession = deferredSession;
    // Keeps the native component once it becomes available.
    deferredSession.whenAvailable(
        provider -> {
          CrashlyticsNativeComponent sessionController = (CrashlyticsNativeComponent) provider.get();
          delegateRef.set(sessionController);
        });
  }

  @Override
  public final void openSession(
      String sessionId, String sessionGenerator, long timestamp, StaticSessionData sessionData) {
    String message = "Deferring native open session: " + sessionId;
    // Logs only when verbose logging is enabled for the tag; the message is built regardless.
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    // Goes through the Deferred even after delegateRef is set, so every open reaches the component
    // by the same path.
    deferredSession.whenAvailable(
        new OpenSessionAction(sessionId, sessionGenerator, timestamp, sessionData));
  }

  @Override
  public final NativeSessionFileProvider getSessionFileProvider(String sessionId) {
    CrashlyticsNativeComponent sessionController = delegateRef.get();
    return sessionController == null ? NO_OP_SESSION : sessionController.getSessionFileProvider(sessionId);
  }

  @Override
  public final boolean hasCrashDataForCurrentSession() {
    CrashlyticsNativeComponent sessionController = delegateRef.get();
    return sessionController != null && sessionController.hasCrashDataForCurrentSession();
  }

  @Override
  public final boolean hasCrashDataForSession(String sessionId) {
    CrashlyticsNativeComponent sessionController = delegateRef.get();
    return sessionController != null && sessionController.hasCrashDataForSession(sessionId);
  }

  // Returned while no native component is available.
  public static final class NoOpSession implements NativeSessionFileProvider {
  }
}
