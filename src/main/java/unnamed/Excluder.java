/*
 * Decides, from modifiers, version annotations, the expose annotation, class kind and registered
 * strategies, whether a field or class is skipped in each direction. As a factory it wraps only
 * the types excluded in at least one direction and fetches the real delegate lazily.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

/**
 * Decides which fields and classes are left out of serialization and deserialization.
 */
public final class Excluder implements wd, Cloneable {
    public static final Excluder DEFAULT = new Excluder();

    /**
     * -1.0 turns version checks off; any other value enables the since and until annotation tests.
     */
    public double version = -1.0d;
    /**
     * A field with any of these modifier bits is excluded, so by default transient and static
     * fields are skipped.
     */
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean serializeInnerClasses = true;
    public boolean requireExpose;
    public List<ad> serializationStrategies = Collections.emptyList();
    public List<ad> deserializationStrategies = Collections.emptyList();

    @Override
    public Excluder clone() {
        try {
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public <T> vd<T> a(final ed gson, final af<T> type) {
        Class<? super T> rawType = type.getRawType();
        final boolean skipSerialize = excludeClass(rawType, true);
        final boolean skipDeserialize = excludeClass(rawType, false);

        // Returning null when the class is kept both ways means no wrapper is made for it.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }

        return new vd<T>() {
            /**
             * Lazily created delegate.
             */
            public vd<T> delegate;

            @Override
            public T a(bf in) {
                if (skipDeserialize) {
                    // Excluded reads hand the input to in.A() and yield null without ever creating
                    // the delegate.
                    in.A();
                    return null;
                }
                return getDelegate().a(in);
            }

            @Override
            public void a(df out, T value) throws IOException {
                if (skipSerialize) {
                    out.j();
                    return;
                }
                getDelegate().a(out, value);
            }

            public final vd<T> getDelegate() {
                vd<T> d = delegate;
                // The delegate is fetched on first use and cached, passing this excluder along
                // with the type.
                return d != null
                        ? d
                        : (delegate = gson.a(Excluder.this, type));
            }
        };
    }

    public boolean excludeField(Field field, boolean isSerialize) {
        // Modifiers are tested first: a private transient field matches TRANSIENT and is excluded
        // before any annotation is read.
        if ((modifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (version != -1.0d
                && !isValidVersion(field.getAnnotation(ae.class), field.getAnnotation(be.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }

        if (requireExpose) {
            xd annotation = field.getAnnotation(xd.class);
            // When requireExpose is set, a field without xd is always excluded; one with serialize
            // false is excluded only when serializing.
            if (annotation == null || (isSerialize ? !annotation.serialize() : !annotation.deserialize())) {
                return true;
            }
        }

        if (!serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }

        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }

        List<ad> list = isSerialize
                ? serializationStrategies
                : deserializationStrategies;
        if (!list.isEmpty()) {
            // The bd wrapper is built only when strategies exist, and the first strategy returning
            // true ends the loop.
            bd fieldAttributes = new bd(field);
            for (ad exclusionStrategy : list) {
                if (exclusionStrategy.a(fieldAttributes)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        // Unlike excludeField, classes skip the modifier, synthetic and expose checks.
        if (version != -1.0d && !isValidVersion(clazz.getAnnotation(ae.class), clazz.getAnnotation(be.class))) {
            return true;
        }
        if (!serializeInnerClasses && isInnerClass(clazz)) {
            return true;
        }
        if (isAnonymousOrLocal(clazz)) {
            return true;
        }
        for (ad exclusionStrategy : serialize
                ? serializationStrategies : deserializationStrategies) {
            if (exclusionStrategy.a(clazz)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enum constants with bodies are anonymous classes, so enums are exempted to keep them
        // serializable.
        return !Enum.class.isAssignableFrom(clazz)
                && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public final boolean isInnerClass(Class<?> clazz) {
        return clazz.isMemberClass() && !isStaticClass(clazz);
    }

    public final boolean isStaticClass(Class<?> clazz) {
        return (clazz.getModifiers() & Modifier.STATIC) != 0;
    }

    public final boolean isValidVersion(ae since, be until) {
        return isValidSince(since) && isValidUntil(until);
    }

    public final boolean isValidSince(ae annotation) {
        if (annotation != null) {
            double annotationVersion = annotation.value();
            // With version 1.0, a since of 1.1 fails and a since of 1.0 passes.
            if (annotationVersion > version) {
                return false;
            }
        }
        return true;
    }

    public final boolean isValidUntil(be annotation) {
        if (annotation != null) {
            double annotationVersion = annotation.value();
            // The until bound is exclusive: with version 1.0, an until of 1.0 fails while 1.1
            // passes.
            if (annotationVersion <= version) {
                return false;
            }
        }
        return true;
    }
}
