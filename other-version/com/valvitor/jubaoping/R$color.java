/*
 * Assigns each color name a fixed int constant, and has no methods, so all of its behaviour lies
 * in the values. Every value shares the upper half 0x7f04 and differs only in the low bits, from
 * 0x7f040000 for white up to 0x7f0400b6. Fields are ordered by name rather than by number. Each
 * field is static, final and set from a literal, so the compiler copies the number into any class
 * that reads it, and changing a value here means recompiling those readers as well.
 */
package com.valvitor.jubaoping;

/**
 * The class is final and declares no constructor, so it cannot be subclassed but still gets the
 * implicit public no-argument constructor; an instance carries no state, so fields are read
 * through the class name. Every constant is a plain int, so the compiler cannot tell a color
 * identifier from an R$dimen or R$id one, and only the upper half of the value (0x7f04 here)
 * separates them.
 */
public final class R$color {
    /**
     * Fields are declared by name with upper-case names first, not by number: BLACK is 0x7f04009a
     * (2130968730 in decimal) and BROWN is 0x7f04009b, yet GRAY_3 at 0x7f0400a0 comes before
     * SHADOW_BLACK at 0x7f04009e.
     */
    public static final int BLACK=0x7f04009a;
    public static final int BROWN=0x7f04009b;
    public static final int DARK_GRAY=0x7f04009c;
    public static final int GRAY_3=0x7f0400a0;
    /**
     * SHADOW_WHITE, declared after it, holds 0x7f04009d, one below SHADOW_BLACK's 0x7f04009e,
     * because the pair is listed by name.
     */
    public static final int SHADOW_BLACK=0x7f04009e;
    public static final int SHADOW_WHITE=0x7f04009d;
    /**
     * TRANSPARENT (0x7f040097) and transparent_background (0x7f040096) are separate constants with
     * adjacent values, and each name keeps its own identifier.
     */
    public static final int TRANSPARENT=0x7f040097;
    /**
     * WHITE is 0x7f040098, while the lower-case white further down is 0x7f040000, so the two
     * spellings are unrelated numbers.
     */
    public static final int WHITE=0x7f040098;
    public static final int YELLOW_1=0x7f04009f;
    public static final int aliceblue=0x7f04002e;
    public static final int antiquewhite=0x7f040023;
    public static final int aqua=0x7f040085;
    public static final int aquamarine=0x7f040066;
    public static final int azure=0x7f04002c;
    /**
     * background (0x7f040099), graybackground (0x7f040040) and yellow_background (0x7f04002a)
     * share a word in their names, but their values are far apart.
     */
    public static final int background=0x7f040099;
    public static final int beige=0x7f040028;
    public static final int bisque=0x7f04000f;
    /**
     * Java names are case-sensitive, so black (0x7f040094) and BLACK (0x7f04009a) are two fields
     * with different numbers; using the wrong case compiles without warning and reads a different
     * identifier.
     */
    public static final int black=0x7f040094;
    public static final int blanchedalmond=0x7f04000d;
    public static final int blue=0x7f040090;
    public static final int blueviolet=0x7f04005f;
    public static final int brown=0x7f040054;
    public static final int burlywood=0x7f040036;
    public static final int cadetblue=0x7f040074;
    public static final int chartreuse=0x7f040067;
    public static final int chocolate=0x7f040043;
    public static final int coral=0x7f040019;
    public static final int cornflowerblue=0x7f040073;
    public static final int cornsilk=0x7f040007;
    public static final int crimson=0x7f040039;
    public static final int cyan=0x7f040086;
    public static final int darkblue=0x7f040092;
    public static final int darkcyan=0x7f04008c;
    public static final int darkgoldenrod=0x7f04004b;
    /**
     * darkgray (0x7f040052) and darkgrey (0x7f040053) are adjacent but distinct values;
     * dimgray/dimgrey, slategray/slategrey and darkslategray/darkslategrey pair up the same way.
     */
    public static final int darkgray=0x7f040052;
    public static final int darkgreen=0x7f04008f;
    public static final int darkgrey=0x7f040053;
    public static final int darkkhaki=0x7f040048;
    public static final int darkmagenta=0x7f04005d;
    public static final int darkolivegreen=0x7f040075;
    public static final int darkorange=0x7f040018;
    public static final int darkorchid=0x7f040056;
    public static final int darkred=0x7f04005e;
    public static final int darksalmon=0x7f040033;
    public static final int darkseagreen=0x7f04005b;
    public static final int darkslateblue=0x7f040078;
    public static final int darkslategray=0x7f04007e;
    public static final int darkslategrey=0x7f04007f;
    public static final int darkturquoise=0x7f04008a;
    public static final int darkviolet=0x7f040058;
    public static final int deeppink=0x7f04001d;
    public static final int deepskyblue=0x7f04008b;
    /**
     * The three default_circle_indicator_ colors take consecutive values 0x7f0400b4 to 0x7f0400b6;
     * the R$dimen fields of the same prefix are 0x7f050005 and 0x7f050006, under a different upper
     * half.
     */
    public static final int default_circle_indicator_fill_color=0x7f0400b4;
    public static final int default_circle_indicator_page_color=0x7f0400b5;
    public static final int default_circle_indicator_stroke_color=0x7f0400b6;
    public static final int dimgray=0x7f040070;
    public static final int dimgrey=0x7f040071;
    public static final int dodgerblue=0x7f040083;
    public static final int firebrick=0x7f04004c;
    public static final int floralwhite=0x7f040005;
    public static final int forestgreen=0x7f040081;
    public static final int fuchsia=0x7f04001e;
    public static final int gainsboro=0x7f040038;
    public static final int ghostwhite=0x7f040025;
    public static final int gold=0x7f040013;
    public static final int goldenrod=0x7f04003b;
    public static final int goods_beauty_bg=0x7f0400b2;
    public static final int gray_topbar_bg=0x7f0400a1;
    public static final int gray_topbar_bg_h=0x7f0400a2;
    public static final int graybackground=0x7f040040;
    public static final int green=0x7f04008e;
    /**
     * green_n (0x7f0400a4), green_h (0x7f0400a5), green_d (0x7f0400a6), green_deep (0x7f0400a7)
     * and green_shallow (0x7f0400a8) form one unbroken run, although they are declared in
     * alphabetical order.
     */
    public static final int green_d=0x7f0400a6;
    public static final int green_deep=0x7f0400a7;
    public static final int green_h=0x7f0400a5;
    public static final int green_n=0x7f0400a4;
    public static final int green_shallow=0x7f0400a8;
    public static final int green_stand=0x7f04003d;
    public static final int greenyellow=0x7f040050;
    public static final int grey=0x7f040062;
    public static final int honeydew=0x7f04002d;
    public static final int hotpink=0x7f04001a;
    public static final int indianred=0x7f040045;
    public static final int indigo=0x7f040076;
    public static final int ivory=0x7f040001;
    public static final int khaki=0x7f04002f;
    public static final int lavender=0x7f040034;
    public static final int lavenderblush=0x7f04000b;
    public static final int lawngreen=0x7f040068;
    public static final int lemonchiffon=0x7f040006;
    public static final int light_bluee=0x7f040095;
    public static final int lightblue=0x7f040051;
    public static final int lightcoral=0x7f040030;
    public static final int lightcyan=0x7f040035;
    public static final int lightgoldenrodyellow=0x7f040021;
    /**
     * Unlike the other gray/grey pairs, lightgray (0x7f04003f) and lightgrey (0x7f040041) are not
     * adjacent, because graybackground holds 0x7f040040 between them.
     */
    public static final int lightgray=0x7f04003f;
    public static final int lightgreen=0x7f04005a;
    public static final int lightgrey=0x7f040041;
    public static final int lightpink=0x7f040015;
    public static final int lightsalmon=0x7f040017;
    public static final int lightseagreen=0x7f040082;
    public static final int lightskyblue=0x7f040060;
    public static final int lightslategray=0x7f04006a;
    public static final int lightslategrey=0x7f04006b;
    public static final int lightsteelblue=0x7f04004e;
    public static final int lightyellow=0x7f040002;
    public static final int lime=0x7f040088;
    public static final int limegreen=0x7f04007d;
    public static final int linen=0x7f040022;
    public static final int magenta=0x7f04001f;
    public static final int main_text_color=0x7f040009;
    public static final int maroon=0x7f040065;
    public static final int mediumaquamarine=0x7f040072;
    public static final int mediumblue=0x7f040091;
    public static final int mediumorchid=0x7f04004a;
    public static final int mediumpurple=0x7f040059;
    public static final int mediumseagreen=0x7f04007c;
    public static final int mediumslateblue=0x7f040069;
    public static final int mediumspringgreen=0x7f040089;
    public static final int mediumturquoise=0x7f040077;
    public static final int mediumvioletred=0x7f040046;
    public static final int midnightblue=0x7f040084;
    public static final int mintcream=0x7f040026;
    public static final int mistyrose=0x7f04000e;
    public static final int moccasin=0x7f040010;
    public static final int more_item_press=0x7f0400b1;
    public static final int navajowhite=0x7f040011;
    public static final int navy=0x7f040093;
    /**
     * notify_nomal_color (0x7f0400af) and notify_pressed_color (0x7f0400b0) sit next to each other
     * by value.
     */
    public static final int notify_nomal_color=0x7f0400af;
    public static final int notify_pressed_color=0x7f0400b0;
    public static final int oldlace=0x7f040020;
    public static final int olive=0x7f040063;
    public static final int olivedrab=0x7f04006e;
    public static final int orange=0x7f040016;
    public static final int orangered=0x7f04001c;
    public static final int orchid=0x7f04003c;
    public static final int palegoldenrod=0x7f040031;
    public static final int palegreen=0x7f040057;
    public static final int paleturquoise=0x7f04004f;
    public static final int palevioletred=0x7f04003a;
    public static final int papayawhip=0x7f04000c;
    public static final int peachpuff=0x7f040012;
    public static final int peru=0x7f040044;
    public static final int pink=0x7f040014;
    public static final int plum=0x7f040037;
    public static final int powderblue=0x7f04004d;
    public static final int purple=0x7f040064;
    public static final int red=0x7f040004;
    public static final int rosybrown=0x7f040049;
    public static final int royalblue=0x7f04007a;
    public static final int saddlebrown=0x7f04005c;
    public static final int salmon=0x7f040024;
    public static final int sandybrown=0x7f04002b;
    /**
     * seaShell precedes seagreen because name ordering compares character codes, and 'S' sorts
     * before 'g'.
     */
    public static final int seaShell=0x7f04000a;
    public static final int seagreen=0x7f040080;
    public static final int shop_list_item_color=0x7f0400ae;
    public static final int sienna=0x7f040055;
    public static final int silver=0x7f040047;
    public static final int skyblue=0x7f040061;
    public static final int slateblue=0x7f04006f;
    public static final int slategray=0x7f04006c;
    public static final int slategrey=0x7f04006d;
    public static final int snow=0x7f040003;
    public static final int springgreen=0x7f040087;
    public static final int steelblue=0x7f040079;
    public static final int tan=0x7f040042;
    public static final int teal=0x7f04008d;
    /**
     * The text_color_ fields fill 0x7f0400a9 to 0x7f0400ad, but in a different order from their
     * names: 828282 is a9, dcdcdc is aa, a0a0a0 is ab, f0f0f0 is ac and 222222 is ad.
     */
    public static final int text_color_222222=0x7f0400ad;
    public static final int text_color_828282=0x7f0400a9;
    public static final int text_color_a0a0a0=0x7f0400ab;
    public static final int text_color_dcdcdc=0x7f0400aa;
    public static final int text_color_f0f0f0=0x7f0400ac;
    public static final int text_color_light_black=0x7f0400b3;
    public static final int thistle=0x7f04003e;
    public static final int tomato=0x7f04001b;
    public static final int transparent_background=0x7f040096;
    public static final int turquoise=0x7f04007b;
    public static final int violet=0x7f040032;
    public static final int wheat=0x7f040029;
    /**
     * white holds the lowest value in this class, 0x7f040000, which is 2130968576 in decimal.
     */
    public static final int white=0x7f040000;
    public static final int white_bg=0x7f0400a3;
    public static final int whitesmoke=0x7f040027;
    public static final int yellow=0x7f040008;
    public static final int yellow_background=0x7f04002a;
}
