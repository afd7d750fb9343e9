package fr.pcsoft.wdjava.core;

public interface WdConstants {
	
	
	@SuppressWarnings("PointlessBooleanExpression")
	boolean OPTION_ENABLED = false;
	
	// Same value as the Windows MAX_PATH limit
	int MAX_PATH_LENGTH = 260;
	
	
	String GWD_PREFIX = "GWD";
	String GWDC_PREFIX = "GWDC";
	String GWDCP_PREFIX = "GWDCP";
	String GWDP_PREFIX = "GWDP";
	String GWDCI_PREFIX = "GWDCI";
	String GWDF_PREFIX = "GWDF";
	String GWDFI_PREFIX = "GWDFI";
	String GWDE_PREFIX = "GWDE";
	String GWDK_PREFIX = "GWDK";
	String GWDET_PREFIX = "GWDET";

	
	String VWD_PREFIX = "vWD_";
	String MWD_PREFIX = "mWD_";
	String FWD_PREFIX = "fWD_";
	String PWD_PREFIX = "pWD_";
	String WDGEN_PREFIX = "wdgen";
	
	
	int STEP_0 = 0;
	
    int STEP_1 = 1;
    
    int STEP_1_ALT = 1;
    
    int STEP_2 = 2;
    
    int STEP_3 = 3;
    
    int STEP_4 = 4;
	
	
	int FLAG_8 = 8;

	int FLAG_16 = 16;

    int FLAG_1024 = 1024;
	
	int FLAG_2048 = 2048;

	
    int COUNT_4 = 4;

    int COUNT_5 = 5;
    
    int COUNT_5_ALT = 5;
    
    int SIZE_16384 = 16384;
	
	
    int CODE_99 = 99;
	
	
    // Cursor identifiers (values of the Windows IDC_* cursors)
    int CURSOR_NONE_ID = 0;
    int CURSOR_HELP = 32651;
    int CURSOR_IBEAM = 32513;
    int CURSOR_CROSS = 32515;
    int CURSOR_ARROW = 32512;
    int CURSOR_UPARROW = 32516;
    int CURSOR_NO = 32648;
	
	
	int CURSOR_31000 = 31000;
	
	int CURSOR_WAIT = 32514;
    int CURSOR_SIZEALL = 32646;
    int CURSOR_SIZENESW = 32643;
    int CURSOR_SIZENWSE = 32642;
    int CURSOR_SIZEWE = 32644;
    int CURSOR_SIZENS = 32645;
    
    int CURSOR_HAND = 32649;
	

    int POSITION_0 = 0;
    int POSITION_1 = 1;
    int POSITION_2 = 2;
	
    int ALIGN_0 = 0;

    int ALIGN_1 = 1;

    int ALIGN_2 = 2;
	

    int ORDER_0 = 0;
	

    int ORDER_1 = 1;
    int ORDER_2 = 2;
	

    int DIRECTION_0 = 0;
    int DIRECTION_1 = 1;
    int DIRECTION_2 = 2;
	
    int DIRECTION_4 = 4;

    int OPTION_FLAG_NONE = 0;
    int OPTION_FLAG_1 = 1;
    int OPTION_FLAG_2 = 2;
    int OPTION_FLAG_4 = 4;
    int OPTION_FLAG_8 = 8;
    int OPTION_FLAG_16 = 16;

    int OPTION_FLAG_32 = 32;
    int OPTION_FLAG_64 = 64;
    int OPTION_FLAG_128 = 128;
    int OPTION_FLAG_256 = 256;

	
    int HIGH_BIT_CODE_0 = -2147483648;
    int HIGH_BIT_CODE_1 = -2147483647;
	int HIGH_BIT_CODE_2 = -2147483646;	
	int HIGH_BIT_CODE_3 = -2147483645;	

	
    int STYLE_FLAG_1 = 1;
    int STYLE_FLAG_2 = 2;
    int STYLE_FLAG_16 = 16;
    int STYLE_FLAG_256 = 256;
    int STYLE_FLAG_512 = 512;
	
	int STYLE_FLAG_1024 = 1024; 
	int STYLE_FLAG_2048 = 2048; 
	
	int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
	
	int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_0 = 0;
	
    int CHAR_CODE_N = 78;
    int CHAR_CODE_C = 67;
    int CHAR_CODE_E = 69;
    int CHAR_CODE_M = 77;
    int CODE_5 = 5;
    int CODE_7 = 7;
    int CHAR_CODE_H = 72;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
	
	int STYLE_0 = 0;
    int STYLE_1 = 1;
    int STYLE_2 = 2;
    int STYLE_3 = 3;

    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;

    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;

    int TYPE_5 = 5;
    int TYPE_6 = 6;
    int TYPE_7 = 7;
    int TYPE_8 = 8;
	
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;

    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;

    int BEHAVIOR_FLAG_1 = 1;
    int BEHAVIOR_FLAG_3 = 3;
    int BEHAVIOR_FLAG_256 = 256;
    int BEHAVIOR_FLAG_512 = 512;
    int BEHAVIOR_FLAG_2048 = 2048;
	
	int SOURCE_0 = 0;
    int SOURCE_1 = 1;
    int SOURCE_2 = 2;

    int TARGET_FLAG_1 = 1;
    int TARGET_FLAG_2 = 2;
    int TARGET_FLAG_4 = 4;
    int TARGET_FLAG_8 = 8;
    int TARGET_FLAG_8_ALT = 8;

    int ACCESS_FLAG_1 = 1;
    int ACCESS_FLAG_2 = 2;
    int ACCESS_FLAG_4 = 4;
    int ACCESS_FLAG_16 = 16;
    int ACCESS_FLAG_256 = 256;
    int ACCESS_FLAG_512 = 512;
    int ACCESS_CODE_39 = 39;
    int ACCESS_CODE_55 = 55;
	
    int SCALE_4 = 4;
    int SCALE_2 = 2;

    int FILTER_FLAG_1 = 1;
    int FILTER_FLAG_2 = 2;
    int FILTER_FLAG_4 = 4;
    int FILTER_FLAG_8 = 8;
    int FILTER_FLAG_16 = 16;

    int STATUS_2 = 2;
    int STATUS_1 = 1;
    int STATUS_0 = 0;

    int PRIORITY_2 = 2;
    int PRIORITY_1 = 1;

    int PHASE_0 = 0;

    int RESULT_0 = 0;
    int RESULT_0_ALT = 0;

    int WINDOW_FLAG_67108864 = 67108864;
    int WINDOW_FLAG_16384 = 16384;
    int WINDOW_FLAG_8192 = 8192;
    int WINDOW_FLAG_4096 = 4096;
    int WINDOW_FLAG_NONE = 0;

    int ACTION_7 = 7;
    int ACTION_MINUS_1 = -1;
    int ACTION_1 = 1;
    int ACTION_2 = 2;
    int ACTION_5 = 5;
    int ACTION_6 = 6;
    int ACTION_0 = 0;

    int ACTION_11 = 11;

    int BLOCK_SIZE_4096 = 4096;
    int BLOCK_COUNT_4 = 4;

    String FIRST_LABEL = "Premier";
    String PLUS_SIGN = "+";
    int SELECTION_14 = 14;
    int SELECTION_13 = 13;
    int SELECTION_8 = 8;
    int SELECTION_9 = 9;

    int EFFECT_0 = 0;
    int EFFECT_1 = 1;
    int EFFECT_2 = 2;

    String PARAM_DURATION = "Durée";
    String PARAM_COLOR = "Couleur";
    String PARAM_PIXEL_COUNT = "NombrePixel";
    String PARAM_DIRECTION = "Sens";
    String PARAM_LOOP = "Boucle";
    String PARAM_REVERSE = "Inverse";
    String PARAM_ROUND_TRIP = "AllerRetour";


