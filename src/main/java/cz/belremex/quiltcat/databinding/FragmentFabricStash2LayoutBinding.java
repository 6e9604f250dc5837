/*
 * Base binding for the fabric stash screen layout. It holds the ad view, the recycler view of
 * fabrics, the tab layout and the empty-list message view, plus a bindable event-handler object.
 * Each static inflate or bind overload without a component passes DataBindingUtil's default
 * component to a deprecated overload. That overload asks ViewDataBinding to inflate or bind
 * fragment_fabric_stash2_layout and returns the binding it resolves. setEventHandlers is abstract
 * so the subclass can wire the handlers into views when they change.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

public abstract class FragmentFabricStash2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewFabricStash;

  @NonNull
  public final RecyclerView recyclerViewFabrics;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewEmptyListMessage;

  /**
   * Null until setEventHandlers is called; getEventHandlers returns it unchanged.
   */
  @Bindable
  protected FabricStashFragment2.MyEventHandlers mEventHandlers;

  public FragmentFabricStash2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adViewFabricStash, RecyclerView recyclerViewFabrics,
      TabLayout tabLayout, TextView textViewEmptyListMessage) {
    // _localFieldCount tells the base class how many observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewFabricStash = adViewFabricStash;
    this.recyclerViewFabrics = recyclerViewFabrics;
    this.tabLayout = tabLayout;
    this.textViewEmptyListMessage = textViewEmptyListMessage;
  }

  /**
   * The subclass stores the handlers, marks the binding dirty and schedules a rebind.
   */
  public abstract void setEventHandlers(@Nullable FabricStashFragment2.MyEventHandlers eventHandlers);

  @Nullable
  public FabricStashFragment2.MyEventHandlers getEventHandlers() {
    return mEventHandlers;
  }

  @NonNull
  public static FragmentFabricStash2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and honors attachToRoot for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFabricStash2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFabricStash2LayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFabricStash2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root per attachToRoot and returns the binding built
    // for it.
    return ViewDataBinding.<FragmentFabricStash2LayoutBinding>inflateInternal(inflater, R.layout.fragment_fabric_stash2_layout, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFabricStash2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached.
    return ViewDataBinding.<FragmentFabricStash2LayoutBinding>inflateInternal(inflater, R.layout.fragment_fabric_stash2_layout, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFabricStash2LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the view; the result is cast to this type.
    return (FragmentFabricStash2LayoutBinding)bind(component, view, R.layout.fragment_fabric_stash2_layout);
  }
}
