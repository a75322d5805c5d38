// Stand-in for Firestore's user data (UserData): the parse accumulator, with the field paths and
// transforms found in the data, and the parsed set data (fields, field mask, transforms).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UserData {
    public enum Source { Set, MergeSet }

    public static final class ParseAccumulator {
        public final Set<FieldPath> fieldMask = new LinkedHashSet<>();
        public final List<FieldTransform> fieldTransforms = new ArrayList<>();

        public ParseAccumulator(Source source) {
        }

        /** The root parse context, which is the accumulator itself here. */
        public ParseAccumulator rootContext() {
            return this;
        }
    }

    public static final class ParsedSetData {
        public final ObjectValue data;
        public final FieldMask fieldMask;
        public final List<FieldTransform> fieldTransforms;

        public ParsedSetData(ObjectValue data, FieldMask fieldMask, List<FieldTransform> fieldTransforms) {
            this.data = data;
            this.fieldMask = fieldMask;
            this.fieldTransforms = fieldTransforms;
        }
    }
}
