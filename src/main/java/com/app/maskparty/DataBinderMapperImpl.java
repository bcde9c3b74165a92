/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is turned
 * into a small positive code, and that code picks the binding constructor to call once the view's
 * tag has been checked against the one tag string the layout carries. A second table runs the
 * other way, from tag string back to layout id, and only getLayoutId reads it. Both tables are
 * filled once in static initializers, and no code here writes to them afterwards. Adding a layout
 * means keeping four things in step: an import, an entry in each table, and a switch case whose
 * tag string equals the tag map key.
 */
package com.app.maskparty;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.maskparty.databinding.ActivityAlbumPreviewBinding;
import com.app.maskparty.databinding.ActivityAvatarUploadBinding;
import com.app.maskparty.databinding.ActivityCityBinding;
import com.app.maskparty.databinding.ActivityCodeVerifyBinding;
import com.app.maskparty.databinding.ActivityConversationBinding;
import com.app.maskparty.databinding.ActivityDebugBinding;
import com.app.maskparty.databinding.ActivityEstimateUserBinding;
import com.app.maskparty.databinding.ActivityFeedBackBinding;
import com.app.maskparty.databinding.ActivityHomeBinding;
import com.app.maskparty.databinding.ActivityLoginByCodeBinding;
import com.app.maskparty.databinding.ActivityLoginUVerifyBinding;
import com.app.maskparty.databinding.ActivityMapBinding;
import com.app.maskparty.databinding.ActivityModifyWxBinding;
import com.app.maskparty.databinding.ActivityMyEstimateBinding;
import com.app.maskparty.databinding.ActivityMyLikeBinding;
import com.app.maskparty.databinding.ActivityPerfectUserinfoBinding;
import com.app.maskparty.databinding.ActivityPersonalInfoInputBinding;
import com.app.maskparty.databinding.ActivityPhotoUploadBinding;
import com.app.maskparty.databinding.ActivityPostMomentBinding;
import com.app.maskparty.databinding.ActivityRechargeDiamondBinding;
import com.app.maskparty.databinding.ActivityRechargeVipBinding;
import com.app.maskparty.databinding.ActivitySendLocationBinding;
import com.app.maskparty.databinding.ActivitySettingBindingImpl;
import com.app.maskparty.databinding.ActivitySexSelectBindingImpl;
import com.app.maskparty.databinding.ActivitySplashBinding;
import com.app.maskparty.databinding.ActivityUserHomeBinding;
import com.app.maskparty.databinding.ActivityVerifyCenterBinding;
import com.app.maskparty.databinding.ActivityWebBinding;
import com.app.maskparty.databinding.ConversationHeaderBinding;
import com.app.maskparty.databinding.DialogCharmGirlVerifyBinding;
import com.app.maskparty.databinding.DialogCopyWechatBinding;
import com.app.maskparty.databinding.DialogRealVerifyBinding;
import com.app.maskparty.databinding.DialogSayHiBinding;
import com.app.maskparty.databinding.DialogTipCenterBinding;
import com.app.maskparty.databinding.DialogUnlockChatBinding;
import com.app.maskparty.databinding.DialogVipRecommendBinding;
import com.app.maskparty.databinding.FragmentAlbumPreviewBinding;
import com.app.maskparty.databinding.FragmentAlbumPreviewNormalBinding;
import com.app.maskparty.databinding.FragmentHomeBinding;
import com.app.maskparty.databinding.FragmentInputPanelBinding;
import com.app.maskparty.databinding.FragmentMessageBinding;
import com.app.maskparty.databinding.FragmentMonentBinding;
import com.app.maskparty.databinding.FragmentPersonalBinding;
import com.app.maskparty.databinding.ItemConversationBinding;
import com.app.maskparty.databinding.ItemEstimateBinding;
import com.app.maskparty.databinding.ItemEstimateUserBinding;
import com.app.maskparty.databinding.ItemLocationResultBinding;
import com.app.maskparty.databinding.ItemMessageBinding;
import com.app.maskparty.databinding.ItemMessageTipBinding;
import com.app.maskparty.databinding.ItemMomentAlbumBinding;
import com.app.maskparty.databinding.ItemMomentBinding;
import com.app.maskparty.databinding.ItemMyLikeBinding;
import com.app.maskparty.databinding.ItemRechargeBannerBinding;
import com.app.maskparty.databinding.ItemRechargeDiamondBinding;
import com.app.maskparty.databinding.ItemRechargeVipBinding;
import com.app.maskparty.databinding.ItemSayHiBinding;
import com.app.maskparty.databinding.ItemSayHiListBinding;
import com.app.maskparty.databinding.ItemUploadAddBinding;
import com.app.maskparty.databinding.ItemUploadPhotoBinding;
import com.app.maskparty.databinding.ItemUserAlbumViewBinding;
import com.app.maskparty.databinding.ItemUserBinding;
import com.app.maskparty.databinding.LayoutHotCityBinding;
import com.app.maskparty.databinding.LayoutUserInfoBinding;
import com.app.maskparty.databinding.VipRecommendDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here has exactly one accepted tag string. A known layout id paired with the wrong
 * tag, or with no tag, raises an exception. An id this class does not know gives null from
 * getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a case code from 1 to 64. SparseIntArray.get returns 0 for a
   * missing key, and no code here is 0, so 0 means the layout is not one of this module's. Any new
   * code must stay above zero. The initial size of 64 equals the number of entries put in below.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(64);

  /**
   * Kept in its own nested class so that, under Java's class initialization rules, its map is
   * built only on first use. In this file that is the first getLayoutId call, so getDataBinder
   * never causes this table to be loaded.
   */
  private static class LayoutTagLookup {
    /**
     * Maps a tag string to a layout resource id, the reverse direction of layoutIdToCode. Keys
     * must be spelled exactly like the tag strings compared in getDataBinder, because both
     * describe the same layout.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<>(64);

    static {
      // Each key is "layout/", then the layout's resource name, then "_0". For example,
      // "layout/activity_album_preview_0" maps to R.layout.activity_album_preview. Lookups are
      // exact string matches, so one missing or extra character makes getLayoutId return 0.
      tagToLayoutId.put("layout/activity_album_preview_0", R.layout.activity_album_preview);
      tagToLayoutId.put("layout/activity_avatar_upload_0", R.layout.activity_avatar_upload);
      tagToLayoutId.put("layout/activity_city_0", R.layout.activity_city);
      tagToLayoutId.put("layout/activity_code_verify_0", R.layout.activity_code_verify);
      tagToLayoutId.put("layout/activity_conversation_0", R.layout.activity_conversation);
      tagToLayoutId.put("layout/activity_debug_0", R.layout.activity_debug);
      tagToLayoutId.put("layout/activity_estimate_user_0", R.layout.activity_estimate_user);
      tagToLayoutId.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
      tagToLayoutId.put("layout/activity_login_by_code_0", R.layout.activity_login_by_code);
      tagToLayoutId.put("layout/activity_login_u_verify_0", R.layout.activity_login_u_verify);
      tagToLayoutId.put("layout/activity_map_0", R.layout.activity_map);
      tagToLayoutId.put("layout/activity_modify_wx_0", R.layout.activity_modify_wx);
      tagToLayoutId.put("layout/activity_my_estimate_0", R.layout.activity_my_estimate);
      tagToLayoutId.put("layout/activity_my_like_0", R.layout.activity_my_like);
      tagToLayoutId.put("layout/activity_perfect_userinfo_0", R.layout.activity_perfect_userinfo);
      tagToLayoutId.put("layout/activity_personal_info_input_0", R.layout.activity_personal_info_input);
      tagToLayoutId.put("layout/activity_photo_upload_0", R.layout.activity_photo_upload);
      tagToLayoutId.put("layout/activity_post_moment_0", R.layout.activity_post_moment);
      tagToLayoutId.put("layout/activity_recharge_diamond_0", R.layout.activity_recharge_diamond);
      tagToLayoutId.put("layout/activity_recharge_vip_0", R.layout.activity_recharge_vip);
      tagToLayoutId.put("layout/activity_send_location_0", R.layout.activity_send_location);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_sex_select_0", R.layout.activity_sex_select);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_user_home_0", R.layout.activity_user_home);
      tagToLayoutId.put("layout/activity_verify_center_0", R.layout.activity_verify_center);
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/conversation_header_0", R.layout.conversation_header);
      tagToLayoutId.put("layout/dialog_charm_girl_verify_0", R.layout.dialog_charm_girl_verify);
      tagToLayoutId.put("layout/dialog_copy_wechat_0", R.layout.dialog_copy_wechat);
      tagToLayoutId.put("layout/dialog_real_verify_0", R.layout.dialog_real_verify);
      tagToLayoutId.put("layout/dialog_say_hi_0", R.layout.dialog_say_hi);
      tagToLayoutId.put("layout/dialog_tip_center_0", R.layout.dialog_tip_center);
      tagToLayoutId.put("layout/dialog_unlock_chat_0", R.layout.dialog_unlock_chat);
      // dialog_vip_recommend here and vip_recommend_dialog at the end of this map are two
      // different layouts with their own ids and binding classes. Keep both entries.
      tagToLayoutId.put("layout/dialog_vip_recommend_0", R.layout.dialog_vip_recommend);
      tagToLayoutId.put("layout/fragment_album_preview_0", R.layout.fragment_album_preview);
      // fragment_album_preview_normal has its own key. HashMap matches whole strings, so the
      // shorter fragment_album_preview key above never catches this tag.
      tagToLayoutId.put("layout/fragment_album_preview_normal_0", R.layout.fragment_album_preview_normal);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_input_panel_0", R.layout.fragment_input_panel);
      tagToLayoutId.put("layout/fragment_message_0", R.layout.fragment_message);
      tagToLayoutId.put("layout/fragment_monent_0", R.layout.fragment_monent);
      tagToLayoutId.put("layout/fragment_personal_0", R.layout.fragment_personal);
      tagToLayoutId.put("layout/item_conversation_0", R.layout.item_conversation);
      tagToLayoutId.put("layout/item_estimate_0", R.layout.item_estimate);
      tagToLayoutId.put("layout/item_estimate_user_0", R.layout.item_estimate_user);
      tagToLayoutId.put("layout/item_location_result_0", R.layout.item_location_result);
      tagToLayoutId.put("layout/item_message_0", R.layout.item_message);
      tagToLayoutId.put("layout/item_message_tip_0", R.layout.item_message_tip);
      tagToLayoutId.put("layout/item_moment_0", R.layout.item_moment);
      tagToLayoutId.put("layout/item_moment_album_0", R.layout.item_moment_album);
      tagToLayoutId.put("layout/item_my_like_0", R.layout.item_my_like);
      tagToLayoutId.put("layout/item_recharge_banner_0", R.layout.item_recharge_banner);
      tagToLayoutId.put("layout/item_recharge_diamond_0", R.layout.item_recharge_diamond);
      tagToLayoutId.put("layout/item_recharge_vip_0", R.layout.item_recharge_vip);
      tagToLayoutId.put("layout/item_say_hi_0", R.layout.item_say_hi);
      tagToLayoutId.put("layout/item_say_hi_list_0", R.layout.item_say_hi_list);
      tagToLayoutId.put("layout/item_upload_add_0", R.layout.item_upload_add);
      tagToLayoutId.put("layout/item_upload_photo_0", R.layout.item_upload_photo);
      tagToLayoutId.put("layout/item_user_0", R.layout.item_user);
      tagToLayoutId.put("layout/item_user_album_view_0", R.layout.item_user_album_view);
      tagToLayoutId.put("layout/layout_hot_city_0", R.layout.layout_hot_city);
      tagToLayoutId.put("layout/layout_user_info_0", R.layout.layout_user_info);
      tagToLayoutId.put("layout/vip_recommend_dialog_0", R.layout.vip_recommend_dialog);
    }
  }

  static {
    // Codes run from 1 to 64 in alphabetical order of layout name, one per tag map entry. Only two
    // things matter: each code is unique, and each matches a switch case in getDataBinder. If two
    // layouts shared a code, the second layout's views would reach the first layout's case, fail
    // its tag comparison and throw.
    layoutIdToCode.put(R.layout.activity_album_preview, 1);
    layoutIdToCode.put(R.layout.activity_avatar_upload, 2);
    layoutIdToCode.put(R.layout.activity_city, 3);
    layoutIdToCode.put(R.layout.activity_code_verify, 4);
    layoutIdToCode.put(R.layout.activity_conversation, 5);
    layoutIdToCode.put(R.layout.activity_debug, 6);
    layoutIdToCode.put(R.layout.activity_estimate_user, 7);
    layoutIdToCode.put(R.layout.activity_feed_back, 8);
    layoutIdToCode.put(R.layout.activity_home, 9);
    layoutIdToCode.put(R.layout.activity_login_by_code, 10);
    layoutIdToCode.put(R.layout.activity_login_u_verify, 11);
    layoutIdToCode.put(R.layout.activity_map, 12);
    layoutIdToCode.put(R.layout.activity_modify_wx, 13);
    layoutIdToCode.put(R.layout.activity_my_estimate, 14);
    layoutIdToCode.put(R.layout.activity_my_like, 15);
    layoutIdToCode.put(R.layout.activity_perfect_userinfo, 16);
    layoutIdToCode.put(R.layout.activity_personal_info_input, 17);
    layoutIdToCode.put(R.layout.activity_photo_upload, 18);
    layoutIdToCode.put(R.layout.activity_post_moment, 19);
    layoutIdToCode.put(R.layout.activity_recharge_diamond, 20);
    layoutIdToCode.put(R.layout.activity_recharge_vip, 21);
    layoutIdToCode.put(R.layout.activity_send_location, 22);
    layoutIdToCode.put(R.layout.activity_setting, 23);
    layoutIdToCode.put(R.layout.activity_sex_select, 24);
    layoutIdToCode.put(R.layout.activity_splash, 25);
    layoutIdToCode.put(R.layout.activity_user_home, 26);
    layoutIdToCode.put(R.layout.activity_verify_center, 27);
    layoutIdToCode.put(R.layout.activity_web, 28);
    layoutIdToCode.put(R.layout.conversation_header, 29);
    layoutIdToCode.put(R.layout.dialog_charm_girl_verify, 30);
    layoutIdToCode.put(R.layout.dialog_copy_wechat, 31);
    layoutIdToCode.put(R.layout.dialog_real_verify, 32);
    layoutIdToCode.put(R.layout.dialog_say_hi, 33);
    layoutIdToCode.put(R.layout.dialog_tip_center, 34);
    layoutIdToCode.put(R.layout.dialog_unlock_chat, 35);
    layoutIdToCode.put(R.layout.dialog_vip_recommend, 36);
    layoutIdToCode.put(R.layout.fragment_album_preview, 37);
    layoutIdToCode.put(R.layout.fragment_album_preview_normal, 38);
    layoutIdToCode.put(R.layout.fragment_home, 39);
    layoutIdToCode.put(R.layout.fragment_input_panel, 40);
    layoutIdToCode.put(R.layout.fragment_message, 41);
    layoutIdToCode.put(R.layout.fragment_monent, 42);
    layoutIdToCode.put(R.layout.fragment_personal, 43);
    layoutIdToCode.put(R.layout.item_conversation, 44);
    layoutIdToCode.put(R.layout.item_estimate, 45);
    layoutIdToCode.put(R.layout.item_estimate_user, 46);
    layoutIdToCode.put(R.layout.item_location_result, 47);
    layoutIdToCode.put(R.layout.item_message, 48);
    layoutIdToCode.put(R.layout.item_message_tip, 49);
    layoutIdToCode.put(R.layout.item_moment, 50);
    layoutIdToCode.put(R.layout.item_moment_album, 51);
    layoutIdToCode.put(R.layout.item_my_like, 52);
    layoutIdToCode.put(R.layout.item_recharge_banner, 53);
    layoutIdToCode.put(R.layout.item_recharge_diamond, 54);
    layoutIdToCode.put(R.layout.item_recharge_vip, 55);
    layoutIdToCode.put(R.layout.item_say_hi, 56);
    layoutIdToCode.put(R.layout.item_say_hi_list, 57);
    layoutIdToCode.put(R.layout.item_upload_add, 58);
    layoutIdToCode.put(R.layout.item_upload_photo, 59);
    layoutIdToCode.put(R.layout.item_user, 60);
    layoutIdToCode.put(R.layout.item_user_album_view, 61);
    layoutIdToCode.put(R.layout.layout_hot_city, 62);
    layoutIdToCode.put(R.layout.layout_user_info, 63);
    // 64 is the highest code in use, so a new layout would take 65 and need a matching case 65.
    layoutIdToCode.put(R.layout.vip_recommend_dialog, 64);
  }

  /**
   * Holds no instance state; everything it reads lives in the static tables, so every instance
   * behaves the same.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a new list on every call, holding one fresh instance of each of three mappers from
   * other packages. Nothing in this class consults them, so a layout owned by one of those
   * packages gets null or 0 from this class's own methods.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.refreshlayout.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id selects a case through
   * layoutIdToCode, and the view's tag must then equal that case's string exactly. Example:
   * R.layout.activity_city gives code 3, and a view tagged "layout/activity_city_0" yields a new
   * ActivityCityBinding. The same view passed with R.layout.activity_map instead reaches case 12
   * and throws IllegalArgumentException. An id missing from the table gives null, not an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any id that was not put in the static block, and the test below treats 0 as
    // unknown.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Unknown ids skip the tag check entirely, so a view with no tag is an error only for layouts
    // this class owns.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. Only an equal String passes a case's comparison, so a
      // tag of any other type, such as an Integer, falls through to that case's throw.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch with a RuntimeException. That is distinct from
      // the IllegalArgumentException each case throws for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 64 has a case, and every case ends by returning or throwing. For a
      // known id, control therefore never leaves the switch to reach the final return.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with the one string this layout carries,
        // construct this layout's binding from the component and view, or otherwise throw with the
        // received tag in the message.
        case  1: {
          if ("layout/activity_album_preview_0".equals(tag)) {
            // Creates a new binding object on every call. Nothing here caches it, so repeated
            // calls for the same view produce separate instances.
            return new ActivityAlbumPreviewBinding(component, view);
          }
          // Reached when the id names activity_album_preview but the view carries some other tag.
          // The message builds the tag in through string concatenation, so a non-String tag
          // appears in its toString form.
          throw new IllegalArgumentException("The tag for activity_album_preview is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_avatar_upload_0".equals(tag)) {
            return new ActivityAvatarUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_upload is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_code_verify_0".equals(tag)) {
            return new ActivityCodeVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_verify is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_estimate_user_0".equals(tag)) {
            return new ActivityEstimateUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimate_user is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_by_code_0".equals(tag)) {
            return new ActivityLoginByCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_code is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_login_u_verify_0".equals(tag)) {
            return new ActivityLoginUVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_u_verify is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_modify_wx_0".equals(tag)) {
            return new ActivityModifyWxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_wx is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_my_estimate_0".equals(tag)) {
            return new ActivityMyEstimateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_estimate is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new ActivityMyLikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_perfect_userinfo_0".equals(tag)) {
            return new ActivityPerfectUserinfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_userinfo is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_personal_info_input_0".equals(tag)) {
            return new ActivityPersonalInfoInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_input is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_photo_upload_0".equals(tag)) {
            return new ActivityPhotoUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_upload is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_post_moment_0".equals(tag)) {
            return new ActivityPostMomentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_moment is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_recharge_diamond_0".equals(tag)) {
            return new ActivityRechargeDiamondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_diamond is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_recharge_vip_0".equals(tag)) {
            return new ActivityRechargeVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_vip is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_send_location_0".equals(tag)) {
            return new ActivitySendLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_location is invalid. Received: " + tag);
        }
        // This layout's binding class is ActivitySettingBindingImpl, not the plain name the layout
        // would suggest. Renaming either side means editing this case, its import and its tag
        // together.
        case  23: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // As with case 23, the class built here is ActivitySexSelectBindingImpl.
        case  24: {
          if ("layout/activity_sex_select_0".equals(tag)) {
            return new ActivitySexSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sex_select is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_user_home_0".equals(tag)) {
            return new ActivityUserHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_verify_center_0".equals(tag)) {
            return new ActivityVerifyCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_center is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // conversation_header has no activity_, dialog_, fragment_ or item_ prefix. That is why,
        // in alphabetical numbering, its code falls between the activity codes and the dialog
        // codes.
        case  29: {
          if ("layout/conversation_header_0".equals(tag)) {
            return new ConversationHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_header is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/dialog_charm_girl_verify_0".equals(tag)) {
            return new DialogCharmGirlVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charm_girl_verify is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/dialog_copy_wechat_0".equals(tag)) {
            return new DialogCopyWechatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_copy_wechat is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_real_verify_0".equals(tag)) {
            return new DialogRealVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_verify is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/dialog_say_hi_0".equals(tag)) {
            return new DialogSayHiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_say_hi is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/dialog_tip_center_0".equals(tag)) {
            return new DialogTipCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_center is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/dialog_unlock_chat_0".equals(tag)) {
            return new DialogUnlockChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_chat is invalid. Received: " + tag);
        }
        // Distinct from case 64. This case builds DialogVipRecommendBinding for
        // dialog_vip_recommend, while case 64 builds VipRecommendDialogBinding for
        // vip_recommend_dialog.
        case  36: {
          if ("layout/dialog_vip_recommend_0".equals(tag)) {
            return new DialogVipRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_recommend is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_album_preview_0".equals(tag)) {
            return new FragmentAlbumPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_preview is invalid. Received: " + tag);
        }
        // The comparison is whole-string equality. A view tagged "layout/fragment_album_preview_0"
        // but passed with this layout's id throws here rather than being accepted as a near match.
        case  38: {
          if ("layout/fragment_album_preview_normal_0".equals(tag)) {
            return new FragmentAlbumPreviewNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_preview_normal is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_input_panel_0".equals(tag)) {
            return new FragmentInputPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_panel is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_monent_0".equals(tag)) {
            return new FragmentMonentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monent is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_estimate_0".equals(tag)) {
            return new ItemEstimateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate is invalid. Received: " + tag);
        }
        // item_estimate_user and activity_estimate_user (case 7) are separate layouts, so passing
        // one layout's view with the other's id throws.
        case  46: {
          if ("layout/item_estimate_user_0".equals(tag)) {
            return new ItemEstimateUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_user is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_location_result_0".equals(tag)) {
            return new ItemLocationResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_result is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_message_tip_0".equals(tag)) {
            return new ItemMessageTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_tip is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_moment_0".equals(tag)) {
            return new ItemMomentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/item_moment_album_0".equals(tag)) {
            return new ItemMomentAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_album is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_my_like_0".equals(tag)) {
            return new ItemMyLikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_like is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_recharge_banner_0".equals(tag)) {
            return new ItemRechargeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_banner is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_recharge_diamond_0".equals(tag)) {
            return new ItemRechargeDiamondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_diamond is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_recharge_vip_0".equals(tag)) {
            return new ItemRechargeVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_vip is invalid. Received: " + tag);
        }
        // item_say_hi, item_say_hi_list (case 57) and dialog_say_hi (case 33) each have their own
        // tag string and binding class.
        case  56: {
          if ("layout/item_say_hi_0".equals(tag)) {
            return new ItemSayHiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_say_hi is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_say_hi_list_0".equals(tag)) {
            return new ItemSayHiListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_say_hi_list is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_upload_add_0".equals(tag)) {
            return new ItemUploadAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_add is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_upload_photo_0".equals(tag)) {
            return new ItemUploadPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_photo is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/item_user_album_view_0".equals(tag)) {
            return new ItemUserAlbumViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_album_view is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/layout_hot_city_0".equals(tag)) {
            return new LayoutHotCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_city is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/layout_user_info_0".equals(tag)) {
            return new LayoutUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_info is invalid. Received: " + tag);
        }
        // The last code in use; see case 36 for the dialog layout with a similar name.
        case  64: {
          if ("layout/vip_recommend_dialog_0".equals(tag)) {
            return new VipRecommendDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_recommend_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIdToCode, because every known code returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Form for a layout whose root is an array of views rather than one view; only the first view's
   * tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form, with 0 again meaning a layout this class does not
    // know.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout whose first view has no tag is reported as an
      // error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so a known id whose first view carries a tag still
      // ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id by reading the tag map. For example,
   * "layout/item_user_0" gives R.layout.item_user. Returns 0 for a null tag or for any string not
   * in the map, so callers should treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here avoids both the map lookup and, on a first call, loading LayoutTagLookup just
    // to answer for null.
    if (tag == null) {
      return 0;
    }
    // The first access triggers LayoutTagLookup's static block, which fills all 64 entries once;
    // later calls only look up.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The null test guards the unboxing step, since unboxing the null that a missing key returns
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * None of this module's layouts declares a binding variable, so there is no BR id to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
