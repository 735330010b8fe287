/*
 * Payment response returning a header, an order id, an ipgUrl with its ipgPostParams string, and
 * three mbox URLs named for success, cancel and error. Every field apart from the header is a
 * public String with a plain getter and setter and no checks, so any of them may be null when
 * absent. fromJson builds the concrete subclass, as this class is abstract.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class PayTelegramResponseBase extends ServiceModel {

    public ResponseHeader header;
    /**
     * Kept as a String, so no numeric parsing or range check applies here.
     */
    public String orderId;
    public String ipgUrl;
    /**
     * Held as one String; this class neither splits nor validates it.
     */
    public String ipgPostParams;
    public String mboxSuccessUrl;
    public String mboxCancelUrl;
    public String mboxErrorUrl;

    public PayTelegramResponseBase() {

    }

    public static PayTelegramResponse fromJson(String json) {
        return ServiceModel.fromJson(json, PayTelegramResponse.class);
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public String getIpgPostParams() {
        return ipgPostParams;
    }

    public String getIpgUrl() {
        return ipgUrl;
    }

    public String getMboxCancelUrl() {
        return mboxCancelUrl;
    }

    public String getMboxErrorUrl() {
        return mboxErrorUrl;
    }

    public String getMboxSuccessUrl() {
        return mboxSuccessUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setIpgPostParams(String ipgPostParams) {
        this.ipgPostParams = ipgPostParams;
    }

    public void setIpgUrl(String ipgUrl) {
        this.ipgUrl = ipgUrl;
    }

    public void setMboxCancelUrl(String mboxCancelUrl) {
        this.mboxCancelUrl = mboxCancelUrl;
    }

    public void setMboxErrorUrl(String mboxErrorUrl) {
        this.mboxErrorUrl = mboxErrorUrl;
    }

    public void setMboxSuccessUrl(String mboxSuccessUrl) {
        this.mboxSuccessUrl = mboxSuccessUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
