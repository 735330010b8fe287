/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetTelegramDesignListSender extends GetTelegramDesignListService {

    public GetTelegramDesignListSender(String url) {
        super(url);
    }
}
