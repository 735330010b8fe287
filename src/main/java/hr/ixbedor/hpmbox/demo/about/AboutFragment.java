/*
 * Inflates the about layout and fills its version label with a localized label, a space and the
 * running package's versionName. If the package manager cannot find the app's own package, the
 * label is hidden instead.
 */
package hr.ixbedor.hpmbox.demo.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hr.ixbedor.hpmbox.R;

/**
 * The about screen (AboutActivity): the application's name, its version and a short text.
 */
public class AboutFragment extends Fragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_about_version);
        try {
            // Flag 0 asks only for the basic package info, which is all versionName needs.
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.fragment_about_version_label) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Hiding the view leaves no label without a version under it.
            tvVersion.setVisibility(View.GONE);
        }
        return view;
    }
}
