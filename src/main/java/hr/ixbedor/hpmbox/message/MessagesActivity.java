package hr.ixbedor.hpmbox.message;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.MessageSection;

/**
 * Drawer screen whose R.id.container shows the message tabs (received, sent, deleted).
 */
public class MessagesActivity extends HpMboxNavigationDrawerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null)
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.add(R.id.container, MessageSection.newInstance());
            ft.commit();
        }

        // Must equal getDrawerItemId so the highlighted drawer entry matches this screen.
        setCheckedItem(5);
    }

    @Override
    public int getDrawerItemId()
    {
        return 5;
    }
}
