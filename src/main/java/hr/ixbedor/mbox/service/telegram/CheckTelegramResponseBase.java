/*
 * Response whose only content is the header; fromJson passes the concrete subclass because this
 * abstract class has no instance of its own to create.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class CheckTelegramResponseBase extends ServiceModel {

    public ResponseHeader header;

    public CheckTelegramResponseBase() {

    }

    public static CheckTelegramResponse fromJson(String json) {
        return ServiceModel.fromJson(json, CheckTelegramResponse.class);
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }
}
