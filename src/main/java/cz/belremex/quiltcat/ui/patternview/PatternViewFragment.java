/*
 * Shows one pattern's screen and lets the user share its bitmap as a PNG image. onProvideViewModel
 * reads the pattern id and color map from the fragment arguments and builds the view model through
 * its factory. The share menu item calls startShareIntent, which takes the view model's current
 * bitmap, writes it to the app cache via saveBitmapForSharing and opens a chooser for an
 * ACTION_SEND intent. The inflated root view is kept so errors can be shown as snackbars.
 * onActivityCreated sets up the ad banner, and onResume logs a screen view.
 */
package cz.belremex.quiltcat.ui.patternview;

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
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.ui.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class PatternViewFragment extends BaseFragment<PatternViewViewModel> {
  /**
   * Argument keys read by onProvideViewModel; callers put the pattern id as a String and the color
   * map as a Serializable under these names.
   */
  public static final String ID_PATTERN = "idPattern";
  public static final String COLOR_MAP = "colormap";
  public static final String TAG = PatternViewFragment.class.getSimpleName();

  @Inject
  public MyUser user;
  @Inject
  public AdMobBannerRepository adMobBannerRepository;
  @Inject
  public MyAnalytics analytics;

  /**
   * Set in onProvideViewModel from the arguments and reused to name the cached PNG, so each
   * pattern id maps to one file.
   */
  public String pattern_id;
  public View fragmentView;
  public ShareActionProvider shareActionProvider;

  /**
   * Needs a non-null bitmap in the view model, or checkNotNull throws. On success the chooser is
   * started and also handed to the share action provider. If saving returns null or any exception
   * is caught, the provider gets null instead.
   */
  private void startShareIntent() {
    Bitmap bitmap = model.liveDataBitmapView().getValue();
    Preconditions.checkNotNull(bitmap);
    Intent share_intent = null;
    try {
      Uri bmpUri = saveBitmapForSharing(bitmap);
      if (bmpUri != null) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        // The receiving app reads the image through the content URI, so it has to be granted read
        // permission on it.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        Intent chooser = Intent.createChooser(sendIntent, getString(R.string.ShareIntentTitle));
        Preconditions.checkNotNull(chooser);
        startActivity(chooser);
        share_intent = chooser;
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, "startShareIntent", e);
      Snackbar.make(fragmentView, e.getMessage(), Snackbar.LENGTH_LONG).show();
    }
    // Runs on both the success and failure paths; shareActionProvider is only set once
    // onCreateOptionsMenu has run.
    shareActionProvider.setShareIntent(share_intent);
  }

  @Nullable
  public final Uri saveBitmapForSharing(@NonNull Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);

    Uri bmpUri = null;
    File imagesDir = new File(getContext().getCacheDir(), "images"); // Path to cache
    try {
      // Save the image
      imagesDir.mkdirs();  // Create directory if it does not exist
      // Example: pattern id "12" gives images/image12.png under the cache dir, and sharing the
      // same pattern again replaces that file.
      File file = new File(imagesDir, "image" + pattern_id + ".png");  // Overwrites old image
      FileOutputStream out = new FileOutputStream(file);
      // PNG is lossless, so Bitmap.compress ignores the quality value 90 for this format.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.flush();
      out.close();
      // This URI, not the file path, is what startShareIntent puts into EXTRA_STREAM.
      bmpUri = MyDevice.getUriForFile(getContext(), file);
    } catch (IOException e) {
      String message =
          "IOException while trying to write file for sharing: " + e.getMessage();
      Log.e(TAG, message, e);
      Snackbar.make(fragmentView, message, Snackbar.LENGTH_LONG).show();
    }

    return bmpUri;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The banner in ad_view_pattern_view is configured according to whether this user should see
    // ads.
    adMobBannerRepository.setAdView(this, R.id.ad_view_pattern_view, user.showAds());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
    // invoked.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.pattern_view_fragment_menu, menu);
    MenuItem shareItem = menu.findItem(R.id.menu_item_share);
    Preconditions.checkNotNull(shareItem);
    // The cast expects the share item in the menu resource to declare a ShareActionProvider;
    // checkNotNull fails fast if it has none.
    shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
    Preconditions.checkNotNull(shareActionProvider);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Kept in a field because the snackbars in the share methods are anchored to this view.
    fragmentView = inflater.inflate(R.layout.pattern_view_fragment, container, false);
    return fragmentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onLiveDataObserve() {
    super.onLiveDataObserve();

    model.liveDataBitmapView().observe(getViewLifecycleOwner(), pdvb -> {
    });

    model.liveDataPatternName().observe(getViewLifecycleOwner(), name -> {
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the init-share item is handled here; every other item falls through to the superclass.
    if (item.getItemId() == R.id.menu_item_initshare) {
      startShareIntent();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPerformDependencyInjection() {
    // Fills the @Inject fields user, adMobBannerRepository and analytics through the app
    // component.
    getApplication().getAppComponent().inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    analytics.logScreenView("Pattern cutting instr", this);
  }

  @Override
  public PatternViewViewModel onProvideViewModel() {
    // requireArguments throws if the fragment was created without an arguments bundle.
    Bundle args = requireArguments();
    ColorMap colormap = null;
    try {
      pattern_id = args.getString(ID_PATTERN);
      colormap = (ColorMap) args.getSerializable(COLOR_MAP);
    } catch (Exception e) {
      Crashlytics.recordException(e);
    }
    Preconditions.checkNotNull(pattern_id);

    PatternViewViewModel.Factory2 factory2 =
        new PatternViewViewModel.Factory2(this, pattern_id, colormap);
    // ViewModelProvider calls the factory only when no PatternViewViewModel is stored for this
    // fragment yet, so the arguments are used once per view model lifetime.
    return new ViewModelProvider(this, factory2).get(PatternViewViewModel.class);
  }
}
