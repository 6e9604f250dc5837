/*
 * Fills a ColorPickerDialogFragment's myUser and resources fields from two providers. Each
 * injectMembers call asks each provider once, first for the user and then for the resources, and
 * passes each value to a static setter that writes the field directly.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyUser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ColorPickerDialogFragment_MembersInjector implements MembersInjector<ColorPickerDialogFragment> {
  public final Provider<MyUser> myUserProvider;

  public final Provider<Resources> resourcesProvider;

  public ColorPickerDialogFragment_MembersInjector(Provider<MyUser> myUserProvider,
      Provider<Resources> resourcesProvider) {
    this.myUserProvider = myUserProvider;
    this.resourcesProvider = resourcesProvider;
  }

  // Matches the constructor and only stores the providers, so no value is obtained until
  // injectMembers runs.
  public static MembersInjector<ColorPickerDialogFragment> create(
      Provider<MyUser> myUserProvider, Provider<Resources> resourcesProvider) {
    return new ColorPickerDialogFragment_MembersInjector(myUserProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ColorPickerDialogFragment instance) {
    injectMyUser(instance, myUserProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  // Can be called alone to set one field; the annotation records the fully qualified field it
  // writes.
  @InjectedFieldSignature("cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment.myUser")
  public static void injectMyUser(ColorPickerDialogFragment instance, MyUser myUser) {
    instance.myUser = myUser;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment.resources")
  public static void injectResources(ColorPickerDialogFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
