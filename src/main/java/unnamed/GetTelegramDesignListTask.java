/*
 * Fetches the telegram design list off the main thread from a uuid, device info and post office
 * id. fetchDesigns fills the request and executes it, doInBackground sends it through MboxComm to
 * a fixed address, and onPostExecute on the main thread passes the response to the callback.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListRequest;
import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListResponse;

public class GetTelegramDesignListTask extends
    AsyncTask<GetTelegramDesignListRequest, Void, GetTelegramDesignListResponse> {

  public DesignListCallback callback;

  public interface DesignListCallback {

    void onDesignListLoaded(GetTelegramDesignListResponse response);

    void onDesignListFailed(GetTelegramDesignListResponse response);
  }

  public GetTelegramDesignListTask(DesignListCallback callback) {
    this.callback = callback;
  }

  /**
   * An AsyncTask runs only once, so each fetch needs a new task instance.
   */
  public void fetchDesigns(String uuid, DeviceInfo deviceInfo, Integer postOfficeId) {
    GetTelegramDesignListRequest request = new GetTelegramDesignListRequest(uuid);
    request.setDeviceInfo(deviceInfo);
    // Both values are set without checks, so a null device info or post office id goes into the
    // request as given.
    request.setPostOfficeId(postOfficeId);
    this.execute(request);
  }

  @Override
  public GetTelegramDesignListResponse doInBackground(GetTelegramDesignListRequest... requests) {
    if (requests[0] == null) {
      throw new IllegalStateException("error GetTelegramDesignListRequest is null");
    }
    return MboxComm.getTelegramDesignList(requests[0], "https://api.example");
  }

  @Override
  public void onPostExecute(GetTelegramDesignListResponse response) {
    // A null response or header throws here rather than reaching either callback; the header's
    // success flag chooses between them.
    if (response == null || response.getHeader() == null) {
      throw new IllegalStateException("GetTelegramDesignListResponse is null or incomplete");
    }
    if (response.getHeader().getSuccess()) {
      callback.onDesignListLoaded(response);
    } else {
      callback.onDesignListFailed(response);
    }
  }
}
