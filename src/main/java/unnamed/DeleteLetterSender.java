/*
 * Adds no behaviour; the url goes unchanged to DeleteLetterApi's constructor.
 */
package unnamed;

public class DeleteLetterSender extends DeleteLetterApi {

    public DeleteLetterSender(String url) {
        super(url);
    }
}
