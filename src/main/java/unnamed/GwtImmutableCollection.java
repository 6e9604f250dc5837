/*
 * Abstract GWT-emulated subclass of Guava's ImmutableCollection that declares no members of its
 * own.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableCollection;

@GwtCompatible(
   emulated = true
)
public abstract class GwtImmutableCollection<E> extends ImmutableCollection<E> {
}
