/*
 * Builds an XML quote request for commercial vehicle insurance out of public fields that the
 * caller fills in, and returns it as one string. GetXmlData is the only public method. It writes
 * the Head, then appends the Vehicle, Application, CoverageItem and VehicleOwner fragments made by
 * the private builders, in that order. Free-text fields pass through escapeXml, and dates are
 * written as yyyyMMdd. All fields must be set before GetXmlData is called, and the three Date
 * fields must be non-null.
 */
package org.melnovio.premiumcalculator;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Request inputs are public mutable fields. Strings start as "" and Dates start as null, so the
 * caller must assign the dates before building a packet.
 */
public class NetShangYeXian {
	
	  /**
	 * 车辆号牌号码
	 */
	public String licensePlateNo = "";
	 /**
	 * 车辆号牌种类
	 */
	public String licensePlateType = "";
	/**
	 * 车辆种类代码
	 */
	public String motorTypeCode = "";
	  /**
	 * 车辆使用性质代码*
	 */
	public String motorUsageTypeCode = "";
	/**
	 * 车辆识别代号
	 */
	public String vIN = "";
	/**
	 * 发动机号
	 */
	public String engineNo = "";
	/**
	 * 号牌座位数
	 */
	public String vehicleType = "";
	/**
	 * 品牌型号
	 */
	public String model = "";
	/**
	 * 未上牌标志
	 */
	public String noLicenseFlag = "";
	/**
	 * 新车标志
	 */
	public String newVehicleFlag = "";
	/**
	 * 过户标志
	 */
	public String chgOwnerFlag = "";
	/**
	 * 外地车标志
	 */
	public String ecdemicVehicleFlag = "";
	/**
	 * 上车贷标志
	 */
	public String loanVehicleFlag = "";
	/**
	 * 车队标志
	 */
	public String fleetFlag = "";
	/**
	 * 首次登记日期
	 */
	public Date firstRegisterDate;
	/**
	 * 投保起始日期
	 */
	public Date effectiveDate;
	/**
	 * 投保终止日期
	 */
	public Date expireDate;
	/**
	 * Written, escaped, into the Head's SimSerial element.
	 */
	public String SimSerial="";
	/**
	 * 姓名
	 */
	public String carMain="";
	/**
	 * Derived value that no caller sets. It starts as "" and MapMotorUsageTypeCode overwrites it
	 * on every build, so a change to motorUsageTypeCode between two GetXmlData calls shows up in
	 * the next packet.
	 */
	private String _motorUsageTypeCode="";
		
	  /**
	   * One buffer is reused for every call on this instance. GetXmlData empties it before
	   * writing.
	   */
	  private StringBuilder strXmlData = new StringBuilder();//比String更适合字符串的修改,且效率高,线程非安全。
	  
	  /**
	   * Maps motorUsageTypeCode to the code sent as MotorUsageTypeCode. GetXmlVehicleData calls it
	   * when the packet is built, so the packet carries the code set last. Codes 004 to 006 share
	   * 240, 011 to 014 share 100, and 015 or any unlisted value gives 000.
	   */
	  private void MapMotorUsageTypeCode(){
		  Log.d("MyRecord", "主窗口使用质质代码:"+this.motorUsageTypeCode);
		 // Matching is exact string equality, so "1" or " 001" fall through to the final else and
		 // give "000". If motorUsageTypeCode is set to null, equals is called on null and throws
		 // NullPointerException.
		 if(this.motorUsageTypeCode.equals("001")) _motorUsageTypeCode="210";
		  else if(this.motorUsageTypeCode.equals("002"))   _motorUsageTypeCode="220";
		  else if(this.motorUsageTypeCode.equals("003"))   _motorUsageTypeCode="230";
		  else if(this.motorUsageTypeCode.equals("004"))   _motorUsageTypeCode="240";
		  else if(this.motorUsageTypeCode.equals("005"))   _motorUsageTypeCode="240";
		  else if(this.motorUsageTypeCode.equals("006"))   _motorUsageTypeCode="240";
		  else if(this.motorUsageTypeCode.equals("007"))   _motorUsageTypeCode="101";
		  else if(this.motorUsageTypeCode.equals("008"))   _motorUsageTypeCode="102";
		  else if(this.motorUsageTypeCode.equals("009"))   _motorUsageTypeCode="103";
		  else if(this.motorUsageTypeCode.equals("010"))   _motorUsageTypeCode="104";
		  else if(this.motorUsageTypeCode.equals("011"))   _motorUsageTypeCode="100";
		  else if(this.motorUsageTypeCode.equals("012"))   _motorUsageTypeCode="100";
		  else if(this.motorUsageTypeCode.equals("013"))   _motorUsageTypeCode="100";
		  else if(this.motorUsageTypeCode.equals("014"))   _motorUsageTypeCode="100";
		  else if(this.motorUsageTypeCode.equals("015"))   _motorUsageTypeCode="000";
		  else                                             _motorUsageTypeCode="000";
	  }
	 
