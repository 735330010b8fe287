package unnamed;

/**
 * The base URL of a service. The system property mbox.server.url, when set, takes the place of
 * every host the code names, so that all calls reach one server (e.g. http://127.0.0.1:8080).
 */
public class HttpUrl {

    public static final String SERVER_SETTING = "mbox.server.url";

    private final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    /**
     * The given host, or the server that the setting names.
     */
    public static String host(String url) {
        return System.getProperty(SERVER_SETTING, url);
    }

    public String buildUrl(String path) {
        return host(url) + path;
    }

    @Override
    public String toString() {
        return host(url);
    }
}
