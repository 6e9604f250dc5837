/*
 * Shows the help page in a WebView and adds a menu action that opens an email chooser for a
 * support address taken from remote config. Injection fills remoteConfig, user and device, and the
 * menu handler reads all three to build the message body. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated relies on it being set. Each resume logs a
 * "Help" screen view.
 */
package cz.belremex.quiltcat.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.databinding.HelpFragmentBinding;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.HelpWebViewClient;
import unnamed.MessageBuilder;

public class HelpFragment extends BaseFragment<HelpViewModel> {

  public static final String TAG = HelpFragment.class.getSimpleName();

  @Inject public QuiltcatRemoteConfig remoteConfig;
  @Inject public MyUser user;
  @Inject public MyDevice device;

  /**
   * Non-null only while the fragment has a view. onViewCreated dereferences it, so it must not be
   * touched after onDestroyView.
   */
  public HelpFragmentBinding binding;

  @Override
  public HelpViewModel onProvideViewModel() {
    return new ViewModelProvider(this).get(HelpViewModel.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Without this call the framework never calls onCreateOptionsMenu, so the get-help item would
    // not appear.
    setHasOptionsMenu(true);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.help_fragment_menu, menu);
  }

  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
  ) {
    binding = HelpFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Cleared because the fragment outlives its view, and a held binding would keep the destroyed
    // view hierarchy reachable.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Only the get-help item is handled here and consumed by returning true; every other item
    // falls through to the superclass.
    if (item.getItemId() == R.id.item_get_help) {

      // The recipient comes from the remote config key "support_email", so it can change without
      // an app update.
      String supportEmail = remoteConfig.getString("support_email");

      // Builds the body with one fact per line, then a blank line and an open prompt. For a
      // non-subscriber the second line reads "Edition: Free", followed by the device description
      // and the Android version.
      String msg = MessageBuilder.startWith("QuiltCat Version: ").append(MyApp.getVersionName())
        .append(System.lineSeparator())
        .append("Edition: ")
        .append(user.isSubscriber()
          ? "Premium"
          : "Free")
        .append(System.lineSeparator())
        .append("Device: ")
        .append(device.getDeviceDescription())
        .append(System.lineSeparator())
        .append("Android OS Version: ")
        .append(device.getAndroidVersion())
        .append(System.lineSeparator())
        .append(System.lineSeparator())
        .append("I need help with:")
        .append(System.lineSeparator())
        .toString();

      Intent emailIntent = new Intent(Intent.ACTION_SEND);
      // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
      emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, "QuiltCat Help");
      emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
      // The message/rfc822 type limits the chooser to apps that handle email messages.
      emailIntent.setType("message/rfc822");
      startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPerformDependencyInjection() {
   getApplication().getAppComponent().inject(this);
  }

  @Override
  public void onResume() {
    // Runs on every resume, so each return to this screen is logged again.
    MyAnalytics.getInstance(getContext()).logScreenView("Help", this);
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    setTitle(R.string.HelpFragmentTitle);

    // JavaScript is enabled for the loaded help page. Page navigation is handed to
    // HelpWebViewClient, which receives this fragment.
    binding.webViewHelp.getSettings().setJavaScriptEnabled(true);
    binding.webViewHelp.setWebViewClient(new HelpWebViewClient(this));
    binding.webViewHelp.loadUrl(getString(R.string.Asset_URL_help));
  }
}
