/*
 * Resolves data-binding requests for this app's layouts. getDataBinder turns a layout resource id
 * into a local code from 1 to 10, then uses the view's tag string to choose between portrait and
 * landscape binding classes. getLayoutId does the reverse, from a tag string to a resource id, and
 * convertBrIdToString turns variable ids back into names. collectDependencies adds the base
 * adapters mapper so its layouts can be resolved too.
 */
package cz.belremex.quiltcat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.belremex.quiltcat.databinding.FragmentBlockEditorLayoutBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentFabricDetailTabOneBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentFabricDetailTabTwoBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentFabricStash2LayoutBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentHomeLayoutBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentPatternCutLayoutBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentPatternCutLayoutBindingLandImpl;
import cz.belremex.quiltcat.databinding.FragmentPatternCutListItemBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentPatternDetailLayoutBindingImpl;
import cz.belremex.quiltcat.databinding.FragmentPatternDetailLayoutBindingLandImpl;
import cz.belremex.quiltcat.databinding.FragmentShopKoupenyProduktBindingImpl;
import cz.belremex.quiltcat.databinding.SelectPaletteBottomSheetListitemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ColumnMapUtil;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and 0 means "not our
   * layout".
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    layoutCodes.put(R.layout.fragment_block_editor_layout, 1);
    layoutCodes.put(R.layout.fragment_fabric_detail_tab_one, 2);
    layoutCodes.put(R.layout.fragment_fabric_detail_tab_two, 3);
    layoutCodes.put(R.layout.fragment_fabric_stash2_layout, 4);
    layoutCodes.put(R.layout.fragment_home_layout, 5);
    layoutCodes.put(R.layout.fragment_pattern_cut_layout, 6);
    layoutCodes.put(R.layout.fragment_pattern_cut_list_item, 7);
    layoutCodes.put(R.layout.fragment_pattern_detail_layout, 8);
    layoutCodes.put(R.layout.fragment_shop_koupeny_produkt, 9);
    layoutCodes.put(R.layout.select_palette_bottom_sheet_listitem, 10);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home_layout gives 5, while a layout that is not listed gives
    // 0 and falls through to null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding class is built, so a listed layout with no tag cannot be
      // resolved and fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each tag is the layout folder, the layout name and a "_0" suffix. A tag that doesn't
          // match throws rather than building the wrong binding.
          if ("layout/fragment_block_editor_layout_0".equals(tag)) {
            return new FragmentBlockEditorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_block_editor_layout is invalid. Received: "));
        }
        case  2: {
          if ("layout/fragment_fabric_detail_tab_one_0".equals(tag)) {
            return new FragmentFabricDetailTabOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_fabric_detail_tab_one is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_fabric_detail_tab_two_0".equals(tag)) {
            return new FragmentFabricDetailTabTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_fabric_detail_tab_two is invalid. Received: "));
        }
        case  4: {
          if ("layout/fragment_fabric_stash2_layout_0".equals(tag)) {
            return new FragmentFabricStash2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_fabric_stash2_layout is invalid. Received: "));
        }
        case  5: {
          if ("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_home_layout is invalid. Received: "));
        }
        // This layout has two variants that share code 6. The tag "layout/..._0" picks the
        // portrait binding and "layout-land/..._0" picks the landscape one.
        case  6: {
          if ("layout/fragment_pattern_cut_layout_0".equals(tag)) {
            return new FragmentPatternCutLayoutBindingImpl(component, view);
          }
          if ("layout-land/fragment_pattern_cut_layout_0".equals(tag)) {
            return new FragmentPatternCutLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_pattern_cut_layout is invalid. Received: "));
        }
        case  7: {
          if ("layout/fragment_pattern_cut_list_item_0".equals(tag)) {
            return new FragmentPatternCutListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_pattern_cut_list_item is invalid. Received: "));
        }
        case  8: {
          // The landscape tag is tested first here. The two tags are distinct strings, so the
          // order does not change which class is returned.
          if ("layout-land/fragment_pattern_detail_layout_0".equals(tag)) {
            return new FragmentPatternDetailLayoutBindingLandImpl(component, view);
          }
          if ("layout/fragment_pattern_detail_layout_0".equals(tag)) {
            return new FragmentPatternDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_pattern_detail_layout is invalid. Received: "));
        }
        case  9: {
          if ("layout/fragment_shop_koupeny_produkt_0".equals(tag)) {
            return new FragmentShopKoupenyProduktBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for fragment_shop_koupeny_produkt is invalid. Received: "));
        }
        case  10: {
          if ("layout/select_palette_bottom_sheet_listitem_0".equals(tag)) {
            return new SelectPaletteBottomSheetListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ColumnMapUtil.concat(tag, "The tag for select_palette_bottom_sheet_listitem is invalid. Received: "));
        }
      }
    }
    // Returning null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read, which avoids an out-of-bounds access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout whose first view has a tag still reaches
      // return null. A null tag throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Two layouts have two tags each, and both tags map to the same id. For example,
    // "layout-land/fragment_pattern_cut_layout_0" and "layout/fragment_pattern_cut_layout_0" both
    // give R.layout.fragment_pattern_cut_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns null from the map and is turned into 0 here, so nothing is unboxed
    // from null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not registered, for example 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency so that its bindings are resolved
    // alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Keys 0 to 9 mirror the constants in BR, and each name matches its constant's field name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventHandlers");
      sKeys.put(2, "favorite");
      sKeys.put(3, "free");
      sKeys.put(4, "handler");
      sKeys.put(5, "item");
      sKeys.put(6, "model");
      sKeys.put(7, "name");
      sKeys.put(8, "palette");
      sKeys.put(9, "pattern");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * There are twelve tags for ten layouts because two layouts each have a portrait and a
     * landscape tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_block_editor_layout_0", R.layout.fragment_block_editor_layout);
      sKeys.put("layout/fragment_fabric_detail_tab_one_0", R.layout.fragment_fabric_detail_tab_one);
      sKeys.put("layout/fragment_fabric_detail_tab_two_0", R.layout.fragment_fabric_detail_tab_two);
      sKeys.put("layout/fragment_fabric_stash2_layout_0", R.layout.fragment_fabric_stash2_layout);
      sKeys.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_pattern_cut_layout_0", R.layout.fragment_pattern_cut_layout);
      sKeys.put("layout-land/fragment_pattern_cut_layout_0", R.layout.fragment_pattern_cut_layout);
      sKeys.put("layout/fragment_pattern_cut_list_item_0", R.layout.fragment_pattern_cut_list_item);
      sKeys.put("layout-land/fragment_pattern_detail_layout_0", R.layout.fragment_pattern_detail_layout);
      sKeys.put("layout/fragment_pattern_detail_layout_0", R.layout.fragment_pattern_detail_layout);
      sKeys.put("layout/fragment_shop_koupeny_produkt_0", R.layout.fragment_shop_koupeny_produkt);
      sKeys.put("layout/select_palette_bottom_sheet_listitem_0", R.layout.select_palette_bottom_sheet_listitem);
    }
  }
}
