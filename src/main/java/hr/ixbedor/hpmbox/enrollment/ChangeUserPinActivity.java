package hr.ixbedor.hpmbox.enrollment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

public class ChangeUserPinActivity extends HpMboxNavigationDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only when there is no saved state; the drawer selection below must use the same id
        // as getDrawerItemId.
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.container, ChangeUserPinFragment.newInstance());
            transaction.commit();
        }
        // Must equal the value returned by getDrawerItemId (14).
        setCheckedItem(14);
    }

    @Override
    public int getDrawerItemId() {
        return 14;
    }
}
