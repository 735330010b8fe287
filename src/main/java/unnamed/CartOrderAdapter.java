/*
 * Shows the cart's payment orders, one cart_order_list_item row each, and passes remove-button
 * taps to the Listener as a list position. The adapter never removes anything itself; the listener
 * decides what removal does.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;

import java.util.List;

/**
 * Rows of the payment orders in the cart, each with a button that asks the listener to remove it.
 */
public class CartOrderAdapter extends ArrayAdapter<PaymentOrderBrief> {

    public interface Listener {
        void onRemoveOrder(int position);
    }

    public LayoutInflater inflater;
    public Listener listener;

    public CartOrderAdapter(Context context, List<PaymentOrderBrief> orders, Listener listener) {
        super(context, R.layout.cart_order_list_item, orders);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row keeps its layout, so inflation happens only when the list has no row to
        // reuse.
        if (row == null) {
            row = inflater.inflate(R.layout.cart_order_list_item, parent, false);
        }
        PaymentOrderBrief order = getItem(position);
        TextView tvPayee = (TextView) row.findViewById(R.id.tv_cart_order_payee);
        TextView tvNote = (TextView) row.findViewById(R.id.tv_cart_order_note);
        TextView tvAmount = (TextView) row.findViewById(R.id.tv_cart_order_amount);
        Button btRemove = (Button) row.findViewById(R.id.bt_cart_order_remove);

        // Without a payee name the order's display id is shown. Note and amount fall back to empty
        // text, so a recycled row never keeps the previous order's values.
        tvPayee.setText(order.getPayeePartyName() != null ? order.getPayeePartyName() : order.getPaymentOrderIdDisplay());
        tvNote.setText(order.getNote() != null ? order.getNote() : "");
        tvAmount.setText(order.getAmount() != null ? order.getAmountDisplay() : "");
        // Each bind replaces the button's click listener, so a recycled button reports the
        // position it shows now, not the one it was first bound to.
        btRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRemoveOrder(position);
            }
        });
        return row;
    }
}
