/*
 * Fills mail_list_item rows from AttachedDocument entries. Each document's selected flag lives on
 * the document itself, so the check box state survives row recycling. Ticking a box first updates
 * the document and then tells the DocumentSelectionListener the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.document.AttachedDocument;

import java.util.ArrayList;

/**
 * Document rows: file name with size, sender and issue date. The check box selects the row.
 */
public class DocumentListAdapter extends ItemAdapter<AttachedDocument> {

    public interface DocumentSelectionListener {
        void onDocumentChecked(int position);
    }

    public DocumentSelectionListener listener;

    public DocumentListAdapter(Context context, ArrayList<AttachedDocument> documents, DocumentSelectionListener listener) {
        super(context, documents);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every field below is reset, so no value from an
        // earlier document stays.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.mail_list_item, parent, false);
        final AttachedDocument document = getItem(position);

        ((TextView) view.findViewById(R.id.tv_item_title)).setText(document.getFilenameWithSizeDisplay());
        ((TextView) view.findViewById(R.id.tv_item_detail)).setText(document.getSenderRegistrationName());
        ((TextView) view.findViewById(R.id.tv_item_date)).setText(document.getIssueDateDisplay());

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_item_selected);
        // The box state comes from the document before a click listener is attached. setChecked
        // does not fire OnClickListener, so binding never reports a selection change.
        checkBox.setChecked(document.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At click time the box already shows its new state, so isChecked() is the value
                // to store. The listener is told afterwards and can read the updated flag.
                document.setSelected(((CheckBox) v).isChecked());
                listener.onDocumentChecked(position);
            }
        });
        return view;
    }
}
