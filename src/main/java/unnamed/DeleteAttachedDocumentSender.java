/*
 * Adds no behaviour; the url goes unchanged to DeleteAttachedDocumentApi's constructor.
 */
package unnamed;

public class DeleteAttachedDocumentSender extends DeleteAttachedDocumentApi {

    public DeleteAttachedDocumentSender(String url) {
        super(url);
    }
}
