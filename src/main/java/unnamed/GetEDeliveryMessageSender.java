/*
 * Only passes the URL to the parent constructor; adds nothing.
 */
package unnamed;

public class GetEDeliveryMessageSender extends GetEDeliveryMessageApi {

    public GetEDeliveryMessageSender(String url) {
        super(url);
    }
}
