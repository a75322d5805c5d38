// Stand-in for Firestore's field mask (FieldMask).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.FieldPath;

import java.util.Set;

public final class FieldMask {
    public final Set<FieldPath> mask;

    public FieldMask(Set<FieldPath> mask) {
        this.mask = mask;
    }
}
