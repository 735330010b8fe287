package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.mbox.model.Selectable;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Calendar;
import java.util.List;

/**
 * Shared base of the paged list fragments (documents, invoices, letters, messages, payment
 * orders, e-delivery letters and messages). It keeps the list views, the current search text and
 * date range, loads the next page when the list is scrolled to its end, and offers the search and
 * date filter dialogs. Each list fetches its items in load(...). Progress and messages go to the
 * host activity.
 */
public abstract class BaseListFragment extends Fragment implements AbsListView.OnScrollListener {

    public ItemAdapter adapter;
    public ListView listView;
    /**
     * True while a page request is running; no further page is requested meanwhile.
     */
    public boolean loading;
    /**
     * Centred progress, shown while a list loads from its first page.
     */
    public ProgressBar emptyProgressBar;
    /**
     * List footer with a progress bar, shown while any page loads.
     */
    public View footerView;
    /**
     * The options menu, kept by onCreateOptionsMenu for later show/hide of its items.
     */
    public Menu menu;
    /**
     * The search text and date range of the current list; null when not set.
     */
    public String searchText;
    public Calendar dateFrom;
    public Calendar dateTo;

    /**
     * Requests the next page (offset = adapter count); reset clears the list first.
     */
    public abstract void load(boolean reset, String query, Calendar from, Calendar to);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists add their own options menu items.
        setHasOptionsMenu(true);
    }

    /**
     * Once the last row is on screen, the next page is requested, unless a request is running,
     * the last page has arrived or every row fits on screen. totalItemCount counts the footer.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (adapter == null) {
            return;
        }
        boolean loadMore = totalItemCount - (firstVisibleItem + 1 + visibleItemCount) < 1;
        if (loadMore && visibleItemCount < totalItemCount && !loading && !adapter.isComplete()) {
            load(false, searchText, dateFrom, dateTo);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Adds an arrived page to the list; an empty page is the end of the list.
     */
    public void onPageLoaded(List<?> items) {
        footerView.setVisibility(View.GONE);
        emptyProgressBar.setVisibility(View.GONE);
        if (items.isEmpty()) {
            adapter.setComplete(true);
        }
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        loading = false;
    }

    /**
     * A failed page request: SE9000 gives the generic server error, else the server's text.
     */
    public void onPageError(ResponseHeader header) {
        loading = false;
        footerView.setVisibility(View.GONE);
        emptyProgressBar.setVisibility(View.GONE);
        if ("SE9000".equals(header.getErrorCode())) {
            showMessage(R.string.general_server_error);
        } else if (header.getErrorText() != null) {
            showMessage(header.getErrorText());
        }
    }

    /**
     * True while at least one row is selected.
     */
    public boolean isSelectionMode() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (((Selectable) adapter.getItem(i)).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    public void showProgress() {
        if (getActivity() != null) {
            ((HpMboxBaseActivity) getActivity()).showProgress();
        }
    }

    public void hideProgress() {
        if (getActivity() != null) {
            ((HpMboxBaseActivity) getActivity()).hideProgressDialog();
        }
    }

    public void showMessage(int stringResourceId) {
        if (getActivity() != null) {
            ((HpMboxBaseActivity) getActivity()).showToast(stringResourceId);
        }
    }

    public void showMessage(String messageText) {
        if (getActivity() != null) {
            ((HpMboxBaseActivity) getActivity()).showToastText(messageText);
        }
    }

    /**
     * Tells the user that the selected orders are in the cart, with the new cart total.
     */
    public void onItemsAddedToCart() {
        if (getActivity() == null) {
            return;
        }
        CartService cartService = new CartService(getActivity().getApplicationContext());
        View layout = getLayoutInflater().inflate(R.layout.toast_add_to_cart_success, null);
        ((TextView) layout.findViewById(R.id.tvMessage)).setText(R.string.fragment_cart_add_to_cart_list_success_message);
        ((TextView) layout.findViewById(R.id.tvAmountWihtLabel)).setText(getString(R.string.fragment_cart_add_to_cart_success_total_cart_amount_label)
                + " " + cartService.getCartFromPrefs(true).getTotalAmountWithCurrency());
        Toast toast = new Toast(getActivity().getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Asks for the search text; OK reloads the list with it (empty text clears the search).
     */
    public Dialog createSearchDialog() {
        final EditText input = new EditText(getActivity());
        input.setSingleLine(true);
        input.setText(searchText);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.base_list_search_title);
        builder.setView(input);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = input.getText().toString().trim();
                searchText = text.length() > 0 ? text : null;
                load(true, searchText, dateFrom, dateTo);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    /**
     * Asks for the date range; OK reloads the list with it, the neutral button clears it.
     * Without a range the pickers show the last 365 days, MboxComm's default for most lists.
     */
    public Dialog createFilterDialog() {
        Calendar defaultFrom = Calendar.getInstance();
        defaultFrom.add(Calendar.DAY_OF_YEAR, -365);
        final DatePicker fromPicker = createDatePicker(dateFrom != null ? dateFrom : defaultFrom);
        final DatePicker toPicker = createDatePicker(dateTo != null ? dateTo : Calendar.getInstance());

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView fromLabel = new TextView(getActivity());
        fromLabel.setText(R.string.base_list_filter_from);
        layout.addView(fromLabel);
        layout.addView(fromPicker);
        TextView toLabel = new TextView(getActivity());
        toLabel.setText(R.string.base_list_filter_to);
        layout.addView(toLabel);
        layout.addView(toPicker);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.base_list_filter_title);
        builder.setView(scrollView);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dateFrom = Calendar.getInstance();
                dateFrom.set(fromPicker.getYear(), fromPicker.getMonth(), fromPicker.getDayOfMonth());
                dateTo = Calendar.getInstance();
                dateTo.set(toPicker.getYear(), toPicker.getMonth(), toPicker.getDayOfMonth());
                load(true, searchText, dateFrom, dateTo);
            }
        });
        builder.setNeutralButton(R.string.base_list_filter_clear, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dateFrom = null;
                dateTo = null;
                load(true, searchText, dateFrom, dateTo);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    private DatePicker createDatePicker(Calendar date) {
        // The spinner style keeps both pickers small enough for one dialog.
        DatePicker picker = new DatePicker(getActivity(), null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return picker;
    }
}
