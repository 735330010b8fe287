/*
 * Adds no behaviour; the url goes unchanged to DeleteMessageApi's constructor.
 */
package unnamed;

public class DeleteMessageSender extends DeleteMessageApi {

    public DeleteMessageSender(String url) {
        super(url);
    }
}
