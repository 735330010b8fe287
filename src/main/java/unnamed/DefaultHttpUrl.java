package unnamed;

/**
 * The service used when a call names no host.
 */
public class DefaultHttpUrl {

    public static HttpUrl getDefault() {
        return new HttpUrl("https://api.example");
    }
}
