/*
 * Holds a nullable string and a nullable string array, both set once in the constructor. getSecond
 * returns the stored array itself, so its contents can still change.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class ResultPair {
    @Nullable
    private final String first;
    @Nullable
    private final String[] second;

    public ResultPair(@Nullable String first, @Nullable String[] second) {
        this.first = first;
        this.second = second;
    }

    @Nullable
    public final String getFirst() {
        return this.first;
    }

    @Nullable
    public final String[] getSecond() {
        return this.second;
    }
}
