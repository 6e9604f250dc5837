/*
 * Records imported fabric images in the fabric table and starts URI imports on a worker thread.
 * evidenceFabricDatabase checks on the calling thread that the image file decodes, then inserts a
 * row on a worker thread using the URI authority as the source. importUri computes the target path
 * on the main thread and hands it, with this manager, to an ImportUriTask. setSize changes the
 * stored target image dimensions, which default to 1080x1920.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.domain.models.fabric.FabricExtendedUtility;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.utility.ResultListener;
import cz.belremex.quiltcat.utility.ThreadUtility;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ImportUriTask;

public class ImportFabricManager {

	@Inject
	public FabricExtendedRepository fabricExtendedRepository;

	/**
	 * Target pixel size, 1080 by 1920 unless setSize is called; read by code that holds this
	 * manager.
	 */
	public int imageWidth = 1080;

	public int imageHeight = 1920;

	@NonNull
	public final Context context;


	@Inject
	public ImportFabricManager(@NonNull Context context) {
		this.context = context;

		DaggerInjector.get(context).inject(this);
	}

	/**
	 * The decoded bitmap is used only as a check that the file is a readable image; the row stores
	 * the file path, used both as the full image and as the preview.
	 */
	@MainThread
	@VisibleForTesting
	public void evidenceFabricDatabase(
					@NonNull Uri uri,
					@NonNull final File imageFile,
					@NonNull final ResultListener<Void> resultListener
	) {
		Timber.i("evidence fabric %s", imageFile.getAbsolutePath());
		Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		// Fails through the listener instead of throwing when the file is missing or not
		// decodable, and in that case no row is inserted.
		if(bm == null) {
			resultListener.onError("bitmap "+ imageFile.getAbsolutePath() + " is null");
			return;
		}
		// Read on the calling thread so the worker only captures final values.
		final String authority = uri.getAuthority();


		ThreadUtility.runOnWorkerThread(new Runnable() {
			@Override
			public void run() {
				FabricExtendedTable fabricExtendedTable =
								FabricExtendedTable.builder().realHeight(null).realWidth(null)
												.source(authority)
												.limitIncluded(true)
												.imagePath(imageFile.getAbsolutePath())
												.imagePreviewPath(imageFile.getAbsolutePath()).
																name(FabricExtendedUtility.createFabricName(context)).
																hidden(false).
																dateCreated(new Date()).
																build();
				fabricExtendedRepository.insert(fabricExtendedTable);
			}
		});
		// Called right after the insert is scheduled, without waiting for the worker to finish the
		// insert.
		resultListener.onSuccess(null);

	}

	@MainThread
	public void importUri(
					@NonNull final Uri uri,
					@NonNull final ResultListener<Void> resultListener) {
		// The path is computed before the task is queued and passed to it together with this
		// manager.
		final String path = FabricExtendedUtility.getFabricPath(context);
		ThreadUtility.runOnWorkerThread(new ImportUriTask(1, this, uri, path, resultListener));
	}

	/**
	 * Returns this so the call can be chained, for example manager.setSize(720,
	 * 1280).importUri(...).
	 */
	public ImportFabricManager setSize(int width, int height) {
		Timber.d("velikost obrazku bude %d x %d px", width, height);
		this.imageWidth = width;
		this.imageHeight = height;
		return this;
	}
}
