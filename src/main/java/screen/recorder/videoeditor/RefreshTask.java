/*
 * Runnable that syncs the drawer toggle's indicator with the drawer's current open or closed
 * state.
 */
package screen.recorder.videoeditor;

class RefreshTask implements Runnable{
    final MainActivity activity;

    RefreshTask(MainActivity _activity) {
    activity = _activity;
    }

    @Override
    public void run() {
        activity.drawerToggle.syncState();
    }
}
