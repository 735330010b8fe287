/*
 * Draws message rows from a reused or new mail_list_item view and shows each message's selected
 * flag in its check box. A click stores the new state on the message, then reports the row
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.message.MessageBrief;

import java.util.ArrayList;

/**
 * Message rows: subject, the other party (the receiver in the sent category, else the sender) and
 * the date. The check box selects the row; without a listener it is hidden.
 */
public class MessageListAdapter extends ItemAdapter<MessageBrief> {

	public interface MessageAdapterListener {
		void onItemChecked(int position);
	}

	public MessageAdapterListener listener;
	public Integer category;

	public MessageListAdapter(Context context, ArrayList<MessageBrief> messages, MessageAdapterListener listener, Integer category) {
		super(context, messages);
		this.listener = listener;
		this.category = category;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.mail_list_item, parent, false);
		final MessageBrief message = getItem(position);
		// A null category counts as not sent. Otherwise the Integer is unboxed and compared with
		// SENT's value, which decides whether the receiver or the sender is shown.
		boolean sent = category != null && category == MessageTabsAdapter.MessageCategory.SENT.getValue();

		((TextView) view.findViewById(R.id.tv_item_title)).setText(message.getMessageSubject());
		((TextView) view.findViewById(R.id.tv_item_detail)).setText(sent ? message.getReceiverName() : message.getSenderName());
		((TextView) view.findViewById(R.id.tv_item_date)).setText(message.getDateTimeDisplay());

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_item_selected);
		// A GONE box cannot be clicked, so the click listener below, which calls listener, only
		// runs when a listener exists.
		checkBox.setVisibility(listener != null ? View.VISIBLE : View.GONE);
		checkBox.setChecked(message.isSelected());
		// Replaced on every bind, so a recycled row reports its current position and message.
		// setChecked above does not fire it.
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				message.setSelected(((CheckBox) v).isChecked());
				listener.onItemChecked(position);
			}
		});
		return view;
	}
}
