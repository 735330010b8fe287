/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetLetterListSender extends GetLetterListService {

    public GetLetterListSender(String url) {
        super(url);
    }
}
