/*
 * Reads the payment order purpose codes JSON raw resource into PaymentOrderPurposeCode objects
 * with Gson, and projects such a list to strings. Each Context overload re-parses the resource
 * through getCodes and then does the same projection as the matching List overload. Output keeps
 * the resource's order, one string per entry.
 */
package hr.ixbedor.hpmbox.model.payment;

import android.content.Context;

import hr.ixbedor.hpmbox.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@SuppressWarnings("WeakerAccess, unused")
public class PaymentOrderPurposeCodeService {

    /**
     * The reader is closed in finally whether or not parsing succeeds, and a close failure is
     * ignored. The TypeToken subclass keeps the element type so each entry becomes a
     * PaymentOrderPurposeCode.
     */
    static public List<PaymentOrderPurposeCode> getCodes(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.payment_order_purpose_codes);
        Reader reader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        Gson gson = new Gson();

        try {
            return gson.fromJson(bufferedReader, new TypeToken<List<PaymentOrderPurposeCode>>() {
            }.getType());
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Yields only each entry's code, for example for a picker whose positions line up with
     * getCodes.
     */
    static public List<String> getStringCodes(Context context) {
        List<PaymentOrderPurposeCode> codes = getCodes(context);
        List<String> codeStrings = new ArrayList<>(codes.size());

        for (PaymentOrderPurposeCode c : codes)
            codeStrings.add(c.getCode());

        return codeStrings;
    }

    /**
     * Despite the name, this collects only each entry's description text, not the code joined with
     * it.
     */
    static public List<String> getStringCodesWithDescription(Context context) {
        List<PaymentOrderPurposeCode> codes = getCodes(context);
        List<String> codeStrings = new ArrayList<>(codes.size());

        for (PaymentOrderPurposeCode c : codes)
            codeStrings.add(c.getDescription());

        return codeStrings;
    }

    /**
     * Same projection as the Context overload, for a list already loaded, avoiding a second read
     * of the resource.
     */
    static public List<String> getStringCodes(List<PaymentOrderPurposeCode> codes) {
        List<String> codeStrings = new ArrayList<>(codes.size());
        for (PaymentOrderPurposeCode c : codes)
            codeStrings.add(c.getCode());

        return codeStrings;
    }

    /**
     * Like the Context version, each string is the entry's description alone.
     */
    static public List<String> getStringCodesWithDescription(List<PaymentOrderPurposeCode> codes) {
        List<String> codeStrings = new ArrayList<>(codes.size());
        for (PaymentOrderPurposeCode c : codes)
            codeStrings.add(c.getDescription());

        return codeStrings;
    }
}
