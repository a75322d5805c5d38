// Stand-in for Google Mobile Ads' adapter listener.
package f.d.b.b.f.a;

public final class f50 {
}
