/*
 * Feeds a spinner of payment order purpose codes, showing each code's description in the drop-down
 * rows. It can also look up an item's position by its code.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.payment.PaymentOrderPurposeCode;

import java.util.List;

public class PurposeCodeSpinnerAdapter extends ArrayAdapter<PaymentOrderPurposeCode> implements SpinnerAdapter {

    public LayoutInflater inflater;
    public List<PaymentOrderPurposeCode> purposeCodes;

    public PurposeCodeSpinnerAdapter(Context context, List<PaymentOrderPurposeCode> objects) {
        super(context, R.layout.payment_order_purpose_code_spinner_item, objects);
        this.inflater = LayoutInflater.from(context);
        this.purposeCodes = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        PurposeCodeViewHolder holder;

        // A row is inflated only when no view is offered for reuse; a reused row already carries
        // its PurposeCodeViewHolder as tag, so findViewById runs once per row.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.payment_order_purpose_code_spinner_item, parent, false);
            holder = new PurposeCodeViewHolder();
            holder.textView = (TextView)view.findViewById(R.id.tvCode);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PurposeCodeViewHolder) view.getTag();
        }

        PaymentOrderPurposeCode purposeCode = getItem(position);
        holder.textView.setText(purposeCode.getDescription());

        return view;
    }

    /**
     * Exact, case-sensitive match on the code, e.g. codes [A, B] with "B" give 1. A missing code
     * or a null list returns 0, which cannot be told apart from a match on the first item.
     */
    public int getPositionForCode(String code) {
        int pos = 0;
        if (this.purposeCodes != null) {
            for(PaymentOrderPurposeCode c: this.purposeCodes) {
                if (c.getCode().equals(code)) {
                    return pos;
                } else {
                    pos++;
                }
            }
        }

        return 0;
    }

    /**
     * Caches the row's TextView in the view's tag so reused rows skip the lookup.
     */
    public static class PurposeCodeViewHolder {
        public TextView textView;
    }
}
