package com.ralvifen;

public final class R {

    public static final class id {
        public static final int jx_giftBtn = 2130968576;
        public static final int jx_giftTxt = 2130968577;
        public static final int jx_memberTxt = 2130968578;
        public static final int jx_memberbtn = 2130968579;
        public static final int jxsdk_ball_layout = 2130968580;
        public static final int jxsdk_ball_menu_layout = 2130968581;
        public static final int kf_griditem_bg = 2130968582;
        public static final int kf_griditem_content = 2130968583;
        public static final int lay_ball_gift = 2130968584;
        public static final int lay_ball_kefu = 2130968585;
        public static final int lay_ball_qq = 2130968586;
        public static final int lay_erweima = 2130968587;
        public static final int lay_kefu_cancle = 2130968588;
        public static final int lay_kefu_gv = 2130968589;
        public static final int lay_tv_qq = 2130968590;
        public static final int mFloatLoaderImv = 2130968591;
        public static final int mFloatLogoImv = 2130968592;
        public static final int menu_account_layout = 2130968593;
        public static final int menu_gift_layout = 2130968594;
    }

    public static final class drawable {
        public static final int icon = 2130903040;
        public static final int ll_ball_frame = 2130903041;
        public static final int ll_ball_toplog = 2130903042;
        public static final int ll_ball_xx = 2130903043;
        public static final int ll_bg = 2130903044;
        public static final int ll_kefu_qqbg = 2130903045;
        public static final int ll_kefu_wx_ewm = 2130903046;
        public static final int ll_kefu_wxbg = 2130903047;
        public static final int ll_logo = 2130903048;
    }

    public static final class dimen {
        public static final int ll_menu_height = 2130837504;
    }

    public static final class layout {
        public static final int ll_ball_kefu = 2131034112;
        public static final int ll_ball_kefu_qq = 2131034113;
        public static final int llsdk_ball_gift_view = 2131034114;
        public static final int llsdk_ball_kefu_griditem = 2131034115;
        public static final int llsdk_ball_menu_view = 2131034116;
        public static final int llsdk_ball_view = 2131034117;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int ay_dialog_style = 2131165186;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int gift_tips1 = 2131099649;
        public static final int gift_tips2 = 2131099650;
        public static final int kefu = 2131099651;
    }

