/*
 * Shows one category of messages as a paged list with selection and deletion. onCreateView wires
 * the list, footer and adapter, then calls load, which asks MessageListLoader for the page
 * starting at the adapter's current count. onMessageListLoaded appends that page, or marks the
 * adapter complete when the page is empty. onItemChecked and clearSelection rebuild the options
 * menu so updateMenuItems can switch between the normal actions and delete alone. Confirming
 * deletion sends the selected ids to DeleteMessageTask, and a successful delete reloads the list
 * from the start.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.message.MessageDisplayActivity;
import hr.ixbedor.hpmbox.message.MessageNewActivity;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.message.MessageBrief;
import hr.ixbedor.mbox.service.message.DeleteMessageResponse;
import hr.ixbedor.mbox.service.message.GetMessageListResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageListFragment extends BaseListFragment implements
		MessageListLoader.MessageListListener, AdapterView.OnItemClickListener,
		DeleteMessageTask.DeleteMessageCallback, MessageListAdapter.MessageAdapterListener {

	private static final String ARG_PARAM_CATEGORY = "message_category";

	public Integer category;

	/**
	 * The yes button deletes every selected message that has an id, permanently only when the list
	 * shows the deleted category. With nothing selected, it just closes.
	 */
	public Dialog createDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.fragment_message_list_delete_confirmation_message));
		builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				UserService userService = new UserService(getActivity().getApplicationContext());
				List<String> messageIds = collectSelectedIds();
				boolean deleteForever = false;

				// showProgress runs only when there is something to delete. onDeleteMessageSuccess
				// or onDeleteMessageError hides it again.
				if (messageIds.size() > 0) {
					MessageListFragment.this.showProgress();
					if (category != null && category.equals(MessageTabsAdapter.getDeletedCategoryValue()))
						deleteForever = true;
					DeleteMessageTask task = new DeleteMessageTask(MessageListFragment.this);
					task.deleteMessages(userService.getUuid(), messageIds, deleteForever);
				} else {
					dialog.dismiss();
				}
			}
		});
		builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
				dialog.dismiss();
			}
		});

		return builder.create();
	}

	/**
	 * Walks every adapter row and keeps the ids of selected briefs, skipping selected ones whose
	 * id is null. Without an adapter, the list is empty.
	 */
	public final List<String> collectSelectedIds() {
		List<String> messageIds = new ArrayList<>();

		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				MessageBrief brief = ((MessageListAdapter) adapter).getItem(i);
				if (brief.isSelected() && brief.getMessageId() != null)
					messageIds.add(brief.getMessageId().toString());
			}
		}

		return messageIds;
	}

	/**
	 * Needs the menu field set, which onCreateOptionsMenu does just before calling this.
	 */
	public final void updateMenuItems() {
		// In selection mode only delete is shown.
		if (isSelectionMode()) {
			menu.findItem(R.id.action_message_new).setVisible(false);
			menu.findItem(R.id.action_message_filter).setVisible(false);
			menu.findItem(R.id.action_message_search).setVisible(false);
			menu.findItem(R.id.action_message_delete).setVisible(true);
		} else {
			menu.findItem(R.id.action_message_new).setVisible(true);
			menu.findItem(R.id.action_message_filter).setVisible(true);
			menu.findItem(R.id.action_message_search).setVisible(true);
			menu.findItem(R.id.action_message_delete).setVisible(false);
		}
	}

	/**
	 * Clears both the brief's own selected flag and the ListView check state, then rebuilds the
	 * options menu so updateMenuItems runs again.
	 */
	public final void clearSelection() {
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				MessageBrief item = ((MessageListAdapter) adapter).getItem(i);
				item.setSelected(false);
				listView.setItemChecked(i, false);
			}
		}
		getActivity().invalidateOptionsMenu();
	}


	/**
	 * category must not be null, because putInt unboxes it.
	 */
	public static MessageListFragment newInstance(Integer category) {
		MessageListFragment fragment = new MessageListFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_CATEGORY, category);
		fragment.setArguments(args);
		return fragment;
	}

	public MessageListFragment() {
		// Required empty public constructor
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			// 10002 is the request code for opening or writing a message. Result 102 reloads
			// from the start with the current filters.
			case 10002: {
				switch(resultCode) {
					case 102:
						load(true, searchText, dateFrom, dateTo);
						break;
					default:
						// NOOP
						break;
				}
				break;
			}
			default:
				// NOOP
				break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments category stays null, and load then throws.
			category = getArguments().getInt(ARG_PARAM_CATEGORY);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.message_list, menu);
		this.menu = menu;

		updateMenuItems();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message_list, container, false);

		listView = (ListView) view.findViewById(R.id.listView);
		footerView = inflater.inflate(R.layout.list_view_progress_footer, null);
		emptyProgressBar = (ProgressBar) view.findViewById(R.id.pb_empty);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		listView.setFooterDividersEnabled(false);
		TextView emptyView = (TextView) view.findViewById(R.id.emptyView);
		listView.setEmptyView(emptyView);
		loading = false;

		// register list
		MessageListAdapter messageListAdapter = new MessageListAdapter(container.getContext(), new ArrayList<MessageBrief>(), this, category);
		// The adapter starts empty, so the first load below asks for offset 0.
		adapter = messageListAdapter;
		listView.setAdapter(messageListAdapter);

		// load first messages
		load(false, null, null, null);

		// listen for scroll end;
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ItemAdapter adapter = this.adapter;
		MessageBrief messageBrief = null;
		if (adapter != null) {
			// The footer sits right after the items, so its position equals the item count and the
			// click is ignored. With 20 items, the footer is position 20.
			if (position >= adapter.getCount())
				return;
			messageBrief = ((MessageListAdapter) adapter).getItem(position);
			// Forces the row's checked state back to the brief's selected flag, so opening a
			// message does not change the selection.
			listView.setItemChecked(position, messageBrief.isSelected());
		}

		if (messageBrief != null && messageBrief.getMessageId() != null) {
			Intent intent = new Intent(getActivity(), MessageDisplayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("arg_message_id", messageBrief.getMessageId().toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 10002);
		} else {
			showMessage(R.string.fragment_message_list_no_message_id_error);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// A sent message gives result 102, which reloads the list like a deletion.
			case R.id.action_message_new:
				startActivityForResult(new Intent(getActivity(), MessageNewActivity.class), 10002);
				break;
			case R.id.action_message_refresh:
				// Refresh clears the list and reloads with the search text and date range kept by
				// the base class.
				load(true, searchText, dateFrom, dateTo);
				break;
			case R.id.action_message_filter:
				Dialog filterDialog = createFilterDialog();
				filterDialog.show();
				return true;
			case R.id.action_message_delete:
				Dialog delete = createDeleteDialog();
				delete.show();
				return true;
			case R.id.action_message_search:
				Dialog search = createSearchDialog();
				search.show();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
		// Cases that break out of the switch end here and report the item as handled.
		return true;
	}

	@Override
	public void onMessageListLoaded(GetMessageListResponse response) {
		View footerView = this.footerView;
		if (footerView != null && emptyProgressBar != null) {
			footerView.setVisibility(View.GONE);
			emptyProgressBar.setVisibility(View.GONE);
		}

		List<MessageBrief> messageBriefs = response.getMessageListList();
		// A null list throws, while an empty list marks the adapter complete.
		if (messageBriefs == null)
			throw new IllegalStateException("MessageListFragment - messageBriefs are null");

		ItemAdapter adapter = this.adapter;
		if (adapter != null) {
			if (messageBriefs.size() < 1) {
				((MessageListAdapter) adapter).setComplete(true);
			}

			// Pages are appended, so replacing the list relies on load(true, ...) having cleared
			// the adapter first.
			adapter.addAll(messageBriefs);
			adapter.notifyDataSetChanged();
		}

		// loading goes false only after the page is in the adapter.
		loading = false;
	}

	@Override
	public void load(boolean clear, String messageSearchTerm, Calendar zoneCalendarFrom, Calendar zoneCalendarTo) {
		loading = true;

		View footerView = this.footerView;
		ItemAdapter adapter = this.adapter;
		// Footer, adapter and progress bar are assigned in onCreateView before it first calls
		// load. Any of them still null throws here.
		if (footerView == null || category == null || adapter == null || emptyProgressBar == null)
			throw new IllegalStateException("MessageListFragment - needed member variable is null");

		UserService userService = new UserService(getActivity().getApplicationContext());

		// Clearing first makes the offset below 0, so load(true, ...) refetches from the start.
		if (clear) {
			adapter.clear();
		}

		MessageListLoader loader = new MessageListLoader(this);
		// The offset is the count already shown. With 20 briefs loaded and clear false, the next
		// page starts at 20.
		loader.load(
				userService.getUuid(),
				category,
				adapter.getCount(),
				messageSearchTerm,
				zoneCalendarFrom,
				zoneCalendarTo);

		footerView.setVisibility(View.VISIBLE);
		// emptyProgressBar is shown only when clearing, as the list is then empty. Paging shows
		// just the footer.
		if (clear)
			emptyProgressBar.setVisibility(View.VISIBLE);

		// Each load clears the selection, so ids picked before a reload are not sent to delete.
		clearSelection();
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onDeleteMessageError(DeleteMessageResponse response) {
		hideProgress();

		// Error code SE9000 shows the general server error string. Otherwise the header's text is
		// shown when present, and nothing is shown when it is null.
		if (response.getHeader().getErrorCode().equals("SE9000"))
			showMessage(R.string.general_server_error);
		else if (response.getHeader().getErrorText() != null)
			showMessage(response.getHeader().getErrorText());
	}

	@Override
	public void onItemChecked(int position) {
		// Copies the brief's selected flag into the ListView check state, then rebuilds the menu
		// so updateMenuItems sees the change.
		if (adapter != null) {
			MessageBrief messageBrief = ((MessageListAdapter) adapter).getItem(position);
			listView.setItemChecked(position, messageBrief.isSelected());
		}

		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onMessageListError(GetMessageListResponse response) {
		// The adapter is left untouched on error, so rows already shown stay.
		loading = false;

		if (footerView != null) {
			footerView.setVisibility(View.GONE);
			emptyProgressBar.setVisibility(View.GONE);
		}

		// Same error display as onDeleteMessageError.
		if (response.getHeader().getErrorCode().equals("SE9000"))
			showMessage(R.string.general_server_error);
		else if (response.getHeader().getErrorText() != null)
			showMessage(response.getHeader().getErrorText());
	}

	@Override
	public void onDeleteMessageSuccess(DeleteMessageResponse response) {
		hideProgress();

		if (response.getMessage() != null)
			showMessage(response.getMessage());

		// Reloads from the start with the current filters, so deleted rows disappear.
		load(true, searchText, dateFrom, dateTo);
	}
}
