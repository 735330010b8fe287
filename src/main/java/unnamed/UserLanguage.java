package unnamed;

/**
 * The languages the app offers. The value is the locale language code stored in the preferences.
 */
public enum UserLanguage {
    HR("hr"),
    EN("en");

    private final String value;

    UserLanguage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unknown or null code gives HR, the default language.
     */
    public static UserLanguage getLang(String value) {
        for (UserLanguage language : values()) {
            if (language.value.equals(value)) {
                return language;
            }
        }
        return HR;
    }
}
