/*
 * Dialog button handler that requests the permissions collected by RecordButtonListener, whichever
 * button triggered it.
 */
package screen.recorder.videoeditor;

import android.content.DialogInterface;
import android.os.Build;

import java.util.List;

class PermissionDialogListener implements DialogInterface.OnClickListener{
    final RecordButtonListener parent;
    final List<String> permissions;
    PermissionDialogListener(RecordButtonListener _parent, List<String> _permissions){
        parent = _parent;
        permissions = _permissions;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Runtime permission requests exist only from Android M on, so older devices do nothing
        // here; 124 is the request code returned to the activity's permission result callback.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            parent.activity.requestPermissions(permissions.toArray(new String[permissions.size()]),
                    124);

    }
}
