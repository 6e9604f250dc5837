/*
 * Declares the views and the two bindable variables of the pattern detail layout: a click handler
 * and a pattern to show. It also offers static factories that inflate that layout or bind a view
 * already inflated from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component on to its deprecated sibling, which hands the layout id to
 * ViewDataBinding. Subclasses implement setHandler and setPattern so that each write also
 * schedules a view update. The getters here only read the stored fields.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail;

public abstract class FragmentPatternDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextName;

  /**
   * Nullable because a subclass may supply no view for it: one subclass below passes null and
   * keeps its floating button in a field of its own, while the other passes a real button.
   */
  @Nullable
  public final FloatingActionButton fabDetail;

  @NonNull
  public final ImageButton imageButtonEdit;

  @NonNull
  public final ImageView imageViewDetail;

  @NonNull
  public final TextView labelNumberOfColors;

  @NonNull
  public final TextView labelNumberOfPatches;

  @NonNull
  public final TextView textNumberOfColors;

  @NonNull
  public final TextView textNumberOfPatches;

  @NonNull
  public final TextView textNumberOfPieces;

  @NonNull
  public final TextView textViewLabelNazev;

  @NonNull
  public final TextView textViewLabelNumberOfPieces;

  @NonNull
  public final ToggleButton toogleButtonFavorite;

  /**
   * Subclass setters write this field and set a dirty bit together, so assign it through
   * setHandler; a direct assignment would leave the views unrefreshed.
   */
  @Bindable
  protected PatternDetailFragment.EventHandler mHandler;

  /**
   * Written the same way through setPattern, which also moves the change subscription to the new
   * pattern.
   */
  @Bindable
  protected UiDetail mPattern;

  /**
   * Receives the inflated views in a fixed order from a subclass. _localFieldCount sizes the set
   * of observable objects the subclass may register for change callbacks; both subclasses pass 1,
   * for the pattern.
   */
  public FragmentPatternDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextName, FloatingActionButton fabDetail,
      ImageButton imageButtonEdit, ImageView imageViewDetail, TextView labelNumberOfColors,
      TextView labelNumberOfPatches, TextView textNumberOfColors, TextView textNumberOfPatches,
      TextView textNumberOfPieces, TextView textViewLabelNazev, TextView textViewLabelNumberOfPieces,
      ToggleButton toogleButtonFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextName = editTextName;
    this.fabDetail = fabDetail;
    this.imageButtonEdit = imageButtonEdit;
    this.imageViewDetail = imageViewDetail;
    this.labelNumberOfColors = labelNumberOfColors;
    this.labelNumberOfPatches = labelNumberOfPatches;
    this.textNumberOfColors = textNumberOfColors;
    this.textNumberOfPatches = textNumberOfPatches;
    this.textNumberOfPieces = textNumberOfPieces;
    this.textViewLabelNazev = textViewLabelNazev;
    this.textViewLabelNumberOfPieces = textViewLabelNumberOfPieces;
    this.toogleButtonFavorite = toogleButtonFavorite;
  }

  public abstract void setHandler(@Nullable PatternDetailFragment.EventHandler handler);

  @Nullable
  public PatternDetailFragment.EventHandler getHandler() {
    return mHandler;
  }

  public abstract void setPattern(@Nullable UiDetail pattern);

  @Nullable
  public UiDetail getPattern() {
    return mPattern;
  }

  @NonNull
  public static FragmentPatternDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPatternDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPatternDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root detached and ignores any container's
    // layout params.
    return ViewDataBinding.<FragmentPatternDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_pattern_detail_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPatternDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same as above but with a container, whose layout params apply; with attachToRoot true the
    // root is also added to it.
    return ViewDataBinding.<FragmentPatternDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_pattern_detail_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, instead of inflating a new
   * one.
   */
  public static FragmentPatternDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatternDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPatternDetailLayoutBinding) bind(bindingComponent, view, R.layout.fragment_pattern_detail_layout);
  }
}
