/*
 * Supplies one PaymentOrderListFragment per PaymentOrderCategory to a view pager. Each tab
 * position is mapped to a category by its numeric value, and the fragment and the title are both
 * picked from that category. The tab count is the number of categories.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hr.ixbedor.hpmbox.R;

public class PaymentOrdersPagerAdapter extends FragmentPagerAdapter {

    /**
     * The values match the tab positions 0 to 3, so the constant order and the values must stay in
     * step.
     */
    public static enum PaymentOrderCategory {
        ALL(0),
        PAID_WITH_CARD(1),
        PAID(2),
        DELETED(3);

        public final int _value;

        PaymentOrderCategory(int value) {
            this._value = value;
        }
        public int getValue() { return _value; }
        /**
         * A linear search by value. An unknown value falls back to ALL; for example, 7 gives ALL.
         */
        public static PaymentOrderCategory getStatusCategory(int value) {
            for (PaymentOrderCategory t : PaymentOrderCategory.values()) {
                if (t.getValue() == value) {
                    return t;
                }
            }
            return PaymentOrderCategory.ALL;
        }
    }

    public Context context;

    public PaymentOrdersPagerAdapter(FragmentManager fragmentManagerHost, Context context) {
        super(fragmentManagerHost);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets the category value, not the position, although the two are currently
        // equal.
        return PaymentOrderListFragment.newInstance(PaymentOrderCategory.getStatusCategory(position).getValue());
    }

    @Override
    public int getCount() {
        return PaymentOrderCategory.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch(PaymentOrderCategory.getStatusCategory(position)) {
            case ALL:
                return context.getString(R.string.payment_orders_tab_all);
            case PAID_WITH_CARD:
                return context.getString(R.string.payment_orders_tab_paid_with_card);
            case PAID:
                return context.getString(R.string.payment_orders_tab_paid);
            case DELETED:
                return context.getString(R.string.payment_orders_tab_deleted);
        }
        // Every constant has a case, so this is reached only if a constant is added without a
        // matching title.
        return "unknown";
    }

    /**
     * Returns 3, the value of the deleted-orders tab.
     */
    public static final int getDeletedValue() {
        return PaymentOrderCategory.DELETED.getValue();
    }

}
