/*
 * Base binding for the fabric detail second tab. It holds references to the unit toggle group and
 * its centimeter and inch buttons, three sliders and three text views, plus the bindable model.
 * Each static inflate or bind overload without a component passes DataBindingUtil's default
 * component to a deprecated overload. That overload asks ViewDataBinding to inflate or bind the
 * fragment_fabric_detail_tab_two layout and returns the binding it resolves. setModel is abstract,
 * so the subclass can mark the binding dirty and schedule a rebind when the model changes.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel;

public abstract class FragmentFabricDetailTabTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCentimeter;

  @NonNull
  public final Button buttonInch;

  @NonNull
  public final Slider sliderFabricWidth;

  @NonNull
  public final Slider sliderRealHeight;

  @NonNull
  public final Slider sliderRealWidth;

  @NonNull
  public final TextView textViewFabricWidth;

  @NonNull
  public final TextView textViewRealHeight;

  @NonNull
  public final TextView textViewRealWidth;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * Written by the subclass's setModel and returned unchanged by getModel; null until a model is
   * set.
   */
  @Bindable
  protected FabricDetailSharedViewModel.LiveDataProvider mModel;

  public FragmentFabricDetailTabTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCentimeter, Button buttonInch, Slider sliderFabricWidth,
      Slider sliderRealHeight, Slider sliderRealWidth, TextView textViewFabricWidth,
      TextView textViewRealHeight, TextView textViewRealWidth,
      MaterialButtonToggleGroup toggleGroup) {
    // _localFieldCount tells the base class how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCentimeter = buttonCentimeter;
    this.buttonInch = buttonInch;
    this.sliderFabricWidth = sliderFabricWidth;
    this.sliderRealHeight = sliderRealHeight;
    this.sliderRealWidth = sliderRealWidth;
    this.textViewFabricWidth = textViewFabricWidth;
    this.textViewRealHeight = textViewRealHeight;
    this.textViewRealWidth = textViewRealWidth;
    this.toggleGroup = toggleGroup;
  }

  public abstract void setModel(@Nullable FabricDetailSharedViewModel.LiveDataProvider model);

  @Nullable
  public FabricDetailSharedViewModel.LiveDataProvider getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFabricDetailTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and honors attachToRoot for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFabricDetailTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentFabricDetailTabTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFabricDetailTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root per attachToRoot and returns the binding it
    // builds for that view, typed as this class.
    return ViewDataBinding.<FragmentFabricDetailTabTwoBinding>inflateInternal(inflater, R.layout.fragment_fabric_detail_tab_two, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFabricDetailTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached.
    return ViewDataBinding.<FragmentFabricDetailTabTwoBinding>inflateInternal(inflater, R.layout.fragment_fabric_detail_tab_two, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFabricDetailTabTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view; the result is cast to this
    // type.
    return (FragmentFabricDetailTabTwoBinding)bind(component, view, R.layout.fragment_fabric_detail_tab_two);
  }
}
