/*
 * Inflates a layout holding a ViewPager and gives it a two-page adapter built on the child
 * fragment manager, so the list fragments are nested in this fragment. Page 0 lists received
 * letters and page 1 sent letters, each titled from a string resource.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.R;

/**
 * E-delivery letter section of EDeliveryLetterActivity: a received and a sent
 * EDeliveryLetterListFragment tab.
 */
public class EDeliveryLetterSection extends Fragment {

    public static EDeliveryLetterSection newInstance() {
        return new EDeliveryLetterSection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new EDeliveryLetterTabsAdapter(getChildFragmentManager()));
        return view;
    }

    public class EDeliveryLetterTabsAdapter extends FragmentPagerAdapter {

        public EDeliveryLetterTabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position but 0 gives SENT. The adapter asks for an item only when it holds no
            // fragment for that position, so a new instance is returned each time.
            return EDeliveryLetterListFragment.newInstance(position == 0 ? EDeliveryLetterListFragment.RECEIVED : EDeliveryLetterListFragment.SENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the outer fragment's getString, so titles need the fragment attached.
            return getString(position == 0 ? R.string.edelivery_letter_tab_received : R.string.edelivery_letter_tab_sent);
        }
    }
}
