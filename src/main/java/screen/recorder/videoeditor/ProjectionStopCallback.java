package screen.recorder.videoeditor;

import android.media.projection.MediaProjection;

class ProjectionStopCallback extends MediaProjection.Callback {
    final MainActivity activity;

    ProjectionStopCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        activity.mediaProjection = null;
    }
}
