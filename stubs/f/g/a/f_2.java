// Stand-in for the FFmpeg call wrapper's log message (f.g.a.f_2).
package f.g.a;

public final class f_2 {
    /** The text of one output line. */
    public final String c;

    public f_2(String text) {
        this.c = text;
    }
}
