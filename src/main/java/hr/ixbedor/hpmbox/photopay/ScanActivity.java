/*
 * Launches a camera scan for Croatian payment slips and PDF417 payment barcodes, then turns a
 * valid result into a new payment order screen. onCreate puts both recognizers into one bundle and
 * starts the scanner for a result. onActivityResult sends a returned scan to handleScanResult,
 * which reads the results back into the same recognizer objects that were launched. It prefers the
 * PDF417 result over the slip result and starts PaymentOrderNewActivity with the extracted fields.
 * This activity shows no screen of its own and finishes once the scanner's reply arrives.
 */
package hr.ixbedor.hpmbox.photopay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.entities.recognizers.photopay.croatia.CroatiaPdf417PaymentRecognizer;
import com.microblink.photopay.entities.recognizers.photopay.croatia.slip.CroatiaSlipRecognizer;
import com.microblink.photopay.uisettings.ActivityRunner;
import com.microblink.photopay.uisettings.PhotopayUISettings;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderNewActivity;
import hr.ixbedor.mbox.model.payment.CreationType;

import unnamed.PaymentScanHelper;

public class ScanActivity extends HpMboxBaseActivity{

    /**
     * The bundle wraps both recognizers, and loading an intent into it refills their results, so
     * slipRecognizer and pdf417Recognizer must stay the same instances that were passed in here.
     */
    public RecognizerBundle recognizerBundle;
    public CroatiaSlipRecognizer slipRecognizer;
    public CroatiaPdf417PaymentRecognizer pdf417Recognizer;

    /**
     * Matched in onActivityResult to tell the scanner's reply apart from other activity results.
     */
    static final int REQUEST_CODE = 42;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without scan support the activity closes at once and the recognizer fields stay null;
        // the return stops the rest of onCreate from running.
        if (!PaymentScanHelper.isScanSupported(this)) {
            finish();
            return;
        }

        slipRecognizer = new CroatiaSlipRecognizer();
        pdf417Recognizer = new CroatiaPdf417PaymentRecognizer();
        recognizerBundle = new RecognizerBundle(slipRecognizer, pdf417Recognizer);

        PhotopayUISettings uiSettings = new PhotopayUISettings(recognizerBundle);
        uiSettings.setBeepSoundResourceID(R.raw.beep);
        uiSettings.setActivityTheme(R.style.Theme_Hpmbox_NoActionBar);

        // The help intent can be null, in which case the scanner starts without one.
        Intent helpIntent = PaymentScanHelper.createIntent(ScanActivity.this);
        if (helpIntent != null) {
            uiSettings.setHelpIntent(helpIntent);
        }
        ActivityRunner.startActivityForResult(ScanActivity.this, REQUEST_CODE, uiSettings);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success and cancel both end with result code 100 and finish, so the caller cannot tell a
        // completed scan from a cancelled one by the code alone; handleScanResult and cancelScan
        // also call finish themselves.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                handleScanResult(data);
            } else {
                cancelScan();
            }

            setResult(100);
            finish();
        }
    }

    public final void handleScanResult(Intent data) {

        // This must run before the results are read, because getResult on either recognizer
        // reflects the data copied from the returned intent.
        recognizerBundle.loadFromIntent(data);
        Intent intent = new Intent(ScanActivity.this, PaymentOrderNewActivity.class);

        Bundle bundle;
        
        CroatiaPdf417PaymentRecognizer.Result pdf417Result = pdf417Recognizer.getResult();

        CroatiaSlipRecognizer.Result slipResult = slipRecognizer.getResult();

        // PDF417 is checked first, so when both recognizers report Valid the barcode data is used
        // and the slip result is ignored.
        if (pdf417Result.getResultState() == Recognizer.Result.State.Valid) {
            bundle = PaymentScanHelper.bundleFromPdf417Result(pdf417Result);
        }
        else if (slipResult.getResultState() == Recognizer.Result.State.Valid) {
            bundle = PaymentScanHelper.bundleFromSlipResult(slipResult);
        }
        else {
            // When neither result is valid, the activity shows a toast and finishes without
            // opening the payment order screen.
            Toast.makeText(this, "No valid scan results!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Marks the new order as created by scanning, so the receiving screen gets the creation
        // type along with the payment fields.
        bundle.putInt("arg_creation_type", CreationType.SCAN.getValue());
        
        intent.putExtras(bundle);
        startActivity(intent);
        setResult(100);
        finish();
    }

    public final void cancelScan() {
        finish();
    }
}
