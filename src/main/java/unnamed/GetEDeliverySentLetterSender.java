/*
 * Only passes the URL to the parent constructor; adds nothing.
 */
package unnamed;

public class GetEDeliverySentLetterSender extends GetEDeliverySentLetterApi {

    public GetEDeliverySentLetterSender(String url) {
        super(url);
    }
}
