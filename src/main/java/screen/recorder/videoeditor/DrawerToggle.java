/*
 * Drawer toggle that keeps the base behavior. It also rebuilds the activity's options menu
 * whenever the drawer finishes opening or closing, and fades the toolbar while the drawer slides.
 */
package screen.recorder.videoeditor;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final FragmentDrawer drawer;
    final Toolbar toolbar;

    DrawerToggle(FragmentDrawer drawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawer = drawer;
        this.toolbar = toolbar;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        drawer.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // slideOffset goes from 0 when closed to 1 when open, so the toolbar alpha falls from 1 to
        // 0.5. At an offset of 0.5 the alpha is 0.75.
        toolbar.setAlpha(1 - slideOffset / 2);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        drawer.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }
}
