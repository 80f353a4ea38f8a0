/*
 * Links the app's layout resource ids, root-view tags and variable ids to their binding classes,
 * as a DataBinderMapper for the androidx data binding runtime. getDataBinder turns an R.layout id
 * into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP and switches on that index. It
 * then checks the root view's tag against the one string that layout expects and constructs the
 * matching BindingImpl class. getLayoutId goes the opposite way, from a tag string back to the
 * R.layout id, and convertBrIdToString turns a variable id into its name, each through a map held
 * in a nested class. All tables are static, filled once in static initializers and only read
 * afterwards, and collectDependencies returns four further mappers from other packages.
 */
package com.quasalor.pt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.databinding.ActivityCameraBindingImpl;
import com.quasalor.pt.databinding.ActivityCropBindingImpl;
import com.quasalor.pt.databinding.ActivityFreeTrialBindingImpl;
import com.quasalor.pt.databinding.ActivityGuideBindingImpl;
import com.quasalor.pt.databinding.ActivityLoginBindingImpl;
import com.quasalor.pt.databinding.ActivityMainBindingImpl;
import com.quasalor.pt.databinding.ActivityMainNewBindingImpl;
import com.quasalor.pt.databinding.ActivityPersonalCenterBindingImpl;
import com.quasalor.pt.databinding.ActivityPhotographBindingImpl;
import com.quasalor.pt.databinding.ActivityPrivacySettingBindingImpl;
import com.quasalor.pt.databinding.ActivityRecordBindingImpl;
import com.quasalor.pt.databinding.ActivityRecordDetailsBindingImpl;
import com.quasalor.pt.databinding.ActivitySplashAdBindingImpl;
import com.quasalor.pt.databinding.ActivitySplashBindingImpl;
import com.quasalor.pt.databinding.ActivityTranslationResultsBindingImpl;
import com.quasalor.pt.databinding.ActivityUcropBindingImpl;
import com.quasalor.pt.databinding.ActivityVipBindingImpl;
import com.quasalor.pt.databinding.ActivityWordLearningBindingImpl;
import com.quasalor.pt.databinding.DialogCommomTipsBindingImpl;
import com.quasalor.pt.databinding.DialogNewUserBindingImpl;
import com.quasalor.pt.databinding.DialogPermissionTipsBindingImpl;
import com.quasalor.pt.databinding.DialogSelectLanguageBindingImpl;
import com.quasalor.pt.databinding.DialogShowTextBindingImpl;
import com.quasalor.pt.databinding.DialogSpeechLanguageBindingImpl;
import com.quasalor.pt.databinding.DialogSubscribeBindingImpl;
import com.quasalor.pt.databinding.DialogTakingWordsBindingImpl;
import com.quasalor.pt.databinding.FragmentCameraBindingImpl;
import com.quasalor.pt.databinding.FragmentPhotographBindingImpl;
import com.quasalor.pt.databinding.FragmentRealTimeBindingImpl;
import com.quasalor.pt.databinding.ItemLanguageShortBindingImpl;
import com.quasalor.pt.databinding.ItemPrivacySetBindingImpl;
import com.quasalor.pt.databinding.ItemSpeechLanguageBindingImpl;
import com.quasalor.pt.databinding.ItemTakingWordEnBindingImpl;
import com.quasalor.pt.databinding.ItemTakingWordZhBindingImpl;
import com.quasalor.pt.databinding.ItemTranslate0BindingImpl;
import com.quasalor.pt.databinding.ItemTranslate1BindingImpl;
import com.quasalor.pt.databinding.ItemTranslate2BindingImpl;
import com.quasalor.pt.databinding.ItemTransverseBindingImpl;
import com.quasalor.pt.databinding.ItemVipBindingImpl;
import com.quasalor.pt.databinding.ItemWordTranslate1BindingImpl;
import com.quasalor.pt.databinding.ItemWordTranslate2BindingImpl;
import com.quasalor.pt.databinding.ItemviewShortBindingImpl;
import com.quasalor.pt.databinding.PopupBubbleBindingImpl;
import com.quasalor.pt.databinding.PopupInterpretBindingImpl;
import com.quasalor.pt.databinding.UcropActivityPhotoboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances declare no fields of their own and read only the static tables, so every instance
 * gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run from 1 to 45 and must be distinct and above zero, because zero is what
   * the lookup returns for an unknown layout. The switch needs constant case labels, and these
   * supply them whatever value each R.layout field has.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCROP = 2;

  private static final int LAYOUT_ACTIVITYFREETRIAL = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMAINNEW = 7;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 8;

  private static final int LAYOUT_ACTIVITYPHOTOGRAPH = 9;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 10;

  private static final int LAYOUT_ACTIVITYRECORD = 11;

  private static final int LAYOUT_ACTIVITYRECORDDETAILS = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 14;

  private static final int LAYOUT_ACTIVITYTRANSLATIONRESULTS = 15;

  private static final int LAYOUT_ACTIVITYUCROP = 16;

  private static final int LAYOUT_ACTIVITYVIP = 17;

  private static final int LAYOUT_ACTIVITYWORDLEARNING = 18;

  private static final int LAYOUT_DIALOGCOMMOMTIPS = 19;

  private static final int LAYOUT_DIALOGNEWUSER = 20;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 21;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 22;

  private static final int LAYOUT_DIALOGSHOWTEXT = 23;

  private static final int LAYOUT_DIALOGSPEECHLANGUAGE = 24;

  private static final int LAYOUT_DIALOGSUBSCRIBE = 25;

  /**
   * Index 26 closes the dialog group; the next value in use, 27, goes to
   * LAYOUT_FRAGMENTPHOTOGRAPH, because LAYOUT_FRAGMENTCAMERA is numbered 45.
   */
  private static final int LAYOUT_DIALOGTAKINGWORDS = 26;

  /**
   * Added after the generated run, so it takes the next free index instead of its sorted place.
   */
  private static final int LAYOUT_FRAGMENTCAMERA = 45;

  /**
   * Follows straight on from 26, so from here on the fragment and item indices sit one below where
   * alphabetical position would put them.
   */
  private static final int LAYOUT_FRAGMENTPHOTOGRAPH = 27;

  private static final int LAYOUT_FRAGMENTREALTIME = 28;

  private static final int LAYOUT_ITEMLANGUAGESHORT = 29;

  private static final int LAYOUT_ITEMPRIVACYSET = 30;

  private static final int LAYOUT_ITEMSPEECHLANGUAGE = 31;

  private static final int LAYOUT_ITEMTAKINGWORDEN = 32;

  private static final int LAYOUT_ITEMTAKINGWORDZH = 33;

  private static final int LAYOUT_ITEMTRANSLATE0 = 34;

  private static final int LAYOUT_ITEMTRANSLATE1 = 35;

  private static final int LAYOUT_ITEMTRANSLATE2 = 36;

  private static final int LAYOUT_ITEMTRANSVERSE = 37;

  /**
   * Declared among the item constants but numbered 41, after LAYOUT_ITEMWORDTRANSLATE2 at 40,
   * matching where itemview_short sits in the puts below; only distinctness matters to the switch,
   * not numeric order.
   */
  private static final int LAYOUT_ITEMVIEWSHORT = 41;

  private static final int LAYOUT_ITEMVIP = 38;

  private static final int LAYOUT_ITEMWORDTRANSLATE1 = 39;

  private static final int LAYOUT_ITEMWORDTRANSLATE2 = 40;

  private static final int LAYOUT_POPUPBUBBLE = 42;

  private static final int LAYOUT_POPUPINTERPRET = 43;

  /**
   * 44 is the last index before LAYOUT_FRAGMENTCAMERA at 45. A new layout needs a fresh distinct
   * constant, a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, or one direction of the lookup will miss it.
   */
  private static final int LAYOUT_UCROPACTIVITYPHOTOBOX = 44;

  /**
   * Sized for the 45 entries below. The number is only an initial capacity, so further entries
   * still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Keys are R.layout resource ids and values are the internal indices above. SparseIntArray
    // keeps its int keys sorted and finds them by binary search, so no Integer boxing happens on
    // either put or get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_trial, LAYOUT_ACTIVITYFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photograph, LAYOUT_ACTIVITYPHOTOGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_details, LAYOUT_ACTIVITYRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_results, LAYOUT_ACTIVITYTRANSLATIONRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ucrop, LAYOUT_ACTIVITYUCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_learning, LAYOUT_ACTIVITYWORDLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commom_tips, LAYOUT_DIALOGCOMMOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user, LAYOUT_DIALOGNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_text, LAYOUT_DIALOGSHOWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speech_language, LAYOUT_DIALOGSPEECHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_taking_words, LAYOUT_DIALOGTAKINGWORDS);
    // fragment_camera keeps its alphabetical row here but maps to 45, so its neighbours
    // dialog_taking_words and fragment_photograph map to 26 and 27 with no gap between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photograph, LAYOUT_FRAGMENTPHOTOGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time, LAYOUT_FRAGMENTREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_short, LAYOUT_ITEMLANGUAGESHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_set, LAYOUT_ITEMPRIVACYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speech_language, LAYOUT_ITEMSPEECHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taking_word_en, LAYOUT_ITEMTAKINGWORDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taking_word_zh, LAYOUT_ITEMTAKINGWORDZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_0, LAYOUT_ITEMTRANSLATE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_1, LAYOUT_ITEMTRANSLATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_2, LAYOUT_ITEMTRANSLATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transverse, LAYOUT_ITEMTRANSVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_translate_1, LAYOUT_ITEMWORDTRANSLATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_translate_2, LAYOUT_ITEMWORDTRANSLATE2);
    // itemview_short maps to 41, one past item_word_translate_2 at 40, which is why its constant
    // breaks the sequence of the item declarations above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_short, LAYOUT_ITEMVIEWSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bubble, LAYOUT_POPUPBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_interpret, LAYOUT_POPUPINTERPRET);
    // A layout left out of this block would look up as 0, so its switch case could never be
    // reached and getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucrop_activity_photobox, LAYOUT_UCROPACTIVITYPHOTOBOX);
  }

  /**
   * Builds the binding for a layout inflated with one root view. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP gives null, a known id with an untagged root gives RuntimeException,
   * and a known id with any other tag gives IllegalArgumentException; only an exact tag match
   * constructs a binding, which receives component and the root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it doesn't hold, so any layout id not put in the
    // static block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this branch, so an unknown layout returns null even when its
    // root view carries no tag at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once for every case, so a missing tag gives this RuntimeException rather than the
      // per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 45 has a case below, and each case either returns or throws, so none
      // falls through into the next.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_camera looks up as 1 and lands here; a root tagged
        // "layout/activity_camera_0" yields an ActivityCameraBindingImpl. equals runs on the
        // String literal with the tag as an Object, so a tag of another type fails the test even
        // if its toString gives the same text.
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // The message names the layout and the tag actually found, so passing a view tagged
          // "layout/activity_crop_0" with the activity_camera id fails here and shows the crop
          // tag.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREETRIAL: {
          if ("layout/activity_free_trial_0".equals(tag)) {
            return new ActivityFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCENTER: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new ActivityPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOGRAPH: {
          if ("layout/activity_photograph_0".equals(tag)) {
            return new ActivityPhotographBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photograph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDETAILS: {
          if ("layout/activity_record_details_0".equals(tag)) {
            return new ActivityRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATIONRESULTS: {
          if ("layout/activity_translation_results_0".equals(tag)) {
            return new ActivityTranslationResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUCROP: {
          if ("layout/activity_ucrop_0".equals(tag)) {
            return new ActivityUcropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ucrop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDLEARNING: {
          if ("layout/activity_word_learning_0".equals(tag)) {
            return new ActivityWordLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMOMTIPS: {
          if ("layout/dialog_commom_tips_0".equals(tag)) {
            return new DialogCommomTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commom_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSER: {
          if ("layout/dialog_new_user_0".equals(tag)) {
            return new DialogNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLANGUAGE: {
          if ("layout/dialog_select_language_0".equals(tag)) {
            return new DialogSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWTEXT: {
          if ("layout/dialog_show_text_0".equals(tag)) {
            return new DialogShowTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEECHLANGUAGE: {
          if ("layout/dialog_speech_language_0".equals(tag)) {
            return new DialogSpeechLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speech_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBE: {
          if ("layout/dialog_subscribe_0".equals(tag)) {
            return new DialogSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAKINGWORDS: {
          if ("layout/dialog_taking_words_0".equals(tag)) {
            return new DialogTakingWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_taking_words is invalid. Received: " + tag);
        }
        // Reached through index 45, not 27; the order of cases in the switch has no effect on
        // which branch runs.
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOGRAPH: {
          if ("layout/fragment_photograph_0".equals(tag)) {
            return new FragmentPhotographBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photograph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIME: {
          if ("layout/fragment_real_time_0".equals(tag)) {
            return new FragmentRealTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGESHORT: {
          if ("layout/item_language_short_0".equals(tag)) {
            return new ItemLanguageShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYSET: {
          if ("layout/item_privacy_set_0".equals(tag)) {
            return new ItemPrivacySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEECHLANGUAGE: {
          if ("layout/item_speech_language_0".equals(tag)) {
            return new ItemSpeechLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speech_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKINGWORDEN: {
          if ("layout/item_taking_word_en_0".equals(tag)) {
            return new ItemTakingWordEnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_taking_word_en is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKINGWORDZH: {
          if ("layout/item_taking_word_zh_0".equals(tag)) {
            return new ItemTakingWordZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_taking_word_zh is invalid. Received: " + tag);
        }
        // The layout name already ends in _0, so the expected tag ends in _0_0; the same string is
        // a key in InnerLayoutIdLookup, and the two must be changed together.
        case  LAYOUT_ITEMTRANSLATE0: {
          if ("layout/item_translate_0_0".equals(tag)) {
            return new ItemTranslate0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSLATE1: {
          if ("layout/item_translate_1_0".equals(tag)) {
            return new ItemTranslate1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSLATE2: {
          if ("layout/item_translate_2_0".equals(tag)) {
            return new ItemTranslate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSVERSE: {
          if ("layout/item_transverse_0".equals(tag)) {
            return new ItemTransverseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transverse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDTRANSLATE1: {
          if ("layout/item_word_translate_1_0".equals(tag)) {
            return new ItemWordTranslate1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_translate_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDTRANSLATE2: {
          if ("layout/item_word_translate_2_0".equals(tag)) {
            return new ItemWordTranslate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_translate_2 is invalid. Received: " + tag);
        }
        // Selected by index 41 although listed after LAYOUT_ITEMWORDTRANSLATE2; it builds
        // ItemviewShortBindingImpl, a separate class from ItemLanguageShortBindingImpl at index
        // 29.
        case  LAYOUT_ITEMVIEWSHORT: {
          if ("layout/itemview_short_0".equals(tag)) {
            return new ItemviewShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_short is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBUBBLE: {
          if ("layout/popup_bubble_0".equals(tag)) {
            return new PopupBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTERPRET: {
          if ("layout/popup_interpret_0".equals(tag)) {
            return new PopupInterpretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_interpret is invalid. Received: " + tag);
        }
        // Index 44, the last case; together with LAYOUT_FRAGMENTCAMERA at 45 this completes the 45
        // values the lookup can return.
        case  LAYOUT_UCROPACTIVITYPHOTOBOX: {
          if ("layout/ucrop_activity_photobox_0".equals(tag)) {
            return new UcropActivityPhotoboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ucrop_activity_photobox is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every positive index either returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It returns null for a null
   * or empty array, reads only the first view's tag, and its switch holds no cases, so a known
   * layout with a tagged first view also ends in null; an untagged first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before the lookup, so views[0] below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: a string such as "layout/item_vip_0" maps back to
   * R.layout.item_vip. A null tag returns 0 before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's initialization, so its 45
    // puts run on the first call with a non-null tag rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields 0, the same value INTERNAL_LAYOUT_ID_LOOKUP gives an unknown layout.
    // Unboxing happens only on the non-null branch, so a missing key can't cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name, for example 6 into "viewModel" and 2 into "item".
   * SparseArray.get returns null for an id outside 0 to 6, and that null goes straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so changes a caller makes to it never reach later calls. The
   * initial capacity of 4 equals the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    result.add(new com.wzq.mvvmsmart.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the variable ids in a nested class, so the array is built the first time
   * convertBrIdToString reads it. The capacity of 7 covers ids 0 to 6 exactly.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all"; ids 1 to 6 follow the alphabetical order of their names, from
      // "isSelect" to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "isSelect");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "photoViewModel");
      sKeys.put(5, "privacyTitle");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Maps each root tag to its R.layout id for getLayoutId. Its keys are the same 45 strings that
   * getDataBinder compares, so for a view tagged with one of them, getDataBinder(component, view,
   * getLayoutId(tag)) finds the matching case and builds its binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 45 gives a 64-slot table with a resize threshold of 48 at the default
     * load factor of 0.75. The 45 entries therefore load without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // com.quasalor.pt.R is the same class as the unqualified R used in the outer static block,
      // since this file is in package com.quasalor.pt.
      sKeys.put("layout/activity_camera_0", com.quasalor.pt.R.layout.activity_camera);
      sKeys.put("layout/activity_crop_0", com.quasalor.pt.R.layout.activity_crop);
      sKeys.put("layout/activity_free_trial_0", com.quasalor.pt.R.layout.activity_free_trial);
      sKeys.put("layout/activity_guide_0", com.quasalor.pt.R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", com.quasalor.pt.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.quasalor.pt.R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", com.quasalor.pt.R.layout.activity_main_new);
      sKeys.put("layout/activity_personal_center_0", com.quasalor.pt.R.layout.activity_personal_center);
      sKeys.put("layout/activity_photograph_0", com.quasalor.pt.R.layout.activity_photograph);
      sKeys.put("layout/activity_privacy_setting_0", com.quasalor.pt.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_record_0", com.quasalor.pt.R.layout.activity_record);
      sKeys.put("layout/activity_record_details_0", com.quasalor.pt.R.layout.activity_record_details);
      sKeys.put("layout/activity_splash_0", com.quasalor.pt.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", com.quasalor.pt.R.layout.activity_splash_ad);
      sKeys.put("layout/activity_translation_results_0", com.quasalor.pt.R.layout.activity_translation_results);
      sKeys.put("layout/activity_ucrop_0", com.quasalor.pt.R.layout.activity_ucrop);
      sKeys.put("layout/activity_vip_0", com.quasalor.pt.R.layout.activity_vip);
      sKeys.put("layout/activity_word_learning_0", com.quasalor.pt.R.layout.activity_word_learning);
      sKeys.put("layout/dialog_commom_tips_0", com.quasalor.pt.R.layout.dialog_commom_tips);
      sKeys.put("layout/dialog_new_user_0", com.quasalor.pt.R.layout.dialog_new_user);
      sKeys.put("layout/dialog_permission_tips_0", com.quasalor.pt.R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_select_language_0", com.quasalor.pt.R.layout.dialog_select_language);
      sKeys.put("layout/dialog_show_text_0", com.quasalor.pt.R.layout.dialog_show_text);
      sKeys.put("layout/dialog_speech_language_0", com.quasalor.pt.R.layout.dialog_speech_language);
      sKeys.put("layout/dialog_subscribe_0", com.quasalor.pt.R.layout.dialog_subscribe);
      sKeys.put("layout/dialog_taking_words_0", com.quasalor.pt.R.layout.dialog_taking_words);
      sKeys.put("layout/fragment_camera_0", com.quasalor.pt.R.layout.fragment_camera);
      sKeys.put("layout/fragment_photograph_0", com.quasalor.pt.R.layout.fragment_photograph);
      sKeys.put("layout/fragment_real_time_0", com.quasalor.pt.R.layout.fragment_real_time);
      sKeys.put("layout/item_language_short_0", com.quasalor.pt.R.layout.item_language_short);
      sKeys.put("layout/item_privacy_set_0", com.quasalor.pt.R.layout.item_privacy_set);
      sKeys.put("layout/item_speech_language_0", com.quasalor.pt.R.layout.item_speech_language);
      sKeys.put("layout/item_taking_word_en_0", com.quasalor.pt.R.layout.item_taking_word_en);
      sKeys.put("layout/item_taking_word_zh_0", com.quasalor.pt.R.layout.item_taking_word_zh);
      sKeys.put("layout/item_translate_0_0", com.quasalor.pt.R.layout.item_translate_0);
      sKeys.put("layout/item_translate_1_0", com.quasalor.pt.R.layout.item_translate_1);
      sKeys.put("layout/item_translate_2_0", com.quasalor.pt.R.layout.item_translate_2);
      sKeys.put("layout/item_transverse_0", com.quasalor.pt.R.layout.item_transverse);
      sKeys.put("layout/item_vip_0", com.quasalor.pt.R.layout.item_vip);
      sKeys.put("layout/item_word_translate_1_0", com.quasalor.pt.R.layout.item_word_translate_1);
      sKeys.put("layout/item_word_translate_2_0", com.quasalor.pt.R.layout.item_word_translate_2);
      sKeys.put("layout/itemview_short_0", com.quasalor.pt.R.layout.itemview_short);
      sKeys.put("layout/popup_bubble_0", com.quasalor.pt.R.layout.popup_bubble);
      sKeys.put("layout/popup_interpret_0", com.quasalor.pt.R.layout.popup_interpret);
      // Last of the 45 puts. Keeping the entries here in step with INTERNAL_LAYOUT_ID_LOOKUP and
      // the switch keeps the tag-to-id and id-to-binding directions covering the same layouts.
      sKeys.put("layout/ucrop_activity_photobox_0", com.quasalor.pt.R.layout.ucrop_activity_photobox);
    }
  }
}
