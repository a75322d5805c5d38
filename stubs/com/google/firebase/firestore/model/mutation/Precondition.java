// Stand-in for Firestore's precondition (Precondition): NONE is none.
package com.google.firebase.firestore.model.mutation;

public final class Precondition {
    public static final Precondition NONE = new Precondition();
}
