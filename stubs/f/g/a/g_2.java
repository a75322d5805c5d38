// Stand-in for the FFmpeg call wrapper's statistics (f.g.a.g_2); nothing reads them.
package f.g.a;

public final class g_2 {
}
