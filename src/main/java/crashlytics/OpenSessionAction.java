package crashlytics;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Holds the open-session arguments so the call can run later; handle casts the provider's value
 * to CrashlyticsNativeComponent and passes them on unchanged.
 */
public final class OpenSessionAction implements Deferred.DeferredHandler {
  public final String sessionId;
  public final String sessionGenerator;
  public final long timestamp;
  public final StaticSessionData sessionData;

  public OpenSessionAction(String sessionId, String sessionGenerator, long timestamp, StaticSessionData sessionData) {
    this.sessionId = sessionId;
    this.sessionGenerator = sessionGenerator;
    this.timestamp = timestamp;
    this.sessionData = sessionData;
  }

  @Override
  public final void handle(Provider sessionController) {
    ((CrashlyticsNativeComponent) sessionController.get()).openSession(sessionId, sessionGenerator, timestamp, sessionData);
  }
}
