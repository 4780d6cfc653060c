package com.google.android.gms.appindexing;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int circleCrop = 2130837575;
        public static final int imageAspectRatio = 2130837649;
        public static final int imageAspectRatioAdjust = 2130837650;

        public attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2130968639;
        public static final int common_signin_btn_dark_text_default = 2130968640;
        public static final int common_signin_btn_dark_text_disabled = 2130968641;
        public static final int common_signin_btn_dark_text_focused = 2130968642;
        public static final int common_signin_btn_dark_text_pressed = 2130968643;
        public static final int common_signin_btn_default_background = 2130968644;
        public static final int common_signin_btn_light_text_default = 2130968645;
        public static final int common_signin_btn_light_text_disabled = 2130968646;
        public static final int common_signin_btn_light_text_focused = 2130968647;
        public static final int common_signin_btn_light_text_pressed = 2130968648;
        public static final int common_signin_btn_text_dark = 2130968649;
        public static final int common_signin_btn_text_light = 2130968650;

        public color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131099806;
        public static final int common_ic_googleplayservices = 2131099807;

        public drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131165206;
        public static final int adjust_width = 2131165207;
        public static final int none = 2131166139;
        public static final int normal = 2131166140;
        public static final int wrap_content = 2131166948;

        public id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230724;

        public integer() {
        }
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131427348;
        public static final int auth_google_play_services_client_google_display_name = 2131427349;
        public static final int common_android_wear_notification_needs_update_text = 2131427350;
        public static final int common_android_wear_update_text = 2131427351;
        public static final int common_android_wear_update_title = 2131427352;
        public static final int common_google_play_services_api_unavailable_text = 2131427353;
        public static final int common_google_play_services_enable_button = 2131427354;
        public static final int common_google_play_services_enable_text = 2131427355;
        public static final int common_google_play_services_enable_title = 2131427356;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131427357;
        public static final int common_google_play_services_install_button = 2131427358;
        public static final int common_google_play_services_install_text_phone = 2131427359;
        public static final int common_google_play_services_install_text_tablet = 2131427360;
        public static final int common_google_play_services_install_title = 2131427361;
        public static final int common_google_play_services_invalid_account_text = 2131427362;
        public static final int common_google_play_services_invalid_account_title = 2131427363;
        public static final int common_google_play_services_needs_enabling_title = 2131427364;
        public static final int common_google_play_services_network_error_text = 2131427365;
        public static final int common_google_play_services_network_error_title = 2131427366;
        public static final int common_google_play_services_notification_needs_update_title = 2131427367;
        public static final int common_google_play_services_notification_ticker = 2131427368;
        public static final int common_google_play_services_sign_in_failed_text = 2131427369;
        public static final int common_google_play_services_sign_in_failed_title = 2131427370;
        public static final int common_google_play_services_unknown_issue = 2131427371;
        public static final int common_google_play_services_unsupported_text = 2131427372;
        public static final int common_google_play_services_unsupported_title = 2131427373;
        public static final int common_google_play_services_update_button = 2131427374;
        public static final int common_google_play_services_update_text = 2131427375;
        public static final int common_google_play_services_update_title = 2131427376;
        public static final int common_google_play_services_updating_text = 2131427377;
        public static final int common_google_play_services_updating_title = 2131427378;
        public static final int common_open_on_phone = 2131427379;

        public string() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{attr.circleCrop, attr.imageAspectRatio, attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public styleable() {
        }
    }
}
