/*
 * Shows a full-screen rating prompt that back presses and outside touches cannot cancel. Tapping
 * it opens the store page, and a posted task dismisses it after a delay. If an activity was set,
 * its back handling stays off while the prompt is up.
 */
package screen.recorder.videoeditor;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class RatingDialogFragment extends DialogFragment {

    /**
     * Set through setActivity before the dialog is shown; if left null, back handling is not
     * touched.
     */
    MainActivity activity;

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        if (activity != null) {
            activity.setBackDisabled(true);
        }

        Dialog dialog = new Dialog(this.getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The fragment's own flag is needed too, since DialogFragment applies it to its dialog
        // after creation and would otherwise make it cancelable again.
        setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(this.getActivity().getApplicationContext());
        View view = inflater.inflate(R.layout.rating_dialog, null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_white);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        view.setOnClickListener(new RatingMarketListener(this));

        // Close the dialog automatically after six seconds
        view.postDelayed(new RatingDismissTask(this), 6000);


        return dialog;

    }
}
