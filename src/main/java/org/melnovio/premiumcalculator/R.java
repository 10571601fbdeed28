package org.melnovio.premiumcalculator;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;
        public static final int mydb = 2130837505;
    }

    public static final class id {
        public static final int about1 = 2131034114;
        public static final int about2 = 2131034115;
        public static final int baofei = 2131034194;
        public static final int bolichandi = 2131034167;
        public static final int btnpingtai = 2131034134;
        public static final int btnpingtaiquxiao = 2131034133;
        public static final int btnsave = 2131034160;
        public static final int btntiaozheng = 2131034193;
        public static final int cheliangchandi = 2131034166;
        public static final int cheliangzhonglei = 2131034163;
        public static final int cmb1 = 2131034135;
        public static final int cmb10 = 2131034153;
        public static final int cmb11 = 2131034155;
        public static final int cmb12 = 2131034157;
        public static final int cmb2 = 2131034136;
        public static final int cmb3 = 2131034137;
        public static final int cmb4 = 2131034139;
        public static final int cmb5 = 2131034141;
        public static final int cmb6 = 2131034145;
        public static final int cmb7 = 2131034147;
        public static final int cmb8 = 2131034149;
        public static final int cmb9 = 2131034151;
        public static final int cmbchengbaoshuliang = 2131034143;
        public static final int cmbpingtai1 = 2131034117;
        public static final int cmbpingtai10 = 2131034126;
        public static final int cmbpingtai11 = 2131034127;
        public static final int cmbpingtai12 = 2131034128;
        public static final int cmbpingtai13 = 2131034129;
        public static final int cmbpingtai14 = 2131034131;
        public static final int cmbpingtai15 = 2131034132;
        public static final int cmbpingtai16 = 2131034130;
        public static final int cmbpingtai2 = 2131034118;
        public static final int cmbpingtai3 = 2131034119;
        public static final int cmbpingtai4 = 2131034120;
        public static final int cmbpingtai5 = 2131034121;
        public static final int cmbpingtai6 = 2131034122;
        public static final int cmbpingtai7 = 2131034123;
        public static final int cmbpingtai8 = 2131034124;
        public static final int cmbpingtai9 = 2131034125;
        public static final int edittiaozheng = 2131034191;
        public static final int edt1 = 2131034112;
        public static final int edt10 = 2131034154;
        public static final int edt11 = 2131034156;
        public static final int edt12 = 2131034158;
        public static final int edt2 = 2131034113;
        public static final int edt3 = 2131034138;
        public static final int edt4 = 2131034140;
        public static final int edt5 = 2131034142;
        public static final int edt6 = 2131034146;
        public static final int edt7 = 2131034148;
        public static final int edt8 = 2131034150;
        public static final int edt9 = 2131034152;
        public static final int edtchengbaoshuliang = 2131034144;
        public static final int edtshiyongxishu = 2131034159;
        public static final int gongshimemo = 2131034197;
        public static final int istiezhongboli = 2131034170;
        public static final int jingquejishuancanshu = 2131034192;
        public static final int jishuan = 2131034196;
        public static final int mianpeie = 2131034168;
        public static final int shiyongnianxian = 2131034164;
        public static final int shiyongxizhi = 2131034162;
        public static final int tiaokuan = 2131034161;
        public static final int txtcarmain = 2131034116;
        public static final int xian1baoe = 2131034173;
        public static final int xian1mainpei = 2131034172;
        public static final int xian1name = 2131034171;
        public static final int xian2baoe = 2131034176;
        public static final int xian2mainpei = 2131034175;
        public static final int xian2name = 2131034174;
        public static final int xian3baoe = 2131034179;
        public static final int xian3mainpei = 2131034178;
        public static final int xian3name = 2131034177;
        public static final int xian4baoe = 2131034182;
        public static final int xian4mainpei = 2131034181;
        public static final int xian4name = 2131034180;
        public static final int xian5baoe = 2131034185;
        public static final int xian5mainpei = 2131034184;
        public static final int xian5name = 2131034183;
        public static final int xian6baoe = 2131034187;
        public static final int xian6name = 2131034186;
        public static final int xian7baoe = 2131034190;
        public static final int xian7mainpei = 2131034189;
        public static final int xian7name = 2131034188;
        public static final int xiechejiage = 2131034165;
        public static final int zheqianbaofei = 2131034195;
        public static final int zuoweishu = 2131034169;
    }

    public static final class layout {
        public static final int frmabout = 2130903040;
        public static final int frmshangyexianpingtai = 2130903041;
        public static final int frmtiaozhenxishu = 2130903042;
        public static final int main = 2130903043;
    }

    public static final class string {
        public static final int app_name = 2130968577;
        public static final int hello = 2130968576;
    }
}
