/*
 * Assigns an int constant to each view identifier name; like the other constant classes here, it
 * has only values and no behaviour. Every value starts with the upper half 0x7f08, beginning at
 * 0x7f080000 for tag_new_word. Fields are declared by name, so neighbouring lines rarely hold
 * neighbouring numbers, while names that belong together often sit in consecutive values. These
 * are constant variables, so their numbers are copied into each class that reads them at compile
 * time.
 */
package com.valvitor.jubaoping;

/**
 * Every field is a compile-time int constant, so any of them can serve as a case label in a
 * switch; the compiler rejects two labels with the same value in one switch.
 */
public final class R$id {
    /**
     * LinearLayout01 (0x7f0800f0), LinearLayout1 (0x7f0800b4) and linearLayout1 (0x7f08004d) are
     * three distinct fields that differ only in digits and letter case.
     */
    public static final int LinearLayout01=0x7f0800f0;
    public static final int LinearLayout1=0x7f0800b4;
    /**
     * RelativeLayout01 (0x7f080017), RelativeLayout02 (0x7f080034), RelativeLayout1 (0x7f080089)
     * and relativeLayout1 (0x7f0800f8) are four separate fields; a slip in digits or case selects
     * another identifier and still compiles.
     */
    public static final int RelativeLayout01=0x7f080017;
    public static final int RelativeLayout02=0x7f080034;
    public static final int RelativeLayout1=0x7f080089;
    /**
     * TextView01 is 0x7f08001a, while textView1 further down is 0x7f080018; the names differ in
     * case and digits, and so do the values.
     */
    public static final int TextView01=0x7f08001a;
    public static final int TextView02=0x7f080035;
    public static final int abcde=0x7f080100;
    /**
     * action_settings lives here with the 0x7f08 upper half, as 0x7f080156, and not among the
     * R$menu constants, whose values start with 0x7f09.
     */
    public static final int action_settings=0x7f080156;
    public static final int addtime=0x7f080064;
    public static final int agree=0x7f0800b2;
    /**
     * app_img (0x7f080074), app_name_status_container (0x75), asdfasdf (0x76), tv_app_name (0x77),
     * tv_app_reward (0x78), bt_app_check (0x79) and bt_app_cancel (0x7a) form one unbroken run of
     * values.
     */
    public static final int app_img=0x7f080074;
    public static final int app_name_status_container=0x7f080075;
    public static final int app_reward_check_container=0x7f08009d;
    public static final int arrow_left=0x7f0800dc;
    public static final int asdfasdf=0x7f080076;
    public static final int asdfasdfasdf=0x7f0800af;
    public static final int award_task_container=0x7f0800a8;
    public static final int back=0x7f080019;
    public static final int bank_master=0x7f080119;
    public static final int bank_money=0x7f08011a;
    public static final int bottom=0x7f08008d;
    public static final int bt_app_cancel=0x7f08007a;
    public static final int bt_app_check=0x7f080079;
    public static final int btn_can_use_jubao=0x7f080113;
    public static final int btn_complete=0x7f080109;
    public static final int btn_download_manage=0x7f080043;
    public static final int btn_exchange=0x7f0800ca;
    public static final int btn_get_auth_code=0x7f080136;
    public static final int btn_invite_a=0x7f080063;
    public static final int btn_login=0x7f0800f9;
    public static final int btn_password_next=0x7f08013b;
    public static final int btn_save=0x7f080073;
    public static final int btn_web_download=0x7f080047;
    public static final int buyhistory_container=0x7f08003a;
    /**
     * cancelButton (0x7f0800ba) and submitButton (0x7f0800bb) are adjacent, as are
     * normal_download_cancel (0x7f0800bf) and normal_download_ok (0x7f0800c0); progress,
     * progress_dialog and titile fill 0x7f0800bc to 0x7f0800be between the two pairs.
     */
    public static final int cancelButton=0x7f0800ba;
    public static final int card_num_and_remain=0x7f0800cc;
    public static final int card_secret_and_selled=0x7f0800ce;
    public static final int cbx_open_lock_screen=0x7f08013f;
    public static final int cbx_open_notification=0x7f08013e;
    public static final int change_password=0x7f080032;
    public static final int chongzhi_money=0x7f080112;
    public static final int content=0x7f08004b;
    public static final int contry_code=0x7f080139;
    public static final int date=0x7f080087;
    public static final int download_state=0x7f08011e;
    public static final int edt_account=0x7f0800f2;
    public static final int edt_bank_card_num=0x7f080115;
    public static final int edt_bank_name=0x7f080116;
    public static final int edt_confirm_password=0x7f080107;
    public static final int edt_contact_phone=0x7f08006f;
    public static final int edt_content=0x7f0800d1;
    public static final int edt_detail_address=0x7f08006d;
    public static final int edt_input_password=0x7f080072;
    public static final int edt_new_password=0x7f080103;
    public static final int edt_old_password=0x7f080101;
    public static final int edt_password=0x7f0800f6;
    public static final int edt_phone_no_value=0x7f080133;
    public static final int edt_phone_no_value_a=0x7f08013c;
    public static final int edt_post_code=0x7f080071;
    public static final int edt_receiver=0x7f08006b;
    public static final int edt_recommend_code=0x7f080111;
    public static final int exit=0x7f080140;
    public static final int fed_state=0x7f0800d7;
    public static final int fed_title=0x7f0800d6;
    public static final int fl_container=0x7f0800ea;
    /**
     * force_download_titile, progress_download_force_new, force_download_cancel and
     * force_download_ok hold 0x7f080120 through 0x7f080123 in that numeric order, which is not
     * their declaration order.
     */
    public static final int force_download_cancel=0x7f080122;
    public static final int force_download_ok=0x7f080123;
    public static final int force_download_titile=0x7f080120;
    public static final int get_code_again=0x7f080148;
    /**
     * gonglve1 to gonglve5 run 0x7f080059 to 0x7f08005d, scroll_middle takes 0x7f08005e before
     * gonglve6 and gonglve7 (0x5f, 0x60), and scroll_bottom takes 0x61 before gonglve8 at 0x62.
     * scroll_top at 0x58 sits just before the whole group.
     */
    public static final int gonglve1=0x7f080059;
    public static final int gonglve2=0x7f08005a;
    public static final int gonglve3=0x7f08005b;
    public static final int gonglve4=0x7f08005c;
    public static final int gonglve5=0x7f08005d;
    public static final int gonglve6=0x7f08005f;
    public static final int gonglve7=0x7f080060;
    public static final int gonglve8=0x7f080062;
    public static final int gridview=0x7f080088;
    public static final int gridview_store=0x7f0800a6;
    public static final int guide_piont=0x7f0800da;
    public static final int imageView1=0x7f080026;
    public static final int imageView2=0x7f08007e;
    public static final int imageView3=0x7f080085;
    /**
     * layout_main, imageView_main and tv_main take 0x7f08008e to 0x7f080090; the task, store and
     * mine triples follow in the same layout, image, text order up to tv_mine at 0x7f080099,
     * twelve consecutive values in all.
     */
    public static final int imageView_main=0x7f08008f;
    public static final int imageView_mine=0x7f080098;
    public static final int imageView_store=0x7f080095;
    public static final int imageView_task=0x7f080092;
    public static final int img_btn_back=0x7f08013d;
    public static final int img_country_arrow_right=0x7f08012e;
    public static final int img_icon=0x7f08001b;
    public static final int img_product_icon=0x7f0800c2;
    public static final int img_setting=0x7f080040;
    /**
     * info here is 0x7f0800d2, while R$layout has its own info at 0x7f03001e; both are int, so
     * taking the field from the wrong class compiles and yields the other number.
     */
    public static final int info=0x7f0800d2;
    public static final int info_background=0x7f080084;
    public static final int invite_agree_content=0x7f0800d4;
    public static final int invite_code=0x7f0800b1;
    public static final int invite_count=0x7f0800ad;
    public static final int invite_money_today=0x7f0800a9;
    public static final int invite_ok=0x7f0800d5;
    public static final int iv_gray_line=0x7f0800c3;
    public static final int jubaoping_replay=0x7f080068;
    public static final int lable_remain=0x7f0800cb;
    public static final int lable_selled=0x7f0800cd;
    public static final int layout_account=0x7f08001f;
    public static final int layout_address=0x7f08002f;
    public static final int layout_bind_phone_no=0x7f080022;
    public static final int layout_bottom=0x7f080042;
    public static final int layout_code=0x7f08010f;
    public static final int layout_container=0x7f0800b9;
    public static final int layout_coohua_id=0x7f080020;
    public static final int layout_country=0x7f08012c;
    public static final int layout_login=0x7f0800ef;
    public static final int layout_main=0x7f08008e;
    public static final int layout_mine=0x7f080097;
    public static final int layout_password=0x7f0800f4;
    public static final int layout_personal_info=0x7f080029;
    public static final int layout_phone_no=0x7f080131;
    public static final int layout_receive_address=0x7f080024;
    public static final int layout_secure=0x7f080031;
    public static final int layout_sex=0x7f08002a;
    public static final int layout_share_web=0x7f08003d;
    public static final int layout_store=0x7f080094;
    public static final int layout_task=0x7f080091;
    public static final int layout_top=0x7f0800c1;
    public static final int layout_web_bottom_bar=0x7f080044;
    public static final int layout_web_top_bar=0x7f08003e;
    public static final int layout_year=0x7f08002c;
    public static final int layout_zhi_fu_bao_account=0x7f080027;
    public static final int line1=0x7f0800f3;
    public static final int line2=0x7f0800f7;
    public static final int line3=0x7f080104;
    public static final int line4=0x7f080108;
    public static final int linearLayout1=0x7f08004d;
    /**
     * linearLayout_yaoqing, textView_title_yaoqing and pager_top_underline_yaoqing hold 0x7f08004e
     * to 0x7f080050; the shiwan and renwu triples follow in the same order through 0x7f080056, so
     * each layout, title and underline trio is contiguous.
     */
    public static final int linearLayout_renwu=0x7f080054;
    public static final int linearLayout_shiwan=0x7f080051;
    public static final int linearLayout_yaoqing=0x7f08004e;
    public static final int listView_main=0x7f08008c;
    public static final int listview_credit=0x7f08010c;
    public static final int ll_product_content=0x7f0800c4;
    public static final int lv_history_product=0x7f08003b;
    public static final int main_grid_view_icon=0x7f0800e1;
    public static final int main_griditem_container=0x7f0800e0;
    public static final int main_titile=0x7f0800e2;
    public static final int main_value=0x7f0800e3;
    public static final int main_view_switcher=0x7f08009a;
    public static final int mine_id=0x7f08007c;
    public static final int mine_today_income=0x7f08007d;
    public static final int mine_total_income=0x7f08009b;
    public static final int more=0x7f08008b;
    public static final int myfedback=0x7f080066;
    public static final int myviewpager=0x7f0800a7;
    public static final int news_time=0x7f0800fd;
    public static final int news_title=0x7f0800fc;
    public static final int normal_download_cancel=0x7f0800bf;
    public static final int normal_download_ok=0x7f0800c0;
    /**
     * oder_logo (0x7f0800db), arrow_left (0x7f0800dc), oder_name (0x7f0800dd), oder_time
     * (0x7f0800de) and oder_state (0x7f0800df) form one consecutive run, despite their scattered
     * declaration.
     */
    public static final int oder_logo=0x7f0800db;
    public static final int oder_name=0x7f0800dd;
    public static final int oder_state=0x7f0800df;
    public static final int oder_time=0x7f0800de;
    /**
     * pager_top (0x7f080142), viewpager (0x7f080143), textView_title (0x7f080144) and
     * pager_top_underline (0x7f080145) form a run of their own, apart from the suffixed
     * pager_top_underline_ fields near 0x7f080050.
     */
    public static final int pager_top=0x7f080142;
    public static final int pager_top_underline=0x7f080145;
    public static final int pager_top_underline_renwu=0x7f080056;
    public static final int pager_top_underline_shiwan=0x7f080053;
    public static final int pager_top_underline_yaoqing=0x7f080050;
    public static final int percent=0x7f080083;
    public static final int product_logo=0x7f0800e4;
    public static final int product_name=0x7f0800e6;
    public static final int product_price=0x7f0800e5;
    public static final int products_huafei=0x7f08003c;
    public static final int progress=0x7f0800bc;
    /**
     * progress_dialog here is 0x7f0800bd, a different number from the R$layout field of the same
     * name, 0x7f030036.
     */
    public static final int progress_dialog=0x7f0800bd;
    public static final int progress_download=0x7f080045;
    public static final int progress_download_bar=0x7f08011f;
    public static final int progress_download_force_new=0x7f080121;
    public static final int qZone=0x7f08009c;
    public static final int qurenxinmima=0x7f080105;
    public static final int qzone_income=0x7f08009e;
    /**
     * rbn_female (0x7f080127) and rbn_female_view (0x7f08014c) are distinct, as are rbn_male
     * (0x7f080126) and rbn_male_view (0x7f08014b); txt_sex_key (0x124) and rgp_choose_sex (0x125)
     * come just before the first pair.
     */
    public static final int rbn_female=0x7f080127;
    public static final int rbn_female_view=0x7f08014c;
    public static final int rbn_male=0x7f080126;
    public static final int rbn_male_view=0x7f08014b;
    public static final int realtabcontent=0x7f0800ff;
    public static final int red_line=0x7f08008a;
    public static final int relativeLayout1=0x7f0800f8;
    public static final int reload=0x7f080037;
    public static final int remarks=0x7f0800cf;
    public static final int replay=0x7f080069;
    public static final int replaytime=0x7f080067;
    public static final int rgp_choose_sex=0x7f080125;
    public static final int right=0x7f08007b;
    public static final int scrollView1=0x7f080049;
    public static final int scroll_bottom=0x7f080061;
    public static final int scroll_middle=0x7f08005e;
    public static final int scroll_top=0x7f080058;
    public static final int second_container=0x7f080149;
    public static final int send=0x7f0800d0;
    public static final int share=0x7f080036;
    public static final int share_qZone=0x7f08009f;
    public static final int share_sina=0x7f0800a5;
    public static final int share_wecatmoments=0x7f0800a2;
    public static final int show_more_subtask=0x7f080141;
    public static final int sina=0x7f0800a3;
    public static final int slideview=0x7f0800ee;
    public static final int start=0x7f0800d9;
    public static final int state=0x7f080146;
    public static final int store_icon=0x7f0800e7;
    public static final int store_name=0x7f0800e8;
    public static final int strategy_iamge=0x7f0800e9;
    public static final int strategy_scrollView=0x7f080057;
    public static final int submitButton=0x7f0800bb;
    /**
     * The twenty-two tag_ fields fill 0x7f080000 through 0x7f080015, the lowest values in this
     * class, starting with tag_new_word at 0x7f080000 (2131230720 in decimal); top follows them at
     * 0x7f080016.
     */
    public static final int tag_1=0x7f080012;
    public static final int tag_2=0x7f080013;
    public static final int tag_activity_main_button_image=0x7f08000b;
    public static final int tag_activity_main_button_object=0x7f08000a;
    public static final int tag_activity_main_button_parent=0x7f080009;
    public static final int tag_ad=0x7f080014;
    public static final int tag_area=0x7f080005;
    public static final int tag_button=0x7f080006;
    public static final int tag_city=0x7f080004;
    public static final int tag_comments_id=0x7f080010;
    public static final int tag_coupon=0x7f080007;
    public static final int tag_coupon_text=0x7f080008;
    public static final int tag_image_download=0x7f08000c;
    public static final int tag_image_id=0x7f08000e;
    public static final int tag_is_down=0x7f080001;
    public static final int tag_knowlege_id=0x7f08000f;
    public static final int tag_new_word=0x7f080000;
    public static final int tag_pos=0x7f08000d;
    public static final int tag_province=0x7f080003;
    public static final int tag_student=0x7f080002;
    public static final int tag_task=0x7f080015;
    public static final int tag_view=0x7f080011;
    public static final int task_container=0x7f0800b5;
    public static final int task_name=0x7f08007f;
    public static final int telephone_num=0x7f08013a;
    /**
     * textView1 through textView6 are not consecutive: their values are 0x7f080018, 0x7f080065,
     * 0x7f0800ac, 0x7f080106, 0x7f0800ae and 0x7f0800b0.
     */
    public static final int textView1=0x7f080018;
    public static final int textView2=0x7f080065;
    public static final int textView3=0x7f0800ac;
    public static final int textView4=0x7f080106;
    public static final int textView5=0x7f0800ae;
    public static final int textView6=0x7f0800b0;
    public static final int textView_title=0x7f080144;
    public static final int textView_title_renwu=0x7f080055;
    public static final int textView_title_shiwan=0x7f080052;
    public static final int textView_title_yaoqing=0x7f08004f;
    public static final int text_product_count=0x7f0800c7;
    /**
     * titile (0x7f0800be), title (0x7f08004a), titleLabel (0x7f0800b8) and textView_title
     * (0x7f080144) are four different identifiers, so the spelling picks the value.
     */
    public static final int titile=0x7f0800be;
    public static final int title=0x7f08004a;
    public static final int titleLabel=0x7f0800b8;
    public static final int title_sub=0x7f080138;
    public static final int top=0x7f080016;
    public static final int top_top_top=0x7f0800aa;
    public static final int total_invite_income=0x7f0800ab;
    public static final int trend_container=0x7f080080;
    public static final int tv_about_1=0x7f08001d;
    public static final int tv_about_2=0x7f08001e;
    public static final int tv_about_version=0x7f08001c;
    public static final int tv_address=0x7f080117;
    public static final int tv_app_name=0x7f080077;
    public static final int tv_app_reward=0x7f080078;
    public static final int tv_bank_address=0x7f080118;
    public static final int tv_invite_agree=0x7f0800b3;
    public static final int tv_main=0x7f080090;
    public static final int tv_mine=0x7f080099;
    public static final int tv_second=0x7f08014a;
    public static final int tv_store=0x7f080096;
    public static final int tv_task=0x7f080093;
    public static final int txt1=0x7f08006a;
    public static final int txt3=0x7f08006c;
    public static final int txt4=0x7f08006e;
    public static final int txt5=0x7f080070;
    public static final int txt_account_label=0x7f0800f1;
    public static final int txt_address_value=0x7f080030;
    public static final int txt_agree_agreement=0x7f080135;
    public static final int txt_bind_phone_no_value=0x7f080023;
    public static final int txt_birth_year_key=0x7f08002d;
    public static final int txt_birthday=0x7f08002e;
    /**
     * txt_birthday_a (0x7f080128) and txt_birthday (0x7f08002e) are unrelated values;
     * edt_phone_no_value and edt_phone_no_value_a (0x133, 0x13c) differ the same way.
     */
    public static final int txt_birthday_a=0x7f080128;
    public static final int txt_change_password=0x7f080033;
    public static final int txt_change_password_title=0x7f0800fe;
    public static final int txt_country=0x7f08012d;
    public static final int txt_country_value=0x7f08012f;
    public static final int txt_credit_item_label=0x7f0800b6;
    public static final int txt_credit_item_value=0x7f0800b7;
    public static final int txt_credit_value=0x7f0800c6;
    public static final int txt_current_credit=0x7f08010a;
    public static final int txt_date=0x7f0800ec;
    public static final int txt_forget_password=0x7f0800fa;
    public static final int txt_history_total_credit=0x7f08010b;
    public static final int txt_jubaoping_id_value=0x7f080021;
    public static final int txt_line2=0x7f080130;
    public static final int txt_login=0x7f080137;
    public static final int txt_my_receive_address=0x7f080025;
    public static final int txt_password_label=0x7f0800f5;
    public static final int txt_phone_no=0x7f080132;
    public static final int txt_phone_remind=0x7f080129;
    public static final int txt_product_sell=0x7f0800c8;
    public static final int txt_progress_rate=0x7f080046;
    public static final int txt_recommend_code_key=0x7f080110;
    public static final int txt_register=0x7f0800fb;
    public static final int txt_register_input_detail_info=0x7f08010e;
    public static final int txt_register_reward=0x7f08012a;
    public static final int txt_sex_key=0x7f080124;
    public static final int txt_sex_value=0x7f08002b;
    public static final int txt_time=0x7f0800ed;
    public static final int txt_title=0x7f0800c5;
    public static final int txt_title_label=0x7f080039;
    public static final int txt_title_label_inapp_detail=0x7f08003f;
    public static final int txt_zhi_fu_bao_value=0x7f080028;
    public static final int up_or_down=0x7f080082;
    public static final int user_info=0x7f080086;
    public static final int vertify_telephone_num=0x7f080147;
    public static final int view_line=0x7f080041;
    public static final int view_line1=0x7f08012b;
    public static final int view_line3=0x7f080134;
    public static final int view_lock_screen=0x7f0800eb;
    /**
     * view_switcher (0x7f08010d) and main_view_switcher (0x7f08009a) are separate identifiers.
     */
    public static final int view_switcher=0x7f08010d;
    public static final int viewpager=0x7f080143;
    public static final int viewpager_guide=0x7f0800d8;
    public static final int webview_a=0x7f080038;
    public static final int webview_appdetail=0x7f080048;
    public static final int webview_product=0x7f0800c9;
    public static final int wecat_income=0x7f0800a1;
    public static final int wecatmoments=0x7f0800a0;
    public static final int weibo_income=0x7f0800a4;
    /**
     * xListView (0x7f0800d3) and xListView1 (0x7f08004c) are two separate identifiers, not a
     * numbered pair with adjacent values.
     */
    public static final int xListView=0x7f0800d3;
    public static final int xListView1=0x7f08004c;
    public static final int xianjinquan_money=0x7f08011b;
    public static final int xinmima=0x7f080102;
    /**
     * The footer fields take content 0x7f08014d, progressbar 0x7f08014e and hint_textview
     * 0x7f08014f, so their numeric order differs from their declaration order.
     */
    public static final int xlistview_footer_content=0x7f08014d;
    public static final int xlistview_footer_hint_textview=0x7f08014f;
    public static final int xlistview_footer_progressbar=0x7f08014e;
    /**
     * The header fields run content 0x7f080150, text 0x151, hint_textview 0x152, time 0x153, arrow
     * 0x154 and progressbar 0x155, six consecutive values declared in a different order.
     */
    public static final int xlistview_header_arrow=0x7f080154;
    public static final int xlistview_header_content=0x7f080150;
    public static final int xlistview_header_hint_textview=0x7f080152;
    public static final int xlistview_header_progressbar=0x7f080155;
    public static final int xlistview_header_text=0x7f080151;
    public static final int xlistview_header_time=0x7f080153;
    public static final int yestoday_income=0x7f080081;
    public static final int zhifubao_comfirm_master=0x7f08011c;
    /**
     * bank_master (0x7f080119), bank_money (0x11a), xianjinquan_money (0x11b),
     * zhifubao_comfirm_master (0x11c) and zhifubao_money (0x11d) form one consecutive run.
     */
    public static final int zhifubao_money=0x7f08011d;
}
