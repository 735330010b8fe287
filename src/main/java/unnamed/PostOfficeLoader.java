/*
 * Loads every post office in the background through PostOfficeService, using the Context passed to
 * execute, and hands the list to the listener on the main thread. An AsyncTask runs only once, so
 * each load needs a new loader.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import hr.ixbedor.hpmbox.model.postoffice.PostOffice;
import hr.ixbedor.hpmbox.model.postoffice.PostOfficeService;

import java.util.List;

public class PostOfficeLoader extends AsyncTask<Context, Void, List<PostOffice>> {

    public interface PostOfficeLoaderListener {
        void onPostOfficesLoaded(List<PostOffice> postOffices);
    }

    public PostOfficeLoaderListener listener;

    public PostOfficeLoader(PostOfficeLoaderListener l) {
        listener = l;
    }

    @Override
    public List<PostOffice> doInBackground(Context... contexts) {
        // Only the first Context is used, so execute must be given at least one.
        return PostOfficeService.getAllPostOffices(contexts[0]);
    }

    @Override
    public void onPostExecute(List<PostOffice> postOffices) {
        if (postOffices == null) {
            throw new IllegalStateException("PostOffice list is null");
        }

        listener.onPostOfficesLoaded(postOffices);
    }

}
