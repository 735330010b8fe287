/*
 * Plain data holder for one country read from JSON, mapping the keys NAME and ISO_CODE onto public
 * fields, with getters, setters and a toString that yields the display name.
 */
package hr.ixbedor.hpmbox.model.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Country {

    public static final String CROATIA_ISO_CODE = "HR";

    /**
     * The SerializedName values, not the field names, must match the JSON keys; the field names
     * can change freely.
     */
    @SerializedName("NAME")
    @Expose
    public String countryName;

    @SerializedName("ISO_CODE")
    @Expose
    public String isoCode;

    public String getCountryName() {
        return countryName;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    @Override
    public String toString() {
        // Returns null when the entry had no NAME key.
        return getCountryName();
    }
}
