package backend;

import java.nio.file.Paths;
import org.junit.rules.ExternalResource;

/** The backend replacement on a free local port for a test class, with the app pointed at it. */
public final class LocalBackend extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA));
        System.setProperty("news.backend", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("news.backend");
    }

    public String baseUrl() {
        return server.baseUrl();
    }
}