    int SWITCH_0 = 0;
    int SWITCH_1 = 1;
    // Colors written as 0xRRGGBB-style integers
    int COLOR_WHITE = 16777215;
    int COLOR_LIGHT_GREY = 12632256;
    int COLOR_GREY = 8421504;
    int COLOR_BLACK = 0;
    int COLOR_MINUS_ONE = -1;
    int COLOR_FF000000 = -16777216;

    int COLOR_000080 = 128;
    int COLOR_0000FF = 255;
    int COLOR_008080 = 32896;
    int COLOR_00FFFF = 65535;
    int COLOR_00FF00 = 65280;
    int COLOR_008000 = 32768;
    int COLOR_E8FFFF = 15269887;
    int COLOR_FF0000 = 16711680;
    int COLOR_800000 = 8388608;
    int COLOR_FFFF00 = 16776960;
    int COLOR_808000 = 8421376;
    int COLOR_FF00FF = 16711935;
    int COLOR_800080 = 8388736;
    int COLOR_9999FF = 10066431;
    int COLOR_99FF99 = 10092441;
    int COLOR_FF9999 = 16751001;
    int COLOR_FFFF99 = 16777113;
    int COLOR_FF99FF = 16751103;
    int COLOR_99FFFF = 10092543;


    int SYSTEM_COLOR_F1000000 = -251658240;
    int SYSTEM_COLOR_F1800000 = -243269632;
    int SYSTEM_COLOR_F2000000 = -234881024;
    int SYSTEM_COLOR_F3000000 = -218103808;
    int SYSTEM_COLOR_F3800000 = -209715200;
    int SYSTEM_COLOR_F4000000 = -201326592;
    int SYSTEM_COLOR_F4800000 = -192937984;
    int SYSTEM_COLOR_F6000000 = -167772160;
    int SYSTEM_COLOR_F5000000 = -184549376;
    int SYSTEM_COLOR_F5800000 = -176160768;
    int SYSTEM_COLOR_F6800000 = -159383552;
    int SYSTEM_COLOR_F7000000 = -150994944;
    int SYSTEM_COLOR_F7000001 = -150994943;
    int SYSTEM_COLOR_FF000001 = -16777215;
    int COLOR_MINUS_TWO = -2;
    int COLOR_FBADC0DE = -72498978;

    char EOF_CHARACTER = 0x04;
    String EOF_CHAR = String.valueOf(EOF_CHARACTER);
    String EOF_LABEL = "<EOF>";
    
    String  LINE_SEPARATOR = "\r\n"; 
    
    String  TAB_CHAR = "\t"; 

    int TEXT_MODE_0 = 0;
    int TEXT_MODE_0_ALT = 0;
    int TEXT_MODE_1 = 1;

	
    int ELEMENT_TYPE_17 = 17;
    int ELEMENT_TYPE_81 = 81;
    int ELEMENT_TYPE_33 = 33;
    int ELEMENT_TYPE_16 = 16;
    int ELEMENT_TYPE_19 = 19;
    int ELEMENT_TYPE_23 = 23;
    int ELEMENT_TYPE_28 = 28;
    int ELEMENT_TYPE_22 = 22;
    int ELEMENT_TYPE_21 = 21;
    int ELEMENT_TYPE_70 = 70;
    int ELEMENT_TYPE_24 = 24;
    int ELEMENT_TYPE_26 = 26;
    int ELEMENT_TYPE_53 = 53;
    int ELEMENT_TYPE_55 = 55;
    int ELEMENT_TYPE_54 = 54;
    int ELEMENT_TYPE_27 = 27;
    int ELEMENT_TYPE_8 = 8;
    int ELEMENT_TYPE_4 = 4;
    int ELEMENT_TYPE_9 = 9;
    int ELEMENT_TYPE_5 = 5;
    int ELEMENT_TYPE_7 = 7;
    int ELEMENT_TYPE_3 = 3;
    int ELEMENT_TYPE_6 = 6;
    int ELEMENT_TYPE_2 = 2;
    int ELEMENT_TYPE_15 = 15;
    int ELEMENT_TYPE_25 = 25;
    int ELEMENT_TYPE_37 = 37;
    int ELEMENT_TYPE_10 = 10;
    int ELEMENT_TYPE_30 = 30;
    
	int ELEMENT_TYPE_65 = 65 ; 
	
	int ELEMENT_TYPE_12 = 12 ;
	
	int ELEMENT_TYPE_34 = 34 ;
	
	
	
    int ELEMENT_TYPE_20 = 20;
    int ELEMENT_TYPE_36 = 36;

    int ELEMENT_TYPE_35 = 35;

    int ELEMENT_TYPE_31 = 31;

    int ELEMENT_TYPE_62 = 62;

    int ELEMENT_TYPE_13 = 13;

    int ELEMENT_TYPE_14 = 14;

    int ELEMENT_TYPE_50 = 50;

    int ELEMENT_TYPE_109 = 109;

    int ELEMENT_TYPE_111 = 111;

    int ELEMENT_TYPE_113 = 113;
    int ELEMENT_TYPE_113_SECOND = 113;
    int ELEMENT_TYPE_113_THIRD = 113;

    int ELEMENT_TYPE_61 = 61;

    int ELEMENT_TYPE_135 = 135;

    int ELEMENT_TYPE_136 = 136;
    int ELEMENT_TYPE_138 = 138;
    int ELEMENT_TYPE_150 = 150;
    int ELEMENT_TYPE_151 = 151;
    int ELEMENT_TYPE_154 = 154;

    int ELEMENT_TYPE_155 = 155;
    int ELEMENT_TYPE_158 = 158;

    int COMMAND_1000 = 1000;
    
    int COMMAND_1001 = 1001;
    
    int COMMAND_1002 = 1002;
    
    int COMMAND_1003 = 1003;
    
    int COMMAND_1004 = 1004;
    
    int COMMAND_1005 = 1005;
    
    int COMMAND_1006 = 1006;
    
    int COMMAND_1007 = 1007;
    
    int COMMAND_1008 = 1008;
    
    int COMMAND_1009 = 1009;
    
    int COMMAND_1010 = 1010;
    
    int COMMAND_1011 = 1011;
    
    int COMMAND_1012 = 1012;
    
    int COMMAND_1013 = 1013;
    
    int COMMAND_1014 = 1014;
    
    int COMMAND_1015 = 1015;
    
    int COMMAND_1016 = 1016;
    
    int COMMAND_1017 = 1017;
    
    int COMMAND_1018 = 1018;
    
    int COMMAND_1019 = 1019;
    
    int COMMAND_1020 = 1020;
    
    int COMMAND_1021 = 1021;
    
    int COMMAND_1022 = 1022;
    
    int COMMAND_1023 = 1023;
    
    int COMMAND_1024 = 1024;
    
    int COMMAND_1025 = 1025;
    
    int COMMAND_1026 = 1026;
    
    int COMMAND_1027 = 1027;
    
    int COMMAND_1028 = 1028;
    
    int COMMAND_1029 = 1029;
    
    int COMMAND_1030 = 1030;
    
    int COMMAND_1031 = 1031;
     
    int COMMAND_1032 = 1032;
    
    int COMMAND_1033 = 1033;
    
    int COMMAND_1034 = 1034;
    
    int COMMAND_1035 = 1035;
    
    int COMMAND_1036 = 1036;
    
    int COMMAND_2000 = 2000;
    
    int COMMAND_2001 = 2001;
    
    int COMMAND_2002 = 2002;
    
    int COMMAND_2003 = 2003;
    
    int COMMAND_2004 = 2004;
    
    int COMMAND_2005 = 2005;
    
    int COMMAND_2006 = 2006;
    
    int COMMAND_2007 = 2007;
    
    int COMMAND_2008 = 2008;
    
    int COMMAND_2009 = 2009;
    
    int COMMAND_2010 = 2010;
    
    int COMMAND_2011 = 2011;
    
