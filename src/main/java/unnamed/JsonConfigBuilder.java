/*
 * Collects JSON settings and, in create, assembles them into an ed together with an ordered
 * factory list. That list holds the hierarchy factories first, then the plain factories, then date
 * adapters when a pattern or both styles are set.
 */
package unnamed;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsonConfigBuilder {
    public Excluder excluder = Excluder.DEFAULT;
    public td longSerializationPolicy = td.DEFAULT;
    public dd fieldNamingPolicy = cd.IDENTITY;
    public final Map<Type, gd<?>> instanceCreators = new HashMap<>();
    public final List<wd> hierarchyFactories = new ArrayList<>();
    public final List<wd> factories = new ArrayList<>();
    public boolean serializeNulls;
    public String datePattern;
    public int dateStyle = DateFormat.DEFAULT;
    public int timeStyle = DateFormat.DEFAULT;
    public boolean complexMapKeySerialization;
    public boolean serializeSpecialFloatingPointValues;
    public boolean escapeHtmlChars = true;
    public boolean prettyPrinting;
    public boolean generateNonExecutableJson;

    public ed create() {
        // create copies into a new list, so the builder's own lists stay unchanged and create can
        // be called again.
        List<wd> factories = new ArrayList<>();
        factories.addAll(this.hierarchyFactories);
        // Reversing makes later-added hierarchy factories come first: [A, B] becomes [B, A], and
        // plain factories [C] then give [B, A, C].
        Collections.reverse(factories);
        factories.addAll(this.factories);
        addDateTypeAdapters(datePattern, dateStyle, timeStyle, factories);
        return new ed(excluder, fieldNamingPolicy, instanceCreators,
                serializeNulls, complexMapKeySerialization,
                generateNonExecutableJson, escapeHtmlChars, prettyPrinting,
                serializeSpecialFloatingPointValues, longSerializationPolicy,
                factories);
    }

    public final void addDateTypeAdapters(String datePattern, int dateStyle, int timeStyle, List<wd> factories) {
        zc dateTypeAdapter ;

        // A pattern that is non-blank after trimming wins over the styles.
        if (datePattern != null && !"".equals(datePattern.trim())) {
            dateTypeAdapter = new zc(datePattern);
        } else if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
            dateTypeAdapter = new zc(dateStyle, timeStyle);
        } else {
            return;
        }
        // One zc instance serves all three date types.
        factories.add(ud.a(af.get(Date.class), dateTypeAdapter));
        factories.add(ud.a(af.get(Timestamp.class), dateTypeAdapter));
        factories.add(ud.a(af.get(java.sql.Date.class), dateTypeAdapter));
    }

}
