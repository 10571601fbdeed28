/*
 * Shows thirteen dropdowns of adjustment factors. Each dropdown is filled from the comCode table
 * of mydb.db3 by its code type and paired with a text field. Picking an item writes that item's
 * factor, from PublicClass.GetTiaoZhengXiShu, into the paired field, and JiShangSumXiShu then
 * multiplies all thirteen fields into edtshiyongxishu. The first and third factors can instead be
 * fixed from static values on PremiumCalculatorActivity, which locks their controls. Both the save
 * button and the back key return the product to PremiumCalculatorActivity in the intent extras and
 * finish. The database helper is opened in onCreate and closed in onDestroy.
 */
package org.melnovio.premiumcalculator;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.gfan.sdk.statitistics.GFAgent;

import java.util.Locale;

public class frmtiaozhenxishu extends Activity {
	/**
	 * Helper shared by BindCom for every dropdown query; it must be created before the first
	 * BindCom call in onCreate and is closed in onDestroy.
	 */
	MyDatabaseHelper db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.setContentView(R.layout.frmtiaozhenxishu);
		
		db = new MyDatabaseHelper(this, "mydb.db3", 1);
		
		// The save button and the back key (onKeyDown) send the same extras back, so a change to
		// one path usually needs the same change in the other.
		Button bn=(Button)findViewById(R.id.btnsave);
		bn.setOnClickListener(new BtnsaveClickListener());
		
