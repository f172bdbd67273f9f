/*
 * Assigns each dimension name a constant int with no behaviour attached. The twenty values fill
 * 0x7f050000 through 0x7f050013 with no gap or repeat, but they are declared by name rather than
 * by number.
 */
package com.valvitor.jubaoping;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f050009;
    public static final int activity_vertical_margin=0x7f05000a;
    public static final int app_name_text_size=0x7f050013;
    public static final int button_dobule_width=0x7f050007;
    public static final int button_width=0x7f050008;
    public static final int coverflow_frame_height=0x7f050001;
    /**
     * coverflow_frame_width is 0x7f050000 and coverflow_frame_height is 0x7f050001, the reverse of
     * their declaration order; padding_15, padding_10 and padding_5 likewise run 0x7f050002 to
     * 0x7f050004.
     */
    public static final int coverflow_frame_width=0x7f050000;
    public static final int default_circle_indicator_radius=0x7f050005;
    public static final int default_circle_indicator_stroke_width=0x7f050006;
    public static final int draw_text_size=0x7f05000c;
    public static final int draw_trend_axisLine_size=0x7f050012;
    public static final int draw_trend_lin_size=0x7f05000e;
    public static final int draw_trend_text_size=0x7f05000d;
    public static final int gapsWithScreen_wide=0x7f050010;
    public static final int gapsWithpic_wide=0x7f050011;
    public static final int other_user_info=0x7f05000f;
    public static final int padding_10=0x7f050003;
    public static final int padding_15=0x7f050002;
    public static final int padding_5=0x7f050004;
    public static final int price=0x7f05000b;
}
