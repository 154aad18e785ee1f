// Stand-in for the Mapbox bindgen Expected (com.mapbox.bindgen): a result holding either a value or an error.
package com.mapbox.bindgen;

import androidx.annotation.Nullable;

public final class Expected<E, V> {
    private final E error;
    private final V value;

    Expected(@Nullable E error, @Nullable V value) {
        this.error = error;
        this.value = value;
    }

    public boolean isValue() {
        return value != null;
    }

    public boolean isError() {
        return error != null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public E getError() {
        return error;
    }

    public interface Action<T> {
        void run(T value);
    }

    public interface Transformer<T, R> {
        R invoke(T input);
    }
}
