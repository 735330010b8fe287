/*
 * Inflates the shared tab layout and fills its ViewPager with a LetterCategories adapter, giving
 * it the child fragment manager and the host activity.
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
 * Letter section of LetterActivity: one LetterListFragment tab per
 * LetterCategories.LetterCategory.
 */
public class LetterSection extends Fragment {

    public static LetterSection newInstance() {
        return new LetterSection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // The activity is the context LetterCategories uses for tab titles through getString, so
        // it must be non-null here.
        pager.setAdapter(new LetterCategories(getChildFragmentManager(), getActivity()));
        return view;
    }
}
