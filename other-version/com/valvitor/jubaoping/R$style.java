/*
 * Assigns each style name an int constant. The eleven values fill 0x7f070000 through 0x7f07000a
 * without gaps or repeats, while declaration follows the names, so Theme_Dialog (0x7f07000a) comes
 * before Transparent (0x7f070002).
 */
package com.valvitor.jubaoping;

public final class R$style {
    public static final int AppBaseTheme=0x7f070000;
    public static final int AppTheme=0x7f070001;
    public static final int CustomDialog=0x7f070006;
    public static final int CustomProgressDialog=0x7f070007;
    public static final int Theme_Base=0x7f070008;
    public static final int Theme_Csld_Dialog_Transparent=0x7f070003;
    public static final int Theme_Csld_Dialog_Transparent_FullScreen=0x7f070004;
    public static final int Theme_Dialog=0x7f07000a;
    public static final int Transparent=0x7f070002;
    public static final int WindowTitleBackground=0x7f070009;
    public static final int list_txt=0x7f070005;
}
