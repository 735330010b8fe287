/*
 * Adds nothing to SetUserPreferencesApi; the URL goes straight to its constructor.
 */
package unnamed;

public class SetUserPreferencesSender extends SetUserPreferencesApi {

    public SetUserPreferencesSender(String url) {
        super(url);
    }
}
