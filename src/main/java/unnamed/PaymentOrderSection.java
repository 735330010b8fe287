package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.R;

/**
 * Payment order section of PaymentOrderActivity: one PaymentOrderListFragment tab per
 * PaymentOrdersPagerAdapter.PaymentOrderCategory.
 */
public class PaymentOrderSection extends Fragment {

    /**
     * The host's four flags, one per tab category. The list fragments read and set them as
     * PaymentOrderListFragment.OrderListListener, so a tab reloads once after another tab changed
     * its orders: form valid = ALL, payer set = PAID_WITH_CARD, amount set = PAID,
     * payment confirmed = DELETED.
     */
    public interface FlagListener extends PaymentOrderListFragment.OrderListListener {
        void setPaymentConfirmed(boolean isPaymentConfirmed);
        void setPayerSet(boolean isPayerSet);
        void setAmountSet(boolean isAmountSet);
        void setFormValid(boolean isFormValid);
        boolean isPaymentConfirmed();
        boolean isPayerSet();
        boolean isAmountSet();
        boolean isFormValid();

        default void setAllChanged(boolean changed) { setFormValid(changed); }
        default boolean hasAllChanged() { return isFormValid(); }
        default void setPaidWithCardChanged(boolean changed) { setPayerSet(changed); }
        default boolean hasPaidWithCardChanged() { return isPayerSet(); }
        default void setPaidChanged(boolean changed) { setAmountSet(changed); }
        default boolean hasPaidChanged() { return isAmountSet(); }
        default void setDeletedChanged(boolean changed) { setPaymentConfirmed(changed); }
        default boolean hasDeletedChanged() { return isPaymentConfirmed(); }
    }

    public static PaymentOrderSection newInstance() {
        return new PaymentOrderSection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new PaymentOrdersPagerAdapter(getChildFragmentManager(), getActivity()));
        return view;
    }
}
