/*
 * Wraps the ContentInfo.Builder copy constructor, starting a builder from an existing ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoBuilders {
  public static ContentInfo.Builder toBuilder(ContentInfo info) {
    return new ContentInfo.Builder(info);
  }
}
