/*
 * Holds the quilt being designed and the size of the view that draws it, and offers them to the
 * designer screen. init builds the quilt once, on a worker thread: a new quilt from resource
 * defaults, or a saved one parsed with Gson from its repository row. Later calls reuse that quilt
 * and only rebuild its views. The UI changes the quilt through the Edit object and reads results
 * as Command objects from the Invoker's LiveData; most edits post a fresh RefreshCommand after
 * changing the quilt. Some edits run on new threads or an AsyncTask, and most accessors expect
 * init to have set the quilt.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Size;

import androidx.annotation.AnyThread;
import androidx.annotation.CheckResult;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuilt;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.IListOfParts;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Quilt;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import java8.util.function.Predicate;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.DeleteQuiltRunnable;
import unnamed.InternalErrorCommand;
import unnamed.InternalErrorCommand2;
import unnamed.PostCommandRunnable;
import unnamed.RefreshCommand;
import unnamed.SetBorderStyleRunnable;
import unnamed.SetFabricRunnable;
import unnamed.SetNameCommand;
import unnamed.ShowMessageCommand;
import unnamed.UpdateBlockCountRunnable;

public class QuiltDesignerViewModel extends AndroidViewModel implements IListOfParts {

	/**
	 * Flip mode codes 1 to 3. DEFAULT_SEQUENCE_LENGHT is the sequence length init passes to
	 * sequenceBlock when it builds a new quilt.
	 */
	public static final int FLIP_HORIZONTAL = 1;
	public static final int FLIP_VERTICAL = 2;
	public static final int FLIP_RESET = 3;
	public static final int DEFAULT_SEQUENCE_LENGHT = 2;

	/**
	 * Named like its type. Every mutating operation on the quilt goes through this instance, which
	 * refers back to this view model.
	 */
	@NonNull
	public final Edit Edit = new Edit();
	@NonNull
	public final Invoker commandInvoker = new Invoker();

	@Inject
	@Singleton
	public MyPreference myPreference;
	@Inject
	public Resources resources;
	@Inject
	public MyAnalyticsOld myAnalyticsOld;
	@Inject
	public FabricExtendedRepository fabricExtendedRepository;
	@Inject
	public DataRepository dataRepository;
	@Inject
	public Picasso picasso;


	/**
	 * Null until init succeeds, and stays null if the saved quilt can't be loaded; all accessors
	 * except anyMatch dereference it without a null fallback.
	 */
	@Nullable
	public Quilt quilt;
	/**
	 * Set only by the first init call, so it also marks the view model as initialised; later init
	 * calls skip building the quilt.
	 */
	@Nullable
	public SizeD viewSize = null;
	public boolean singleSelectionMode = true;
	@NonNull
	public final MutableLiveData<Boolean> singleSelectionModeLiveData = new MutableLiveData<>();
	@Nullable
	public String quiltId;

	public QuiltDesignerViewModel(@NonNull MyApp application) {
		super(application);
		// The @Inject fields are filled here, so resources, preferences and the repository are
		// ready before init reads them.
		DaggerInjector.get(application).inject(this);
	}

	@Override
	public boolean anyMatch(@NonNull Predicate<? super Part> pred) {
		// Returns false instead of throwing when either the predicate or the quilt is null, unlike
		// anyMatchBlock, which fails fast on a missing quilt.
		if (pred == null || quilt == null) return false;

		return quilt.anyMatch(pred);
	}

	public boolean anyMatchBlock(@NonNull Predicate<? super Part> pred) {
		Preconditions.checkNotNull(quilt);
		return quilt.anyMatchBlock(pred);
	}

	public long countOf(@NonNull Predicate<Part> pred) {
		// Only the predicate is checked; a null quilt ends in a NullPointerException.
		Preconditions.checkNotNull(pred);
		return quilt.countOf(pred);
	}

	@Deprecated
	public void edFlipHorizontalSelected() {
		quilt.flipHorizontalSelected();
	}

	@Deprecated
	public void edFlipVerticalSelected() {
		quilt.flipVerticalSelected();
	}

	public double getBlockSizeAsDouble() {
		return quilt.getBlockSizeAsDouble();
	}

	@CheckResult
	@NonNull
	public Border.Params getBorderParams() {
		return quilt.getBorderParams();
	}

	public Context getContext() {
		// The application context outlives any activity, so holding it here keeps no screen alive.
		return getApplication().getApplicationContext();
	}

	@NonNull
	public NumberOfBlocks getNumberOfBlocks() {
		return quilt.getNumberOfBlocks();
	}

	@CheckResult
	public int getSashingStyle() {
		Preconditions.checkNotNull(quilt);
		return quilt.getSashingStyle();
	}

	@CheckResult
	public float getSashingWidth() {
		Preconditions.checkNotNull(quilt);
		return quilt.getSashingWidth();
	}

	@NonNull
	public String getString(@StringRes int id) {
		return resources.getString(id);
	}

	/**
	 * Must run off the main thread, because it reads the repository and may post commands from
	 * there. A repeat call with the same view model keeps the first viewSize and quilt, and only
	 * rebuilds views.
	 */
	@WorkerThread
	public void init(@Nullable String quiltId, @NonNull Size viewSize) {
		Preconditions.checkNotNull(viewSize);
		this.quiltId = quiltId;

		if (this.viewSize == null) {
			this.viewSize = new SizeD(viewSize);

			if (QuiltDesignerFragment.isNewQuilt(quiltId)) {
				// The pattern size comes from the cm or the inch integer resource, chosen by the
				// unit preference. Each block is square, groupSize by groupSize, in an
				// across-by-down grid with a sequence of 2.
				final int groupSize = Unit.getIntegerByUnit(getApplication().getApplicationContext(), myPreference.getUnit(), R.integer.default_pattern_size_cm, R.integer.default_pattern_size_inch);
				final int across = resources.getInteger(R.integer.default_blocks_across);
				final int down = resources.getInteger(R.integer.default_blocks_down);
				Quilt.Builder quiltBuilder = new Quilt.Builder(this, quiltId, myPreference.getUnit());
				final Quilt q = quiltBuilder
						.blocks(new Blocks.Builder(across, down)
								.sequenceBlock(DEFAULT_SEQUENCE_LENGHT)
								.size(groupSize, groupSize)
								.build(this))
						.build();
				this.quilt = q;
			} else {
				Quilt q = null;
				// If the row is missing or its json is null, q stays null and the null branch at
				// the end posts InternalErrorCommand.
				final QuiltTable quiltTable = dataRepository.Quilt.getById(quiltId);
				if (quiltTable != null) {
					try {
						if (quiltTable.json != null) {
							final JsonQuilt jsonQuilt = new Gson().fromJson(quiltTable.json, JsonQuilt.class);
							q = Preconditions.checkNotNull(jsonQuilt).createObject(this);

							// Nastav nazev quiltu
							Timber.d("setCommand: init nastav nazev quiltu");
							// The name command is posted only after the JSON parsed into a quilt.
							commandInvoker.setCommand(new SetNameCommand(quiltTable));

						}
					} catch (Exception ex) {
						// After a parse failure, two commands are posted in turn:
						// InternalErrorCommand2 here, then InternalErrorCommand below, because q
						// is still null.
						QxFirebaseCrashlytics.recordException(ex);

						Timber.d("setCommand: init hlaska o interni chybe");
						commandInvoker.setCommand(new InternalErrorCommand2());
					}
				}
				this.quilt = q;
			}
		}

		// Runs on every call, including repeats, so each new view gets freshly built part views
		// for the existing quilt.
		if (this.quilt != null) {
			this.quilt.recreateAllViews(getContext());
		} else {
			Timber.e("Quilt is null");
			commandInvoker.setCommand(new InternalErrorCommand());
		}
	}

	@NonNull
	public Invoker invoker() {
		return commandInvoker;
	}

	public boolean isSingleSelectionMode() {
		return singleSelectionMode;
	}

	@NonNull
	public LiveData<Boolean> liveDataSingleSelectionMode() {
		return singleSelectionModeLiveData;
	}

	/**
	 * Scale factor that fits the whole quilt in the view while keeping its aspect ratio. Example:
	 * a 1000×800 view and a 200×100 quilt give min(1000/200, 800/100) = min(5, 8) = 5. Any
	 * non-positive dimension throws IllegalArgumentException.
	 */
	@CheckResult
	public double pixelRatio() {
		Preconditions.checkNotNull(viewSize);
		Preconditions.checkNotNull(quilt);
		final SizeD quiltSize = quilt.getSize();
		Preconditions.checkNotNull(quiltSize);
		Preconditions.checkArgument(viewSize.getWidth() > 0.0);
		Preconditions.checkArgument(viewSize.getHeight() > 0.0);
		Preconditions.checkArgument(quiltSize.getWidth() > 0.0);
		Preconditions.checkArgument(quiltSize.getHeight() > 0.0);
		return Math.min(viewSize.getWidth() / quiltSize.getWidth(), viewSize.getHeight() / quiltSize.getHeight());
	}

	public void setSingleSelectionMode(boolean single) {
		singleSelectionMode = single;
		// LiveData.setValue must be called on the main thread, so this setter is for the UI thread
		// only.
		singleSelectionModeLiveData.setValue(single);
	}

	@Override
	@NonNull
	@CheckResult
	public List<? extends Part> toList() {
		Preconditions.checkNotNull(quilt);
		return quilt.toList();
	}

	/**
	 * Posts a new RefreshCommand instance on each call, so observers get a new value even when
	 * nothing else changed.
	 */
	public static void notifyCommandChanged(@NonNull QuiltDesignerViewModel viewModel) {
		Command c = new RefreshCommand();
		viewModel.commandInvoker.setCommand(c);

	}

	/**
	 * A single-slot channel from the view model to the UI. A later command replaces the earlier
	 * one, and an observer that attaches late sees only the latest.
	 */
	public static class Invoker {
		@NonNull
		public final MutableLiveData<Command> command = new MutableLiveData<>();

		@NonNull
		public LiveData<Command> getCommand() {
			return command;
		}

		/**
		 * Mimo hlavni vlakno se prikaz preda do UI vlakna.
		 */
		public void setCommand(@NonNull Command c) {
			Preconditions.checkNotNull(c);
			// LiveData.setValue asserts the main thread, so calls from any other thread are handed
			// to a PostCommandRunnable on the UI thread.
			if (DeveloperHelper.isMain()) {
				command.setValue(c);
			} else {
				DeveloperHelper.runOnUiThread(new PostCommandRunnable(0, this, c));
			}
		}
	}

	/**
	 * Runs the mutating operations on the enclosing quilt, and each assumes the quilt is non-null.
	 * Threading differs by method: some work inline, and some start a thread or an AsyncTask.
	 */
	public final class Edit {

		public final QuiltDesignerViewModel viewModel = QuiltDesignerViewModel.this;

		/**
		 * Both overloads go through setPiecesInGroupToColor and then post a refresh; this one
		 * first wraps the int color in a FillColor.
		 */
		public void setSelectedPiecesToColor(int color) {
			QuiltDesignerViewModel.this.quilt.setPiecesInGroupToColor(QuiltDesignerViewModel.this.getContext(),new FillColor.Builder(color).build());
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);


		}

		public void setSelectedPiecesToColor(@NonNull FillColor fc) {
			Preconditions.checkNotNull(fc);
			QuiltDesignerViewModel.this.quilt.setPiecesInGroupToColor(QuiltDesignerViewModel.this.getContext(),fc);
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		public void clearFabricOfSelectedPieces() {
			final Quilt q = QuiltDesignerViewModel.this.quilt;
			final Context c = QuiltDesignerViewModel.this.getContext();

			q.clearFabricOfSelectedPieces(c);
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		@AnyThread
		public void deleteQuilt() {
			// Returns at once on any thread; callers such as the Snackbar callback can't wait for
			// the deletion to finish.
			new Thread(new DeleteQuiltRunnable(this, 2)).start();
		}

		/**
		 * Unlike most edits, the rotation methods post no RefreshCommand.
		 */
		public void resetRotation() {
			quilt.setRotation(0f);
		}

		public void resetSelected() {
			final Quilt q = QuiltDesignerViewModel.this.quilt;
			final Context c = QuiltDesignerViewModel.this.getContext();

			q.resetSelected(c);
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		public void rotateSelected() {
			quilt.selectedRotationBy(90f);
		}

		/**
		 * The order matters: the name is set before createJson so the saved JSON carries it, then
		 * the database row is written, then the preview PNG. If the PNG write fails, the row is
		 * already saved and the IOException comes back as an IllegalStateException.
		 */
		@WorkerThread
		public void saveOrUpdate(@NonNull String name, @NonNull Bitmap bitmap) {
			DeveloperHelper.checkNotMain();
			Preconditions.checkNotNull(name);
			quilt.setName(name);

			//Nastav obrazek
			Preconditions.checkNotNull(bitmap);
			final JsonQuilt jsonQuilt = quilt.createJson();
			Preconditions.checkNotNull(jsonQuilt);
			Preconditions.checkNotNull(jsonQuilt.id);

			String json = new Gson().toJson(jsonQuilt);

			{
				Preconditions.checkState(!Strings.isNullOrEmpty(json));
				QuiltTable o = new QuiltTable(jsonQuilt.id, jsonQuilt.name, json);
				dataRepository.Quilt.saveOrUpdate(o);
			}

			{
				final String temp = cz.belremex.quiltcat.quilt.parts.Quilt.createImagePath(jsonQuilt.id);
				final File caller = new File(QuiltDesignerViewModel.this.getApplication().getFilesDir(), temp);
				File callee = new File(caller.getPath());
				final File parentFile = callee.getParentFile();
				// The result of mkdirs is ignored; the two checks below confirm the directory
				// exists.
				Preconditions.checkNotNull(parentFile).mkdirs();
				com.google.android.gms.common.internal.Preconditions.checkState(parentFile.exists());
				com.google.android.gms.common.internal.Preconditions.checkState(parentFile.isDirectory());
				// The false argument truncates any existing preview. PNG is lossless, so the
				// quality argument of 100 has no effect.
				try (FileOutputStream out = new FileOutputStream(callee, false)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
					e.printStackTrace();
					throw new IllegalStateException("Chyba zapisu bitmap " + callee, e);
				}
				com.google.android.gms.common.internal.Preconditions.checkState(callee.exists());
				com.google.android.gms.common.internal.Preconditions.checkState(callee.isFile());
				// Drops Picasso's cached image for this file, so the next load reads the new PNG.
				picasso.invalidate(caller);
			}

			try {
				// An analytics failure is only recorded, so a quilt that was saved is never
				// reported as a failed save.
				myAnalyticsOld.logQuiltDesingerEnd(jsonQuilt.border.style, jsonQuilt.center.getSizeAsString(), jsonQuilt.center.placement, jsonQuilt.center.sashStyle);
			} catch (Exception ex) {
				QxFirebaseCrashlytics.recordException(ex);
			}
		}

		/**
		 * selectAllBlocks posts a refresh, but selectGroup below does not.
		 */
		public void selectAllBlocks() {
			quilt.setSelect(Part.Predicates.isBlock(), true);

			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		public void selectGroup(int group) {
			quilt.setSelect(Part.Predicates.isGroup(group), true);
		}

		public void setBlockPlacement(int blockPlacement) {
			// Must be called on the main thread because it starts an AsyncTask. It does nothing
			// when the placement is unchanged.
			DeveloperHelper.checkMain();
			Preconditions.checkNotNull(quilt);
			if (blockPlacement == quilt.getBlockPlacement()) {
				return;
			}

			new PlacementTask(QuiltDesignerViewModel.this, blockPlacement).execute();
		}

		public void setBlockSize(@NonNull Context context, @NonNull SizeD newSize) {
			Preconditions.checkNotNull(context);
			Preconditions.checkNotNull(newSize);
			// Sizes are compared with SizeD.equals. The views are rebuilt with the caller's
			// context, not the application context.
			final SizeD oldSize = quilt.getBlockSize();

			// Pokud nove velikosti blocku jsou stejne,
			// tak nic nedelej
			if (oldSize.equals(newSize)) return;

			//Odeber vyber
			quilt.setSelect(Part.Predicates.isSelected(), false);
			//Nastav novou velikost bloku
			quilt.setBlockSize(newSize);
			//Vytvor bloky a pocitaj vlastnosti
			quilt.recreateAllViews(context);

			notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		@MainThread
		public void setBorderStyle(int newStyle) {
			// An unchanged style returns at once; any other style is applied on a new thread, and
			// this method returns before that finishes.
			if (quilt.getBorderParams().getStyle() == newStyle) {
				//Stylu se nezmenil, takze nic nedelej
				return;
			} else {
				//Zmena stylu se muze delat na pozadi
				new Thread(new SetBorderStyleRunnable(this, newStyle)).start();
			}
		}

		public void setBorderWidth(@NonNull Float newWidth) {
			Preconditions.checkNotNull(newWidth);
			final Quilt q = QuiltDesignerViewModel.this.quilt;
			final float oldWidth = quilt.getBorderParams().getWidth();

			// An exact float comparison, after the Float is unboxed: 2.0 against 2.0000001 counts
			// as a change and rebuilds every view. A null width fails the check above first.
			if (oldWidth == newWidth) return;

			q.setSelect(Part.Predicates.isSelected(), false);

			q.setBorderWidth(newWidth);
			q.recreateAllViews(getContext());
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		@AnyThread
		public void setNumberOfBlocks(@NonNull NumberOfBlocks nob) {
			Preconditions.checkNotNull(nob);
			final NumberOfBlocks oldNob = QuiltDesignerViewModel.this.getNumberOfBlocks();

			// Pokud stara sirka a vyska je stejna,
			// tak nic nedelej
			if (oldNob.equals(nob)) return;

			// The new count is logged to analytics before it is stored. It is stored inline, but
			// the views are updated on a new thread.
			myAnalyticsOld.logQuiltBlockCount(nob);

			quilt.setNumberOfBlocks(nob);

			new Thread(new UpdateBlockCountRunnable(this, 2)).start();
		}

		public void setSashStyle(int newStyle) {
			final Quilt q = QuiltDesignerViewModel.this.quilt;
			// Same pattern as setBlockSize: return if nothing changed, clear the selection, apply
			// the change, rebuild the views, then post a refresh.
			final int oldStyle = q.getSashingStyle();

			// Pokud nastaveny styl je stejny, tak nic nedelej
			// takze, zadne aplikovani stylu nastane
			if (oldStyle == newStyle) return;

			// Odeber vyber
			q.setSelect(Part.Predicates.isSelected(), false);
			// Nastav novy styl
			q.setSashingStyle(newStyle);
			// Vytvor bloky ...
			q.recreateAllViews(QuiltDesignerViewModel.this.getContext());
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		public void setSashWidth(float newWidth) {
			Quilt q = QuiltDesignerViewModel.this.quilt;
			final float oldWidth = q.getSashingWidth();

			// An exact float comparison, so any difference, however small, rebuilds the views.
			if (oldWidth == newWidth) return;

			// Odeber vyber
			q.setSelect(Part.Predicates.isSelected(), false);
			// Nastav novou sirku
			q.setSashingWidth(newWidth);
			// Vytvor bloky...
			q.recreateAllViews(QuiltDesignerViewModel.this.getContext());
			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		public void setSelectedPiecesToFabric(Long fabricEntityId) {
			// Runs on a new thread and returns at once; the id is passed on unchecked.
			new Thread(new SetFabricRunnable(2, this, fabricEntityId)).start();
		}

		public void setSelectedPiecesToPattern(@NonNull String patternName) {
			Preconditions.checkNotNull(patternName);
			// Applied inline on the calling thread, with no view rebuild before the refresh is
			// posted.
			quilt.setSelectedPiecesToPattern(patternName);

			QuiltDesignerViewModel.notifyCommandChanged(QuiltDesignerViewModel.this);
		}

		public void unselectSelected() {
			final Quilt q = QuiltDesignerViewModel.this.quilt;
			// Clears the selection without posting a refresh.
			q.setSelect(Part.Predicates.isSelected(), false);
		}
	}

	/**
	 * Changes the block placement away from the main thread, then reports it. doInBackground
	 * changes the quilt and rebuilds its views on the AsyncTask worker; onPostExecute runs on the
	 * main thread and posts a message such as the "the placement is" text, a space, and the
	 * placement's name.
	 */
	public static final class PlacementTask extends AsyncTask<Void, Void, Void> {
		public final QuiltDesignerViewModel model;
		public final int placement;

		public PlacementTask(@NonNull QuiltDesignerViewModel model, int placement) {
			this.model = model;
			this.placement = placement;
		}

		@Override
		public final Void doInBackground(Void... voids) {
			model.quilt.setBlockPlacement(model.getContext(), placement);
			model.quilt.recreateAllViews(model.getContext());
			return null;
		}

		@Override
		public final void onPostExecute(Void aVoid) {
			String nameOfPlacement = Quilt.getNameOfPlacement(model.getContext(), placement);
			String text = model.getString(R.string.the_placement_is) + " " + nameOfPlacement;
			Command c = new ShowMessageCommand(text);
			model.commandInvoker.setCommand(c);
		}
	}

	/**
	 * Builds the view model for a fragment. The fragment's Application must be MyApp, because the
	 * view model's constructor takes MyApp; any other type throws IllegalArgumentException at
	 * construction.
	 */
	public static final class ViewModelFactory implements ViewModelProvider.Factory {
		public final MyApp application;

		public ViewModelFactory(@NonNull Fragment fragment) {
			Application fragmentApplication = fragment.requireActivity().getApplication();
			if (fragmentApplication instanceof MyApp) {
				application = (MyApp) fragmentApplication;
			} else {
				throw new IllegalArgumentException("Application musi byt " + MyApp.class.getName());
			}
		}

		@NotNull
		@Override
		public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
			//noinspection unchecked
			if (modelClass.isAssignableFrom(QuiltDesignerViewModel.class))
				return (T) new QuiltDesignerViewModel(application);
			else
				throw new IllegalArgumentException("Unknown ViewModel class");
		}
	}
}
