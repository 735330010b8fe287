/*
 * Only passes the URL to the parent constructor; adds nothing.
 */
package unnamed;

public class GetEDeliveryLetterListSender extends GetEDeliveryLetterListApi {

    public GetEDeliveryLetterListSender(String url) {
        super(url);
    }
}
