/*
 * Shows the eDelivery letter section inside the navigation drawer shell, adding its fragment to
 * the container only when there is no saved state, and selects and reports drawer entry 11.
 */
package hr.ixbedor.hpmbox.eDelivery.letter;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.EDeliveryLetterSection;

public class EDeliveryLetterActivity extends HpMboxNavigationDrawerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.container, EDeliveryLetterSection.newInstance());
			ft.commit();
		}
		selectItem(11);
	}

	@Override
	public int getDrawerItemId() {
		return 11;
	}
}
