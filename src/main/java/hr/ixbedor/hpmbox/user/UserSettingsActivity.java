package hr.ixbedor.hpmbox.user;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.la;

public class UserSettingsActivity extends HpMboxNavigationDrawerActivity{


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		la ft = getSupportFragmentManager().b();
		ft.a(R.id.container, UserSettingsFragment.newInstance());
		ft.a();

		// Kept equal to the value getDrawerItemId returns, 13; change both together.
		selectItem(13);
	}


	@Override
	public int getDrawerItemId() {
		return 13;
	}

}
