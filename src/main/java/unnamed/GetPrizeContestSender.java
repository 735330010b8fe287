/*
 * Only passes the URL to the parent constructor; adds nothing.
 */
package unnamed;

public class GetPrizeContestSender extends GetPrizeContestService {

    public GetPrizeContestSender(String url) {
        super(url);
    }
}
