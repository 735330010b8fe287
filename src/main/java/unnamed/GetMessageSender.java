/*
 * Only passes the URL to the parent constructor; adds nothing.
 */
package unnamed;

public class GetMessageSender extends GetMessageClient {

    public GetMessageSender(String url) {
        super(url);
    }
}
