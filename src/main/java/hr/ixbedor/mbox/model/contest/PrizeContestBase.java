/*
 * Holds a prize contest's id, title and body text as public fields with matching getters and
 * setters. Nothing is checked or converted on the way in or out.
 */
package hr.ixbedor.mbox.model.contest;

import unnamed.EntityModel;

public abstract class PrizeContestBase extends EntityModel {

	/**
	 * Boxed, so it stays null until set. toString then prints it as "null".
	 */
	public Integer contestId;
	public String contestTitle;
	public String contestContent;

	public String getContestContent() {
		return contestContent;
	}
	public Integer getContestId() {
		return contestId;
	}
	public String getContestTitle() {
		return contestTitle;
	}
	public void setContestContent(String contestContent) {
		this.contestContent = contestContent;
	}
	public void setContestId(Integer contestId) {
		this.contestId = contestId;
	}
	public void setContestTitle(String contestTitle) {
		this.contestTitle = contestTitle;
	}

}
