// Stand-in for Firestore (FirebaseFirestore): one instance over a store of JSON files, see
// com.google.firebase.firestore.core.FirestoreClient.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The data reader. */
    public final UserDataReader userDataReader = new UserDataReader();
    /** The client that reads and writes the store. */
    public final FirestoreClient client = new FirestoreClient();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
