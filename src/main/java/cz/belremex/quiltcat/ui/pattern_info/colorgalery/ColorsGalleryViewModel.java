/*
 * Builds the color variant previews for one pattern. onCreated reads the pattern id, image size
 * and border width from the bundle in the saved state, then schedules a worker task. loadColors
 * runs on a worker thread and goes through each stored variant of the pattern. For each one it
 * looks up the color to fabric map, renders and saves a square bitmap, and adds the file path to a
 * list posted to colorsLiveData, which the fragment observes through LiveDataProvider.
 * updateLiveDataColors schedules another worker task, but only while pattern is non-null.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantBitmapBuilder;
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantHelper;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.ui.base.BaseSavedStateViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.LocalesGalleryRunnable;
import unnamed.PaletteLoaderRunnable;

/**
 * Galerie barevných variant vzoru - náhledy
 */
public class ColorsGalleryViewModel extends BaseSavedStateViewModel
{
	@Inject
	public PatternRepository patternRepository;

	@Inject
	public PatternColorVariationRepository patternColorVariationRepository;

	@Inject
	public PatternColorToFabricRepository patternColorToFabricRepository;

	public final MutableLiveData<List<ColorUi>> colorsLiveData = new MutableLiveData<>();

	public String idPattern;

	/**
	 * Edge length in pixels of the square preview, replaced by the bundle value when one is
	 * present.
	 */
	public int imageSize = 1000;

	/**
	 * Border width in pixels passed to the bitmap builder, replaced by the bundle value when one
	 * is present.
	 */
	public int borderWidth = 2;

	/**
	 * updateLiveDataColors does nothing while this is null.
	 */
	@Nullable
	public JsonPattern pattern;

	public ColorsGalleryViewModel(@NonNull final Application application, @NonNull final SavedStateHandle stateHandle)
	{
		super(application, stateHandle);

		DaggerInjector.get(application).inject(this);
	}

	@NonNull
	public final String renderVariantImage(@Nullable JsonPattern pattern, long idVariant, @NonNull final Map<String, Long> mapFabric) throws IOException
	{
		// A null pattern throws here, whereas loadColors only logs and returns.
		if(pattern == null)
		{
			throw new IllegalArgumentException("JsonPattern is null");
		}

		// The file is derived from the pattern id and variant id, the same pair handed to the save
		// call below. The returned path and the saved image are therefore keyed the same way.
		File f = PatternColorVariantHelper.getPatternColorVariantImageFile(getApplication(), pattern.getIdPattern(), idVariant);
		// Width and height are both imageSize, for example 1000 by 1000 pixels with the defaults.
		Bitmap bitmap = new PatternColorVariantBitmapBuilder(getApplication())
				.jsonPattern(pattern)
				.mapColorToFabric(mapFabric)
				.borderWidth(borderWidth)
				.width(imageSize)
				.height(imageSize)
				.build();

		PatternColorVariantHelper.savePatternColorVariantImageFile(getApplication(), pattern.getIdPattern(), idVariant, bitmap);
		return f.getAbsolutePath();
	}

	@WorkerThread
	public final void loadColors(@Nullable final JsonPattern pattern)
	{
		if(pattern == null)
		{
			Timber.e("JsonPattern is null");
			return;
		}

		List<ColorUi> list = new ArrayList<>();
		// Variants are looked up by the idPattern field, not by the id of the pattern argument.
		for(PatternColorVariationTable colorVariation : patternColorVariationRepository.getByIdPattern(idPattern))
		{
			// An IOException for one variant is recorded and that variant is left out, so the
			// posted list can be shorter than the number of variants. Other exceptions are not
			// caught here.
			try
			{
				Map<String, Long> mapFabric = patternColorToFabricRepository.getMapFabrics(colorVariation.getIdPatternColorVariation());

				list.add(new ColorUi(colorVariation.getIdPatternColorVariation(), renderVariantImage(pattern, colorVariation.getIdPatternColorVariation(), mapFabric)));
			}
			catch(IOException ioe)
			{
				QxFirebaseCrashlytics.recordException(ioe);
			}
		}
		// postValue is used because this runs on a worker thread. An empty list is still posted,
		// which empties the grid.
		colorsLiveData.postValue(list);
	}

	public final class LiveDataProvider
	{
		public LiveData<List<ColorUi>> colors()
		{
			return colorsLiveData;
		}
	}

	/**
	 * Třída pro předávání parametrů do fragmentu a obecně do Bundle objektu
	 */
	public final class Params
	{
		public static final String PARAM_ID_PATTERN = "idPattern";
		public static final String PARAM_IMAGE_SIZE = "imageSize";
		public static final String PARAM_BORDER_WIDTH = "borderWidth";
	}

	/**
	 * Inner class instance, so colors() returns this model's colorsLiveData, exposed to the
	 * fragment only as LiveData.
	 */
	public final LiveDataProvider liveDataProvider = new LiveDataProvider();

	public LiveDataProvider getLiveData()
	{
		return liveDataProvider;
	}

	@Override
	public void onCreated(@NonNull SavedStateHandle stateHandle)
	{
		// Without a bundle, idPattern stays null and the size defaults are kept.
		Bundle bundle = stateHandle.get("bundle");
		if(bundle != null)
		{
			this.idPattern = bundle.getString(Params.PARAM_ID_PATTERN);
			// Passing the current field as the default keeps 1000 or 2 when that key is absent.
			imageSize = bundle.getInt(Params.PARAM_IMAGE_SIZE, imageSize);
			borderWidth = bundle.getInt(Params.PARAM_BORDER_WIDTH, borderWidth);
		}
		else
		{
			Timber.e("Bundle is null");
		}
		// The worker task is scheduled even when the bundle was missing.
		runOnWorkerThread(new LocalesGalleryRunnable(this, 1));
	}

	/**
	 * Spustí aktualizaci LiveData pro vykreslení barevných variant
	 */
	@AnyThread
	public void updateLiveDataColors()
	{
		if(pattern != null)
		{
			// The task is handed to a worker thread, so this method can be called from any thread,
			// as its annotation says.
			runOnWorkerThread(new PaletteLoaderRunnable(this, 0));
		}
	}
}
