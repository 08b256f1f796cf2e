package com.google.firebase.firebase_common;

public final class R {
    public static final class layout {
        public static final int notification_action = 0x7f04005d;
        public static final int notification_action_tombstone = 0x7f04005e;
        public static final int notification_media_action = 0x7f04005f;
        public static final int notification_media_cancel_action = 0x7f040060;
        public static final int notification_template_big_media = 0x7f040061;
        public static final int notification_template_big_media_custom = 0x7f040062;
        public static final int notification_template_big_media_narrow = 0x7f040063;
        public static final int notification_template_big_media_narrow_custom = 0x7f040064;
        public static final int notification_template_custom_big = 0x7f040065;
        public static final int notification_template_icon_group = 0x7f040066;
        public static final int notification_template_lines_media = 0x7f040067;
        public static final int notification_template_media = 0x7f040068;
        public static final int notification_template_media_custom = 0x7f040069;
        public static final int notification_template_part_chronometer = 0x7f04006a;
        public static final int notification_template_part_time = 0x7f04006b;
    }
    
    public static final class drawable {
        public static final int notification_action_background = 0x7f020092;
        public static final int notification_bg = 0x7f020093;
        public static final int notification_bg_low = 0x7f020094;
        public static final int notification_bg_low_normal = 0x7f020095;
        public static final int notification_bg_low_pressed = 0x7f020096;
        public static final int notification_bg_normal = 0x7f020097;
        public static final int notification_bg_normal_pressed = 0x7f020098;
        public static final int notification_icon_background = 0x7f020099;
        public static final int notification_tile_bg = 0x7f02009a;
        public static final int notify_panel_notification_icon_bg = 0x7f02009b;
        public static final int notification_template_icon_bg = 0x7f0200a1;
        public static final int notification_template_icon_low_bg = 0x7f0200a2;
    }
    
    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f080029;
        public static final int common_google_play_services_unknown_issue = 0x7f08001b;
    }
    
    public static final class integer {
        public static final int google_play_services_version = 0x7f0c0006;
        public static final int cancel_button_image_alpha = 0x7f0c0005;
        public static final int status_bar_notification_info_maxnum = 0x7f0c0009;
    }
    
    public static final class color {
        public static final int notification_action_color_filter = 0x7f0d0000;
        public static final int notification_icon_bg_color = 0x7f0d0049;
        public static final int notification_material_background_media_default_color = 0x7f0d004a;
        public static final int ripple_material_light = 0x7f0d005a;
        public static final int secondary_text_default_material_light = 0x7f0d005d;
        public static final int secondary_text_default_material_dark = 0x7f0d005c;
        public static final int primary_text_default_material_dark = 0x7f0d0055;
    }
    
    public static final class dimen {
        public static final int notification_large_icon_width = 0x7f09008a;
        public static final int notification_subtext_size = 0x7f09008e;
        public static final int notification_top_pad = 0x7f09008f;
        public static final int notification_large_icon_height = 0x7f090089;
        public static final int notification_small_icon_background_padding = 0x7f09008c;
        public static final int notification_small_icon_size_as_large = 0x7f09008d;
        public static final int notification_action_icon_size = 0x7f090086;
        public static final int notification_action_text_size = 0x7f090087;
        public static final int notification_top_pad_large_text = 0x7f090090;
        public static final int notification_content_margin_start = 0x7f09001a;
        public static final int notification_main_column_padding_top = 0x7f09001b;
        public static final int notification_media_narrow_margin = 0x7f09001c;
        public static final int notification_right_icon_size = 0x7f09008b;
        public static final int notification_big_circle_margin = 0x7f090088;
        public static final int notification_right_side_padding_top = 0x7f090018;
    }
    
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0b0001;
    }
    
    public static final class id {
        public static final int info = 0x7f0e0119;
        public static final int title = 0x7f0e0076;
        public static final int text = 0x7f0e0121;
        public static final int text2 = 0x7f0e011f;
        public static final int right_icon = 0x7f0e011b;
        public static final int time = 0x7f0e0117;
        public static final int chronometer = 0x7f0e0118;
        public static final int line1 = 0x7f0e011e;
        public static final int line3 = 0x7f0e0120;
        public static final int end_padder = 0x7f0e0122;
        public static final int icon = 0x7f0e0075;
        public static final int normal = 0x7f0e0026;
        public static final int cancel_action = 0x7f0e0110;
        public static final int action_divider = 0x7f0e0113;
        public static final int action_image = 0x7f0e010d;
        public static final int action_text = 0x7f0e010e;
        public static final int action0 = 0x7f0e010f;
        public static final int status_bar_latest_event_content = 0x7f0e0111;
        public static final int media_actions = 0x7f0e0112;
        public static final int action_container = 0x7f0e010c;
        public static final int notification_background = 0x7f0e011a;
        public static final int right_side = 0x7f0e0116;
        public static final int notification_main_column_container = 0x7f0e0114;
        public static final int notification_main_column = 0x7f0e0115;
        public static final int icon_group = 0x7f0e011d;
        public static final int actions = 0x7f0e011c;
    }
    
}
