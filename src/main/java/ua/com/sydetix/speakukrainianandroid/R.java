package ua.com.sydetix.speakukrainianandroid;

public final class R {
  private R() {}

  public static final class animator {
    public static final int flip_in = 0x7f020003;

    public static final int flip_out = 0x7f020004;

    private animator() {}
  }

  public static final class attr {
    public static final int hint = 0x7f0301e6;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int blue = 0x7f050022;

    public static final int gray = 0x7f05007a;

    public static final int green = 0x7f05007b;

    public static final int hint = 0x7f05007e;

    public static final int ic_launcher_background = 0x7f05007f;

    public static final int lightGray = 0x7f050080;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f050255;

    public static final int purple_200 = 0x7f050265;

    public static final int purple_500 = 0x7f050266;

    public static final int purple_700 = 0x7f050267;

    public static final int red = 0x7f050269;

    public static final int teal_200 = 0x7f050276;

    public static final int teal_700 = 0x7f050277;

    public static final int white = 0x7f050296;

    public static final int yellow = 0x7f050297;

    private color() {}
  }

  public static final class drawable {
    public static final int back_select = 0x7f070057;

    public static final int back_tabs = 0x7f070058;

    public static final int back_tabs_green = 0x7f070059;

    public static final int btn_default = 0x7f07005f;

    public static final int btn_default_blue_outline = 0x7f070060;

    public static final int btn_default_blue_outline_small = 0x7f070061;

    public static final int btn_default_green = 0x7f070062;

    public static final int btn_default_green_outline = 0x7f070063;

    public static final int btn_default_red = 0x7f070064;

    public static final int btn_default_red_outline = 0x7f070065;

    public static final int btn_default_red_small = 0x7f070066;

    public static final int btn_default_small = 0x7f070067;

    public static final int btn_default_yellow = 0x7f070068;

    public static final int btn_disable = 0x7f070069;

    public static final int btn_drawable = 0x7f07006a;

    public static final int btn_drawable_blue_outline = 0x7f07006b;

    public static final int btn_drawable_blue_outline_small = 0x7f07006c;

    public static final int btn_drawable_green = 0x7f07006d;

    public static final int btn_drawable_green_outline = 0x7f07006e;

    public static final int btn_drawable_red = 0x7f07006f;

    public static final int btn_drawable_red_outline = 0x7f070070;

    public static final int btn_drawable_red_small = 0x7f070071;

    public static final int btn_drawable_small = 0x7f070072;

    public static final int btn_drawable_yellow = 0x7f070073;

    public static final int btn_pressed = 0x7f070074;

    public static final int btn_pressed_blue_outline = 0x7f070075;

    public static final int btn_pressed_blue_outline_small = 0x7f070076;

    public static final int btn_pressed_green = 0x7f070077;

    public static final int btn_pressed_green_outline = 0x7f070078;

    public static final int btn_pressed_red = 0x7f070079;

    public static final int btn_pressed_red_outline = 0x7f07007a;

    public static final int btn_pressed_red_small = 0x7f07007b;

    public static final int btn_pressed_small = 0x7f07007c;

    public static final int btn_pressed_yellow = 0x7f07007d;

    public static final int card_bg = 0x7f070082;

    public static final int dev = 0x7f0700ae;

    public static final int ic_back = 0x7f0700b2;

    public static final int ic_back_arrow = 0x7f0700b3;

    public static final int ic_camera = 0x7f0700b4;

    public static final int ic_check_checked = 0x7f0700b5;

    public static final int ic_check_unchecked = 0x7f0700b6;

    public static final int ic_checked = 0x7f0700b7;

    public static final int ic_circle = 0x7f0700b8;

    public static final int ic_click = 0x7f0700b9;

    public static final int ic_close_exit = 0x7f0700bb;

    public static final int ic_edit_2 = 0x7f0700bc;

    public static final int ic_edit_profile = 0x7f0700bd;

    public static final int ic_emoji_happy = 0x7f0700be;

    public static final int ic_emoji_sad = 0x7f0700bf;

    public static final int ic_error = 0x7f0700c0;

    public static final int ic_eye_close = 0x7f0700c1;

