package org.melnovio.premiumcalculator;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper; WritecomJdmp fills the comjdmp table with fixed rows.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper
{
	// Inserts the preset rows into the comjdmp table.
	private void WritecomJdmp(SQLiteDatabase db)
	{
		// One array is reused for every row: slots 0 and 1 are the low and high ends of a range,
		// slot 2 a group code, slot 3 the value for that range.
		String[] Hsql0 = {"0","50000","375001","1"};
		// execSQL binds the array when it is called, so changing the array afterwards leaves
		// inserted rows unchanged. The null fills the first column, leaving four placeholders for
		// the four slots.
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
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
		// 10000000000 is larger than a Java int can hold. Each range starts where the previous one
		// ends.
		Hsql0[1]="10000000000";
		db.execSQL("insert into comjdmp values(null,?,?,?,?)",Hsql0); 
		// Each later group changes slot 2, then sets every other slot before inserting, because a
		// slot left untouched keeps the previous row's value. The first group keeps slot 3 at "1"
		// for all six rows.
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
	
}
