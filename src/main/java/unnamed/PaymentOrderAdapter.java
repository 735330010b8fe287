/*
 * Binds payment orders to rows and keeps each order's selected flag in step with its check box.
 * The flag lives on the model object, not the view, so recycled rows show the right state. Each
 * click reports the row position to the listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;

import java.util.List;

/**
 * Rows of payment orders with a check box each (payment order list, invoice display). Checking a
 * row sets the order's selected flag and tells the listener its position.
 */
public class PaymentOrderAdapter extends ItemAdapter<PaymentOrderBrief> {

    public interface ItemSelectionListener {
        void onItemSelectionChanged(int position);
    }

    public LayoutInflater inflater;
    public ItemSelectionListener listener;

    public PaymentOrderAdapter(Context context, List<PaymentOrderBrief> items, ItemSelectionListener listener) {
        super(context, items);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Passes the last-page state on to ItemAdapter's setComplete.
     */
    public void setLastPageLoaded(boolean lastPageLoaded) {
        setComplete(lastPageLoaded);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every view in it is set again below.
        View row = convertView;
        if (row == null) {
            row = inflater.inflate(R.layout.payment_order_list_item, parent, false);
        }
        final PaymentOrderBrief order = getItem(position);
        final CheckBox cbSelected = (CheckBox) row.findViewById(R.id.cb_payment_order_selected);
        TextView tvPayee = (TextView) row.findViewById(R.id.tv_payment_order_payee);
        TextView tvAmount = (TextView) row.findViewById(R.id.tv_payment_order_amount);
        TextView tvStatus = (TextView) row.findViewById(R.id.tv_payment_order_status);
        TextView tvDate = (TextView) row.findViewById(R.id.tv_payment_order_date);

        // Without a payee name, the row shows the order's id display instead.
        tvPayee.setText(order.getPayeePartyName() != null ? order.getPayeePartyName() : order.getPaymentOrderIdDisplay());
        // An order without an amount or creation date gets an empty text, so no value is left over
        // from a recycled row.
        tvAmount.setText(order.getAmount() != null ? order.getAmountDisplay() : "");
        tvStatus.setText(PaymentOrderStatusFormatter.getStatusText(order.getStatusCodeEnum(), getContext()));
        tvDate.setText(order.getCreationDate() != null ? order.getCreationDateDisplay() : "");
        cbSelected.setChecked(order.isSelected());
        // A click listener, not a checked-change listener, so the setChecked call during binding
        // does not report a selection. The listener is replaced on every bind so it refers to this
        // row's order and position.
        cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order.setSelected(cbSelected.isChecked());
                listener.onItemSelectionChanged(position);
            }
        });
        return row;
    }
}
