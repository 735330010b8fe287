/*
 * FETCHES A TELEGRAM'S GIFT LIST OFF THE MAIN THREAD AND PASSES IT TO A CALLBACK. FETCHGIFTS
 * BUILDS THE REQUEST FROM THE TELEGRAM CODE, DEVICE INFO AND POST OFFICE ID AND STARTS THE TASK,
 * AND DOINBACKGROUND CALLS MBOXCOMM. ON A SUCCESSFUL HEADER, ONPOSTEXECUTE PREFIXES EACH GIFT'S
 * IMAGE PATH WITH THE API HOST BEFORE CALLING ONSUCCESS; OTHERWISE IT CALLS ONERROR.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.telegram.TelegramGift;
import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListRequest;
import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListResponse;

public class GetTelegramGiftListTask extends
    AsyncTask<GetTelegramGiftListRequest, Void, GetTelegramGiftListResponse> {

  public GiftListCallback callback;

  public interface GiftListCallback {

    void onSuccess(GetTelegramGiftListResponse response);

    void onError(GetTelegramGiftListResponse response);
  }

  public GetTelegramGiftListTask(GiftListCallback callback) {
    this.callback = callback;
  }

  public void fetchGifts(String userTelegramCode, DeviceInfo deviceInfo, Integer postOfficeId) {
    GetTelegramGiftListRequest request = new GetTelegramGiftListRequest(userTelegramCode);
    request.setDeviceInfo(deviceInfo);
    request.setPostOfficeId(postOfficeId);
    // AN ASYNCTASK RUNS ONLY ONCE, SO EACH FETCH NEEDS A NEW TASK INSTANCE.
    this.execute(request);
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  public GetTelegramGiftListResponse doInBackground(GetTelegramGiftListRequest... requests) {
    // ONLY THE FIRST REQUEST IS USED; A NULL ONE THROWS ON THE WORKER THREAD.
    if (requests[0] == null) {
      throw new IllegalStateException("error GetTelegramDesignListRequest is null");
    }

    return MboxComm.getTelegramGiftList(requests[0], "https://api.example");
  }

  @Override
  public void onPostExecute(GetTelegramGiftListResponse response) {
    // A NULL RESPONSE OR MISSING HEADER THROWS ON THE MAIN THREAD; NEITHER CALLBACK METHOD RUNS.
    if (response == null || response.getHeader() == null) {
      throw new IllegalStateException("GetTelegramGiftListResponse is null or incomplete");
    }

    if (response.getHeader().getSuccess()) {
      // MAKE RELATIVE IMAGE PATHS ABSOLUTE
      for (TelegramGift gift : response.getGiftListList()) {
        // A NULL IMAGE PATH STAYS NULL. EVERY OTHER PATH GETS THE HOST PREFIX, CHANGING THE
        // RESPONSE IN PLACE BEFORE THE CALLBACK SEES IT.
        if (gift.getImageUrl() != null) {
          gift.setImageUrl(HttpUrl.host("https://api.example") + gift.getImageUrl());
        }
      }
      callback.onSuccess(response);
    } else {
      callback.onError(response);
    }
  }
}
