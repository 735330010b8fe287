/*
 * Hosts a ViewPager with one DocumentListFragment tab per DocumentCategory, in enum declaration
 * order. The tab index picks the category, whose value goes to the list fragment and whose
 * titleResource names the tab.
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
 * Document section of DocumentsActivity: one DocumentListFragment tab per DocumentCategory.
 */
public class DocumentSection extends Fragment {

    public static DocumentSection newInstance() {
        return new DocumentSection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle, not to
        // the activity's.
        pager.setAdapter(new DocumentTabsAdapter(getChildFragmentManager()));
        return view;
    }

    public class DocumentTabsAdapter extends FragmentPagerAdapter {

        public DocumentTabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes DocumentCategory.values() in declaration order: 0 is ALL, 1 is
            // RECEIVED and 2 is DELETED. Position 2 therefore gives a list for value 2.
            return DocumentListFragment.newInstance(DocumentCategory.values()[position].value);
        }

        @Override
        public int getCount() {
            // The tab count follows the enum, so a new DocumentCategory constant adds a tab with
            // no change here.
            return DocumentCategory.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Calls the outer fragment's getString, so titles are only asked for while the
            // fragment is attached.
            return getString(DocumentCategory.values()[position].titleResource);
        }
    }
}
