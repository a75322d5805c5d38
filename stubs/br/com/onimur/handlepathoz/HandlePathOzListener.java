// Stand-in for HandlePathOz's HandlePathOzListener; `SingleUri` is the single-Uri listener.
package br.com.onimur.handlepathoz;

import br.com.onimur.handlepathoz.model.PathOz;

public interface HandlePathOzListener {
    interface SingleUri extends HandlePathOzListener {
        void onRequestHandlePathOz(PathOz pathOz, Throwable throwable);
    }
}
