package screen.recorder.videoeditor.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.u;
import android.view.View;

import screen.recorder.videoeditor.callbacks.HostActivity;

public abstract class BaseFragment extends u {

    public HostActivity host;

    protected Handler handler;

    protected View rootView;

    @Override
    public void a(Activity activity) {
        super.a(activity);
        host = (HostActivity) h();
        handler = new Handler();
    }

}