    int COMMAND_2012 = 2012;
    
    int COMMAND_2013 = 2013;
    
    int COMMAND_2014 = 2014;
    
    int COMMAND_2015 = 2015;
    
    
    int COMMAND_2016 = 2016;
    
    int COMMAND_2017 = 2017;
    
    int COMMAND_2018 = 2018;
    
    int COMMAND_2019 = 2019;
    
    int COMMAND_2020 = 2020;
    
    int COMMAND_2021 = 2021;
    
    int COMMAND_2022 = 2022;
    
    int COMMAND_2023 = 2023;
    
    int COMMAND_2024 = 2024;
    
    int COMMAND_2025 = 2025;
    
    int COMMAND_2026 = 2026;
    
    int COMMAND_2027 = 2027;
    
    int COMMAND_2028 = 2028;
    
    int COMMAND_2029 = 2029;
    
    int COMMAND_2030 = 2030;
    
    int COMMAND_2031 = 2031;
    
    int COMMAND_2032 = 2032;
    
    int COMMAND_2033 = 2033;
    
    int COMMAND_2034 = 2034;
    
    
    int COMMAND_2035 = 2035;
    
    int COMMAND_2036 = 2036;
    int COMMAND_2037 = 2037;
    int COMMAND_2038 = 2038;
    int COMMAND_2039 = 2039;
    int COMMAND_2040 = 2040;
    int COMMAND_2041 = 2041;
    int COMMAND_2042 = 2042;
    int COMMAND_2043 = 2043;
    int COMMAND_2044 = 2044;
    int COMMAND_2045 = 2045;
    int COMMAND_2046 = 2046;
    int COMMAND_2047 = 2047;
    int COMMAND_2048 = 2048;
    int COMMAND_2049 = 2049;
    int COMMAND_2050 = 2050;
    int COMMAND_2051 = 2051;
    int COMMAND_2052 = 2052;
    int COMMAND_2053 = 2053;
    int COMMAND_2054 = 2054;
    int COMMAND_2055 = 2055;
    int COMMAND_2056 = 2056;
    int COMMAND_2057 = 2057;
    int COMMAND_2058 = 2058;
    
    int COMMAND_2059 = 2059;
    
    int COMMAND_2060 = 2060;
    
    int COMMAND_2061 = 2061;
    
    int COMMAND_2062 = 2062;
    
    int COMMAND_2063 = 2063;
    
    int COMMAND_2064 = 2064;
    
    int COMMAND_2065 = 2065;
    
    int COMMAND_2066 = 2066;
    
    int COMMAND_2067 = 2067;
    
    int COMMAND_2068 = 2068;
    
    int COMMAND_2069 = 2069;
    
    int COMMAND_2070 = 2070;
    
    int COMMAND_2071 = 2071;
    
    int COMMAND_2072 = 2072;
    
    int COMMAND_2073 = 2073;
    
    int COMMAND_2074 = 2074;
    
    int COMMAND_2075 = 2075;
    
    int COMMAND_2076 = 2076;
    
    int COMMAND_2077 = 2077;
    
    int COMMAND_2078 = 2078;
    
    int COMMAND_2079 = 2079;
    
    int COMMAND_2080 = 2080;
    
    int COMMAND_2081 = 2081;
    
    int COMMAND_2082 = 2082;
    int COMMAND_2083 = 2083;
    int COMMAND_2084 = 2084;
    int COMMAND_2085 = 2085;
    
    int COMMAND_2086 = 2086;
    
    int COMMAND_2087 = 2087;
    
    int COMMAND_2088 = 2088;
    
    int COMMAND_2089 = 2089;
    
    int COMMAND_2090 = 2090;
    
    int COMMAND_2091 = 2091;
    
    int COMMAND_2092 = 2092;
    
    int COMMAND_2093 = 2093;
    
    int COMMAND_2094 = 2094;
    
    int COMMAND_2095 = 2095;
    
    int COMMAND_2096 = 2096;
    
    int COMMAND_2097 = 2097;
    
    int COMMAND_2098 = 2098;
    
    int COMMAND_2099 = 2099;
    
    int COMMAND_2100 = 2100;
    
    int COMMAND_2101 = 2101;
    
    int COMMAND_2102 = 2102;
    int COMMAND_2103 = 2103;
    int COMMAND_2104 = 2104;
    int COMMAND_2105 = 2105;
    int COMMAND_2106 = 2106;
    int COMMAND_2107 = 2107;
    int COMMAND_2108 = 2108;
    int COMMAND_2109 = 2109;
    int COMMAND_2110 = 2110;
    int COMMAND_2111 = 2111;
    int COMMAND_2112 = 2112;
    int COMMAND_2113 = 2113;
    int COMMAND_2114 = 2114;
    int COMMAND_2115 = 2115;
    int COMMAND_2116 = 2116;
    int COMMAND_2117 = 2117;
    int COMMAND_2118 = 2118;
    
    int COMMAND_3000 = 3000;
	
	
	int INFO_LEVEL_1 = 1;
    int INFO_LEVEL_2 = 2;
    int INFO_LEVEL_3 = 3;

    String NAME_KEY = "NOM";
    String DESCRIPTION_KEY = "DESCRIPTION";
    String VERSION_KEY = "VERSION";
    String LAUNCH_KEY = "LANCEMENT";
    String COMPANY_KEY = "SOCIETE";
    String JAVA_FMK_VERSION_KEY = "VERSION_FMK_JAVA";
    String FMK_ARCH_TYPE_KEY = "FMK_ARCH_TYPE";
    String BOOT_KEY = "BOOT";
    String NOTIF_PUSH_KEY = "NOTIF_PUSH";
    String GEO_TRACKING_KEY="GEO_SUIVI";
    String DOWNLOAD_END_KEY = "TELECHARGEMENT_FIN";
    int PROPERTY_2 = 2;
    int PROPERTY_3 = 3;
    int PROPERTY_5 = 5;
    int PROPERTY_9 = 9;
    int PROPERTY_10 = 10;
    int PROPERTY_11 = 11;
    int PROPERTY_12 = 12;
    int PROPERTY_13 = 13;
    int PROPERTY_14 = 14;
    int PROPERTY_15 = 15;
    int PROPERTY_16 = 16;
    int PROPERTY_17 = 17;
    int PROPERTY_18 = 18;
    int PROPERTY_19 = 19;
    int PROPERTY_20 = 20;
    int PROPERTY_21 = 21;
    int PROPERTY_21_ALT = 21;
    int PROPERTY_22 = 22;
    int PROPERTY_23 = 23;
    int PROPERTY_24 = 24;
    int PROPERTY_25 = 25;
    int PROPERTY_26 = 26;
    int PROPERTY_27 = 27;
    int PROPERTY_28 = 28;
    int PROPERTY_29 = 29;
    int PROPERTY_30 = 30;
    int PROPERTY_31 = 31;
    int PROPERTY_32 = 32;
    int PROPERTY_33 = 33;
    int PROPERTY_34 = 34;
    int PROPERTY_35 = 35;
    int PROPERTY_36 = 36;
    int PROPERTY_40 = 40;
    int PROPERTY_101 = 101;
    int PROPERTY_102 = 102;
    int PROPERTY_116 = 116;
    int PROPERTY_117 = 117;
    int PROPERTY_120 = 120;
    int PROPERTY_118 = 118;
    int PROPERTY_124 = 124;
    int PROPERTY_130 = 130;
    int PROPERTY_131 = 131;
    int PROPERTY_135 = 135;
    int PROPERTY_139 = 139;
    int PROPERTY_138 = 138;
    int PROPERTY_152 = 152;
    int PROPERTY_153 = 153;
    int PROPERTY_162 = 162;
    int PROPERTY_166 = 166;
    int PROPERTY_175 = 175;
    int PROPERTY_176 = 176;
    int PROPERTY_179 = 179;
    int PROPERTY_220 = 220;
    int PROPERTY_221 = 221;
    int PROPERTY_229 = 229;
    int PROPERTY_234 = 234;
    int PROPERTY_237 = 237;
    int PROPERTY_238 = 238;
    int PROPERTY_239 = 239;
    int PROPERTY_240 = 240;
    int PROPERTY_241 = 241;
    int PROPERTY_243 = 243;
    int PROPERTY_244 = 244;  
    