    public static final int ic_eye_open = 0x7f0700c2;

    public static final int ic_facebook = 0x7f0700c3;

    public static final int ic_google = 0x7f0700c4;

    public static final int ic_help = 0x7f0700c5;

    public static final int ic_help_message = 0x7f0700c6;

    public static final int ic_launcher_background = 0x7f0700c8;

    public static final int ic_launcher_foreground = 0x7f0700c9;

    public static final int ic_logo = 0x7f0700cb;

    public static final int ic_people = 0x7f0700d3;

    public static final int ic_placeholder_photo = 0x7f0700d4;

    public static final int ic_search = 0x7f0700d5;

    public static final int ic_search_placeholder = 0x7f0700d6;

    public static final int ic_settings = 0x7f0700d7;

    public static final int ic_sub_image = 0x7f0700d8;

    public static final int ic_volume = 0x7f0700d9;

    public static final int ic_words = 0x7f0700da;

    public static final int selector_eye = 0x7f070104;

    public static final int selector_item = 0x7f070105;

    public static final int su_logo = 0x7f070106;

    public static final int test = 0x7f070107;

    private drawable() {}
  }

  public static final class font {
    public static final int ermilov_bold = 0x7f080000;

    public static final int noirpro_bold = 0x7f080001;

    public static final int noirpro_bolditalic = 0x7f080002;

    public static final int noirpro_heavy = 0x7f080003;

    public static final int noirpro_heavyitalic = 0x7f080004;

    public static final int noirpro_italic = 0x7f080005;

    public static final int noirpro_light = 0x7f080006;

    public static final int noirpro_lightitalic = 0x7f080007;

    public static final int noirpro_medium = 0x7f080008;

    public static final int noirpro_mediumitalic = 0x7f080009;

    public static final int noirpro_regular = 0x7f08000a;

    public static final int noirpro_semibold = 0x7f08000b;

    public static final int noirpro_semibolditalic = 0x7f08000c;

    private font() {}
  }

  public static final class id {
    public static final int aboutUsFragment = 0x7f09000e;

    public static final int adjectivesContainerFragment = 0x7f090046;

    public static final int adjectivesDetailsFragment = 0x7f090047;

    public static final int block0 = 0x7f090064;

    public static final int block1 = 0x7f090065;

    public static final int bottomNavigationView = 0x7f090068;

    public static final int btn_back = 0x7f090070;

    public static final int btn_delete = 0x7f090071;

    public static final int btn_facebook = 0x7f090072;

    public static final int btn_gift = 0x7f090073;

    public static final int btn_google = 0x7f090074;

    public static final int btn_log_out = 0x7f090075;

    public static final int btn_ok = 0x7f090076;

    public static final int btn_pass = 0x7f090077;

    public static final int btn_privacy = 0x7f090078;

    public static final int btn_send = 0x7f090079;

    public static final int btn_share = 0x7f09007a;

    public static final int btn_sign = 0x7f09007b;

    public static final int btn_sound = 0x7f09007c;

    public static final int btn_terms = 0x7f09007d;

    public static final int btn_value = 0x7f09007e;

    public static final int button = 0x7f09007f;

    public static final int cardView = 0x7f090083;

    public static final int card_config = 0x7f090084;

    public static final int card_month = 0x7f090085;

    public static final int card_view_back = 0x7f090086;

    public static final int card_view_front = 0x7f090087;

    public static final int card_year = 0x7f090088;

    public static final int ch_month = 0x7f09008e;

    public static final int ch_year = 0x7f09008f;

    public static final int contact_us = 0x7f0900ae;

    public static final int container = 0x7f0900af;

    public static final int dev = 0x7f0900c7;

    public static final int et_search = 0x7f0900e5;

    public static final int faqFragment = 0x7f0900ea;

    public static final int fragment_container = 0x7f0900f8;

    public static final int from = 0x7f0900fa;

    public static final int group = 0x7f090101;

    public static final int guideline = 0x7f090104;

    public static final int guideline2 = 0x7f090105;

    public static final int guideline3 = 0x7f090106;

    public static final int guideline4 = 0x7f090107;

