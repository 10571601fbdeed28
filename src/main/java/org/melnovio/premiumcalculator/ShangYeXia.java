/*
 * Computes premiums for several coverages from rate tables in an SQLite database, and appends a
 * readable formula line for each one to the shared static string PremiumCalculatorActivity.atmp.
 * The constructor turns the user's selections into codes with PublicClass.GetCode. The private
 * Get...Code helpers translate those codes through comCode into cacucode values and join them with
 * commas into a lookup key. Each public premium method matches its key against the rate tables,
 * mostly comRate, and multiplies the rates it finds by the caller's adjustment factors. A lookup
 * with no matching row leaves its value empty or 0.0 rather than failing, and the formula is still
 * evaluated with that value.
 */
package org.melnovio.premiumcalculator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ShangYeXia {
    public String CarZhongLeiCode = "";
    public String MianPeiCode = "";
    /**
     * Only GetBaseReal and GetCarBoLiPuoCuiBaoFei use this price; the other premiums take their
     * amount from the xiane argument instead.
     */
    public float NewCarPrize = 0.0f;
    public String NianXianCode = "";
    public String ThreexianECode = "";
    public String XinZhiCode = "";
    /**
     * Fixed remark value that narrows the codeType '03' and '04' lookups in the three-part, base,
     * theft and glass keys, but not the scratch key.
     */
    private final String xianCode = "0326";
    private String _xinzhicode;
    /**
     * Database handle shared by every query; it is only stored here, never opened or closed, so
     * the caller must keep it open while premiums are computed.
     */
    public SQLiteDatabase mydo;

    /**
     * Converts the selections once, so every later lookup reads the same codes. To change a
     * selection, build a new instance or set the public fields before calling the premium methods.
     */
    public ShangYeXia(SQLiteDatabase temp, String xinzhi, String zhonglei, String mianpei, String threexian, String chudengyear, float newcarprize) {
        this.mydo = temp;
        this.XinZhiCode = PublicClass.GetCode(xinzhi);
        this.CarZhongLeiCode = PublicClass.GetCode(zhonglei);
        this.MianPeiCode = PublicClass.GetCode(mianpei);
        this.ThreexianECode = PublicClass.GetCode(threexian);
        this.NianXianCode = PublicClass.GetCode(chudengyear);
        this.NewCarPrize = newcarprize;
    }

    /**
     * Builds the comRate key for the third-party premium from three cacucode values in a fixed
     * order. For example, lookups returning X1, Y2 and Z3 give "X1,Y2,Z3". The third lookup
     * filters on a fixed remark string instead of xianCode.
     */
    private String GetThreeCode() {
        String sql_xinzhi = "Select cacucode From comCode Where codeType = '03' And codeCode = ? and remark = ? ";
        String code_xinzhi = "";
        Cursor cur_xinzhi = this.mydo.rawQuery(sql_xinzhi, new String[]{this.XinZhiCode, this.xianCode});
        String sql_zhonglei = "Select cacucode From comCode Where codeType = '04' And codeCode = ? and remark = ? ";
        String code_zhonglei = "";
        Cursor cur_zhonglei = this.mydo.rawQuery(sql_zhonglei, new String[]{this.CarZhongLeiCode, this.xianCode});
        String sql_threexian = "Select cacucode From comCode Where codeType = '09' And codeCode = ? and remark = ? ";
        String code_threexian = "";
        Cursor cur_threexian = this.mydo.rawQuery(sql_threexian, new String[]{this.ThreexianECode, "三责限额"});
        // If several rows match, the last one is kept. With no match the part stays empty, and the
        // key still has its slot, as in ",Y2,Z3".
        if (cur_xinzhi.moveToNext()) {
            do {
                code_xinzhi = cur_xinzhi.getString(0);
            } while (cur_xinzhi.moveToNext());
        }
        if (cur_zhonglei.moveToNext()) {
            do {
                code_zhonglei = cur_zhonglei.getString(0);
            } while (cur_zhonglei.moveToNext());
        }
        if (cur_threexian.moveToNext()) {
            do {
                code_threexian = cur_threexian.getString(0);
            } while (cur_threexian.moveToNext());
        }
        cur_xinzhi.close();
        cur_zhonglei.close();
        cur_threexian.close();
        return code_xinzhi + "," + code_zhonglei + "," + code_threexian;
    }

    /**
     * Same pattern as GetThreeCode, but the third part is the age code from codeType '06'. That
     * lookup has no remark filter, unlike the one in GetHuaHenCode.
     */
    private String GetBaseCode() {
        String sql_xinzhi = "Select cacucode From comCode Where codeType = '03' And codeCode = ? and remark = ?";
        String code_xinzhi = "";
        Cursor cur_xinzhi = this.mydo.rawQuery(sql_xinzhi, new String[]{this.XinZhiCode, this.xianCode});
        String sql_zhonglei = "Select cacucode From comCode Where codeType = '04' And codeCode = ? and remark = ?";
        String code_zhonglei = "";
        Cursor cur_zhonglei = this.mydo.rawQuery(sql_zhonglei, new String[]{this.CarZhongLeiCode, this.xianCode});
        String sql_nianxian = "Select cacucode From comCode Where codeType = '06' And codeCode = ? ";
        String code_nianxian = "";
        Cursor cur_nianxian = this.mydo.rawQuery(sql_nianxian, new String[]{this.NianXianCode});
        if (cur_xinzhi.moveToNext()) {
            do {
                code_xinzhi = cur_xinzhi.getString(0);
            } while (cur_xinzhi.moveToNext());
        }
        if (cur_zhonglei.moveToNext()) {
            do {
                code_zhonglei = cur_zhonglei.getString(0);
            } while (cur_zhonglei.moveToNext());
        }
        if (cur_nianxian.moveToNext()) {
            do {
                code_nianxian = cur_nianxian.getString(0);
            } while (cur_nianxian.moveToNext());
        }
        cur_xinzhi.close();
        cur_zhonglei.close();
        cur_nianxian.close();
        return code_xinzhi + "," + code_zhonglei + "," + code_nianxian;
    }

    /**
     * Two-part key shared by the theft, driver and passenger premiums, so a change here moves all
     * three results.
     */
    private String GetDaoQiangCode() {
        String sql_xinzhi = "Select cacucode From comCode Where codeType = '03' And codeCode = ? and remark = ?";
        String code_xinzhi = "";
        Cursor cur_xinzhi = this.mydo.rawQuery(sql_xinzhi, new String[]{this.XinZhiCode, this.xianCode});
        String sql_zhonglei = "Select cacucode From comCode Where codeType = '04' And codeCode = ? and remark = ?";
        String code_zhonglei = "";
        Cursor cur_zhonglei = this.mydo.rawQuery(sql_zhonglei, new String[]{this.CarZhongLeiCode, this.xianCode});
        if (cur_xinzhi.moveToNext()) {
            do {
                code_xinzhi = cur_xinzhi.getString(0);
            } while (cur_xinzhi.moveToNext());
        }
        if (cur_zhonglei.moveToNext()) {
            do {
                code_zhonglei = cur_zhonglei.getString(0);
            } while (cur_zhonglei.moveToNext());
        }
        cur_xinzhi.close();
        cur_zhonglei.close();
        return code_xinzhi + "," + code_zhonglei;
    }

    /**
     * Converts its argument with PublicClass.GetCode itself because the glass choice is not kept
     * in a field. The third part comes from codeType '05'.
     */
    private String GetGlassCode(String glasscode) {
        String gls = PublicClass.GetCode(glasscode);
        String sql_xinzhi = "Select cacucode From comCode Where codeType = '03' And codeCode = ? and remark = ?";
        String code_xinzhi = "";
        Cursor cur_xinzhi = this.mydo.rawQuery(sql_xinzhi, new String[]{this.XinZhiCode, this.xianCode});
        String sql_zhonglei = "Select cacucode From comCode Where codeType = '04' And codeCode = ? and remark = ?";
        String code_zhonglei = "";
        Cursor cur_zhonglei = this.mydo.rawQuery(sql_zhonglei, new String[]{this.CarZhongLeiCode, this.xianCode});
        String sql_glass = "Select cacucode From comCode Where codeType = '05' And codeCode = ?";
        String code_glass = "";
        Cursor cur_glass = this.mydo.rawQuery(sql_glass, new String[]{gls});
        if (cur_xinzhi.moveToNext()) {
            do {
                code_xinzhi = cur_xinzhi.getString(0);
            } while (cur_xinzhi.moveToNext());
        }
        if (cur_zhonglei.moveToNext()) {
            do {
                code_zhonglei = cur_zhonglei.getString(0);
            } while (cur_zhonglei.moveToNext());
        }
        if (cur_glass.moveToNext()) {
            do {
                code_glass = cur_glass.getString(0);
            } while (cur_glass.moveToNext());
        }
        cur_xinzhi.close();
        cur_zhonglei.close();
        cur_glass.close();
        return code_xinzhi + "," + code_zhonglei + "," + code_glass;
    }

    /**
     * The key has only two parts and GetCarHuaHenBaoFei uses it as a LIKE prefix, so rows whose
     * key continues past these parts still match.
     */
    private String GetHuaHenCode(String huahen) {
        String hh = PublicClass.GetCode(huahen);
        String sql_nianxian = "Select cacucode From comCode Where codeType = '06' And codeCode = ? and remark = ?";
        String code_nianxian = "";
        Cursor cur_nianxian = this.mydo.rawQuery(sql_nianxian, new String[]{this.NianXianCode, "车龄"});
        String sql_huahen = "Select cacucode From comCode Where codeType = '24' And codeCode = ?";
        String code_huahen = "";
        Cursor cur_huahen = this.mydo.rawQuery(sql_huahen, new String[]{hh});
        if (cur_nianxian.moveToNext()) {
            do {
                code_nianxian = cur_nianxian.getString(0);
            } while (cur_nianxian.moveToNext());
        }
        if (cur_huahen.moveToNext()) {
            do {
                code_huahen = cur_huahen.getString(0);
            } while (cur_huahen.moveToNext());
        }
        cur_nianxian.close();
        cur_huahen.close();
        return code_nianxian + "," + code_huahen;
    }

    /**
     * Standard damage premium is a fixed part plus NewCarPrize times a percentage over 100. Both
     * values are read from comRate with the same key under two discount codes. For example, a
     * fixed part of 500, a price of 100000 and a percentage of 1.2 give 500 + 1200 = 1700.
     */
    public float GetBaseReal(String gongshi) {
        String temp = GetBaseCode();
        float baseA = 0.0f;
        Cursor cur = this.mydo.rawQuery("Select N_DISC From comRate Where C_GENE_COMB_VAL = ? and C_DISC_CDE = '0700000000000A3000'", new String[]{temp});
        if (cur.moveToNext()) {
            do {
                baseA = cur.getFloat(0);
            } while (cur.moveToNext());
        }
        cur.close();
        float baseAA = 0.0f;
        Cursor cur2 = this.mydo.rawQuery("Select N_DISC From comRate Where C_GENE_COMB_VAL = ? and C_DISC_CDE = '0700000000000A3001'", new String[]{temp});
        if (cur2.moveToNext()) {
            do {
                baseAA = cur2.getFloat(0);
            } while (cur2.moveToNext());
        }
        cur2.close();
        float baseP = baseA + ((this.NewCarPrize * baseAA) / 100.0f);
        // This line is appended before returning, so when GetCarBaoFei calls this method, the
        // standard-premium line appears just ahead of the damage-premium line.
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n车损险标准保费 = " + String.format("%1.2f", baseA) + "+" + String.format("%1.2f", this.NewCarPrize) + "*" + String.format("%1.2f", baseAA) + "/100 = " + String.format("%1.2f", baseP);
        return baseP;
    }

    /**
     * The deductible code picks a band table from comjdmp, and xiane must fall inside one
     * band's limits.
     */
    public float GetCarBaoFei(float xiane, float lowxishu, float highxishu, String gongshi) {
        String mianpeitemp = "";
        // Translates the deductible code into the c_nclm_amt value that selects this deductible's
        // band rows in comjdmp.
        Cursor cur_mianpei = this.mydo.rawQuery("Select cacucode From comCode Where codeType = '08' And codeCode = ?", new String[]{this.MianPeiCode});
        if (cur_mianpei.moveToNext()) {
            do {
                mianpeitemp = cur_mianpei.getString(0);
            } while (cur_mianpei.moveToNext());
        }
        cur_mianpei.close();
        Log.d("My Record", "车损险系数查找码:" + mianpeitemp);
        Log.d("My Record", "车损险系数金额查找码:" + String.format("%1.0f", xiane));
        Cursor cur = this.mydo.rawQuery("Select n_min_amt,n_max_amt,n_coee_val From comjdmp Where c_nclm_amt = ? ", new String[]{mianpeitemp});
        float xishu = 0.0f;
        Log.d("My Record", "开始查找车损险的系数");
        if (cur.moveToNext()) {
            do {
                Log.d("My Record", Float.toString(cur.getFloat(0)));
                Log.d("My Record", Float.toString(cur.getFloat(1)));
                // Both bounds are inclusive, so an amount on a shared edge matches two bands and
                // the later row's factor wins. With no matching band, xishu stays 0.0 and the
                // premium comes out as 0.
                if (cur.getFloat(0) <= xiane && cur.getFloat(1) >= xiane) {
                    xishu = cur.getFloat(2);
                    Log.d("My Record", "查找了一次");
                }
            } while (cur.moveToNext());
        }
        cur.close();
        Log.d("My Record", "车损险系数查找完毕");
        float biao = GetBaseReal(mianpeitemp);
        // For example, a base of 1700, lowxishu 0.9, a band factor of 1.0 and highxishu 0.8 give
        // 1224.
        float carmain = ((biao * lowxishu) * xishu) * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n车损险保费 = " + String.format("%1.2f", biao) + " * " + String.format("%1.2f", lowxishu) + " * " + String.format("%1.2f", xishu) + " * " + String.format("%1.2f", highxishu) + " = " + String.format("%1.2f", carmain);
        return carmain;
    }

    public float GetCarThreeBaoFei(float lowxishu, float highxishu, String gongshi) {
        String temp = GetThreeCode();
        float threexishu = 0.0f;
        // The key comes from GetThreeCode, so the limit chosen in the constructor selects the rate
        // row. For example, a row value of 1000 with factors 0.9 and 1.0 gives 900.
        Cursor cur = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val = ? and c_disc_cde = ?", new String[]{temp, "0700000000000A3002"});
        if (cur.moveToNext()) {
            do {
                threexishu = cur.getFloat(0);
            } while (cur.moveToNext());
        }
        cur.close();
        // The rate is the premium of the chosen limit and is used as it is, with no division by 100.
        float threecarmain = (threexishu * lowxishu) * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n三者责任险保费 = " + String.format("%1.2f", threexishu) + " * " + String.format("%1.2f", lowxishu) + " * " + String.format("%1.2f", highxishu) + " = " + String.format("%1.2f", threecarmain);
        return threecarmain;
    }

    /**
     * Theft premium is (retained part + xiane * rate / 100) times both factors. The rate and the
     * retained part are read under two discount codes for the same key.
     */
    public float GetCarDaoQiangBaoFei(float xiane, float lowxishu, float highxishu, String gongshi) {
        String temp = GetDaoQiangCode();
        float rate = 0.0f;
        Cursor cur = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val = ? and c_disc_cde = ?", new String[]{temp, "0700000000000A3004"});
        if (cur.moveToNext()) {
            do {
                rate = cur.getFloat(0);
            } while (cur.moveToNext());
        }
        cur.close();
        float baoliu = 0.0f;
        Cursor cur2 = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val = ? and c_disc_cde = ?", new String[]{temp, "0700000000000A3003"});
        if (cur2.moveToNext()) {
            do {
                baoliu = cur2.getFloat(0);
            } while (cur2.moveToNext());
        }
        cur2.close();
        // For example, xiane 80000, rate 0.5 and a retained part of 120 give 400 + 120 = 520. With
        // factors 1.0 and 0.9 the premium is 468.
        float daoqiangcarmain = ((((xiane * rate) / 100.0f) + baoliu) * lowxishu) * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n盗抢险保费 = (" + String.format("%1.2f", baoliu) + "+" + String.format("%1.2f", xiane) + "*" + String.format("%1.2f", rate) + "/100)*" + String.format("%1.2f", lowxishu) + "*" + String.format("%1.2f", highxishu) + "=" + String.format("%1.2f", daoqiangcarmain);
        return daoqiangcarmain;
    }

    public float GetCarJiaShiYuanBaoFei(float xiane, float lowxishu, float highxishu, String gongshi) {
        String temp = GetDaoQiangCode();
        float rate = 0.0f;
        Cursor cur = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val = ? and c_disc_cde = ?", new String[]{temp, "0700000000000A3017"});
        if (cur.moveToNext()) {
            do {
                rate = cur.getFloat(0);
            } while (cur.moveToNext());
        }
        cur.close();
        // For example, xiane 10000 at rate 0.4 gives 40. With factors 1.0 and 0.8 the premium is
        // 32.
        float drivecarmain = ((xiane * rate) / 100.0f) * lowxishu * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n驾驶员险保费 = " + String.format("%1.2f", xiane) + "*" + String.format("%1.2f", rate) + "/100*" + String.format("%1.2f", lowxishu) + "*" + String.format("%1.2f", highxishu) + "=" + String.format("%1.2f", drivecarmain);
        return drivecarmain;
    }

    public float GetCarChenKeBaoFei(int cheweishu, float xiane, float lowxishu, float highxishu, String gongshi) {
        String temp = GetDaoQiangCode();
        float rate = 0.0f;
        Cursor cur = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val = ? and c_disc_cde = ?", new String[]{temp, "0700000000000A3018"});
        if (cur.moveToNext()) {
            do {
                rate = cur.getFloat(0);
            } while (cur.moveToNext());
        }
        cur.close();
        // The seat count multiplies the per-seat amount. For example, xiane 10000 at rate 0.26
        // gives 26 per seat, which is 104 for 4 seats before the factors. A seat count of 0 gives
        // 0.
        float chenkecarmain = (((xiane * rate) / 100.0f) * cheweishu) * lowxishu * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n乘客险保费 = " + String.format("%1.2f", xiane) + "*" + String.format("%1.2f", rate) + "/100*" + Integer.toString(cheweishu) + "*" + String.format("%1.2f", lowxishu) + "*" + String.format("%1.2f", highxishu) + "=" + String.format("%1.2f", chenkecarmain);
        return chenkecarmain;
    }

    public float GetCarBoLiPuoCuiBaoFei(String boli, float bolixishu, float highxishu, String gongshi) {
        String temp = GetGlassCode(boli);
        float rate = 0.0f;
        Cursor cur = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val = ? and c_disc_cde = ?", new String[]{temp, "0700000000000A3011"});
        if (cur.moveToNext()) {
            do {
                rate = cur.getFloat(0);
            } while (cur.moveToNext());
        }
        cur.close();
        // The amount is NewCarPrize instead of an argument, and (1 + bolixishu) takes the place of
        // a low factor. For example, 100000 at rate 0.2 gives 200, times 1.1 gives 220, times
        // highxishu 1.0 gives 220.
        float bolicarmain = (((this.NewCarPrize * rate) / 100.0f) * (1.0f + bolixishu)) * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n玻璃险保费 = " + String.format("%1.2f", this.NewCarPrize) + "*" + String.format("%1.2f", rate) + "/100*(1+" + String.format("%1.2f", bolixishu) + ")*" + String.format("%1.2f", highxishu) + "=" + String.format("%1.2f", bolicarmain);
        return bolicarmain;
    }

    public float GetCarHuaHenBaoFei(String huahen, float lowxishu, float highxishu, String gongshi) {
        String temp = GetHuaHenCode(huahen);
        Log.d("My Record", "划痕险查找码：" + temp);
        float rate = 0.0f;
        // The trailing % makes this a prefix match. Only the first returned row is read, while the
        // other lookups keep the last.
        Cursor cur = this.mydo.rawQuery("Select n_disc From comRate Where c_gene_comb_val like ? and c_disc_cde = ?", new String[]{temp + "%", "0000000000000A3015"});
        // The getCount check covers the empty result, so getFloat is only called after the cursor
        // is on a row.
        if (cur.getCount() > 0) {
            cur.moveToNext();
            rate = cur.getFloat(0);
        }
        cur.close();
        // The rate is treated as an amount and multiplied by the factors directly, with no division
        // by 100.
        float huahencarmain = (rate * lowxishu) * highxishu;
        PremiumCalculatorActivity.atmp = PremiumCalculatorActivity.atmp + "\n划痕险保费 = " + String.format("%1.2f", rate) + "*" + String.format("%1.2f", lowxishu) + "*" + String.format("%1.2f", highxishu) + "=" + String.format("%1.2f", huahencarmain);
        return huahencarmain;
    }
}