	 /**
	  * Returns the complete packet. Each call rebuilds every fragment, so values such as BillDate
	  * reflect the moment of the call.
	  */
	 public String GetXmlData(){
		 // Without this reset, a second call would append a second packet after the first one in
		 // the same buffer.
		 strXmlData.setLength(0);
		 // The declaration says GBK but a Java String carries no encoding, so whoever sends the
		 // result must encode it as GBK for the declaration to be true.
		 strXmlData.append("<?xml version=\"1.0\" encoding=\"GBK\" ?>");
		 strXmlData.append("<Packet type=\"REQUEST\" version=\"1.0\">");
		 strXmlData.append("<Head>");
		 strXmlData.append("<RequestType>V0101</RequestType>");
		 strXmlData.append("<User>YOUR_USER</User>");
		 strXmlData.append("<Password>YOUR_PASSWORD</Password>");
		 // A null SimSerial is written as the literal text "null" by escapeXml, not as an empty
		 // element.
		 strXmlData.append("<SimSerial>"+escapeXml(SimSerial)+"</SimSerial>");
		 strXmlData.append("</Head>");
		 strXmlData.append("<Body>");
		 // Body children are emitted in a fixed order: Vehicle, Application, two CoverageItem
		 // elements, then VehicleOwner.
		 strXmlData.append(this.GetXmlVehicleData());//接口中的VehicleData
		 strXmlData.append(this.GetxmlApplication());//接口中的Application 节点为商业险
		 strXmlData.append(this.GetXmlCoverageItem());//接口中的CoverageItem 节点为商业险类别详细信息
		 strXmlData.append(this.GetVehicleOwner());
		 strXmlData.append("</Body>");
		 strXmlData.append("</Packet>");
		
		 return strXmlData.toString();
	 }
	 /**
	  * 车辆信息
	  */
	 private String GetXmlVehicleData(){
		// This must run before the MotorUsageTypeCode element is appended below, because that
		// element reads the mapped value this call stores.
		MapMotorUsageTypeCode();
		
		// A new formatter is made on each call. The pattern gives eight digits: four for the year,
		// then a zero-padded month and day.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String _strXml="<Vehicle>";
        _strXml=_strXml+"<LicensePlateNo>"+escapeXml(this.licensePlateNo)+"</LicensePlateNo>";                //车牌号
        // Elements with no data are sent as self-closing empty tags rather than being left out.
        _strXml=_strXml+"<LicensePlateColorCode />";                                           //车牌颜色代码
        _strXml=_strXml+"<LicensePlateType>"+escapeXml(this.licensePlateType)+"</LicensePlateType>";           //车牌类型
        _strXml=_strXml+"<MotorTypeCode>"+escapeXml(this.motorTypeCode)+"</MotorTypeCode>";                    //车辆种类代码
        // Not escaped, because MapMotorUsageTypeCode only ever stores one of its fixed numeric
        // codes here.
        _strXml=_strXml+"<MotorUsageTypeCode>"+this._motorUsageTypeCode+"</MotorUsageTypeCode>";//使用性质 
        // The formatted date contains only digits, so it needs no escaping. A null
        // firstRegisterDate makes format throw NullPointerException and aborts the whole packet.
        _strXml=_strXml+"<FirstRegisterDate>"+dateFormat.format(this.firstRegisterDate)+"</FirstRegisterDate>";//初登日期       
        _strXml=_strXml+"<VIN>"+escapeXml(this.vIN)+"</VIN>";                                             //车架号
        _strXml=_strXml+"<EngineNo>"+escapeXml(this.engineNo)+"</EngineNo>";                              //发动号
        _strXml=_strXml+"<VehicleType>"+escapeXml(this.vehicleType)+"</VehicleType>";                     //座位数
        _strXml=_strXml+"<IneffectualDate />";                                                //使无效日期
        _strXml=_strXml+"<RejectDate />";                                                      //报废日期
        _strXml=_strXml+"<LastCheckDate />";                                                   //最后年检日期
        _strXml=_strXml+"<TransferDate />";                                                    //最后过户日期
        _strXml=_strXml+"<WholeWeight />";                                                     //整备质量
        _strXml=_strXml+"<RatedPassengerCapacity />";                                          //核定载客人数
        _strXml=_strXml+"<Tonnage />";                                                         //核定载重量
        _strXml=_strXml+"<MadeFactory />";                                                     //车辆生产厂家
        _strXml=_strXml+"<Model>"+escapeXml(this.model)+"</Model>";                                        //品牌型号
        _strXml=_strXml+"<BrandCN />";                                                         //厂牌车型中文含义
        _strXml=_strXml+"<BrandEN />";                                                         //厂牌车型英文含义
        _strXml=_strXml+"<Haulage />";                                                         //牵引吨位数
        // The flag fields are copied as given. The code does not check that they hold 0 or 1.
        _strXml=_strXml+"<NoLicenseFlag>"+escapeXml(this.noLicenseFlag)+"</NoLicenseFlag>";                //未上牌标志                   
        _strXml=_strXml+"<NewVehicleFlag>"+escapeXml(this.newVehicleFlag)+"</NewVehicleFlag>";            //新车标志                                                                                                                                
        _strXml=_strXml+"<ChgOwnerFlag>"+escapeXml(this.chgOwnerFlag)+"</ChgOwnerFlag>";                  //过户标志                                                                                                                                
        _strXml=_strXml+"<EcdemicVehicleFlag>"+escapeXml(this.ecdemicVehicleFlag)+"</EcdemicVehicleFlag>";//外地车标志                                                                                                                       
        _strXml=_strXml+"<LoanVehicleFlag>"+escapeXml(this.loanVehicleFlag)+"</LoanVehicleFlag>";         //上车贷标志，0非上车贷， 1 上车贷车辆
        _strXml=_strXml+"<FleetFlag>"+escapeXml(this.fleetFlag)+"</FleetFlag>";                           //车队标志
        _strXml=_strXml+"<FleetNo />";                                                         //车队代码
        _strXml=_strXml+"<PmQueryNo />";
        _strXml=_strXml+"<Displacement />";
        _strXml=_strXml+"<LfDate />";
        _strXml=_strXml+"<NoDamageYears />";
            
        _strXml=_strXml+"</Vehicle>";
                                                                                                                               
        return _strXml;
      }
	 /**
	  * 请求基本信息
	  * 1,投保起期日 <br/>
	  * 2,投保止期日 <br/>
	  */
	 private String GetxmlApplication(){
		 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		 // BillDate comes from the device clock when the packet is built, not from any field.
		 Date beginDate=new Date();
		 String _strXml="<Application>";
		 _strXml=_strXml+"<LastPolicyNo />";                                                    //"LASTPOLICYNO":{TAGNAME:"原商业保险单号"
		 _strXml=_strXml+"<BillDate>"+dateFormat.format(beginDate)+"</BillDate>";            //当前日期
		 // The date is formatted to eight digits and "0000" is appended to reach the twelve-digit
		 // yyyyMMddHHmm form. Any time of day in effectiveDate is therefore dropped and sent as
		 // hour 00, minute 00. A null date throws NullPointerException here.
		 _strXml=_strXml+"<EffectiveDate>"+dateFormat.format(this.effectiveDate)+"0000"+"</EffectiveDate>";//"EFFECTIVEDATE":{TAGNAME:"保险起期"，FORMAT:"yyyyMMddHHmm"
		 _strXml=_strXml+"<ExpireDate>"+dateFormat.format(this.expireDate)+"0000"+"</ExpireDate>";//"EXPIREDATE":{TAGNAME:"保险止期"，FORMAT:"yyyyMMddHHmm"
		 _strXml=_strXml+"<PeriodDesc />";                                                      //"PERIODDESC":{TAGNAME:"保险期间"}
		 // AreaFlag, ProducerCode and SubordinateCode are fixed constants, the same in every
		 // packet and not taken from any field.
		 _strXml=_strXml+"<AreaFlag>510100</AreaFlag>";                                           //"AREAFLAG":{TAGNAME:"商业起保地区代码"}标记
		 _strXml=_strXml+"<ProducerCode>11</ProducerCode>";                                  //"PRODUCERCODE":{TAGNAME:"业务来源代码"}
		 _strXml=_strXml+"<ByBusinessAgent />";                                                 //"BYBUSINESSAGENT":{TAGNAME:"兼业代理代码"
		 _strXml=_strXml+"<SubordinateCode>51001</SubordinateCode>";                         //"SUBORDINATECODE":{TAGNAME:"分支机构代码"
		 _strXml=_strXml+"</Application>";
		 return _strXml;
		 
	 }
	 
