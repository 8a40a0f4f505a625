/*
 * Turns back handling on again for the activity, if one was set, and then dismisses the rating
 * dialog. Any exception from the dismissal is printed and swallowed.
 */
package screen.recorder.videoeditor;

class RatingDismissTask implements Runnable {
    final RatingDialogFragment fragment;

    RatingDismissTask(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        if (fragment.activity != null) {
            fragment.activity.setBackDisabled(false);
        }

        try {
            fragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
