/*
 * Runs a premium calculator screen. Spinners are filled from the comCode table of a local
 * database, the user ticks xian1 to xian7 and enters amounts, and JiShuanBaoFei adds up what one
 * ShangYeXia object returns for each ticked item into the baofei fields. The adjustment
 * coefficient shown in edittiaozheng comes back from two child screens through onActivityResult,
 * which clamps it and keeps it in dtiaozhengxishu. Choosing a tiaokuan entry sets PubXianZhong and
 * refills the shiyongxizhi and cheliangzhonglei spinners through ChangedBindCom. The public static
 * fields keep their values between these calls and can be read by other classes.
 */
package org.melnovio.premiumcalculator;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.gfan.sdk.statitistics.GFAgent;

import java.util.Locale;

public class PremiumCalculatorActivity extends Activity 
{
	/**
	 * Opened in onCreate on the file mydb.db3 and closed in onDestroy. Every spinner query and the
	 * ShangYeXia object read through it.
	 */
	MyDatabaseHelper db;
	
	/**
	 * Current adjustment coefficient. It starts at 1, and onActivityResult never sets it below
	 * 0.7. It is written into edittiaozheng with two decimals, and JiShuanBaoFei reads it back
	 * from there.
	 */
	private float dtiaozhengxishu=1;
	/**
	 * Cleared at the start of each calculation, passed to every ShangYeXia premium call, and
	 * appended to the gongshimemo text once the premium parts are summed.
	 */
	public static String atmp="";
	
	/**
	 * Set to the code part of the shiyongxizhi entry just before the frmshangyexianpingtai screen
	 * is started.
	 */
	public static String PubMotorUsageTypeCode="";
	/**
	 * PubClaimAdjustValue and PubLoyaltyAdjustValue hold the two parts of the last decoded
	 * platform result. A platform result replaces the coefficient only while both still format as
	 * 0.0 and the coefficient formats as 1.00.
	 */
	public static float PubClaimAdjustValue=0;
	public static float PubLoyaltyAdjustValue=0;
	/**
	 * Code of the selected tiaokuan entry. The jingquejishuancanshu button goes on to the platform
	 * screen only while it equals "0326".
	 */
	public static String PubXianZhong="0326";
	ArrayAdapter<String> adapterForSpinner;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        db = new MyDatabaseHelper(this, "mydb.db3", 1);
        
