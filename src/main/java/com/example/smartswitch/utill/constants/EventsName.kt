/*
 * Top-level const strings, grouped by screen under the banner comments, each naming one action or
 * outcome such as a click, a failure or a screen opening. Being const, every use compiles to the
 * literal itself. Values mix lowercase and capitalized forms, and two values that differ only in
 * case are different strings.
 */
package com.example.smartswitch.utill.constants

///////////////////////////// HOME SCREEN /////////////////////////////

const val HOME_PHONE_CLONE_BTN_CLICKED = "home_phone_clone_btn_clicked"

///////////////////////////// PHONE CLONE SCREEN /////////////////////////////


const val PHONE_CLONE_SEND_BTN_CLICKED = "phone_clone_send_btn_clicked"

/**
 * Send and receive clicks on the phone clone screen have separate values, and the detail send
 * click below has its own value as well.
 */
const val PHONE_CLONE_RECEIVE_BTN_CLICKED = "phone_clone_receive_btn_clicked"

const val PHONE_CLONE_DETAIL_SEND_BTN_CLICKED = "phone_clone_detail_send_btn_clicked"

///////////////////////////// SENDER SCREEN /////////////////////////////

const val SENDER_SHOW_MORE_DETAIL_CLICKED = "Sender_Show_More_Detail_Clicked"
/**
 * Sender problems are split by stage: QR code failure, QR scan failure, sending failure, and a
 * connection issue or timeout.
 */
const val SENDER_QR_CODE_FAILED = "Sender_QR_Code_Failed"
const val SENDER_CANCEL_BTN_CLICKED = "Sender_Cancel_Button_Clicked"
/**
 * Although this constant is named SENDER_, its value starts with Receiver_.
 */
const val SENDER_QR_CODE_SCANNED_FAILED = "Receiver_QR_Code_Scanned_Failed"
const val SENDER_SENDING_FAILED = "Sender_Sending_Failed"
/**
 * A general connection issue and a timeout keep separate values, so the two cases stay distinct.
 */
const val CONNECT_TO_OTHER_DEVICE_ISSUE = "Connect_To_Other_device_Issue"
const val CONNECT_TO_OTHER_DEVICE_TIMEOUT = "Connect_To_Other_device_time_out"
const val CONNECTED_WITH_PEER_LIST = "Connect_with_peer_list"
/**
 * The fail value starts with Sender_, while the success value starts with Send_.
 */
const val SEND_FAIL_SCREEN_OPENED = "Sender_Fail_Screen_Opened"
const val SEND_SUCCESS_SCREEN_OPENED = "Send_Success_Screen_Opened"


///////////////////////////// RECEIVER SCREEN /////////////////////////////

const val RECEIVER_QR_CODE_PREVIEW_STARTED = "Receiver_QR_Code_Preview_Started"
const val RECEIVER_QR_CODE_PREVIEW_FAILED = "Receiver_QR_Code_Preview_Failed"
const val Receiver_SHOW_MORE_DETAIL_CLICKED = "Receiver_Show_More_Detail_Clicked"
const val Receiver_CANCEL_BTN_CLICKED = "Receiver_Cancel_Button_Clicked"
const val RECEIVER_RECEIVE_FAILED = "Receiver_Receive_Failed"
const val RECEIVER_FAIL_SCREEN_OPENED = "Receiver_Fail_Screen_Opened"
const val RECEIVER_SUCCESS_SCREEN_OPENED = "Receiver_Success_Screen_Opened"
/**
 * The value begins with Server_ although the constant is named SENDER_ and sits in the receiver
 * section.
 */
const val SENDER_SOCKET_ISSUE = "Server_socket_issue"
const val ALREADY_CONNECTED = "device_already_connected"
/**
 * Client-side values cover a general connection issue and an empty host address.
 */
const val CLIENT_CONNECTION_ISSUE = "Client_connection_issues"
const val CLIENT_HOST_ADDRESS_EMPTY = "Client_host_address_empty"

///////////////////////////// CLEANUP IMAGES SCREEN /////////////////////////////

const val CLEANUP_IMAGES_BTN_CLICKED = "Cleanup_Image_button_clicked"
/**
 * Image filter values share the cleanup_images_filter_ prefix, with one value each for date, name,
 * folder and size; the video section repeats this pattern.
 */
const val CLEANUP_IMAGES_FILTER_BTN_CLICKED = "cleanup_images_filter_btn_clicked"
const val CLEANUP_IMAGES_FILTER_DATE_OPTION_CLICKED = "cleanup_images_filter_date_clicked"
const val CLEANUP_IMAGES_FILTER_NAME_OPTION_CLICKED = "cleanup_images_filter_name_clicked"
const val CLEANUP_IMAGES_FILTER_FOLDER_OPTION_CLICKED = "cleanup_images_filter_folder_clicked"
const val CLEANUP_IMAGES_FILTER_SIZE_OPTION_CLICKED = "cleanup_images_filter_size_clicked"
/**
 * The delete values in the cleanup sections spell CLicked with two capitals, unlike the filter
 * values.
 */
const val CLEANUP_IMAGES_DELETE_BTN_CLICKED = "Cleanup_Image_deleteBtn_CLicked"

///////////////////////////// CLEANUP AUDIO SCREEN /////////////////////////////

const val CLEANUP_AUDIOS_BTN_CLICKED = "Cleanup_audio_button_clicked"
const val CLEANUP_AUDIOS_DELETE_BTN_CLICKED = "Cleanup_audio_deleteBtn_CLicked"

