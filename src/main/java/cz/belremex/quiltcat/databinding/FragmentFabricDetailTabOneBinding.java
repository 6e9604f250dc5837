/*
 * Data binding class for the first fabric detail tab: final fields for the name edit text, the
 * favorite toggle and the basic colors container, plus one bindable model of type
 * FabricDetailSharedViewModel.LiveDataProvider. Instances come from the inflate and bind
 * overloads, which all reach ViewDataBinding with R.layout.fragment_fabric_detail_tab_one.
 * setModel is abstract, and getModel returns whatever mModel holds.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel;

public abstract class FragmentFabricDetailTabOneBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextFabricName;

  @NonNull
  public final ToggleButton favoriteToggle;

  @NonNull
  public final LinearLayout linearLayoutBasicColors;

  /**
   * Protected so the subclass's setModel can assign it; as a field it starts as null.
   */
  @Bindable
  protected FabricDetailSharedViewModel.LiveDataProvider mModel;

  /**
   * The views arrive after the component, root and observed-field count, in the same order as the
   * fields they fill.
   */
  public FragmentFabricDetailTabOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextFabricName, ToggleButton favoriteToggle,
      LinearLayout linearLayoutBasicColors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextFabricName = editTextFabricName;
    this.favoriteToggle = favoriteToggle;
    this.linearLayoutBasicColors = linearLayoutBasicColors;
  }

  /**
   * Abstract, so the subclass decides how a new model, or null, is stored and applied to the
   * views.
   */
  public abstract void setModel(@Nullable FabricDetailSharedViewModel.LiveDataProvider model);

  @Nullable
  public FabricDetailSharedViewModel.LiveDataProvider getModel() {
    return mModel;
  }

  /**
   * Supplies the default component so callers need not; the deprecated overloads take a component
   * explicitly and call inflateInternal.
   */
  @NonNull
  public static FragmentFabricDetailTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFabricDetailTabOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFabricDetailTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFabricDetailTabOneBinding>inflateInternal(inflater, R.layout.fragment_fabric_detail_tab_one, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFabricDetailTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFabricDetailTabOneBinding>inflateInternal(inflater, R.layout.fragment_fabric_detail_tab_one, root, attachToRoot, component);
  }

  /**
   * Attaches to an existing view from this layout with the default component; the deprecated
   * overload casts the result of ViewDataBinding.bind to this type.
   */
  public static FragmentFabricDetailTabOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFabricDetailTabOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFabricDetailTabOneBinding)bind(component, view, R.layout.fragment_fabric_detail_tab_one);
  }
}
