/*
 * Holds the pattern id for the detail screen and exposes a LiveData of PatternInfo, which carries
 * an id and a name. The factory takes the application from the fragment's activity and requires it
 * to be MyApp. The constructor uses that app's component to inject the PatternDao, then starts a
 * background thread running an UpdateBlockCountRunnable for this model.
 */
package cz.belremex.quiltcat.ui.pattern_info;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.ui.base.BaseAndroidViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.UpdateBlockCountRunnable;

/**
 * Detail vzoru
 */
public class PatternInfoViewModel extends BaseAndroidViewModel
{
	public static final int DEFAULT_VALUE = 0;

	@Inject
	public PatternDao patternDao;

	public final String idPattern;
	public final MutableLiveData<PatternInfo> patternInfo = new MutableLiveData<>();

	public PatternInfoViewModel(final MyApp application, final String idPattern)
	{
		super(application);
		this.idPattern = idPattern;
		// Injection runs after idPattern is assigned and before the thread starts, so both are in
		// place when the runnable begins.
		application.getAppComponent().inject(this);

		// Runs on a new plain thread, off the main thread, once for each constructed model.
		new Thread(new UpdateBlockCountRunnable(this, 1)).start();
	}

	public MutableLiveData<PatternInfo> getPatternInfo()
	{
		return patternInfo;
	}

	//~ Inner classes ================================================================================

	public static final class PatternInfo
	{
		@NonNull
		public final String idPattern;
		@NonNull
		public final String name;

		public PatternInfo(@NonNull final String idPattern, @NonNull final String patternName)
		{
			this.idPattern = idPattern;
			this.name = patternName;
		}

		@NonNull
		public String getIdPattern()
		{
			return idPattern;
		}

		@NonNull
		public String getName()
		{
			return name;
		}
	}

	public static final class PatternInfoViewModelFactory implements ViewModelProvider.Factory
	{
		public final MyApp app;

		public final String idPattern;

		public PatternInfoViewModelFactory(@NonNull final Fragment fragment, @NonNull final String idPattern)
		{
			Application application = fragment.requireActivity().getApplication();
			// Throws IllegalArgumentException for any other application type, because the view
			// model constructor needs MyApp's app component.
			if(application instanceof MyApp)
			{
				this.app = (MyApp) application;
			}
			else
			{
				throw new IllegalArgumentException("Application musi byt " + MyApp.class.getName());
			}
			this.idPattern = idPattern;
		}

		@NotNull @Override
		@SuppressWarnings("unchecked")
		public final <T extends ViewModel> T create(final Class<T> modelClass)
		{
			// isAssignableFrom accepts PatternInfoViewModel or any supertype of it, and every
			// other requested class throws.
			if(modelClass.isAssignableFrom(PatternInfoViewModel.class))
			{
				//noinspection unchecked
				return (T) new PatternInfoViewModel(this.app, this.idPattern);
			}
			throw new IllegalArgumentException("Unknown ViewModel class");
		}
	}
}
