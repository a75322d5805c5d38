// Stand-in for HandlePathOz's PathOz: a Uri and its resolved path.
package br.com.onimur.handlepathoz.model;

public class PathOz {
    public final String uri;
    public final String path;

    public PathOz(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
