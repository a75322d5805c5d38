// Stand-in for Firestore's set mutation (SetMutation): replaces the whole document.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.List;

public final class SetMutation extends Mutation {
    public SetMutation(DocumentKey key, ObjectValue fields, Precondition precondition, List<FieldTransform> transforms) {
        super(key, fields, null);
    }
}
