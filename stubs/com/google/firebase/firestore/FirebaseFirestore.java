// Stand-in for Firestore (FirebaseFirestore): one instance over a store of JSON files, see
// f.d.d.t.c0.t.
package com.google.firebase.firestore;

import f.d.d.t.c0.t;
import f.d.d.t.e_2;
import f.d.d.t.z;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The data reader. */
    public final z f_4 = new z();
    /** The client that reads and writes the store. */
    public final t h = new t();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return a(collectionPath);
    }

    public e_2 a(String collectionPath) {
        return new e_2(this, collectionPath);
    }
}
