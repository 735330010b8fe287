package com.microblink.photopay.entities.parsers.config.fieldbyfield;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.parsers.Parser;

/**
 * Describes one step of a Field-by-Field set. It is Parcelable, so writeToParcel and the parcel
 * constructor must agree field by field.
 */
public class FieldByFieldElement implements Parcelable {

    /**
     * parcelable creator
     */
    public static final Creator<FieldByFieldElement> CREATOR = new Creator<FieldByFieldElement>() {
        @Override
        public FieldByFieldElement createFromParcel(Parcel in) {
            return new FieldByFieldElement(in);
        }

        @Override
        public FieldByFieldElement[] newArray(int size) {
            return new FieldByFieldElement[size];
        }
    };

    /**
     * this flag indicates if this FieldByFieldElement is optional within Field-by-Field set
     */
    public boolean optional;


    /**
     * parser of this FieldByFieldElement
     */
    public Parser<?> parser;

    /**
     * title of this FieldByFieldElement
     */
    public String title;

    /**
     * title resource id of this FieldByFieldElement, used when no title string is set
     */
    public int titleResource;

    /**
     * text of this FieldByFieldElement
     */
    public String text;

    /**
     * text resource id of this FieldByFieldElement, used when no text string is set
     */
    public int textResource;

    /**
     * These defaults apply until changed. The fields are public, so direct assignment skips the
     * (0.0, 1.0] check the setters enforce.
     */
    public float scanRegionRelativeWidth = 0.9f;
    public float scanRegionRelativeHeight = 0.8f;
    /**
     * Null means the shown region follows the scan region; see getShownScanRegionRelativeWidth and
     * getShownScanRegionRelativeHeight.
     */
    public Float shownScanRegionRelativeWidth = null;
    public Float shownScanRegionRelativeHeight = null;

    /**
     * Reads nullable string from parcel
     * @param in parcel to read string from
     * @return read string or null
     */
    private String readNullableString(Parcel in) {
        // A presence byte of 1 means a string follows. Any other byte yields null and reads
        // nothing more.
        return in.readByte() == 1 ? in.readString() : null;
    }


    /**
     * Reads nullable float from parcel
     * @param in parcel to read float from
     * @return read float or null
     */
    private Float readNullableFloat(Parcel in) {
        // Any nonzero presence byte means a float follows. writeToParcel only ever writes 0 or 1.
        return in.readByte() == 0 ? null : in.readFloat();
    }

    /**
     * Constructs a FieldByFieldElement object with the given title, text
     * and parser.
     *
     * @param titleResource resource id of title of  this FieldByFieldElement
     * @param textResource resource id of text of this FieldByFieldElement
     * @param parser Parser Of this FieldByFieldElement
     */
    public FieldByFieldElement(int titleResource, int textResource, Parser<?> parser) {
        // Title and text stay null until getTitle or getText loads them, so toString returns null
        // before then.
        this.titleResource = titleResource;
        this.textResource = textResource;
        this.parser = parser;
    }

    /**
     * Constructs a FieldByFieldElement object with the given title, text
     * and parser.
     *
     * @param title title of this FieldByFieldElement
     * @param text text of this FieldByFieldElement
     * @param parser Parser of this FieldByFieldElement
     */
    public FieldByFieldElement(String title, String text, Parser<?> parser) {
        // The resource ids stay 0 here, so getTitle and getText fall back to resource 0 if title
        // or text is null.
        this.title = title;
        this.text = text;
        this.parser = parser;
    }

    /**
     * Private constructor used by CREATOR for recreating FieldByFieldElement from parcel.
     *
     * @param in {@link Parcel} object for reading objects from
     */
    private FieldByFieldElement(Parcel in) {
        // The read order must match writeToParcel exactly. Reordering either side shifts every
        // later value.
        titleResource = in.readInt();
        textResource = in.readInt();
        parser = in.readParcelable(Parser.class.getClassLoader());
        this.title = readNullableString(in);
        this.text = readNullableString(in);
        this.optional = in.readByte() == 1;
        this.scanRegionRelativeWidth = in.readFloat();
        this.scanRegionRelativeHeight = in.readFloat();
        // Height is read before width, matching the write order in writeToParcel.
        this.shownScanRegionRelativeHeight = readNullableFloat(in);
        this.shownScanRegionRelativeWidth = readNullableFloat(in);
    }

