/*
 * Holds typed references to every view in the block editor layout, plus two bindable variables (a
 * handler and a view model) that the layout's expressions read. Instances come from the static
 * inflate and bind overloads, which all reach ViewDataBinding with
 * R.layout.fragment_block_editor_layout. The constructor then stores each view once in a final
 * field. setHandler and setModel are abstract, so a subclass decides how a new value is stored and
 * applied. getHandler and getModel simply return whatever mHandler and mModel currently hold.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorView;

public abstract class FragmentBlockEditorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBlockEditor;

  /**
   * Kept as its own custom type rather than a plain View, so callers reach its methods without a
   * cast.
   */
  @NonNull
  public final BlockEditorView blockEditorView;

  @NonNull
  public final GridLayout gridLayoutToolbarLeft;

  @NonNull
  public final GridLayout gridLayoutToolbarRight;

  @NonNull
  public final ImageView iconActualColor;

  @NonNull
  public final ImageView iconActualFabric;

  @NonNull
  public final ImageView iconAutoClose3;

  @NonNull
  public final ImageView iconAutoClose4;

  @NonNull
  public final ImageView iconAutoClose5;

  @NonNull
  public final ImageView iconColorSelected;

  @NonNull
  public final ImageView iconGroupSelected;

  @NonNull
  public final ImageView iconInvertSelection;

  @NonNull
  public final ImageView iconRemoveSelected;

  @NonNull
  public final ImageView iconSelectColor;

  @NonNull
  public final ImageView iconSelectionMode;

  @NonNull
  public final ImageView iconSelectionOff;

  @NonNull
  public final ImageView iconUngroup;

  @NonNull
  public final LinearLayout linearLayoutActualColor;

  @NonNull
  public final LinearLayout linearLayoutActualFabric;

  @NonNull
  public final LinearLayout linearLayoutAutoClose3;

  @NonNull
  public final LinearLayout linearLayoutAutoClose4;

  @NonNull
  public final LinearLayout linearLayoutAutoClose5;

  @NonNull
  public final LinearLayout linearLayoutColorSelected;

  @NonNull
  public final LinearLayout linearLayoutInvertSelection;

  @NonNull
  public final LinearLayout linearLayoutPalette;

  @NonNull
  public final LinearLayout linearLayoutPlay;

  @NonNull
  public final LinearLayout linearLayoutPreview;

  @NonNull
  public final LinearLayout linearLayoutRotateLeft;

  @NonNull
  public final LinearLayout linearLayoutRotateRight;

  @NonNull
  public final LinearLayout linearLayoutSave;

  @NonNull
  public final LinearLayout linearLayoutSelectColor;

  @NonNull
  public final LinearLayout linearLayoutSelectionGroup;

  @NonNull
  public final LinearLayout linearLayoutSelectionMode;

  @NonNull
  public final LinearLayout linearLayoutSelectionOff;

  @NonNull
  public final LinearLayout linearLayoutSelectionRemove;

  @NonNull
  public final LinearLayout linearLayoutSelectionUngroup;

  @NonNull
  public final LinearLayout linearLayoutZoomIn;

  @NonNull
  public final LinearLayout linearLayoutZoomOut;

  @NonNull
  public final LinearLayout linearLayoutZoomReset;

  @NonNull
  public final ImageView pieChartImageView;

  @NonNull
  public final TextView textSelectionMode;

  @NonNull
  public final TextView textViewAutoClose;

  @NonNull
  public final LinearLayout toolbarBottom;

  /**
   * Bindable handler variable, protected so the subclass's setHandler can write it and getHandler
   * can read it back; as a field it starts as null.
   */
  @Bindable
  protected BlockEditorFragment.MyEventHandler mHandler;

  /**
   * Bindable model variable, written by the subclass's setModel and returned by getModel; like
   * mHandler it starts as null.
   */
  @Bindable
  protected BlockEditorViewModel mModel;

  /**
   * Takes the binding component, the inflated root and the count of locally observed fields, then
   * the views in the same alphabetical order as the fields. Many neighbouring parameters share a
   * type, so swapping two of them would still compile but store the wrong view.
   */
  public FragmentBlockEditorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adViewBlockEditor, BlockEditorView blockEditorView,
      GridLayout gridLayoutToolbarLeft, GridLayout gridLayoutToolbarRight,
      ImageView iconActualColor, ImageView iconActualFabric, ImageView iconAutoClose3,
      ImageView iconAutoClose4, ImageView iconAutoClose5, ImageView iconColorSelected,
      ImageView iconGroupSelected, ImageView iconInvertSelection, ImageView iconRemoveSelected,
      ImageView iconSelectColor, ImageView iconSelectionMode, ImageView iconSelectionOff,
      ImageView iconUngroup, LinearLayout linearLayoutActualColor,
      LinearLayout linearLayoutActualFabric, LinearLayout linearLayoutAutoClose3,
      LinearLayout linearLayoutAutoClose4, LinearLayout linearLayoutAutoClose5,
      LinearLayout linearLayoutColorSelected, LinearLayout linearLayoutInvertSelection,
      LinearLayout linearLayoutPalette, LinearLayout linearLayoutPlay,
      LinearLayout linearLayoutPreview, LinearLayout linearLayoutRotateLeft,
      LinearLayout linearLayoutRotateRight, LinearLayout linearLayoutSave,
      LinearLayout linearLayoutSelectColor, LinearLayout linearLayoutSelectionGroup,
      LinearLayout linearLayoutSelectionMode, LinearLayout linearLayoutSelectionOff,
      LinearLayout linearLayoutSelectionRemove, LinearLayout linearLayoutSelectionUngroup,
      LinearLayout linearLayoutZoomIn, LinearLayout linearLayoutZoomOut,
      LinearLayout linearLayoutZoomReset, ImageView pieChartImageView, TextView textSelectionMode,
      TextView textViewAutoClose, LinearLayout toolbarBottom) {
    // ViewDataBinding keeps the component and root and sizes its per-field listener storage from
    // _localFieldCount; this must run before the view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBlockEditor = adViewBlockEditor;
    this.blockEditorView = blockEditorView;
    this.gridLayoutToolbarLeft = gridLayoutToolbarLeft;
    this.gridLayoutToolbarRight = gridLayoutToolbarRight;
    this.iconActualColor = iconActualColor;
    this.iconActualFabric = iconActualFabric;
    this.iconAutoClose3 = iconAutoClose3;
    this.iconAutoClose4 = iconAutoClose4;
    this.iconAutoClose5 = iconAutoClose5;
    this.iconColorSelected = iconColorSelected;
    this.iconGroupSelected = iconGroupSelected;
    this.iconInvertSelection = iconInvertSelection;
    this.iconRemoveSelected = iconRemoveSelected;
    this.iconSelectColor = iconSelectColor;
    this.iconSelectionMode = iconSelectionMode;
    this.iconSelectionOff = iconSelectionOff;
    this.iconUngroup = iconUngroup;
    this.linearLayoutActualColor = linearLayoutActualColor;
    this.linearLayoutActualFabric = linearLayoutActualFabric;
    this.linearLayoutAutoClose3 = linearLayoutAutoClose3;
    this.linearLayoutAutoClose4 = linearLayoutAutoClose4;
    this.linearLayoutAutoClose5 = linearLayoutAutoClose5;
    this.linearLayoutColorSelected = linearLayoutColorSelected;
    this.linearLayoutInvertSelection = linearLayoutInvertSelection;
    this.linearLayoutPalette = linearLayoutPalette;
    this.linearLayoutPlay = linearLayoutPlay;
    this.linearLayoutPreview = linearLayoutPreview;
    this.linearLayoutRotateLeft = linearLayoutRotateLeft;
    this.linearLayoutRotateRight = linearLayoutRotateRight;
    this.linearLayoutSave = linearLayoutSave;
    this.linearLayoutSelectColor = linearLayoutSelectColor;
    this.linearLayoutSelectionGroup = linearLayoutSelectionGroup;
    this.linearLayoutSelectionMode = linearLayoutSelectionMode;
    this.linearLayoutSelectionOff = linearLayoutSelectionOff;
    this.linearLayoutSelectionRemove = linearLayoutSelectionRemove;
    this.linearLayoutSelectionUngroup = linearLayoutSelectionUngroup;
    this.linearLayoutZoomIn = linearLayoutZoomIn;
    this.linearLayoutZoomOut = linearLayoutZoomOut;
    this.linearLayoutZoomReset = linearLayoutZoomReset;
    this.pieChartImageView = pieChartImageView;
    this.textSelectionMode = textSelectionMode;
    this.textViewAutoClose = textViewAutoClose;
    this.toolbarBottom = toolbarBottom;
  }

  public abstract void setHandler(@Nullable BlockEditorFragment.MyEventHandler handler);

  /**
   * Returns the field directly, so the result reflects the last value written by the subclass, or
   * null.
   */
  @Nullable
  public BlockEditorFragment.MyEventHandler getHandler() {
    return mHandler;
  }

  /**
   * Abstract counterpart for the model variable; null is accepted here too.
   */
  public abstract void setModel(@Nullable BlockEditorViewModel model);

  /**
   * Reads mModel without any lookup or copy.
   */
  @Nullable
  public BlockEditorViewModel getModel() {
    return mModel;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), so callers
   * need not supply a component; with attachToRoot true the inflated view is added to root during
   * inflation.
   */
  @NonNull
  public static FragmentBlockEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: the two-argument overload passes null and false, so the root view
   * gets no layout params from a container.
   */
  @NonNull
  public static FragmentBlockEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit binding component and has inflateInternal inflate the
   * layout with no parent, returning the result typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentBlockEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockEditorLayoutBinding>inflateInternal(inflater, R.layout.fragment_block_editor_layout, null, false, component);
  }

  /**
   * End point of the parented overloads; root and attachToRoot pass straight through to
   * inflateInternal along with the component.
   */
  @Deprecated
  @NonNull
  public static FragmentBlockEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockEditorLayoutBinding>inflateInternal(inflater, R.layout.fragment_block_editor_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentBlockEditorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to ViewDataBinding.bind so the view is matched against this layout, then
   * casts the result to this type.
   */
  @Deprecated
  public static FragmentBlockEditorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBlockEditorLayoutBinding)bind(component, view, R.layout.fragment_block_editor_layout);
  }
}
