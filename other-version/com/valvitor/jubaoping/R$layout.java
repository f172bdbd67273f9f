/*
 * Gives each layout name an int constant and contains no behaviour. The seventy-five values run
 * from 0x7f030000 to 0x7f03004a in steps of one, in declaration order, so here line order and
 * numeric order agree, unlike the color and view identifier tables. The values are compile-time
 * constants and are copied into reading classes when those classes compile.
 */
package com.valvitor.jubaoping;

/**
 * Inserting a name mid-sequence while keeping the one-step pattern would shift every later value,
 * and classes compiled against the old numbers would keep using them.
 */
public final class R$layout {
    /**
     * about_jubaoping holds 0x7f030000, 2130903040 in decimal, and each following line adds one.
     */
    public static final int about_jubaoping=0x7f030000;
    public static final int account_detal=0x7f030001;
    public static final int activity_adweb=0x7f030002;
    public static final int activity_buy_history=0x7f030003;
    public static final int activity_chong_zhi=0x7f030004;
    public static final int activity_download_webview=0x7f030005;
    public static final int activity_news_detail=0x7f030006;
    public static final int activity_news_list=0x7f030007;
    public static final int activity_strategy=0x7f030008;
    public static final int activity_user_message_detail=0x7f030009;
    public static final int add_detail_address=0x7f03000a;
    public static final int award_task_item=0x7f03000b;
    /**
     * The nine copy_of_ entries run 0x7f03000c to 0x7f030014 with their own numbers; none of them
     * shares a value with a similarly named layout.
     */
    public static final int copy_of_activity_main_a=0x7f03000c;
    public static final int copy_of_activity_main_switcher=0x7f03000d;
    public static final int copy_of_activity_mine=0x7f03000e;
    public static final int copy_of_activity_perday_task=0x7f03000f;
    public static final int copy_of_activity_store=0x7f030010;
    public static final int copy_of_activity_task_manager=0x7f030011;
    public static final int copy_of_award_task=0x7f030012;
    public static final int copy_of_invite_detail=0x7f030013;
    public static final int copy_of_step_task=0x7f030014;
    public static final int detail_credit_item=0x7f030015;
    public static final int dialog_container=0x7f030016;
    public static final int dialog_container_one_button=0x7f030017;
    public static final int dialog_rotate=0x7f030018;
    public static final int dialog_task=0x7f030019;
    public static final int exchange_item=0x7f03001a;
    public static final int exchange_item_a=0x7f03001b;
    public static final int faq_more=0x7f03001c;
    public static final int feedback=0x7f03001d;
    /**
     * info is 0x7f03001e here but 0x7f0800d2 in R$id; both are plain int, so the compiler accepts
     * either where the other was meant.
     */
    public static final int info=0x7f03001e;
    public static final int invite_agree=0x7f03001f;
    public static final int item_fedbacks=0x7f030020;
    public static final int item_guide=0x7f030021;
    public static final int item_history=0x7f030022;
    public static final int item_main_gridview=0x7f030023;
    public static final int item_product=0x7f030024;
    public static final int item_store=0x7f030025;
    public static final int item_strategy_listview=0x7f030026;
    /**
     * lock_screen is 0x7f030027 here and 0x7f090008 in R$menu, while view_lock_screen in R$id is
     * 0x7f0800eb.
     */
    public static final int lock_screen=0x7f030027;
    public static final int login_fregment=0x7f030028;
    public static final int main_news_item=0x7f030029;
    public static final int modify_password_with_old_password=0x7f03002a;
    public static final int my_detail_credit=0x7f03002b;
    public static final int no_buy_history=0x7f03002c;
    public static final int no_data=0x7f03002d;
    public static final int no_task_show=0x7f03002e;
    public static final int order_detail_item=0x7f03002f;
    public static final int order_info=0x7f030030;
    public static final int order_info_chongzhi=0x7f030031;
    public static final int order_info_shiwushangping=0x7f030032;
    public static final int order_info_tixian=0x7f030033;
    public static final int order_info_xianjinquan=0x7f030034;
    public static final int order_info_zhifubao=0x7f030035;
    /**
     * progress_dialog (0x7f030036) and progress_dialog_force_new (0x7f030037) are adjacent; the
     * R$id field progress_dialog is a different value, 0x7f0800bd.
     */
    public static final int progress_dialog=0x7f030036;
    public static final int progress_dialog_force_new=0x7f030037;
    public static final int register_input_detail_info=0x7f030038;
    public static final int register_input_phone_no=0x7f030039;
    public static final int send_sms=0x7f03003a;
    public static final int set_password=0x7f03003b;
    public static final int set_phone_num=0x7f03003c;
    public static final int setting=0x7f03003d;
    public static final int show_more_award_task=0x7f03003e;
    public static final int splash_guide=0x7f03003f;
    public static final int sub_task_container=0x7f030040;
    public static final int tabviewpager=0x7f030041;
    public static final int tabviewpager_tab=0x7f030042;
    public static final int tas_item=0x7f030043;
    public static final int trend=0x7f030044;
    public static final int user_message_item=0x7f030045;
    public static final int vertify_code=0x7f030046;
    public static final int view_jiahao=0x7f030047;
    public static final int view_sex=0x7f030048;
    public static final int xlistview_footer=0x7f030049;
    /**
     * xlistview_header closes the run at 0x7f03004a (2130903114), with xlistview_footer one below
     * it.
     */
    public static final int xlistview_header=0x7f03004a;
}
