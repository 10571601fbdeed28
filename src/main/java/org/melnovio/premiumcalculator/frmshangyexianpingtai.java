/*
 * Collects a vehicle's details and coded flags through text fields, spinners and date pickers, and
 * sends them to a server over a socket. It then returns the server's one-line reply to
 * PremiumCalculatorActivity. The five text fields round-trip through the "PremiumCalculator"
 * preferences: GetValue fills them on create and SaveValue stores them before each send. The three
 * date fields are seeded in onCreate and then overwritten by the pickers' listeners. Every exit,
 * whether save, cancel or back key, finishes with RESULT_CANCELED, "tiaozhengxishu" set to 1f and
 * "pingtaishangyexianxishu" holding either the reply or "wu".
 */
package org.melnovio.premiumcalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.gfan.sdk.statitistics.GFAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class frmshangyexianpingtai extends Activity {
	/**
	 * Starts one day after now, keeping the current time of day, until the picker sets it to
	 * midnight of the chosen day.
	 */
	private Date _effectiveDate; //保险生效时间
	/**
	 * Starts one year after the effective date; a picker change sets it to 23:59:59 of the chosen
	 * day.
	 */
	private Date _expireDate; //保险终止时间
	/**
	 * Starts at the same moment as the effective date, not today, until the user picks a day.
	 */
	private Date _firstRegisterDate; //初次登记日期
	/**
	 * Each '&'-separated entry of bindvalue becomes one item, and the first item is selected. For
	 * example, "0:本地车&1:外地车" gives two items with "0:本地车" selected. An empty string still yields
	 * one empty item, because split returns a one-element array.
	 */
	public void BindCom(Spinner spCom,String bindvalue)
	{
		ArrayAdapter<String> apder=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		apder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		String[] arrtmp=bindvalue.split("&");
		for(int i=0;i<arrtmp.length;i++)
		{
			apder.add(arrtmp[i]);
		}
		spCom.setAdapter(apder);
		spCom.setSelection(0, true);
	}
	/**
	 * Stores only the five text fields; spinner choices and dates are not kept and reset on every
	 * launch. The same file also holds "platformHost", which the save button reads.
	 */
	public void SaveValue(){      
    	SharedPreferences prefence = getSharedPreferences("PremiumCalculator",MODE_PRIVATE);   
    	SharedPreferences.Editor editor = prefence.edit(); //获取编辑器
    	editor.putString("licensePlateNo", ((EditText)findViewById(R.id.cmbpingtai1)).getText().toString());
    	editor.putString("vIN", ((EditText)findViewById(R.id.cmbpingtai4)).getText().toString());
    	editor.putString("engineNo", ((EditText)findViewById(R.id.cmbpingtai5)).getText().toString());
    	editor.putString("model", ((EditText)findViewById(R.id.cmbpingtai7)).getText().toString());
    	editor.putString("carmain", ((EditText)findViewById(R.id.txtcarmain)).getText().toString());
    	editor.commit();//提交修改
    }
	
    /**
     * Missing keys come back as null, which leaves the field empty on first launch.
     */
    public void GetValue(){      
    	SharedPreferences prefence = getSharedPreferences("PremiumCalculator",MODE_PRIVATE);         
    	((EditText)findViewById(R.id.cmbpingtai1)).setText(prefence.getString("licensePlateNo", null));
    	((EditText)findViewById(R.id.cmbpingtai4)).setText(prefence.getString("vIN", null));
    	((EditText)findViewById(R.id.cmbpingtai5)).setText(prefence.getString("engineNo", null));
    	((EditText)findViewById(R.id.cmbpingtai7)).setText(prefence.getString("model", null));
    	((EditText)findViewById(R.id.txtcarmain)).setText(prefence.getString("carmain", null));
    }
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmshangyexianpingtai);
        // Has to run after setContentView, since it looks up views in the inflated layout.
        GetValue();
        Button bn =(Button)findViewById(R.id.btnpingtai);
	    bn.setOnClickListener(new BtnsaveClickListener());
	    Button btnpingtaiquxiao=(Button)findViewById(R.id.btnpingtaiquxiao);
        btnpingtaiquxiao.setOnClickListener(new btnpingtaiquxiaoClickListener());
	    Spinner cmbpingtai13=(Spinner)findViewById(R.id.cmbpingtai13);
	    //单位归集标志(0-否；1-是)
	    BindCom(cmbpingtai13,"0:非车队标志&1:车队标志");
	    
	    Spinner cmbpingtai12=(Spinner)findViewById(R.id.cmbpingtai12);
	    //车贷投保多年
	    BindCom(cmbpingtai12,"0:不是车贷投保多年&1:车贷投保多年");
	    Spinner cmbpingtai11=(Spinner)findViewById(R.id.cmbpingtai11);
	    //异地车标志
	    BindCom(cmbpingtai11,"0:本地车&1:外地车");
	    
	    
	    Spinner cmbpingtai10=(Spinner)findViewById(R.id.cmbpingtai10);
	    //是否过户
	    BindCom(cmbpingtai10,"0:未过户投保&1:过户重新投保");
	    
	    Spinner cmbpingtai9=(Spinner)findViewById(R.id.cmbpingtai9);
	    //是否新车
	    BindCom(cmbpingtai9,"0:非新车&1:新车");
	    
	    Spinner cmbpingtai8=(Spinner)findViewById(R.id.cmbpingtai8);
	    //上牌标志
	    BindCom(cmbpingtai8,"0:上牌车辆&1:未上牌车辆");
	    
	    Spinner cmbpingtai6=(Spinner)findViewById(R.id.cmbpingtai6);
	    //车辆类型
	    BindCom(cmbpingtai6,"K33:轿车&H41:微型普通货车&H45:微型自卸货车&H46:微型特殊结构货车&H51:低速普通货车&K11:大型普通客车&K43:微型轿车&X99:其它");
	    
	    
	    Spinner cmbpingtai3=(Spinner)findViewById(R.id.cmbpingtai3);
	    //行驶证车辆种类
	    BindCom(cmbpingtai3,"11:六座以下客车&12:六座至十座客车&13:十座至二十座以下客车&14:二十座至三十六座客车&15:三十六座以上客车&21:二吨以下货车&22:二吨至五吨货车&23:五吨至十吨货车&24:十吨以上货车&25:二吨以下挂车&26:二吨至五吨挂车&27:五吨至十吨挂车&28:十吨以上挂车");
	    
	    Spinner cmbpingtai2=(Spinner)findViewById(R.id.cmbpingtai2);
	    //车辆号牌类型
	    BindCom(cmbpingtai2,"02:小型汽船号牌&01:大型汽车号牌&22:临时行驶车号牌&99:其他号牌");
	    
	    // One Calendar is shifted step by step: +1 day gives the effective and first-register
	    // defaults, then +1 year gives the expiry default. Changing the order of these adds would
	    // change all three initial dates.
	    Calendar cal = Calendar.getInstance();
	    DatePicker cmbpingtai14=(DatePicker)findViewById(R.id.cmbpingtai14);
	    // 生效时间;        
	    cal.add(Calendar.DATE, 1); 	
	    _effectiveDate = cal.getTime();
        cmbpingtai14.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener(){
				public void onDateChanged(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) { 
					// monthOfYear 从0开始
					String aa=Integer.toString(year)+"-"+Integer.toString(monthOfYear+1)+"-"+Integer.toString(dayOfMonth)+" 00:00:00";
					SimpleDateFormat df=new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss" ); 				
					try {
						_effectiveDate=df.parse(aa);
					} catch (ParseException e) {
						e.printStackTrace();
					} 																	
				}});
        
     DatePicker cmbpingtai16=(DatePicker)findViewById(R.id.cmbpingtai16);
  // 初次登记日期            
     _firstRegisterDate = cal.getTime();
     cmbpingtai16.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener(){
				public void onDateChanged(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) { 															
					String aa=Integer.toString(year)+"-"+Integer.toString(monthOfYear+1)+"-"+Integer.toString(dayOfMonth)+" 00:00:00";
					SimpleDateFormat df=new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss" ); 				
					try {
						_firstRegisterDate=df.parse(aa);
					} catch (ParseException e) {
						e.printStackTrace();
					}																
				}});     
                   
     
     // Mutates the shared Calendar after the first two pickers were initialised, so only the
     // expiry picker opens one year later.
     cal.add(Calendar.YEAR, 1);
     DatePicker cmbpingtai15=(DatePicker)findViewById(R.id.cmbpingtai15);
    // 保险截止时间;           
     _expireDate = cal.getTime();
     cmbpingtai15.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener(){
				public void onDateChanged(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) { 															
					// Expiry uses end of day, so the chosen final day is fully covered.
					String aa=Integer.toString(year)+"-"+Integer.toString(monthOfYear+1)+"-"+Integer.toString(dayOfMonth)+" 23:59:59";
					SimpleDateFormat df=new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss" ); 				
					try {
						_expireDate=df.parse(aa);
					} catch (ParseException e) {
						e.printStackTrace();
					}																
				}});
    }
    @Override
    	public void onDestroy() {
    		super.onDestroy();
    	}

	@Override
    	public void onResume() {
    		super.onResume();
    		// Pairs with GFAgent.onPause below so the statistics SDK sees each foreground period.
    		GFAgent.onResume(this);
    	}

	@Override
    	public void onPause() {
    		super.onPause();
    		GFAgent.onPause(this);
    	}

	@Override
    	public void onStop() {
    		super.onStop();
    	}
	
	
	 /**
	  * Back key returns the same "wu"/1f result as the cancel button. It returns false without
	  * calling super, because finish() has already been requested.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {			
				case KeyEvent.KEYCODE_BACK:
					Intent intent =getIntent();
					intent.setClass(frmshangyexianpingtai.this, PremiumCalculatorActivity.class);
					Bundle bundle=new Bundle();
		        	bundle.putString("pingtaishangyexianxishu", "wu");
		        	bundle.putFloat("tiaozhengxishu", 1f);
		        	intent.putExtras(bundle);
		        	frmshangyexianpingtai.this.setResult(RESULT_CANCELED, intent);
		        	finish();
					return false;
			}
			return super.onKeyDown(keyCode, event);
		}
	 
	 /**
	  * Validates the inputs, saves them, sends them to the server, interprets the reply and hands
	  * it back to the calling activity.
	  */
	 class BtnsaveClickListener implements View.OnClickListener {
		    public void onClick(View view) {
		            //执行操作
		    	EditText cmbpingtai1=(EditText)findViewById(R.id.cmbpingtai1);
		    	EditText cmbpingtai4=(EditText)findViewById(R.id.cmbpingtai4);
		    	EditText cmbpingtai5=(EditText)findViewById(R.id.cmbpingtai5);		    	
		    	EditText cmbpingtai7=(EditText)findViewById(R.id.cmbpingtai7);
		    	EditText txtcarmain=(EditText)findViewById(R.id.txtcarmain);
		    	
		    	// All five text fields must be non-empty. The spinners always have a selection and
		    	// the dates always have defaults, so they are not checked.
		    	if (cmbpingtai1.getText().toString().length()>0
		    			&& cmbpingtai4.getText().toString().length()>0
		    			&& cmbpingtai5.getText().toString().length()>0
		    			&& txtcarmain.getText().toString().length()>0
		    			&& cmbpingtai7.getText().toString().length()>0)
		    	{
		    		SaveValue();
		    		NetShangYeXian netpingtai = new NetShangYeXian();//网络请求型号
			    	//获取设备信息
			        TelephonyManager tManager =(TelephonyManager)getSystemService(TELEPHONY_SERVICE);	    	
		    	
			    	netpingtai.licensePlateNo=cmbpingtai1.getText().toString(); //号牌号码
			    	// Each spinner item is in "code:label" form, and the whole text is passed to
			    	// PublicClass.GetCode.
			    	netpingtai.licensePlateType=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai2)).getSelectedItem().toString());//号牌种类代码
			    	netpingtai.motorTypeCode=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai3)).getSelectedItem().toString());//行驶证车辆种类代码
			    	// Comes from a static field on the calling activity, so it reflects whatever
			    	// that activity last set.
			    	netpingtai.motorUsageTypeCode=PremiumCalculatorActivity.PubMotorUsageTypeCode;//使用性质代码
					netpingtai.firstRegisterDate=_firstRegisterDate; //初次登记日期
			    	netpingtai.vIN=cmbpingtai4.getText().toString(); //车辆识别代码（车架号或VIN 号）
			    	netpingtai.engineNo=cmbpingtai5.getText().toString(); //发动机号
			    	netpingtai.vehicleType=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai6)).getSelectedItem().toString());//车辆类型
			    	netpingtai.model=cmbpingtai7.getText().toString(); //厂牌车型	    	
			    	netpingtai.noLicenseFlag=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai8)).getSelectedItem().toString());//未上牌车标志			    	
			    	netpingtai.newVehicleFlag=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai9)).getSelectedItem().toString());//新车标志 			    	
			    	netpingtai.chgOwnerFlag=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai10)).getSelectedItem().toString());//过户车标志
			    	netpingtai.ecdemicVehicleFlag=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai11)).getSelectedItem().toString());//异地车标志
			    	netpingtai.loanVehicleFlag=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai12)).getSelectedItem().toString());//车贷标志  			    	
			    	netpingtai.fleetFlag=PublicClass.GetCode(((Spinner)findViewById(R.id.cmbpingtai13)).getSelectedItem().toString());//车队标志 
			    	netpingtai.effectiveDate=_effectiveDate; //生效时间 			    	
			    	netpingtai.expireDate=_expireDate; //截止时间
			    	
			    	// Sent along with the vehicle data in the same object serialized by
			    	// GetXmlData.
			    	netpingtai.SimSerial=tManager.getSimSerialNumber();
			    	netpingtai.carMain=txtcarmain.getText().toString();
				    
			    	String line="";
			    	try {
		
						//1.创建客户端Socket，指定服务器地址和端口
						Socket socket=new Socket(getSharedPreferences("PremiumCalculator",MODE_PRIVATE).getString("platformHost", "203.0.113.10"), 805);
						// Ten-second read timeout; if no line arrives in time, readLine throws and
						// the IOException branch leaves line empty.
						socket.setSoTimeout(10000); 
						//2.获取输出流，向服务器端发送信息
						OutputStream os= socket.getOutputStream(); //字节输出流
						String tmp=netpingtai.GetXmlData();
						// The request and the reply are both encoded as GBK, so both sides must
						// agree on that charset.
						os.write(tmp.getBytes("GBK"), 0, tmp.getBytes("GBK").length);
						
						//写完后一定要flush,否者缓存数据写不进去
						os.flush();		

						//3.获取输入流，并读取服务器端的响应信息
						BufferedReader br= new BufferedReader(new InputStreamReader(socket.getInputStream(),"GBK"));
						
						//读取一行响应
						line=br.readLine();		
	
						br.close();			
	
						//4.关闭资源
						socket.close();

					} catch (UnknownHostException e) {
						Log.d("My Record", e.getMessage());
					} catch (IOException e) {
						Log.d("My Record", e.getMessage());
					} 					
					Log.d("MyRecord", String.valueOf(line));									
					Log.d("MyRecord", "跟服务器交互完毕");	
					Toast toast=null;
					// A non-empty reply with no '~', or with '~' only at index 0, is shown to the
					// user as a message and replaced by "wu". For example, "abc~1.2" has '~' at 3
					// and passes through, while "error" gives -1 and becomes "wu".
					if(line!=null && line.indexOf("~")<=0 && line.length()>0)
					{
						toast = Toast.makeText(frmshangyexianpingtai.this, line, Toast.LENGTH_LONG);
						toast.show();
						line="wu";
					}
					Intent intent = getIntent();
					intent.setClass(frmshangyexianpingtai.this, PremiumCalculatorActivity.class);
					Bundle bundle=new Bundle();
					Log.d("MyRecord", "创建返回对象完毕");	
					// Covers a null reply, and the empty initial value left when the connection or
					// read failed.
					if(line==null || line.length()<=0)
					{
						toast = Toast.makeText(frmshangyexianpingtai.this, "服务器异常，没返回任何数据", Toast.LENGTH_LONG);
						toast.show();
						line="wu";
					}
					Log.d("MyRecord", "Line 完毕");
					
					// The caller receives either a reply containing '~' or the marker "wu"; the
					// adjustment factor is always 1f.
					bundle.putString("pingtaishangyexianxishu", line);
			    	bundle.putFloat("tiaozhengxishu", 1f);
			    	intent.putExtras(bundle);
			    	// Uses RESULT_CANCELED even on success, so the caller must read the extras
			    	// rather than rely on the result code.
			    	setResult(RESULT_CANCELED, intent);
			    	finish();
			    	Log.d("MyRecord", "精确调整参数窗口关闭");	
		    	}
			    	else
		    		{
			    	Toast toast = Toast.makeText(frmshangyexianpingtai.this, "请输入所有必录项目", Toast.LENGTH_LONG);
			    	toast.show();
		    	}
		    }
		} 
	 /**
	  * Returns the same "wu"/1f result as the back key without saving or contacting the server.
	  */
	 class btnpingtaiquxiaoClickListener implements View.OnClickListener {
		    public void onClick(View view) {
		            //执行操作
		    	Intent intent =getIntent();
		    	intent.setClass(frmshangyexianpingtai.this, PremiumCalculatorActivity.class);
		    	Bundle bundle=new Bundle();
		    	bundle.putString("pingtaishangyexianxishu", "wu");
		    	bundle.putFloat("tiaozhengxishu", 1f);
		    	intent.putExtras(bundle);
		    	setResult(RESULT_CANCELED, intent);
		    	finish();
		    	Log.d("MyRecord", "单击取消button");
		    }
		}
}
