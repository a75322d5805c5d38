// Stand-in for Firestore's document reference (DocumentReference).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
