// Stand-in for Firebase's Kotlin entry point (Firebase), which Firestore's extension is read from.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();
}
