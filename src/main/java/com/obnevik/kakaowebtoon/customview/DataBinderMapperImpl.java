/*
 * Turns a layout resource id and an inflated view into the binding for one of two data-bound
 * layouts, after checking that the view's tag names that layout. A static SparseIntArray maps each
 * layout resource id to a local number that picks the switch case. Two nested lookups map tags
 * back to layout ids and binding ids to names. Unknown inputs give null or 0, and
 * collectDependencies lists the base adapters mapper to be asked as well.
 */
package com.obnevik.kakaowebtoon.customview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnevik.kakaowebtoon.customview.databinding.ViewerAliveMenuViewBindingImpl;
import com.obnevik.kakaowebtoon.customview.databinding.ViewerMenuViewBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWERALIVEMENUVIEW = 1;

  private static final int LAYOUT_VIEWERMENUVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevik.kakaowebtoon.customview.R.layout.viewer_alive_menu_view, LAYOUT_VIEWERALIVEMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevik.kakaowebtoon.customview.R.layout.viewer_menu_view, LAYOUT_VIEWERMENUVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, and the local numbers start at 1,
    // so any other layout goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag; for example, viewer_menu_view looks up 2, and a root
      // tagged anything but "layout/viewer_menu_view_0" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWERALIVEMENUVIEW: {
          if ("layout/viewer_alive_menu_view_0".equals(tag)) {
            return new ViewerAliveMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer_alive_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERMENUVIEW: {
          if ("layout/viewer_menu_view_0".equals(tag)) {
            return new ViewerMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer_menu_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the tag of views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout has a case here, so a known layout passes the tag check and still returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the table above: "layout/viewer_alive_menu_view_0" gives that
    // layout's resource id, and a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all"; SparseArray.get returns null for any other id.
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
   * This is a nested holder class, so its table is filled only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/viewer_alive_menu_view_0", com.obnevik.kakaowebtoon.customview.R.layout.viewer_alive_menu_view);
      sKeys.put("layout/viewer_menu_view_0", com.obnevik.kakaowebtoon.customview.R.layout.viewer_menu_view);
    }
  }
}
