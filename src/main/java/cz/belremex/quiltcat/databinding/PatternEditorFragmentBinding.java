/*
 * Gives typed access to the views of the pattern_editor_fragment layout. These are an AdView, a
 * CircleView, a FrameLayoutEditor, a HorizontalScrollView, a MenuBar with thirteen MenuBarItem
 * fields, imageButtonPalette, a ProgressBar and a ToggleButton. inflate builds the view tree from
 * that layout and hands its root to bind. bind resolves every required child by ID in one fixed
 * pass, then either returns a binding holding them all or throws naming the first missing ID. The
 * constructor only stores references, so the binding and the view tree share the same view
 * objects.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.CircleView;
import cz.belremex.quiltcat.android.widget.MenuBar;
import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.patterneditor.widgets.FrameLayoutEditor;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was made from.
 */
public final class PatternEditorFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewPatternEditor;

  @NonNull
  public final CircleView circleViewCurrentColor;

  @NonNull
  public final FrameLayoutEditor frameLayoutEditor;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewMenuDole;

  @NonNull
  public final ImageButton imageButtonPalette;

  /**
   * Not looked up by ID. When built by bind, this field holds the root view itself, the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Resolved from rootView like each MenuBarItem. The items are not searched for inside menuBar,
   * so bind does not depend on where in the tree they sit.
   */
  @NonNull
  public final MenuBar menuBar;

  /**
   * Each MenuBarItem field from here down is looked up separately by its own menu_bar_item_ ID,
   * and any one of them missing fails the whole bind.
   */
  @NonNull
  public final MenuBarItem menuBarItemColor;

  @NonNull
  public final MenuBarItem menuBarItemDeleteLine;

  @NonNull
  public final MenuBarItem menuBarItemDeleteSelected;

  @NonNull
  public final MenuBarItem menuBarItemFabric;

  @NonNull
  public final MenuBarItem menuBarItemGridOff;

  @NonNull
  public final MenuBarItem menuBarItemGridOn;

  @NonNull
  public final MenuBarItem menuBarItemGroup;

  @NonNull
  public final MenuBarItem menuBarItemInvert;

  @NonNull
  public final MenuBarItem menuBarItemPickColor;

  @NonNull
  public final MenuBarItem menuBarItemRotateRight;

  @NonNull
  public final MenuBarItem menuBarItemSelectColor;

  @NonNull
  public final MenuBarItem menuBarItemUngroup;

  @NonNull
  public final MenuBarItem menuBarItemUnselect;

  @NonNull
  public final ProgressBar progressBarObsah;

  @NonNull
  public final ToggleButton toggleButtonModeSelection;

  /**
   * Stores the views as passed, without checks. rootView and linearLayout are separate parameters,
   * but bind passes the same object for both.
   */
  public PatternEditorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewPatternEditor, @NonNull CircleView circleViewCurrentColor,
      @NonNull FrameLayoutEditor frameLayoutEditor,
      @NonNull HorizontalScrollView horizontalScrollViewMenuDole,
      @NonNull ImageButton imageButtonPalette, @NonNull ConstraintLayout linearLayout,
      @NonNull MenuBar menuBar, @NonNull MenuBarItem menuBarItemColor,
      @NonNull MenuBarItem menuBarItemDeleteLine, @NonNull MenuBarItem menuBarItemDeleteSelected,
      @NonNull MenuBarItem menuBarItemFabric, @NonNull MenuBarItem menuBarItemGridOff,
      @NonNull MenuBarItem menuBarItemGridOn, @NonNull MenuBarItem menuBarItemGroup,
      @NonNull MenuBarItem menuBarItemInvert, @NonNull MenuBarItem menuBarItemPickColor,
      @NonNull MenuBarItem menuBarItemRotateRight, @NonNull MenuBarItem menuBarItemSelectColor,
      @NonNull MenuBarItem menuBarItemUngroup, @NonNull MenuBarItem menuBarItemUnselect,
      @NonNull ProgressBar progressBarObsah, @NonNull ToggleButton toggleButtonModeSelection) {
    this.rootView = rootView;
    this.adViewPatternEditor = adViewPatternEditor;
    this.circleViewCurrentColor = circleViewCurrentColor;
    this.frameLayoutEditor = frameLayoutEditor;
    this.horizontalScrollViewMenuDole = horizontalScrollViewMenuDole;
    this.imageButtonPalette = imageButtonPalette;
    this.linearLayout = linearLayout;
    this.menuBar = menuBar;
    this.menuBarItemColor = menuBarItemColor;
    this.menuBarItemDeleteLine = menuBarItemDeleteLine;
    this.menuBarItemDeleteSelected = menuBarItemDeleteSelected;
    this.menuBarItemFabric = menuBarItemFabric;
    this.menuBarItemGridOff = menuBarItemGridOff;
    this.menuBarItemGridOn = menuBarItemGridOn;
    this.menuBarItemGroup = menuBarItemGroup;
    this.menuBarItemInvert = menuBarItemInvert;
    this.menuBarItemPickColor = menuBarItemPickColor;
    this.menuBarItemRotateRight = menuBarItemRotateRight;
    this.menuBarItemSelectColor = menuBarItemSelectColor;
    this.menuBarItemUngroup = menuBarItemUngroup;
    this.menuBarItemUnselect = menuBarItemUnselect;
    this.progressBarObsah = progressBarObsah;
    this.toggleButtonModeSelection = toggleButtonModeSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent; it is the same as the three-argument form called with null and
   * false.
   */
  @NonNull
  public static PatternEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's root rather than parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.pattern_editor_fragment, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one pass of lookups in a fixed order. When several views are missing, only the first in
   * that order is reported.
   */
  @NonNull
  public static PatternEditorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id is updated before each lookup and not after a failure, so on a break it holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.ad_view_pattern_editor;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree will do. If IDs repeat, the first match found is used.
      AdView adViewPatternEditor = rootView.findViewById(id);
      if (adViewPatternEditor == null) {
        break missingId;
      }

      id = R.id.circle_view_current_color;
      CircleView circleViewCurrentColor = rootView.findViewById(id);
      if (circleViewCurrentColor == null) {
        break missingId;
      }

      id = R.id.frame_layout_editor;
      FrameLayoutEditor frameLayoutEditor = rootView.findViewById(id);
      if (frameLayoutEditor == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_menu_dole;
      HorizontalScrollView horizontalScrollViewMenuDole = rootView.findViewById(id);
      if (horizontalScrollViewMenuDole == null) {
        break missingId;
      }

      id = R.id.image_button_palette;
      ImageButton imageButtonPalette = rootView.findViewById(id);
      if (imageButtonPalette == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup. This cast throws ClassCastException if
      // rootView is not a ConstraintLayout, before any of the menu lookups run.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.menu_bar;
      MenuBar menuBar = rootView.findViewById(id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_color;
      MenuBarItem menuBarItemColor = rootView.findViewById(id);
      if (menuBarItemColor == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_delete_line;
      MenuBarItem menuBarItemDeleteLine = rootView.findViewById(id);
      if (menuBarItemDeleteLine == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_delete_selected;
      MenuBarItem menuBarItemDeleteSelected = rootView.findViewById(id);
      if (menuBarItemDeleteSelected == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_fabric;
      MenuBarItem menuBarItemFabric = rootView.findViewById(id);
      if (menuBarItemFabric == null) {
        break missingId;
      }

      // grid_off and grid_on are separate views with separate IDs, and bind requires both to be
      // present.
      id = R.id.menu_bar_item_grid_off;
      MenuBarItem menuBarItemGridOff = rootView.findViewById(id);
      if (menuBarItemGridOff == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_grid_on;
      MenuBarItem menuBarItemGridOn = rootView.findViewById(id);
      if (menuBarItemGridOn == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_group;
      MenuBarItem menuBarItemGroup = rootView.findViewById(id);
      if (menuBarItemGroup == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_invert;
      MenuBarItem menuBarItemInvert = rootView.findViewById(id);
      if (menuBarItemInvert == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_pick_color;
      MenuBarItem menuBarItemPickColor = rootView.findViewById(id);
      if (menuBarItemPickColor == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_rotate_right;
      MenuBarItem menuBarItemRotateRight = rootView.findViewById(id);
      if (menuBarItemRotateRight == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_select_color;
      MenuBarItem menuBarItemSelectColor = rootView.findViewById(id);
      if (menuBarItemSelectColor == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_ungroup;
      MenuBarItem menuBarItemUngroup = rootView.findViewById(id);
      if (menuBarItemUngroup == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_unselect;
      MenuBarItem menuBarItemUnselect = rootView.findViewById(id);
      if (menuBarItemUnselect == null) {
        break missingId;
      }

      id = R.id.progress_bar_obsah;
      ProgressBar progressBarObsah = rootView.findViewById(id);
      if (progressBarObsah == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every required view was found.
      id = R.id.toggle_button_mode_selection;
      ToggleButton toggleButtonModeSelection = rootView.findViewById(id);
      if (toggleButtonModeSelection == null) {
        break missingId;
      }

      // rootView is cast again here and ends up in both the rootView and linearLayout fields of
      // the new binding.
      return new PatternEditorFragmentBinding((ConstraintLayout) rootView, adViewPatternEditor,
          circleViewCurrentColor, frameLayoutEditor, horizontalScrollViewMenuDole,
          imageButtonPalette, linearLayout, menuBar, menuBarItemColor, menuBarItemDeleteLine,
          menuBarItemDeleteSelected, menuBarItemFabric, menuBarItemGridOff, menuBarItemGridOn,
          menuBarItemGroup, menuBarItemInvert, menuBarItemPickColor, menuBarItemRotateRight,
          menuBarItemSelectColor, menuBarItemUngroup, menuBarItemUnselect, progressBarObsah,
          toggleButtonModeSelection);
    }
    // getResourceName returns the package:type/entry form. A missing progress_bar_obsah, for
    // example, gives a message ending in id/progress_bar_obsah.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