    public static final int guideline5 = 0x7f090108;

    public static final int guideline6 = 0x7f090109;

    public static final int guideline7 = 0x7f09010a;

    public static final int guideline8 = 0x7f09010b;

    public static final int guideline9 = 0x7f09010c;

    public static final int help = 0x7f09010f;

    public static final int help_us = 0x7f090110;

    public static final int ic_avatar = 0x7f090115;

    public static final int ic_back = 0x7f090116;

    public static final int ic_camera = 0x7f090117;

    public static final int ic_click = 0x7f090118;

    public static final int ic_gift = 0x7f090119;

    public static final int ic_help = 0x7f09011a;

    public static final int ic_search = 0x7f09011b;

    public static final int ic_verb = 0x7f09011c;

    public static final int ideomDetailsFragment = 0x7f090120;

    public static final int idiomsContainerFragment = 0x7f090121;

    public static final int image = 0x7f090125;

    public static final int imageView = 0x7f090126;

    public static final int imageView2 = 0x7f090127;

    public static final int imageView3 = 0x7f090128;

    public static final int imageView4 = 0x7f090129;

    public static final int imageView_edit = 0x7f09012a;

    public static final int image_view = 0x7f09012b;

    public static final int item2 = 0x7f090136;

    public static final int item3 = 0x7f090137;

    public static final int iv_desc = 0x7f090139;

    public static final int iv_desc0 = 0x7f09013a;

    public static final int iv_desc_1 = 0x7f09013b;

    public static final int iv_desc_2 = 0x7f09013c;

    public static final int iv_photo = 0x7f09013d;

    public static final int iv_profile = 0x7f09013e;

    public static final int iv_title = 0x7f09013f;

    public static final int ll_verbs = 0x7f090150;

    public static final int loading = 0x7f090151;

    public static final int lock = 0x7f090153;

    public static final int logo = 0x7f090154;

    public static final int mainFragment = 0x7f090157;

    public static final int materialButton = 0x7f090159;

    public static final int materialButton2 = 0x7f09015a;

    public static final int materialTextView = 0x7f09015b;

    public static final int materialTextView10 = 0x7f09015c;

    public static final int materialTextView11 = 0x7f09015d;

    public static final int materialTextView15 = 0x7f09015e;

    public static final int materialTextView151 = 0x7f09015f;

    public static final int materialTextView2 = 0x7f090160;

    public static final int materialTextView3 = 0x7f090161;

    public static final int materialTextView30 = 0x7f090162;

    public static final int materialTextView4 = 0x7f090163;

    public static final int materialTextView5 = 0x7f090164;

    public static final int materialTextView6 = 0x7f090165;

    public static final int materialTextView7 = 0x7f090166;

    public static final int materialTextView8 = 0x7f090167;

    public static final int month_desc = 0x7f090182;

    public static final int nav_about_us = 0x7f0901a2;

    public static final int nav_graph_xml = 0x7f0901a4;

    public static final int nav_host_fragment = 0x7f0901a5;

    public static final int nav_main = 0x7f0901a7;

    public static final int nav_settings = 0x7f0901a8;

    public static final int placeholder = 0x7f0901ca;

    public static final int placeholderText = 0x7f0901cb;

    public static final int privacy_policy = 0x7f0901ce;

    public static final int progress = 0x7f0901cf;

    public static final int progressIndicator_edit = 0x7f0901d0;

    public static final int rate_us = 0x7f0901d5;

    public static final int recyclerView = 0x7f0901d8;

    public static final int restore_purchases = 0x7f0901da;

    public static final int rv_verbs = 0x7f0901e5;

    public static final int select = 0x7f0901fb;

    public static final int settingsFragment = 0x7f0901ff;

    public static final int sub_cancel = 0x7f090226;

    public static final int subscriptions = 0x7f090229;

    public static final int tab_layout = 0x7f09022b;

    public static final int terms_and_conditions = 0x7f090239;

    public static final int textInputEditText = 0x7f090241;

    public static final int textInputLayout = 0x7f090242;

    public static final int til_country = 0x7f090253;

    public static final int til_email = 0x7f090254;

    public static final int til_name = 0x7f090255;

