/*
 * Drives the scan screen in Robolectric: startScan builds it on a device with an autofocus camera
 * and keeps the scanner intent the screen starts, and scanned hands the screen a successful result
 * made from a slip map and a PDF417 map, then opens the payment order the screen starts next. The
 * tests cover four cases: the refusal path from the main menu, PDF417 fields winning when both
 * results are present, slip fields alone filling the form, and a result with neither closing the
 * screen with a toast. Each test calls startScan, so the scan and scanner fields always hold that
 * test's screen.
 */
package hr.ixbedor.hpmbox.photopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.microblink.photopay.activity.PhotopayActivity;
import com.microblink.photopay.shadows.CroatiaScanNatives;

import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderNewActivity;
import hr.ixbedor.mbox.model.payment.CreationType;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * Fields as the PDF417 barcode gives them, with the amount under amountEur. Twelve entries
     * exceed the ten pairs Map.of accepts, hence Map.ofEntries.
     */
    private static final Map<String, Object> PDF417 = Map.ofEntries(Map.entry("payerName", "Ana Anić"),
            Map.entry("payerAddress", "Ilica 1"), Map.entry("payerDetailedAddress", "10000 Zagreb"),
            Map.entry("amountEur", 1234), Map.entry("iban", "HR1210010051863000160"),
            Map.entry("referenceModel", "HR01"), Map.entry("reference", "123-456"),
            Map.entry("paymentDescription", "Račun 5"), Map.entry("purposeCode", "OTHR"),
            Map.entry("recipientName", "Vodovod d.o.o."), Map.entry("recipientAddress", "Folnegovićeva 1"),
            Map.entry("recipientDetailedAddress", "10000 Zagreb"));
    /**
     * Fields as the slip gives them, with the amount under amount. The reference is empty and
     * there is no recipient name, so the form's payee fields stay empty when only this map is
     * used.
     */
    private static final Map<String, Object> SLIP = Map.of("payerName", "Ivo Ivić",
            "amount", 1200, "iban", "HR2723400091110012345", "referenceModel", "HR99",
            "reference", "", "paymentDescription", "Uplata", "purposeCode", "GDSV");

    /**
     * The screen under test and the scanner intent it started; startScan sets both and scanned
     * reads both.
     */
    private ScanActivity scan;
    private Intent scanner;

    /** Opens the scan screen, on a device with an autofocus camera, with the given intent (or none). */
    private void startScan(Intent intent) {
        // The feature is set before the activity is built, so the screen already sees an autofocus
        // camera during setup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
        scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // Setup makes the scan screen start the scanner; this intent is kept because receiveResult
        // needs the very request the screen sent.
        scanner = shadowOf(scan).getNextStartedActivity();
    }

    /** Hands the scan activity the result intent of a scan, and opens the order it starts. */
    private PaymentOrderNewActivity scanned(Map<String, Object> slip, Map<String, Object> pdf417) {
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, CroatiaScanNatives.scan(slip, pdf417));
        Intent order = shadowOf(scan).getNextStartedActivity();
        assertEquals(PaymentOrderNewActivity.class.getName(), order.getComponent().getClassName());
        // After handing on the order, the scan screen reports result code 100 to its caller and
        // finishes.
        assertEquals(100, shadowOf(scan).getResultCode());
        assertTrue(scan.isFinishing());
        // The order screen is built from the started intent, so its fields show what the scan
        // filled in.
        return Robolectric.buildActivity(PaymentOrderNewActivity.class, order).setup().get();
    }

    @Test
    public void scanFromTheMainMenuEndsAtTheLicenceRefusal() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.onScanClick();
        // Advances the main looper 250 ms so that work the menu posted, delayed or not, runs
        // before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent toScan = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), toScan.getComponent().getClassName());
        startScan(toScan);
        assertEquals(PhotopayActivity.class.getName(), scanner.getComponent().getClassName());

        // The scanner refuses during setup: it finishes with a cancel result and a toast naming
        // license.key, so only the cancel path can follow.
        PhotopayActivity photopay = Robolectric.buildActivity(PhotopayActivity.class, scanner).setup().get();
        assertTrue(photopay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(photopay).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("license.key"));

        // The scanner's cancel code and data are passed back unchanged; the scan screen then
        // finishes without starting anything.
        shadowOf(scan).receiveResult(scanner, shadowOf(photopay).getResultCode(), shadowOf(photopay).getResultIntent());
        assertTrue(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void pdf417ResultFillsTheFormAndWinsOverTheSlip() {
        startScan(null);
        // Both results are given, and every expected value below comes from PDF417, not from SLIP.
        PaymentOrderNewActivity form = scanned(SLIP, PDF417);

        assertEquals("HR1210010051863000160", form.etPayeeIBAN.getText().toString());
        // Non-digits are stripped so the check ignores the amount's formatting; amountEur 1234
        // must still read 1234.
        assertEquals("1234", form.etAmount.getText().toString().replaceAll("\\D", ""));
        // The model field shows the model without its HR prefix: HR01 becomes 01.
        assertEquals("01", form.etModel.getText().toString());
        assertEquals("123-456", form.etInstructionId.getText().toString());
        assertEquals("Račun 5", form.etDescription.getText().toString());
        assertEquals("OTHR", form.etPurposeCode.getText().toString());
        assertEquals("Ana Anić", form.etPayerName.getText().toString());
        assertEquals("Ilica 1", form.etPayerAddress.getText().toString());
        assertEquals("10000 Zagreb", form.etPayerPlace.getText().toString());
        assertEquals("Vodovod d.o.o.", form.etPayeeName.getText().toString());
        // The payee address joins the recipient's address and detailed address with a comma and a
        // space.
        assertEquals("Folnegovićeva 1, 10000 Zagreb", form.etPayeeAddress.getText().toString());
        // Orders filled by a scan carry the SCAN creation type.
        assertEquals(CreationType.SCAN, form.paymentOrder.getCreationType());
    }

    @Test
    public void slipResultFillsTheForm() {
        startScan(null);
        PaymentOrderNewActivity form = scanned(SLIP, null);

        assertEquals("HR2723400091110012345", form.etPayeeIBAN.getText().toString());
        assertEquals("1200", form.etAmount.getText().toString().replaceAll("\\D", ""));
        // Same rule as above: HR99 becomes 99.
        assertEquals("99", form.etModel.getText().toString());
        // The slip's empty reference leaves the instruction id empty.
        assertEquals("", form.etInstructionId.getText().toString());
        assertEquals("Uplata", form.etDescription.getText().toString());
        assertEquals("GDSV", form.etPurposeCode.getText().toString());
        assertEquals("Ivo Ivić", form.etPayerName.getText().toString());
        assertEquals("", form.etPayeeName.getText().toString());
        assertEquals(CreationType.SCAN, form.paymentOrder.getCreationType());
    }

    @Test
    public void resultWithNothingValidOpensNoOrder() {
        startScan(null);
        // Null for both maps gives a result with nothing valid in it.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, CroatiaScanNatives.scan(null, null));

        assertEquals("No valid scan results!", ShadowToast.getTextOfLatestToast());
        // No order is started, yet the screen still finishes.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(scan.isFinishing());
    }
}
