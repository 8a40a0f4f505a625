/*
 * Whenever the overlay's surface changes format or size, hands the new width and height to the
 * service and then refreshes its preview. Creation and destruction of the surface are ignored.
 */
package screen.recorder.videoeditor;

import android.view.SurfaceHolder;

class OverlaySurfaceCallback implements SurfaceHolder.Callback {
    final OverlayService service;

    OverlaySurfaceCallback(OverlayService service) {
        this.service = service;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        service.setPreviewSize(width, height);
        service.refreshPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
