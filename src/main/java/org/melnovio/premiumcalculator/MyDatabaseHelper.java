/*
 * Creates an SQLite database on first open and fills it with lookup data: comCode holds coded
 * choices, comJdmp holds a coefficient per amount bracket, and comRate holds rates keyed by
 * comma-joined cacucode values. SQLiteOpenHelper calls onCreate once for a new database file; it
 * creates the three tables and then fills them in a fixed order. comRate rows are not listed one
 * by one but generated by INSERT…SELECT cross joins over comCode, so comCode must be filled first,
 * and adding or removing a comCode row changes which rate keys exist. onUpgrade does nothing, so
 * edits to the seed data reach only databases created afresh.
 */
package org.melnovio.premiumcalculator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Keeps no state beyond the three CREATE statements; all work happens inside the SQLiteOpenHelper
 * callbacks.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper
{

    /**
     * Only _id has a declared type; SQLite accepts untyped columns and applies no conversion, so
     * every seed value bound here as a Java String stays text. Inserts use positional
     * values(null,?,?,?,?,?,?): the null lets SQLite assign _id, and the six placeholders map to
     * codetype, codecode, codename, remark, vals and cacucode in this order. Reordering these
     * columns would silently shift every seeded value.
     */
    final String Create_Table_Comcode_Sql =
            "Create table comCode(" +
                    "_id integer primary key autoincrement," +
                    "codetype,codecode,codename,remark,vals,cacucode)";
    /**
     * WritecomJdmp fills these four columns by array index 0 to 3, in exactly this order.
     */
    final String Create_Table_Comjdmp_Sql =
            "Create table comJdmp(" +
                    "_id integer primary key autoincrement," +
                    "n_min_amt,n_max_amt,c_nclm_amt,n_coee_val)";
    /**
     * Filled only by INSERT…SELECT statements that name their three columns, so _id is assigned by
     * SQLite for each generated row.
     */
    final String Create_Table_ComRate_Sql =
            "Create table comRate(" +
                    "_id integer primary key autoincrement," +
                    "c_gene_comb_val,c_disc_cde,n_disc)";

    /**
     * The name and version go straight to SQLiteOpenHelper. Opening a file that does not exist yet
     * triggers onCreate. Opening with a version higher than the stored one triggers onUpgrade.
     */
    public MyDatabaseHelper(Context context, String name
            , int version)
    {
        // A null factory makes SQLiteOpenHelper use the default cursor factory.
        super(context, name, null, version);
    }

    /**
     * SQLiteOpenHelper calls this inside its own transaction when it opens a database with no
     * stored version. Any SQLException thrown here propagates out of the open call.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // All tables are created before any insert. Both rate writers read comCode, so comCode
        // must be filled before them. Run them on an empty comCode and the joins match nothing,
        // leaving comRate empty with no error.
        db.execSQL(Create_Table_Comcode_Sql);
        // execSQL throws on failure, so each log line is reached only after its statement
        // succeeded; the last message logged shows how far creation got.
        Log.d("My Record", "创建comCode表成功");
        db.execSQL(Create_Table_Comjdmp_Sql);
        Log.d("My Record", "创建comJdmp表成功");
        db.execSQL(Create_Table_ComRate_Sql);
        Log.d("My Record", "创建comRate表成功");
        // Must stay ahead of WritecomRate1 and WritecomRate2, whose SELECT parts join comCode rows
        // by codetype, remark and codecode.
        writecomCode(db);
        Log.d("My Record", "写入comCode表成功");
        // comJdmp is written with literal values and reads no other table, so its place after
        // table creation does not affect the other seeds.
        WritecomJdmp(db);
        Log.d("My Record", "写入comJdmp表成功");
        // The two rate writers use disjoint c_disc_cde values, so their order does not matter.
        // Traced through the joins below, they add 5415 and 1734 rows, 7149 in all.
        WritecomRate1(db);
        WritecomRate2(db);
        Log.d("My Record", "写入comRate表成功");
    }

    // Seeds the comCode lookup table
    private void writecomCode(SQLiteDatabase db)
    {
        // Within a codetype, a codecode repeats only under different remark values. For example,
        // codetype 03 with codecode 001 appears under remarks 0331, 0326 and 0320. A lookup
        // therefore needs codetype, codecode and remark together to get one row.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "007", "农用型拖拉机14.7KW以上", "0325", "", "377007"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "006", "农用型拖拉机14.7KW及以下", "0325", "", "377006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "005", "运输型拖拉机14.7KW以上", "0325", "", "377005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "004", "运输型拖拉机14.7KW及以下", "0325", "", "377004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "003", "摩托车250CC以上及侧三轮", "0325", "", "377003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "002", "摩托车50CC-250CC（含）", "0325", "", "377002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "001", "摩托车50CC及以下", "0325", "", "377001"});
        // These five cacucode values (375001 to 375005) are the keys WritecomJdmp stores in
        // c_nclm_amt, so renaming one here requires the same change there. Their codecodes run 01,
        // 02, 03, 05, 06 and do not match the cacucodes by number: 1000元 has codecode 05 but
        // cacucode 375004.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"08", "06", "2000元", "绝对免赔额", "", "375005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"08", "05", "1000元", "绝对免赔额", "", "375004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"08", "03", "500元", "绝对免赔额", "", "375003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"08", "02", "300元", "绝对免赔额", "", "375002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"08", "01", "0元", "绝对免赔额", "", "375001"});
        // The codetype 03 rows with remark 0326 (fifteen of them, cacucode 374001 to 374015) form
        // the first part of every rate key. Adding one more such row adds 19 rows to each
        // usage-and-vehicle rate statement.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "015", "特种车", "0326", "", "374015"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "014", "营业企业.货车", "0326", "", "374014"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "013", "营业企业.公路客运", "0326", "", "374013"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "012", "营业企业.城市公交", "0326", "", "374012"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "011", "营业企业.出租、租赁", "0326", "", "374011"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "010", "营业个人.货车", "0326", "", "374010"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "009", "营业个人.公路客运", "0326", "", "374009"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "008", "营业个人.城市公交", "0326", "", "374008"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "007", "营业个人.出租、租赁", "0326", "", "374007"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "006", "非营业机关货车", "0326", "", "374006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "005", "非营业企业货车", "0326", "", "374005"});
        // This 0331 row shares cacucode 374004 with the 0326 row below it. The rate joins filter
        // on remark 0326, so only the next row produces keys. Without that filter every 374004 key
        // would be generated twice.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "004", "非营业个人货车", "0331", "", "374004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "004", "非营业个人货车", "0326", "", "374004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "003", "非营业机关客车", "0326", "", "374003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "002", "非营业企业客车", "0326", "", "374002"});
        // Same pattern as 374004: cacucode 374001 appears under both 0331 and 0326, so a lookup by
        // cacucode alone can return two rows.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "001", "家庭自用客车", "0331", "", "374001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "001", "家庭自用客车", "0326", "", "374001"});
        // There are six codetype 06 rows. WritecomRate1 matches all of them with LIKE '%', and the
        // scratch loop matches them by codetype alone, so each statement yields one rate per row
        // here.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"06", "006", "T≧6年", "车龄", "", "373006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"06", "005", "4≦T<6年", "车龄", "", "373005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"06", "004", "3≦T<4年", "车龄", "", "373004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"06", "003", "2≦T<3年", "车龄", "", "373003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"06", "002", "1≦T<2年", "车龄", "", "373002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"06", "001", "T<1年", "车龄", "", "373001"});
        // The codetype 04 rows with remark 0326 (nineteen of them, cacucode 365001 to 365019) form
        // the second part of each rate key. Crossing them with the fifteen codetype 03 rows gives
        // 15 × 19 = 285 keys per two-part statement.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "019", "特种车-挂车", "0326", "", "365019"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "018", "低速载货汽车", "0331", "", "365018"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "018", "低速载货汽车", "0326", "", "365018"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "017", "挂车(10吨以上)", "0326", "", "365017"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "017", "挂车(10吨以上)", "0320", "", "365017"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "016", "挂车(5-10吨)", "0326", "", "365016"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "016", "挂车(5-10吨)", "0320", "", "365016"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "015", "挂车(2-5吨)", "0326", "", "365015"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "015", "挂车(2-5吨)", "0320", "", "365015"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "014", "挂车(2吨以下)", "0326", "", "365014"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "014", "挂车(2吨以下)", "0320", "", "365014"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "013", "特种车型四", "0326", "", "365013"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "013", "特种车型四", "0320", "", "365013"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "012", "特种车型三", "0326", "", "365012"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "012", "特种车型三", "0320", "", "365012"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "011", "特种车型二", "0326", "", "365011"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "011", "特种车型二", "0320", "", "365011"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "010", "特种车型一", "0326", "", "365010"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "010", "特种车型一", "0320", "", "365010"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "009", "10吨以上", "0326", "", "365009"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "009", "10吨以上", "0320", "", "365009"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "008", "5-10吨", "0326", "", "365008"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "008", "5-10吨", "0320", "", "365008"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "007", "2-5吨", "0326", "", "365007"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "007", "2-5吨", "0320", "", "365007"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "006", "2吨以下", "0331", "", "365006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "006", "2吨以下", "0326", "", "365006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "006", "2吨以下", "0320", "", "365006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "005", "36座以上", "0331", "", "365005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "005", "36座以上", "0326", "", "365005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "005", "36座以上", "0320", "", "365005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "004", "20-36座", "0331", "", "365004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "004", "20-36座", "0326", "", "365004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "004", "20-36座", "0320", "", "365004"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "003", "10-20座", "0331", "", "365003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "003", "10-20座", "0326", "", "365003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "003", "10-20座", "0320", "", "365003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "002", "6-10座", "0331", "", "365002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "002", "6-10座", "0326", "", "365002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "002", "6-10座", "0320", "", "365002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "001", "6座以下", "0331", "", "365001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "001", "6座以下", "0326", "", "365001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "001", "6座以下", "0320", "", "365001"});
        // These 0320 rows carry nine-digit cacucodes and never enter a rate join, because every
        // join on codetype 03 or 04 asks for remark 0326.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "009", "特种车", "0320", "", "364005001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "008", "货车(营业货车)", "0320", "", "364004002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "007", "货车(非营业货车)", "0320", "", "364004001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "006", "营业客车(公路客运)", "0320", "", "364003003"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "005", "营业客车(城市公交)", "0320", "", "364003002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "004", "营业客车(出租、租赁)", "0320", "", "364003001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "003", "非营业客车(企业)", "0320", "", "364002002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "002", "非营业客车(机关、事业团体)", "0320", "", "364002001"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "001", "家庭自用汽车", "0320", "", "364001001"});
        // The 0316 group reuses codecodes 001 to 007 with names in a different order from the 0325
        // group. Codecode 005 is 农用型拖拉机14.7KW以上 here but 运输型拖拉机14.7KW以上 under 0325, so codecodes
        // cannot be carried from one remark group to the other.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "007", "运输型拖拉机14.7KW以上", "0316", "", "333011"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "006", "运输型拖拉机14.7KW及以下", "0316", "", "333010"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "005", "农用型拖拉机14.7KW以上", "0316", "", "333009"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "004", "农用型拖拉机14.7KW及以下", "0316", "", "333008"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "003", "摩托车250CC以上及侧三轮", "0316", "", "333007"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "002", "摩托车50CC-250CC（含）", "0316", "", "333006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "001", "摩托车50CC及以下", "0316", "", "333005"});
        // WritecomRate1 picks these rows by codecode, not by listing order or cacucode. Codecode
        // 03 (15万元) gets premium 1100 even though it is listed between 100万元 and 50万元, and
        // cacucodes do not rise with the limit.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "07", "100万元", "三责限额", "", "306006014"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "03", "15万元", "三责限额", "", "306006010"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "06", "50万元", "三责限额", "", "306006009"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "05", "30万元", "三责限额", "", "306006007"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "04", "20万元", "三责限额", "", "306006006"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "02", "10万元", "三责限额", "", "306006005"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"09", "01", "5万元", "三责限额", "", "306006004"});
        // The glass statements select these two rows by codetype 05 and codecode 01 or 02 only.
        // The remark is not part of that match.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"05", "02", "进口", "", "", "303011002"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"05", "01", "国产", "", "", "303011001"});
        // The scratch loop's amount codes 01 to 04 select these four rows one each. Their
        // cacucodes 000074 to 000077 become the second part of the scratch keys.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"24", "04", "20000元", "车身划痕保额", "", "000077"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"24", "03", "10000元", "车身划痕保额", "", "000076"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"24", "02", "5000元", "车身划痕保额", "", "000075"});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"24", "01", "2000元", "车身划痕保额", "", "000074"});
        // For these factor groups, remark holds a single number such as 1.05 or a range or bound
        // such as 1.30~2.00 or >0.70. Code reading remark cannot parse every value as one number.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"64", "2", "特异车型、稀有车型、古老车型", "1.30~2.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"64", "1", "不使用该系数", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"63", "2", "根据风险管理水平和业务类型", ">0.70", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"63", "1", "不使用该系数", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"62", "5", "90%以上", ">1.30", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"62", "4", "70~90%", "1.10~1.30", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"62", "3", "60~70%", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"62", "2", "40~60%", "0.80~0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"62", "1", "40%及以下", "0.70~0.80", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"61", "5", "年龄≥60岁", "1.05", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"61", "4", "40岁≤年龄＜60岁", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"61", "3", "30岁≤年龄＜40岁", "0.95", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"61", "2", "25岁≤年龄＜30岁", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"61", "1", "年龄＜25岁", "1.05", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"60", "3", "驾龄≥3年", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"60", "2", "1年≤驾龄＜3年", "1.02", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"60", "1", "驾龄＜1年", "1.05", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"59", "2", "女", "0.95", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"59", "1", "男", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"58", "2", "指定驾驶人员", "0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"58", "1", "未指定驾驶人员", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"57", "4", "承保数量≥50台", "0.80", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"57", "3", "20台≤承保数量＜50台", "0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"57", "2", "5台≤承保数量＜20台", "0.95", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"57", "1", "承保数量＜5台", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"56", "4", "场内", "0.80", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"56", "3", "固定路线", "0.92", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"56", "2", "省内", "0.95", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"56", "1", "无约定行驶区域", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"55", "2", "上一保险年度无交通违法记录", "0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"55", "1", "无交通记录", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"54", "3", "平均年行驶里程≥50000公里", "1.10~1.30", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"54", "2", "一般", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"54", "1", "平均年行驶里程＜30000公里", "0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"53", "2", "续保", "0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"53", "1", "首年投保", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"52", "2", "同时投保车损险、三者险", "0.95~1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"52", "1", "非多险种同时投保", "1.00", "", ""});
        // Codetype 51 lists seven claim-history steps whose remark factors run from 1.30 for
        // codecode 7 down to 0.70 for codecode 1.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "7", "上年发生5次及以上赔款", "1.30", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "6", "上年发生4次赔款", "1.20", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "5", "上年发生3次赔款", "1.10", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "4", "新保或上年赔款次数在3次以下", "1.00", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "3", "上年没有发生赔款", "0.90", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "2", "连续2年没有发生赔款", "0.80", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"51", "1", "连续3年没有发生赔款", "0.70", "", ""});
        // Nothing in this helper joins the codetype 25 or 07 rows; they exist only as lookup
        // entries.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"25", "05", "50万元", "油污险限额", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"25", "04", "30万元", "油污险限额", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"25", "03", "20万元", "油污险限额", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"25", "02", "10万元", "油污险限额", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"25", "01", "5万元", "油污险限额", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"07", "02", "不计免赔率", "", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"07", "01", "事故责任免赔", "", "", ""});
        // Unlike its 0331 and 0326 siblings, this 0320 row for codecode 018 has no cacucode value
        // among those the joins produce.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"04", "018", "低速载货汽车", "0320", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "004", "营业企业", "0325", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "003", "营业个人", "0325", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "002", "非营业企业、机关", "0325", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "001", "非营业个人", "0325", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "002", "非营运", "0316", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"03", "001", "营运", "0316", "", ""});
        // The codecodes 0326, 0325, 0320 and 0316 in these last rows are the same strings other
        // rows carry in remark. A remark value can therefore be looked up against codecode here to
        // get its name.
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"02", "0326", "机动车商业保险(A款)", "", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"", "0325", "机动车商业保险摩托车(拖拉机)保险(A款)", "", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"02", "0320", "机动车交通事故责任强制保险", "", "", ""});
        db.execSQL("insert into comCode values(null,?,?,?,?,?,?)"
                , new String[]{"02", "0316", "机动车交通事故强制保险摩托车(拖拉机)保险", "", "", ""});
    }

	// Inserts the preset rows into the comjdmp table.
	private void WritecomJdmp(SQLiteDatabase db)
	{
		// One array is reused for all thirty rows (five c_nclm_amt keys × six amount brackets).
		// Each execSQL runs before the next assignments, so every row gets the values current at
		// its call. Index 3 is never reassigned in this first group, so all six rows of key 375001
		// get coefficient 1.
		String[] Hsql0 = {"0","50000","375001","1"};
		// The table was created as comJdmp; SQLite table names are case-insensitive, so comjdmp
		// reaches the same table.
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		// Adjacent brackets share their boundary value: 50000 is the maximum of the first bracket
		// and the minimum of the second. Whichever query reads these rows decides which bracket
		// owns an exact boundary amount.
		Hsql0[0]="50000";
		Hsql0[1]="100000";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="100000";
		Hsql0[1]="200000";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="200000";
		Hsql0[1]="300000";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="300000";
		Hsql0[1]="500000";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="500000";
		// The last bracket's maximum is far above every other bound, so amounts from 500000 upward
		// still fall into a bracket. Like every value here, it is stored as text.
		Hsql0[1]="10000000000";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		// Index 2 switches the key first, and indices 0 and 1 then restart at the first bracket.
		// From here on, each row sets index 3 itself; a row that skipped it would repeat the
		// previous row's coefficient.
		Hsql0[2]="375002";
		Hsql0[0]="0";
		Hsql0[1]="50000";
		Hsql0[3]=".89";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="50000";
		Hsql0[1]="100000";
		Hsql0[3]=".92";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="100000";
		Hsql0[1]="200000";
		Hsql0[3]=".94";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="200000";
		Hsql0[1]="300000";
		Hsql0[3]=".96";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="300000";
		Hsql0[1]="500000";
		Hsql0[3]=".97";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="500000";
		Hsql0[1]="10000000000";
		Hsql0[3]=".98";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		// Same six brackets under key 375003. The coefficients rise with the bracket, from .79 to
		// .96.
		Hsql0[2]="375003";
		Hsql0[0]="0";
		Hsql0[1]="50000";
		Hsql0[3]=".79";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="50000";
		Hsql0[1]="100000";
		Hsql0[3]=".85";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="100000";
		Hsql0[1]="200000";
		Hsql0[3]=".89";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="200000";
		Hsql0[1]="300000";
		Hsql0[3]=".93";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="300000";
		Hsql0[1]="500000";
		Hsql0[3]=".95";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="500000";
		Hsql0[1]="10000000000";
		Hsql0[3]=".96";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		// Key 375004 runs from .68 to .93. The value ".9" is stored as written, without a trailing
		// digit.
		Hsql0[2]="375004";
		Hsql0[0]="0";
		Hsql0[1]="50000";
		Hsql0[3]=".68";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="50000";
		Hsql0[1]="100000";
		Hsql0[3]=".74";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="100000";
		Hsql0[1]="200000";
		Hsql0[3]=".84";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="200000";
		Hsql0[1]="300000";
		Hsql0[3]=".88";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="300000";
		Hsql0[1]="500000";
		Hsql0[3]=".9";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="500000";
		Hsql0[1]="10000000000";
		Hsql0[3]=".93";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		// The last key, 375005, has the lowest coefficients, .54 up to .89. The strings keep no
		// leading zero, so code reading them must parse ".54" rather than compare it as "0.54".
		Hsql0[2]="375005";
		Hsql0[0]="0";
		Hsql0[1]="50000";
		Hsql0[3]=".54";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="50000";
		Hsql0[1]="100000";
		Hsql0[3]=".58";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="100000";
		Hsql0[1]="200000";
		Hsql0[3]=".7";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="200000";
		Hsql0[1]="300000";
		Hsql0[3]=".78";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="300000";
		Hsql0[1]="500000";
		Hsql0[3]=".86";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		Hsql0[0]="500000";
		Hsql0[1]="10000000000";
		Hsql0[3]=".89";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0);
	}

    /**
     * Generated key rows: each statement joins the comCode rows whose cacucode values ShangYeXia
     * joins into c_gene_comb_val, so every choice offered under term 0326 finds its rate.
     */
    private static final String Usage_Vehicle_Sql =
            "insert into comRate(c_gene_comb_val,c_disc_cde,n_disc)"
                    + " select u.cacucode||','||v.cacucode,?,? from comCode u,comCode v"
                    + " where u.codetype=? and u.remark=? and v.codetype=? and v.remark=?";
    /**
     * Bind order is c_disc_cde, n_disc, then codetype and remark for u, codetype and remark for v,
     * and finally codetype and a LIKE pattern on codecode for t. The cross join writes one row per
     * u×v×t match, all sharing the given code and value. A pattern without wildcards matches one
     * exact codecode, while '%' matches every row of that codetype. Example: u 374001, v 365001
     * and t 373001 give the key "374001,365001,373001".
     */
    private static final String Usage_Vehicle_Third_Sql =
            "insert into comRate(c_gene_comb_val,c_disc_cde,n_disc)"
                    + " select u.cacucode||','||v.cacucode||','||t.cacucode,?,?"
                    + " from comCode u,comCode v,comCode t"
                    + " where u.codetype=? and u.remark=? and v.codetype=? and v.remark=?"
                    + " and t.codetype=? and t.codecode like ?";

    // Seeds the vehicle-damage rates (usage,vehicle,year) and the third-party premiums
    // (usage,vehicle,limit).
    private void WritecomRate1(SQLiteDatabase db)
    {
        // Fixed part 500 and 1.2 percent of the new-car price, for every year of use.
        db.execSQL(Usage_Vehicle_Third_Sql, new String[]{"0700000000000A3000", "500", "03", "0326", "04", "0326", "06", "%"});
        // Each of these two statements matches all six codetype 06 rows and writes 285 × 6 = 1710
        // rows. Both produce identical keys under different codes, so readers must filter on
        // c_disc_cde as well as the key.
        db.execSQL(Usage_Vehicle_Third_Sql, new String[]{"0700000000000A3001", "1.2", "03", "0326", "04", "0326", "06", "%"});
        // The premium of each third-party limit, by the limit's codecode (5万 to 100万).
        String[][] limits = {{"01", "700"}, {"02", "1000"}, {"03", "1100"}, {"04", "1200"},
                {"05", "1350"}, {"06", "1600"}, {"07", "2100"}};
        // Seven statements, one per limit. Each exact codecode matches a single codetype 09 row,
        // so each writes 285 rows, 1995 in all.
        for (String[] limit : limits)
        {
            // limit[0] goes in the LIKE slot without wildcards, so it selects exactly that
            // codecode; limit[1] is the n_disc stored for every key of that limit.
            db.execSQL(Usage_Vehicle_Third_Sql, new String[]{"0700000000000A3002", limit[1], "03", "0326", "04", "0326", "09", limit[0]});
        }
    }

    // Seeds the theft, driver and passenger rates (usage,vehicle), the glass rates
    // (usage,vehicle,origin) and the scratch premiums (year,amount).
    private void WritecomRate2(SQLiteDatabase db)
    {
        // Bind order is c_disc_cde, n_disc, then codetype and remark for u and for v. Each call
        // writes the same 285 two-part keys, such as "374001,365001", under its own code.
        db.execSQL(Usage_Vehicle_Sql, new String[]{"0700000000000A3003", "120", "03", "0326", "04", "0326"});
        // These three codes reuse the keys written by the statement above, so only c_disc_cde
        // tells their rows apart; a lookup by key alone returns four rows.
        db.execSQL(Usage_Vehicle_Sql, new String[]{"0700000000000A3004", "0.5", "03", "0326", "04", "0326"});
        db.execSQL(Usage_Vehicle_Sql, new String[]{"0700000000000A3017", "0.4", "03", "0326", "04", "0326"});
        db.execSQL(Usage_Vehicle_Sql, new String[]{"0700000000000A3018", "0.4", "03", "0326", "04", "0326"});
        // Domestic glass 0.2 percent, imported 0.3.
        db.execSQL(Usage_Vehicle_Third_Sql, new String[]{"0700000000000A3011", "0.2", "03", "0326", "04", "0326", "05", "01"});
        // Both glass statements use code A3011 but select different codetype 05 rows. Their keys
        // end in 303011001 or 303011002 and never collide, giving 285 rows each.
        db.execSQL(Usage_Vehicle_Third_Sql, new String[]{"0700000000000A3011", "0.3", "03", "0326", "04", "0326", "05", "02"});
        // The scratch premium of each amount (2000 to 20000元), for every year of use.
        String[][] amounts = {{"01", "400"}, {"02", "570"}, {"03", "760"}, {"04", "1140"}};
        // Each amount writes six rows, one per codetype 06 row, 24 in all. The keys have two
        // parts, year and amount, for example "373001,000074", with no usage or vehicle part.
        for (String[] amount : amounts)
        {
            // Bind order is c_disc_cde, n_disc, y.codetype, a.codetype, a.codecode. The amount row
            // is matched with = rather than LIKE, and neither side filters on remark.
            db.execSQL("insert into comRate(c_gene_comb_val,c_disc_cde,n_disc)"
                    + " select y.cacucode||','||a.cacucode,?,? from comCode y,comCode a"
                    + " where y.codetype=? and a.codetype=? and a.codecode=?"
                    , new String[]{"0000000000000A3015", amount[1], "06", "24", amount[0]});
        }
    }

    /**
     * Runs when the version given to the constructor exceeds the stored one. Because it leaves the
     * tables untouched and onCreate is not rerun, edited seed rows never reach an existing
     * database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The database has only ever had version 1, so there is nothing to upgrade.
    }

}
