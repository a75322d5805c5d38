// Stand-in for HandlePathOz's exception.
package e.a.a.a.c;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
