/*
 * Tests OverlayService's floating camera bubble: adding it with a front-camera preview, dragging
 * it and snapping it back after a drop off screen, toggling it from MainActivity's camera menu,
 * and releasing everything on destroy. Before each test, start registers two cameras and creates
 * the service; the controller and service fields it sets are shared by the helpers and the tests.
 * bubbleShown asks the window manager's shadow whether the overlay view is attached, and touch
 * sends single motion events straight to that view.
 */
package screen.recorder.videoeditor;

import android.hardware.Camera;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OverlayTest extends AppTest {
    ServiceController<OverlayService> controller;
    OverlayService service;

    @Before
    public void start() {
        // A new CameraInfo has facing 0, which is CAMERA_FACING_BACK, so only the second one needs
        // setting.
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Only create() runs, and the first test expects the bubble to be attached and the front
        // camera opened by then.
        controller = Robolectric.buildService(OverlayService.class).create();
        service = controller.get();
    }

    boolean bubbleShown() {
        // Shadow.extract returns the Robolectric shadow of the service's own window manager, which
        // records the views added to it.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews().contains(service.overlayView);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        service.overlayView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void startAddsTheBubbleWithTheFrontCameraPreview() {
        assertTrue(bubbleShown());
        // Id 1 is the front camera registered in start().
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // A surfaceChanged of 300 by 230 starts the preview; the assertions below expect a preview
        // size of 320 by 240, not the surface's size.
        shadowOf((SurfaceView) service.overlayView.findViewById(R.id.camera_preview)).getFakeSurfaceHolder().emitSurfaceChanged(0, 300, 230);
        assertTrue(shadowOf(service.camera).isPreviewing());
        Camera.Size size = service.camera.getParameters().getPreviewSize();
        assertEquals(320, size.width);
        assertEquals(240, size.height);
    }

    @Test
    public void dragMovesTheBubbleAndADropOutsideBringsItBack() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 130);
        // The bubble moves by the finger's offset from the down point: (150-100, 130-100) gives
        // (50, 30).
        assertEquals(50, service.params.x);
        assertEquals(30, service.params.y);
        touch(MotionEvent.ACTION_MOVE, -100, 5000);
        // Moves are not clamped while dragging: -100 - 100 gives -200.
        assertEquals(-200, service.params.x);
        touch(MotionEvent.ACTION_UP, -100, 5000);
        int screenHeight = service.getResources().getDisplayMetrics().heightPixels;
        // On release off screen the bubble snaps to x 0 and to the bottom edge, screen height
        // minus its own height.
        assertEquals(0, service.params.x);
        assertEquals(screenHeight - service.params.height, service.params.y);
        // The service's own params object must be the one applied to the view.
        assertSame(service.params, service.overlayView.getLayoutParams());
    }

    @Test
    public void cameraMenuAsksForTheOverlayPermissionThenTogglesTheBubble() {
        shadowOf(activity).clickMenuItem(R.id.action_camera);
        // Without the overlay permission, the first click opens the system permission screen
        // instead of starting the service.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).clickMenuItem(R.id.action_camera);
        assertEquals(OverlayService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.overlayShown);
        // A third click, with the bubble showing, stops the service.
        shadowOf(activity).clickMenuItem(R.id.action_camera);
        assertEquals(OverlayService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void destroyReleasesTheCameraAndRemovesTheBubble() {
        // The camera is captured before destroy so the release check does not depend on the field
        // afterwards.
        Camera camera = service.camera;
        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(bubbleShown());
    }
}