    public static final int til_pass = 0x7f090256;

    public static final int til_pass2 = 0x7f090257;

    public static final int til_pass3 = 0x7f090258;

    public static final int to = 0x7f09025d;

    public static final int total_price = 0x7f090263;

    public static final int tv_config = 0x7f09026d;

    public static final int tv_desc = 0x7f09026e;

    public static final int tv_desc_en = 0x7f09026f;

    public static final int tv_desc_uk = 0x7f090270;

    public static final int tv_description = 0x7f090271;

    public static final int tv_economy = 0x7f090272;

    public static final int tv_en = 0x7f090273;

    public static final int tv_forgot_pass = 0x7f090274;

    public static final int tv_literally = 0x7f090275;

    public static final int tv_month = 0x7f090276;

    public static final int tv_month_price = 0x7f090277;

    public static final int tv_month_text = 0x7f090278;

    public static final int tv_other = 0x7f090279;

    public static final int tv_sign_up = 0x7f09027a;

    public static final int tv_text_edit = 0x7f09027b;

    public static final int tv_title = 0x7f09027c;

    public static final int tv_uk = 0x7f09027d;

    public static final int tv_verb = 0x7f09027e;

    public static final int tv_year = 0x7f09027f;

    public static final int tv_year_price = 0x7f090280;

    public static final int tv_year_text = 0x7f090281;

    public static final int verbsContainerFragment = 0x7f09028b;

    public static final int verbsDetailsFragment = 0x7f09028c;

    public static final int view = 0x7f09028d;

    public static final int view0 = 0x7f09028e;

    public static final int viewPager = 0x7f09028f;

    public static final int view_gratification = 0x7f090290;

    public static final int words_container = 0x7f09029c;

    public static final int year_desc = 0x7f0902a3;

    private id() {}
  }

  public static final class layout {
    public static final int activity_auth = 0x7f0c001c;

    public static final int activity_change_password = 0x7f0c001d;

    public static final int activity_gift = 0x7f0c001e;

    public static final int activity_main = 0x7f0c001f;

    public static final int activity_profile = 0x7f0c0020;

    public static final int activity_restore = 0x7f0c0021;

    public static final int activity_signup = 0x7f0c0022;

    public static final int activity_splash = 0x7f0c0023;

    public static final int activity_sub = 0x7f0c0024;

    public static final int card_idiom_back = 0x7f0c0029;

    public static final int card_idiom_front = 0x7f0c002a;

    public static final int dialog_double = 0x7f0c0040;

    public static final int dialog_single = 0x7f0c0041;

    public static final int fragment_about = 0x7f0c0042;

    public static final int fragment_adjectives = 0x7f0c0043;

    public static final int fragment_base_list = 0x7f0c0044;

    public static final int fragment_default_container = 0x7f0c0045;

    public static final int fragment_faq = 0x7f0c0046;

    public static final int fragment_ideom = 0x7f0c0047;

    public static final int fragment_main = 0x7f0c0048;

    public static final int fragment_settings = 0x7f0c0049;

    public static final int fragment_verbs = 0x7f0c004a;

    public static final int item_faq = 0x7f0c004b;

    public static final int item_main = 0x7f0c004c;

    public static final int item_spinner = 0x7f0c004d;

    public static final int item_verb = 0x7f0c004e;

    public static final int layout_input = 0x7f0c004f;

    public static final int layout_input_extended = 0x7f0c0050;

    public static final int layout_spinner = 0x7f0c0051;

    public static final int layout_tab = 0x7f0c0052;

    public static final int layout_word = 0x7f0c0053;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_about_us = 0x7f0f0000;

    public static final int nav_graph = 0x7f0f0001;

    public static final int nav_main = 0x7f0f0002;

    public static final int nav_settings = 0x7f0f0003;

    private navigation() {}
  }

  public static final class raw {
    public static final int ac = 0x7f110000;

    public static final int ad = 0x7f110001;

    public static final int ae = 0x7f110002;

    public static final int af = 0x7f110003;

    public static final int ag = 0x7f110004;

    public static final int ai = 0x7f110005;

    public static final int al = 0x7f110006;

