/*
 * Shows the one-time code screen within the navigation drawer shell: on a fresh start it adds the
 * code fragment to the container, and it reports and selects drawer entry 10.
 */
package hr.ixbedor.hpmbox.eDelivery.OTP;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

public class GetOTPCodeActivity extends HpMboxNavigationDrawerActivity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.container, GetOTPCodeFragment.newInstance());
			ft.commit();
		}
		selectItem(10);
	}

	@Override
	public int getDrawerItemId() {
		return 10;
	}
}
