/*
 * HTTP test server that the app's network code reaches unchanged, because it binds the host and
 * port taken from the app's show-wiki URL string. Tests create one before opening a screen and
 * stop it in @After so the next test can bind the same port again.
 */
package eldalia.bestemulator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/** Serves stubs/server on the app's port, show_wiki answering as told; keeps the paths asked. */
public class ContentServer implements HttpHandler {
    /**
     * A thread-safe list, because the server's thread adds paths while the test thread reads them.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final String showWiki;
    private final HttpServer server;

    public ContentServer(String showWiki) throws IOException {
        this.showWiki = showWiki;
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.wl_config_show_wiki));
        // A backlog of 0 lets the system choose its default; creation fails with a BindException
        // if the port is still taken.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", this);
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        // The request path is appended to the stubs/server folder, so /wiki/2.json serves
        // stubs/server/wiki/2.json, relative to the working directory.
        File file = new File("stubs/server" + path);
        byte[] body = path.equals("/show_wiki") ? showWiki.getBytes() : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        // A length of -1 tells HttpServer there is no body, which the 404 case needs; 200 sends
        // the exact byte count.
        exchange.sendResponseHeaders(null == body ? 404 : 200, null == body ? -1 : body.length);
        exchange.getResponseBody().write(null == body ? new byte[0] : body);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }

    // Lets background work finish and runs the main looper on by a second.
    public static void idle() throws InterruptedException {
        // The real-time sleeps give loader threads time to post their results before each idleFor
        // drains those posts on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
