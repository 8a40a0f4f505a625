/*
 * Base for fragments hosted by a HostActivity: onAttach casts the activity to HostActivity and
 * creates a Handler, so subclasses can use host and handler only after attach.
 */
package screen.recorder.videoeditor.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import screen.recorder.videoeditor.callbacks.HostActivity;

public abstract class BaseFragment extends Fragment {

    public HostActivity host;

    protected Handler handler;

    protected View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (HostActivity) getActivity();
        handler = new Handler();
    }

}