    int PROPERTY_194 = 194;
    int PROPERTY_195 = 195;
    int PROPERTY_196 = 196;
    int PROPERTY_197 = 197;
    int PROPERTY_198 = 198;
    
    int PROPERTY_264 = 264;
    int PROPERTY_266 = 266;
    int PROPERTY_267 = 267;
    int PROPERTY_278 = 278;
    
    int PROPERTY_272 = 272;
    int PROPERTY_273 = 273;
    
    int PROPERTY_280 = 280;
    int PROPERTY_285 = 285;  
    int PROPERTY_286 = 286;
    int PROPERTY_288 = 288;
    int PROPERTY_289 = 289;
    int PROPERTY_290 = 290;
    int PROPERTY_291 = 291;
    int PROPERTY_292 = 292;
    int PROPERTY_293 = 293;
    int PROPERTY_65539 = 65539;
    int PROPERTY_65659 = 65659;
	
    int PROPERTY_65792 = 65792;
    int PROPERTY_65793 = 65793;
    int PROPERTY_65794 = 65794;
    
    int PROPERTY_66048 = 66048;
    int PROPERTY_66049 = 66049;
    int PROPERTY_66055 = 66055;
    int PROPERTY_66050 = 66050;
    int PROPERTY_66052 = 66052;
    
    int PROPERTY_66053 = 66053;
    int PROPERTY_66054 = 66054;
    
    int PROPERTY_66056 = 66056;
    int PROPERTY_66057 = 66057;
    int PROPERTY_66058 = 66058;
	
	int ATTRIBUTE_0 = 0;
    int ATTRIBUTE_2 = 2;
    int ATTRIBUTE_12 = 12;
    int ATTRIBUTE_13 = 13;
    int ATTRIBUTE_14 = 14;
    int ATTRIBUTE_15 = 15;
    int ATTRIBUTE_16 = 16;
    int ATTRIBUTE_17 = 17;
    int ATTRIBUTE_18 = 18;
    int ATTRIBUTE_19 = 19;
    int ATTRIBUTE_20 = 20;
    int ATTRIBUTE_21 = 21;
    int ATTRIBUTE_22 = 22;
    int ATTRIBUTE_23 = 23;
    int ATTRIBUTE_24 = 24;
	
	
	int EVENT_1112 = 1112;
    int EVENT_1113 = 1113;
    int EVENT_1114 = 1114;
    int EVENT_1115 = 1115;
    int EVENT_1116 = 1116;
    int EVENT_1117 = 1117;
    int EVENT_1118 = 1118;
    int EVENT_1119 = 1119;
    int EVENT_1120 = 1120;
    int EVENT_1121 = 1121;
    int EVENT_1122 = 1122;
    int EVENT_1123 = 1123;
    int EVENT_1124 = 1124;
    int EVENT_1125 = 1125;
    int EVENT_1127 = 1127;
    int EVENT_1128 = 1128;
    int EVENT_1129 = 1129;
    int EVENT_1130 = 1130;
    int EVENT_1132 = 1132;
    int EVENT_1133 = 1133;
    int EVENT_1134 = 1134;
    int EVENT_1135 = 1135;
    int EVENT_1136 = 1136;
    int EVENT_1137 = 1137;
    int EVENT_1138 = 1138;
    int EVENT_1139 = 1139;
    int EVENT_1140 = 1140;
    int EVENT_1141 = 1141;
    int EVENT_1142 = 1142;
    int EVENT_1143 = 1143;
    int EVENT_1144 = 1144;
    int EVENT_1151 = 1151;
    int EVENT_1152 = 1152;
    int EVENT_1153 = 1153;
    int EVENT_1154 = 1154;
    int EVENT_1155 = 1155;
    int EVENT_1156 = 1156;
    int EVENT_1157 = 1157;
    int EVENT_1158 = 1158;
    int EVENT_1159 = 1159;
    int EVENT_1160 = 1160;
    int EVENT_1161 = 1161;
    int EVENT_1162 = 1162;
    
	
	int ORIENTATION_4 = 4;
	int ORIENTATION_2 = 2;
	int ORIENTATION_1 = 1;
	
	
    int BORDER_3 = 3;
    int SHAPE_1 = 1;
    int SHAPE_2 = 2;
    int SHAPE_3 = 3;
    int SHAPE_4 = 4;
    int SHAPE_5 = 5;
	
    int FORMAT_1 = 1;
    int FORMAT_2 = 2;
    int FORMAT_3 = 3;
    int FORMAT_4 = 4;
    int FORMAT_5 = 5;
    int FORMAT_6 = 6;
    int FORMAT_8 = 8;
    
    int ACCESS_MODE_0 = 0;
    int ACCESS_MODE_1 = 1;
    
    int LIMIT_19 = 19;
    
    int OPEN_MODE_1 = 1;
    int OPEN_MODE_2 = 2;
    
    int OPEN_MODE_4 = 4;
    
    int KEY_17 = 17;
    int KEY_18 = 18;
    
    int INDEX_0 = 0;
    
    int INDEX_5 = 5;
    
    int INDEX_7 = 7;

    int LOCK_0 = 0;
    int LOCK_2 = 2;
        
    int RETRY_2 = 2;
    
    int RETRY_1 = 1;

    int TRANSITION_0 = 0;
    int TRANSITION_1 = 1;
    int TRANSITION_2 = 2;
    int TRANSITION_3 = 3;
    int TRANSITION_4 = 4;
    int TRANSITION_5 = 5;
    int TRANSITION_6 = 6;
    int TRANSITION_7 = 7;
    int TRANSITION_8 = 8;
    int TRANSITION_9 = 9;
    int TRANSITION_10 = 10;
    int TRANSITION_11 = 11;
    
    int SORT_1 = 1;
    int SORT_3 = 3;
    int SORT_9 = 9;
    
    int SORT_5 = 5;
    int SORT_4 = 4;
    int SORT_6 = 6;
    int SORT_2 = 2;
    int SORT_7 = 7;
    int SORT_8 = 8;
    
    int SORT_0 = 0;
    
    int PRINT_0 = 0;
    int PRINT_1 = 1;
    int PRINT_2 = 2;
    int PRINT_3 = 3;
    int PRINT_4 = 4;
    int PRINT_7 = 7;
   
    int DATA_TYPE_0 = 0;
    int DATA_TYPE_1 = 1;
    int DATA_TYPE_2 = 2;
    int DATA_TYPE_3 = 3;
    int DATA_TYPE_4 = 4;
    int DATA_TYPE_5 = 5;
    int DATA_TYPE_6 = 6;
    int DATA_TYPE_7 = 7;
    int DATA_TYPE_8 = 8;
    int DATA_TYPE_9 = 9;
    int DATA_TYPE_10 = 10;
    int DATA_TYPE_11 = 11;
    int DATA_TYPE_12 = 12;
    int DATA_TYPE_13 = 13;
    int DATA_TYPE_14 = 14;
    int DATA_TYPE_15 = 15;
    int DATA_TYPE_16 = 16;
    int DATA_TYPE_17 = 17;
    int DATA_TYPE_18 = 18;
    int DATA_TYPE_19 = 19;
    int DATA_TYPE_20 = 20;        
   
    String USE_SYSTEM_MASK = "UseSystemMask";
    String USE_DATE_RFC3339 = "UseDateRFC3339";
    String USE_DATE_RFC3339UTC = "UseDateRFC3339UTC";
    
