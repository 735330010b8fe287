package hr.ixbedor.hpmbox.message;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.ListFragmentProvider;
import unnamed.la;

/**
 * Drawer screen whose R.id.container shows the fragment from ListFragmentProvider.
 */
public class MessagesActivity extends HpMboxNavigationDrawerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        la ft = getSupportFragmentManager().b();

        ft.a(R.id.container, ListFragmentProvider.createFragment());
        ft.a();

        // Must equal getDrawerItemPosition so the highlighted drawer entry matches this screen.
        selectDrawerItem(5);
    }

    @Override
    public int getDrawerItemPosition()
    {
        return 5;
    }
}
