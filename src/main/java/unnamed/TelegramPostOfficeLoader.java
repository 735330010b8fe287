package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListRequest;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListResponse;

/**
 * Requests the post office list from the server off the main thread and reports the response to
 * the listener by the header's success flag; the caller keeps the PostOfficeCache. An AsyncTask
 * runs only once, so each request needs a new loader.
 */
public class TelegramPostOfficeLoader extends AsyncTask<GetPostOfficeListRequest, Void, GetPostOfficeListResponse> {

    public interface TelegramPostOfficeLoaderListener {
        void onOfficeListReceived(GetPostOfficeListResponse response);
        void handleListResponse(GetPostOfficeListResponse response);
    }

    public TelegramPostOfficeLoaderListener listener;

    public TelegramPostOfficeLoader(TelegramPostOfficeLoaderListener listener) {
        this.listener = listener;
    }

    public void requestPostOffices(String uuid, DeviceInfo deviceInfo) {
        GetPostOfficeListRequest request = new GetPostOfficeListRequest(uuid);
        request.setDeviceInfo(deviceInfo);
        execute(request);
    }

    @Override
    public GetPostOfficeListResponse doInBackground(GetPostOfficeListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetPostOfficeListRequest is null");
        }
        return MboxComm.getPostOfficeList(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(GetPostOfficeListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetPostOfficeListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onOfficeListReceived(response);
        } else {
            listener.handleListResponse(response);
        }
    }
}
