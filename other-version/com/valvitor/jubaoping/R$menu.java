/*
 * Gives each menu name an int constant. The twenty-three values step by one from 0x7f090000 for
 * about to 0x7f090016 for user_message_detail, in declaration order.
 */
package com.valvitor.jubaoping;

public final class R$menu {
    public static final int about=0x7f090000;
    public static final int adweb=0x7f090001;
    public static final int buy_history=0x7f090002;
    public static final int chong_zhi=0x7f090003;
    public static final int faq=0x7f090004;
    public static final int fed_back=0x7f090005;
    public static final int history_oder=0x7f090006;
    public static final int invite_detail=0x7f090007;
    /**
     * lock_screen here (0x7f090008) is a different number from R$layout's lock_screen
     * (0x7f030027), although both fields share a name and the int type.
     */
    public static final int lock_screen=0x7f090008;
    public static final int log_in=0x7f090009;
    public static final int news_detail=0x7f09000a;
    public static final int news_list=0x7f09000b;
    public static final int oder_info=0x7f09000c;
    public static final int order_detail=0x7f09000d;
    public static final int perday_task=0x7f09000e;
    public static final int product_detail=0x7f09000f;
    public static final int register=0x7f090010;
    public static final int register_detail=0x7f090011;
    public static final int set_pass_word=0x7f090012;
    public static final int strategy=0x7f090013;
    public static final int user_help=0x7f090014;
    public static final int user_help_new=0x7f090015;
    public static final int user_message_detail=0x7f090016;
}
