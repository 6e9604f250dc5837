/*
 * Shows a preview of one quilt piece and lets the user export it as a PDF template. The fragment
 * requires a Parameters parcel under the "params" argument and hands it through
 * PatternCutViewModel.Factory to the view model. It then observes the model's bitmap and
 * PDF-created LiveData. Export is gated in order: external storage must be available, then a
 * remote-config limit that subscribers always pass, then a storage permission check. When a
 * permission request returns, onRequestPermissionsResult can call model.createPDF. Parameters
 * carries the polygon, fill color, block size, width, height and pattern id across the parcel
 * boundary.
 */
package cz.belremex.quiltcat.ui.patterncut;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.app.limits.LimitBoolean;
import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnCheckLimitCompleteListener;
import cz.belremex.quiltcat.app.limits.RewardedVideoAd;
import cz.belremex.quiltcat.databinding.PatterncutFragmentBinding;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.gx.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.lib.permissions.AndroidPermissions;
import cz.belremex.quiltcat.lib.permissions.Result;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.utility.FillColor;

import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.BitmapObserver;
import unnamed.CreatePdfClickListener;
import unnamed.PdfCreatedObserver;
import unnamed.PermissionsDeniedCallback;
import unnamed.PermissionsGrantedCallback;

public class PatternCutFragment extends BaseFragment<PatternCutViewModel> {

  /**
   * Bundle key under which the caller must put a Parameters parcel; onCreate throws
   * NullPointerException if it is absent.
   */
  public static final String PARAMETERS = "params";
  public static final String TAG = PatternCutFragment.class.getName();

  @Inject public QuiltcatRemoteConfig remoteConfig;
  @Inject public MyUser user;

  public PatterncutFragmentBinding binding;
  /**
   * Read from the arguments in onCreate and later passed to the view model factory.
   */
  public PatternCutFragment.Parameters parameters;

