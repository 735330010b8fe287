/*
 * A pager adapter that maps each tab position to a LetterCategory. For that category it builds a
 * LetterListFragment from the category's value and a localized tab title. Positions and values are
 * both 0 to 2, so the tab order follows the enum order.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hr.ixbedor.hpmbox.R;

/**
 * The letter list categories, one LetterListFragment tab each. The value is the list's groupId.
 */
public class LetterCategories extends FragmentPagerAdapter {

	public enum LetterCategory {
		RECEIVED(0), SENT(1), DELETED(2);

		public final int _value;

		LetterCategory(int value) {
			_value = value;
		}

		/**
		 * Values outside 0..2 fall back to RECEIVED.
		 */
		public static LetterCategory getLetterCategory(int value) {
			// A linear search over the three constants: for example, 1 returns SENT, and 5 matches
			// none and falls through to RECEIVED.
			for (LetterCategory category : LetterCategory.values()) {
				if (category.getValue() == value) {
					return category;
				}
			}
			return RECEIVED;
		}

		public int getValue() {
			return _value;
		}
	}

	public static int getDeletedValue() {
		return LetterCategory.DELETED.getValue();
	}

	public Context context;

	public LetterCategories(FragmentManager fragmentManager, Context context) {
		super(fragmentManager);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return LetterListFragment.newInstance(LetterCategory.getLetterCategory(position).getValue());
	}

	@Override
	public int getCount() {
		// Three tabs, one per constant.
		return LetterCategory.values().length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 and any unmatched value reach the default branch and get the received title.
		switch (LetterCategory.getLetterCategory(position)) {
		case SENT:
			return context.getString(R.string.letter_tab_sent);
		case DELETED:
			return context.getString(R.string.letter_tab_deleted);
		default:
			return context.getString(R.string.letter_tab_received);
		}
	}
}
