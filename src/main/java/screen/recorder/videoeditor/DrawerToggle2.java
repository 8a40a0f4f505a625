/*
 * Toolbar drawer toggle that keeps a reference to MainActivity; both drawer callbacks only defer
 * to the base class, so open and close behave exactly as in ActionBarDrawerToggle.
 */
package screen.recorder.videoeditor;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle2 extends ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * Two activity parameters: _activity is stored for later use, while activity is the one handed
     * to the base toggle.
     */
    DrawerToggle2(MainActivity _activity,Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = _activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }


    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
