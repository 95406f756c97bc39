package crashlytics;

import crashlytics.a_2;

import la.c0;

/**
 * Holds the open-session arguments so the call can run later; f casts the provider's value to a_2
 * and passes them on unchanged.
 */
public final class OpenSessionAction implements bb.a_2.a_3 {
  public final String sessionId;
  public final String sessionGenerator;
  public final long timestamp;
  public final c0 sessionData;

  public OpenSessionAction(String sessionId, String sessionGenerator, long timestamp, c0 sessionData) {
    this.sessionId = sessionId;
    this.sessionGenerator = sessionGenerator;
    this.timestamp = timestamp;
    this.sessionData = sessionData;
  }

  @Override
  public final void f(bb.b_2 sessionController) {
    ((a_2) sessionController.get()).a(sessionId, sessionGenerator, timestamp, sessionData);
  }
}
