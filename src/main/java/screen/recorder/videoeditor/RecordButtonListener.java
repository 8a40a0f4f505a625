/*
 * Click handler for the record button: it stops a running recording, or, before starting one,
 * checks a fixed set of permissions through MainActivity.addMissingPermission. Missing ones are
 * gathered in two lists, permission names for the request and readable labels for the message. If
 * any are missing, a dialog lists them and its PermissionDialogListener requests them; otherwise
 * recording starts straight away.
 */
package screen.recorder.videoeditor;

import android.Manifest;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class RecordButtonListener implements View.OnClickListener{

    final MainActivity activity;

    RecordButtonListener(MainActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the activity reports it is ready to record.
        if (!activity.readyToRecord) return;
        if (activity.recording){
            activity.finishRecording();
        }
        else {
            // A label is added whenever addMissingPermission returns false; permissionsList is
            // handed to each of those calls and later to the permission request.
            final List<String> missingPermissionLabels = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.RECORD_AUDIO)){
                missingPermissionLabels.add("Record Audio");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                missingPermissionLabels.add("Write on storage");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.CAMERA)){
                missingPermissionLabels.add("Camera");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.READ_PHONE_STATE)){
                missingPermissionLabels.add("Phone state");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.INTERNET)){
                missingPermissionLabels.add("Internet");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.BLUETOOTH)){
                missingPermissionLabels.add("Bluetooth");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE)){
                missingPermissionLabels.add("Network state");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.ACCESS_WIFI_STATE)){
                missingPermissionLabels.add("Wifi state");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE)){
                missingPermissionLabels.add("Network state");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)){
                missingPermissionLabels.add("Read storage");
            }
            if (!activity.addMissingPermission(permissionsList, Manifest.permission.WAKE_LOCK)){
                missingPermissionLabels.add("Wake lock");
            }

            // Both lists must be non-empty to show the dialog; labels are joined with commas, e.g.
            // missing audio and camera gives "You need to grant access to Record Audio, Camera".
            if (permissionsList.size()>0 && missingPermissionLabels.size()>0) {
                String message = "You need to grant access to " + missingPermissionLabels.get(0);
                for (int i = 1; i < missingPermissionLabels.size(); i++)
                    message += (", " + missingPermissionLabels.get(i));
                activity.showDialog(message, new PermissionDialogListener(this, permissionsList));
                // Recording does not start from this click once the dialog is shown.
                return;
            } else {
                // permission has been granted.
                Log.e("start_","permission start");
                // Reached when either list is empty, which includes the case where nothing is
                // missing.
                activity.startRecordingFlow();
            }
        }
    }

}
