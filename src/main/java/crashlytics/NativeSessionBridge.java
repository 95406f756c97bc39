package crashlytics;

import android.util.Log;

import ea.r_2;

import crashlytics.a_2;
import crashlytics.e_2;

import java.util.concurrent.atomic.AtomicReference;

import la.c0;

/**
 * Forwards to the native component once the deferred one is available. Until then, opening a
 * session is queued and the other calls answer as if there were no native component.
 */
public final class NativeSessionBridge implements a_2 {

  public static final NoOpSession NO_OP_SESSION = new NoOpSession();

  public final bb.a_2<a_2> deferredSession;

  /**
   * Null until the callback runs; the atomic reference makes the stored component visible to
   * callers on any thread.
   */
  public final AtomicReference<a_2> delegateRef = new AtomicReference<>(null);

  public NativeSessionBridge(bb.a_2<a_2> deferredSession) {
    this.deferredSession = deferredSession;
    // Keeps the native component once it becomes available.
    ((r_2) deferredSession).a(
        provider -> {
          a_2 sessionController = (a_2) provider.get();
          delegateRef.set(sessionController);
        });
  }

  /**
   * Never reads delegateRef, so every open goes through the deferred component, including one made
   * before that component is available.
   */
  @Override
  public final void a(
      String sessionId, String sessionGenerator, long timestamp, c0 sessionData) {
    String message = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    ((r_2) deferredSession).a(
        new OpenSessionAction(sessionId, sessionGenerator, timestamp, sessionData));
  }

  @Override
  public final e_2 b(String sessionId) {
    // Read once into a local so the null check and the call use the same value.
    a_2 sessionController = delegateRef.get();
    return sessionController == null ? NO_OP_SESSION : sessionController.b(sessionId);
  }

  @Override
  public final boolean c() {
    // Reports false while nothing has been stored yet.
    a_2 sessionController = delegateRef.get();
    return sessionController != null && sessionController.c();
  }

  @Override
  public final boolean d(String sessionId) {
    a_2 sessionController = delegateRef.get();
    return sessionController != null && sessionController.d(sessionId);
  }

  // Returned while no native component is available.
  public static final class NoOpSession implements e_2 {
  }
}
