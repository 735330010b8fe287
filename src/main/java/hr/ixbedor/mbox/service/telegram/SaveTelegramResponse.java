/*
 * Adds to the save-telegram response a decimal view of the receipt amount, which the base class
 * stores as a string, and a euro display of it built through NumberUtility; toString reads every
 * field through the base getters.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;
import java.util.Arrays;

@SuppressWarnings("unused")
public class SaveTelegramResponse extends SaveTelegramResponseBase {

    public SaveTelegramResponse() {
    }

    public SaveTelegramResponse(ResponseHeader header) {
        setHeader(header);
    }

    public BigDecimal getReceiptAmountDecimal() {
        return new BigDecimal(getReceiptAmount());
    }

    /**
     * The BigDecimal is built before formatting, so a null or non-numeric amount throws here
     * rather than giving "-". For example "12.5" shows as "12,50 €".
     */
    public String getReceiptAmountDisplay() {
        return NumberUtility.getCurrencyFormatEur(getReceiptAmountDecimal());
    }

    @Override
    public String toString() {
        return "SaveTelegramResponseBase{" +
                "header=" + getHeader() +
                ", telegramId=" + getTelegramId() +
                ", receiptItemList=" + Arrays.toString(getReceiptItemList()) +
                ", receiptAmount='" + getReceiptAmount() + '\'' +
                ", receiptItemListList=" + Arrays.toString(getReceiptItemList()) +
                ", wordCountTotal=" + getWordCountTotal() +
                ", wordCountHeader=" + getWordCountHeader() +
                '}';
    }
}
