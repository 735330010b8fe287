package com.microblink.photopay.entities.parsers.date;

/**
 * A class that describes template for date parsing.
 */
public class DateParserTemplate {

	public DateParserTemplate() {
	}
	
    /**
     * Returns the date formats currently set in native code.
     **/
    public DateFormat[] getDateFormats() {
    	int[] iFormats = dateFormatsNativeGet(0);
    	DateFormat[] formats = new DateFormat[iFormats.length];
        for (int i = 0; i < iFormats.length; i++) {
            // Each native value indexes values(), so 3 yields DATE_FORMAT_MMDDYY; a value outside
            // 0 to 15 throws ArrayIndexOutOfBoundsException.
            formats[i] = DateFormat.values()[iFormats[i]];
        }
        return formats;
    }
    /**
     * Sets the supported date formats. A null array is passed on as an empty list.
     **/
    public void setDateFormats(DateFormat[] dateFormats) {
    	int[] iFormats;
    	if (dateFormats == null) {
    		// An empty array means the loop below never touches the null argument.
    		iFormats = new int[0];
    	} else {
    		iFormats = new int[dateFormats.length];
        }
    	for (int i = 0 ; i < iFormats.length; i++) {
    		// Ordinals must match native numbering, so reordering DateFormat changes what is sent;
    		// a null element throws NullPointerException.
    		iFormats[i] = dateFormats[i].ordinal();
    	}
        dateFormatsNativeSet(0, iFormats);
    }

    /**
     * This class describes the result of date parsing
     */
    public class Result {


		/**
		 * Not supported; always throws a NullPointerException.
		 */
		@Override
		public String toString() {
			throw null;
		}


	}
    
/******************************************************************
 * IMPLEMENTATION
 ******************************************************************/
    
    public static native int[] dateFormatsNativeGet(long nativeContext);
    public static native void dateFormatsNativeSet(long nativeContext, int[] jSeparators);
    
    
}
