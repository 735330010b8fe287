package com.microblink.photopay.entities.recognizers.photopay.czechia.qr;

import com.microblink.photopay.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.photopay.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;

import java.util.List;

/**
 * Template of the Czech payment QR code recognizer.
 */
public class CzechiaQrCodeRecognizerTemplate {

    /**
     * Result for {@link com.microblink.photopay.entities.recognizers.photopay.czechia.qr.CzechiaQrCodeRecognizer}.
     */
    public static class Result {
        /**
         * Default account chosen from the available accounts.
         */
        public IbanBicAccount getAccount() {
            // The default account is chosen from the same list that getAvailableAccounts builds on
            // each call.
            return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
        }

        /**
         * All found bank accounts.
         */
        public List<IbanBicAccount> getAvailableAccounts() {
            // Passes 0 as the native context, since this class holds no native context of its own.
            return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(0));
        }

        public native static String[][] availableAccountsNativeGet(long nativeContext);
        @Override
        public String toString() {
            return "Czech QR code";
        }
    }
}
