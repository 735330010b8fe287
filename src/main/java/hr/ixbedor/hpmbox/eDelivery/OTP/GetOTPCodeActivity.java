package hr.ixbedor.hpmbox.eDelivery.OTP;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.la;

public class GetOTPCodeActivity extends HpMboxNavigationDrawerActivity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		la ft = getSupportFragmentManager().b();
		ft.a(R.id.container, GetOTPCodeFragment.newInstance());
		ft.a();
		// Kept equal to getDrawerItemId (10); change both together or the drawer highlights
		// another entry.
		selectItem(10);
	}

	@Override
	public int getDrawerItemId() {
		return 10;
	}
}