    int OFFSET_MINUS_130 = -130;

    int MARGIN_2 = 2;

    int MARGIN_8 = 8;

    String NO_CONTEXT_MENU_LABEL="<NO CONTEXT MENU>";
    
    int MENU_0 = 0;
    int MENU_1 = 1;
    int MENU_2 = 2;
    int MENU_3 = 3;
    int MENU_4 = 4;
    int MENU_5 = 5;
    int MENU_6 = 6;
    int MENU_7 = 7;
    
    int MENU_8 = 8;
    
    int MENU_STATE_0 = 0;

    int MENU_STATE_1 = 1;
    int MENU_STATE_2 = 2;

    int MENU_FLAG_1 = 1;
    int MENU_FLAG_2 = 2;
    int MENU_FLAG_4 = 4;
    int MENU_FLAG_8 = 8;
    int MENU_FLAG_16 = 16;

    int MENU_FLAG_256 = 256;
    int MENU_FLAG_512 = 512;
    int MENU_FLAG_1024 = 1024;
    
    int TOOLBAR_1 = 1;
    
    int TOOLBAR_2 = 2;
    
    int TOOLBAR_5 = 5;
    
    int BUTTON_1 = 1;
    int BUTTON_2 = 2;
    
    int BUTTON_2_ALT = 2;
    
    int BUTTON_3 = 3;
    
    int BUTTON_4 = 4;
    
    int BUTTON_5 = 5;
    
    int PERCENT_0 = 0;
    int PERCENT_100 = 100;
    int PERCENT_200 = 200;
    
    int CACHE_0 = 0;
    int CACHE_1 = 1;
    int CACHE_2 = 2;

    int CACHE_3 = 3;
    
    int REQUEST_1 = 1;
    
    int REQUEST_2 = 2;

    int REQUEST_1_ALT = 1;
    
    int HANDLE_MINUS_1 = -1;
    int HANDLE_MINUS_2 = -2;

    int POSITION_MINUS_1 = -1;
    int POSITION_MINUS_1_ALT = -1;

    
    String MEMORY_ONLY_LABEL = "*EN MEMOIRE*";

    int BYTE_MAX = 0xFF;
    
    int SHARE_0 = 0;
    int SHARE_1 = 1;
    int SHARE_2 = 2;
    
    int SHARE_4 = 4;
    int SHARE_16 = 16;
    
    int BASE_10 = 10;
    
    int BASE_16 = 16;
    
    int QUALITY_0 = 0;
    
    int QUALITY_1 = 1;
    
    int QUALITY_2 = 2;
    
    int QUALITY_3 = 3;
    
    int SCROLL_0 = 0;
    int SCROLL_1 = 1;
    int SCROLL_2 = 2;
    int SCROLL_3 = 3;
    
    int VALUE_TYPE_1 = 1;
    int VALUE_TYPE_2 = 2;
    int VALUE_TYPE_3 = 3;
    int VALUE_TYPE_4 = 4;
    
    int VALUE_TYPE_5 = 5;
    
    int VALUE_TYPE_6 = 6;
    int VALUE_TYPE_7 = 7;
    int VALUE_TYPE_8 = 8;
    int VALUE_TYPE_9 = 9;
    int VALUE_TYPE_10 = 10;
    int VALUE_TYPE_11 = 11;
    int VALUE_TYPE_12 = 12;
    int VALUE_TYPE_13 = 13;
    int VALUE_TYPE_14 = 14;
    int VALUE_TYPE_15 = 15;
    int VALUE_TYPE_17 = 17;
    int VALUE_TYPE_18 = 18;
    
    int VALUE_TYPE_23 = 23;
    int VALUE_TYPE_27 = 27;

    
    int VALUE_TYPE_29 = 29;
    
    int VALUE_TYPE_25 = 25;
    
    int VALUE_TYPE_31 = 31;
    
    int VALUE_TYPE_999 = 999;
    
    
    int CONNECTION_0 = 0;
    int CONNECTION_1 = 1;
    int CONNECTION_2 = 2;
    int CONNECTION_3 = 3;

    int PROTOCOL_1 = 1;
    int PROTOCOL_0 = 0;
    int PROTOCOL_2 = 2;
    int PROTOCOL_3 = 3;
    int PROTOCOL_4 = 4;
    
    int PROTOCOL_MINUS_2 = -2;
    int PROTOCOL_MINUS_3 = -3;

    int ENCODING_0 = 0;
    int ENCODING_1 = 1;
    int ENCODING_2 = 2;

    int CHANNEL_0 = 0;

    int CHANNEL_2 = 2;

    int CHANNEL_FLAG_1 = 1;
    int CHANNEL_FLAG_4 = 4;
    int CHANNEL_FLAG_8 = 8;

    int CHANNEL_FLAG_16 = 16;

    int CHANNEL_FLAG_1_ALT = 1;
    int CHANNEL_FLAG_32 = 32;

