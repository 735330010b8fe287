/*
 * Opens the about screen inside the navigation drawer. It adds AboutFragment only on a fresh start
 * and marks drawer item 17 as checked.
 */
package hr.ixbedor.hpmbox.demo.about;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

public class AboutActivity extends HpMboxNavigationDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // place the fragment inside a container id
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, AboutFragment.newInstance());
            transaction.commit();
        }

        // mark the navigation item as selected
        setCheckedItem(17);
    }

    @Override
    public int getDrawerItemId() {
        // Must match the value passed to setCheckedItem in onCreate.
        return 17;
    }
}
