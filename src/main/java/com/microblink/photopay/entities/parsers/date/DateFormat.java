package com.microblink.photopay.entities.parsers.date;

/**
 * Supported date formats. The ordinal of each value is exchanged with native code.
 */
public enum DateFormat {

    // Format is day / month / year, for example "04.11.1986"
    DATE_FORMAT_DDMMYYYY,

    // Format is day / month / year and the year is in two-digit format, for example "04.11.86".
    DATE_FORMAT_DDMMYY,

    // Format is month / day / year, for example "11.04.1986"
    DATE_FORMAT_MMDDYYYY,

    // Format is month / day / year and the year is in two-digit format, for example "11.04.86".
    DATE_FORMAT_MMDDYY,

    // Format is year / month / day, for example "1986.11.04"
    DATE_FORMAT_YYYYMMDD,

    // Format is year / month / day and the year is in two-digit format, for example "86.11.04".
    DATE_FORMAT_YYMMDD,

    // Format is day month year, for example "04 Nov 1986"
    DATE_FORMAT_DDMONTHYYYY,

    // Format is day month year and the year is in two-digit format, for example "04 Nov 86".
    DATE_FORMAT_DDMONTHYY,

    // Format is month day year, for example "Nov 04 1986"
    DATE_FORMAT_MONTHDDYYYY,

    // Format is month day year and the year is in two-digit format, for example "Nov 04 86".
    DATE_FORMAT_MONTHDDYY,

    // Format is year month day, for example "1986 Nov 04"
    DATE_FORMAT_YYYYMONTHDD,

    // Format is year month day and the year is in two-digit format, for example "86 Nov 04".
    DATE_FORMAT_YYMONTHDD,

    // Format is month / year, for example "02/2011"
    DATE_FORMAT_MMYYYY,

    // Format is month / year and the year is in two-digit format, for example "02/11".
    DATE_FORMAT_MMYY,

    // Only the year as a four-digit number, for example "1992"
    DATE_FORMAT_YYYY,

    // Only the year as a two-digit number, for example "92"
    DATE_FORMAT_YY;

}