    int CHART_0 = 0;
    int CHART_1 = 1;
    int CHART_2 = 2;
    int CHART_3 = 3;
    int CHART_4 = 4;
    int CHART_5 = 5;
    int CHART_6 = 6;
    int CHART_7 = 7;
    int CHART_8 = 8;
    int CHART_13 = 13;
    int GESTURE_0 = 0;
    int GESTURE_1 = 1;
    int GESTURE_2 = 2;
    int SWIPE_1 = 1;
    int SWIPE_65536 = 65536;
    int SWIPE_2 = 2;
    int SWIPE_3 = 3;
    int PERMISSION_0 = 0;
    int PERMISSION_1 = 1;
    int PERMISSION_2 = 2;
    int PERMISSION_1_ALT = 1;
    int NETWORK_1 = 1;
    int NETWORK_0 = 0;
    int NETWORK_2 = 2;
    String WILDCARD = "*";
    String COMMAND_P = "P";
    String RESET_COMMAND = "Reset";
    String COMMAND_I = "I";
    String REEXECUTE_COMMAND = "Reexecute";
    int RUN_MODE_0 = 0;
    int RUN_MODE_1 = 1;
    int RUN_MODE_2 = 2;
    int RUN_STATE_0 = 0;
    int RUN_STATE_1 = 1;
    int RUN_OPTION_1 = 1;
    int RUN_OPTION_2 = 2;
    int SENSOR_1 = 1;
    int SENSOR_2 = 2;
    int SENSOR_3 = 3;
    int SENSOR_4 = 4;
    int SENSOR_MINUS_1 = -1;
    int SENSOR_FLAG_16 = 16;
    int SENSOR_FLAG_32 = 32;
    int SENSOR_FLAG_64 = 64;
    int CAMERA_1 = 1;
    int CAMERA_2 = 2;
    int CAMERA_FLAG_2 = 2;
    int CAMERA_FLAG_4 = 4;
    int CAMERA_FLAG_8 = 8;
    int MEDIA_FLAG_1 = 1;
    int MEDIA_FLAG_2 = 2;
    int MEDIA_FLAG_4 = 4;
    int MEDIA_FLAG_16 = 16;
    int MEDIA_FLAG_32 = 32;
    int MEDIA_1 = 1;
    int MEDIA_6 = 6;
    int MEDIA_7 = 7;
    int MEDIA_8 = 8;
    int MEDIA_9 = 9;
    int MEDIA_10 = 10;
    int MEDIA_11 = 11;
    int MEDIA_12 = 12;
    int MEDIA_13 = 13;
    int MEDIA_14 = 14;
    int MEDIA_2 = 2;
    int MEDIA_3 = 3;
    int STREAM_0 = 0;
    int STREAM_1 = 1;
    int STREAM_2 = 2;
    int STREAM_16 = 16;
    int STREAM_4096 = 4096;
    int STREAM_2_ALT = 2;
    int STREAM_8 = 8;
    int STREAM_4 = 4;
    char CONTROL_CHAR_ENQ = '\u0005';
    char CONTROL_CHAR_SOH = '\u0001';
    int CLICK_0 = 0;
    int CLICK_1 = 1;
    int CLICK_2 = 2;
    int CLICK_13 = 13;
    int CLICK_7 = 7;
    int CLICK_256 = 256;
    int CLICK_MINUS_1 = -1;
    int CLICK_10 = 10;
    int CLICK_1_ALT = 1;
    boolean DEFAULT_FALSE = false;
    boolean DEFAULT_TRUE = true;
    int LIST_0 = 0;
    int LIST_1 = 1;
    int LIST_2 = 2;
    int LIST_3 = 3;
    int LIST_MODE_1 = 1;
    int LIST_MODE_2 = 2;
    int LIST_MODE_0 = 0;
    int LIST_MODE_1_ALT = 1;
    int LIST_MODE_4 = 4;
    int TABLE_0 = 0;
    int TABLE_1 = 1;
    int TABLE_2 = 2;
    int TABLE_8 = 8;
    int TABLE_16 = 16;
    int TABLE_4 = 4;
    int TABLE_1_ALT = 1;
    int TABLE_65536 = 65536;
    int TABLE_0_ALT = 0;
    int TABLE_1073741824 = 1073741824;
    int LAYOUT_0 = 0;
    int LAYOUT_1 = 1;
    int LAYOUT_2 = 2;
    int LAYOUT_MODE_0 = 0;
    int LAYOUT_MODE_1 = 1;
    int ANCHOR_0 = 0;
    int ANCHOR_1 = 1;
    int ANCHOR_2 = 2;
    int ANCHOR_MODE_0 = 0;
    int ANCHOR_MODE_1 = 1;
    int ANCHOR_MODE_2 = 2;
    int ROOT_KEY_NONE = 0;
    int ROOT_KEY_80000004 = -2147483644;
    int ROOT_KEY_80000003 = -2147483645;
    int ROOT_KEY_80000001 = -2147483647;
    int ROOT_KEY_80000000 = -2147483648;
    int OPERATION_1 = 1;
    int OPERATION_2 = 2;
    int OPERATION_3 = 3;
    int OPERATION_4 = 4;
    int OPERATION_5 = 5;
    int OPERATION_6 = 6;
    int OPERATION_7 = 7;
    int OPERATION_8 = 8;
    int OPERATION_9 = 9;
    int OPERATION_10 = 10;
    int OPERATION_11 = 11;
    int OPERATION_12 = 12;
    int OPERATION_13 = 13;
    int OPERATION_14 = 14;
    int OPERATION_15 = 15;
    int OPERATION_16 = 16;
    int OPERATION_17 = 17;
    int OPERATION_18 = 18;
    int OPERATION_19 = 19;
    int OPERATION_20 = 20;
    int OPERATION_21 = 21;
    int OPERATION_22 = 22;
    int OPERATION_23 = 23;
    int OPERATION_24 = 24;
    int OPERATION_25 = 25;
    int OPERATION_26 = 26;
    int OPERATION_27 = 27;
    int OPERATION_28 = 28;
    int OPERATION_29 = 29;
    int OPERATION_30 = 30;
    int OPERATION_31 = 31;
    int OPERATION_32 = 32;
    int OPERATION_33 = 33;
    int OPERATION_34 = 34;
    int OPERATION_35 = 35;
    int OPERATION_36 = 36;
    int OPERATION_37 = 37;
    int OPERATION_38 = 38;
    int OPERATION_39 = 39;
    int OPERATION_40 = 40;
    int OPERATION_41 = 41;
    int OPERATION_42 = 42;
    int OPERATION_43 = 43;
    int OPERATION_44 = 44;
    int OPERATION_45 = 45;
    int OPERATION_46 = 46;
    int OPERATION_47 = 47;
    int OPERATION_48 = 48;
    int OPERATION_49 = 49;
    int OPERATION_50 = 50;
    int OPERATION_201 = 201;
    int OPERATION_202 = 202;
    int OPERATION_203 = 203;
    int OPERATION_204 = 204;
    int OPERATION_205 = 205;
    int OPERATION_206 = 206;
    int OPERATION_207 = 207;
    int OPERATION_208 = 208;
    int OPERATION_209 = 209;
    int OPERATION_210 = 210;
    int OPERATION_211 = 211;
    int OPERATION_212 = 212;
    int KEY_CODE_28 = 28;
    int KEY_CODE_7 = 7;
    int KEY_CODE_9 = 9;
    int KEY_CODE_1 = 1;
    int KEY_CODE_43 = 43;
    int KEY_CODE_35 = 35;
    int KEY_CODE_2 = 2;
    int KEY_CODE_4 = 4;
    int KEY_CODE_18 = 18;
    int KEY_CODE_26 = 26;
    int KEY_CODE_6 = 6;
    int KEY_CODE_10 = 10;
    int KEY_CODE_37 = 37;
    int KEY_CODE_11 = 11;
    int KEY_CODE_12 = 12;
    int KEY_CODE_55 = 55;
    int KEY_CODE_8 = 8;
    int KEY_CODE_13 = 13;
    int KEY_CODE_14 = 14;
    int KEY_CODE_15 = 15;
    int KEY_CODE_16 = 16;
    int KEY_CODE_17 = 17;
    int KEY_CODE_38 = 38;
    int KEY_CODE_39 = 39;
    int KEY_CODE_47 = 47;
    int KEY_CODE_19 = 19;
    int KEY_CODE_20 = 20;
    int KEY_CODE_67 = 67;
    int KEY_CODE_21 = 21;
    int KEY_CODE_22 = 22;
    int KEY_CODE_24 = 24;
    int KEY_CODE_25 = 25;
    int KEY_CODE_26_ALT = 26;
    int KEY_CODE_27 = 27;
    int KEY_CODE_36 = 36;
    int KEY_CODE_29 = 29;
    int KEY_CODE_5 = 5;
    int KEY_CODE_30 = 30;
    int KEY_CODE_31 = 31;
    int KEY_CODE_34 = 34;
    int KEY_CODE_42 = 42;
    int KEY_CODE_54 = 54;
    int KEY_CODE_69 = 69;
    int KEY_CODE_3 = 3;
    int KEY_CODE_33 = 33;
    int KEY_CODE_70 = 70;
    int KEY_CODE_89 = 89;
    int KEY_CODE_57 = 57;
    int KEY_CODE_MINUS_2 = -2;
    int KEY_CODE_MINUS_3 = -3;
    String TD_LAST = "tdDernier";
    String TD_PREVIOUS_PAGE = "tdPagePrecedente";
    String TD_NEXT_PAGE = "tdPageSuivante";
    String TD_PREVIOUS = "tdPrecedent";
    String TD_FIRST = "tdPremier";
    String TD_NEXT = "tdSuivant";
    int PAGE_0 = 0;
    int PAGE_80000000 = -2147483648;
    int PAGE_65536 = 65536;
    int MASK_0 = 0;
    int MASK_32768 = 32768;
    int MASK_16384 = 16384;
    int EDIT_0 = 0;
    int EDIT_1 = 1;
    int EDIT_2 = 2;
    int EDIT_105 = 105;
    int EDIT_104 = 104;
    int EDIT_102 = 102;
    int EDIT_103 = 103;
    int EDIT_100 = 100;
    int EDIT_101 = 101;
    int SPACING_1 = 1;
    int SPACING_0 = 0;
    int SPACING_0_ALT = 0;
    int SPACING_1_ALT = 1;
    int ROUNDING_0 = 0;
    int ROUNDING_1 = 1;
    int ROUNDING_2 = 2;
    int ROUNDING_3 = 3;
    int ROUNDING_1_ALT = 1;
    int CURRENCY_1 = 1;
    int CURRENCY_0 = 0;
    int CURRENCY_2 = 2;
    int CURRENCY_5 = 5;
    int CURRENCY_4 = 4;
    int CURRENCY_16777216 = 16777216;
    int EXPORT_FLAG_1 = 1;
    int EXPORT_FLAG_2 = 2;
    int EXPORT_FLAG_4 = 4;
    int EXPORT_FLAG_8 = 8;
    String PLACEHOLDER_1 = "@1";
    String PLACEHOLDER_5 = "@5";
    String PLACEHOLDER_3 = "@3";
    String PLACEHOLDER_2 = "@2";
    String PLACEHOLDER_4 = "@4";
    int FONT_2 = 2;
    int FONT_FLAG_1048576 = 1048576;
    int FONT_FLAG_65536 = 65536;
    int FONT_FLAG_4 = 4;
    int FONT_FLAG_2097152 = 2097152;
    int FONT_FLAG_131072 = 131072;
    int FONT_FLAG_3145728 = 3145728;
    int FONT_FLAG_196608 = 196608;
    int FONT_FLAG_4194304 = 4194304;
    int FONT_FLAG_262144 = 262144;
    int FONT_1 = 1;
    int WEIGHT_1 = 1;
    int WEIGHT_2 = 2;
    int WEIGHT_3 = 3;
    int WEIGHT_4 = 4;
    int WEIGHT_5 = 5;
    int VERSION_CODE_5182 = 5182;
    int SOUND_0 = 0;
    int SOUND_1 = 1;
    int SOUND_MODE_0 = 0;
    int SOUND_MODE_1 = 1;
    int SOUND_MODE_3 = 3;
    int NOTIFY_0 = 0;
    int NOTIFY_16 = 16;
    int NOTIFY_17 = 17;
    int NOTIFY_18 = 18;
    int NOTIFY_19 = 19;
    int NOTIFY_1 = 1;
    int NOTIFY_20 = 20;
    // Values of the Windows WM_* messages
    int WM_KEYDOWN = 256;
    int WM_INITDIALOG = 272;
    int WM_COMMAND = 273;
    int WM_SYSCOMMAND = 274;
    int WM_TIMER = 275;
    int WM_HSCROLL = 276;
    int TIMER_1 = 1;
    int TIMER_0 = 0;
    int TIMER_8 = 8;
    int TIMER_1_ALT = 1;
    int ZOOM_1 = 1;
    int ZOOM_2 = 2;
    int ZOOM_MODE_1 = 1;
    int ZOOM_MODE_2 = 2;
    int PAN_1 = 1;
    int PAN_2 = 2;
    int PAN_MINUS_16 = -16;
    int BORDER_FLAG_1 = 1;
    int BORDER_FLAG_2 = 2;
    int BORDER_FLAG_4 = 4;
    int BORDER_FLAG_2_ALT = 2;
    int PRINT_FLAG_1 = 1;
    int PRINT_FLAG_2 = 2;
    int PRINT_FLAG_4 = 4;
    int PRINT_FLAG_8 = 8;
    int PRINT_FLAG_16 = 16;
    int PRINT_FLAG_64 = 64;
    int PRINT_FLAG_32 = 32;
    int PRINT_FLAG_64_ALT = 64;
    int PRINT_FLAG_128 = 128;
    int CHARSET_MODE_0 = 0;
    int CHARSET_MODE_1 = 1;
    int DEVICE_1 = 1;
    int DEVICE_2 = 2;
    int DEVICE_3 = 3;
    int DEVICE_4 = 4;
    int DEVICE_5 = 5;
    int DEVICE_STATE_0 = 0;
    int DEVICE_STATE_1 = 1;
    int DEVICE_STATE_2 = 2;
    int CHARSET_LIMIT_127 = 127;
    // Character set codes (values of the Windows *_CHARSET constants)
    int CHARSET_ANSI = 0;
    int CHARSET_ARABIC = 178;
    int CHARSET_BALTIC = 186;
    int CHARSET_GB2312 = 134;
    int CHARSET_CHINESEBIG5 = 136;
    int CHARSET_HANGEUL = 129;
    int CHARSET_EASTEUROPE = 238;
    int CHARSET_GREEK = 161;
    int CHARSET_HEBREW = 177;
    int CHARSET_SHIFTJIS = 128;
    int CHARSET_ANSI_ALT = 0;
    int CHARSET_UTF8_CODEPAGE = 65001;
    int CHARSET_RUSSIAN = 204;
    int CHARSET_THAI = 222;
    int CHARSET_TURKISH = 162;
    int CHARSET_VIETNAMESE = 163;
    int CHARSET_OEM = 255;
    int LINK_1 = 1;
    int LINK_2 = 2;
    int LINK_MODE_1 = 1;
    int LINK_MODE_2 = 2;
    int LINK_MODE_3 = 3;
    int WIFI_1 = 1;
    int WIFI_2 = 2;
    int WIFI_3 = 3;
    int WIFI_4 = 4;
    int WIFI_MINUS_1 = -1;
    int WIFI_MODE_1 = 1;
    int WIFI_MODE_2 = 2;
    int WIFI_MODE_3 = 3;
    int WIFI_MODE_4 = 4;
    int WIFI_FLAG_1 = 1;
    int WIFI_FLAG_2 = 2;
    int WIFI_FLAG_4 = 4;
    int WIFI_FLAG_8 = 8;
    int WIFI_FLAG_16 = 16;
    int WIFI_FLAG_32 = 32;
    int WIFI_FLAG_63 = 63;
    String WIFI_SECURITY_NONE = "NONE";
    String WIFI_SECURITY_WEP = "WEP";
    String WIFI_SECURITY_WPA = "WPA";
    String WIFI_SECURITY_WPA2 = "WPA2";
    String WIFI_SECURITY_WPA_EAP = "WPA_EAP";
    String WIFI_SECURITY_IEEE8021X = "IEEE8021X";

