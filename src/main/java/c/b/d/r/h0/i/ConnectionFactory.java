/*
 * Returns a URL's connection as an HttpURLConnection without connecting; the request is made only
 * when a caller first uses the connection.
 */
package c.b.d.r.h0.i;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Initiates network connections
 */
public class ConnectionFactory {

    public HttpURLConnection openConnection(URL url) throws IOException {
        // The cast holds only for http and https URLs; other schemes throw ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }

}
