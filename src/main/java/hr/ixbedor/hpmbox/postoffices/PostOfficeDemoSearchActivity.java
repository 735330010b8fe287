/*
 * Shows a searchable list of demo post offices loaded in the background, and either returns the
 * chosen office to the caller or shows its details. onCreate reads whether a result is wanted and
 * connects an initially empty adapter and its filter to the list. It then shows progress and
 * starts PostOfficeListTask, whose callback onPostOfficesLoaded fills the adapter. Search text
 * comes either from the action bar SearchView on submit or from a search intent in onNewIntent,
 * and both reach the adapter's filter through applyFilter. The toast field keeps the last detail
 * toast so that a new tap can replace it.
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

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.postoffice.PostOfficeDemo;

import java.util.ArrayList;
import java.util.List;

import unnamed.PostOfficeDemoAdapter;
import unnamed.PostOfficeListTask;

public class PostOfficeDemoSearchActivity extends HpMboxBaseActivity implements AdapterView.OnItemClickListener, PostOfficeListTask.PostOfficeListCallback {

    public ListView listView;

    public PostOfficeDemoAdapter adapter;
    public Filter filter;
    public Toast toast;

    /**
     * True only when the launching intent carries arg_result_needed as true; a missing extras
     * bundle or key leaves it false, so taps show a toast instead of returning a result.
     */
    public boolean resultNeeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_office_search);
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_post_office_demo_search_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.resultNeeded = bundle.getBoolean("arg_result_needed", false);
        } else {
            this.resultNeeded = false;
        }

        ArrayList<PostOfficeDemo> postOffices = new ArrayList<>();
        this.listView = (ListView) this.findViewById(R.id.listView);
        this.adapter = new PostOfficeDemoAdapter(this, postOffices);
        // The filter is taken from the adapter once and reused by applyFilter, so the adapter must
        // exist before any query arrives.
        this.filter = this.adapter.getFilter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);

        // Progress stays visible until onPostOfficesLoaded hides it; the task gets this activity
        // as its callback and the application context as its input.
        this.showProgress();
        PostOfficeListTask task = new PostOfficeListTask(this);
        task.execute(getApplicationContext());
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.post_office_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Only a submitted query filters the list, and typing alone leaves it unchanged.
            // Returning false lets SearchView also carry out its default submit action.
            @Override public boolean onQueryTextSubmit(String query) {
                applyFilter(query);
                return false;
            }

            @Override public boolean onQueryTextChange(String query) {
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

        // The position indexes the adapter's current, possibly filtered, items, so the adapter
        // resolves it rather than the original list.
        PostOfficeDemo postOffice = this.adapter.getItem(position);

        if (this.resultNeeded) {

            Intent returnIntent = new Intent();
            // The caller reads four extras by these keys: address, zip with office name, zip as
            // text and office name.
            returnIntent.putExtra("post_office_result_address", postOffice.getOfficeAddress());
            returnIntent.putExtra("post_office_result_zip_with_po_name", postOffice.getZipWihtOfficeName());
            returnIntent.putExtra("post_office_result_zip", postOffice.getOfficeCode().toString());
            returnIntent.putExtra("post_office_result_po_name", postOffice.getOfficeName());
            setResult(RESULT_OK, returnIntent);

            finish();
        } else {

            // Cancelling the previous toast lets a quick second tap show the new office at once
            // instead of waiting behind the old toast.
            if (this.toast != null) {
                this.toast.cancel();
            }

            this.toast = Toast.makeText(getApplicationContext(), postOffice.getZipWihtOfficeName() + "\n" + postOffice.getOfficeAddress(), Toast.LENGTH_LONG);
            this.toast.show();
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
        // A null or empty query is passed to the filter as null, so an empty string never reaches
        // it.
        if (TextUtils.isEmpty(query)) {
            this.filter.filter(null);
        } else {
            this.filter.filter(query);
        }
    }

    public final void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // The query extra can be null, which applyFilter handles the same way as an empty
            // query.
            applyFilter(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    @Override public void onPostOfficesLoaded(List<PostOfficeDemo> offices) {

        // Progress is hidden before the guard, so it does not stay on screen even when the views
        // are gone.
        hideProgressDialog();

        if ((this.adapter == null) || (this.listView == null)) {
            return;
        }

        // Offices are appended to whatever the adapter already holds, then the list is notified
        // and resetItems is called.
        this.adapter.addAll(offices);
        this.adapter.notifyDataSetChanged();
        this.adapter.resetItems();
    }
}
