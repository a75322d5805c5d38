// Stand-in for Firestore's field transform (FieldTransform): only its path is read.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.FieldPath;

public final class FieldTransform {
    public FieldPath fieldPath;
}
