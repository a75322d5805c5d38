// Stand-in for HandlePathOz: resolves picked Uris to real file paths.
package e.a.a.a;

import android.app.Activity;

import e.a.a.a.e.f_2;

public class a {
    public final f_2 a;

    public a(Activity activity, b_2 listener) {
        this.a = new f_2(activity, listener);
    }
}
