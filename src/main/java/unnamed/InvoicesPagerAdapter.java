/*
 * SUPPLIES THE INVOICE TABS OF A VIEW PAGER, ONE TAB PER STATUSCATEGORY. EACH POSITION IS MAPPED
 * TO A CATEGORY BY ITS VALUE. THE CATEGORY PICKS THE TAB TITLE STRING AND THE VALUE GIVEN TO THE
 * INVOICE LIST FRAGMENT, AND THE NUMBER OF CATEGORIES SETS THE TAB COUNT.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hr.ixbedor.hpmbox.R;

public class InvoicesPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public InvoicesPagerAdapter(FragmentManager fragmentManagerHost, Context context) {
        super(fragmentManagerHost);
        this.context = context;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // POSITIONS 0 TO 3 MAP TO ALL, NOT_PAID, PAID_WITH_CARD AND PAID. ANY OTHER POSITION FALLS
        // BACK TO ALL AND SHOWS ITS TITLE.
        switch (StatusCategory.getStatusCategory(position)) {
            case ALL:
                return context.getString(R.string.invoices_tab_all);
            case NOT_PAID:
                return context.getString(R.string.invoices_tab_not_paid);
            case PAID_WITH_CARD:
                return context.getString(R.string.invoices_tab_paid_with_card);
            case PAID:
                return context.getString(R.string.invoices_tab_paid);
            default:
                return "unknown";
        }
    }
    @Override
    public Fragment getItem(int position) {
        // THE FRAGMENT GETS THE CATEGORY'S NUMERIC VALUE, WHICH EQUALS THE POSITION FOR POSITIONS
        // 0 TO 3.
        return InvoiceListFragment.newInstance(StatusCategory.getStatusCategory(position).getValue());
    }
    @Override
    public int getCount() {
        return StatusCategory.values().length;
    }
    public enum StatusCategory {
        ALL(0), NOT_PAID(1), PAID_WITH_CARD(2), PAID(3);
        public final int _value;
        StatusCategory(int value) {
            this._value = value;
        }
        public int getValue() {
            return _value;
        }
        /**
         * SEARCHES THE CONSTANTS BY VALUE. FOR EXAMPLE, 2 GIVES PAID_WITH_CARD, WHILE 7 OR -1 FIND
         * NO MATCH AND GIVE ALL.
         */
        public static StatusCategory getStatusCategory(int value) {
            StatusCategory[] categories = StatusCategory.values();
            for (StatusCategory statusCategory : categories) {
                if (statusCategory.getValue() == value) return statusCategory;
            }
            return ALL;
        }
    }
}