  /**
   * Runs the export gate. Without external storage it shows a snackbar anchored on view and stops.
   * Otherwise LimitBoolean checks the pattern_pdf_template_enabled config key, succeeds at once
   * for subscribers, and has a rewarded video configured as its reward. Only on success are write
   * and read storage permissions checked, with separate callbacks for granted and missing
   * permissions.
   */
  @SuppressLint("MissingPermission")
  public final void createPdfWithLimit(@NonNull View view) {

    // overit jestli je externi uloziste pripojene
    if (! MyDevice.isExternalStorageAvailable()) {
      checkNotNull(binding);
      Snackbar.make(view, R.string.external_SD_card_is_not_available, Snackbar.LENGTH_LONG).show();
      return;
    }

    new LimitBoolean.Builder().withConfig(remoteConfig, "pattern_pdf_template_enabled")
      .withAlwaysSuccess(user.isSubscriber())
      .withReward(new RewardedVideoAd.Builder(R.string.rewarded_grids).build())
      .build()
      .verify(getActivity(), true, new OnCheckLimitCompleteListener() {
        @Override
        public void onSuccess(@NonNull LimitResult result) {
          // PatternCutFragment.this is needed for the context because plain this here is the
          // anonymous listener, and that listener is what the two permission callbacks receive.
          AndroidPermissions.check(PatternCutFragment.this.requireContext())
            .permissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            .hasPermissions(new PermissionsGrantedCallback(this))
            .noPermissions(new PermissionsDeniedCallback(this))
            .check();
        }
      });

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    displayActionBarBackArrowIcon();
    // Set here rather than in onCreate because binding is only non-null once onCreateView has run.
    // Clicks go to CreatePdfClickListener, which receives this fragment.
    binding.fabCreatePDF.setOnClickListener(new CreatePdfClickListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Both the arguments bundle and the Parameters inside it are required. A missing bundle or
    // entry throws NullPointerException here, before any view model is requested.
    Bundle arguments = getArguments();
    checkNotNull(arguments);
    parameters = (Parameters) arguments.getParcelable(PARAMETERS);
    checkNotNull(parameters);

    setTitle(R.string.PatternCutFragmentTitle);
    setHasOptionsMenu(true);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.pattern_cut_fragment_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Nullable
  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
  ) {
    binding = PatterncutFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onLiveDataObserve() {
    // Both observers are bound to the view lifecycle owner, so they stop delivering when the view
    // is destroyed and are registered again for each new view.
    checkNotNull(model);
    super.onLiveDataObserve();
    model.liveDataBitmap().observe(getViewLifecycleOwner(), new BitmapObserver(this));
    model.liveDataPDFCreated().observe(getViewLifecycleOwner(), new PdfCreatedObserver(this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Consumes only the create-PDF item; any other item falls through to the superclass.
    if (item.getItemId() == R.id.item_create_pdf) {
      createPdfWithLimit(item.getActionView());
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPerformDependencyInjection() {
    getApplication().getAppComponent().inject(this);
  }

  @SuppressLint("MissingPermission")
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    // permissions
    AndroidPermissions.result()
      .addPermissions(1, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
      .putActions(
        1, new Result.Action0() {
          @Override
          public void call() {
            try {
              if (false) {
                throw (IOException) null;
              }
              model.createPDF();
            } catch (IOException e) {
              // A failure is recorded to Crashlytics, printed, and shown to the user with the
              // exception's localized message.
              Crashlytics.recordException(TAG, "onRequestPermissionsResult", e);
              e.printStackTrace();
              Snackbar.make(binding.getRoot(), e.getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
            }
          }
        }, new Result.Action1() {
          @Override
          public void call(String[] deniedPermissions, String[] grantedPermissions) {
            Snackbar.make(binding.getRoot(), R.string.permission_was_not_granted, Snackbar.LENGTH_LONG).show();
            Log.e(TAG, "onRequestPermissionsResult nejsou povolena potrebna prava");
          }
        }
      )
      .result(requestCode, permissions, grantResults);

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public PatternCutViewModel onProvideViewModel() {
    // parameters must already be set by onCreate, because the factory constructor rejects a null
    // Parameters.
    checkNotNull(getArguments(), "Chybi parametry pro fragment");
    PatternCutViewModel.Factory factory = new PatternCutViewModel.Factory(getApplication(), parameters);
    // A ViewModelProvider scoped to this fragment returns the existing model across configuration
    // changes. The factory, and with it a new preview thread, therefore runs only when no model
    // exists yet.
    return new ViewModelProvider(this, factory).get(PatternCutViewModel.class);
  }

  /**
   * Immutable inputs for one piece. The main constructor rejects a null polygon, fill color or id,
   * and any block size, width or height that is not positive; for example, blockSize 0 throws
   * IllegalArgumentException.
   */
  public static class Parameters implements Parcelable {
    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
      @Override
      public Parameters createFromParcel(Parcel in) {
        return new Parameters(in);
      }

      @Override
      public Parameters[] newArray(int size) {
        return new Parameters[size];
      }
    };
    public final double blockSize;
    public final FillColor fillColor;
    public final String idPattern;
    public final int width;
    public final int height;
    public final SimplePolygon2D polygon;

    public Parameters(@NonNull SimplePolygon2D polygon, @NonNull FillColor fillColor, double blockSize, int width, int height, @NonNull String idPattern) {
      checkNotNull(polygon);
      checkNotNull(fillColor);
      checkArgument(blockSize > 0);
      checkArgument(width > 0);
      checkArgument(height > 0);
      checkNotNull(idPattern);
      this.fillColor = fillColor;
      this.blockSize = blockSize;
      this.width = width;
      this.height = height;
      this.polygon = polygon;
      this.idPattern = idPattern;
    }

    @NonNull
    public String getIdPattern() {
      return idPattern;
    }

    @NonNull
    public SimplePolygon2D getPolygon() {
      return polygon;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: polygon string, fill color,
     * block size, width, height, id. Changing one side without the other misreads every field
     * after the change. The polygon travels as a string produced by UtilitySimplePolygon2D.
     */
    public Parameters(Parcel in) {
      String parcelStringPolygon = in.readString();
      // A missing polygon string aborts unparceling with NullPointerException.
      checkNotNull(parcelStringPolygon);
      polygon = UtilitySimplePolygon2D.createPolygonFromParcelString(parcelStringPolygon);
      fillColor = FillColor.CREATOR.createFromParcel(in);
      blockSize = in.readDouble();
      width = in.readInt();
      height = in.readInt();
      idPattern = in.readString();
    }

    @Override
    public int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

      // This write order is the parcel format; keep it in step with Parameters(Parcel).
      dest.writeString(UtilitySimplePolygon2D.createParcelStringFromPolygon(polygon));
      fillColor.writeToParcel(dest, flags);
      dest.writeDouble(blockSize);
      dest.writeInt(width);
      dest.writeInt(height);
      dest.writeString(idPattern);
    }
  }
}
