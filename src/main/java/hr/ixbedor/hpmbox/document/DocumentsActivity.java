package hr.ixbedor.hpmbox.document;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.ListFragmentProvider;
import unnamed.la;

public class DocumentsActivity extends HpMboxNavigationDrawerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		la ft = getSupportFragmentManager().b();
		ft.a(R.id.container, ListFragmentProvider.create());
		ft.a();
		// Drawer index must equal getDrawerItemId (8), or the drawer highlights a different entry
		// than this screen.
		selectItem(8);
	}

	@Override
	public int getDrawerItemId() {
		return 8;
	}
}
