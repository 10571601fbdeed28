/*
 * Exercises the main screen after launch: its spinners filled from the seeded database, and the
 * term spinner tiaokuan reloading the usage and vehicle lists. It also checks that the price is
 * copied into several coverage amounts, and that the jishuan button prices the ticked coverages
 * into baofei and writes its working into gongshimemo. The calculation test parses that working
 * back to check the total. Other tests cover an empty price and depreciation by years of use.
 */
package org.melnovio.premiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the main screen opens filled from the seeded database and prices the cover. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ScreenTestSupport {

    @Test
    public void launcherOpensMainScreenFilledFromTheDatabase() throws Exception {
        Activity main = launchMain();

        // The counts are rows of the seeded tables; term 0326 is selected at launch, so usage and
        // vehicle hold its 15 and 19 entries.
        assertEquals(3, spinner(main, R.id.tiaokuan).getCount());
        assertTrue(spinner(main, R.id.tiaokuan).getSelectedItem().toString().startsWith("0326:"));
        assertEquals(15, spinner(main, R.id.shiyongxizhi).getCount());
        assertEquals(19, spinner(main, R.id.cheliangzhonglei).getCount());
        assertEquals(6, spinner(main, R.id.shiyongnianxian).getCount());
        assertEquals(2, spinner(main, R.id.cheliangchandi).getCount());
        assertEquals(2, spinner(main, R.id.bolichandi).getCount());
        assertEquals(5, spinner(main, R.id.mianpeie).getCount());
        assertEquals(7, spinner(main, R.id.xian2baoe).getCount());
        assertEquals(4, spinner(main, R.id.xian7baoe).getCount());

        // Choosing term 0320 reloads the dependent lists: 9 usages ending in 009, and 18 vehicle
        // kinds.
        select(main, R.id.tiaokuan, "0320");
        assertEquals(9, spinner(main, R.id.shiyongxizhi).getCount());
        assertEquals("009:特种车", spinner(main, R.id.shiyongxizhi).getItemAtPosition(8));
        assertEquals(18, spinner(main, R.id.cheliangzhonglei).getCount());

        type(main, R.id.xiechejiage, "150000");
        // The price is copied as typed, without formatting, into the xian1, xian3 and xian6
        // amounts.
        assertEquals("150000", text(main, R.id.xian1baoe));
        assertEquals("150000", text(main, R.id.xian3baoe));
        assertEquals("150000", text(main, R.id.xian6baoe));
    }

    @Test
    public void calculationSumsTheTickedCoverages() throws Exception {
        Activity main = launchMain();
        type(main, R.id.xiechejiage, "150000");
        select(main, R.id.shiyongnianxian, "003");
        type(main, R.id.zuoweishu, "4");
        type(main, R.id.xian4baoe, "10000");
        type(main, R.id.xian5baoe, "10000");
        // Seven coverage boxes and three mainpei boxes are ticked, so seven premium lines are
        // expected.
        tick(main, R.id.xian1name, R.id.xian2name, R.id.xian3name, R.id.xian4name, R.id.xian5name,
                R.id.xian6name, R.id.xian7name, R.id.xian1mainpei, R.id.xian3mainpei, R.id.xian7mainpei);

        main.findViewById(R.id.jishuan).performClick();

        String memo = text(main, R.id.gongshimemo);
        float sum = 0;
        int priced = 0;
        for (String line : memo.split("\n")) {
            // A premium line contains 保费 but not 标准保费 and ends in "= figure"; the figure after the
            // last '=' is summed.
            if (line.contains("保费") && !line.contains("标准保费")) {
                float premium = Float.parseFloat(line.substring(line.lastIndexOf('=') + 1).trim());
                assertTrue(line, premium > 0);
                sum += premium;
                priced++;
            }
        }
        assertEquals(7, priced);
        assertTrue(sum > 0);
        // baofei must equal the sum formatted with %1.2f, and zheqianbaofei shows the same figure.
        assertEquals(String.format("%1.2f", sum), text(main, R.id.baofei));
        assertEquals(text(main, R.id.baofei), text(main, R.id.zheqianbaofei));
        // Year code 003 takes 24 months at 0.6: 150000 * (100 - 14.4)% = 150000 * 0.856 =
        // 128400.00.
        assertEquals("128400.00", text(main, R.id.xian3baoe));
        // The theft line then uses that amount: 120.00 + 128400.00 * 0.50 / 100 = 762.00, times
        // 1.20 and 1.00, gives 914.40.
        assertTrue(memo, memo.contains("(100-24.00*0.6)%"));
        // Theft is priced on the depreciated amount, and its coefficient is a factor.
        assertTrue(memo, memo.contains("(120.00+128400.00*0.50/100)*1.20*1.00=914.40"));
    }

    @Test
    public void emptyPriceShowsToastAndComputesNothing() throws Exception {
        Activity main = launchMain();
        tick(main, R.id.xian2name);

        // With an empty price, the click stops before baofei or the memo is written.
        main.findViewById(R.id.jishuan).performClick();

        assertEquals("请输入新车购置价", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(main, R.id.baofei));
        assertEquals("", text(main, R.id.gongshimemo));
    }

    @Test
    // Under a decimal-comma locale the figures that the screens read back still parse.
    @Config(qualifiers = "de-rDE")
    public void depreciationDependsOnTheYearsOfUse() throws Exception {
        Activity main = launchMain();
        type(main, R.id.xiechejiage, "150000");
        tick(main, R.id.xian3name);

        // Under two years nothing is depreciated.
        select(main, R.id.shiyongnianxian, "001");
        main.findViewById(R.id.jishuan).performClick();
        // The amount keeps the typed text "150000", unformatted, and the memo opens with an empty
        // line.
        assertEquals("150000", text(main, R.id.xian3baoe));
        assertTrue(text(main, R.id.gongshimemo).startsWith("\n"));

        // From two to five years, 0.6% for each month after the first year.
        select(main, R.id.shiyongnianxian, "002");
        // Retyping the price copies 150000 back into the xian3 amount before each new year code.
        type(main, R.id.xiechejiage, "150000");
        main.findViewById(R.id.jishuan).performClick();
        // Code 002 takes 12 months: 150000 * (100 - 7.2)% = 139200.00.
        assertEquals("139200.00", text(main, R.id.xian3baoe));

        // From six years on, every month counts.
        select(main, R.id.shiyongnianxian, "006");
        type(main, R.id.xiechejiage, "150000");
        main.findViewById(R.id.jishuan).performClick();
        // 64800 / 150000 is 43.2 points, which at 0.6 a month is 72 months, so code 006 counts
        // every month.
        assertEquals("85200.00", text(main, R.id.xian3baoe));

        // Back to the first year without retyping the price: the full price again.
        select(main, R.id.shiyongnianxian, "001");
        main.findViewById(R.id.jishuan).performClick();
        // The figure is recomputed from the price, not from the 85200.00 left in the field.
        assertEquals("150000", text(main, R.id.xian3baoe));
    }
}
