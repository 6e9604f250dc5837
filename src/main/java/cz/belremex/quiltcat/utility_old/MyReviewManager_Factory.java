/*
 * Dagger factory for MyReviewManager with no dependencies: create hands out one shared factory
 * kept in a nested holder class, and get builds a new MyReviewManager on every call rather than
 * returning getInstance's object.
 */
package cz.belremex.quiltcat.utility_old;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyReviewManager_Factory implements Factory<MyReviewManager> {
  @Override
  public MyReviewManager get() {
    return newInstance();
  }

  public static MyReviewManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyReviewManager newInstance() {
    return new MyReviewManager();
  }

  public static final class InstanceHolder {
    public static final MyReviewManager_Factory INSTANCE = new MyReviewManager_Factory();
  }
}
