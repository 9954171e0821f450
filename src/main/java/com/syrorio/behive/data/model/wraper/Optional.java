package com.syrorio.behive.data.model.wraper;

import android.support.annotation.Nullable;

/**
 * Holds a value that may be null, so it can travel through RxJava streams, which do not accept
 * null items.
 */
public class Optional<T> {

    @Nullable
    private final T value;

    public Optional(@Nullable T value) {
        this.value = value;
    }

    /**
     * Returns the wrapped value, which is null when the Optional is empty.
     */
    @Nullable
    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Optional<?> that = (Optional<?>) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Optional{" + "value=" + value + '}';
    }
}
