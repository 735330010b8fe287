/*
 * Shows the letters of one category as a paged list. It fetches pages through LetterListTask, acts
 * on a tapped letter and deletes selected letters through DeleteLetterTask. The category comes
 * from the fragment arguments, and the inherited list, adapter, footer and empty-progress fields
 * must all be set before load runs, or load throws. Each load clears the selection and refreshes
 * the options menu, whose items depend on selection mode. The host activity implements
 * LetterListChangeListener and holds flags for changes to the sent and deleted lists; this
 * fragment reloads those lists when their tab becomes visible.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import hr.ixbedor.hpmbox.letter.LetterNewActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateDataService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.letter.LetterBrief;
import hr.ixbedor.mbox.service.letter.DeleteLetterResponse;
import hr.ixbedor.mbox.service.letter.GetLetterListResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is its own callback for list fetches, deletes, row clicks, registered-mail dialog
 * choices and adapter check changes.
 */
public class LetterListFragment extends BaseListFragment implements LetterListTask.LetterListCallback, AdapterView.OnItemClickListener, DialogInterface.OnClickListener, DeleteLetterTask.DeleteLetterCallback, LetterListAdapter.LetterListAdapterListener {

    /**
     * Stays null until onCreate reads the arguments; load refuses to run without it.
     */
    public Integer category;
    public LetterListChangeListener listener;
    /**
     * Set by onItemClick and read later by the action dialog's onClick.
     */
    public LetterBrief selectedLetter;

    /**
     * The flags live in the host activity, so one tab can mark another's list as stale. The stale
     * tab clears its flag when it reloads on becoming visible.
     */
    public interface LetterListChangeListener {

        void setSentListChanged(boolean sentListChanged);

        boolean isSentListChanged();

        void setDeletedListChanged(boolean deletedListChanged);

        boolean isDeletedListChanged();

    }

    public LetterListFragment() {
    }

