/*
 * Adapts a type through a JsonSerializer, a JsonDeserializer or both, working on JsonElement
 * trees. SingleTypeFactory decides which types it covers and builds a TreeTypeAdapter for each
 * match. write and read use the tree callback when one is present. Otherwise they fall back to a
 * delegate adapter found lazily through gson.delegateAdapterFor, which is passed the originating
 * factory.
 */
package unnamed;

import java.io.IOException;

public final class TreeTypeAdapter<T> extends TypeAdapter<T>
{
        /**
         * Cached delegate, which stays null until delegate() is first needed; that happens only
         * for a side with no callback.
         */
        public TypeAdapter<T> delegate;

        public final JsonSerializer<T> serializer;

        public final JsonDeserializer<T> deserializer;

        public final Gson gson;

        public final TypeToken<T> typeToken;

        public final TypeAdapterFactory factory;

        public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson,
                                TypeToken<T> typeToken, TypeAdapterFactory factory)
        {
            this.serializer = serializer;
            this.deserializer = deserializer;
            this.gson = gson;
            this.typeToken = typeToken;
            this.factory = factory;
        }

        @Override
        public void write(JsonWriter writer, T value) throws IOException
        {
            // Without a serializer, writing goes to the delegate. With one, a null value is
            // written as JSON null without calling the serializer.
            if (serializer == null) {
                delegate().write(writer, value);
            } else if (value == null) {
                writer.nullValue();
            } else {
                JsonElement tree = serializer.serialize(value, typeToken.getType(), gson.serializationContext);
                JsonStreams.write(tree, writer);
            }
        }

        @Override
        public T read(JsonReader reader)
        {
            if (deserializer == null) {
                return delegate().read(reader);
            } else {
                // The whole value is parsed into a tree first, and a JSON null returns null
                // without reaching the deserializer.
                JsonElement value = JsonStreams.parse(reader);
                if (value.isJsonNull()) {
                    return null;
                }

                return deserializer.deserialize(value, typeToken.getType(), gson.deserializationContext);
            }
        }

        /**
         * Lazily looks up the adapter that handles this type when no serializer or deserializer is set.
         */
        public final TypeAdapter<T> delegate()
        {
            // Reads the field once into a local, so the null check and the return use the same
            // value.
            TypeAdapter<T> delegate = this.delegate;
            return delegate != null
                    ? delegate
                    : (this.delegate = gson.delegateAdapterFor(factory, typeToken));
        }

        /**
         * Matches only the exact type token, with no raw-type or hierarchy match. typeAdapter must
         * implement JsonSerializer, JsonDeserializer or both.
         */
        public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter)
        {
            return new SingleTypeFactory(typeAdapter, exactType, false, null);
        }

        public static class SingleTypeFactory implements TypeAdapterFactory
        {
            public final JsonSerializer<?> serializer;
            public final JsonDeserializer<?> deserializer;
            public final TypeToken<?> typeToken;
            public final boolean matchRawType;
            public final Class<?> hierarchyType;

            public SingleTypeFactory(
                    Object typeAdapter, TypeToken<?> typeToken, boolean matchRawType, Class<?> hierarchyType)
            {
                // Each side that typeAdapter does not implement stays null and is served by the
                // delegate at run time. Preconditions.checkArgument receives false when neither
                // interface is implemented.
                this.serializer =
                        typeAdapter instanceof JsonSerializer ? (JsonSerializer<?>) typeAdapter : null;
                this.deserializer =
                        typeAdapter instanceof JsonDeserializer ? (JsonDeserializer<?>) typeAdapter : null;
                Preconditions.checkArgument(serializer != null || deserializer != null);
                this.typeToken = typeToken;
                this.matchRawType = matchRawType;
                this.hierarchyType = hierarchyType;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
            {
                // With a type token, a match is an equal token or, when matchRawType is set, a
                // token whose type equals the requested raw class. Without a token, hierarchyType
                // must be a supertype of the requested raw class, so one of the two must be set.
                // For example, hierarchyType Number matches a request for Integer.
                boolean matches = typeToken != null
                        ? typeToken.equals(type) || (matchRawType && typeToken.getType() == type.getRawType())
                        : hierarchyType.isAssignableFrom(type.getRawType());
                // The new adapter gets the requested type, not the factory's token, so the
                // callbacks see the concrete type being adapted.
                return matches
                        ? new TreeTypeAdapter<T>(
                        (JsonSerializer<T>) serializer, (JsonDeserializer<T>) deserializer, gson, type, this)
                        : null;
            }
        }
}
