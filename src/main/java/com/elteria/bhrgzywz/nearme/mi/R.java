package com.elteria.bhrgzywz.nearme.mi;

public final class R
{
    public static final class attr
    {
    }
    
    public static final class drawable
    {
        public static final int app_banner = 2130837504;
        public static final int unity_static_splash = 2130837505;
    }
    
    public static final class id
    {
        public static final int container = 2131230723;
        public static final int fetchAd = 2131230722;
        public static final int splash_ad_container = 2131230721;
        public static final int your_content = 2131230720;
    }
    
    public static final class layout
    {
        public static final int splashad = 2130968576;
        public static final int webview_layout = 2130968577;
    }
    
    public static final class mipmap
    {
        public static final int app_icon = 2130903040;
        public static final int app_icon_round = 2130903041;
        public static final int ic_launcher = 2130903042;
    }
    
    public static final class string
    {
        public static final int app_name = 2131099648;
    }
    
    public static final class style
    {
        public static final int BaseUnityTheme = 2131165185;
        public static final int UnityThemeSelector = 2131165184;
        public static final int UnityThemeSelector_Translucent = 2131165186;
    }
    
    public static final class xml
    {
        public static final int file_paths = 2131034112;
    }
}
