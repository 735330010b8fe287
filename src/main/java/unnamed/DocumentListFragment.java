/*
 * Shows one category of attached documents in a paged ListView. The user can select documents to
 * delete, search or filter, and a tapped document opens through the system download service. load
 * asks AttachedDocumentListTask for the next page, starting at the adapter's current count.
 * onSuccess or onError then hides the progress views and either appends rows or shows a message.
 * Selection changes arrive through onDocumentChecked, which refreshes the options menu so
 * updateMenuItems can switch between delete and search/filter. A confirmed delete goes through
 * DeleteDocumentTask, and success reloads the list from the start.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.document.AttachedDocument;
import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentResponse;
import hr.ixbedor.mbox.service.document.GetAttachedDocumentListResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DocumentListFragment extends BaseListFragment implements DocumentListAdapter.DocumentSelectionListener, AttachedDocumentListTask.AttachedDocumentListCallback, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, DeleteDocumentTask.DeleteDocumentListener {

    /**
     * category must be non-null, because putInt unboxes it and a null throws NullPointerException.
     */
    public static DocumentListFragment newInstance(Integer category) {
        DocumentListFragment fragment = new DocumentListFragment();
        Bundle args = new Bundle();
        args.putInt("document_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    public Integer category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments category stays null, and load then throws.
        if(getArguments() != null) {
            // getInt returns 0 if a non-null Bundle lacks the key.
            category = getArguments().getInt("document_category");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.document_list, menu);
        // The menu is kept because updateMenuItems reads it and must not run before it is set.
        this.menu = menu;

        updateMenuItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_list, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        // This footer row holds the paging progress indicator that load shows and the result
        // callbacks hide.
        footerView = inflater.inflate(R.layout.list_view_progress_footer, null);
        emptyProgressBar = (ProgressBar) view.findViewById(R.id.pb_empty);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        TextView tvEmpty = (TextView) view.findViewById(R.id.emptyView);
        // The ListView shows tvEmpty whenever the adapter has no rows.
        listView.setEmptyView(tvEmpty);

        loading = false;

        ArrayList<AttachedDocument> docList = new ArrayList<>();
        adapter = new DocumentListAdapter(container.getContext(), docList, this);
        listView.setAdapter(adapter);

        // The first page is requested with no search or date filter. This needs footerView,
        // emptyProgressBar and adapter set above, or load throws.
        this.load(false, null, null, null);

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Refresh keeps the current search text and date range, but clears the list and
            // fetches from offset 0.
            case R.id.action_document_refresh:
                this.load(true, searchText, dateFrom, dateTo);
                return true;

            case R.id.action_document_delete:
                Dialog dialog = this.createDeleteConfirmationDialog();
                dialog.show();
                return true;

            case R.id.action_document_search:
                Dialog searchDialog = this.createSearchDialog();
                searchDialog.show();
                return true;

            case R.id.action_document_filter:
                Dialog filterDialog = this.createFilterDialog();
                filterDialog.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {

        AttachedDocument doc = null;

        if (adapter != null) {
            // The footer row sits at position getCount(), so a tap on it is ignored here.
            if (position >= adapter.getCount()) {
                return;
            }
            doc = ((DocumentListAdapter)adapter).getItem(position);
            // Keeps the ListView's checked state in step with the document's own selected flag.
            listView.setItemChecked(position, doc.isSelected());
        }

        if (doc != null && doc.getDownloadUrl() != null) {
            String mimeType = doc.getMimeType();
            // A null or empty MIME type is sent as application/pdf.
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "application/pdf";
            }
            // Passing true opens the downloads screen once the request is queued.
            AttachmentOpener.downloadFile(getActivity(), doc.getDownloadUrl(), mimeType, true);
        } else {
            showMessage(R.string.fragment_document_list_no_document_error);
        }
    }

    @Override
    public void onDocumentChecked(int position) {
        if (adapter != null) {
            AttachedDocument doc = ((DocumentListAdapter) adapter).getItem(position);
            listView.setItemChecked(position, doc.isSelected());
        }

        // invalidateOptionsMenu makes the activity rebuild its menu. If this fragment contributes
        // to the menu, that runs onCreateOptionsMenu and so updateMenuItems with the new
        // selection.
        this.getActivity().invalidateOptionsMenu();
    }

    /**
     * With reset the adapter is cleared first, so the offset sent as adapter.getCount() is 0.
     * Without reset it is the number of rows already shown, e.g. 20 loaded rows fetch from 20.
     */
    @Override
    public void load(boolean reset, String query, Calendar from, Calendar to) {
        loading = true;

        if (footerView == null || category == null || adapter == null || emptyProgressBar == null) {
            throw new IllegalStateException("DocumentListFragment - needed member variable is null");
        }

        Context appContext = getActivity().getApplicationContext();
        UserService userService = new UserService(appContext);

        if (reset) {
            adapter.clear();
        }

        // This fragment is passed as the callback, so the result comes back through onSuccess or
        // onError.
        new AttachedDocumentListTask(this).fetch(userService.getUuid(), category, adapter.getCount(), query, from, to);

        footerView.setVisibility(View.VISIBLE);
        if (reset) {
            // The full-screen progress bar appears only on a reset, when the list has just been
            // cleared.
            emptyProgressBar.setVisibility(View.VISIBLE);
        }

        this.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onError(GetAttachedDocumentListResponse response) {
        loading = false;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }

        // SE9000 shows the generic server error text; any other code shows the server's own error
        // text, and with no text nothing is shown.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            // server error. show generic message to user.
            showMessage(R.string.general_server_error);

        } else if (response.getHeader().getErrorText() != null) {
            // interactive error. show to user
            showMessage(response.getHeader().getErrorText());
        }
    }

    @Override
    public void onSuccess(GetAttachedDocumentListResponse response) {
        if (footerView != null && emptyProgressBar != null) {
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }

        List<AttachedDocument> docList = response.getAttachedDocumentListList();

        // A null list throws instead of being treated as an empty page.
        if (docList == null) {
            throw new IllegalStateException("DocumentListFragment - documents are null");
        }

        if (adapter != null) {
            // An empty page marks the adapter complete; rows already shown are kept.
            if (docList.size() < 1) {
                adapter.setComplete(true);
            }

            adapter.addAll(docList);
            adapter.notifyDataSetChanged();
        }

        // loading is cleared only after the new rows are in the adapter.
        loading = false;
    }

    @Override
    public void onDocumentDeleteResult(DeleteAttachedDocumentResponse response) {
        // Hides the progress shown by the delete dialog, then handles errors the same way as
        // onError for the list.
        hideProgress();
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            // server error. show generic message to user.
            showMessage(R.string.general_server_error);

        } else if (response.getHeader().getErrorText() != null) {
            // interactive error. show to user
            showMessage(response.getHeader().getErrorText());
        }
    }

    @Override
    public void onDocumentDeleteDone(DeleteAttachedDocumentResponse response) {
        hideProgress();

        if (response.getMessage() != null) {
            showMessage(response.getMessage());
        }
        // Reloads from offset 0 with the current search and date filter, so deleted rows leave the
        // list.
        this.load(true, searchText, dateFrom, dateTo);
    }

    /**
     * Example: with one document selected in an ordinary category, delete shows while search and
     * filter hide. In the all category delete stays hidden even then, while search and filter
     * still follow the selection.
     */
    public final void updateMenuItems() {
        if (hasSelectedDocuments()) {
            menu.findItem(R.id.action_document_delete).setVisible(true);
            menu.findItem(R.id.action_document_search).setVisible(false);
            menu.findItem(R.id.action_document_filter).setVisible(false);

        } else {
            menu.findItem(R.id.action_document_delete).setVisible(false);
            menu.findItem(R.id.action_document_search).setVisible(true);
            menu.findItem(R.id.action_document_filter).setVisible(true);
        }

        if (this.isAllCategory()) {
            menu.findItem(R.id.action_document_delete).setVisible(false);
        }
    }

    public final boolean hasSelectedDocuments() {
        boolean result = false;
        if (adapter != null) {
            // Stops at the first selected document found.
            for (int i = 0; i < adapter.getCount(); i++) {
                AttachedDocument doc = ((DocumentListAdapter)adapter).getItem(i);
                if (doc.isSelected()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Returns the selected documents in list order; the list is empty when none are selected or
     * there is no adapter.
     */
    public final List<AttachedDocument> getSelectedDocuments() {
        List<AttachedDocument> result = new ArrayList<>();
        if (adapter != null) {
            AttachedDocument doc;
            for (int i = 0; i < adapter.getCount(); i++) {
                doc = ((DocumentListAdapter)adapter).getItem(i);
                if (doc.isSelected()) {
                    result.add(doc);
                }
            }
        }

        return result;
    }

    public final boolean isAllCategory() {
        boolean result = false;
        // Throws NullPointerException when category is null.
        if (category.equals(DocumentCategory.getAllCategoryId())) {
            result = true;
        }

        return result;
    }

    public Dialog createDeleteConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(this.getString(R.string.fragment_document_list_delete_confirmation_message));

        builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Context appContext = getActivity().getApplicationContext();
                UserService userService = new UserService(appContext);
                List<AttachedDocument> documents = getSelectedDocuments();

                // With nothing selected, or no category, the dialog just closes and no request is
                // sent; otherwise the progress shown here is hidden again by
                // onDocumentDeleteResult or onDocumentDeleteDone.
                if (documents.size() > 0 && category != null) {
                    // send delete request to server
                    showProgress();
                    // The isAllCategory flag is sent along with the selected documents.
                    new DeleteDocumentTask(DocumentListFragment.this).delete(userService.getUuid(), category, documents, isAllCategory());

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
}
