package hr.ixbedor.hpmbox.eDelivery.message;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.EDeliveryMessageFragment;

/**
 * Hosts the eDelivery message fragment inside the navigation drawer screen.
 */
public class EDeliveryMessageActivity extends HpMboxNavigationDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, EDeliveryMessageFragment.create());
            fragmentTransaction.commit();
        }

        // Setting the checked item in the navigation drawer
        setCheckedItem(12);
    }

    /**
     * Must return the same position passed to setCheckedItem in onCreate (12), so the drawer
     * highlights this screen consistently.
     */
    @Override
    public int getDrawerItemId()
    {
        return 12;
    }

}
