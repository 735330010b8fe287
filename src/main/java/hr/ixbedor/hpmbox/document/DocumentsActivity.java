/*
 * Hosts the document section screen inside the navigation drawer shell, adding its fragment only
 * on a fresh start and marking drawer entry 8 as selected.
 */
package hr.ixbedor.hpmbox.document;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.DocumentSection;

public class DocumentsActivity extends HpMboxNavigationDrawerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored state already holds the fragment, so adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.container, DocumentSection.newInstance());
			ft.commit();
		}
		selectItem(8);
	}

	@Override
	public int getDrawerItemId() {
		return 8;
	}
}
