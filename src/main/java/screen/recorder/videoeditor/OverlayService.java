package screen.recorder.videoeditor;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;

// The floating camera bubble: a front camera preview in an overlay window that can be dragged.
public class OverlayService extends Service {

    WindowManager windowManager;
    View overlayView;
    WindowManager.LayoutParams params;
    int initialX;
    int initialY;
    float initialTouchX;
    float initialTouchY;
    SurfaceView preview;
    Camera camera;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayView = LayoutInflater.from(this).inflate(R.layout.overlay, null);
        preview = (SurfaceView) overlayView.findViewById(R.id.camera_preview);
        preview.getHolder().addCallback(new OverlaySurfaceCallback(this));
        overlayView.setOnTouchListener(new OverlayTouchListener(this));

        int size = (int) (120 * getResources().getDisplayMetrics().density);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;

        camera = Camera.open(frontCameraId());
        windowManager.addView(overlayView, params);
    }

    int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    void setPreviewSize(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width - width) + Math.abs(size.height - height)
                    < Math.abs(best.width - width) + Math.abs(best.height - height)) {
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
    }

    void refreshPreview() {
        try {
            camera.stopPreview();
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Brings the bubble back inside the screen when it was dropped partly outside.
    void onDragFinished() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.x = Math.max(0, Math.min(params.x, metrics.widthPixels - params.width));
        params.y = Math.max(0, Math.min(params.y, metrics.heightPixels - params.height));
        windowManager.updateViewLayout(overlayView, params);
    }

    @Override
    public void onDestroy() {
        camera.stopPreview();
        camera.release();
        windowManager.removeView(overlayView);
        super.onDestroy();
    }
}
