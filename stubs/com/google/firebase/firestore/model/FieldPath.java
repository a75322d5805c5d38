// Stand-in for Firestore's paths (FieldPath, and a document key's path).
package com.google.firebase.firestore.model;

import java.util.Arrays;
import java.util.List;

public final class FieldPath {
    public final List<String> segments;

    public FieldPath(String... segments) {
        this.segments = Arrays.asList(segments);
    }

    /** Whether this path is a prefix of the other. */
    public boolean isPrefixOf(FieldPath other) {
        return other.segments.size() >= segments.size()
                && other.segments.subList(0, segments.size()).equals(segments);
    }

    /** The dotted form. */
    public String canonicalString() {
        return String.join(".", segments);
    }

    /** The last segment. */
    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }
}