        Button bntiaozheng = (Button)findViewById(R.id.btntiaozheng);
        bntiaozheng.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// Request code 0 is shared with the platform screen, and onActivityResult reads
				// both extras from either result.
				Intent intent1 = new Intent(PremiumCalculatorActivity.this,frmtiaozhenxishu.class);
            	PremiumCalculatorActivity.this.startActivityForResult(intent1, 0);
			}
        });
        
        Button bnjingquejishuancanshu = (Button)findViewById(R.id.jingquejishuancanshu);
        bnjingquejishuancanshu.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// For any other tiaokuan code a long toast is shown and no screen is opened.
				if(!PubXianZhong.equals("0326"))
				{
					Toast toast=Toast.makeText(PremiumCalculatorActivity.this, "\u6682\u4e0d\u652f\u6301\u8be5\u6761\u6b3e\u7684\u7cbe\u786e\u4f18\u60e0\u7cfb\u6570\u8c03\u6574", Toast.LENGTH_LONG);  
					toast.show();
				}
				else
				{
					Log.d("MyRecord", "\u5355\u51fb\u7cbe\u786e\u8ba1\u7b97\u53c2\u6570\u7684button");
					Spinner cmbshiyongxizhi = (Spinner)findViewById(R.id.shiyongxizhi);
					// Spinner entries are "code:name" pairs built by BindCom, so GetCode yields
					// the part before the first colon.
					PubMotorUsageTypeCode = PublicClass.GetCode(cmbshiyongxizhi.getSelectedItem().toString());
					
					Intent intent = new Intent(PremiumCalculatorActivity.this,frmshangyexianpingtai.class);
					PremiumCalculatorActivity.this.startActivityForResult(intent, 0);
				}
			}
        });
        
        Button Btnjishuan = (Button)findViewById(R.id.jishuan);
        Btnjishuan.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				JiShuanBaoFei();
			}
        });
        
        EditText editxiechejiage = (EditText)findViewById(R.id.xiechejiage);
        editxiechejiage.addTextChangedListener(new TextWatcher()
        {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) 
			{
				
			}

			@Override
			public void afterTextChanged(Editable edit) 
			{
				// Every edit of the new-car price is copied into the xian1, xian6 and xian3
				// amounts. JiShuanBaoFei later rewrites xian3 from the price and the years of use.
				SetZiXianBaoE(edit.toString());
			}
        });
        
        // Selecting a tiaokuan entry stores its code. It then rebinds shiyongxizhi (codetype 03)
        // and cheliangzhonglei (codetype 04) to the rows whose remark equals that code, and resets
        // each to its first entry.
        Spinner spinner = (Spinner)findViewById(R.id.tiaokuan);
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Spinner sp=(Spinner)parent;
				String stmp=sp.getSelectedItem().toString();
				PubXianZhong = PublicClass.GetCode(stmp);
				
				Spinner cmbshiyongxizhi = (Spinner)findViewById(R.id.shiyongxizhi);
				ChangedBindCom(cmbshiyongxizhi,"03",PublicClass.GetCode(stmp),0);
				
				Spinner cmbcheliangzhonglei = (Spinner)findViewById(R.id.cheliangzhonglei);
				ChangedBindCom(cmbcheliangzhonglei,"04",PublicClass.GetCode(stmp),0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
				
			}
        });
        
        // The selection made here is delivered to the listener above, so shiyongxizhi and
        // cheliangzhonglei get their first contents from the default tiaokuan entry.
        BindCom(spinner,"02",2);
        
        Spinner cmbshiyongnianxian = (Spinner)findViewById(R.id.shiyongnianxian);
        // Each remaining spinner gets all rows of its codetype, with the first entry selected.
        // Codetype 05 feeds both cheliangchandi and bolichandi.
        BindCom(cmbshiyongnianxian,"06",0);

        Spinner cmbcheliangchandi = (Spinner)findViewById(R.id.cheliangchandi);
        BindCom(cmbcheliangchandi,"05",0);
        
        Spinner cmbbolichandi = (Spinner)findViewById(R.id.bolichandi);
        BindCom(cmbbolichandi,"05",0);
        
        Spinner cmbmianpeie = (Spinner)findViewById(R.id.mianpeie);
        BindCom(cmbmianpeie,"08",0);

        Spinner cmbxian2baoe = (Spinner)findViewById(R.id.xian2baoe);
        BindCom(cmbxian2baoe,"09",0);
        
        Spinner cmbxian7baoe = (Spinner)findViewById(R.id.xian7baoe);
        BindCom(cmbxian7baoe,"24",0);
    }
    
    // Fills the spinner with "code:name" entries of the given code type
    public void BindCom(Spinner spinner,String querytxt,int selectItem)
    {
    	// Rows come back ordered by codecode, and each becomes "column 2:column 3", the form
    	// GetCode splits. An empty result still replaces the adapter and leaves the spinner empty.
    	Cursor cursor = db.getReadableDatabase().rawQuery(
                "Select * From comCode Where codetype = ? order by codecode", new String[]{querytxt});
        	ArrayAdapter<String> apder = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item);
        	apder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	
        	if (cursor.moveToNext())
        	{
        		do 
        		{
        			 apder.add(cursor.getString(2)+":"+cursor.getString(3));
        		} while (cursor.moveToNext());
        	}
        	cursor.close();
        	
        	spinner.setAdapter(apder);
        	// selectItem is a position in the new adapter, and true asks the spinner to animate
        	// the change.
        	spinner.setSelection(selectItem, true);
    }
    
    // Fills the spinner with entries of the given code type whose remark matches querytxt
    public void ChangedBindCom(Spinner spinner,String codeType,String querytxt,int selectItem)
    {
    	// Works like BindCom, but keeps only the rows whose remark column equals querytxt. The
    	// tiaokuan listener passes the chosen code as querytxt.
    	Cursor cursor = db.getReadableDatabase().rawQuery(
                "Select * From comCode Where codetype = ? And remark = ? order by codecode", new String[]{codeType,querytxt});
        	ArrayAdapter<String> apder = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item);
        	apder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	
        	if (cursor.moveToNext())
        	{
        		do 
        		{
        			 apder.add(cursor.getString(2)+":"+cursor.getString(3));
        		} while (cursor.moveToNext());
        	}
        	cursor.close();
        	
        	spinner.setAdapter(apder);
        	spinner.setSelection(selectItem, true);
    }
 
    /**
     * Writes the same text into xian1baoe, xian6baoe and xian3baoe. Nothing is parsed here, so an
     * empty or non-numeric price is copied as it stands.
     */
    public void SetZiXianBaoE(String value)
    {
		EditText xian1baoe = (EditText)findViewById(R.id.xian1baoe);
		xian1baoe.setText(value);
		
		EditText xian6baoe = (EditText)findViewById(R.id.xian6baoe);
		xian6baoe.setText(value);

		EditText xian3baoe = (EditText)findViewById(R.id.xian3baoe);
		xian3baoe.setText(value);				    	
    }
    
    @Override
	public void onResume() 
	{
		super.onResume();
		// Reports each resume and pause of this screen to GFAgent.
		GFAgent.onResume(this);
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		GFAgent.onPause(this);
	}
	
    /**
     * Starts the home screen as a new task. The calling activity is not finished and stays in its
     * task.
     */
    public static void goHome(Activity activity) {    
        Intent i= new Intent(Intent.ACTION_MAIN);    
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
        i.addCategory(Intent.CATEGORY_HOME);    
        activity.startActivity(i);    
    }    

  @Override 
  public boolean onKeyDown(int keyCode, KeyEvent event) { 
      // Back sends the user home instead of running the default handling in super.onKeyDown, so
      // this screen and its entered values stay alive.
      if (keyCode == KeyEvent.KEYCODE_BACK){ 
          goHome(this);  
     	 return false;
      } 
      return super.onKeyDown(keyCode, event); 
  } 
    
  /**
   * Computes the premium from the form. It needs a non-empty new-car price, rewrites xian3baoe
   * from that price and the shiyongnianxian code, and builds one ShangYeXia from the selected
   * spinner entries and the price. It then adds the result of each ticked xian's method.
   */
  public void JiShuanBaoFei()
  {
	EditText txtNewCarJia = (EditText)findViewById(R.id.xiechejiage);
	TextView txtGongShi = (TextView)findViewById(R.id.gongshimemo);
	EditText txtxian1baoe = (EditText)findViewById(R.id.xian1baoe);
	EditText txtedittiaozheng = (EditText)findViewById(R.id.edittiaozheng);
	// This is parsed before the price check, so edittiaozheng must hold a number with a dot
	// decimal. onActivityResult writes it with Locale.US, which gives that form.
	float ftiaozheng = Float.parseFloat(txtedittiaozheng.getText().toString());
	
	Spinner cmbshiyongxizhi = (Spinner)findViewById(R.id.shiyongxizhi);
	Spinner cmbcheliangzhonglei = (Spinner)findViewById(R.id.cheliangzhonglei);
	Spinner cmbmianpeie = (Spinner)findViewById(R.id.mianpeie);
	Spinner cmbxian2baoe = (Spinner)findViewById(R.id.xian2baoe);
	Spinner cmbshiyongnianxian = (Spinner)findViewById(R.id.shiyongnianxian);
	Spinner cmbbolichandi = (Spinner)findViewById(R.id.bolichandi);
	
	CheckBox cbxian1name = (CheckBox)findViewById(R.id.xian1name);
	CheckBox cbxian2name = (CheckBox)findViewById(R.id.xian2name);
	CheckBox cbxian3name = (CheckBox)findViewById(R.id.xian3name);
	CheckBox cbxian4name = (CheckBox)findViewById(R.id.xian4name);
	CheckBox cbxian5name = (CheckBox)findViewById(R.id.xian5name);
	CheckBox cbxian6name = (CheckBox)findViewById(R.id.xian6name);
	CheckBox cbxian7name = (CheckBox)findViewById(R.id.xian7name);

	CheckBox cbxian1mainpei = (CheckBox)findViewById(R.id.xian1mainpei);
	CheckBox cbxian2mainpei = (CheckBox)findViewById(R.id.xian2mainpei);
	CheckBox cbxian3mainpei = (CheckBox)findViewById(R.id.xian3mainpei);
	CheckBox cbxian4mainpei = (CheckBox)findViewById(R.id.xian4mainpei);
	CheckBox cbxian5mainpei = (CheckBox)findViewById(R.id.xian5mainpei);
	CheckBox cbxian7mainpei = (CheckBox)findViewById(R.id.xian7mainpei);
	
	EditText txtxian3baoe = (EditText)findViewById(R.id.xian3baoe);
	EditText txtxian4baoe = (EditText)findViewById(R.id.xian4baoe);
	EditText txtxian5baoe = (EditText)findViewById(R.id.xian5baoe);
	EditText txtzuoweishu = (EditText)findViewById(R.id.zuoweishu);
	
	// An empty price only shows a long toast, and no field is changed.
	if (txtNewCarJia.getText().toString().length() <=0)
	{
		Toast toast=Toast.makeText(this, "\u8bf7\u8f93\u5165\u65b0\u8f66\u8d2d\u7f6e\u4ef7", Toast.LENGTH_LONG);  
		toast.show();  
	}
	else
	{
		txtGongShi.setText("");
		atmp="";
		// The shiyongnianxian code is read as a whole number of years, so its entry must be a
		// "code:name" pair with a numeric code.
		int itmp = Integer.parseInt(PublicClass.GetCode(cmbshiyongnianxian.getSelectedItem().toString()));
		// Depreciation of the car value at 0.6% per month of use
		if (itmp>=2 && itmp<=5)
		{
			// Codes 2 to 5 count one year less than the code. For code 3 and a price of 100000,
			// (100-2*12*0.6)/100 = 0.856 gives 85600.00. Locale.US keeps a dot decimal so the
			// xian3 parse below can read it.
			txtxian3baoe.setText(String.format(Locale.US,"%1.2f",(100-(itmp-1)*12*0.6)/100*Float.parseFloat(txtNewCarJia.getText().toString())));
			txtGongShi.setText("\u8f66\u8f86\u6298\u65e7\u65b9\u6848\uff1a(100-"+String.format("%1.2f",(float)((itmp-1)*12))+"*0.6)%,\u4f46\u6700\u4f4e\u4e3a20%");
		}
		else if (itmp>=6)
		{
			// From code 6 the full code is counted: code 6 gives (100-72*0.6)/100 = 0.568 of the
			// price.
			txtxian3baoe.setText(String.format(Locale.US,"%1.2f",(100-(itmp)*12*0.6)/100*Float.parseFloat(txtNewCarJia.getText().toString())));
			txtGongShi.setText("\u8f66\u8f86\u6298\u65e7\u65b9\u6848\uff1a(100-"+String.format("%1.2f",(float)((itmp)*12))+"*0.6)%,\u4f46\u6700\u4f4e\u4e3a20%");
		}
		else
		{
			// Codes below 2 keep the full price.
			txtxian3baoe.setText(txtNewCarJia.getText().toString());
		}
		
		// Spinner entries are passed whole, with both code and name.
		ShangYeXia sy = new ShangYeXia(db.getReadableDatabase(),cmbshiyongxizhi.getSelectedItem().toString(),
				cmbcheliangzhonglei.getSelectedItem().toString(),cmbmianpeie.getSelectedItem().toString(),
				cmbxian2baoe.getSelectedItem().toString(), cmbshiyongnianxian.getSelectedItem().toString(),Float.parseFloat(txtNewCarJia.getText().toString()));
		
		float baofei1=0;
		if (cbxian1name.isChecked())
		{
			// A ticked mainpei box passes a factor of 1.15, otherwise 1. Each call also gets the
			// adjustment coefficient and atmp.
			baofei1 = baofei1 + sy.GetCarBaoFei(Float.parseFloat(txtxian1baoe.getText().toString()), (cbxian1mainpei.isChecked()?1.15F:1),ftiaozheng,atmp);
		}
		
		if (cbxian2name.isChecked())
		{
			baofei1 = baofei1 + sy.GetCarThreeBaoFei((cbxian2mainpei.isChecked()?1.15F:1),ftiaozheng,atmp);
		}
		
		if (cbxian3name.isChecked())
		{
			// xian3 uses 1.2 instead of 1.15 when its mainpei box is ticked, and reads the amount
			// just rewritten above.
			baofei1 = baofei1 + sy.GetCarDaoQiangBaoFei(Float.parseFloat(txtxian3baoe.getText().toString()), (cbxian3mainpei.isChecked()?1.2F:1),ftiaozheng,atmp);
		}
		
		if (cbxian4name.isChecked())
		{
			baofei1 = baofei1 + sy.GetCarJiaShiYuanBaoFei(Float.parseFloat(txtxian4baoe.getText().toString()), (cbxian4mainpei.isChecked()?1.15F:1),ftiaozheng,atmp );
		}

		if (cbxian5name.isChecked())
		{
			// zuoweishu must parse as an integer and xian5baoe as a float, or the parse throws
			// NumberFormatException.
			baofei1 = baofei1 + sy.GetCarChenKeBaoFei(Integer.parseInt(txtzuoweishu.getText().toString()),Float.parseFloat(txtxian5baoe.getText().toString()), (cbxian5mainpei.isChecked()?1.15F:1),ftiaozheng,atmp);
		}

		if (cbxian6name.isChecked())
		{
			CheckBox cbistiezhongboli = (CheckBox)findViewById(R.id.istiezhongboli);
			// Instead of a mainpei factor, xian6 passes 0.1 when istiezhongboli is ticked and 0
			// otherwise, together with the bolichandi entry.
			baofei1 = baofei1 + sy.GetCarBoLiPuoCuiBaoFei(cmbbolichandi.getSelectedItem().toString(),(cbistiezhongboli.isChecked()?0.1F:0),ftiaozheng,atmp);
		}
		
		if (cbxian7name.isChecked())
		{
			Spinner cmbxian7baoe = (Spinner)findViewById(R.id.xian7baoe);
			// The xian7 amount comes from the xian7baoe spinner entry (codetype 24), not from an
			// edit field.
			baofei1 = baofei1 + sy.GetCarHuaHenBaoFei( cmbxian7baoe.getSelectedItem().toString(),(cbxian7mainpei.isChecked()?1.15F:1),ftiaozheng,atmp);
		}

			txtGongShi.setText(txtGongShi.getText().toString()+atmp);
			EditText txtbaofei = (EditText)findViewById(R.id.baofei);
			EditText txtzheqianbaofei = (EditText)findViewById(R.id.zheqianbaofei);
			// baofei and zheqianbaofei both receive the same sum, formatted with two decimals in
			// the default locale.
			txtbaofei.setText(String.format("%1.2f", baofei1));
			txtzheqianbaofei.setText(String.format("%1.2f", baofei1));
	  }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
	  // Both items are added without ids, so each one carries its own click listener.
	  MenuItem menu1 = menu.add("\u5173\u4e8e");
	  menu1.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
	  {
		 @Override
		public boolean onMenuItemClick(MenuItem item) 
		 { 
			 Intent intentaa = new Intent(PremiumCalculatorActivity.this, frmabout.class);
			 PremiumCalculatorActivity.this.startActivity(intentaa);
			 return true;
		 }
	  });
	  
	  MenuItem menu2 = menu.add("\u9000\u51fa");
	  menu2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
	  {
		 @Override
		public boolean onMenuItemClick(MenuItem item) 
		 { 
			 // System.exit ends the whole process at once, without finishing activities through
			 // their lifecycle.
			 System.exit(0);
			 return true;
		 }
	  });
	  return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public void onDestroy()
  {
	  super.onDestroy();
	  
	  if (db!=null)
	  {
		 db.close(); 
	  }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode,Intent intent) 
  {
	  	// Only results with RESULT_CANCELED are handled. Both child screens must return their
	  	// extras with that code.
	  	if (requestCode==0 && resultCode==RESULT_CANCELED)
	  	{
	  		Bundle data = intent.getExtras();
            float tmp=data.getFloat("tiaozhengxishu");
            // trim removes surrounding spaces before the text is compared with "wu" and split.
            String tmp1=data.getString("pingtaishangyexianxishu").trim();
            
    	    // The coefficient changes only when the returned value differs from it. Values below
    	    // 0.7 are raised to 0.7, so 0.65 shows as 0.70 in edittiaozheng.
    	    if (dtiaozhengxishu!=tmp)
    	    {
    	    	if (tmp<0.7)
    	    	{
    	    		tmp=0.7F;
    	    	}
    	    	
    	    	dtiaozhengxishu = tmp;
    	    	
    	    	Log.d("MyRecord", "\u6536\u5230\u81ea\u5b9a\u4e49\u8c03\u6574\u7cfb\u6570\u8fd4\u56de\u6d88\u606f");
    	    	
    	    	EditText ettz = (EditText) findViewById(R.id.edittiaozheng);
  	            ettz.setText(String.format(Locale.US,"%1.2f", dtiaozhengxishu));
    	    }
    	    
    	    if (!tmp1.equals("wu"))
    	    {
    	    	Log.d("MyRecord", "\u6536\u5230\u534f\u4f1a\u5e73\u53f0\u7684\u4fe1\u606f");
    	    	// Platform result has the form "claimAdjust~loyaltyAdjust"
    	    	String[] arrtmp = tmp1.split("~");
	    	    if (arrtmp.length==2)
	    	    {
	    	    	Log.d("MyRecord", "\u6536\u5230\u534f\u4f1a\u5e73\u53f0\u7684\u4fe1\u606f,\u5e76\u6210\u529f\u89e3\u7801");
	    	    	
	    	    	// The stored parts are rounded to one decimal and the coefficient to two, so
	    	    	// tiny float remainders still count as unchanged.
	    	    	String a = String.format(Locale.US,"%1.1f",PubClaimAdjustValue);
	    	    	String b = String.format(Locale.US,"%1.1f",PubLoyaltyAdjustValue);
	    	    	String c = String.format(Locale.US,"%1.2f",dtiaozhengxishu);
	    	    	
	    	    	// Use the platform coefficients only when no adjustment has been applied yet
	    	    	if (a.equals("0.0") && b.equals("0.0") && c.equals("1.00"))
	    	    	{
	    	    		Log.d("MyRecord", "\u5224\u65ad\u5b8c\u6bd5\uff0c\u4f7f\u7528\u5e73\u53f0\u8fd4\u56de\u7cfb\u6570");
	    	    	
		    	    	Log.d("MyRecord", arrtmp[0]);
		    	    	Log.d("MyRecord", "\u65e0\u8d54\u4f18\u7cfb\u6570\u8f93\u51fa\u5b8c\u6bd5");
		    	    	Log.d("MyRecord", arrtmp[1]);
		    	    	Log.d("MyRecord", "\u5fe0\u8bda\u5ea6\u7cfb\u6570\u8f93\u51fa\u5b8c\u6bd5");
		    	    	
		    	        // Each part is an offset from 1, and the two factors multiply. For
		    	        // example, -0.1 and -0.1 give 0.9*0.9 = 0.81, while -0.3 and -0.1 give
		    	        // 0.63, which is raised to 0.70.
		    	        float am = 1.0f+Float.parseFloat(arrtmp[0]);
		    	        float ab = 1.0f+Float.parseFloat(arrtmp[1]);
		    	        dtiaozhengxishu = am*ab;
    	    		
		    	    	
		    	    	if (dtiaozhengxishu<0.7)
		    	    	{
		    	    		dtiaozhengxishu = 0.7f;
		    	    	}
		    	    
	    	    		EditText ettz = (EditText) findViewById(R.id.edittiaozheng);
	    	            ettz.setText(String.format(Locale.US,"%1.2f", dtiaozhengxishu));
    	    		}
			    	       
    	            // These are stored even when the check above kept the coefficient. Once either
    	            // part rounds to a nonzero value, later platform results no longer replace the
    	            // coefficient.
    	            PubClaimAdjustValue = Float.parseFloat(arrtmp[0]);
			    	PubLoyaltyAdjustValue = Float.parseFloat(arrtmp[1]);
	    	    }
    	    	
    	    	
    	    }
	  	}
  }

}
