package screen.recorder.videoeditor.callbacks;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;

import com.rec.screen.billing.BillingHelper;

public interface HostActivity {
    public void showPurchaseDialog();

    public BillingHelper getBillingHelper();

    public FragmentManager getSupportFragments();

    public void showInterstitialAd();

    public Bitmap createVideoThumbnail(String path);

    public Bitmap createImageThumbnail(String path);

    public void previewVideo(String path);

    public void previewScreenshot(String path);

    public void shareVideo(String path);
}
