/*
 * The string array is read once, when the adapter is built, and its length is the page count.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hr.ixbedor.hpmbox.R;

/**
 * Pages of the app tour (DemoAppActivity), one per entry of the demo_app_pages array.
 */
public class DemoAppPagerAdapter extends FragmentPagerAdapter {

    public final String[] pages;

    public DemoAppPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        pages = context.getResources().getStringArray(R.array.demo_app_pages);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions 0 to getCount() - 1, so pages[position] stays within
        // the array. With three strings, position 2 gets the third text.
        return DemoPageFragment.newInstance(pages[position]);
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
