/*
 * Shows one category of e-delivery letters, RECEIVED or SENT, read from the fragment arguments in
 * onCreate. load passes the number of rows already shown as the offset to an
 * EDeliveryLetterListLoader. Its callbacks hand the page, or the error header, to
 * BaseListFragment's onPageLoaded and onPageError. A tap uses the category to choose between the
 * sent and the received display activity, passing the letter id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliveryReceivedLetterDisplayActivity;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliverySentLetterDisplayActivity;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.letter.LetterBrief;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListResponse;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Paged list of the received or the sent e-delivery letters; a tapped row opens the matching
 * display activity.
 */
public class EDeliveryLetterListFragment extends BaseListFragment implements
        EDeliveryLetterListLoader.LetterListListener, AdapterView.OnItemClickListener {

    /**
     * The categories of the e-delivery letter list request.
     */
    public static final String RECEIVED = "RECEIVED";
    /**
     * Only SENT changes behaviour here; any other category, RECEIVED included, opens the
     * received-letter display.
     */
    public static final String SENT = "SENT";

    public String category;

    public static EDeliveryLetterListFragment newInstance(String category) {
        EDeliveryLetterListFragment fragment = new EDeliveryLetterListFragment();
        Bundle args = new Bundle();
        args.putString("edelivery_letter_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before onCreateView runs, so the first load already knows its
        // category.
        category = getArguments().getString("edelivery_letter_category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter_list, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        // Inflated without a parent because the ListView, not a container, will own the footer.
        footerView = inflater.inflate(R.layout.list_view_progress_footer, null);
        emptyProgressBar = (ProgressBar) view.findViewById(R.id.pb_empty);
        // Passing false for isSelectable means the footer spinner never reaches onItemClick. The
        // footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView, null, false);
        listView.setFooterDividersEnabled(false);
        listView.setEmptyView(view.findViewById(R.id.emptyView));

        // Rows without a listener have no check box: e-delivery letters are only read here.
        adapter = new LetterListAdapter(container.getContext(), new ArrayList<LetterBrief>(), null, null);
        listView.setAdapter(adapter);
        // The first call resets the list and has no query or date range.
        load(true, null, null, null);

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void load(boolean reset, String query, Calendar from, Calendar to) {
        loading = true;
        if (reset) {
            // After clear, adapter.getCount() is 0, so a reset always asks for letters from offset
            // 0.
            adapter.clear();
        }
        UserService userService = new UserService(getActivity().getApplicationContext());
        // The offset is the number of letters already shown. With 20 rows loaded, the next page
        // starts at 20.
        new EDeliveryLetterListLoader(this).load(userService.getUuid(), category, adapter.getCount(), query, from, to);
        footerView.setVisibility(View.VISIBLE);
        if (reset) {
            // The empty-view spinner appears only for a reset, when the list is empty. Loading
            // further pages relies on the footer alone.
            emptyProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLetterListLoaded(GetEDeliveryLetterListResponse response) {
        onPageLoaded(response.getLetterListList());
    }

    @Override
    public void onLetterListError(GetEDeliveryLetterListResponse response) {
        onPageError(response.getHeader());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // There is no header view and the footer cannot be clicked, so position maps straight to
        // the adapter's index.
        LetterBrief letter = (LetterBrief) adapter.getItem(position);
        if (letter.getLetterId() != null) {
            Intent intent = new Intent(getActivity(), SENT.equals(category)
                    ? EDeliverySentLetterDisplayActivity.class : EDeliveryReceivedLetterDisplayActivity.class);
            intent.putExtra("arg_letter_id", letter.getLetterId());
            startActivity(intent);
        } else {
            // A letter without an id cannot be opened, so a message is shown instead of starting
            // an activity.
            showMessage(R.string.fragment_letter_list_no_letter_id_error);
        }
    }
}
