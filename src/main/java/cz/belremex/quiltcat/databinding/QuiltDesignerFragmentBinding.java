/*
 * Holds typed references to the views of the quilt_designer_fragment layout, so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. Bind looks up each required view by id in a fixed order and hands all of
 * them to the constructor. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id, so any binding it returns has every field set. The root
 * must be a ConstraintLayout, because bind casts it twice: once for rootView and once for
 * linearLayout.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.MenuBar;
import cz.belremex.quiltcat.android.widget.MenuBarItem;

/**
 * Every field is final and is set once in the constructor, so a binding keeps pointing at the same
 * view objects for as long as it lives.
 */
public final class QuiltDesignerFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view, so a fragment or activity that shows this layout should use this
   * object as its content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewQuiltDesigner;

  @NonNull
  public final FrameLayout frameLayoutDialog;

  @NonNull
  public final FrameLayout frameLayoutQuilt;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewMenuDole;

  @NonNull
  public final ImageButton imageButtonZoomIn;

  @NonNull
  public final ImageButton imageButtonZoomOut;

  /**
   * This field is not found by id: bind fills it with the root view cast to ConstraintLayout, so
   * in a binding built by bind it is the same object as rootView despite its name.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutStatus;

  @NonNull
  public final MenuBar menuBar;

  @NonNull
  public final MenuBarItem menuBarItemBlocks;

  @NonNull
  public final MenuBarItem menuBarItemBorder;

  @NonNull
  public final MenuBarItem menuBarItemColor;

  @NonNull
  public final MenuBarItem menuBarItemDeletePattern;

  @NonNull
  public final MenuBarItem menuBarItemFabric;

  @NonNull
  public final MenuBarItem menuBarItemFlipHorizontal;

  @NonNull
  public final MenuBarItem menuBarItemFlipVertical;

  @NonNull
  public final MenuBarItem menuBarItemPattern;

  @NonNull
  public final MenuBarItem menuBarItemPatternDetail;

  @NonNull
  public final MenuBarItem menuBarItemPatternSize;

  @NonNull
  public final MenuBarItem menuBarItemPlacement;

  @NonNull
  public final MenuBarItem menuBarItemRotate;

  @NonNull
  public final MenuBarItem menuBarItemRotateReset;

  @NonNull
  public final MenuBarItem menuBarItemSash;

  @NonNull
  public final MenuBarItem menuBarItemUnselect;

  @NonNull
  public final ToggleButton toggleButtonModeSelection;

  @NonNull
  public final ZoomLayout zoomLayout;

  public QuiltDesignerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewQuiltDesigner, @NonNull FrameLayout frameLayoutDialog,
      @NonNull FrameLayout frameLayoutQuilt, @NonNull HorizontalScrollView horizontalScrollViewMenuDole,
      @NonNull ImageButton imageButtonZoomIn, @NonNull ImageButton imageButtonZoomOut,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayoutStatus,
      @NonNull MenuBar menuBar, @NonNull MenuBarItem menuBarItemBlocks,
      @NonNull MenuBarItem menuBarItemBorder, @NonNull MenuBarItem menuBarItemColor,
      @NonNull MenuBarItem menuBarItemDeletePattern, @NonNull MenuBarItem menuBarItemFabric,
      @NonNull MenuBarItem menuBarItemFlipHorizontal, @NonNull MenuBarItem menuBarItemFlipVertical,
      @NonNull MenuBarItem menuBarItemPattern, @NonNull MenuBarItem menuBarItemPatternDetail,
      @NonNull MenuBarItem menuBarItemPatternSize, @NonNull MenuBarItem menuBarItemPlacement,
      @NonNull MenuBarItem menuBarItemRotate, @NonNull MenuBarItem menuBarItemRotateReset,
      @NonNull MenuBarItem menuBarItemSash, @NonNull MenuBarItem menuBarItemUnselect,
      @NonNull ToggleButton toggleButtonModeSelection, @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.adViewQuiltDesigner = adViewQuiltDesigner;
    this.frameLayoutDialog = frameLayoutDialog;
    this.frameLayoutQuilt = frameLayoutQuilt;
    this.horizontalScrollViewMenuDole = horizontalScrollViewMenuDole;
    this.imageButtonZoomIn = imageButtonZoomIn;
    this.imageButtonZoomOut = imageButtonZoomOut;
    this.linearLayout = linearLayout;
    this.linearLayoutStatus = linearLayoutStatus;
    this.menuBar = menuBar;
    this.menuBarItemBlocks = menuBarItemBlocks;
    this.menuBarItemBorder = menuBarItemBorder;
    this.menuBarItemColor = menuBarItemColor;
    this.menuBarItemDeletePattern = menuBarItemDeletePattern;
    this.menuBarItemFabric = menuBarItemFabric;
    this.menuBarItemFlipHorizontal = menuBarItemFlipHorizontal;
    this.menuBarItemFlipVertical = menuBarItemFlipVertical;
    this.menuBarItemPattern = menuBarItemPattern;
    this.menuBarItemPatternDetail = menuBarItemPatternDetail;
    this.menuBarItemPatternSize = menuBarItemPatternSize;
    this.menuBarItemPlacement = menuBarItemPlacement;
    this.menuBarItemRotate = menuBarItemRotate;
    this.menuBarItemRotateReset = menuBarItemRotateReset;
    this.menuBarItemSash = menuBarItemSash;
    this.menuBarItemUnselect = menuBarItemUnselect;
    this.toggleButtonModeSelection = toggleButtonModeSelection;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the ConstraintLayout stored as rootView; narrowing the ViewBinding return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the inflater has no parent to derive layout parameters from, so
   * the layout_ attributes on the root are not applied until the view is added to a container.
   */
  @NonNull
  public static QuiltDesignerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuiltDesignerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout parameters for that root, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.quilt_designer_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all of its descendants, so rootView should be the
   * root of this layout; a non-ConstraintLayout root fails at the cast further down.
   */
  @NonNull
  public static QuiltDesignerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null ends the block, so only the earliest missing
    // view is reported; for example, if both frame_layout_dialog and toggle_button_mode_selection
    // are absent, the error names frame_layout_dialog.
    missingId: {
      id = R.id.ad_view_quilt_designer;
      AdView adViewQuiltDesigner = rootView.findViewById(id);
      if (adViewQuiltDesigner == null) {
        break missingId;
      }

      id = R.id.frame_layout_dialog;
      FrameLayout frameLayoutDialog = rootView.findViewById(id);
      if (frameLayoutDialog == null) {
        break missingId;
      }

      id = R.id.frame_layout_quilt;
      FrameLayout frameLayoutQuilt = rootView.findViewById(id);
      if (frameLayoutQuilt == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_menu_dole;
      HorizontalScrollView horizontalScrollViewMenuDole = rootView.findViewById(id);
      if (horizontalScrollViewMenuDole == null) {
        break missingId;
      }

      id = R.id.image_button_zoom_in;
      ImageButton imageButtonZoomIn = rootView.findViewById(id);
      if (imageButtonZoomIn == null) {
        break missingId;
      }

      id = R.id.image_button_zoom_out;
      ImageButton imageButtonZoomOut = rootView.findViewById(id);
      if (imageButtonZoomOut == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before any later view is checked, even if all of those
      // views exist.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.linear_layout_status;
      LinearLayout linearLayoutStatus = rootView.findViewById(id);
      if (linearLayoutStatus == null) {
        break missingId;
      }

      // The menu bar and each of the items after it are looked up separately from the root;
      // findViewById searches the whole tree, so the items are found wherever they sit under the
      // root.
      id = R.id.menu_bar;
      MenuBar menuBar = rootView.findViewById(id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_blocks;
      MenuBarItem menuBarItemBlocks = rootView.findViewById(id);
      if (menuBarItemBlocks == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_border;
      MenuBarItem menuBarItemBorder = rootView.findViewById(id);
      if (menuBarItemBorder == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_color;
      MenuBarItem menuBarItemColor = rootView.findViewById(id);
      if (menuBarItemColor == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_delete_pattern;
      MenuBarItem menuBarItemDeletePattern = rootView.findViewById(id);
      if (menuBarItemDeletePattern == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_fabric;
      MenuBarItem menuBarItemFabric = rootView.findViewById(id);
      if (menuBarItemFabric == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_flip_horizontal;
      MenuBarItem menuBarItemFlipHorizontal = rootView.findViewById(id);
      if (menuBarItemFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_flip_vertical;
      MenuBarItem menuBarItemFlipVertical = rootView.findViewById(id);
      if (menuBarItemFlipVertical == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_pattern;
      MenuBarItem menuBarItemPattern = rootView.findViewById(id);
      if (menuBarItemPattern == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_pattern_detail;
      MenuBarItem menuBarItemPatternDetail = rootView.findViewById(id);
      if (menuBarItemPatternDetail == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_pattern_size;
      MenuBarItem menuBarItemPatternSize = rootView.findViewById(id);
      if (menuBarItemPatternSize == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_placement;
      MenuBarItem menuBarItemPlacement = rootView.findViewById(id);
      if (menuBarItemPlacement == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_rotate;
      MenuBarItem menuBarItemRotate = rootView.findViewById(id);
      if (menuBarItemRotate == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_rotate_reset;
      MenuBarItem menuBarItemRotateReset = rootView.findViewById(id);
      if (menuBarItemRotateReset == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_sash;
      MenuBarItem menuBarItemSash = rootView.findViewById(id);
      if (menuBarItemSash == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_unselect;
      MenuBarItem menuBarItemUnselect = rootView.findViewById(id);
      if (menuBarItemUnselect == null) {
        break missingId;
      }

      // A ToggleButton keeps its own checked state, so the binding only exposes the view and holds
      // no selection mode of its own.
      id = R.id.toggle_button_mode_selection;
      ToggleButton toggleButtonModeSelection = rootView.findViewById(id);
      if (toggleButtonModeSelection == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = rootView.findViewById(id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for rootView, so
      // rootView and linearLayout hold the same reference.
      return new QuiltDesignerFragmentBinding((ConstraintLayout) rootView, adViewQuiltDesigner,
          frameLayoutDialog, frameLayoutQuilt, horizontalScrollViewMenuDole, imageButtonZoomIn,
          imageButtonZoomOut, linearLayout, linearLayoutStatus, menuBar, menuBarItemBlocks,
          menuBarItemBorder, menuBarItemColor, menuBarItemDeletePattern, menuBarItemFabric,
          menuBarItemFlipHorizontal, menuBarItemFlipVertical, menuBarItemPattern,
          menuBarItemPatternDetail, menuBarItemPatternSize, menuBarItemPlacement, menuBarItemRotate,
          menuBarItemRotateReset, menuBarItemSash, menuBarItemUnselect, toggleButtonModeSelection,
          zoomLayout);
    }
    // This is reached only through a break, with id holding the first missing view.
    // getResourceName gives the form package:type/entry, for example cz.belremex.quiltcat:id/menu_bar
    // when the menu bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this runs, since the constructor is never reached after a
    // break, so a caller that catches the exception has nothing half-filled to clean up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
