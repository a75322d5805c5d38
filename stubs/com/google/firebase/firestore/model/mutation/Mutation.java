// Stand-in for Firestore's mutation (Mutation): key, fields, and a field mask for patches.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;

public abstract class Mutation {
    public final DocumentKey key;
    public final ObjectValue value;
    public final FieldMask mask;

    Mutation(DocumentKey key, ObjectValue value, FieldMask mask) {
        this.key = key;
        this.value = value;
        this.mask = mask;
    }
}
