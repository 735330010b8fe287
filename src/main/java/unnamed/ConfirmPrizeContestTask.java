/*
 * SENDS ONE PRIZE CONFIRMATION OFF THE MAIN THREAD AND ROUTES THE REPLY TO A CALLBACK.
 * CONFIRMPRIZE BUILDS THE REQUEST FROM THE CONTEST AND PRIZE IDS AND STARTS THE TASK,
 * DOINBACKGROUND MAKES THE MBOXCOMM CALL, AND ONPOSTEXECUTE CHOOSES ONSUCCESS OR ONFAILURE FROM
 * THE SUCCESS FLAG IN THE RESPONSE HEADER.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestRequest;
import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestResponse;

public class ConfirmPrizeContestTask extends AsyncTask<ConfirmPrizeContestRequest, Void,
    ConfirmPrizeContestResponse> {

  public ConfirmPrizeCallback callback;

  public ConfirmPrizeContestTask(ConfirmPrizeCallback callback) {
    this.callback = callback;
  }

  public void confirmPrize(String contestId, Integer prizeId) {
      // AN ASYNCTASK CAN BE EXECUTED ONLY ONCE, SO A SECOND CONFIRMPRIZE ON THE SAME TASK THROWS;
      // CREATE A NEW TASK FOR EACH CONFIRMATION.
      this.execute(new ConfirmPrizeContestRequest(contestId, prizeId));
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  public ConfirmPrizeContestResponse doInBackground(
      ConfirmPrizeContestRequest... requests) {
    if (requests[0] == null) throw new IllegalStateException("error ConfirmPrizeContestRequest" +
                                                             " is null");
    // ONLY THE FIRST REQUEST IS SENT; ANY FURTHER ONES PASSED TO EXECUTE ARE IGNORED.
    return MboxComm.confirmPrizeContest(requests[0], "https://api.example");
  }

  @Override
  public void onPostExecute(ConfirmPrizeContestResponse confirmPrizeContestResponse) {
    // A NULL RESPONSE OR MISSING HEADER THROWS ON THE MAIN THREAD, AND NEITHER CALLBACK METHOD
    // RUNS.
    if (confirmPrizeContestResponse == null || confirmPrizeContestResponse.getHeader() == null)
      throw new IllegalStateException(
          "ConfirmPrizeContestResponse is null or incomplete");
    if (confirmPrizeContestResponse.getHeader().getSuccess()) {
      callback.onSuccess(confirmPrizeContestResponse);
    } else {
      callback.onFailure(confirmPrizeContestResponse);
    }
  }

  public interface ConfirmPrizeCallback {

    void onSuccess(ConfirmPrizeContestResponse response);

    void onFailure(ConfirmPrizeContestResponse response);
  }
}
