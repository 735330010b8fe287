/*
 * Data holder for one post office read from JSON, whose keys must equal the field names since none
 * carries SerializedName. It also builds a code-plus-name label. The Gson instances built by the
 * services here are plain, so Expose changes nothing for them.
 */
package hr.ixbedor.hpmbox.model.postoffice;

import com.google.gson.annotations.Expose;

@SuppressWarnings("unused")
public class PostOffice {

    @Expose
    public Integer officeCode;

    @Expose
    public String officeName;

    @Expose
    public String placeName;

    public Integer getOfficeCode() {
        return officeCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * Joins code and name with one space, for example code 10000 and name Centar give "10000
     * Centar". If either is null the result is an empty string rather than text containing "null".
     * placeName is not used.
     */
    public String getZipWihtOfficeName() {
        return (
                this.getOfficeName() != null && this.getOfficeCode() != null
        ) ?
                this.getOfficeCode() + " " + this.getOfficeName()
                : "";
    }

    public void setOfficeCode(Integer officeCode) {
        this.officeCode = officeCode;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
