/*
 * Builds delimited strings: plain values joined by semicolons, and document or invoice identifiers
 * written as id:typeCode pairs joined the same way. It also checks whether a string is all ASCII
 * and maps null to an empty string.
 */
package hr.ixbedor.mbox.utils;

import hr.ixbedor.mbox.model.document.AttachedDocument;
import hr.ixbedor.mbox.model.invoice.InvoiceBrief;

import java.util.List;

public class StringUtility {

    public static final String DELIMITER_MAIN = ";";
    public static final String DELIMITER_INER = ":";

    public static String getDelimitedListValues(List<String> values) {
        String list = "";
        for (String v : values) {
            // An empty result so far counts as no item added, so an empty first value lets the
            // next one start without a delimiter: ["", "a"] gives "a". An empty input list gives
            // "".
            if (list.length() == 0) {
                list = v;
            } else {
                list += DELIMITER_MAIN + v;
            }
        }
        return list;
    }

    public static String getDocumentIdentifierList(List<AttachedDocument> documents) {
        String list = "";
        for (AttachedDocument d : documents) {
            if (list.length() == 0) {
                // Example: ids 5 and 7 with type codes A and B give "5:A;7:B".
                list = d.getDocumentId() + DELIMITER_INER + d.getDocumentTypeCode();
            } else {
                list += DELIMITER_MAIN + d.getDocumentId() + DELIMITER_INER + d.getDocumentTypeCode();
            }
        }
        return list;
    }

    public static String getInvoiceIdentifierList(List<InvoiceBrief> invoices) {
        String list = "";
        for (InvoiceBrief i : invoices) {
            if (list.length() == 0) {
                list = i.getDocumentId() + DELIMITER_INER + i.getDocumentTypeCode();
            } else {
                list += DELIMITER_MAIN + i.getDocumentId() + DELIMITER_INER + i.getDocumentTypeCode();
            }
        }
        return list;
    }

    public static boolean isASCII(String value) {
        boolean result = true;
        for (int i = 0; i < value.length(); i++)
            if (value.charAt(i) > 127) {
                result = false;
                break;
            }
        return result;
    }

    public static String getDocumentIdentifierList(AttachedDocument document) {
        String list = document.getDocumentId() + DELIMITER_INER + document.getDocumentTypeCode();
        return list;
    }

    public static String getInvoiceIdentifierList(InvoiceBrief invoice) {
        String list = invoice.getDocumentId() + DELIMITER_INER + invoice.getDocumentTypeCode();
        return list;
    }

    public static String checkNull(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }
}
