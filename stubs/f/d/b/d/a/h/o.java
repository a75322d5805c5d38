// Stand-in for Play Core's Task: an already completed task holding its result.
package f.d.b.d.a.h;

import java.util.concurrent.Executor;

public class o<T> {
    private final T result;

    public o(T result) {
        this.result = result;
    }

    // Hands the result to the listener on the executor.
    public o<T> b(Executor executor, b_2 listener) {
        executor.execute(() -> listener.a(this.result));
        return this;
    }
}
