/*
 * Wraps a value that may be null. isEmpty tells whether the value is null, and get returns the
 * value or throws NoSuchElementException.
 */
package app.billing.model3;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Optional<T> {

    static {
        new OptionalCompanion(null);
    }

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public final T get() {
        T value = this.value;
        // Call isEmpty first, because get on an empty Optional throws.
        if (value != null) {
            return value;
        }
        throw new NoSuchElementException("No value present");
    }

    public final boolean isEmpty() {
        return this.value == null;
    }

    public static final class OptionalCompanion {
        private OptionalCompanion() {
        }

        public OptionalCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
