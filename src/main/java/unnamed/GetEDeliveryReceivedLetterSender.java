/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetEDeliveryReceivedLetterSender extends GetEDeliveryReceivedLetterClient {

    public GetEDeliveryReceivedLetterSender(String url) {
        super(url);
    }
}
