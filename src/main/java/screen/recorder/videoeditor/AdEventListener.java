package screen.recorder.videoeditor;

class AdEventListener extends com.google.android.gms.ads.a_2 {

    final MainActivity activity;

    AdEventListener(MainActivity _activity){
        super();
        activity = _activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
