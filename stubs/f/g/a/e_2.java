// Stand-in for the FFmpeg call wrapper's run callback (f.g.a.e_2).
package f.g.a;

public interface e_2 {
    /** Failure. */
    void a();

    /** Statistics. */
    void b(g_2 statistics);

    /** One line of ffmpeg's output. */
    void c(f_2 logMessage);

    void cancel();

    /** Success. */
    void d();
}