///////////////////////////// CLEANUP Videos SCREEN /////////////////////////////

const val CLEANUP_VIDEOS_BTN_CLICKED = "Cleanup_video_button_clicked"
const val CLEANUP_VIDEOS_FILTER_BTN_CLICKED = "cleanup_videos_filter_btn_clicked"
const val CLEANUP_VIDEOS_FILTER_DATE_OPTION_CLICKED = "cleanup_videos_filter_date_clicked"
const val CLEANUP_VIDEOS_FILTER_NAME_OPTION_CLICKED = "cleanup_videos_filter_name_clicked"
const val CLEANUP_VIDEOS_FILTER_FOLDER_OPTION_CLICKED = "cleanup_videos_filter_folder_clicked"
const val CLEANUP_VIDEOS_FILTER_SIZE_OPTION_CLICKED = "cleanup_videos_filter_size_clicked"
const val CLEANUP_VIDEOS_DELETE_BTN_CLICKED = "Cleanup_Videos_deleteBtn_CLicked"

///////////////////////////// CLEANUP DOCUMENTS SCREEN /////////////////////////////

const val CLEANUP_DOCUMENTS_BTN_CLICKED = "Cleanup_documents_button_clicked"
const val CLEANUP_DOCUMENTS_DELETE_BTN_CLICKED = "Cleanup_documents_deleteBtn_CLicked"

///////////////////////////// CLEANUP APPS SCREEN /////////////////////////////

const val CLEANUP_APPS_BTN_CLICKED = "Cleanup_app_button_clicked"
/**
 * Named DELETE, but the value records an uninstall button click.
 */
const val CLEANUP_APPS_DELETE_BTN_CLICKED = "Cleanup_Apps_UninstalledBtn_CLicked"

///////////////////////////// MORE SCREEN /////////////////////////////

const val MORE_SHARE_BTN_CLICKED = "More_Share_Button_Clicked"
const val MORE_SETTINGS_BTN_CLICKED = "More_Settings_Button_Clicked"
const val MORE_HOWTO_TRANSFER_BTN_CLICKED = "More_HowToTransfer_Button_Clicked"
const val MORE_PRIVACY_POLICY_BTN_CLICKED = "More_Privacy_Policy_Button_Clicked"

///////////////////////////// SETTINGS SCREEN /////////////////////////////

const val SETTINGS_APP_THEME_BTN_CLICKED = "Settings_AppTheme_Button_Clicked"
const val SETTINGS_LANGUAGE_BTN_CLICKED = "Settings_Language_Button_Clicked"

///////////////////////////// APP THEME SCREEN /////////////////////////////

const val APP_THEME_SYSTEM_DEFAULT_CLICKED = "App_Theme_System_Default_Clicked"
/**
 * Each theme choice (system default, dark and light) has its own value.
 */
const val APP_THEME_DARK_MODE_CLICKED = "App_Theme_Dark_Mode_Clicked"
const val APP_THEME_LIGHT_MODE_CLICKED = "App_Theme_Light_Mode_Clicked"

///////////////////////////// IMP PRIVACY CONSENT /////////////////////////////

const val GDPR_CONSENT_GRANTED = "gdpr_consent_granted"
/**
 * The constant name reads GRANTED_FAILED, while the value is gdpr_consent_failed.
 */
const val GDPR_CONSENT_GRANTED_FAILED = "gdpr_consent_failed"

///////////////////////////// WhatsApp Status FIle SCREEN /////////////////////////////

const val WHATSAPP_STATUS_LIST_DELETE_CLICKED = "whatsapp_status_list_delete_clicked"
const val WHATSAPP_STATUS_LIST_SAVE_CLICKED = "whatsapp_status_list_save_clicked"
const val WHATSAPP_STATUS_LIST_SHARE_CLICKED = "whatsapp_status_list_share_clicked"
/**
 * The inner-list value uses "saved", whereas the outer list uses "save".
 */
const val WHATSAPP_STATUS_INNER_LIST_SAVED_CLICKED =
    "whatsapp_status_inner_list_saved_clicked"

///////////////////////////// APP FILES /////////////////////////////
const val BANNER_AD_LOAD_FAIL = "banner_ad_loading_issue"
/**
 * Load and show failures have separate values for each ad format, and rewarded ads also have a
 * value for a lost reward.
 */
const val NATIVE_AD_LOAD_FAIL = "native_ad_loading_issue"
const val INTERSTITIAL_AD_LOAD_FAIL = "interstitial_ad_loading_issue"
const val INTERSTITIAL_AD_SHOW_FAIL = "interstitial_ad_show_issue"
const val REWARDED_AD_SHOW_FAIL = "rewarded_ad_show_issue"
const val REWARDED_AD_LOAD_FAIL = "rewarded_ad_loading_issue"
const val REWARDED_AD_REWARD_FAIL = "rewarded_ad_reward_lost"
const val RATING_VIEW_SHOWED = "rating_view_showed"
const val DISCONNECT_FIRST = "disconnect_from_other_device_first"
/**
 * The value refers to a disconnect while making a QR code, which the constant name does not
 * mention.
 */
const val DISCONNECT_CONNECTED_DEVICE = "device_disconnected_when_making_QRCode"
/**
 * Billing has three values: service disconnected, a not-OK result and an OK result.
 */
const val BILLING_SERVICES_DISCONNECTED = "billing_services_disconnected"
const val BILLING_SERVICE_NOT_OK = "billing_service_not_ok"
const val BILLING_SERVICE_OK = "billing_service_ok"
