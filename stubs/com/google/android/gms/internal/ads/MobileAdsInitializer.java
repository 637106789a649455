// Stand-in for the mobile-ads SDK's initialiser: no ad service here; it only keeps the app id it
// was given.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();
    public String appId;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
