package screen.recorder.videoeditor;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.List;

class RatingMarketListener implements View.OnClickListener {
    final RatingDialogFragment fragment;

    RatingMarketListener(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

                    Uri marketUri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, marketUri);

                    // Open the store page only if some app can handle it.
                    List<ResolveInfo> results = fragment.getActivity().getPackageManager()
                            .queryIntentActivities(i, 0);
                    // Without this check, startActivity would throw ActivityNotFoundException.
                    if (results.size() > 0) {
                        fragment.startActivity(i);
                    }
                }
            }
