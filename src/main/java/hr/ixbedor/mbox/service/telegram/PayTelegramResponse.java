/*
 * Concrete payment response with a constructor that presets only the header, leaving the order id
 * and every URL field null, and a text form listing the header, the order id, the ipgUrl and
 * ipgPostParams values, and the three mbox URLs.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("WeakerAccess")
public class PayTelegramResponse extends PayTelegramResponseBase {

    @SuppressWarnings("unused")
    public PayTelegramResponse() {

    }

    @Override
    public String toString() {
        return "PayTelegramResponseBase{" +
                "header=" + getHeader() +
                ", orderId=" + getOrderId() +
                ", ipgUrl='" + getIpgUrl() + "'" +
                ", ipgPostParams='" + getIpgPostParams() + "'" +
                ", mboxSuccessUrl='" + getMboxSuccessUrl() + "'" +
                ", mboxCancelUrl='" + getMboxCancelUrl() + "'" +
                ", mboxErrorUrl='" + getMboxErrorUrl() + "'" +
                "}";
    }

    public PayTelegramResponse(ResponseHeader header) {

        setHeader(header);
    }
}
