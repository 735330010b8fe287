/*
 * Adds a one-line debug text of the contest's id, title and content to the plain field holder it
 * extends.
 */
package hr.ixbedor.mbox.model.contest;

public class PrizeContest extends PrizeContestBase{

	@Override
	public String toString() {
		return PrizeContest.class.getSimpleName() + " "
				+ "[contestId=" + getContestId() 
				+ ", contestTitle=" + getContestTitle() 
				+ ", contestContent=" + getContestContent() + "]";
	}

}
