/*
 * onCreateView wires the list, its progress footer and empty view, then starts the first load.
 * Each load asks EDeliveryMessageListLoader for the page that starts at the adapter's current row
 * count. The loader's callbacks hand the new messages or the failed header to the inherited page
 * handlers. Fields such as adapter, listView and loading are inherited and shared with the base
 * class.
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
import hr.ixbedor.hpmbox.eDelivery.message.EDeliveryMessageDisplayActivity;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.message.MessageBrief;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListResponse;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Paged list of the user's e-delivery messages; a tapped row opens EDeliveryMessageDisplayActivity.
 */
public class EDeliveryMessageFragment extends BaseListFragment implements
        EDeliveryMessageListLoader.MessageListListener, AdapterView.OnItemClickListener {

    public static EDeliveryMessageFragment create() {
        return new EDeliveryMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        footerView = inflater.inflate(R.layout.list_view_progress_footer, null);
        emptyProgressBar = (ProgressBar) view.findViewById(R.id.pb_empty);
        // Passing false makes the footer unselectable, so taps on it never reach onItemClick; with
        // no header views, a row's list position is its adapter index.
        listView.addFooterView(footerView, null, false);
        listView.setFooterDividersEnabled(false);
        listView.setEmptyView(view.findViewById(R.id.emptyView));

        // Rows without a listener have no check box: e-delivery messages are only read.
        adapter = new MessageListAdapter(container.getContext(), new ArrayList<MessageBrief>(), null, null);
        listView.setAdapter(adapter);
        // Needs the adapter and footer set up above; a reset with no filters loads the first page.
        load(true, null, null, null);

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void load(boolean reset, String query, Calendar from, Calendar to) {
        loading = true;
        if (reset) {
            // Clearing first makes adapter.getCount() below return zero, so a reset asks for
            // offset 0; without a reset, after 20 rows the next request uses offset 20.
            adapter.clear();
        }
        // Needs the fragment attached, since getActivity() supplies the context that UserService
        // reads the uuid through.
        UserService userService = new UserService(getActivity().getApplicationContext());
        new EDeliveryMessageListLoader(this).load(userService.getUuid(), adapter.getCount(), query, from, to);
        footerView.setVisibility(View.VISIBLE);
        if (reset) {
            // The empty-list spinner shows only on a reset; a next-page load shows just the
            // footer.
            emptyProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageListLoaded(GetEDeliveryMessageListResponse response) {
        onPageLoaded(response.getMessageListList());
    }

    @Override
    public void onMessageListError(GetEDeliveryMessageListResponse response) {
        onPageError(response.getHeader());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageBrief message = (MessageBrief) adapter.getItem(position);
        // Without an id there is nothing to put in the intent, so an error string is shown instead
        // of starting the activity.
        if (message.getMessageId() != null) {
            Intent intent = new Intent(getActivity(), EDeliveryMessageDisplayActivity.class);
            intent.putExtra("arg_message_id", message.getMessageId().toString());
            startActivity(intent);
        } else {
            showMessage(R.string.fragment_message_list_no_message_id_error);
        }
    }
}
