/*
 * Turns a payment order status code into its localized label for display. Each of the thirteen
 * listed codes maps to its own string resource, read from the given context. Any other code gives
 * an empty string.
 */
package unnamed;

import android.content.Context;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCode;

public class PaymentOrderStatusFormatter {

    /**
     * Resources are read on every call and nothing is cached, so the label follows the context
     * passed in. For example, a context with another locale returns that locale's text.
     */
    public static String getStatusText(PaymentOrderStatusCode statusCode, Context context) {
        String statusMessage;

        // Switching on a null statusCode throws NullPointerException before any case is tried, so
        // callers must pass a code.
        switch (statusCode) {
            case NOT_PAID:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_not_paid);
                break;
            case SENT_TO_INTERNET_BANKING:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_not_sent_to_internet_banking);
                break;
            case PAID_WITH_CARD:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_paid_with_card);
                break;
            case PAID:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_paid);
                break;
            case IN_PROCESS:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_in_process);
                break;
            case WITHDRAWN_IN_IPG:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_withdrawn_in_ipg);
                break;
            case AUTHORIZED:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_authorized);
                break;
            case BANK_SUBMITTED:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_bank_submitted);
                break;
            case PAID_IN_INTERNET_BANKING:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_paid_in_internet_bangking);
                break;
            case REJECTED:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_rejected);
                break;
            case BANK_REJECTED:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_bank_rejected);
                break;
            case DELETED:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_deleted);
                break;
            case DELETED_PERMANENTLY:
                statusMessage = context.getResources().getString(R.string.activity_payment_order_list_status_code_deleted_permanently);
                break;
            default:
                // An enum constant without a case here falls through to this branch and shows as
                // blank text.
                statusMessage = "";
        }

        return statusMessage;
    }
}
