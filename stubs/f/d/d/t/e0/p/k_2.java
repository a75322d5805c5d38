// Stand-in for Firestore's precondition (Precondition): a_4 is none.
package f.d.d.t.e0.p;

public final class k_2 {
    public static final k_2 a_4 = new k_2();
}
