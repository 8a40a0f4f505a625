/*
 * Callback the video list uses to report which row's delete button was pressed.
 */
package screen.recorder.videoeditor.adapter;

public interface OnDeleteListener {
    void onDeleteRequested(int position);
}
