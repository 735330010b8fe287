/*
 * Draws each invoice row from a reused or new invoice_list_item view. It fills in the supplier,
 * id, status, date and amount, and shows the invoice's selected flag in the check box. A click
 * writes the box state back to the invoice before telling the listener, so the listener reads the
 * new flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.invoice.InvoiceBrief;

import java.util.List;

/**
 * Rows of the invoice list with a check box each. Checking a row sets the invoice's selected flag
 * and tells the listener its position.
 */
public class InvoiceListAdapter extends ItemAdapter<InvoiceBrief> {

    public interface InvoiceSelectionListener {
        void onInvoiceChecked(int position);
    }

    public LayoutInflater inflater;
    /**
     * Called on every check box click without a null check, so it must be set.
     */
    public InvoiceSelectionListener listener;

    public InvoiceListAdapter(Context context, List<InvoiceBrief> items, InvoiceSelectionListener listener) {
        super(context, items);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = inflater.inflate(R.layout.invoice_list_item, parent, false);
        }
        final InvoiceBrief invoice = getItem(position);
        final CheckBox cbSelected = (CheckBox) row.findViewById(R.id.cb_invoice_selected);
        TextView tvSupplier = (TextView) row.findViewById(R.id.tv_invoice_supplier);
        TextView tvId = (TextView) row.findViewById(R.id.tv_invoice_id);
        TextView tvStatus = (TextView) row.findViewById(R.id.tv_invoice_status);
        TextView tvDate = (TextView) row.findViewById(R.id.tv_invoice_date);
        TextView tvAmount = (TextView) row.findViewById(R.id.tv_invoice_amount);

        // Falls back to the utility name when the supplier name is null.
        tvSupplier.setText(invoice.getSupplierName() != null ? invoice.getSupplierName() : invoice.getUtilityName());
        tvId.setText(invoice.getInvoiceIdDisplay());
        // Each optional field is emptied when its source is null, so a recycled row shows no value
        // left from another invoice.
        tvStatus.setText(invoice.getStatusText() != null ? invoice.getStatusText() : "");
        tvDate.setText(invoice.getIssueDate() != null ? invoice.getIssueDateDisplay() : "");
        tvAmount.setText(invoice.getPayableAmount() != null ? invoice.getAmountDisplay() : "");
        // setChecked does not fire an OnClickListener, so binding a row never reports a selection
        // change.
        cbSelected.setChecked(invoice.isSelected());
        // A new listener is attached on every bind, so a recycled row reports the position and
        // invoice it shows now.
        cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invoice.setSelected(cbSelected.isChecked());
                listener.onInvoiceChecked(position);
            }
        });
        return row;
    }
}
