package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts one backend stand-in for the whole test run (surefire's listener) and points the app's two base URLs at
 * it before any test creates the app: ApiClientFactory reads them once, so every test class must meet the same
 * server. BackendServer.start in a test then hands back this server.
 */
public final class TestRunBackend extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("backend.shared.port") != null) return;
        BackendServer server = BackendServer.start(0);
        System.setProperty("staypia.api.baseUrl", "http://127.0.0.1:" + server.port() + "/v1/");
        System.setProperty("staypia.finder.baseUrl", "http://127.0.0.1:" + server.port() + "/finder/");
        System.setProperty("backend.shared.port", String.valueOf(server.port()));
    }
}
