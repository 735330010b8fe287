/*
 * Reads and writes values whose declared type is just Object. OBJECT_FACTORY hands out this
 * adapter only when the raw type is Object, and returns null for every other type. read builds
 * plain Java values from the JSON token stream and recurses for nested arrays and objects. write
 * looks up the adapter for the value's runtime class and delegates to it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts types whose static type is only 'Object'. Uses getClass() on
 * serialization and a primitive/Map/List on deserialization.
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object>
{

        public static final TypeAdapterFactory OBJECT_FACTORY = new TypeAdapterFactory()
        {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
            {
                return type.getRawType() == Object.class ? (TypeAdapter<T>) new ObjectTypeAdapter(gson) : null;
            }
        };

        public final Gson gson;

        public ObjectTypeAdapter(Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public Object read(JsonReader reader)
        {
            // Each token maps to one Java value: an array becomes an ArrayList, an object a
            // LinkedTreeMap, a string a String, a boolean a Boolean and null a null, while numbers
            // are whatever nextNumber returns. For example, [1, {"a": true}] reads as a list
            // holding a number and a map from "a" to true.
            JsonToken token = reader.peek();

            Object temp;

            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(read(reader));
                    }
                    reader.endArray();
                    temp = list;
                    break;

                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<String, Object>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        map.put(reader.nextName(), read(reader));
                    }
                    reader.endObject();
                    temp = map;
                    break;

                case STRING:
                    temp = reader.nextString();
                    break;

                case NUMBER:
                    temp = reader.nextNumber();
                    break;

                case BOOLEAN:
                    temp = reader.nextBoolean();
                    break;

                case NULL:
                    reader.nextNull();
                    temp = null;
                    break;

                default:
                    // Any token other than the six handled above is rejected.
                    throw new IllegalStateException();
            }

            return temp;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter writer, Object value) throws IOException
        {
            if (value == null) {
                writer.nullValue();
                return;
            }

            // If the runtime class resolves back to an ObjectTypeAdapter, an empty {} is written.
            // This stops the write from delegating back into this same logic without end.
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson.adapterFor(value.getClass());
            if (typeAdapter instanceof ObjectTypeAdapter) {
                writer.beginObject();
                writer.endObject();
                return;
            }

            typeAdapter.write(writer, value);
        }
}
