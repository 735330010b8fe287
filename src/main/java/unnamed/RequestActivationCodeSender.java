/*
 * Gives RequestNewActivationCodeClient a second name for a given URL.
 */
package unnamed;

public class RequestActivationCodeSender extends RequestNewActivationCodeClient {

    public RequestActivationCodeSender(String url) {
        super(url);
    }
}
