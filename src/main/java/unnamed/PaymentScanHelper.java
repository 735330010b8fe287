/*
 * Static helpers for payment-slip scanning. They check whether the device can scan, build the
 * intent that opens DemoPayActivity, and copy recognizer results into a Bundle under "arg_" string
 * keys. One mapper handles the PDF417 barcode result and the other the printed slip result. The
 * slip mapper fills only a subset of the keys: it sets no payer address, place, payee address or
 * recipient name. A null result from either mapper yields an empty Bundle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.microblink.photopay.entities.recognizers.photopay.croatia.CroatiaPdf417PaymentRecognizer;
import com.microblink.photopay.entities.recognizers.photopay.croatia.slip.CroatiaSlipRecognizer;
import com.microblink.photopay.util.RecognizerCompatibility;
import com.microblink.photopay.util.RecognizerCompatibilityStatus;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.demo.pay.DemoPayActivity;
import hr.ixbedor.mbox.utils.NumberUtility;

public class PaymentScanHelper {

    public static Intent createIntent(Context context) {
        return new Intent(context, DemoPayActivity.class);
    }

    public static boolean isScanSupported(Context context) {
        RecognizerCompatibilityStatus recognizerCompatibility = RecognizerCompatibility.getRecognizerCompatibilityStatus(context);
        boolean hasAutofocus = context.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
        // Scanning needs both a RECOGNIZER_SUPPORTED status and a camera with autofocus. If either
        // is missing, a long toast is shown and false is returned.
        if (recognizerCompatibility != RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED || !hasAutofocus) {
            Toast.makeText(context, context.getString(R.string.activity_scan_not_supported_error), Toast.LENGTH_LONG).show();
            String errorMessage = context.getString(R.string.activity_scan_not_supported_error) + " - " + recognizerCompatibility.name();
            return false;
        }
        return true;
    }

    public static Bundle bundleFromPdf417Result(CroatiaPdf417PaymentRecognizer.Result result) {
        Bundle args = new Bundle();
        if(result == null) {
            return args;
        }

        args.putString("arg_payer_name", result.getPayerName());
        args.putString("arg_payer_address", result.getPayerAddress());
        args.putString("arg_payer_place", result.getPayerDetailedAddress());
        // The EUR amount is passed through NumberUtility.getDelocalizedAmount before being stored
        // as a string.
        args.putString("arg_amount", NumberUtility.getDelocalizedAmount(result.getAmountEur()));
        args.putString("arg_payee_iban", result.getIban());

        String model = result.getReferenceModel();
        // A four-character reference model keeps only its last two characters, so "XY01" becomes
        // "01". Null and other lengths pass through unchanged.
        if(model != null && model.length() == 4) {
            model = model.substring(2);
        }
        args.putString("arg_model", model);
        args.putString("arg_instruction_id", result.getReference());
        args.putString("arg_description", result.getPaymentDescription());
        args.putString("arg_purpose_code", result.getPurposeCode());

        String address = result.getRecipientAddress();
        // With an empty street address, only the detailed address is used. Otherwise the two are
        // joined, so "Main St 1" and "10000 City" give "Main St 1, 10000 City".
        if (TextUtils.isEmpty(address)) {
            address = result.getRecipientDetailedAddress();
        } else {
            address += ", " + result.getRecipientDetailedAddress();
        }
        args.putString("arg_payee_address", address);
        args.putString("arg_name", result.getRecipientName());

        return args;
    }

    public static Bundle bundleFromSlipResult(CroatiaSlipRecognizer.Result result) {
        Bundle args = new Bundle();
        if(result == null) {
            return args;
        }

        args.putString("arg_payer_name", result.getPayerName());
        // The slip result takes its amount from getAmount, where the PDF417 mapper uses
        // getAmountEur.
        args.putString("arg_amount", NumberUtility.getDelocalizedAmount(result.getAmount()));
        args.putString("arg_payee_iban", result.getIban());

        String model = result.getReferenceModel();
        // Applies the same four-to-two-character trim as the PDF417 mapper.
        if(model != null && model.length() == 4) {
            model = model.substring(2);
        }
        args.putString("arg_model", model);
        args.putString("arg_instruction_id", result.getReferenceNumber());
        args.putString("arg_description", result.getPaymentDescription());
        args.putString("arg_purpose_code", result.getPurposeCode());

        return args;
    }
}
