package screen.recorder.videoeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import screen.recorder.videoeditor.settings.SettingsFragment;

import static org.junit.Assert.*;

public class BillingTest extends AppTest {

    boolean thanked() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PremiumDialogFragment) {
                return true;
            }
        }
        return false;
    }

    void assertPremium(boolean premium) {
        assertEquals(premium, AppFlags.premium);
        assertEquals(premium, activity.preferences.getBoolean("premium", !premium));
    }

    @Test
    public void startWithNothingBoughtKeepsTheFreeVersion() {
        assertPremium(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_bar).getVisibility());
    }

    @Test
    public void refusedPurchasesChangeNothing() {
        click(activity.getWindow().getDecorView(), R.id.buy_button);
        activity.onTap(null, 1);
        idle();
        clickPreference(0); // duration: the premium dialog
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertPremium(false);
        assertFalse(thanked());
    }

    @Test
    public void boughtFromTheHomeScreenBecomesPremiumWithThanks() {
        activity.billingHelper.setNextPurchaseResponse(0);
        click(activity.getWindow().getDecorView(), R.id.premium_bar);
        assertPremium(true);
        assertTrue(thanked());
        activity.onTap(null, 1);
        idle();
        assertTrue(((SettingsFragment) shown()).findPreference("duration") instanceof ListPreference);
    }

    @Test
    public void alreadyOwnedFromSettingsBecomesPremium() {
        activity.onTap(null, 1);
        idle();
        activity.billingHelper.setNextPurchaseResponse(7);
        clickPreference(1); // proversion
        assertPremium(true);
        assertFalse(thanked());
    }
}
