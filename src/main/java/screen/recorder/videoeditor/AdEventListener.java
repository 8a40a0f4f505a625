package screen.recorder.videoeditor;

class AdEventListener extends com.google.android.gms.ads.AdListener {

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
