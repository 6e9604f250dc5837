/*
 * Declares the data-binding class for the fragment_shop_koupeny_produkt layout, exposing one
 * bindable UiPurchase variable named item. The non-deprecated inflate and bind methods forward to
 * their deprecated twins with DataBindingUtil's default binding component. Those twins hand layout
 * inflation and binding to ViewDataBinding. Subclasses must implement setItem, while getItem reads
 * the protected mItem field.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.shop.UiPurchase;

public abstract class FragmentShopKoupenyProduktBinding extends ViewDataBinding {
    @NonNull
    public static FragmentShopKoupenyProduktBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopKoupenyProduktBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopKoupenyProduktBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopKoupenyProduktBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the concrete binding for it, attaching
        // to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentShopKoupenyProduktBinding>inflateInternal(inflater, R.layout.fragment_shop_koupeny_produkt, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentShopKoupenyProduktBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentShopKoupenyProduktBinding>inflateInternal(inflater, R.layout.fragment_shop_koupeny_produkt, null, false, component);
    }

    @Deprecated
    public static FragmentShopKoupenyProduktBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited static bind returns a plain ViewDataBinding for this layout id, so the
        // result is cast to this type.
        return (FragmentShopKoupenyProduktBinding)bind(component, view, R.layout.fragment_shop_koupeny_produkt);
    }

    public FragmentShopKoupenyProduktBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track for
        // change listeners.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store item in mItem and trigger a rebind of the views that
     * use it.
     */
    public abstract void setItem(@Nullable UiPurchase item);

    @Nullable
    public UiPurchase getItem() {
        return mItem;
    }

    @Bindable
    protected UiPurchase mItem;
}
