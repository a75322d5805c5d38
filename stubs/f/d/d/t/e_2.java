// Stand-in for Firestore's collection reference (CollectionReference), as the inlined code calls it.
package f.d.d.t;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import f.d.d.t.e0.h_2;
import f.d.d.t.e0.j_2;

public final class e_2 extends CollectionReference {
    public e_2(FirebaseFirestore firestore, String id) {
        super(firestore, id);
    }

    /** The document with the given id in this collection. */
    public g_2 b(String documentId) {
        return new g_2(new h_2(new j_2(id, documentId)), firestore);
    }
}
