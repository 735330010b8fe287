/*
 * Menu screen fragment. It inflates the menu layout, lets ButterKnife bind its views and cell
 * clicks, and sends each click to the host activity through MenuActionListener. onAttach casts the
 * host to that interface and onDetach clears it, so clicks while attached reach the host and the
 * null checks drop any others. On each onResume it reloads the cart from preferences and shows the
 * cart's payment order count as the image level of the cart badge.
 */
package hr.ixbedor.hpmbox.mainmenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.Cart;
import hr.ixbedor.hpmbox.model.cart.CartService;

public class MainMenuFragment extends Fragment {

	@InjectView(R.id.ivCartCount)
	public ImageView ivCartCount;
	@InjectView(R.id.ivLogo)
	public ImageView ivLogo;

	@InjectView(R.id.llMenu_container)
	public LinearLayout llMenu;
    /**
     * Set in onAttach and cleared in onDetach; every click method checks it for null.
     */
    public MenuActionListener listener;

	/**
	 * Returns a new instance of this fragment.
	 */
	public static MainMenuFragment newInstance() {
		// The arguments Bundle is empty, and nothing in this fragment reads it.
		MainMenuFragment fragment = new MainMenuFragment();
		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The telegram cell leads to onAppDemoClick.
	 */
	@OnClick(R.id.rlCellTelegram)
	public void appDemoClick() {
		if(listener != null) {
			listener.onAppDemoClick();
		}
	}

	@OnClick(R.id.rlCellBills)
	public void billsClick() {
		if(listener != null) {
			listener.onBillsClick();
		}
	}

	@OnClick(R.id.rlCellCart)
	public void cartClick() {
		if(listener != null) {
			listener.onCartClick();
		}
	}

	@OnClick(R.id.rlCellDocuments)
	public void documentsClick() {
		if (listener != null) {
			listener.onDocumentsClick();
		}
	}

	@OnClick(R.id.rleDeliveryOTP)
	public void eDeliveryOTPClick() {
		if (listener != null) {
			listener.onEDeliveryOtpClick();
		}
	}

	@OnClick(R.id.rlCellLetters)
	public void lettersClick() {
		if (listener != null) {
			listener.onLettersClick();
		}
	}

	@OnClick(R.id.rlCellMessages)
	public void messagesClick() {
		if(listener != null) {
			listener.onMessagesClick();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement MenuActionListener fails here, at attach time, with a
			// ClassCastException whose text names the host, rather than later on a click.
			listener = (MenuActionListener) activity;
		} catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        int fragmentLayout;

        fragmentLayout = R.layout.fragment_main_menu;
		View rootView = inflater.inflate(fragmentLayout, container, false);

		// Must run before ivLogo is used below, because inject fills ivLogo, ivCartCount and
		// llMenu from rootView.
		ButterKnife.inject(this, rootView);
		ViewTreeObserver vto = ivLogo.getViewTreeObserver();
		if (vto.isAlive()) {
			// The listener removes itself on its first call, so it runs only once, after the first
			// layout pass, when the logo's height is known.
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {

					ivLogo.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
					int height = ivLogo.getHeight();
					String logMessage = "logo height:" + height;

				}
			});
		}

		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
        listener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reading the cart on every resume keeps the badge in step with cart changes made while
		// another screen was in front.
		Cart cart = new CartService(getActivity()).getCartFromPrefs(true);
		// The count is passed straight through as the drawable level; for example, 3 payment
		// orders set level 3.
		ivCartCount.setImageLevel(cart.getPaymentOrderCount());
		ivCartCount.invalidate();
	}

	@OnClick(R.id.rlCellPaymentOrders)
	public void paymentOrdersClick() {
		if(listener != null) {
			listener.onPaymentOrdersClick();
		}
	}

	@OnClick(R.id.rlCellScan)
	public void scanClick() {
		if(listener != null) {
            listener.onScanClick();
        }
	}

	/**
	 * Implemented by the host activity, with one callback per menu cell.
	 */
	public static interface MenuActionListener {
		void onMessagesClick();

		void onScanClick();

		void onDocumentsClick();

		void onEDeliveryOtpClick();

		void onLettersClick();

		void onAppDemoClick();

		void onCartClick();

		void onPaymentOrdersClick();

		void onBillsClick();
	}
}
