// Stand-in for the FFmpeg call wrapper's Statistics; nothing reads them.
package com.simform.videooperations;

public final class Statistics {
}