    /**
     * The category must not be null, because putInt unboxes it.
     */
    public static LetterListFragment newInstance(Integer category) {
        LetterListFragment fragment = new LetterListFragment();

        Bundle args = new Bundle();
        args.putInt("letter_category", category);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the category stays null, and the first load then throws
        // IllegalStateException.
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing from the arguments.
            category = getArguments().getInt("letter_category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter_list, container, false);
        listView = (ListView) view.findViewById(R.id.listView);

        // inici footer
        footerView = inflater.inflate(R.layout.list_view_progress_footer, null, false);
        // Separate from the footer, this indicator is shown only for a new search, while the list
        // starts empty.
        emptyProgressBar = (ProgressBar) view.findViewById(R.id.pb_empty);
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        TextView emptyView = (TextView) view.findViewById(R.id.emptyView);
        listView.setEmptyView(emptyView);
        loading = false;

        ArrayList<LetterBrief> letters = new ArrayList<LetterBrief>();
        // Uses the container's context, so the view must be inflated with a non-null parent.
        adapter = new LetterListAdapter(container.getContext(), letters, this, category);
        listView.setAdapter(adapter);
        // Runs only after the adapter, footer and empty progress bar are assigned; earlier, load
        // would throw. The first fetch uses no search text and no dates.
        load(true, null, null, null);

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the listener fails at attach time rather than later, when the flags
            // are first used.
            listener = (LetterListChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnLetterListChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedLetter = null;
        if (adapter != null) {
            // Positions at or past the adapter count belong to the footer. For example, with 5
            // letters the footer sits at position 5 and is ignored.
            if (position >= adapter.getCount()) {
                return;
            }
            selectedLetter = ((LetterListAdapter) adapter).getItem(position);
            // Keeps the list's checked state equal to the letter's own selected flag.
            listView.setItemChecked(position, selectedLetter.isSelected());
        }
        if (selectedLetter != null) {
            // Registered mail opens the action dialog; other letters download their PDF directly,
            // or show an error if there is no download URL.
            if (selectedLetter.isRegisteredMail()) {
                createActionsDialog().show();
            } else if(selectedLetter.hasPdfForDownload()) {
                AttachmentOpener.downloadFile(getActivity(), selectedLetter.getDownloadUrl(), "application/pdf", true);
            } else {
                showMessage(R.string.fragment_letter_list_no_download_url_error);
            }
        } else {
            showMessage(R.string.fragment_letter_list_no_letter_id_error);
        }
    }

    public final Dialog createActionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The array order gives the indices 0, 1 and 2 that onClick handles.
        builder.setItems(R.array.registered_mail_actions_type_list, this);
        return builder.create();
    }

    public final void startNewLetter() {
        // Whether a new letter may be created is read from stored application state.
        if (ApplicationStateDataService.isCreateLetterAllowed(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getActivity(), LetterNewActivity.class);
            // Request code 10001 is matched in onActivityResult together with result code 101.
            startActivityForResult(intent, 10001);
        } else {
            createNotAllowedDialog().show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.letter_list, menu);
        // Kept so that updateMenuVisibility can run again each time the menu is rebuilt after
        // invalidateOptionsMenu.
        this.menu = menu;
        updateMenuVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_letter_delete:
                createDeleteDialog().show();
                return true;
            case R.id.action_letter_filter:
                createFilterDialog().show();
                return true;
            case R.id.action_letter_new:
                startNewLetter();
                return true;
            case R.id.action_letter_refresh:
                // Refresh is a new search that keeps the current search text and date range.
                load(true, searchText, dateFrom, dateTo);
                return true;
            case R.id.action_letter_search:
                createSearchDialog().show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateMenuVisibility() {
        // In selection mode only delete is visible; otherwise new, filter and search are shown.
        // Refresh is never touched here.
        if (isSelectionMode()) {
            menu.findItem(R.id.action_letter_new).setVisible(false);
            menu.findItem(R.id.action_letter_filter).setVisible(false);
            menu.findItem(R.id.action_letter_search).setVisible(false);
            menu.findItem(R.id.action_letter_delete).setVisible(true);
        } else {
            menu.findItem(R.id.action_letter_new).setVisible(true);
            menu.findItem(R.id.action_letter_filter).setVisible(true);
            menu.findItem(R.id.action_letter_search).setVisible(true);
            menu.findItem(R.id.action_letter_delete).setVisible(false);
        }
    }

    /**
     * Unselects every loaded letter in both the model and the list, then invalidates the menu so
     * it leaves selection mode.
     */
    public final void clearSelection() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                LetterBrief selectedLetter = ((LetterListAdapter) adapter).getItem(i);
                selectedLetter.setSelected(false);
                listView.setItemChecked(i, false);
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 from the new-letter screen marks the sent list as stale and reloads this
        // list.
        if ((requestCode == 10001) && (resultCode == 101)) {
            listener.setSentListChanged(true);
            load(true, searchText, dateFrom, dateTo);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, so the view fields are checked first, since
        // load would throw while they are null.
        if (isVisibleToUser && (footerView != null) && (category != null) && (adapter != null) && (emptyProgressBar != null)) {
            // update when tab selected
            if ((category.intValue() == LetterCategories.LetterCategory.SENT.getValue()) && (listener.isSentListChanged())) {
                load(true, searchText, dateFrom, dateTo);
                // The flag is cleared right after the reload starts, so each change triggers one
                // refresh.
                listener.setSentListChanged(false);
            }
            if ((category.intValue() == LetterCategories.LetterCategory.DELETED.getValue()) && (listener.isDeletedListChanged())) {
                load(true, searchText, dateFrom, dateTo);
                listener.setDeletedListChanged(false);
            }
        }
    }

    /**
     * A new search clears the adapter, so the fetch offset is 0. Otherwise the offset is the
     * current count; for example, with 20 loaded letters the fetch starts at 20. The footer is
     * always shown, while the empty progress bar appears only for a new search. Both are hidden
     * again in onSuccess or onError.
     */
    @Override
    public void load(boolean newSearchFlag, String searchText, Calendar dateFrom, Calendar dateTo) {
        loading = true;
        if ((footerView != null) && (category != null) && (adapter != null) && (emptyProgressBar != null)) {
            UserService userService = new UserService(getActivity().getApplicationContext());
            if (newSearchFlag) { 
                adapter.clear();
            }
            // The user's UUID, the category, the offset and the filters are the whole fetch query.
            new LetterListTask(this).fetch(userService.getUuid(), category, adapter.getCount(), searchText, dateFrom, dateTo);
            footerView.setVisibility(View.VISIBLE);
            if (newSearchFlag) {
                emptyProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            throw new IllegalStateException("LetterListFragment - needed member variable is null");
        }
        clearSelection();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSuccess(GetLetterListResponse response) {
        if ((footerView != null) && (emptyProgressBar != null)) {
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }

        List<LetterBrief> letters = response.getLetterListList();
        // A successful response without a list breaks the fetch contract, so it throws instead of
        // showing an empty list.
        if (letters == null) {
            throw new IllegalStateException("LetterListFragment - letterBriefs are null on success");
        }
        if (adapter != null) {
            // An empty page marks the adapter complete; a non-empty page is appended to the
            // letters already shown.
            if (letters.size() < 1) {
                adapter.setComplete(true);
            }
            adapter.addAll(letters);
            adapter.notifyDataSetChanged();
        }
        loading = false;
    }

    @Override
    public void onError(GetLetterListResponse response) {
        loading = false;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }

        // Code SE9000 gets a generic server error message. Other errors show the server's text, or
        // nothing when that text is null.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showMessage(response.getHeader().getErrorText());
        }
    }

    @Override
    public void onDeleteSuccess(DeleteLetterResponse response) {
        hideProgress();
        if (response.getMessage() != null) {
            showMessage(response.getMessage());
        }
        listener.setDeletedListChanged(true);
        load(true, searchText, dateFrom, dateTo);
    }

    @Override
    public void onDeleteFailure(DeleteLetterResponse response) {
        hideProgress();
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showMessage(response.getHeader().getErrorText());
        }
    }

    @Override
    public void onItemCheckChanged(int position) {
        if (adapter != null) {
            LetterBrief letter = ((LetterListAdapter) adapter).getItem(position);
            listView.setItemChecked(position, letter.isSelected());
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indices follow the action array: 0 downloads the letter PDF, 1 the receipt PDF, and 2
        // opens the tracking URL with ACTION_VIEW.
        if (which == 0) {
            if (selectedLetter.hasPdfForDownload()) {
                AttachmentOpener.downloadFile(getActivity(), selectedLetter.getDownloadUrl(), "application/pdf", true);
            } else {
                showMessage(R.string.fragment_letter_list_no_download_url_error);
            }
        } else if (which == 1) {
            if (selectedLetter.hasReceiptForDownload()) {
                AttachmentOpener.downloadFile(getActivity(), selectedLetter.getReceiptUrl(), "application/pdf", true);
            } else {
                showMessage(R.string.fragment_letter_list_no_receipt_url_error);
            }
        } else if (which == 2) {
            if (selectedLetter.hasTraceNumberToTrack()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(selectedLetter.getTraceUrl()));
                startActivity(intent); 
            } else {
                showMessage(R.string.fragment_letter_list_no_trace_number_url_error);
            }
        }
        // The dialog is dismissed whatever the choice, including one with a missing URL.
        dialog.dismiss();
    }

    public Dialog createNotAllowedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.fragment_letter_list_new_letter_not_allowed));
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    public Dialog createDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.fragment_letter_list_delete_confirmation_message));
        builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserService userService = new UserService(getActivity().getApplicationContext());
                List<String> letterIdListToDelete = getSelectedLetterIds();
                if (letterIdListToDelete.size() > 0) {
                    showProgress();
                    // Inside the deleted category, removeFromList is true, so the delete request
                    // carries that flag for the deleted list.
                    boolean removeFromList = (category == LetterCategories.getDeletedValue());
                    new DeleteLetterTask(LetterListFragment.this).delete(userService.getUuid(), letterIdListToDelete, removeFromList);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Collects the IDs of selected letters, skipping letters without an ID. Returns an empty list
     * when there is no adapter.
     */
    public final List<String> getSelectedLetterIds() {
        List<String> letterIdListToDelete = new ArrayList<String>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                LetterBrief letter = ((LetterListAdapter) adapter).getItem(i);
                if (letter.isSelected() && (letter.getLetterId() != null)) {
                    letterIdListToDelete.add(letter.getLetterId());
                }
            }
        }
        return letterIdListToDelete;
    }
}
