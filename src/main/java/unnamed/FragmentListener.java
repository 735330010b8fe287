/*
 * Declares one callback that receives a ba host and the Fragment involved.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragmentChanged(ba host, Fragment fragment);
}
