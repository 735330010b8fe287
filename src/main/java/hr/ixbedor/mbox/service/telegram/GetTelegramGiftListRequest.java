/*
 * Concrete gift-list request that adds only constructors, one leaving every field null and one
 * presetting the uuid.
 */
package hr.ixbedor.mbox.service.telegram;

@SuppressWarnings("WeakerAccess")
public class GetTelegramGiftListRequest extends GetTelegramGiftListRequestBase {

    @SuppressWarnings("unused")
    public GetTelegramGiftListRequest() {

    }

    public GetTelegramGiftListRequest(String uuid) {

        super(uuid);
    }
}
