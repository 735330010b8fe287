/*
 * Holds a send-telegram response of header, message and receipt download URL, each a public field
 * with a getter and setter. fromJson reads JSON into the concrete SendTelegramResponse, since this
 * abstract type cannot be instantiated.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class SendTelegramResponseBase extends ServiceModel {

    public static SendTelegramResponse fromJson(String json) { return ServiceModel.fromJson(json, SendTelegramResponse.class);}

    public ResponseHeader header;
    public String message;
    public String receiptDownloadUrl;

    public SendTelegramResponseBase() {
        // Empty
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiptDownloadUrl() {
        return receiptDownloadUrl;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiptDownloadUrl(String receiptDownloadUrl) {
        this.receiptDownloadUrl = receiptDownloadUrl;
    }


}
