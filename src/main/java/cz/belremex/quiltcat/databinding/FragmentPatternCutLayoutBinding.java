/*
 * Declares the typed handle for the pattern-cut screen layout. Each final field holds one view of
 * the inflated hierarchy, and mModel holds the PatternCutViewModel the layout shows. All static
 * inflate and bind methods route into ViewDataBinding with R.layout.fragment_pattern_cut_layout,
 * and the concrete subclass built for that layout passes the views into the constructor. setModel
 * is abstract so the subclass can store the model and also schedule a rebind; getModel only reads
 * the field back.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;

public abstract class FragmentPatternCutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCut;

  @NonNull
  public final RecyclerView recyclerViewSeznamKusu;

  @NonNull
  public final RelativeLayout relativeLayoutInfo;

  @NonNull
  public final Switch switchHst;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewColorImage;

  @NonNull
  public final TextView textViewNumberOfPatterns;

  @NonNull
  public final TextView textViewSizeFinished;

  @NonNull
  public final TextView textViewTitleFinishedSize;

  @NonNull
  public final TextView textViewTitleNumber;

  /**
   * Stored by the subclasses' setModel and stays null until one is set; getModel returns whatever
   * is stored.
   */
  @Bindable
  protected PatternCutViewModel mModel;

  /**
   * The subclass has already cast the views from its bindings array. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the shown subclasses pass 0.
   */
  public FragmentPatternCutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCut, RecyclerView recyclerViewSeznamKusu, RelativeLayout relativeLayoutInfo,
      Switch switchHst, TextView textTitle, TextView textViewColorImage,
      TextView textViewNumberOfPatterns, TextView textViewSizeFinished,
      TextView textViewTitleFinishedSize, TextView textViewTitleNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCut = imageViewCut;
    this.recyclerViewSeznamKusu = recyclerViewSeznamKusu;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.switchHst = switchHst;
    this.textTitle = textTitle;
    this.textViewColorImage = textViewColorImage;
    this.textViewNumberOfPatterns = textViewNumberOfPatterns;
    this.textViewSizeFinished = textViewSizeFinished;
    this.textViewTitleFinishedSize = textViewTitleFinishedSize;
    this.textViewTitleNumber = textViewTitleNumber;
  }

  public abstract void setModel(@Nullable PatternCutViewModel model);

  @Nullable
  public PatternCutViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPatternCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload; with
    // attachToRoot true the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPatternCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPatternCutLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPatternCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and ViewDataBinding inflates the fixed layout resource and
    // returns the binding made for it.
    return ViewDataBinding.<FragmentPatternCutLayoutBinding>inflateInternal(inflater, R.layout.fragment_pattern_cut_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPatternCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPatternCutLayoutBinding>inflateInternal(inflater, R.layout.fragment_pattern_cut_layout, null, false, component);
  }

  @Deprecated
  public static FragmentPatternCutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pattern_cut_layout.
    return (FragmentPatternCutLayoutBinding)bind(component, view, R.layout.fragment_pattern_cut_layout);
  }
}