    /**
     * Returns parser used in this FieldByFieldElement
     *
     * @return {@link Parser}
     */
    public Parser<?> getParser() {
        return parser;
    }

    /**
     * Returns scan region relative height of this FieldByFieldElement
     *
     * @return float value of relative height
     */
    public float getScanRegionRelativeHeight() {
        return scanRegionRelativeHeight;
    }

    /**
     * Returns scan region relative width of this FieldByFieldElement
     *
     * @return float value of relative width
     */
    public float getScanRegionRelativeWidth() {
        return scanRegionRelativeWidth;
    }

    /**
     * Returns shown scan region relative height of this FieldByFieldElement
     *
     * @return float value of relative height
     */
    public float getShownScanRegionRelativeHeight() {
        // For example, with the defaults and nothing shown set, this returns 0.8. After
        // setShownScanRegionRelativeHeight(0.5f) it returns 0.5.
        if (shownScanRegionRelativeHeight == null) {
            return scanRegionRelativeHeight;
        } else {
            return shownScanRegionRelativeHeight;
        }
    }

    /**
     * Returns shown scan region relative width of this FieldByFieldElement
     *
     * @return float value of relative width
     */
    public float getShownScanRegionRelativeWidth() {
        if (shownScanRegionRelativeWidth == null) {
            return scanRegionRelativeWidth;
        } else {
            return shownScanRegionRelativeWidth;
        }
    }

    /**
     * Gets text of this FieldByFieldElement, loading it from the text resource
     * if no text string is set.
     *
     * @return text of this FieldByFieldElement
     */
    public String getText(Context context) {
        // The loaded string is cached in text. A later setTextResource has no effect until
        // setText(null), and the cached string is what gets parcelled.
        if (text == null) {
            text = context.getString(textResource);
        }
        return text;
    }

    /**
     * Gets text resource of this FieldByFieldElement.
     *
     * @return text resource of this FieldByFieldElement
     */
    public int getTextResource() {
        return textResource;
    }

    /**
     * Gets String title of this FieldbyFieldElement, loading it from the title resource
     * if no title string is set.
     *
     * @return title title of this FieldByFieldElement
     */
    public String getTitle(Context context) {
        // Like getText, this caches the loaded title. That title is also what toString returns and
        // what is parcelled.
        if (title == null) {
            title = context.getString(titleResource);
        }
        return title;
    }

    /**
     * Gets resource id of title of this FieldbyFieldElement
     *
     * @return resource id of title of this FieldbyFieldElement
     */
    public int getTitleResource() {
        return titleResource;
    }

    /**
     * Lets the parser of this FieldByFieldElement consume the result of the parser
     * of the given {@code fieldByFieldElement}.
     *
     * @param fieldByFieldElement source FieldByFieldElement to copy result from
     */
    public void copyParserResultFrom(FieldByFieldElement fieldByFieldElement) {
        // This element's parser must be non-null. The source element's parser is passed as it is.
        parser.consumeResultFrom(fieldByFieldElement.parser);
    }

    /**
     * Indicates if this FieldByFielElement is optional within Field-by-Field set
     *
     * @return {@code true} if this FieldByFielElement optional within Field-by-Field set, {@code false} if not
     */
    public boolean isOptional() {
        return optional;
    }

    /**
     * Sets optional flag of this FieldByFielElement
     *
     * @param optional value of this flag to set to this FieldByFielElement
     */
    public void setOptional (boolean optional) {
        this.optional = optional;
    }

    /**
     * Sets parser of this FieldByFieldElement
     *
     * @param parser parser to set to this FieldByFieldElement
     */
    public void setParser(Parser<?> parser) {
        this.parser = parser;
    }

