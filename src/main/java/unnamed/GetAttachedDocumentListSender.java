/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetAttachedDocumentListSender extends GetAttachedDocumentListApi {

    public GetAttachedDocumentListSender(String url) {
        super(url);
    }
}
