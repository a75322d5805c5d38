// Stand-in for Firestore's patch mutation (PatchMutation): writes only the masked fields.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.List;

public final class PatchMutation extends Mutation {
    public PatchMutation(DocumentKey key, ObjectValue fields, FieldMask mask, Precondition precondition,
            List<FieldTransform> transforms) {
        super(key, fields, mask);
    }
}
