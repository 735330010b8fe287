/*
 * Fetches one prize contest off the main thread. loadPrizeContest builds a request from the uuid
 * and contest id and executes it, doInBackground sends it through MboxComm to a fixed address, and
 * onPostExecute, back on the main thread, calls one of the two callback methods.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.contest.GetPrizeContestRequest;
import hr.ixbedor.mbox.service.contest.GetPrizeContestResponse;

public class GetPrizeContestTask extends AsyncTask<GetPrizeContestRequest, Void,
    GetPrizeContestResponse> {

  public GetPrizeContestCallback callback;

  public GetPrizeContestTask(GetPrizeContestCallback callback) {
    this.callback = callback;
  }

  public void loadPrizeContest(String uuid, Integer contestId) {
    // An AsyncTask runs only once, so each load needs a new task.
    this.execute(new GetPrizeContestRequest(uuid, contestId));
  }

  @Override
  public GetPrizeContestResponse doInBackground(GetPrizeContestRequest... requests) {
    // Only the first request is read; any others are ignored.
    if (requests[0] == null) throw new IllegalStateException("error GetPrizeContestRequest is null");
    return MboxComm.getPrizeContest(requests[0], "https://api.example");
  }

  @Override
  public void onPostExecute(GetPrizeContestResponse response) {
    // A missing response or header throws on the main thread instead of reaching the callback;
    // otherwise the header's success flag picks the method.
    if (response == null || response.getHeader() == null)
      throw new IllegalStateException("GetPrizeContestResponse is null or incomplete");
    if (response.getHeader().getSuccess()) {
      callback.onPrizeContestLoaded(response);
    } else {
      callback.onPrizeContestLoadFailed(response);
    }
  }

  public interface GetPrizeContestCallback {

    void onPrizeContestLoaded(GetPrizeContestResponse response);

    void onPrizeContestLoadFailed(GetPrizeContestResponse response);
  }
}
