/*
 * Shows one quilt pattern's cutting view and lets the user share it as an image. The pattern id
 * and color map come from the fragment arguments and are used to build a PatternViewViewModel
 * through its factory. The fragment then observes the view model's bitmap and pattern-name
 * LiveData with observers tied to the view lifecycle. The options menu must be created before a
 * share is selected, because the share handler passes its result to the ShareActionProvider found
 * in that menu. Sharing writes the current bitmap to a PNG in the app cache, turns it into a
 * content URI and launches a chooser.
 */
package cz.belremex.quiltcat.ui.pattern_view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.ui.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.BitmapObserver;
import unnamed.PiecesObserver;

public class PatternViewFragment extends BaseFragment<PatternViewViewModel> {

    /**
     * Argument keys read in onProvideViewModel. Callers must put a String under ID_PATTERN and a
     * Serializable ColorMap under COLOR_MAP.
     */
    public static final String COLOR_MAP = "colormap";
    public static final String ID_PATTERN = "idPattern";

    /**
     * These fields are package-visible so PatternViewFragment_MembersInjector can assign them
     * directly. They stay null until injection runs.
     */
    @Inject MyUser user;
    @Inject public PremiumAccessManager premiumAccessManager;
    @Inject public MyAnalyticsOld myAnalyticsOld;
    @Inject AdMobReklama adMobReklama;

    /**
     * Set from the arguments in onProvideViewModel and reused to name the shared image file.
     */
    public String patternId;
    public ShareActionProvider shareActionProvider;
    /**
     * Kept from onCreateView as the anchor view for error Snackbars.
     */
    public View rootView;

    @Override
    public PatternViewViewModel onProvideViewModel() {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        Bundle bundle = requireArguments();
        ColorMap colorMap = null;
        // A wrong argument type is only recorded to Crashlytics here. The checkNotNull below still
        // stops the screen when the id is missing, and the factory's checkNotNull rejects a null
        // color map.
        try {
            patternId = bundle.getString(ID_PATTERN);
            colorMap = (ColorMap) bundle.getSerializable(COLOR_MAP);
        } catch (Exception e){
            QxFirebaseCrashlytics.recordException(e);
        }
        Preconditions.checkNotNull(patternId);
        final PatternViewViewModel.ViewModelFactory factory = new PatternViewViewModel.ViewModelFactory(this, patternId, colorMap);
        // The provider is scoped to this fragment, so the factory builds a new view model only
        // when none is stored for it yet. For example, after a rotation the existing instance,
        // with its loaded bitmap, is returned.
        return new ViewModelProvider(this, factory).get(PatternViewViewModel.class);
    }

    @Override
    public void onPerformDependencyInjection() {
        getApplication().getAppComponent().inject(this);
    }

    @Override
    public void onLiveDataObserve() {
        super.onLiveDataObserve();
        // The observers use the view lifecycle owner, so they detach when the view is destroyed
        // and do not pile up when the view is recreated from the back stack.
        model.liveDataBitmapView().observe(getViewLifecycleOwner(), new BitmapObserver(this, 1));
        model.liveDataPatternName().observe(getViewLifecycleOwner(), new PiecesObserver(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu, and shareActionProvider is
        // left null when the share item is handled.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the share chooser counts as another screen
        // view.
        myAnalyticsOld.logScreenView("Pattern cutting instr",this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the ad view with this id is already in the inflated
        // layout.
        premiumAccessManager.setAdView(this, R.id.ad_view_pattern_view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pattern_view_fragment, container, false);
        //local usage
        rootView = view;
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pattern_view_fragment_menu, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);
        // Both checks fail fast if the menu resource lacks the share item or gives it no action
        // provider.
        Preconditions.checkNotNull(item);
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        Preconditions.checkNotNull(shareActionProvider);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String tag = "PatternViewFragment";
        switch(item.getItemId()){
            case R.id.menu_item_initshare:{
                // This holds whatever the view model last published. checkNotNull throws if no
                // bitmap has been published yet, so tapping share before loading finishes ends in
                // a NullPointerException.
                Bitmap bitmap = model.liveDataBitmapView().getValue();

                Preconditions.checkNotNull(bitmap);
                Preconditions.checkNotNull(bitmap);

                Intent shareIntent = null;
                // Any failure while saving or launching is caught and its message is shown in a
                // Snackbar, leaving shareIntent null.
                try {
                    Uri bmpUri = saveBitmapForSharing(bitmap);
                    // Share Intent

                    if (bmpUri != null) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("image/*");
                        // The read grant lets the app picked in the chooser open the content URI,
                        // which it could not access otherwise.
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                        Intent chooserIntent = Intent.createChooser(sendIntent, getString(R.string.ShareIntentTitle));
                        Preconditions.checkNotNull(chooserIntent);

                        // Launch sharing dialog for image
                        startActivity(chooserIntent);
                        shareIntent = chooserIntent;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Log.e(tag, "startShareIntent", e);
                    Snackbar.make(rootView, e.getMessage(), 0).show();
                }

                // Access the ShareActionProvider for the menu item
                shareActionProvider.setShareIntent(shareIntent);
                return true;
            }
        }
        // Items other than the share action are left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    public final Uri saveBitmapForSharing(@NonNull Bitmap bitmap){
        Preconditions.checkNotNull(bitmap);
        Uri bmpUri = null;
        // Save this bitmap to a file.
        File cachePath = new File(getContext().getCacheDir(), "images");
        try {
            // mkdirs returns false when the folder already exists. Its result is ignored, and a
            // real failure surfaces as an IOException when the stream below is opened.
            cachePath.mkdirs(); // don't forget to make the directory
            File file = new File(cachePath, "image" + patternId + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // wrap File object into a content provider
            bmpUri = MyDevice.getUriForFile(getContext(), file);
        } catch (final IOException e) {
            final String text = "IOException while trying to write file for sharing: " + e.getMessage();
            Log.e("PatternViewFragment", text, e);
            Snackbar.make(rootView, text, 0).show();
        }
        return bmpUri;
    }
}
