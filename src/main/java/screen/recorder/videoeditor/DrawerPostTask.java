/*
 * Runnable that syncs the drawer toggle's indicator with the drawer's current open or closed
 * state.
 */
package screen.recorder.videoeditor;

class DrawerPostTask implements Runnable {
    final FragmentDrawer drawer;

    DrawerPostTask(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.drawerToggle.syncState();
    }
}