    public static final int am = 0x7f110007;

    public static final int an = 0x7f110008;

    public static final int anim = 0x7f110009;

    public static final int ao = 0x7f11000a;

    public static final int aq = 0x7f11000b;

    public static final int ar = 0x7f11000c;

    public static final int as = 0x7f11000d;

    public static final int at = 0x7f11000e;

    public static final int au = 0x7f11000f;

    public static final int aw = 0x7f110010;

    public static final int ax = 0x7f110011;

    public static final int az = 0x7f110012;

    public static final int ba = 0x7f110013;

    public static final int bb = 0x7f110014;

    public static final int bd = 0x7f110015;

    public static final int be = 0x7f110016;

    public static final int bf = 0x7f110017;

    public static final int bg = 0x7f110018;

    public static final int bh = 0x7f110019;

    public static final int bi = 0x7f11001a;

    public static final int bj = 0x7f11001b;

    public static final int bl = 0x7f11001c;

    public static final int bm = 0x7f11001d;

    public static final int bn = 0x7f11001e;

    public static final int bo = 0x7f11001f;

    public static final int bq = 0x7f110020;

    public static final int br = 0x7f110021;

    public static final int bs = 0x7f110022;

    public static final int bt = 0x7f110023;

    public static final int bv = 0x7f110024;

    public static final int bw = 0x7f110025;

    public static final int by = 0x7f110026;

    public static final int bz = 0x7f110027;

    public static final int ca = 0x7f110028;

    public static final int cc = 0x7f110029;

    public static final int cd = 0x7f11002a;

    public static final int cf = 0x7f11002b;

    public static final int cg = 0x7f11002c;

    public static final int ch = 0x7f11002d;

    public static final int ci = 0x7f11002e;

    public static final int ck = 0x7f11002f;

    public static final int cl = 0x7f110030;

    public static final int cm = 0x7f110031;

    public static final int cn = 0x7f110032;

    public static final int co = 0x7f110033;

    public static final int country_codes = 0x7f110036;

    public static final int cr = 0x7f110037;

    public static final int cu = 0x7f110038;

    public static final int cv = 0x7f110039;

    public static final int cw = 0x7f11003a;

    public static final int cx = 0x7f11003b;

    public static final int cy = 0x7f11003c;

    public static final int cz = 0x7f11003d;

    public static final int de = 0x7f11003e;

    public static final int dj = 0x7f11003f;

    public static final int dk = 0x7f110040;

    public static final int dm = 0x7f110041;

    public static final int do1 = 0x7f110042;

    public static final int dz = 0x7f110043;

    public static final int ec = 0x7f110044;

    public static final int ee = 0x7f110045;

    public static final int eg = 0x7f110046;

    public static final int eh = 0x7f110047;

    public static final int er = 0x7f110048;

    public static final int es = 0x7f110049;

    public static final int et = 0x7f11004a;

    public static final int fi = 0x7f11004b;

    public static final int fj = 0x7f11004c;

    public static final int fk = 0x7f11004d;

    public static final int fm = 0x7f11004e;

    public static final int fo = 0x7f11004f;

    public static final int fr = 0x7f110050;

    public static final int fx = 0x7f110051;

    public static final int ga = 0x7f110052;

    public static final int gb = 0x7f110053;

    public static final int gd = 0x7f110054;

    public static final int gf = 0x7f110055;

    public static final int gg = 0x7f110056;

    public static final int gh = 0x7f110057;

    public static final int gi = 0x7f110058;

    public static final int gl = 0x7f110059;

    public static final int gm = 0x7f11005a;

    public static final int gn = 0x7f11005b;

    public static final int gp = 0x7f11005c;

    public static final int gq = 0x7f11005d;

    public static final int gr = 0x7f11005e;

    public static final int gs = 0x7f11005f;

    public static final int gt = 0x7f110060;

    public static final int gu = 0x7f110061;

    public static final int gw = 0x7f110062;

    public static final int gy = 0x7f110063;

    public static final int hk = 0x7f110064;

    public static final int hm = 0x7f110065;

    public static final int hn = 0x7f110066;

    public static final int hr = 0x7f110067;

