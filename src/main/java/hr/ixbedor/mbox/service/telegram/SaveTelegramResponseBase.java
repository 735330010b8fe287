/*
 * Holds a save-telegram response as public fields with getters and setters, and reads JSON into
 * the concrete SaveTelegramResponse through the inherited ServiceModel.fromJson. Receipt items are
 * kept as an array and as a list built from it on first read; the array setter drops that list so
 * the next read wraps the new array.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.telegram.TelegramReceiptItem;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

public abstract class SaveTelegramResponseBase extends ServiceModel {

    /**
     * Passes the concrete subclass, as this abstract type cannot be instantiated.
     */
    public static SaveTelegramResponse fromJson(String json) {return ServiceModel.fromJson(json, SaveTelegramResponse.class);}

    public ResponseHeader header;
    public Integer telegramId;
    public TelegramReceiptItem[] receiptItemList;
    public String receiptAmount;
    /**
     * Cache for getReceiptItemListList; null means it has not been built yet.
     */
    public List<TelegramReceiptItem> receiptItemListList;
    public Integer wordCountTotal;
    public Integer wordCountHeader;

    public ResponseHeader getHeader() {
        return header;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public TelegramReceiptItem[] getReceiptItemList() {
        return receiptItemList;
    }

    // Lazily wraps the receipt item array as a list
    public List<TelegramReceiptItem> getReceiptItemListList() {
        // Arrays.asList gives a fixed-size view backed by the array, so set on the list writes
        // into receiptItemList while add or remove throw UnsupportedOperationException. With no
        // array, the immutable empty list is cached instead.
        if (receiptItemListList == null) {
            if (receiptItemList != null) {
                receiptItemListList = Arrays.asList(receiptItemList);
            } else {
                receiptItemListList = Collections.emptyList();
            }
        }
        return receiptItemListList;
    }

    public Integer getTelegramId() {
        return telegramId;
    }

    public Integer getWordCountHeader() {
        return wordCountHeader;
    }

    public Integer getWordCountTotal() {
        return wordCountTotal;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptItemList(TelegramReceiptItem[] receiptItems) {
        receiptItemList = receiptItems;
        // Without this reset, the next list read would still return the view of the old array.
        receiptItemListList = null;
    }

    public void setTelegramId(Integer telegramId) {
        this.telegramId = telegramId;
    }

    public void setWordCountHeader(Integer wordCountHeader) {
        this.wordCountHeader = wordCountHeader;
    }

    public void setWordCountTotal(Integer wordCountTotal) {
        this.wordCountTotal = wordCountTotal;
    }
}