    /**
     * Sets scan region relative height of this FieldByFieldElement, value
     * must be inside interval (0.0, 1.0]
     *
     * @param relativeHeight value to set to this FieldByFieldElement
     */
    public void setScanRegionRelativeHeight(float relativeHeight) {
        // 1.0 is accepted, while 0.0 and negative values throw. For example, 0.75 sets the scan
        // region to three quarters of the height.
        if (relativeHeight <= 0 || relativeHeight > 1) {
            throw new IllegalArgumentException("Relative height must be " +
                    "from interval " + "<" + 0.0 + ", " + 1.0 + "], argument value is: " +
                    relativeHeight + "!");
        } else {
            this.scanRegionRelativeHeight = relativeHeight;
        }
    }

    /**
     * Sets scan region relative width of this FieldByFieldElement, value
     * must be inside interval (0.0, 1.0]
     *
     * @param relativeWidth value to set to this FieldByFieldElement
     */
    public void setScanRegionRelativeWidth(float relativeWidth) {
        if (relativeWidth <= 0 || relativeWidth > 1) {
            throw new IllegalArgumentException("Relative width must be " +
                    "from interval " + "<" + 0.0 + ", " + 1.0 + "], argument value is: " +
                    relativeWidth + "!");
        } else {
            this.scanRegionRelativeWidth = relativeWidth;
        }
    }

    /**
     * Sets shown scan region relative height of this FieldByFieldElement, value
     * must be inside interval (0.0, 1.0]
     *
     * @param relativeHeight value to set to this FieldByFieldElement
     */
    public void setShownScanRegionRelativeHeight(float relativeHeight) {
        if (relativeHeight <= 0 || relativeHeight > 1) {
            throw new IllegalArgumentException("Relative height must be " +
                    "from interval " + "<" + 0.0 + ", " + 1.0 + "], argument value is: " +
                    relativeHeight + "!");
        } else {
            // No setter takes null, so once set, the shown height cannot be cleared back to
            // following the scan region.
            this.shownScanRegionRelativeHeight = relativeHeight;
        }
    }

    /**
     * Sets shown scan region relative width of this FieldByFieldElement, value
     * must be inside interval (0.0, 1.0]
     *
     * @param relativeWidth value to set to this FieldByFieldElement
     */
    public void setShownScanRegionRelativeWidth(float relativeWidth) {
        if (relativeWidth <= 0 || relativeWidth > 1) {
            throw new IllegalArgumentException("Relative width must be " +
                    "from interval " + "<" + 0.0 + ", " + 1.0 + "], argument value is: " +
                    relativeWidth + "!");
        } else {
            this.shownScanRegionRelativeWidth = relativeWidth;
        }
    }

    /**
     * Sets the text of this FieldByFieldElement.
     *
     * @param text text of this FieldByFieldElement
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the text resource of this FieldByFieldElement.
     *
     * @param textResource text resource of this FieldByFieldElement
     */
    public void setTextResource(int textResource) {
        this.textResource = textResource;
    }

    /**
     * Sets title of this FieldbyFieldElement
     *
     * @param title title of this FieldbyFieldElement
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets title resource of this FieldbyFieldElement
     *
     * @param titleResource title resource of this FieldbyFieldElement
     */
    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(titleResource);
        out.writeInt(textResource);
        out.writeParcelable(parser, flags);
        // A presence byte precedes each nullable value: 0 for null, or 1 followed by the value.
        if (title == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeString(title);
        }
        if (text == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeString(text);
        }
        // Optional is written as a single byte, 1 or 0, and read back as true only for 1.
        out.writeByte((byte) (this.optional ? 1 : 0));
        out.writeFloat(this.scanRegionRelativeWidth);
        out.writeFloat(this.scanRegionRelativeHeight);
        // The shown height is written before the shown width. The parcel constructor reads them in
        // this same order.
        if (shownScanRegionRelativeHeight == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeFloat(this.shownScanRegionRelativeHeight);
        }
        if (shownScanRegionRelativeWidth == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeFloat(this.shownScanRegionRelativeWidth);
        }
    }

    /**
     * Returns string representation of this FieldByFieldElement,
     * this string is same as title of this FieldByFieldElement.
     *
     * @return string representation of this FieldByFieldElement
     */
    @Override
    public String toString() {
        // This is null while no title string is set and getTitle has not yet loaded one.
        return title;
    }
}
