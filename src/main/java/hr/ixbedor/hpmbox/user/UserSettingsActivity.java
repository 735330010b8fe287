/*
 * Shows the user settings screen inside the navigation drawer activity, adding the settings
 * fragment on first creation and selecting drawer item 13.
 */
package hr.ixbedor.hpmbox.user;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

public class UserSettingsActivity extends HpMboxNavigationDrawerActivity{


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation the fragment manager restores the earlier fragment, so adding another
		// would stack a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.container, UserSettingsFragment.newInstance());
			ft.commit();
		}

		// Uses the same value that getDrawerItemId returns, so both must change together.
		selectItem(13);
	}


	@Override
	public int getDrawerItemId() {
		return 13;
	}

}
