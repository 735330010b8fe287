/*
 * Adds no behaviour; the url goes unchanged to CheckCartOrderApi's constructor.
 */
package unnamed;

public class CheckCartOrderSender extends CheckCartOrderApi {

    public CheckCartOrderSender(String url) {
        super(url);
    }
}
