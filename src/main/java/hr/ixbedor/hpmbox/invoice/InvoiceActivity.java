package hr.ixbedor.hpmbox.invoice;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.ListFragmentProvider;
import unnamed.la;

public class InvoiceActivity extends HpMboxNavigationDrawerActivity {

    /**
     * This must match the index passed to selectDrawerItem below, or the drawer highlights a
     * different entry.
     */
    @Override
    public int getDrawerItemIndex() {
		return 3;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        // set fragment
        la fragmentTransaction = getSupportFragmentManager().b();
        fragmentTransaction.a(R.id.container, ListFragmentProvider.newInstance());
        fragmentTransaction.a();

        // The drawer item is selected after the list fragment is added.
        selectDrawerItem(3);
    }
    
}
