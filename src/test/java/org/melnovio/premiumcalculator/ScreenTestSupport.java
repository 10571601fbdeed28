package org.melnovio.premiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app's screens as the app joins them, and cleans up after each test. */
abstract class ScreenTestSupport {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void resetProcessState() {
        // The main screen's statics outlive an activity, as in one app process; each test starts anew.
        PremiumCalculatorActivity.PubClaimAdjustValue = 0;
        PremiumCalculatorActivity.PubLoyaltyAdjustValue = 0;
        PremiumCalculatorActivity.PubMotorUsageTypeCode = "";
        PremiumCalculatorActivity.PubXianZhong = "0326";
        PremiumCalculatorActivity.atmp = "";
    }

    @After
    public void destroyScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
    }

    /** The activity that the manifest's launcher intent names. */
    @SuppressWarnings("unchecked")
    Activity launchMain() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the screen that the parent asked for with startActivityForResult. */
    <T extends Activity> T startChild(Activity parent, Class<T> expected) {
        Intent intent = shadowOf(parent).peekNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The child gets its own copy, as from the system; it rewrites it for its result.
        return start(expected, new Intent(intent));
    }

    /** Hands the finished child's result back to the parent's onActivityResult. */
    void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
        ShadowActivity result = shadowOf(child);
        shadowOf(parent).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static void tick(Activity activity, int... ids) {
        for (int id : ids) {
            ((CheckBox) activity.findViewById(id)).setChecked(true);
        }
    }

    static Spinner spinner(Activity activity, int id) {
        return (Spinner) activity.findViewById(id);
    }

    /** Selects the entry whose text starts with the given code, as a user's pick. */
    static void select(Activity activity, int id, String code) {
        Spinner spinner = spinner(activity, id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(code + ":")) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no entry " + code);
    }
}
