// Stand-in for Play Core's AppUpdateInfo.
package f.d.b.d.a.a;

public class a {
    private final int availability;
    private final int installStatus;
    private final int versionCode;

    public a(int availability, int installStatus, int versionCode) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.versionCode = versionCode;
    }

    // 1 none, 2 available, 3 in progress
    public int o() {
        return this.availability;
    }

    // 11 downloaded, 0 unknown
    public int l() {
        return this.installStatus;
    }

    public int a() {
        return this.versionCode;
    }

    // Staleness days: not known here.
    public Integer e() {
        return null;
    }

    // Non-null when the update type is allowed: both types are, for an offered update.
    public Object j(c_2 options) {
        return this.availability != 1 ? options : null;
    }
}