	 /**
	  * The owner name comes from carMain, escaped the same way as the other free-text fields.
	  */
	 private String GetVehicleOwner(){
		 String _strXml="<VehicleOwner>";
		 _strXml=_strXml+"<VehicleOwnerName>"+escapeXml(carMain)+"</VehicleOwnerName>";                    //"VEHICLEOWNERNAME":{TAGNAME:"所有人"
		 _strXml=_strXml+"</VehicleOwner>";
		 return _strXml;
		 
	 }
	 
	 /**
	  * 商业险请求项目条目
	  */
	 private String GetXmlCoverageItem(){
		 /*
		  100 机动车损失保险
          200 第三者责任保险
          300 全车盗抢保险
          401 司机责任保险
          402 乘客座位责任保险
          500 玻璃单独破碎险
          600 自燃险
          700 无法找到第三方特约险
          701 不计免赔率特约险 */
		 String _strXml;
		 // Exactly two coverage items are always requested, codes 200 and 600, both with class
		 // code 1 and an empty SumLimit. No field changes which coverages are sent.
		 _strXml="<CoverageItem>";
		 _strXml=_strXml+"<CoverageClassCode>1</CoverageClassCode>";                          //"COVERAGECLASSCODE":{TAGNAME:"险别大类"
		 _strXml=_strXml+"<CoverageCode>200</CoverageCode>";                                  //"COVERAGECODE":{TAGNAME:"险别"
		 _strXml=_strXml+"<SumLimit />";                                            //"SUMLIMIT":{TAGNAME:"限额"
		 _strXml=_strXml+"</CoverageItem>";
		 
		 _strXml=_strXml+"<CoverageItem>";
		 _strXml=_strXml+"<CoverageClassCode>1</CoverageClassCode>";                          //"COVERAGECLASSCODE":{TAGNAME:"险别大类"
		 _strXml=_strXml+"<CoverageCode>600</CoverageCode>";                                  //"COVERAGECODE":{TAGNAME:"险别" 
		 _strXml=_strXml+"<SumLimit />";                                            //"SUMLIMIT":{TAGNAME:"限额" 
		 _strXml=_strXml+"</CoverageItem>";
		 
		
		 return _strXml;
	 }

	 /**
	  * 转义XML特殊字符
	  */
	 private static String escapeXml(String value){
		 // A null value is written as the four characters "null". This differs from an untouched
		 // field, which defaults to "" and gives an empty element.
		 if(value==null) return "null";
		 // "&" is replaced first so that entities made by the later replacements are not escaped
		 // again. For example, "<" becomes "&lt;" and not "&amp;lt;".
		 return value.replace("&","&amp;")
				 .replace("<","&lt;")
				 .replace(">","&gt;")
				 .replace("\"","&quot;")
				 .replace("'","&apos;");
	 }

}
