/*
 * Stand-in, under Robolectric, for the native side of the two recognizers that the app uses, and
 * for the scanning device (the native library and the camera are a device that is not rebuilt).
 * A recognizer's native object is the map of its result's values under a handle; its result
 * shares that handle (Entity.nativeGetNativeResultContext). Natives not shadowed here return
 * Robolectric's defaults (0, null, false).
 */
package com.microblink.photopay.shadows;

import android.content.Intent;

import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.entities.recognizers.photopay.croatia.CroatiaPdf417PaymentRecognizer;
import com.microblink.photopay.entities.recognizers.photopay.croatia.slip.CroatiaSlipRecognizer;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hands out handles from a counter, each with its own empty value map, and keeps the maps in one
 * static table that lives for the whole test run. scan never recognizes anything in a camera
 * frame: it writes the tester's values straight into each result's map and marks the result Valid,
 * so a recognizer given null stays Empty. Consuming a result copies its map, and later changes to
 * the source do not reach the copy. A handle or key with no value reads as null, 0 or Empty.
 */
public final class CroatiaScanNatives {

    private static final String STATE = "state";
    private static final Map<Long, Map<String, Object>> objects = new HashMap<>();
    private static long nextHandle = 1;

    private CroatiaScanNatives() {
    }

    /**
     * The stand-in device: a scan that recognized the tester's values (null: nothing) on each
     * recognizer, in the result intent as the scan activity returns it. The keys are the names of
     * the natives that read them (iban, amount, amountEur, referenceModel, reference, ...).
     */
    public static Intent scan(Map<String, Object> slip, Map<String, Object> pdf417) {
        CroatiaSlipRecognizer slipRecognizer = new CroatiaSlipRecognizer();
        CroatiaPdf417PaymentRecognizer pdf417Recognizer = new CroatiaPdf417PaymentRecognizer();
        recognize(slipRecognizer.getResult(), slip);
        recognize(pdf417Recognizer.getResult(), pdf417);
        Intent data = new Intent();
        // in the order ScanActivity bundles them
        new RecognizerBundle(slipRecognizer, pdf417Recognizer).saveToIntent(data);
        return data;
    }

    private static synchronized void recognize(Recognizer.Result result, Map<String, Object> values) {
        if (values != null) {
            Map<String, Object> recognized = objects.get(result.getNativeContext());
            recognized.putAll(values);
            recognized.put(STATE, Recognizer.Result.State.Valid);
        }
    }

    private static synchronized long construct() {
        long handle = nextHandle++;
        objects.put(handle, new HashMap<>());
        return handle;
    }

    private static synchronized void consume(long handle, long resultHandle) {
        Map<String, Object> result = objects.get(resultHandle);
        objects.put(handle, result == null ? new HashMap<>() : new HashMap<>(result));
    }

    private static synchronized Object get(long handle, String key) {
        Map<String, Object> object = objects.get(handle);
        return object == null ? null : object.get(key);
    }

    private static String string(long handle, String key) {
        return (String) get(handle, key);
    }

    private static int integer(long handle, String key) {
        Object value = get(handle, key);
        return value == null ? 0 : (Integer) value;
    }

    @Implements(Recognizer.Result.class)
    public static class ShadowRecognizerResult {
        @Implementation
        protected static int resultStateNativeGet(long handle) {
            Object state = get(handle, STATE);
            return (state == null ? Recognizer.Result.State.Empty : (Recognizer.Result.State) state).ordinal();
        }
    }

    @Implements(CroatiaSlipRecognizer.class)
    public static class ShadowCroatiaSlipRecognizer {
        @Implementation
        protected static long nativeConstruct() {
            return construct();
        }

        @Implementation
        protected static void nativeConsumeResult(long handle, long resultHandle) {
            consume(handle, resultHandle);
        }
    }

    @Implements(CroatiaPdf417PaymentRecognizer.class)
    public static class ShadowCroatiaPdf417PaymentRecognizer {
        @Implementation
        protected static long nativeConstruct() {
            return construct();
        }

        @Implementation
        protected static void nativeConsumeResult(long handle, long resultHandle) {
            consume(handle, resultHandle);
        }
    }

    @Implements(CroatiaSlipRecognizer.Result.class)
    public static class ShadowCroatiaSlipRecognizerResult {
        @Implementation
        protected static String payerNameNativeGet(long handle) {
            return string(handle, "payerName");
        }

        @Implementation
        protected static int amountNativeGet(long handle) {
            return integer(handle, "amount");
        }

        @Implementation
        protected static String ibanNativeGet(long handle) {
            return string(handle, "iban");
        }

        @Implementation
        protected static String referenceModelNativeGet(long handle) {
            return string(handle, "referenceModel");
        }

        @Implementation
        protected static String referenceNativeGet(long handle) {
            return string(handle, "reference");
        }

        @Implementation
        protected static String paymentDescriptionNativeGet(long handle) {
            return string(handle, "paymentDescription");
        }

        @Implementation
        protected static String purposeCodeNativeGet(long handle) {
            return string(handle, "purposeCode");
        }
    }

    @Implements(CroatiaPdf417PaymentRecognizer.Result.class)
    public static class ShadowCroatiaPdf417PaymentRecognizerResult {
        @Implementation
        protected static String payerNameNativeGet(long handle) {
            return string(handle, "payerName");
        }

        @Implementation
        protected static String payerAddressNativeGet(long handle) {
            return string(handle, "payerAddress");
        }

        @Implementation
        protected static String payerDetailedAddressNativeGet(long handle) {
            return string(handle, "payerDetailedAddress");
        }

        @Implementation
        protected static int amountEurNativeGet(long handle) {
            return integer(handle, "amountEur");
        }

        @Implementation
        protected static String ibanNativeGet(long handle) {
            return string(handle, "iban");
        }

        @Implementation
        protected static String referenceModelNativeGet(long handle) {
            return string(handle, "referenceModel");
        }

        @Implementation
        protected static String referenceNativeGet(long handle) {
            return string(handle, "reference");
        }

        @Implementation
        protected static String paymentDescriptionNativeGet(long handle) {
            return string(handle, "paymentDescription");
        }

        @Implementation
        protected static String purposeCodeNativeGet(long handle) {
            return string(handle, "purposeCode");
        }

        @Implementation
        protected static String recipientNameNativeGet(long handle) {
            return string(handle, "recipientName");
        }

        @Implementation
        protected static String recipientAddressNativeGet(long handle) {
            return string(handle, "recipientAddress");
        }

        @Implementation
        protected static String recipientDetailedAddressNativeGet(long handle) {
            return string(handle, "recipientDetailedAddress");
        }
    }
}
