/*
 * Main screen of the app. onCreate places MainMenuFragment in R.id.container under the tag
 * main_menu_fragment, and onResume finds the fragment by that tag to rebuild its views. Each
 * MenuActionListener callback forwards to the inherited selectItem with a fixed index. Back
 * presses made while the drawer is closed are counted in backPressCount, which onResume resets, so
 * leaving takes two presses. On a fresh start, extras on the launching intent can show a message
 * dialog or open the prize contest screen.
 */
package hr.ixbedor.hpmbox.mainmenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.contest.PrizeContestActivity;
import hr.ixbedor.mbox.model.appUser.SystemMessageType;

/**
 * Hosts the main menu fragment and turns each menu cell click into a section opened through
 * the drawer's selectItem, as a drawer click would.
 */
public class MainMenuActivity extends HpMboxNavigationDrawerActivity implements
		MainMenuFragment.MenuActionListener {

	/**
	 * Counts back presses made since the last onResume while the drawer was closed. Once it
	 * reaches 2, the press goes through to the superclass.
	 */
	public int backPressCount;

	@Override
	public int getDrawerItemId() {
		// Returns 0, the same index that onCreate passes to selectItem.
		return 0;
	}

	@Override
	public void onMessagesClick() {
		selectItem(5);
	}

	@Override
	public void onScanClick() {
		selectItem(2);
	}

    public Dialog createMessageDialog(String message) {
        // Builds the dialog but does not show it; the caller must call show(). The single OK
        // button only dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        return builder.create();

    }

	/**
	 * @see MainMenuFragment.MenuActionListener#onDocumentsClick()
	 */
	@Override
	public void onDocumentsClick() {
		selectItem(8);
	}

	@Override public
	void onEDeliveryOtpClick() {
		selectItem(10);
	}

	@Override
	public void onLettersClick() {
		selectItem(6);
	}

	@Override
	public void onAppDemoClick() {
		selectItem(16);
	}

	@Override
	public void onBackPressed() {

		// With the drawer open, back goes straight to the superclass and is not counted.
		if (isDrawerOpen()) {
			super.onBackPressed();
		} else {
			// First press: the count becomes 1 and the toast is shown. Second press: the count
			// becomes 2 and the superclass handles the press. The count returns to 0 only in
			// onResume.
			backPressCount++;

			// a second back press is needed to leave the main menu
			if (backPressCount >= 2) {
				super.onBackPressed();
			} else {
				showToastText(getString(R.string.activity_main_menu_press_exit_confirmation_toast_message));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectItem(0);

		// onResume looks the fragment up by the tag main_menu_fragment, so the two must stay the
		// same.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container,
				MainMenuFragment.newInstance(), "main_menu_fragment");
		ft.commit();
		selectItem(0);

		// Runs only on a fresh creation, so a recreated activity does not show the dialog or start
		// the contest screen a second time.
		if (savedInstanceState == null) {
			handleSystemMessageIntent();
		}
    }

	@Override
	public void onResume() {
		super.onResume();
		// A user coming back to this screen must press back twice again to leave.
		backPressCount = 0;
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment frg = fragmentManager.findFragmentByTag("main_menu_fragment");
		// Skipped when no fragment is registered under that tag.
		if (frg != null) {
			// detach and re-attach the menu fragment so that its views are rebuilt
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.detach(frg);
			ft.attach(frg);
			ft.commit();
		}
	}

	@Override
	public void onCartClick() {
		selectItem(1);
	}

	@Override
	public void onPaymentOrdersClick() {
		selectItem(4);
	}

	@Override
	public void onBillsClick() {
		selectItem(3);
	}

    public final void handleSystemMessageIntent() {
        // Reads three extras from the launching intent. If the intent has no extras, nothing
        // happens.
        final Bundle b = getIntent().getExtras();

        if (b == null)
            return;

        // Bundle.getInt returns 0 for an absent key, so a missing id or type arrives here as 0.
        final Integer validateUserSystemMessageId = b.getInt("validate_user_system_message_id");
        String validateUserSystemMessageText = b.getString("validate_user_system_message_text");
        final Integer validateUserSystemMessageType = b.getInt("validate_user_system_message_type");

        if (validateUserSystemMessageId == null || validateUserSystemMessageType == null)
            return;

        // A missing text becomes the empty string, so the dialog always gets a non-null message.
        validateUserSystemMessageText = (validateUserSystemMessageText != null) ? validateUserSystemMessageText : "";

        // SYSTEM_MESSAGE and OTHER both show the text in a dialog. PRIZE_CONTEST opens
        // PrizeContestActivity and passes on only the id. Any other type value does nothing.
        if (validateUserSystemMessageType.equals(SystemMessageType.SYSTEM_MESSAGE.getValue()) ||
                validateUserSystemMessageType.equals(SystemMessageType.OTHER.getValue())) {

            createMessageDialog(validateUserSystemMessageText).show();

        } else if (validateUserSystemMessageType.equals(SystemMessageType.PRIZE_CONTEST.getValue())) {

            final Intent i = new Intent(this, PrizeContestActivity.class);
            i.putExtra("validate_user_system_message_id", validateUserSystemMessageId);
            startActivity(i);

        }

    }
}
