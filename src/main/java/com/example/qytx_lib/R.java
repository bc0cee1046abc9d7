package com.example.qytx_lib;

public final class R {
    public static final class color {
        public static final int zaw_background=0x7f040007;
        public static final int zawfont_black=0x7f040001;
        public static final int zawfont_orange=0x7f040003;
        public static final int zawfont_somber=0x7f040004;
        public static final int zawfont_white=0x7f040002;
        public static final int zawfontgrey_black=0x7f040005;
        public static final int zawgrey_black=0x7f040006;
        public static final int zawother=0x7f040008;
        public static final int zawtransparent_background=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020008;
        public static final int zaw_alipay=0x7f02000b;
        public static final int zaw_back=0x7f02000c;
        public static final int zaw_bar=0x7f02000d;
        public static final int zaw_barthree=0x7f02000e;
        public static final int zaw_bartwo=0x7f02000f;
        public static final int zaw_credit=0x7f020010;
        public static final int zaw_deposit=0x7f020011;
        public static final int zaw_exit=0x7f020012;
        public static final int zaw_eye=0x7f020013;
        public static final int zaw_eye_on=0x7f020014;
        public static final int zaw_float=0x7f020015;
        public static final int zaw_float_left=0x7f020016;
        public static final int zaw_halftuoyuan=0x7f020017;
        public static final int zaw_halftuoyuanround=0x7f020018;
        public static final int zaw_list=0x7f020019;
        public static final int zaw_login_up=0x7f02001a;
        public static final int zaw_logincode=0x7f02001b;
        public static final int zaw_loginname=0x7f02001c;
        public static final int zaw_platform=0x7f02001d;
        public static final int zaw_reisterphone=0x7f02001e;
        public static final int zaw_reisterwrite=0x7f02001f;
        public static final int zaw_textb=0x7f020020;
        public static final int zaw_textoneb=0x7f020021;
        public static final int zaw_usertxte=0x7f020022;
        public static final int zaw_wechat=0x7f020023;
        public static final int zawblues_btn_style=0x7f020024;
        public static final int zawcheckbox_style=0x7f020025;
        public static final int zawdialog=0x7f020026;
        public static final int zaweditlogin=0x7f020027;
        public static final int zawfloat_bg=0x7f020028;
        public static final int zawloginb=0x7f020029;
        public static final int zaworange_btn_style=0x7f02002a;
        public static final int zawrecharge_result_style=0x7f02002b;
        public static final int zawwhite_bg_buttom_more_count=0x7f02002c;
    }
    public static final class id {
        public static final int TextView=0x7f090021;
        public static final int action_settings=0x7f09004a;
        public static final int button_updata=0x7f090049;
        public static final int dialog_cancel=0x7f09001f;
        public static final int dialog_exit=0x7f09001e;
        public static final int float_view=0x7f090019;
        public static final int float_view_icon_imageView=0x7f09001a;
        public static final int linear=0x7f09001d;
        public static final int linearl=0x7f090020;
        public static final int ll_menu=0x7f090015;
        public static final int next_button_updata=0x7f090048;
        public static final int pop=0x7f09000e;
        public static final int pop1=0x7f09003b;
        public static final int poplist=0x7f090043;
        public static final int pwd_icon=0x7f090011;
        public static final int pwd_icon1=0x7f09003d;
        public static final int pwd_icon2=0x7f090034;
        public static final int register_checkbox=0x7f09003f;
        public static final int result_updata=0x7f090047;
        public static final int tv_account=0x7f090016;
        public static final int tv_kefu=0x7f090017;
        public static final int tv_libao=0x7f090018;
        public static final int user_icon=0x7f09000f;
        public static final int user_icon1=0x7f09003c;
        public static final int userlist=0x7f090023;
        public static final int web_backbtn=0x7f090005;
        public static final int webview=0x7f090046;
        public static final int zaw_backiv=0x7f090029;
        public static final int zaw_cardgrid=0x7f09002d;
        public static final int zaw_changeback=0x7f09000d;
        public static final int zaw_changecodebt=0x7f090013;
        public static final int zaw_changepassword=0x7f090014;
        public static final int zaw_codebt=0x7f090033;
        public static final int zaw_directly=0x7f090027;
        public static final int zaw_edit_changecord=0x7f090012;
        public static final int zaw_edit_changeiphone=0x7f090010;
        public static final int zaw_edit_cord=0x7f090032;
        public static final int zaw_edit_iphone=0x7f090031;
        public static final int zaw_edit_password=0x7f09003e;
        public static final int zaw_edit_password2=0x7f090035;
        public static final int zaw_edit_pwd=0x7f090024;
        public static final int zaw_edit_user=0x7f090022;
        public static final int zaw_forgetpassword=0x7f090025;
        public static final int zaw_iphoentv=0x7f09002f;
        public static final int zaw_iphoneback=0x7f090030;
        public static final int zaw_iphoneregister=0x7f090042;
        public static final int zaw_login=0x7f090026;
        public static final int zaw_moneytv=0x7f09002b;
        public static final int zaw_phoneregister=0x7f090036;
        public static final int zaw_phoneregisterl=0x7f09000c;
        public static final int zaw_pingtaitv=0x7f09002c;
        public static final int zaw_qqtv=0x7f09002e;
        public static final int zaw_register=0x7f090028;
        public static final int zaw_result=0x7f090044;
        public static final int zaw_tip=0x7f090037;
        public static final int zaw_tip1=0x7f090041;
        public static final int zaw_userback=0x7f09003a;
        public static final int zaw_usernametv=0x7f09002a;
        public static final int zaw_userregisterbt=0x7f090040;
        public static final int zaw_userregisterl=0x7f090039;
        public static final int zaw_userregistertv=0x7f090038;
        public static final int zaw_webview=0x7f09000b;
        public static final int zawpayimage=0x7f09001b;
        public static final int zawpayname=0x7f09001c;
        public static final int zawresultbutton=0x7f090045;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int logshiming=0x7f030004;
        public static final int zaw_changepassword=0x7f030006;
        public static final int zaw_float_view=0x7f030007;
        public static final int zaw_payitem=0x7f030008;
        public static final int zawexit_dialog=0x7f030009;
        public static final int zawitem_count_list=0x7f03000a;
        public static final int zawlogin_main=0x7f03000b;
        public static final int zawpay=0x7f03000c;
        public static final int zawphoneregister=0x7f03000d;
        public static final int zawpopwindow=0x7f03000e;
        public static final int zawrecharge_result=0x7f03000f;
        public static final int zawrecharge_web_land=0x7f030010;
        public static final int zawupdate_dialog=0x7f030011;
        public static final int zawuserinfo=0x7f030012;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int zaw_MyDialog=0x7f070003;
        public static final int zaw_Transparent=0x7f070002;
        public static final int zaw_popwindow_anim_style=0x7f070004;
    }
}
