package hr.ixbedor.hpmbox.invoice;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.InvoiceSection;

public class InvoiceActivity extends HpMboxNavigationDrawerActivity {

    /**
     * This must match the index passed to setCheckedItem below, or the drawer highlights a
     * different entry.
     */
    @Override
    public int getDrawerItemId() {
		return 3;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        // set fragment
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, InvoiceSection.newInstance());
            fragmentTransaction.commit();
        }

        // The drawer item is selected after the list fragment is added.
        setCheckedItem(3);
    }
    
}
