package com.syrorio.behive.util;

/**
 * Null-safe equality, used to find which fields of an edited object changed.
 */
public final class ComparisonUtils {

    private ComparisonUtils() {
    }

    /**
     * Two nulls are equal; otherwise the first object's equals decides. Lists compare element by
     * element in order, as List.equals does.
     */
    public static boolean equals(Object first, Object second) {
        if (first == second) return true;
        if (first == null || second == null) return false;
        return first.equals(second);
    }
}
