package hr.ixbedor.hpmbox.eDelivery.letter;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.ListFragmentProvider;
import unnamed.la;

public class EDeliveryLetterActivity extends HpMboxNavigationDrawerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		la ft = getSupportFragmentManager().b();
		ft.a(R.id.container, ListFragmentProvider.create());
		ft.a();
		// Index 11 must stay equal to getDrawerItemId so the drawer marks this screen as current.
		selectItem(11);
	}

	@Override
	public int getDrawerItemId() {
		return 11;
	}
}