    String LETTER_C = "C";
    String LETTER_D = "D";
    String LETTER_I = "I";
    String LETTER_F = "F";
    String LETTER_J = "J";
    String LETTER_H = "H";
    String LETTER_A = "A";
    String LETTER_E = "E";
    String LETTER_B = "B";
    String LETTER_G = "G";    

    int SPEED_1 = 1;
    int SPEED_2 = 2;
    int SPEED_3 = 3;
    int SPEED_FLAG_1 = 1;
    int SPEED_FLAG_2 = 2;
    int SPEED_FLAG_4 = 4;

    int STYLE_MASK_1 = 1;
    int STYLE_MASK_2 = 2;
    int STYLE_MASK_4 = 4;
    int STYLE_MASK_128 = 128;

    int DELAY_0 = 0;
    int DELAY_1 = 1;
    int DELAY_250 = 250;
    int DELAY_500 = 500;
    int DELAY_750 = 750;

    int STYLE_MASK_64 = 64;
    int STYLE_MASK_240 = 240;
    int TOGGLE_0 = 0;
    int TOGGLE_1 = 1;
    
    int ALERT_0 = 0;
    int ALERT_6 = 6;
    int ALERT_1 = 1;

    int ALERT_TYPE_1 = 1;
    int ALERT_TYPE_2 = 2;
    int ALERT_TYPE_3 = 3;
    int ALERT_TYPE_4 = 4;
    int ALERT_TYPE_MINUS_1 = -1;
    int ALERT_TYPE_5 = 5;
    int ALERT_TYPE_3_ALT = 3;
    int ALERT_TYPE_1_ALT = 1;
    int ALERT_TYPE_0 = 0;

    String DEFAULT_NOTIFICATION_SOUND = "*SON_NOTIF_DEFAUT*";

    int NOTIFICATION_1 = 1;
    int NOTIFICATION_2 = 2;
    int NOTIFICATION_3 = 3;
    int NOTIFICATION_4 = 4;
    int NOTIFICATION_5 = 5;
    int NOTIFICATION_6 = 6;
    int NOTIFICATION_7 = 7;
    int NOTIFICATION_8 = 8;
    int NOTIFICATION_9 = 9;



