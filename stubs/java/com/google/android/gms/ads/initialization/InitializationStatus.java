/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (AdMob API, not
 * served here). The app reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