		//绑定系数
		String strclami=String.format(Locale.US,"%1.1f",PremiumCalculatorActivity.PubClaimAdjustValue).trim();
		Spinner cmb1=(Spinner)this.findViewById(R.id.cmb1); 
		// The third argument is the index selected at start; it differs per dropdown (3, 0, 2 or
		// 1) and must lie within the rows returned for that code type.
		BindCom(cmb1,"51",3);//得分和系数
        cmb1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt1);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        // A non-zero claim value overrides the dropdown: the control is disabled and edt1 is
        // filled directly instead of through TiaoZhengSelectedChanged.
        if(!strclami.equals("0.0"))
        {
        	cmb1.setEnabled(false);
        	EditText edta= (EditText) this.findViewById(R.id.edt1);
            // The field shows one plus the stored value, e.g. a stored -0.2 formats as "-0.2" and
            // gives 1 + (-0.2) = "0.8".
            edta.setText(String.format(Locale.US,"%1.1f",1+Float.parseFloat(strclami)));
            edta.setEnabled(false);
            Log.d("MyRecord",strclami);
            // Recomputes the product at once, because no selection event fires for the disabled
            // dropdown's fixed value.
            JiShangSumXiShu();
        }
        
        Spinner cmb2=(Spinner)this.findViewById(R.id.cmb2); 
		BindCom(cmb2,"52",0);//得分和系数
        cmb2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt2);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        // Same one-decimal, Locale.US formatting as the claim value, so the "0.0" comparison below
        // works the same way for the third factor.
        String strcloyal=String.format(Locale.US,"%1.1f",PremiumCalculatorActivity.PubLoyaltyAdjustValue).trim();
        Spinner cmb3=(Spinner)this.findViewById(R.id.cmb3); 
		BindCom(cmb3,"53",0);//得分和系数
        cmb3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt3);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        if(!strcloyal.equals("0.0"))
        {
        	cmb3.setEnabled(false);
        	EditText edtb= (EditText) this.findViewById(R.id.edt3);
            // Example: a stored 0.1 makes edt3 show "1.1".
            edtb.setText(String.format(Locale.US,"%1.1f",1+Float.parseFloat(strcloyal)));
            edtb.setEnabled(false);
            Log.d("MyRecord",strcloyal);
            JiShangSumXiShu();
        }
                
        Spinner cmb4=(Spinner)this.findViewById(R.id.cmb4); 
		BindCom(cmb4,"55",0);//得分和系数
        cmb4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt4);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb5=(Spinner)this.findViewById(R.id.cmb5); 
		BindCom(cmb5,"56",0);//得分和系数
        cmb5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt5);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb6=(Spinner)this.findViewById(R.id.cmb6); 
		BindCom(cmb6,"58",0);//得分和系数
        cmb6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt6);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb7=(Spinner)this.findViewById(R.id.cmb7); 
		BindCom(cmb7,"59",0);//得分和系数
        cmb7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt7);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb8=(Spinner)this.findViewById(R.id.cmb8); 
		BindCom(cmb8,"60",2);//得分和系数
        cmb8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt8);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb9=(Spinner)this.findViewById(R.id.cmb9); 
		BindCom(cmb9,"61",1);//得分和系数
        cmb9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt9);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb10=(Spinner)this.findViewById(R.id.cmb10); 
		BindCom(cmb10,"62",2);//得分和系数
        cmb10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt10);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb11=(Spinner)this.findViewById(R.id.cmb11); 
		BindCom(cmb11,"63",0);//得分和系数
        cmb11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt11);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmb12=(Spinner)this.findViewById(R.id.cmb12); 
		BindCom(cmb12,"64",0);//得分和系数
        cmb12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edt12);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
        
        Spinner cmbchengbaoshuliang=(Spinner)this.findViewById(R.id.cmbchengbaoshuliang); 
		BindCom(cmbchengbaoshuliang,"57",0);//得分和系数
        cmbchengbaoshuliang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
        	public void onItemSelected(AdapterView<?> parent, View view,  
                    int position, long id) { 
        		TiaoZhengSelectedChanged(parent, view, position, id,R.id.edtchengbaoshuliang);
        		}
        		public void onNothingSelected(AdapterView<?> parent) { 
        		}        
        });
	}
	
	/**
	 * Fills a spinner with the rows of one code type, ordered by codecode, then selects the given
	 * index.
	 */
	public void BindCom(Spinner spinner,String querytxt,int selectItem)
	{
		 
		 SQLiteDatabase db1 = db.getReadableDatabase(); 
	     //先查询标题，然后把下拉列表写上 
	     Cursor cursor =db1.rawQuery("Select * From comCode Where codetype = ? order by codecode", new String[]{querytxt});    
	     ArrayAdapter<String> apder = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
	     apder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
	     
	    // The do-while only runs after a first successful moveToNext, so a code type with no rows
	    // leaves the adapter empty.
	    if(cursor.moveToNext())//复制到适配器中
	    { 
	      do{
	    	  // Each item's text joins columns 2, 3 and 4 as "c2:c3.:c4". This full string is what
	    	  // TiaoZhengSelectedChanged passes to PublicClass.GetTiaoZhengXiShu, so the format
	    	  // must stay in step with that parser.
	    	  apder.add(cursor.getString(2)+":"+cursor.getString(3)+".:"+cursor.getString(4));
	      }while(cursor.moveToNext()); 
	     } 
	     // The cursor is closed after all rows are copied into the adapter, because the spinner
	     // reads from the adapter and not from the cursor.
	     cursor.close();
	     spinner.setAdapter(apder);
	     // The second argument asks for an animated selection change; the chosen item then drives
	     // the listener that fills the paired field.
	     spinner.setSelection(selectItem, true);
	}
	
	//关闭数据库
	@Override
	public void onDestroy() {
	  super.onDestroy();
	  
	  // The null check covers the case where onCreate never got as far as creating the helper.
	  if (db != null)
	  {
	    db.close();
	  }
	  Log.d("MyRecord","调整系数窗口的回调函数——销毁");
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// GFAgent.onResume here and GFAgent.onPause in onPause are called from matching lifecycle
		// callbacks, so each resume is paired with a pause.
		GFAgent.onResume(this);
		
	}
	@Override
	public void onPause()
	{
		super.onPause();
		GFAgent.onPause(this);
	}


	@Override
	public void onStop() {
		super.onStop();
		Log.d("MyRecord","调整系数窗口的回调函数——停止");
	}
	
	/**
	 * Save handler that hands the combined factor back to PremiumCalculatorActivity and closes
	 * this screen.
	 */
	class BtnsaveClickListener implements View.OnClickListener
	{
		public void onClick(View view)
		{
			// Reuses the intent that started this screen and points it at
			// PremiumCalculatorActivity. putExtras adds the new keys on top of whatever extras
			// that intent already carried.
			Intent intent = getIntent();
			intent.setClass(frmtiaozhenxishu.this, PremiumCalculatorActivity.class);
			Bundle data = new Bundle();			
			EditText  edtshiyongxishu= (EditText) findViewById(R.id.edtshiyongxishu);
			// The text must parse as a float. When JiShangSumXiShu writes it, it uses two decimals
			// with Locale.US, e.g. "0.88".
			data.putFloat("tiaozhengxishu", Float.valueOf(edtshiyongxishu.getText().toString()));
			// A fixed string is sent under this key on every return.
			data.putString("pingtaishangyexianxishu",  "wu");
			
			intent.putExtras(data);
			// RESULT_CANCELED is used on both the save and back paths, so the caller cannot tell
			// them apart by code.
			frmtiaozhenxishu.this.setResult(RESULT_CANCELED,intent);
			frmtiaozhenxishu.this.finish();    
			
			Log.d("MyRecord","单击了确定button");
		}
	}
	
	/**
	 * Handles the back key by returning the same extras as the save button instead of letting the
	 * activity close with no result.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			 Intent intent = getIntent();       //接收并修改intent的信息
			 intent.setClass(frmtiaozhenxishu.this, PremiumCalculatorActivity.class); //重新设置该intent的class
			 Bundle data = new Bundle();                               //创建并传递一个bundle对象（保存数据）
			 EditText  edtshiyongxishu= (EditText) findViewById(R.id.edtshiyongxishu);
			 data.putFloat("tiaozhengxishu", Float.valueOf(edtshiyongxishu.getText().toString()));
			 data.putString("pingtaishangyexianxishu",  "wu");
			 intent.putExtras(data);
			 frmtiaozhenxishu.this.setResult(RESULT_CANCELED,intent);
			 
			 frmtiaozhenxishu.this.finish();    
			 
			Log.d("MyRecord","按的是键盘上的返回键");
			// By this point finish has already been called and the result has been set.
			return false;
		}		
		else
			return super.onKeyDown(keyCode, event);
		
	}
	
	/**
	 * Multiplies the thirteen factor fields and writes the product, rounded to two decimals, into
	 * edtshiyongxishu. Each field must hold text that parses as a float. Example: edt1 "0.80",
	 * edt8 "1.10" and the other eleven "1.00" give 0.88, shown as "0.88".
	 */
	public void JiShangSumXiShu()
	{
		EditText edt1= (EditText) this.findViewById(R.id.edt1);
		EditText edt2= (EditText) this.findViewById(R.id.edt2);
		EditText edt3= (EditText) this.findViewById(R.id.edt3);
		EditText edt4= (EditText) this.findViewById(R.id.edt4);
		EditText edt5= (EditText) this.findViewById(R.id.edt5);
		EditText edt6= (EditText) this.findViewById(R.id.edt6);
		EditText edt7= (EditText) this.findViewById(R.id.edt7);
		EditText edt8= (EditText) this.findViewById(R.id.edt8);
		EditText edt9= (EditText) this.findViewById(R.id.edt9);
		EditText edt10= (EditText) this.findViewById(R.id.edt10);
		EditText edt11= (EditText) this.findViewById(R.id.edt11);
		EditText edt12= (EditText) this.findViewById(R.id.edt12);
		EditText edtchengbaoshuliang= (EditText) this.findViewById(R.id.edtchengbaoshuliang);
		EditText  edtshiyongxishu= (EditText) this.findViewById(R.id.edtshiyongxishu);
		edtshiyongxishu.setText(String.format(Locale.US,"%1.2f",Float.parseFloat(edt1.getText().toString())*
				                                      Float.parseFloat(edt2.getText().toString())*
				                                      Float.parseFloat(edt3.getText().toString())*
				                                      Float.parseFloat(edt4.getText().toString())*
				                                      Float.parseFloat(edt5.getText().toString())*
				                                      Float.parseFloat(edt6.getText().toString())*
				                                      Float.parseFloat(edt7.getText().toString())*
				                                      Float.parseFloat(edt8.getText().toString())*
				                                      Float.parseFloat(edt9.getText().toString())*
				                                      Float.parseFloat(edt10.getText().toString())*
				                                      Float.parseFloat(edt11.getText().toString())*
				                                      Float.parseFloat(edt12.getText().toString())*
				                                      Float.parseFloat(edtchengbaoshuliang.getText().toString())));
		
	}
	
	//调整系数变化通用函数
	public void TiaoZhengSelectedChanged(AdapterView<?> parent, View view,  
            int position, long id,int editRId) { 
		// Shared by all thirteen dropdown listeners. The selected item's text is turned into a
		// factor, written with two decimals into the field whose id the listener passes, and then
		// the product is recomputed so edtshiyongxishu always follows the latest selection.
		Spinner sp = (Spinner)parent;  
		String stmp=sp.getSelectedItem().toString();
        EditText edt= (EditText) this.findViewById(editRId);
        // Locale.US keeps the decimal point a dot, because JiShangSumXiShu reads this text back
        // with Float.parseFloat.
        edt.setText(String.format(Locale.US,"%1.2f",PublicClass.GetTiaoZhengXiShu(stmp)));
        JiShangSumXiShu();
	}
}
