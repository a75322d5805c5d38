// Stand-in for Firestore's queued write: applies the mutations, then completes the task source.
package f.d.d.t.c0;

import f.d.b.b.i.h_2;
import f.d.d.t.e0.p.e_2;

import java.util.List;

public final class g_2 implements Runnable {
    private final t client;
    private final List<e_2> mutations;
    private final h_2<Void> source;

    public g_2(t client, List<e_2> mutations, h_2<Void> source) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            for (e_2 mutation : mutations) {
                client.a(mutation);
            }
            source.a_4.complete(null, null);
        } catch (Exception e) {
            source.a_4.complete(null, e);
        }
    }
}
