package ru.calmetia.full;

public final class R {

    public static final class attr {
    }

    public static final class string {
        public static final int Author = 2131230770;
        public static final int BTN1 = 2131230724;
        public static final int BTN2 = 2131230726;
        public static final int BTNMenu = 2131230778;
        public static final int BTNOtboy = 2131230727;
        public static final int BTNSd = 2131230725;
        public static final int BTNZabr = 2131230728;
        public static final int Comp_Move = 2131230746;
        public static final int ContactMe = 2131230768;
        public static final int Mail = 2131230769;
        public static final int You_Move = 2131230745;
        public static final int action_about = 2131230722;
        public static final int action_exit = 2131230723;
        public static final int action_settings = 2131230721;
        public static final int andKozyr = 2131230753;
        public static final int app_name = 2131230720;
        public static final int bubi = 2131230734;
        public static final int cart = 2131230751;
        public static final int cart2 = 2131230752;
        public static final int chervi = 2131230732;
        public static final int comp_victory = 2131230763;
        public static final int d_10 = 2131230740;
        public static final int d_6 = 2131230736;
        public static final int d_7 = 2131230737;
        public static final int d_8 = 2131230738;
        public static final int d_9 = 2131230739;
        public static final int d_d = 2131230742;
        public static final int d_k = 2131230743;
        public static final int d_t = 2131230744;
        public static final int d_v = 2131230741;
        public static final int draw_game = 2131230764;
        public static final int exit_from_game = 2131230766;
        public static final int for_exit = 2131230765;
        public static final int koloda = 2131230730;
        public static final int kozyr = 2131230731;
        public static final int kresti = 2131230733;
        public static final int kroet = 2131230754;
        public static final int ne_pokryta = 2131230756;
        public static final int noBrosCart = 2131230760;
        public static final int noPokrCart = 2131230761;
        public static final int onTable = 2131230759;
        public static final int opis_checkBox_comments = 2131230775;
        public static final int opis_checkBox_sound = 2131230773;
        public static final int otboy = 2131230757;
        public static final int piki = 2131230735;
        public static final int pokryta = 2131230755;
        public static final int res_download = 2131230776;
        public static final int res_download_finish = 2131230777;
        public static final int rules = 2131230767;
        public static final int settings_sound = 2131230771;
        public static final int title_checkBox_comments = 2131230774;
        public static final int title_checkBox_sound = 2131230772;
        public static final int tv_my_carts = 2131230729;
        public static final int uComp = 2131230748;
        public static final int uYou = 2131230747;
        public static final int vkolode = 2131230749;
        public static final int vkolode0 = 2131230750;
        public static final int you_victory = 2131230762;
        public static final int zabrat = 2131230758;
    }

    public static final class color {
        public static final int B_BTN1 = 2131099651;
        public static final int B_BTN2 = 2131099657;
        public static final int B_LL1 = 2131099658;
        public static final int B_P_kol = 2131099648;
        public static final int B_TVInfoNCart = 2131099656;
        public static final int B_llDopInfo = 2131099655;
        public static final int B_llInfo = 2131099650;
        public static final int B_llMain = 2131099649;
        public static final int B_llMyAction = 2131099654;
        public static final int B_llTable = 2131099653;
        public static final int B_tv_koz = 2131099652;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class id {
        public static final int Author = 2131427334;
        public static final int BTN1 = 2131427338;
        public static final int BTN2 = 2131427349;
        public static final int BTNMenu = 2131427354;
        public static final int BTNSd = 2131427339;
        public static final int ContactMe = 2131427332;
        public static final int LL1 = 2131427328;
        public static final int Mail = 2131427333;
        public static final int Rules = 2131427331;
        public static final int TVInfoNCart = 2131427355;
        public static final int TVMyCarts = 2131427351;
        public static final int TV_kolkol = 2131427343;
        public static final int action_about = 2131427357;
        public static final int action_exit = 2131427358;
        public static final int action_settings = 2131427356;
        public static final int hs1 = 2131427352;
        public static final int llAbout = 2131427330;
        public static final int llDopInfo = 2131427353;
        public static final int llInfKol = 2131427341;
        public static final int llInfo = 2131427336;
        public static final int llKK = 2131427340;
        public static final int llMain = 2131427335;
        public static final int llMyAction = 2131427350;
        public static final int llStart = 2131427337;
        public static final int llTable = 2131427345;
        public static final int llTableh = 2131427346;
        public static final int lltl1 = 2131427347;
        public static final int lltl2 = 2131427348;
        public static final int svAbout = 2131427329;
        public static final int tv_koz = 2131427342;
        public static final int tv_move = 2131427344;
    }

