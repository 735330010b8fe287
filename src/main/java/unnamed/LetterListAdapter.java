/*
 * Draws letter rows from a reused or new mail_list_item view and shows each letter's selected flag
 * in its check box. A click writes the new state back to the letter, then reports the row
 * position. The category given at construction decides which name the detail line shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.letter.LetterBrief;

import java.util.ArrayList;

/**
 * Letter rows: subject, the other party (the receiver in the sent category, else the sender) and
 * the date. The check box selects the row; without a listener it is hidden.
 */
public class LetterListAdapter extends ItemAdapter<LetterBrief> {

    public interface LetterListAdapterListener {
        void onItemCheckChanged(int position);
    }

    public LetterListAdapterListener listener;
    public Integer category;

    public LetterListAdapter(Context context, ArrayList<LetterBrief> letters, LetterListAdapterListener listener, Integer category) {
        super(context, letters);
        this.listener = listener;
        this.category = category;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.mail_list_item, parent, false);
        final LetterBrief letter = getItem(position);
        // A null category counts as not sent. Otherwise the Integer is unboxed for the comparison:
        // for example, category 1 equals SENT's value 1, so the receiver is shown.
        boolean sent = category != null && category == LetterCategories.LetterCategory.SENT.getValue();

        ((TextView) view.findViewById(R.id.tv_item_title)).setText(letter.getLetterSubject());
        ((TextView) view.findViewById(R.id.tv_item_detail)).setText(sent ? letter.getReceiverName() : letter.getSenderName());
        ((TextView) view.findViewById(R.id.tv_item_date)).setText(letter.getDateTimeDisplay());

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_item_selected);
        // A GONE box takes no space and cannot be clicked, so the click listener set below, which
        // uses listener, is only reachable when a listener exists.
        checkBox.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        checkBox.setChecked(letter.isSelected());
        // Replaced on every bind, so a recycled row reports its current position and letter.
        // setChecked above does not fire it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letter.setSelected(((CheckBox) v).isChecked());
                listener.onItemCheckChanged(position);
            }
        });
        return view;
    }
}
