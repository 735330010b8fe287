/*
 * Inflates the shared tab layout and fills its ViewPager with an InvoicesPagerAdapter, which
 * receives the child fragment manager and the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.R;

/**
 * Invoice section of InvoiceActivity: one InvoiceListFragment tab per
 * InvoicesPagerAdapter.StatusCategory.
 */
public class InvoiceSection extends Fragment {

    public static InvoiceSection newInstance() {
        return new InvoiceSection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        pager.setAdapter(new InvoicesPagerAdapter(getChildFragmentManager(), getActivity()));
        return view;
    }
}
