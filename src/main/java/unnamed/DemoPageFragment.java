/*
 * Builds a tour page that shows one string in fragment_demo_page's text view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hr.ixbedor.hpmbox.R;

/**
 * One page of the app and payment tours (DemoAppPagerAdapter, DemoPayPagerAdapter): a text.
 */
public class DemoPageFragment extends Fragment {

    public static DemoPageFragment newInstance(String text) {
        DemoPageFragment fragment = new DemoPageFragment();
        Bundle args = new Bundle();
        // The text goes into the arguments bundle rather than a field, so it is still there when
        // the system recreates the fragment. onCreateView reads it back under the same key.
        args.putString("demo_page_text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo_page, container, false);
        ((TextView) view.findViewById(R.id.tv_demo_page_text)).setText(getArguments().getString("demo_page_text"));
        return view;
    }
}
