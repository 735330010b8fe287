package hr.ixbedor.hpmbox.eDelivery.message;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.EDeliveryMessageFragment;
import unnamed.la;

/**
 * Hosts the eDelivery message fragment inside the navigation drawer screen.
 */
public class EDeliveryMessageActivity extends HpMboxNavigationDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        la fragmentTransaction = getSupportFragmentManager().b();
        fragmentTransaction.a(R.id.container, EDeliveryMessageFragment.create());
        fragmentTransaction.a();

        // Setting the checked item in the navigation drawer
        setCheckedDrawerItem(12);
    }

    /**
     * Must return the same position passed to setCheckedDrawerItem in onCreate (12), so the drawer
     * highlights this screen consistently.
     */
    @Override
    public int getDrawerItemPosition()
    {
        return 12;
    }

}
