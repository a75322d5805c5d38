// Stand-in for Firestore's document key (DocumentKey): collection and id as a path.
package f.d.d.t.e0;

public final class h_2 {
    public final j_2 q;

    public h_2(j_2 q) {
        this.q = q;
    }
}
