/*
 * Passes its URL to GetTelegramGiftListApi and adds nothing else.
 */
package unnamed;

public class GetTelegramGiftListSender extends GetTelegramGiftListApi {

    public GetTelegramGiftListSender(String url) {
        super(url);
    }
}
