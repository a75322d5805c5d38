// Stand-in for HandlePathOz: resolves picked Uris to real file paths.
package br.com.onimur.handlepathoz;

import android.app.Activity;

import br.com.onimur.handlepathoz.utils.PathUtils;

public class HandlePathOz {
    public final PathUtils pathUtils;

    public HandlePathOz(Activity activity, HandlePathOzListener listener) {
        this.pathUtils = new PathUtils(activity, listener);
    }
}
