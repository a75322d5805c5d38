// Stand-in for Firebase's Kotlin entry point (Firebase), which Firestore's extension is read from.
package f.d.d.y;

public final class a {
    public static final a a = new a();
}
