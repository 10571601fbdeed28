/*
 * Drives the adjustment-coefficient screen frmtiaozhenxishu, mostly through the main screen, using
 * the ScreenTestSupport helpers to launch, start the requested child and feed its result back.
 * Each test picks codes in the factor spinners and checks each factor field and the product in
 * edtshiyongxishu. Where a result is returned, it then checks the value in the main screen's
 * edittiaozheng and the premium it yields. One test sets the static claim and loyalty adjustments
 * on PremiumCalculatorActivity directly to show that they lock their spinners.
 */
package org.melnovio.premiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: the adjustment-coefficient screen and the coefficient it hands back. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentTest extends ScreenTestSupport {

    @Test
    public void chosenFactorsBecomeTheCoefficientThatTheCalculationUses() throws Exception {
        Activity main = launchMain();
        // The click must come first: startChild reads the intent that the main screen passed to
        // startActivityForResult and asserts its class.
        main.findViewById(R.id.btntiaozheng).performClick();
        Activity adjust = startChild(main, frmtiaozhenxishu.class);
        // With nothing chosen the product shows 1.00, and cmb1 opens on code 4.
        assertEquals("1.00", text(adjust, R.id.edtshiyongxishu));
        assertTrue(spinner(adjust, R.id.cmb1).getSelectedItem().toString().startsWith("4:"));

        select(adjust, R.id.cmb1, "3");
        select(adjust, R.id.cmb3, "2");
        // Code 3 of cmb1 gives 0.90, and 0.81 / 0.90 shows that code 2 of cmb3 also gives 0.90;
        // the product is shown to two places.
        assertEquals("0.90", text(adjust, R.id.edt1));
        assertEquals("0.81", text(adjust, R.id.edtshiyongxishu));
        // Save finishes the screen; returnResult asserts that it is finishing and delivers its
        // result code and intent to the main screen.
        adjust.findViewById(R.id.btnsave).performClick();
        returnResult(main, adjust);

        assertEquals("0.81", text(main, R.id.edittiaozheng));
        type(main, R.id.xiechejiage, "150000");
        tick(main, R.id.xian2name);
        main.findViewById(R.id.jishuan).performClick();
        // With price 150000 and only xian2 ticked, 567.00 is 700.00 * 0.81, so the returned
        // coefficient scales the calculation.
        assertEquals("567.00", text(main, R.id.baofei));
    }

    @Test
    // Under a decimal-comma locale the figures that the screens read back still parse.
    @Config(qualifiers = "de-rDE")
    public void backReturnsTheProductRaisedToTheFloor() throws Exception {
        Activity main = launchMain();
        main.findViewById(R.id.btntiaozheng).performClick();
        Activity adjust = startChild(main, frmtiaozhenxishu.class);
        // These two codes make a product of 0.63, below the figure that Back returns.
        select(adjust, R.id.cmb1, "1");
        select(adjust, R.id.cmb3, "2");
        assertEquals("0.63", text(adjust, R.id.edtshiyongxishu));

        // Back, not Save, still finishes the screen with a result to deliver.
        adjust.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(main, adjust);

        // The main screen gets 0.70 rather than the 0.63 shown, because Back raises the product to
        // its floor.
        assertEquals("0.70", text(main, R.id.edittiaozheng));
    }

    @Test
    public void rangeAndAtLeastFactorsTakeTheirUpperFigure() throws Exception {
        // The screen starts on its own with a null intent, because only its own fields are
        // checked.
        Activity adjust = start(frmtiaozhenxishu.class, null);
        select(adjust, R.id.cmb10, "4");
        assertEquals("1.30", text(adjust, R.id.edt10));
        select(adjust, R.id.cmb10, "5");
        // Codes 4 and 5 of cmb10 both give 1.30.
        assertEquals("1.30", text(adjust, R.id.edt10));
        select(adjust, R.id.cmb12, "2");
        assertEquals("2.00", text(adjust, R.id.edt12));
        // With the other factors at 1, the product is 1.30 * 2.00 = 2.60.
        assertEquals("2.60", text(adjust, R.id.edtshiyongxishu));
    }

    @Test
    public void platformAdjustmentsLockTheClaimAndLoyaltyFactors() throws Exception {
        // Set before the screen starts so its creation reads them: -0.2 becomes a factor of 1 -
        // 0.2 = 0.8, and -0.1 becomes 0.9.
        PremiumCalculatorActivity.PubClaimAdjustValue = -0.2f;
        PremiumCalculatorActivity.PubLoyaltyAdjustValue = -0.1f;

        Activity adjust = start(frmtiaozhenxishu.class, null);

        assertFalse(spinner(adjust, R.id.cmb1).isEnabled());
        assertFalse(spinner(adjust, R.id.cmb3).isEnabled());
        assertTrue(spinner(adjust, R.id.cmb2).isEnabled());
        // These fields come from the adjustments, so they show one decimal, not the two that the
        // spinner path gives; the product is 0.8 * 0.9 = 0.72.
        assertEquals("0.8", text(adjust, R.id.edt1));
        assertEquals("0.9", text(adjust, R.id.edt3));
        assertEquals("0.72", text(adjust, R.id.edtshiyongxishu));
    }
}
