// Stand-in for the ad service's InterstitialAd, which is not served here: no network and no ad
// server, so every load succeeds on the main thread and show() only prints a line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored in this stub. The real class keeps the id, and its loadAd throws if none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mAdListener.onAdLoaded();
            }
        });
    }

    public void show() {
        System.out.println("InterstitialAd stand-in: show (no ad is served here)");
    }
}
