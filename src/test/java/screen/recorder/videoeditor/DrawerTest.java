/*
 * Drives the navigation drawer with simulated taps and checks where each row leads. Rows 0 and 1
 * swap in the home and settings fragments, row 2 starts a share chooser, and row 3 adds the rating
 * dialog fragment tagged "rating". tapDrawerRow is the shared path: it opens the drawer, taps one
 * row, lets the drawer finish closing, then requires it closed. storeCanOpen must run before any
 * step that launches the store page, so that the view intent has an activity to resolve to.
 */
package screen.recorder.videoeditor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import screen.recorder.videoeditor.settings.HomeFragment;
import screen.recorder.videoeditor.settings.SettingsFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTest {
    /**
     * The app's own store page: storeCanOpen registers a resolver for it, and the settings test
     * compares the started intent's data to it.
     */
    static final Uri STORE_PAGE = Uri.parse("market://details?id=screen.recorder.videoeditor");

    /**
     * row is a child position in the RecyclerView, so it must be a laid-out child; past the last
     * one getChildAt returns null and the coordinate line throws.
     */
    void tapDrawerRow(int row) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so isDrawerOpen is already true on the
        // next line.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.fragment_navigation_drawer);
        View child = rows.getChildAt(row);
        // The touch lands 10 pixels inside the row's top-left corner, so it hits the row itself
        // and not its edge.
        float x = child.getLeft() + 10, y = child.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the list reads the pair as
        // a tap rather than a drag.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        for (int frame = 0; frame < 4; frame++) { // Robolectric draws no frames: run the drawer's own
            // Each round steps the drawer's closing slide once, and idling then runs the row's
            // click work; the closed-drawer assertion needs all four rounds.
            drawer.computeScroll();
            idle();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    void storeCanOpen() {
        // An empty ResolveInfo is enough for the package manager shadow to report a handler for
        // ACTION_VIEW on STORE_PAGE.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, STORE_PAGE), new ResolveInfo());
    }

    /**
     * Rows are tapped in the order 1, 0, 2, 3, so the home row is checked after leaving home
     * rather than on the screen the activity starts with.
     */
    @Test
    public void eachDrawerRowReachesItsScreenAndClosesTheDrawer() {
        tapDrawerRow(1);
        assertTrue(shown() instanceof SettingsFragment);
        tapDrawerRow(0);
        assertTrue(shown() instanceof HomeFragment);
        tapDrawerRow(2);
        // The chooser wraps the real ACTION_SEND in EXTRA_INTENT, and its text must end with the
        // package id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("screen.recorder.videoeditor"));
        tapDrawerRow(3);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("rating") instanceof RatingDialogFragment);
    }

    @Test
    public void freeSettingsOfferProOnDurationAndOpenTheStoreOnRating() {
        storeCanOpen();
        tapDrawerRow(1);
        clickPreference(0); // duration
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Under the free flags, the duration preference opens a dialog titled buy_premium instead
        // of a value picker, and its negative button must dismiss it.
        assertEquals(activity.getString(R.string.buy_premium), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        clickPreference(2); // rating
        // The rating preference starts a view intent whose data is exactly STORE_PAGE; this
        // resolves only because storeCanOpen ran first.
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void ratingPromptIgnoresBackAndClosesAfterSixSeconds() {
        storeCanOpen();
        tapDrawerRow(1);
        tapDrawerRow(3);
        Dialog prompt = ((RatingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating")).getDialog();
        // The rating prompt opens over settings; a back press while it shows must leave settings
        // on screen.
        assertTrue(prompt.isShowing());
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof SettingsFragment);
        // This advances the paused main looper six seconds and runs every delayed post due by
        // then, so the prompt's timed close fires.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(prompt.isShowing());
        activity.onBackPressed();
        idle();
        // Once the prompt is gone, back returns from settings to home.
        assertTrue(shown() instanceof HomeFragment);
    }
}
