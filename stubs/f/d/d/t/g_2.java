// Stand-in for Firestore's document reference (DocumentReference).
package f.d.d.t;

import com.google.firebase.firestore.FirebaseFirestore;

import f.d.d.t.e0.h_2;

public final class g_2 {
    public final h_2 a;
    public final FirebaseFirestore b;

    public g_2(h_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
