/*
 * Concrete send-telegram response. The header constructor fills only the header, leaving message
 * and receipt download URL null, and toString lists all three fields for logging.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("unused")
public class SendTelegramResponse extends SendTelegramResponseBase {

    public SendTelegramResponse() {
    }

    public SendTelegramResponse(ResponseHeader header) {
        setHeader(header);
    }

    @Override
    public String toString() {
        return "SendTelegramResponseBase{" +
                "header=" + getHeader() +
                ", message='" + getMessage() + '\'' +
                ", receiptDownloadUrl='" + getReceiptDownloadUrl() + '\'' +
                '}';
    }

}
