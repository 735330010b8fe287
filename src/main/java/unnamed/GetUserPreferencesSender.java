/*
 * Passes its URL to GetUserPreferencesApi and adds nothing else.
 */
package unnamed;

public class GetUserPreferencesSender extends GetUserPreferencesApi {

    public GetUserPreferencesSender(String url) {
        super(url);
    }
}
