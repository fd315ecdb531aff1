package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Follows a share link's redirects to the address of its page.
 * <p>
 * Setting: when {@link #sBaseUrl} is set (from the system property {@value #BASE_PROPERTY}, e.g.
 * {@code http://127.0.0.1:8080}), the scheme, host and port of every address it visits are
 * replaced by that base, so that runs and tests reach a server on this machine instead of the
 * video sites.
 */
public class UrlResolver {
    public static final String BASE_PROPERTY = "watermark.resolver.base";
    public static String sBaseUrl = System.getProperty(BASE_PROPERTY);
    private static final int MAX_REDIRECTS = 10;

    /**
     * @return the last address reached: the page's, or the link itself when it cannot be followed.
     */
    public static String resolve(String url) {
        String current = rebase(url);
        try {
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                HttpURLConnection conn = (HttpURLConnection) new URL(current).openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                if (code / 100 != 3 || location == null) break;
                current = rebase(new URL(new URL(current), location).toString());
            }
        } catch (IOException | RuntimeException e) {
            // keep the last address reached
        }
        return current;
    }

    private static String rebase(String url) {
        if (sBaseUrl == null || sBaseUrl.isEmpty()) return url;
        try {
            URI u = new URI(url);
            if (u.getHost() == null) return url;
            String rest = u.getRawPath() + (u.getRawQuery() != null ? "?" + u.getRawQuery() : "");
            return sBaseUrl.replaceAll("/+$", "") + (rest.startsWith("/") ? rest : "/" + rest);
        } catch (Exception e) {
            return url;
        }
    }
}
