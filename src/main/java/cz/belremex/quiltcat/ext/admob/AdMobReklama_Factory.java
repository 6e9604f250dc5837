/*
 * Dagger factory for AdMobReklama. It has no dependencies, so one shared factory instance, held in
 * InstanceHolder, returns a new AdMobReklama from every get call. Each new instance applies the
 * test device configuration again.
 */
package cz.belremex.quiltcat.ext.admob;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdMobReklama_Factory implements Factory<AdMobReklama> {
  @Override
  public AdMobReklama get() {
    return newInstance();
  }

  public static AdMobReklama_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdMobReklama newInstance() {
    return new AdMobReklama();
  }

  public static final class InstanceHolder {
    public static final AdMobReklama_Factory INSTANCE = new AdMobReklama_Factory();
  }
}
