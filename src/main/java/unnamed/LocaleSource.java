/*
 * Abstraction over an ordered list of locales: indexed access, reverse lookup, tag serialization,
 * matching against tags and access to the wrapped object.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public interface LocaleSource {
	@IntRange(from = -1) int indexOf(Locale locale);
	String toLanguageTags();
	Object getWrapped();

	/** @noinspection unused*/ @Nullable Locale forLanguageTags(@NonNull String[] languageTags);
	Locale get(int index);
	boolean isEmpty();
	@IntRange(from = 0) int size();
}
