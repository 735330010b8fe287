/*
 * Offers a searchable post office list whose data comes from an application-wide cache, or from a
 * network request by TelegramPostOfficeLoader when the cache returns nothing. onCreate sets up the
 * adapter first, because loadCachedOffices needs it, and shows progress and sends the request only
 * if the cache load fails. A successful reply fills the adapter and is written back to the cache,
 * while an error reply shows a message and closes the screen. Picking an office either returns its
 * id, name, code and label to the caller or shows a short toast, and submitted queries filter the
 * list.
 */
package hr.ixbedor.hpmbox.postoffices;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.HpMboxApplication;
import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.postoffices.PostOffice;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfoProvider;
import unnamed.PostOfficeAdapter;
import unnamed.PostOfficeCache;
import unnamed.TelegramPostOfficeLoader;

public class PostOfficeTelegramSearchActivity extends HpMboxBaseActivity implements AdapterView.OnItemClickListener,
        TelegramPostOfficeLoader.TelegramPostOfficeLoaderListener {

    public ListView listView;

    /**
     * Obtained from the application's getComponent; it holds offices stored by an earlier
     * successful load so that later launches can skip the request.
     */
    public PostOfficeCache cache;
    public PostOfficeAdapter<PostOffice> adapter;
    public Filter filter;

    public boolean resultNeeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_office_telegram_search);
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_post_office_search_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.resultNeeded = bundle.getBoolean("arg_result_needed", false);
        } else {
            this.resultNeeded = false;
        }

        ArrayList<PostOffice> postOffices = new ArrayList<>();
        this.listView = (ListView) this.findViewById(R.id.listView);
        // Each row is labelled by the office's own zip code with name.
        this.adapter = new PostOfficeAdapter<>(this, postOffices, PostOffice::getZipCodeWithName);
        this.filter = this.adapter.getFilter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);

        this.cache = ((HpMboxApplication) getApplication()).getComponent();
        // This must come after the adapter setup above, because loadCachedOffices returns false
        // while the adapter or list view is null, and a false result triggers a network request.
        if (!loadCachedOffices()) {
            this.showProgress();
            UserService userService = new UserService(getApplicationContext());
            // The request is tied to the stored user uuid and this device's info.
            DeviceInfo device = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
            String uuid = userService.getUuid();

            TelegramPostOfficeLoader loader = new TelegramPostOfficeLoader(this);
            loader.requestPostOffices(uuid, device);
        }
    }

    @Override
    public void onOfficeListReceived(final GetPostOfficeListResponse offices) {
        // Dismissed before the guard, so an early return leaves no progress indicator on screen.
        hideProgressDialog();

        if ((this.adapter == null) || (this.listView == null)) {
            return;
        }

        this.adapter.addAll(offices.getPostOfficeListList());
        this.adapter.notifyDataSetChanged();
        this.adapter.resetItems();

        // The cache is written only after the adapter is filled, so if the guard above returns,
        // nothing is cached. After a successful write, later launches take the cached path in
        // onCreate.
        this.cache.store(offices.getPostOfficeListList());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.post_office_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs only when a query is submitted; typing does nothing.
                applyFilter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (this.adapter == null) {
            return;
        }

        PostOffice postOffice = this.adapter.getItem(position);

        if (this.resultNeeded) {

            Intent returnIntent = new Intent();
            // The result includes the office id together with the name, the zip-with-name label
            // and the zip code as text.
            returnIntent.putExtra("post_office_result_mbox_id", postOffice.getOfficeId());
            returnIntent.putExtra("post_office_result_po_name", postOffice.getOfficeName());
            returnIntent.putExtra("post_office_result_zip_code_with_office_name", postOffice.getZipCodeWithName());
            returnIntent.putExtra("post_office_result_zip", postOffice.getOfficeCode().toString());
            returnIntent.putExtra("post_office_result_po_name", postOffice.getOfficeName());
            setResult(RESULT_OK, returnIntent);

            finish();
        } else {
            // When no result is wanted, a short toast shows only the office label.
            Toast.makeText(getApplicationContext(), postOffice.getZipCodeWithName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void applyFilter(String query) {
        // A null or empty query reaches the filter as null.
        if (TextUtils.isEmpty(query)) {
            this.filter.filter(null);
        } else {
            this.filter.filter(query);
        }
    }

    @Override
    public void handleListResponse(GetPostOfficeListResponse response) {
        hideProgressDialog();

        // Error code SE9000 shows a general server error string; otherwise any error text in the
        // header is shown as it is, and with neither nothing is shown. In every case the screen
        // then closes, so a failed load never leaves an empty list open.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }

        finish();
    }

    public final boolean loadCachedOffices() {

        // A null fetch means nothing is cached and returns false, so onCreate sends a request. An
        // empty list is not null, so it is shown as an empty list without any request.
        List<PostOffice> offices = this.cache.fetch();
        if (offices == null) {
            return false;
        }

        // Returning false here also sends onCreate to the network path, even though the cache held
        // data.
        if ((this.adapter == null) || (this.listView == null)) {
            return false;
        }

        // Uses the same fill steps as a network reply but does not write back to the cache.
        this.adapter.addAll(offices);
        this.adapter.notifyDataSetChanged();
        this.adapter.resetItems();

        return true;
    }

    public final void handleIntent(Intent intent) {
        // Only ACTION_SEARCH intents filter the list; a missing query extra arrives as null, which
        // applyFilter treats like an empty query.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            applyFilter(intent.getStringExtra(SearchManager.QUERY));
        }
    }

}
