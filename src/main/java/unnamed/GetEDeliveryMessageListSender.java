/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetEDeliveryMessageListSender extends GetEDeliveryMessageListApi {

    public GetEDeliveryMessageListSender(String url) {
        super(url);
    }
}
