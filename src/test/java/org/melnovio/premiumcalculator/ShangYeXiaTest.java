/*
 * Checks the premium rules of ShangYeXia directly against the database that MyDatabaseHelper
 * creates as mydb.db3, without any screen. rater builds a ShangYeXia for a usage, vehicle,
 * deductible band, limit and year code at a price of 150000, each code given the trailing ':' that
 * spinner entries carry. Each Get…BaoFei method returns one coverage's premium; the third-party
 * method also appends its working to the static atmp, so atmp is cleared before the tests that
 * read it.
 */
package org.melnovio.premiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rating rules behind the calculation, against the database that MyDatabaseHelper seeds. */
@RunWith(RobolectricTestRunner.class)
public class ShangYeXiaTest {
    private MyDatabaseHelper helper;
    private SQLiteDatabase db;

    @Before
    public void openDatabase() {
        helper = new MyDatabaseHelper(RuntimeEnvironment.getApplication(), "mydb.db3", 1);
        db = helper.getReadableDatabase();
        // atmp is static, so lines from earlier tests are cleared before the contains check.
        PremiumCalculatorActivity.atmp = "";
    }

    @After
    public void closeDatabase() {
        // Closing the helper also closes the database it opened.
        helper.close();
    }

    private ShangYeXia rater(String usage, String vehicle, String deductible, String limit, String year) {
        // The trailing ':' makes each code look like the start of an entry such as "001:...".
        return new ShangYeXia(db, usage + ":", vehicle + ":", deductible + ":", limit + ":", year + ":", 150000f);
    }

    @Test
    public void vehicleDamageTakesTheDeductiblesBandCoefficient() {
        // Base premium 500 + 150000 * 1.2 / 100 = 2300, scaled by the band's coefficient.
        assertEquals(2300f, rater("001", "001", "01", "01", "001").GetCarBaoFei(150000f, 1, 1, ""), 0.01f);
        // Deductible band 06 gives 0.7 at a price of 150000; the next line shows 0.58 at 50000.
        assertEquals(2300f * 0.7f, rater("001", "001", "06", "01", "001").GetCarBaoFei(150000f, 1, 1, ""), 0.01f);
        // Band limits are inclusive and the later band wins where two meet.
        assertEquals(2300f * 0.58f, rater("001", "001", "06", "01", "001").GetCarBaoFei(50000f, 1, 1, ""), 0.01f);
        // The deductible factor and the adjustment coefficient multiply in.
        assertEquals(2300f * 0.7f * 1.15f * 0.81f,
                rater("001", "001", "06", "01", "001").GetCarBaoFei(150000f, 1.15f, 0.81f, ""), 0.01f);
    }

    @Test
    public void keyWithNoRatePricesAtZero() {
        // Usage code 016 exists under no term, so its key segment stays empty and matches no rate.
        ShangYeXia rater = rater("016", "001", "01", "01", "001");
        // Each coverage returns 0 rather than failing when no rate matches.
        assertEquals(0f, rater.GetCarThreeBaoFei(1, 1, ""), 0f);
        assertEquals(0f, rater.GetCarDaoQiangBaoFei(100000f, 1, 1, ""), 0f);
        assertEquals(0f, rater.GetCarBoLiPuoCuiBaoFei("01:", 0, 1, ""), 0f);
        // The third-party working still appears, with 0.00 as the base and the result.
        assertTrue(PremiumCalculatorActivity.atmp.contains("三者责任险保费 = 0.00 * 1.00 * 1.00 = 0.00"));
    }

    @Test
    public void thirdPartyPremiumRisesWithTheLimitAndImportedGlassCostsMore() {
        float previous = 0;
        for (String limit : codes("09")) {
            float premium = rater("001", "001", "01", limit, "001").GetCarThreeBaoFei(1, 1, "");
            // Each limit code, in code order, must cost strictly more than the one before.
            assertTrue(limit, premium > previous);
            previous = premium;
        }
        ShangYeXia rater = rater("001", "001", "01", "01", "001");
        // Glass origin 02 costs more than 01.
        assertTrue(rater.GetCarBoLiPuoCuiBaoFei("02:", 0, 1, "") > rater.GetCarBoLiPuoCuiBaoFei("01:", 0, 1, ""));
        // A special glass adds a tenth.
        assertEquals(rater.GetCarBoLiPuoCuiBaoFei("01:", 0, 1, "") * 1.1f,
                rater.GetCarBoLiPuoCuiBaoFei("01:", 0.1f, 1, ""), 0.01f);
    }

    @Test
    public void everyChoiceUnderTerm0326PricesEachCoverageAboveZero() {
        List<String> years = codes("06");
        List<String> limits = codes("09");
        List<String> origins = codes("05");
        // The code types hold years 06, limits 09, glass origins 05 and scratch amounts 24.
        List<String> amounts = codes("24");
        int n = 0;
        for (String usage : codes("03")) {
            for (String vehicle : codes("04")) {
                // Years and limits cycle with n, so each usage and vehicle pair gets one rater
                // instead of every combination.
                String year = years.get(n % years.size());
                ShangYeXia rater = rater(usage, vehicle, "01", limits.get(n % limits.size()), year);
                String combination = usage + "," + vehicle + "," + year;
                assertTrue(combination, rater.GetCarBaoFei(150000f, 1, 1, "") > 0);
                assertTrue(combination, rater.GetCarThreeBaoFei(1, 1, "") > 0);
                assertTrue(combination, rater.GetCarDaoQiangBaoFei(100000f, 1, 1, "") > 0);
                assertTrue(combination, rater.GetCarJiaShiYuanBaoFei(10000f, 1, 1, "") > 0);
                assertTrue(combination, rater.GetCarChenKeBaoFei(4, 10000f, 1, 1, "") > 0);
                // n % 2 alternates the first two glass origins.
                assertTrue(combination, rater.GetCarBoLiPuoCuiBaoFei(origins.get(n % 2) + ":", 0, 1, "") > 0);
                n++;
                // Clearing after each pair keeps the working text from growing across all the
                // raters.
                PremiumCalculatorActivity.atmp = "";
            }
        }
        // Term 0326 offers 15 usages times 19 vehicles, so 285 pairs.
        assertEquals(15 * 19, n);
        for (String year : years) {
            float previous = 0;
            for (String amount : amounts) {
                float premium = rater("001", "001", "01", "01", year).GetCarHuaHenBaoFei(amount + ":", 1, 1, "");
                // For each year, the scratch premium rises strictly with the amount code.
                assertTrue(year + "," + amount, premium > previous);
                previous = premium;
            }
        }
    }

    /** The codes that the main screen offers for a code type under term 0326. */
    private List<String> codes(String codeType) {
        List<String> codes = new ArrayList<>();
        // Code types 03 and 04 keep only rows with remark 0326; for any other type, such as 09,
        // "09" Not In ('03', '04') is true, so every row passes.
        Cursor cursor = db.rawQuery("Select codecode From comCode Where codetype = ? And (remark = ? Or ? Not In (?, ?))"
                + " order by codecode", new String[]{codeType, "0326", codeType, "03", "04"});
        while (cursor.moveToNext()) {
            codes.add(cursor.getString(0));
        }
        cursor.close();
        return codes;
    }
}
