// Stand-in for the ads SDK (com.google.android.gms.ads): there is no ad server here, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