    public static final int ht = 0x7f110068;

    public static final int hu = 0x7f110069;

    public static final int id = 0x7f11006a;

    public static final int ie = 0x7f11006b;

    public static final int il = 0x7f11006c;

    public static final int im = 0x7f11006d;

    public static final int in = 0x7f11006e;

    public static final int io = 0x7f11006f;

    public static final int iq = 0x7f110070;

    public static final int ir = 0x7f110071;

    public static final int is = 0x7f110072;

    public static final int it = 0x7f110073;

    public static final int je = 0x7f110074;

    public static final int jm = 0x7f110075;

    public static final int jo = 0x7f110076;

    public static final int jp = 0x7f110077;

    public static final int ke = 0x7f110078;

    public static final int kg = 0x7f11007a;

    public static final int kh = 0x7f11007b;

    public static final int ki = 0x7f11007c;

    public static final int km = 0x7f11007d;

    public static final int kn = 0x7f11007e;

    public static final int kp = 0x7f11007f;

    public static final int kr = 0x7f110080;

    public static final int kw = 0x7f110081;

    public static final int ky = 0x7f110082;

    public static final int kz = 0x7f110083;

    public static final int la = 0x7f110084;

    public static final int lb = 0x7f110085;

    public static final int lc = 0x7f110086;

    public static final int li = 0x7f110087;

    public static final int lk = 0x7f110088;

    public static final int lr = 0x7f110089;

    public static final int ls = 0x7f11008a;

    public static final int lt = 0x7f11008b;

    public static final int lu = 0x7f11008c;

    public static final int lv = 0x7f11008d;

    public static final int ly = 0x7f11008e;

    public static final int ma = 0x7f11008f;

    public static final int mc = 0x7f110090;

    public static final int md = 0x7f110091;

    public static final int me = 0x7f110092;

    public static final int mf = 0x7f110093;

    public static final int mg = 0x7f110094;

    public static final int mh = 0x7f110095;

    public static final int mk = 0x7f110096;

    public static final int ml = 0x7f110097;

    public static final int mm = 0x7f110098;

    public static final int mn = 0x7f110099;

    public static final int mo = 0x7f11009a;

    public static final int mp = 0x7f11009b;

    public static final int mq = 0x7f11009c;

    public static final int mr = 0x7f11009d;

    public static final int ms = 0x7f11009e;

    public static final int mt = 0x7f11009f;

    public static final int mu = 0x7f1100a0;

    public static final int mv = 0x7f1100a1;

    public static final int mw = 0x7f1100a2;

    public static final int mx = 0x7f1100a3;

    public static final int my = 0x7f1100a4;

    public static final int mz = 0x7f1100a5;

    public static final int na = 0x7f1100a6;

    public static final int nc = 0x7f1100a7;

    public static final int ne = 0x7f1100a8;

    public static final int nf = 0x7f1100a9;

    public static final int ng = 0x7f1100aa;

    public static final int ni = 0x7f1100ab;

    public static final int nl = 0x7f1100ac;

    public static final int no = 0x7f1100ad;

    public static final int np = 0x7f1100ae;

    public static final int nr = 0x7f1100af;

    public static final int nu = 0x7f1100b0;

    public static final int nz = 0x7f1100b1;

    public static final int om = 0x7f1100b2;

    public static final int pa = 0x7f1100b3;

    public static final int pe = 0x7f1100b4;

    public static final int pf = 0x7f1100b5;

    public static final int pg = 0x7f1100b6;

    public static final int ph = 0x7f1100b7;

    public static final int pk = 0x7f1100b8;

    public static final int pl = 0x7f1100b9;

    public static final int pm = 0x7f1100ba;

    public static final int pn = 0x7f1100bb;

    public static final int pr = 0x7f1100bc;

    public static final int ps = 0x7f1100bd;

    public static final int pt = 0x7f1100be;

    public static final int pw = 0x7f1100bf;

    public static final int py = 0x7f1100c0;

    public static final int qa = 0x7f1100c1;

    public static final int re = 0x7f1100c2;

    public static final int ro = 0x7f1100c3;

    public static final int rs = 0x7f1100c4;

