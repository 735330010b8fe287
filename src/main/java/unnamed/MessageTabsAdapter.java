/*
 * Supplies three pager pages, one per MessageCategory, each a MessageListFragment for that
 * category's value, with a localized tab title. Page positions map straight to category values, so
 * the enum's order and values fix the tab order.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hr.ixbedor.hpmbox.R;

public class MessageTabsAdapter extends FragmentPagerAdapter {

	public enum MessageCategory {
		RECEIVED(0), SENT(1), DELETED(2);

		public final int _value;

		private MessageCategory(int value) {
			_value = value;
		}

		/**
		 * Linear search over the three values; any number outside 0..2, such as -1 or 5, falls
		 * back to RECEIVED instead of failing.
		 */
		public static MessageCategory getStatusCategory(int value) {
			for (MessageCategory mc : MessageCategory.values()) {
				if (mc.getValue() == value) {
					return mc;
				}
			}
			// default return value is RECEIVED
			return MessageCategory.RECEIVED;
		}

		public int getValue() {
			return _value;
		}
	}

	public static final int getDeletedCategoryValue() {
		return MessageCategory.DELETED.getValue();
	}

	public Context context;

	public MessageTabsAdapter(FragmentManager host, Context context) {
		super(host);
		this.context = context;
	}

	/**
	 * Position 1 maps to SENT, so this returns MessageListFragment.newInstance(1).
	 */
	@Override
	public Fragment getItem(int pos) {
		MessageCategory mc = MessageCategory.getStatusCategory(pos);
		return MessageListFragment.newInstance(Integer.valueOf(mc.getValue()));
	}

	@Override
	public int getCount() {
		return MessageCategory.values().length;
	}

	/**
	 * Titles are read through the context given to the constructor, so a null context would throw
	 * here.
	 */
	@Override
	public CharSequence getPageTitle(int pos) {
		MessageCategory mc = MessageCategory.getStatusCategory(pos);

		switch (mc) {
		case RECEIVED:
			return context.getString(R.string.message_tab_received);

		case SENT:
			return context.getString(R.string.message_tab_sent);

		case DELETED:
			return context.getString(R.string.message_tab_deleted);
		}

		return "unknown";
	}

}
