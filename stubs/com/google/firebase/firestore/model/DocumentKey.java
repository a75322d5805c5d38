// Stand-in for Firestore's document key (DocumentKey): collection and id as a path.
package com.google.firebase.firestore.model;

public final class DocumentKey {
    public final FieldPath path;

    public DocumentKey(FieldPath path) {
        this.path = path;
    }
}