    int NOTIFICATION_MINUS_1 = -1;

    int DISPLAY_1 = 1;
    int DISPLAY_2 = 2;
    int DISPLAY_3 = 3;
    int DISPLAY_4 = 4;
    int DISPLAY_6 = 6;
    int DISPLAY_10 = 10;
    int DISPLAY_5 = 5;
    int DISPLAY_15 = 15;
    int DISPLAY_21 = 21;
    int DISPLAY_22 = 22;
    int DISPLAY_23 = 23;
    int DISPLAY_25 = 25;
    int DISPLAY_17 = 17;
    int DISPLAY_1_ALT = 1;
    int PLACEMENT_1 = 1;
    int PLACEMENT_2 = 2;
    int PLACEMENT_3 = 3;
    int PLACEMENT_4 = 4;
    int PLACEMENT_FLAG_0 = 0;
    int PLACEMENT_FLAG_1 = 1;
    int PLACEMENT_FLAG_2 = 2;
    int PLACEMENT_FLAG_4 = 4;
    int PLACEMENT_FLAG_8 = 8;
    int PLACEMENT_FLAG_16 = 16;
    int ROTATION_0 = 0;
    int ROTATION_90 = 90;
    int ROTATION_180 = 180;
    int ROTATION_270 = 270;
    int FLIP_1 = 1;
    int FLIP_2 = 2;
    int FLIP_0 = 0;
    int FLIP_4 = 4;
    int FLIP_3 = 3;
    int FLIP_MODE_1 = 1;
    int FLIP_MODE_2 = 2;
    int CAPABILITY_1 = 1;
    int CAPABILITY_4 = 4;
    int CAPABILITY_8 = 8;
    int CAPABILITY_16 = 16;

    int CAPABILITY_32 = 32;    
    int CAPABILITY_64 = 64;
    int CAPABILITY_128 = 128;

    int CAPABILITY_256 = 256;

    int CAPABILITY_512 = 512;

    int CAPABILITY_1024 = 1024;    
    
    int CAPTURE_1 = 1;
    int CAPTURE_2 = 2;
    int CAPTURE_3 = 3;
    
    int CAPTURE_1_ALT = 1;
    
    int CAPTURE_3_ALT = 3; 

    
    int CAPTURE_6 = 6;
    
    int BINDING_0 = 0;
    int BINDING_1 = 1;
    int BINDING_2 = 2;
    int BINDING_3 = 3;
    
    char CHAR_NULL = 0x00;
    
    char CHAR_NULL_ALT = 0x00;

    char CHAR_FF = 0xFF;
    
    char CHAR_FFFF = 0xFFFF;
    
    
    String ISO8601_FORMAT_LABEL = "<ISO8601>" ;
    
    
    int SPECIAL_DATE_MINUS_1 = -1;
    
    int SPECIAL_DATE_MINUS_2 = -2;
    
    int SPECIAL_DATE_MINUS_3 = -3;
    
    int DATE_PART_2 = 2;
    
    int DATE_PART_1 = 1;
    
    int DATE_PART_4 = 4;
    
    int DATE_PART_3 = 3;
    int DATE_FLAG_262144 = 262144;
    int DATE_PART_MINUS_1 = -1;
    int DURATION_0 = 0;
    int DURATION_1 = 1;
    int DURATION_2 = 2;
    int DURATION_UNIT_1 = 1;
    int DURATION_UNIT_1_ALT = 1;
    int MAGIC_87654322 = -2023406814;
    int MAGIC_87654323 = -2023406813;
    int MAGIC_87654324 = -2023406812;
    
    
    String FILE_URL_PREFIX = "file://";
    
    
    int URL_TYPE_1 = 1;
    int URL_TYPE_2 = 2;
    int URL_TYPE_3 = 3;
    
    
	int GRID_MODE_1 = 1;
	
	int GRID_MODE_2 = 2;
	
	int GRID_MODE_3 = 3;
	
	int GRID_MODE_MINUS_1 = -1;
	
	int GRID_STATE_0 = 0;
	
	int GRID_STATE_1 = 1;
	
	int GRID_STYLE_0 = 0;
	
	int GRID_STYLE_1 = 1;
	
	int GRID_STYLE_2 = 2;
	
	int GRID_STYLE_1_ALT = 1;
	
	int GRID_STYLE_0_ALT = 0;
    
	
    int ARCHIVE_1 = 1;
    int ARCHIVE_2 = 2;
    int ARCHIVE_3 = 3;
    int ARCHIVE_4 = 4;
    
    int ARCHIVE_FLAG_1 = 1;
    int ARCHIVE_FLAG_2 = 2;
    
    
    int ARCHIVE_FLAG_4 = 4;
    int ARCHIVE_FLAG_8 = 8;
    int ARCHIVE_FLAG_16 = 16;
    int ARCHIVE_FLAG_31 = 31;
    
    
    int ARCHIVE_LEVEL_3 = 3;
    
    
    int ERROR_690010 = 690010;
	int ERROR_10743 = 10743;
	int ERROR_690046 = 690046;
			   

	int ERROR_101791     = 101791;

	int ERROR_101792     = 101792;
	
	int ERROR_101793     = 101793;

	int ERROR_101794     = 101794;
	
	int ERROR_101795     = 101795;
	
	int ERROR_101796     = 101796;
	
    
    int COMPRESSION_0 = 0;
    int COMPRESSION_2 = 2;
    
    
    int COMPRESSION_10 = 10;
    
    
    int COMPRESSION_4 = 4;
    
    
    int COMPRESSION_11 = 11;
    int COMPRESSION_12 = 12;
    
    
    int COMPRESSION_3 = 3;
    
    
    int COMPRESSION_9 = 9;
    
    
    int COMPRESSION_1 = 1;
    
    
    String PARENT_DIRECTORY = "..";
    
    
    int FILE_TYPE_2 = 2;
    int FILE_TYPE_3 = 3;
    int FILE_TYPE_5 = 5;
    int FILE_TYPE_8 = 8;
    
    
    int FILE_TYPE_7 = 7;
    
    
    int FILE_TYPE_9 = 9;
    
    int FILE_TYPE_10 = 10;
    
    int FILE_TYPE_11 = 11;
    
    
    
    int ERROR_73001 = 73001;
    int ERROR_100000 = 100000;
    
    
    int RANGE_65535 = 65535;

    int RANGE_0 = 0;
	int RANGE_1024 = 1024;

	int RANGE_512 = 512;


    int RANGE_MINUS_1 = -1;
    int RANGE_MINUS_1_ALT = -1;
    
    
	int RESOURCE_31980 = 31980;
	int RESOURCE_31979 = 31979;
	int RESOURCE_31981 = 31981;
	int RESOURCE_31978 = 31978;
	int RESOURCE_31000 = 31000;

	int RESOURCE_31984 = 31984;
	int RESOURCE_31983 = 31983;
	int RESOURCE_31985 = 31985;
	int RESOURCE_31982 = 31982;
	int RESOURCE_31986 = 31986;
	int RESOURCE_31987 = 31987;
	int RESOURCE_31988 = 31988;
	int RESOURCE_31989 = 31989;


	int SIDE_1 = 1;
	int SIDE_2 = 2;
	int SIDE_3 = 3;

	int SIDE_MODE_0 = 0;
	int SIDE_MODE_1 = 1;
	int SIDE_MODE_2 = 2;
	int SIDE_MODE_3 = 3;
	int SIDE_MODE_4 = 4;
	
	int ALIGN_MODE_0    = 0;
	int ALIGN_MODE_1    = 1;
	
	int GRID_0 = 0;
			int GRID_1 = 1;
		int GRID_3 = 3;
		int GRID_4 = 4;


	int LINE_1 = 1;
	int LINE_2 = 2;
	int LINE_3 = 3;
	
}
