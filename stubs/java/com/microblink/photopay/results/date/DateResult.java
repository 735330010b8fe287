/*
 * Stand-in for the scanning library's date result (the library is not served by any package
 * registry). Only the type: the native getters that return it are all the tree holds.
 */
package com.microblink.photopay.results.date;

public class DateResult {
}
