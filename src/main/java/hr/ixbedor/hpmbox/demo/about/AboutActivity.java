package hr.ixbedor.hpmbox.demo.about;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.la;

public class AboutActivity extends HpMboxNavigationDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // place the fragment inside a container id
        final la transaction = getSupportFragmentManager().b();
        transaction.a(R.id.container, AboutFragment.newInstance());
        transaction.a();

        // mark the navigation item as selected
        setSelectedNavigationItem(17);
    }

    @Override
    public int getNavigationItemId() {
        return 17;
    }
}
