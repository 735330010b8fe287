package unnamed;

import com.google.gson.Gson;

/**
 * Base of every object that travels as JSON: the JSON names are the Java field names.
 */
public abstract class JsonModel
{
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(String json, Class<T> type)
	{
		return GSON.fromJson(json, type);
	}

	public String toJson()
	{
		return GSON.toJson(this);
	}
}
