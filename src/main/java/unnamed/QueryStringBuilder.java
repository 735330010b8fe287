/*
 * Serialises an object with Gson and joins each top-level field as a UTF-8 URL-encoded key=value
 * pair, separated by ampersands.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns a request object into a query string of its JSON fields.
 */
public class QueryStringBuilder {

    public static String build(Object body) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        // A null body gives an empty string.
        if (body == null)
            return "";
        // Throws if the body does not serialise to a JSON object.
        JsonObject fields = new Gson().toJsonTree(body).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (query.length() > 0)
                query.append('&');
            JsonElement value = field.getValue();
            query.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value.isJsonPrimitive() ? value.getAsString() : value.toString(), "UTF-8"));
        }
        return query.toString();
    }
}
