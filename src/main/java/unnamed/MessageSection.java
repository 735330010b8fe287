/*
 * Inflates the shared tab layout and fills its ViewPager with a MessageTabsAdapter, which receives
 * the child fragment manager and the host activity.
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
 * Message section of MessagesActivity: one MessageListFragment tab per
 * MessageTabsAdapter.MessageCategory.
 */
public class MessageSection extends Fragment {

    public static MessageSection newInstance() {
        return new MessageSection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        pager.setAdapter(new MessageTabsAdapter(getChildFragmentManager(), getActivity()));
        return view;
    }
}
