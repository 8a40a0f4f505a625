/*
 * Lets the user drag the floating overlay window. A press records the window's start position and
 * the raw touch point, each move offsets the window by the finger's travel, and lifting the finger
 * tells the service the drag is over.
 */
package screen.recorder.videoeditor;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements View.OnTouchListener {
    final OverlayService service;

    OverlayTouchListener(OverlayService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                service.initialX = service.params.x;
                service.initialY = service.params.y;
                // get the touch location
                service.initialTouchX = ev.getRawX();
                service.initialTouchY = ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Raw screen coordinates are used because view-relative ones would shift as the
                // window moves. For example, start x 100 with the touch going from 300 to 340
                // gives x 140.
                service.params.x = service.initialX + (int) (ev.getRawX() - service.initialTouchX);
                service.params.y = service.initialY + (int) (ev.getRawY() - service.initialTouchY);

                // update the layout with new X & Y coordinate
                service.windowManager.updateViewLayout(service.overlayView, service.params);
                break;
            }
            case MotionEvent.ACTION_UP:
                service.onDragFinished();
                break;
        }
        return true;
    }
}
