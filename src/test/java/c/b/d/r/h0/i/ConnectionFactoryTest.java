/*
 * Checks that ConnectionFactory opens an HttpURLConnection to a throwaway local HTTP server and
 * reads its body, and that a URL of another scheme makes it throw a ClassCastException.
 */
package c.b.d.r.h0.i;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ConnectionFactoryTest {

    @Test
    public void opensAnHttpConnection() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the URL
        // is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "served".getBytes(StandardCharsets.UTF_8);
            // The length sent is the body size, so the client reads exactly the bytes written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            HttpURLConnection connection = new ConnectionFactory().openConnection(url);
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                assertEquals("served", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test(expected = ClassCastException.class)
    public void refusesOtherSchemes() throws Exception {
        // A file URL gives a connection that is not an HttpURLConnection, so the cast fails.
        new ConnectionFactory().openConnection(new URL("file:///tmp"));
    }
}
