package screen.recorder.videoeditor;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.e;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle2 extends e {
    final MainActivity activity;

    DrawerToggle2(MainActivity _activity,Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = _activity;
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
    }


    @Override
    public void b(View drawerView) {
        super.b(drawerView);
    }
}
