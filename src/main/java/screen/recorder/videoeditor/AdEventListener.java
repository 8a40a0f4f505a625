/*
 * Ad load callback that asks the owning MainActivity to show its interstitial as soon as an ad
 * finishes loading.
 */
package screen.recorder.videoeditor;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {

    final MainActivity activity;

    AdEventListener(MainActivity _activity){
        super();
        activity = _activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
