/*
 * Builds a type adapter that reads a JSON array into a Collection and writes a Collection back as
 * a JSON array. Each element goes through the element type's own adapter. create accepts only
 * collection types, finds the element type and its adapter through the Gson object, and gets a
 * constructor for the concrete collection from the ConstructorConstructor it was given.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeFactory implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        Class<Collection> collection = Collection.class;

        Class<? super T> rawType = typeToken.getRawType();
        // Returns null for any raw type not assignable to Collection, such as String or Map.
        if (!collection.isAssignableFrom(rawType)) {
            return null;
        }

        // The element type comes from the generic declaration, e.g. List<Country> gives Country.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        //noinspection unchecked
        TypeAdapter<T> result = new CollectionTypeAdapter(gson, elementType,
                elementTypeAdapter, constructor);
        return result;
    }

    public final static class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(Gson context, Type elementType,
                                     TypeAdapter<E> elementTypeAdapter,
                                     ObjectConstructor<? extends Collection<E>> constructor) {
            // The element adapter is wrapped together with the declared element type before any
            // read or write uses it.
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            // A JSON null is consumed and yields null rather than an empty collection.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // A new collection is built on every read, and elements are added in array order.
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, matching how read treats it.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
