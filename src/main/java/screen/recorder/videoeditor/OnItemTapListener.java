/*
 * Callback for a tap on an item, given its view and position.
 */
package screen.recorder.videoeditor;

import android.view.View;

public interface OnItemTapListener {
    public void onTap(View v, int position);
}
