/*
 * View model for the shop screen: it hands the application to BaseViewModel, then has MyApp's
 * component inject dependencies into it.
 */
package cz.belremex.quiltcat.ui.shop;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

public class ShopViewModel extends BaseViewModel implements LifecycleObserver {

    public ShopViewModel(Application application) {
        super((MyApp) application);

        MyApp app = (MyApp) application;
        app.getAppComponent().inject(this);
    }
}
