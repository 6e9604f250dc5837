/*
 * Registers a back-invoked callback on the given window dispatcher using the overlay priority
 * constant.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
  public static void register(
      OnBackInvokedDispatcher dispatcher, BackInvokedCallback callback) {

    dispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}
