/*
 * Shows each invoice attachment in a list row as its file name with size, reusing recycled row
 * views through a ViewHolder stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.invoice.InvoiceAttachment;

import java.util.List;

public class InvoiceAttachmentAdapter extends ArrayAdapter<InvoiceAttachment> {

    public LayoutInflater inflater;

    public InvoiceAttachmentAdapter(Context context, List<InvoiceAttachment> items) {
        super(context, R.layout.invoice_attachment_list_item, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View row = convertView;
        // A row is inflated only when none is recycled; its holder is tagged so findViewById runs
        // once per row view.
        if (row == null) {
            row = inflater.inflate(R.layout.invoice_attachment_list_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) row.findViewById(R.id.tvInvoiceAttachment);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        InvoiceAttachment i = getItem(position);
        // A null item leaves the TextView unchanged, which for a recycled row keeps the text it
        // showed before.
        if (i != null) {
            holder.textView.setText(i.getFilenameWithSizeDisplay());
        }

        return row;
    }

    public static class ViewHolder {
        public TextView textView;
    }


}
