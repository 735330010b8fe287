/*
 * Loads the post office list from PostOfficeDemoService off the UI thread and hands it to the
 * callback on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import hr.ixbedor.hpmbox.model.postoffice.PostOfficeDemo;
import hr.ixbedor.hpmbox.model.postoffice.PostOfficeDemoService;

import java.util.List;

public class PostOfficeListTask extends AsyncTask<Context, Void, List<PostOfficeDemo>> {

    public interface PostOfficeListCallback {
        void onPostOfficesLoaded(List<PostOfficeDemo> postOffices);
    }

    public PostOfficeListCallback listener;

    public PostOfficeListTask(PostOfficeListCallback l) {
        listener = l;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public List<PostOfficeDemo> doInBackground(Context... contexts) {
        // The caller must pass a Context to execute; only the first one is used.
        return PostOfficeDemoService.getAllPostOffices(contexts[0]);
    }

    @Override
    public void onPostExecute(List<PostOfficeDemo> postOffices) {
        // A null list throws rather than reaching the callback, so listeners can rely on getting a
        // non-null list.
        if (postOffices == null) {
            throw new IllegalStateException("PostOfficeDemo list is null");
        }

        listener.onPostOfficesLoaded(postOffices);
    }

}
