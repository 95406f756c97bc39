package backend;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts one backend stand-in for the whole test run (surefire's listener) and points the app's two base URLs and
 * its user pool's (AWSMobileClient) at it before any test creates the app: ApiClientFactory reads them once, so
 * every test class must meet the same server. BackendServer.start in a test then hands back this server.
 *
 * After each test it waits until the server has been quiet for a moment, so that the answers to the finished
 * test's requests reach the main looper before the next test's set-up resets it, not during the next test.
 */
public final class TestRunBackend extends RunListener {
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswer;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("backend.shared.port") != null) return;
        BackendServer server = BackendServer.start(0);
        server.http.removeContext("/");
        server.http.createContext("/", ex -> {
            open.incrementAndGet();
            try {
                server.handle(ex);
            } finally {
                lastAnswer = System.currentTimeMillis();
                open.decrementAndGet();
            }
        });
        System.setProperty("staypia.api.baseUrl", "http://127.0.0.1:" + server.port() + "/v1/");
        System.setProperty("staypia.finder.baseUrl", "http://127.0.0.1:" + server.port() + "/finder/");
        System.setProperty("staypia.cognito.baseUrl", "http://127.0.0.1:" + server.port() + "/cognito/");
        System.setProperty("backend.shared.port", String.valueOf(server.port()));
    }

    @Override
    public void testFinished(Description description) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && (open.get() > 0 || System.currentTimeMillis() - lastAnswer < 200)) {
            Thread.sleep(20);
        }
    }
}
