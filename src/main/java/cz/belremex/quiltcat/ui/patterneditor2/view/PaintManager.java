package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.graphics.Paint;
import android.util.LruCache;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Cache paintu podle PaintParameters
 */

public class PaintManager extends LruCache<PaintParameters, Paint> {

	/**
	 * At most 100 Paint objects are kept. When a new parameter set would exceed that, the least
	 * recently used one is evicted.
	 */
	public static final int MAX_SIZE = 100;

	public PaintManager() {
		super(MAX_SIZE);
	}

	//musi byt na to vstupem PaintParams
	//   vystup je pak paint s danymi barvami


	@Override
	public Paint create(@NonNull PaintParameters key) {
		return key.createPaint();
	}

	@Override
	public void entryRemoved(boolean evicted, PaintParameters key, Paint oldValue, Paint newValue) {
		Timber.d("entryRemoved: %s", key);
		super.entryRemoved(evicted, key, oldValue, newValue);

	}

	public void clear() {
		super.evictAll();
	}
}
