// Stand-in for Google Mobile Ads' adapter creator (AdapterCreator).
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
