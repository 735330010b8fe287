/*
 * Hosts the PaymentOrderSection fragment inside the navigation drawer screen. It holds four form
 * flags and exposes them through the PaymentOrderSection.FlagListener getters and setters. The
 * flags are plain fields that are not saved in the Bundle, so each onCreate starts them at false.
 */
package hr.ixbedor.hpmbox.paymentorder;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.PaymentOrderSection;

public class PaymentOrderActivity extends HpMboxNavigationDrawerActivity implements PaymentOrderSection.FlagListener {
    public boolean isFormValid;
    public boolean isPayerSet;
    public boolean isAmountSet;
    public boolean isPaymentConfirmed;

    /**
     * Each FlagListener setter only stores the value. It triggers no validation or callback here.
     */
    @Override
    public void setPaymentConfirmed(boolean isPaymentConfirmed) {
        this.isPaymentConfirmed = isPaymentConfirmed;
    }

    @Override
    public void setPayerSet(boolean isPayerSet) {
        this.isPayerSet = isPayerSet;
    }

    @Override
    public int getDrawerItemId() {
        // Must match the index passed to setCheckedItem in onCreate.
        return 4;
    }

    @Override
    public boolean isPaymentConfirmed() {
        return this.isPaymentConfirmed;
    }

    @Override
    public void setAmountSet(boolean isAmountSet) {
        this.isAmountSet = isAmountSet;
    }

    @Override
    public void setFormValid(boolean isFormValid) {
        this.isFormValid = isFormValid;
    }

    @Override
    public boolean isPayerSet() {
        return this.isPayerSet;
    }

    @Override
    public boolean isAmountSet() {
        return this.isAmountSet;
    }

    @Override
    public boolean isFormValid() {
        return this.isFormValid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reset also runs when the activity is recreated from saved state, so the flags never
        // survive recreation.
        this.isFormValid = false;
        this.isPayerSet = false;
        this.isAmountSet = false;
        this.isPaymentConfirmed = false;
        // The list fragment is added into R.id.container on first creation only.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, PaymentOrderSection.newInstance());
            ft.commit();
        }
        // Marks this screen's entry as the checked item in the drawer.
        setCheckedItem(4);
    }
}
