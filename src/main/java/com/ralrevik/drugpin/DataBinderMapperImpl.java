/*
 * Maps each of 28 layout resource ids to the binding class that wraps a view inflated from that
 * layout, and maps layout tags and property ids back to their names. getDataBinder first turns the
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the
 * root view's tag to equal "layout/<name>_0" before constructing the binding. getLayoutId does the
 * reverse lookup from tag string to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns BR ids into names through InnerBrLookup. Both holder classes are
 * loaded, and their maps filled, only on first use. collectDependencies hands back the data
 * binding library's base-adapters mapper as this mapper's single dependency.
 */
package com.ralrevik.drugpin;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrevik.drugpin.databinding.ActivityFileBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityGuideBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityLoginBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityMainBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityMainWebBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityQrcodeBindingImpl;
import com.ralrevik.drugpin.databinding.ActivitySettingBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityTurnOnBindingImpl;
import com.ralrevik.drugpin.databinding.ActivityWelcomeBindingImpl;
import com.ralrevik.drugpin.databinding.DialogNoWechatBindingImpl;
import com.ralrevik.drugpin.databinding.DialogVersionBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentCultivateBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentDisplayBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentGrabBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentMainBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentMineBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentRedBindingImpl;
import com.ralrevik.drugpin.databinding.FragmentWebBindingImpl;
import com.ralrevik.drugpin.databinding.ItemFileBindingImpl;
import com.ralrevik.drugpin.databinding.ItemFindBindingImpl;
import com.ralrevik.drugpin.databinding.ItemHeadBindingImpl;
import com.ralrevik.drugpin.databinding.ItemMainBindingImpl;
import com.ralrevik.drugpin.databinding.ItemMainHeadBindingImpl;
import com.ralrevik.drugpin.databinding.TitlebarBindingImpl;
import com.ralrevik.drugpin.databinding.WeIndicator1BindingImpl;
import com.ralrevik.drugpin.databinding.WeIndicator2BindingImpl;
import com.ralrevik.drugpin.databinding.WeIndicator3BindingImpl;
import com.ralrevik.drugpin.databinding.WeIndicator4BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four matching entries: a LAYOUT_ constant, a pair in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag pair in
 * InnerLayoutIdLookup. If one is missing, that layout silently falls through to null or 0 instead
 * of failing loudly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, so 0 has to mean "not one of this mapper's layouts". The constants run from 1 to 28 with
   * no gaps.
   */
  private static final int LAYOUT_ACTIVITYFILE = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAINWEB = 5;

  private static final int LAYOUT_ACTIVITYQRCODE = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYTURNON = 8;

  private static final int LAYOUT_ACTIVITYWELCOME = 9;

  private static final int LAYOUT_DIALOGNOWECHAT = 10;

  private static final int LAYOUT_DIALOGVERSION = 11;

  private static final int LAYOUT_FRAGMENTCULTIVATE = 12;

  private static final int LAYOUT_FRAGMENTDISPLAY = 13;

  private static final int LAYOUT_FRAGMENTGRAB = 14;

  private static final int LAYOUT_FRAGMENTMAIN = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTRED = 17;

  private static final int LAYOUT_FRAGMENTWEB = 18;

  private static final int LAYOUT_ITEMFILE = 19;

  private static final int LAYOUT_ITEMFIND = 20;

  private static final int LAYOUT_ITEMHEAD = 21;

  private static final int LAYOUT_ITEMMAIN = 22;

  private static final int LAYOUT_ITEMMAINHEAD = 23;

  private static final int LAYOUT_TITLEBAR = 24;

  private static final int LAYOUT_WEINDICATOR1 = 25;

  private static final int LAYOUT_WEINDICATOR2 = 26;

  private static final int LAYOUT_WEINDICATOR3 = 27;

  private static final int LAYOUT_WEINDICATOR4 = 28;

  /**
   * Translates an R.layout resource id, which is not a small consecutive number, into the local
   * constant 1 to 28 that the switch in getDataBinder dispatches on. The initial capacity of 28
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is loaded. Each resource id must appear only once, because a second
    // put with the same key would overwrite the earlier constant and hide that layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_file, LAYOUT_ACTIVITYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_main_web, LAYOUT_ACTIVITYMAINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_turn_on, LAYOUT_ACTIVITYTURNON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.dialog_no_wechat, LAYOUT_DIALOGNOWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.dialog_version, LAYOUT_DIALOGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_cultivate, LAYOUT_FRAGMENTCULTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_display, LAYOUT_FRAGMENTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_grab, LAYOUT_FRAGMENTGRAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_red, LAYOUT_FRAGMENTRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.item_find, LAYOUT_ITEMFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.item_head, LAYOUT_ITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.item_main_head, LAYOUT_ITEMMAINHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.titlebar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.we_indicator1, LAYOUT_WEINDICATOR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.we_indicator2, LAYOUT_WEINDICATOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.we_indicator3, LAYOUT_WEINDICATOR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevik.drugpin.R.layout.we_indicator4, LAYOUT_WEINDICATOR4);
  }

  /**
   * Resolves the binding for one root view. An unknown layoutId makes the method return null
   * rather than throw, while a known id whose view carries a missing or wrong tag always throws,
   * so bad inflation fails at the first bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId never put in the static block gets SparseIntArray's default of 0,
    // fails the > 0 test, and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from layouts this
      // mapper does not handle are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with no tag at all throws a plain RuntimeException, before any per-layout
      // comparison is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals on the literal, so a tag that is not a String never
      // matches. The "_0" suffix is the only form accepted for every layout, and any other value
      // throws an IllegalArgumentException that names the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILE: {
          // Example: a view passed with the activity_file id must be tagged
          // layout/activity_file_0. If the same view is tagged layout/activity_guide_0, it skips
          // the return and reaches the throw below.
          if("layout/activity_file_0".equals(tag)) {
            return new ActivityFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINWEB: {
          if("layout/activity_main_web_0".equals(tag)) {
            return new ActivityMainWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNON: {
          if("layout/activity_turn_on_0".equals(tag)) {
            return new ActivityTurnOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOWECHAT: {
          if("layout/dialog_no_wechat_0".equals(tag)) {
            return new DialogNoWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSION: {
          if("layout/dialog_version_0".equals(tag)) {
            return new DialogVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCULTIVATE: {
          if("layout/fragment_cultivate_0".equals(tag)) {
            return new FragmentCultivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cultivate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAY: {
          if("layout/fragment_display_0".equals(tag)) {
            return new FragmentDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAB: {
          if("layout/fragment_grab_0".equals(tag)) {
            return new FragmentGrabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRED: {
          if("layout/fragment_red_0".equals(tag)) {
            return new FragmentRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILE: {
          if("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIND: {
          if("layout/item_find_0".equals(tag)) {
            return new ItemFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEAD: {
          if("layout/item_head_0".equals(tag)) {
            return new ItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAIN: {
          if("layout/item_main_0".equals(tag)) {
            return new ItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINHEAD: {
          if("layout/item_main_head_0".equals(tag)) {
            return new ItemMainHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if("layout/titlebar_0".equals(tag)) {
            return new TitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_WEINDICATOR1: {
          if("layout/we_indicator1_0".equals(tag)) {
            return new WeIndicator1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for we_indicator1 is invalid. Received: " + tag);
        }
        case  LAYOUT_WEINDICATOR2: {
          if("layout/we_indicator2_0".equals(tag)) {
            return new WeIndicator2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for we_indicator2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WEINDICATOR3: {
          if("layout/we_indicator3_0".equals(tag)) {
            return new WeIndicator3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for we_indicator3 is invalid. Received: " + tag);
        }
        case  LAYOUT_WEINDICATOR4: {
          if("layout/we_indicator4_0".equals(tag)) {
            return new WeIndicator4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for we_indicator4 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every one of the 28
    // constants has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array returns null before any lookup, and for
   * a known layout id the first view must carry a tag or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; later elements of the array are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id whose first view has a tag falls through to the
      // final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/item_main_0 yields
   * R.layout.item_main. A null or unrecognised tag returns 0, the same "not found" value that the
   * int lookup above uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that holder class and fills its map. The
    // Integer result is unboxed only after the null test, so a missing tag cannot cause a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR property id back to its field name; for example 1 gives "click". Any id other than 0
   * or 1 returns SparseArray's default of null, which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the data binding library's base-adapters mapper, so code
   * that combines mappers consults it alongside this one. A new list and a new mapper instance are
   * built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM loads it and runs its static block only on first access, from
   * convertBrIdToString. Its keys mirror the constants in BR, so any new BR field needs a matching
   * put here or its name lookup returns null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  /**
   * Holder for the tag-to-resource map, loaded on the first getLayoutId call. Each key must be
   * exactly the string tested in the matching getDataBinder case; otherwise getLayoutId and
   * getDataBinder disagree about which tag a layout uses.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Every entry pairs the "layout/<name>_0" tag with the R.layout id of the same name. The
      // capacity of 28 matches INTERNAL_LAYOUT_ID_LOOKUP, so both maps cover the same set of
      // layouts.
      sKeys.put("layout/activity_file_0", com.ralrevik.drugpin.R.layout.activity_file);
      sKeys.put("layout/activity_guide_0", com.ralrevik.drugpin.R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", com.ralrevik.drugpin.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ralrevik.drugpin.R.layout.activity_main);
      sKeys.put("layout/activity_main_web_0", com.ralrevik.drugpin.R.layout.activity_main_web);
      sKeys.put("layout/activity_qrcode_0", com.ralrevik.drugpin.R.layout.activity_qrcode);
      sKeys.put("layout/activity_setting_0", com.ralrevik.drugpin.R.layout.activity_setting);
      sKeys.put("layout/activity_turn_on_0", com.ralrevik.drugpin.R.layout.activity_turn_on);
      sKeys.put("layout/activity_welcome_0", com.ralrevik.drugpin.R.layout.activity_welcome);
      sKeys.put("layout/dialog_no_wechat_0", com.ralrevik.drugpin.R.layout.dialog_no_wechat);
      sKeys.put("layout/dialog_version_0", com.ralrevik.drugpin.R.layout.dialog_version);
      sKeys.put("layout/fragment_cultivate_0", com.ralrevik.drugpin.R.layout.fragment_cultivate);
      sKeys.put("layout/fragment_display_0", com.ralrevik.drugpin.R.layout.fragment_display);
      sKeys.put("layout/fragment_grab_0", com.ralrevik.drugpin.R.layout.fragment_grab);
      sKeys.put("layout/fragment_main_0", com.ralrevik.drugpin.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.ralrevik.drugpin.R.layout.fragment_mine);
      sKeys.put("layout/fragment_red_0", com.ralrevik.drugpin.R.layout.fragment_red);
      sKeys.put("layout/fragment_web_0", com.ralrevik.drugpin.R.layout.fragment_web);
      sKeys.put("layout/item_file_0", com.ralrevik.drugpin.R.layout.item_file);
      sKeys.put("layout/item_find_0", com.ralrevik.drugpin.R.layout.item_find);
      sKeys.put("layout/item_head_0", com.ralrevik.drugpin.R.layout.item_head);
      sKeys.put("layout/item_main_0", com.ralrevik.drugpin.R.layout.item_main);
      sKeys.put("layout/item_main_head_0", com.ralrevik.drugpin.R.layout.item_main_head);
      sKeys.put("layout/titlebar_0", com.ralrevik.drugpin.R.layout.titlebar);
      sKeys.put("layout/we_indicator1_0", com.ralrevik.drugpin.R.layout.we_indicator1);
      sKeys.put("layout/we_indicator2_0", com.ralrevik.drugpin.R.layout.we_indicator2);
      sKeys.put("layout/we_indicator3_0", com.ralrevik.drugpin.R.layout.we_indicator3);
      sKeys.put("layout/we_indicator4_0", com.ralrevik.drugpin.R.layout.we_indicator4);
    }
  }
}
