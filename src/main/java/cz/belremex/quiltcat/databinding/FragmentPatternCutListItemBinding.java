/*
 * Declares the typed handle for one row of the cutting list. The final fields hold the row's
 * views, and mItem holds the PieceUI the row shows. All static inflate and bind methods go through
 * ViewDataBinding with R.layout.fragment_pattern_cut_list_item, and the concrete subclass built
 * for that layout passes the views into the constructor. setItem is abstract so the subclass can
 * store the item and schedule the rebind that fills the views.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI;

public abstract class FragmentPatternCutListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPiece;

  @NonNull
  public final LinearLayout linearLayoutSize;

  @NonNull
  public final TextView textViewCutting;

  @NonNull
  public final TextView textViewFirstLine;

  @NonNull
  public final TextView textViewSecondLine;

  @NonNull
  public final TextView textViewTemplate;

  @NonNull
  public final ToggleButton toggleButtonShow;

  /**
   * Set through the subclass's setItem and null until then; getItem returns it unchanged.
   */
  @Bindable
  protected PieceUI mItem;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the shown subclass
   * passes 0.
   */
  public FragmentPatternCutListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewPiece, LinearLayout linearLayoutSize,
      TextView textViewCutting, TextView textViewFirstLine, TextView textViewSecondLine,
      TextView textViewTemplate, ToggleButton toggleButtonShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPiece = imageViewPiece;
    this.linearLayoutSize = linearLayoutSize;
    this.textViewCutting = textViewCutting;
    this.textViewFirstLine = textViewFirstLine;
    this.textViewSecondLine = textViewSecondLine;
    this.textViewTemplate = textViewTemplate;
    this.toggleButtonShow = toggleButtonShow;
  }

  public abstract void setItem(@Nullable PieceUI item);

  @Nullable
  public PieceUI getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentPatternCutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPatternCutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPatternCutListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPatternCutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the fixed list-item layout id.
    return ViewDataBinding.<FragmentPatternCutListItemBinding>inflateInternal(inflater, R.layout.fragment_pattern_cut_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPatternCutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPatternCutListItemBinding>inflateInternal(inflater, R.layout.fragment_pattern_cut_list_item, null, false, component);
  }

  @Deprecated
  public static FragmentPatternCutListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pattern_cut_list_item.
    return (FragmentPatternCutListItemBinding)bind(component, view, R.layout.fragment_pattern_cut_list_item);
  }
}
