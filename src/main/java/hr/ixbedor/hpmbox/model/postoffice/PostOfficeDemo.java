/*
 * Data holder for a post office entry that carries a street address instead of a place name,
 * filled by Gson from JSON keys equal to the field names. It offers the same code-plus-name label
 * as PostOffice.
 */
package hr.ixbedor.hpmbox.model.postoffice;

import com.google.gson.annotations.Expose;

@SuppressWarnings("unused")
public class PostOfficeDemo {

    @Expose
    public Integer officeCode;

    @Expose
    public String officeName;
    @Expose
    public String officeAddress;

    public String getOfficeAddress() {
        return officeAddress;
    }

    public Integer getOfficeCode() {
        return officeCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    /**
     * For example, code 21000 with name Riva gives "21000 Riva". A null code or null name gives ""
     * so the label never shows the word null.
     */
    public String getZipWihtOfficeName() {
        return (
                this.getOfficeName() != null && this.getOfficeCode() != null
        ) ?
                this.getOfficeCode() + " " + this.getOfficeName()
                : "";
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public void setOfficeCode(Integer officeCode) {
        this.officeCode = officeCode;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
}
