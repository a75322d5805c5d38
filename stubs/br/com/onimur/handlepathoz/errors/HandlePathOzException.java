// Stand-in for HandlePathOz's HandlePathOzException.
package br.com.onimur.handlepathoz.errors;

public class HandlePathOzException extends RuntimeException {
    public HandlePathOzException(String message) {
        super(message);
    }
}
