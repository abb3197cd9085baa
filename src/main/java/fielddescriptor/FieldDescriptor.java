/*
 * Pairs a field name with its annotations, kept in a map keyed by each annotation's type. The of
 * method gives an empty map; the Builder collects annotations through addProperty, and build
 * freezes a copy of them. Equality and hashing cover both the name and the map.
 */
package fielddescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public static Builder builder(final String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(final String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when no annotation of that type was added; the unchecked cast holds because
     * addProperty stores each annotation under its own annotationType.
     */
    public <T extends Annotation> T getProperty(final Class<T> type) {
        return (T) properties.get(type);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        final FieldDescriptor other = (FieldDescriptor) obj;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the annotation values are printed, not their type keys.
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values()
                + '}';
    }

    private FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final class Builder {
        private final String name;
        private Map<Class<?>, Object> properties = null;

        Builder(final String name) {
            this.name = name;
        }

        /**
         * Copies the map before wrapping it, so later addProperty calls on this builder cannot
         * change descriptors already built; with no properties the empty map is used.
         */
        public FieldDescriptor build() {
            return new FieldDescriptor(
                    name,
                    properties == null ? Collections.<Class<?>, Object>emptyMap() : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(properties)));
        }

        public <T extends Annotation> Builder addProperty(final T annotation) {
            if (properties == null) {
                properties = new HashMap<Class<?>, Object>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
