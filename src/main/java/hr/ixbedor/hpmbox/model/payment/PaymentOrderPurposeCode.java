package hr.ixbedor.hpmbox.model.payment;

/**
 * One entry of the purpose code list in raw/payment_order_purpose_codes, read by
 * {@link PaymentOrderPurposeCodeService}: {"code": "...", "description": "..."}.
 */
public class PaymentOrderPurposeCode {

    public String code;
    public String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // The closed spinner shows this text, the same as the dropdown rows.
        return getDescription();
    }
}
