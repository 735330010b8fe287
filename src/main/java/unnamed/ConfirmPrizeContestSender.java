/*
 * Adds no behaviour; the url goes unchanged to ConfirmPrizeContestApi's constructor.
 */
package unnamed;

public class ConfirmPrizeContestSender extends ConfirmPrizeContestApi {

    public ConfirmPrizeContestSender(String url) {
        super(url);
    }
}
