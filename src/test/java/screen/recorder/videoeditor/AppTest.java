package screen.recorder.videoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

// Starts MainActivity as the launcher does, for the tests of each job.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;

    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
            Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK};

    @Before
    public void startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    // Plays the system's consent screen: answers the pending capture request with a projection token.
    void consent() {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Binder token = new Binder();
        List<IMediaProjectionCallback> callbacks = new ArrayList<>();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return token;
                        case "start":
                        case "registerCallback": callbacks.add((IMediaProjectionCallback) args[0]); return null;
                        case "stop": for (IMediaProjectionCallback callback : callbacks) callback.onStop(); return null;
                        default: return method.getReturnType() == boolean.class ? true : method.getReturnType() == int.class ? 0 : null;
                    }
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Intent data = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    void clickPreference(int position) {
        ListView list = (ListView) shown().getView().findViewById(android.R.id.list);
        list.performItemClick(null, position, 0);
        idle();
    }

    void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }
}
