// Stand-in for Google Mobile Ads' initialization status holder.
package f.d.b.b.f.a;

public final class pt {
    public final qt settings;

    public pt(qt settings) {
        this.settings = settings;
    }
}
