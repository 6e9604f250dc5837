/*
 * Wraps support-library menu items and submenus in wrapper objects built with the factory's
 * context. Each wrapper is cached in a map keyed by the support object, so repeated calls for the
 * same object return the same wrapper. Each map is created only when first needed, and objects
 * that are not support types pass through unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapperFactory {
  public final Context context;
  public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
  public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;

  public MenuWrapperFactory(Context context) {
    this.context = context;
  }

  public final MenuItem wrapMenuItem(MenuItem item) {
    if (item instanceof SupportMenuItem) {
      SupportMenuItem supportMenuItem = (SupportMenuItem) item;
      // The map stays null until the first support item arrives, so a factory that never sees one
      // allocates nothing.
      if (menuItemWrappers == null) {
        menuItemWrappers = new SimpleArrayMap<>();
      }
      // A cache hit returns the earlier wrapper, so wrapping the same support item twice yields
      // the identical MenuItem.
      MenuItem wrapper = menuItemWrappers.get(supportMenuItem);
      if (wrapper == null) {
        wrapper = new MenuItemWrapperICS(context, supportMenuItem);
        menuItemWrappers.put(supportMenuItem, wrapper);
      }
      return wrapper;
    }
    // Plain platform items need no wrapper and are returned as they are.
    return item;
  }

  public final SubMenu wrapSubMenu(SubMenu subMenu) {
    if (subMenu instanceof SupportSubMenu) {
      SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
      if (subMenuWrappers == null) {
        subMenuWrappers = new SimpleArrayMap<>();
      }
      SubMenu wrapper = subMenuWrappers.get(supportSubMenu);
      if (wrapper == null) {
        wrapper = new SubMenuWrapper(context, supportSubMenu);
        subMenuWrappers.put(supportSubMenu, wrapper);
      }
      return wrapper;
    }
    return subMenu;
  }
}