    public static final class dimen {
        public static final int Height_Cart = 2131165187;
        public static final int OneDP = 2131165188;
        public static final int Width_Cart = 2131165186;
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
        public static final int d_BTN1_l = 2131165192;
        public static final int d_BTN1_t = 2131165193;
        public static final int d_BTN2_h = 2131165209;
        public static final int d_BTN2_t = 2131165210;
        public static final int d_BTN2_w = 2131165208;
        public static final int d_BTNMenu_l = 2131165222;
        public static final int d_BTNMenu_t = 2131165221;
        public static final int d_BTNSd_l = 2131165194;
        public static final int d_BTNSd_t = 2131165195;
        public static final int d_TVInfoNCart_l = 2131165219;
        public static final int d_TVMyCarts_l = 2131165214;
        public static final int d_llAbout_h = 2131165215;
        public static final int d_llAbout_t = 2131165216;
        public static final int d_llDopInfo_h = 2131165217;
        public static final int d_llDopInfo_t = 2131165218;
        public static final int d_llInfKol_w = 2131165197;
        public static final int d_llInfo_h = 2131165189;
        public static final int d_llInfo_m = 2131165190;
        public static final int d_llKK_w = 2131165196;
        public static final int d_llMyAction_h = 2131165211;
        public static final int d_llMyAction_m = 2131165212;
        public static final int d_llMyAction_t = 2131165213;
        public static final int d_llStart_w = 2131165191;
        public static final int d_llTable_h = 2131165198;
        public static final int d_llTableh_b = 2131165200;
        public static final int d_llTableh_t = 2131165201;
        public static final int d_llTableh_w = 2131165199;
        public static final int d_lltl1_h = 2131165203;
        public static final int d_lltl1_t = 2131165204;
        public static final int d_lltl1_w = 2131165202;
        public static final int d_lltl2_h = 2131165206;
        public static final int d_lltl2_t = 2131165207;
        public static final int d_lltl2_w = 2131165205;
        public static final int txt_size = 2131165220;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int k11 = 2130837505;
        public static final int k12 = 2130837506;
        public static final int k13 = 2130837507;
        public static final int k14 = 2130837508;
        public static final int k21 = 2130837509;
        public static final int k22 = 2130837510;
        public static final int k23 = 2130837511;
        public static final int k24 = 2130837512;
        public static final int k31 = 2130837513;
        public static final int k32 = 2130837514;
        public static final int k33 = 2130837515;
        public static final int k34 = 2130837516;
        public static final int k41 = 2130837517;
        public static final int k42 = 2130837518;
        public static final int k43 = 2130837519;
        public static final int k44 = 2130837520;
        public static final int k51 = 2130837521;
        public static final int k52 = 2130837522;
        public static final int k53 = 2130837523;
        public static final int k54 = 2130837524;
        public static final int k61 = 2130837525;
        public static final int k62 = 2130837526;
        public static final int k63 = 2130837527;
        public static final int k64 = 2130837528;
        public static final int k71 = 2130837529;
        public static final int k72 = 2130837530;
        public static final int k73 = 2130837531;
        public static final int k74 = 2130837532;
        public static final int k81 = 2130837533;
        public static final int k82 = 2130837534;
        public static final int k83 = 2130837535;
        public static final int k84 = 2130837536;
        public static final int k91 = 2130837537;
        public static final int k92 = 2130837538;
        public static final int k93 = 2130837539;
        public static final int k94 = 2130837540;
        public static final int zakr = 2130837541;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int activity_main = 2130903041;
    }

    public static final class raw {
        public static final int beri1 = 2131034112;
        public static final int beri2 = 2131034113;
        public static final int beri3 = 2131034114;
        public static final int beri4 = 2131034115;
        public static final int beri5 = 2131034116;
        public static final int beri6 = 2131034117;
        public static final int beru1 = 2131034118;
        public static final int beru2 = 2131034119;
        public static final int beru3 = 2131034120;
        public static final int beru4 = 2131034121;
        public static final int beru5 = 2131034122;
        public static final int beru6 = 2131034123;
        public static final int cart = 2131034124;
        public static final int draw1 = 2131034125;
        public static final int draw2 = 2131034126;
        public static final int draw3 = 2131034127;
        public static final int draw4 = 2131034128;
        public static final int draw5 = 2131034129;
        public static final int draw6 = 2131034130;
        public static final int hi1 = 2131034131;
        public static final int hi2 = 2131034132;
        public static final int hi3 = 2131034133;
        public static final int hi4 = 2131034134;
        public static final int hi5 = 2131034135;
        public static final int hi6 = 2131034136;
        public static final int novictory1 = 2131034137;
        public static final int novictory2 = 2131034138;
        public static final int novictory3 = 2131034139;
        public static final int novictory4 = 2131034140;
        public static final int novictory5 = 2131034141;
        public static final int novictory6 = 2131034142;
        public static final int otb = 2131034143;
        public static final int otboy1 = 2131034144;
        public static final int otboy2 = 2131034145;
        public static final int otboy3 = 2131034146;
        public static final int otboy4 = 2131034147;
        public static final int otboy5 = 2131034148;
        public static final int otboy6 = 2131034149;
        public static final int razdacha = 2131034150;
        public static final int start1 = 2131034151;
        public static final int start2 = 2131034152;
        public static final int start3 = 2131034153;
        public static final int start4 = 2131034154;
        public static final int start5 = 2131034155;
        public static final int start6 = 2131034156;
        public static final int victory1 = 2131034157;
        public static final int victory2 = 2131034158;
        public static final int victory3 = 2131034159;
        public static final int victory4 = 2131034160;
        public static final int victory5 = 2131034161;
        public static final int victory6 = 2131034162;
        public static final int vzcart = 2131034163;
        public static final int zab = 2131034164;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class xml {
        public static final int pref = 2130968576;
    }
}
