package unnamed;

public class LanguageDefaults {
    /**
     * Language code used while the user has not chosen one.
     */
    public static final String DEFAULT_LANGUAGE = UserLanguage.HR.getValue();
}