    public static final class color {
        public static final int ClearColor = 2130771968;
        public static final int aliceblue = 2130771969;
        public static final int antiquewhite = 2130771970;
        public static final int aqua = 2130771971;
        public static final int aquamarine = 2130771972;
        public static final int azure = 2130771973;
        public static final int beige = 2130771974;
        public static final int bisque = 2130771975;
        public static final int black = 2130771976;
        public static final int black2 = 2130771977;
        public static final int blanchedalmond = 2130771978;
        public static final int blue = 2130771979;
        public static final int blue2 = 2130771980;
        public static final int blueviolet = 2130771981;
        public static final int brown = 2130771982;
        public static final int burlywood = 2130771983;
        public static final int cadetblue = 2130771984;
        public static final int chartreuse = 2130771985;
        public static final int chocolate = 2130771986;
        public static final int colorAccent = 2130771987;
        public static final int colorPrimary = 2130771988;
        public static final int colorPrimaryDark = 2130771989;
        public static final int coral = 2130771990;
        public static final int cornflowerblue = 2130771991;
        public static final int cornsilk = 2130771992;
        public static final int crimson = 2130771993;
        public static final int cyan = 2130771994;
        public static final int darkblue = 2130771995;
        public static final int darkcyan = 2130771996;
        public static final int darkgoldenrod = 2130771997;
        public static final int darkgray = 2130771998;
        public static final int darkgreen = 2130771999;
        public static final int darkkhaki = 2130772000;
        public static final int darkmagenta = 2130772001;
        public static final int darkolivegreen = 2130772002;
        public static final int darkorange = 2130772003;
        public static final int darkorchid = 2130772004;
        public static final int darkred = 2130772005;
        public static final int darksalmon = 2130772006;
        public static final int darkseagreen = 2130772007;
        public static final int darkslateblue = 2130772008;
        public static final int darkslategray = 2130772009;
        public static final int darkturquoise = 2130772010;
        public static final int darkviolet = 2130772011;
        public static final int deeppink = 2130772012;
        public static final int deepskyblue = 2130772013;
        public static final int dimgray = 2130772014;
        public static final int dodgerblue = 2130772015;
        public static final int firebrick = 2130772016;
        public static final int floralwhite = 2130772017;
        public static final int forestgreen = 2130772018;
        public static final int fuchsia = 2130772019;
        public static final int gainsboro = 2130772020;
        public static final int ghostwhite = 2130772021;
        public static final int gold = 2130772022;
        public static final int goldenrod = 2130772023;
        public static final int grassgreen = 2130772024;
        public static final int gray = 2130772025;
        public static final int gray_8f = 2130772026;
        public static final int gray_cc = 2130772027;
        public static final int gray_cc2 = 2130772028;
        public static final int green = 2130772029;
        public static final int greenyellow = 2130772030;
        public static final int honeydew = 2130772031;
        public static final int hotpink = 2130772032;
        public static final int indianred = 2130772033;
        public static final int indigo = 2130772034;
        public static final int ivory = 2130772035;
        public static final int khaki = 2130772036;
        public static final int lavender = 2130772037;
        public static final int lavenderblush = 2130772038;
        public static final int lawngreen = 2130772039;
        public static final int lemonchiffon = 2130772040;
        public static final int lightblue = 2130772041;
        public static final int lightcoral = 2130772042;
        public static final int lightcyan = 2130772043;
        public static final int lightgoldenrodyellow = 2130772044;
        public static final int lightgray = 2130772045;
        public static final int lightgray2 = 2130772046;
        public static final int lightgreen = 2130772047;
        public static final int lightpink = 2130772048;
        public static final int lightsalmon = 2130772049;
        public static final int lightseagreen = 2130772050;
        public static final int lightskyblue = 2130772051;
        public static final int lightslategray = 2130772052;
        public static final int lightsteelblue = 2130772053;
        public static final int lightyellow = 2130772054;
        public static final int lime = 2130772055;
        public static final int limegreen = 2130772056;
        public static final int linen = 2130772057;
        public static final int maroon = 2130772058;
        public static final int mediumaquamarine = 2130772059;
        public static final int mediumblue = 2130772060;
        public static final int mediumorchid = 2130772061;
        public static final int mediumpurple = 2130772062;
        public static final int mediumseagreen = 2130772063;
        public static final int mediumslateblue = 2130772064;
        public static final int mediumspringgreen = 2130772065;
        public static final int mediumturquoise = 2130772066;
        public static final int mediumvioletred = 2130772067;
        public static final int midnightblue = 2130772068;
        public static final int mintcream = 2130772069;
        public static final int mistyrose = 2130772070;
        public static final int moccasin = 2130772071;
        public static final int navajowhite = 2130772072;
        public static final int navy = 2130772073;
        public static final int oldlace = 2130772074;
        public static final int olive = 2130772075;
        public static final int olivedrab = 2130772076;
        public static final int orange = 2130772077;
        public static final int orange_2 = 2130772078;
        public static final int orangered = 2130772079;
        public static final int orchid = 2130772080;
        public static final int palegoldenrod = 2130772081;
        public static final int palegreen = 2130772082;
        public static final int paleturquoise = 2130772083;
        public static final int palevioletred = 2130772084;
        public static final int papayawhip = 2130772085;
        public static final int peachpuff = 2130772086;
        public static final int peru = 2130772087;
        public static final int pink = 2130772088;
        public static final int plum = 2130772089;
        public static final int powderblue = 2130772090;
        public static final int purple = 2130772091;
        public static final int red = 2130772092;
        public static final int rosybrown = 2130772093;
        public static final int royalblue = 2130772094;
        public static final int saddlebrown = 2130772095;
        public static final int salmon = 2130772096;
        public static final int sandybrown = 2130772097;
        public static final int seagreen = 2130772098;
        public static final int seashell = 2130772099;
        public static final int sienna = 2130772100;
        public static final int silver = 2130772101;
        public static final int skyblue = 2130772102;
        public static final int slateblue = 2130772103;
        public static final int slategray = 2130772104;
        public static final int snow = 2130772105;
        public static final int springgreen = 2130772106;
        public static final int steelblue = 2130772107;
        public static final int tan = 2130772108;
        public static final int teal = 2130772109;
        public static final int thistle = 2130772110;
        public static final int tomato = 2130772111;
        public static final int turquoise = 2130772112;
        public static final int violet = 2130772113;
        public static final int wheat = 2130772114;
        public static final int white = 2130772115;
        public static final int whitesmoke = 2130772116;
        public static final int yellow = 2130772117;
    }
}
