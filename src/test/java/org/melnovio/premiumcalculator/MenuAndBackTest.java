/*
 * Covers the main screen's options menu and its Back key. The about test seeds the shadow
 * TelephonyManager, fills a RoboMenu and follows 关于 to frmabout, which must show the SIM serial
 * number and the device ID. The Back test checks that the main screen starts an intent with
 * ACTION_MAIN and CATEGORY_HOME.
 */
package org.melnovio.premiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Jobs 5 and 6: the options menu's about screen and exit, and Back on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndBackTest extends ScreenTestSupport {

    @Test
    public void aboutShowsTheSimSerialNumberAndDeviceId() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // These are set before launch, so the values are in place when frmabout reads them.
        shadowOf(phone).setSimSerialNumber("89860012345678901234");
        shadowOf(phone).setDeviceId("356938035643809");
        Activity main = launchMain();
        RoboMenu menu = new RoboMenu(main);
        // The menu is filled by hand, because no toolbar or framework call builds it in this test.
        main.onCreateOptionsMenu(menu);
        // 退出 ends the process with System.exit, which must not run inside the test JVM.
        assertNotNull(menu.findMenuItem("退出"));

        menu.findMenuItem("关于").click();
        // Clicking 关于 only records the started intent; start then runs frmabout with that same
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(frmabout.class.getName(), intent.getComponent().getClassName());
        Activity about = start(frmabout.class, intent);

        assertEquals("89860012345678901234", text(about, R.id.about1));
        assertEquals("356938035643809", text(about, R.id.about2));
    }

    @Test
    public void backOnTheMainScreenStartsTheHomeScreen() throws Exception {
        Activity main = launchMain();

        // The key goes through dispatchKeyEvent, as from the device, so the screen's own Back
        // handling runs.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
