/*
 * Maps layout resource ids and view tags to the binding class for each of eighteen layouts.
 * getDataBinder turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag names the same layout, then constructs the matching BindingImpl.
 * getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString turns a
 * BR id into its variable name. The tables are filled in static initializers and only read
 * afterwards, so the mapper keeps no per-call state.
 */
package com.brimeria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeria.databinding.AgreeTermCondBindingImpl;
import com.brimeria.databinding.BlockReportPopupBindingImpl;
import com.brimeria.databinding.BlockedUserListBindingImpl;
import com.brimeria.databinding.BlockeduserRepeatitemBindingImpl;
import com.brimeria.databinding.MemberShowTabsBindingImpl;
import com.brimeria.databinding.MembersFragBindingImpl;
import com.brimeria.databinding.MembersShowRepeatItemBindingImpl;
import com.brimeria.databinding.ProgressbarKtBindingImpl;
import com.brimeria.databinding.ProgressbarNodialogBindingImpl;
import com.brimeria.databinding.RequestShowRepeatItemBindingImpl;
import com.brimeria.databinding.ShowAccessRepeatitemsBindingImpl;
import com.brimeria.databinding.ShowBottomProgressBindingImpl;
import com.brimeria.databinding.ShowMembDialogBindingImpl;
import com.brimeria.databinding.ShowMembsPageBindingImpl;
import com.brimeria.databinding.ShowroomReportDetailBindingImpl;
import com.brimeria.databinding.ShowroomReportPopupBindingImpl;
import com.brimeria.databinding.ShowroomReportRepeatItemBindingImpl;
import com.brimeria.databinding.SubcriptionDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 18 with no gaps; 0 is left free because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder treats that 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_AGREETERMCOND = 1;

  private static final int LAYOUT_BLOCKREPORTPOPUP = 2;

  private static final int LAYOUT_BLOCKEDUSERLIST = 3;

  private static final int LAYOUT_BLOCKEDUSERREPEATITEM = 4;

  private static final int LAYOUT_MEMBERSHOWTABS = 5;

  private static final int LAYOUT_MEMBERSFRAG = 6;

  private static final int LAYOUT_MEMBERSSHOWREPEATITEM = 7;

  private static final int LAYOUT_PROGRESSBARKT = 8;

  private static final int LAYOUT_PROGRESSBARNODIALOG = 9;

  private static final int LAYOUT_REQUESTSHOWREPEATITEM = 10;

  private static final int LAYOUT_SHOWACCESSREPEATITEMS = 11;

  private static final int LAYOUT_SHOWBOTTOMPROGRESS = 12;

  private static final int LAYOUT_SHOWMEMBDIALOG = 13;

  private static final int LAYOUT_SHOWMEMBSPAGE = 14;

  private static final int LAYOUT_SHOWROOMREPORTDETAIL = 15;

  private static final int LAYOUT_SHOWROOMREPORTPOPUP = 16;

  private static final int LAYOUT_SHOWROOMREPORTREPEATITEM = 17;

  private static final int LAYOUT_SUBCRIPTIONDIALOG = 18;

  /**
   * Translates R.layout ids, whose values come from the resource build, into the small local
   * constants above so the switch can use fixed case labels; the capacity of 18 equals the number
   * of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout takes one new constant, one entry here, one switch case in getDataBinder and
    // one tag entry in InnerLayoutIdLookup; leaving any of them out makes that layout unknown or
    // rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_cond, LAYOUT_AGREETERMCOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_report_popup, LAYOUT_BLOCKREPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blocked_user_list, LAYOUT_BLOCKEDUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blockeduser_repeatitem, LAYOUT_BLOCKEDUSERREPEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_show_tabs, LAYOUT_MEMBERSHOWTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.members_frag, LAYOUT_MEMBERSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.members_show_repeat_item, LAYOUT_MEMBERSSHOWREPEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar_kt, LAYOUT_PROGRESSBARKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar_nodialog, LAYOUT_PROGRESSBARNODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_show_repeat_item, LAYOUT_REQUESTSHOWREPEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_access_repeatitems, LAYOUT_SHOWACCESSREPEATITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_bottom_progress, LAYOUT_SHOWBOTTOMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_memb_dialog, LAYOUT_SHOWMEMBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_membs_page, LAYOUT_SHOWMEMBSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.showroom_report_detail, LAYOUT_SHOWROOMREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.showroom_report_popup, LAYOUT_SHOWROOMREPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.showroom_report_repeat_item, LAYOUT_SHOWROOMREPORTREPEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcription_dialog, LAYOUT_SUBCRIPTIONDIALOG);
  }

  /**
   * Returns null for any layoutId not in the table; for a known layout it either returns a new
   * binding or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.members_frag gives 6, which selects LAYOUT_MEMBERSFRAG; an id outside the
    // table gives 0 and falls straight through to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Checked before the switch, so a view with no tag always gets this RuntimeException rather
      // than a per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AGREETERMCOND: {
          // The literal's equals does the comparison, so a tag that is not a String simply fails
          // the test; a tag for another layout, such as "layout/members_frag_0" here, throws
          // instead of building the wrong binding.
          if ("layout/agree_term_cond_0".equals(tag)) {
            return new AgreeTermCondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agree_term_cond is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKREPORTPOPUP: {
          if ("layout/block_report_popup_0".equals(tag)) {
            return new BlockReportPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_report_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKEDUSERLIST: {
          if ("layout/blocked_user_list_0".equals(tag)) {
            return new BlockedUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blocked_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKEDUSERREPEATITEM: {
          if ("layout/blockeduser_repeatitem_0".equals(tag)) {
            return new BlockeduserRepeatitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blockeduser_repeatitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHOWTABS: {
          if ("layout/member_show_tabs_0".equals(tag)) {
            return new MemberShowTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_show_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSFRAG: {
          if ("layout/members_frag_0".equals(tag)) {
            return new MembersFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for members_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSSHOWREPEATITEM: {
          if ("layout/members_show_repeat_item_0".equals(tag)) {
            return new MembersShowRepeatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for members_show_repeat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARKT: {
          if ("layout/progressbar_kt_0".equals(tag)) {
            return new ProgressbarKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_kt is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARNODIALOG: {
          if ("layout/progressbar_nodialog_0".equals(tag)) {
            return new ProgressbarNodialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_nodialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTSHOWREPEATITEM: {
          if ("layout/request_show_repeat_item_0".equals(tag)) {
            return new RequestShowRepeatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_show_repeat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWACCESSREPEATITEMS: {
          if ("layout/show_access_repeatitems_0".equals(tag)) {
            return new ShowAccessRepeatitemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_access_repeatitems is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWBOTTOMPROGRESS: {
          if ("layout/show_bottom_progress_0".equals(tag)) {
            return new ShowBottomProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_bottom_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWMEMBDIALOG: {
          if ("layout/show_memb_dialog_0".equals(tag)) {
            return new ShowMembDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_memb_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWMEMBSPAGE: {
          if ("layout/show_membs_page_0".equals(tag)) {
            return new ShowMembsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_membs_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWROOMREPORTDETAIL: {
          if ("layout/showroom_report_detail_0".equals(tag)) {
            return new ShowroomReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for showroom_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWROOMREPORTPOPUP: {
          if ("layout/showroom_report_popup_0".equals(tag)) {
            return new ShowroomReportPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for showroom_report_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWROOMREPORTREPEATITEM: {
          if ("layout/showroom_report_repeat_item_0".equals(tag)) {
            return new ShowroomReportRepeatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for showroom_report_repeat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCRIPTIONDIALOG: {
          if ("layout/subcription_dialog_0".equals(tag)) {
            return new SubcriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subcription_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every case from 1 to 18 returns or throws.
    return null;
  }

  /**
   * For a layout given as several root views it looks only at the first view's tag and throws when
   * that tag is null; no layout here has a case for this form, so every other path returns null,
   * including a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in InnerBrLookup: 3 gives "isMember", and an id with no entry gives null
    // because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, this table is built only on first access to sKeys, not when
   * DataBinderMapperImpl itself loads; the same holds for InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 6 match the BR constants one to one, so a new BR id needs an entry here too or
     * convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accessItem");
      sKeys.put(2, "blockedUserItem");
      sKeys.put(3, "isMember");
      sKeys.put(4, "membersShow");
      sKeys.put(5, "requestShowFeed");
      sKeys.put(6, "showReport");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must match, character for character, the string tested in the corresponding switch
     * case, otherwise getLayoutId and getDataBinder disagree about which tag belongs to which
     * layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/agree_term_cond_0", R.layout.agree_term_cond);
      sKeys.put("layout/block_report_popup_0", R.layout.block_report_popup);
      sKeys.put("layout/blocked_user_list_0", R.layout.blocked_user_list);
      sKeys.put("layout/blockeduser_repeatitem_0", R.layout.blockeduser_repeatitem);
      sKeys.put("layout/member_show_tabs_0", R.layout.member_show_tabs);
      sKeys.put("layout/members_frag_0", R.layout.members_frag);
      sKeys.put("layout/members_show_repeat_item_0", R.layout.members_show_repeat_item);
      sKeys.put("layout/progressbar_kt_0", R.layout.progressbar_kt);
      sKeys.put("layout/progressbar_nodialog_0", R.layout.progressbar_nodialog);
      sKeys.put("layout/request_show_repeat_item_0", R.layout.request_show_repeat_item);
      sKeys.put("layout/show_access_repeatitems_0", R.layout.show_access_repeatitems);
      sKeys.put("layout/show_bottom_progress_0", R.layout.show_bottom_progress);
      sKeys.put("layout/show_memb_dialog_0", R.layout.show_memb_dialog);
      sKeys.put("layout/show_membs_page_0", R.layout.show_membs_page);
      sKeys.put("layout/showroom_report_detail_0", R.layout.showroom_report_detail);
      sKeys.put("layout/showroom_report_popup_0", R.layout.showroom_report_popup);
      sKeys.put("layout/showroom_report_repeat_item_0", R.layout.showroom_report_repeat_item);
      sKeys.put("layout/subcription_dialog_0", R.layout.subcription_dialog);
    }
  }
}
