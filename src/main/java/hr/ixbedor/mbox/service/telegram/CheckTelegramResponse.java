/*
 * Concrete telegram-check response carrying only the header from its base; its text form and its
 * constructor both deal with that header alone.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("WeakerAccess")
public class CheckTelegramResponse extends CheckTelegramResponseBase {

    @SuppressWarnings("unused")
    public CheckTelegramResponse() {

    }

    @Override
    public String toString() {
        return "CheckTelegramResponse{" +
                "header=" + getHeader() +
                "}";
    }

    public CheckTelegramResponse(ResponseHeader header) {

        setHeader(header);
    }
}