    public static final int ru = 0x7f1100c5;

    public static final int rw = 0x7f1100c6;

    public static final int sa = 0x7f1100c7;

    public static final int sb = 0x7f1100c8;

    public static final int sc = 0x7f1100c9;

    public static final int sd = 0x7f1100ca;

    public static final int se = 0x7f1100cb;

    public static final int sg = 0x7f1100cc;

    public static final int sh = 0x7f1100cd;

    public static final int si = 0x7f1100ce;

    public static final int sj = 0x7f1100cf;

    public static final int sk = 0x7f1100d0;

    public static final int sl = 0x7f1100d1;

    public static final int sm = 0x7f1100d2;

    public static final int sn = 0x7f1100d3;

    public static final int so = 0x7f1100d4;

    public static final int sr = 0x7f1100d5;

    public static final int ss = 0x7f1100d6;

    public static final int st = 0x7f1100d7;

    public static final int sv = 0x7f1100d8;

    public static final int sx = 0x7f1100d9;

    public static final int sy = 0x7f1100da;

    public static final int sz = 0x7f1100db;

    public static final int tc = 0x7f1100dc;

    public static final int td = 0x7f1100dd;

    public static final int tf = 0x7f1100de;

    public static final int tg = 0x7f1100df;

    public static final int th = 0x7f1100e0;

    public static final int tj = 0x7f1100e1;

    public static final int tk = 0x7f1100e2;

    public static final int tl = 0x7f1100e3;

    public static final int tm = 0x7f1100e4;

    public static final int tn = 0x7f1100e5;

    public static final int to = 0x7f1100e6;

    public static final int tr = 0x7f1100e7;

    public static final int tt = 0x7f1100e8;

    public static final int tv = 0x7f1100e9;

    public static final int tw = 0x7f1100ea;

    public static final int tz = 0x7f1100eb;

    public static final int ua = 0x7f1100ec;

    public static final int ug = 0x7f1100ed;

    public static final int um = 0x7f1100ee;

    public static final int us = 0x7f1100ef;

    public static final int uy = 0x7f1100f0;

    public static final int uz = 0x7f1100f1;

    public static final int va = 0x7f1100f2;

    public static final int vc = 0x7f1100f3;

    public static final int ve = 0x7f1100f4;

    public static final int vg = 0x7f1100f5;

    public static final int vi = 0x7f1100f6;

    public static final int vn = 0x7f1100f7;

    public static final int vu = 0x7f1100f8;

    public static final int wf = 0x7f1100f9;

    public static final int ws = 0x7f1100fa;

    public static final int xk = 0x7f1100fb;

    public static final int ye = 0x7f1100fc;

    public static final int yt = 0x7f1100fd;

    public static final int yu = 0x7f1100fe;

    public static final int za = 0x7f1100ff;

    public static final int zm = 0x7f110100;

    public static final int zw = 0x7f110101;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f12001c;

    public static final int default_web_client_id = 0x7f12004f;

    public static final int facebook_app_id = 0x7f120054;

    public static final int facebook_client_token = 0x7f120055;

    public static final int fb_login_protocol_scheme = 0x7f120059;

    public static final int gcm_defaultSenderId = 0x7f12005a;

    public static final int google_api_key = 0x7f12005b;

    public static final int google_app_id = 0x7f12005c;

    public static final int google_crash_reporting_api_key = 0x7f12005d;

    public static final int google_storage_bucket = 0x7f12005e;

    public static final int project_id = 0x7f1200b1;

    private string() {}
  }

  public static final class style {
    public static final int BottomNavigationView = 0x7f130112;

    public static final int BottomNavigationView_Active = 0x7f130113;

    public static final int DefaultButton = 0x7f130117;

    public static final int DefaultLoading = 0x7f130118;

    public static final int DefaultText = 0x7f130119;

    public static final int MyZeroSizeTextAppearance = 0x7f13012e;

    public static final int SquareImageView = 0x7f130180;

    public static final int Theme_SpeakUkrainian = 0x7f13026e;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CustomInputDefault = { 0x7f0301e6 };

    public static final int CustomInputDefault_hint = 0;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150002;

    private xml() {}
  }
}
