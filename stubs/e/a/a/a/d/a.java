// Stand-in for HandlePathOz's PathOz: a Uri and its resolved path.
package e.a.a.a.d;

public class a {
    public final String a;
    public final String b;

    public a(String uri, String path) {
        this.a = uri;
        this.b = path;
    }
}
