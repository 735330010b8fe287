package hr.ixbedor.mbox.model.postoffices;

/**
 * Post office presentation object
 */
public class PostOffice extends PostOfficeBase {

	public PostOffice() {
	}

	/**
	 * @return Used for display
	 */
	public String getZipCodeWithName() {
		// Code "10000" and name "Zagreb" give "10000 Zagreb". A null code drops the space, and a
		// null name leaves "10000 ".
		return (getOfficeCode() == null ? "" : getOfficeCode() + " ") + (getOfficeName() != null ? getOfficeName() : "");
	}

	/**
	 * @return Used for display
	 */
	@Override
	public String toString() {
		return getZipCodeWithName();
	}

	/**
	 * Creates a post office object containing only id
	 *
	 * @param officeId
	 */
	public PostOffice(final Integer officeId) {
		setOfficeId(officeId);
	}

}
