/*
 * Abstract entity model for a post office, holding a code, a numeric id and a name as public
 * fields with plain getters and setters; subclasses build display text from them.
 */
package hr.ixbedor.mbox.model.postoffices;

import unnamed.EntityModel;

public abstract class PostOfficeBase extends EntityModel {

	public String getOfficeCode() {
		return officeCode;
	}

	public Integer getOfficeId() {
		return officeId;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public void setOfficeId(Integer officeId) {
		this.officeId = officeId;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	/**
	 * Public as well as exposed through accessors, so direct writes skip the setters.
	 */
	public String officeCode;
	public Integer officeId;
	public String officeName;

}
