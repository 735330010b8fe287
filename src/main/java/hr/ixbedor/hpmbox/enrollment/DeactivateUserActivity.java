package hr.ixbedor.hpmbox.enrollment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

public class DeactivateUserActivity extends HpMboxNavigationDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added on first creation only; the drawer selection below must use the same id
        // as getDrawerItemId.
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.container, DeactivateUserFragment.newInstance());
            transaction.commit();
        }
        // Must equal the value returned by getDrawerItemId (15).
        setCheckedItem(15);
    }

    @Override
    public int getDrawerItemId() {
        return 15;
    }
}
