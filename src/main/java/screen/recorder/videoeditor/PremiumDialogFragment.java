/*
 * Builds a full-screen, untitled dialog from the premium_dialog layout on a translucent
 * background, with an OK button that dismisses it.
 */
package screen.recorder.videoeditor;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class PremiumDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(this.getActivity());
        LayoutInflater inflater = LayoutInflater.from(this.getActivity().getApplicationContext());
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.premium_dialog, null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_white);
        // Both dimensions are MATCH_PARENT, so the dialog covers the whole screen instead of
        // wrapping its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        view.findViewById(R.id.premium_ok).setOnClickListener(new PremiumOkListener(this));

        return dialog;


    }
}
