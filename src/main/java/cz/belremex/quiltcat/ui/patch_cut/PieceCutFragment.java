/*
 * Shows a cutting-template bitmap for one quilt piece and exports it as a PDF. The arguments
 * bundle must carry a Parameters parcel under "params". onViewCreated unpacks it and then calls
 * initModel, initLiveData, initViews and initMenu in that order, because the later steps use the
 * view model built first. The bitmap and the PDF path arrive through LiveData observers, and a PDF
 * is requested from the floating button or the menu item. While resumed the screen may rotate
 * freely, and onPause restores the activity's earlier orientation.
 */
package cz.belremex.quiltcat.ui.patch_cut;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.FragmentPatchCutLayoutBinding;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.utility.PdfUtility;
import cz.belremex.quiltcat.utility.FillColor;

import org.jetbrains.annotations.Contract;

public class PieceCutFragment extends FragmentScreen {
    public static class Parameter {
        /**
         * Argument key under which the Parameters parcel is stored and read back in onViewCreated.
         */
        public static final String PARAMETERS = "params";
    }

    public FragmentPatchCutLayoutBinding binding;
    public PieceCutViewModel viewModel;
    /**
     * Path of the last created PDF, kept so the permission callback can open it after a grant.
     */
    public String pdfPath;
    /**
     * Orientation request the activity had before onResume replaced it; onPause puts it back.
     */
    public int savedOrientation;

    public Parameters parameters;

    @Override
    public void initLiveData() {
        // Both observers are bound to the view lifecycle, so they stop before onDestroyView sets
        // the binding to null.
        viewModel.liveDataBitmap().observe(getViewLifecycleOwner(), this::onViewModelBitmap);
        viewModel.liveDataPDFCreated().observe(getViewLifecycleOwner(), this::onViewModelPdfCreated);
    }

    @Override
    public void initMenu() {
        // The menu provider follows the view lifecycle, so the PDF menu item is shown only while
        // this screen is resumed.
        requireActivity().addMenuProvider(new MenuHandler(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void initModel() {
        PieceCutViewModel.ViewModelFactory viewModelFactory = new PieceCutViewModel.ViewModelFactory(getApplication(), parameters);
        // Using this fragment as the owner keeps the view model and its bitmap thread across
        // configuration changes such as the rotations allowed in onResume.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PieceCutViewModel.class);
    }

    @Override
    public void initViews() {
        setTitle(R.string.PatternCutFragmentTitle);
        displayActionBarBackArrowIcon();
        binding.fabCreatePDF.setOnClickListener(view -> viewModel.createPDF());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPatchCutLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view tree is not held; code running after this
        // must not touch binding.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        requireActivity().setRequestedOrientation(savedOrientation);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Only request code 1 is handled, and an empty result array, as when the request is
        // interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String pdfPath = this.pdfPath;
            // openPdfFile returns false when it cannot open the file, and the toast then asks the
            // user to install a PDF reader.
            if (!PdfUtility.openPdfFile(requireContext(), pdfPath)) {
                Toast.makeText(getContext(), R.string.install_adobe_reader, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        savedOrientation = requireActivity().getRequestedOrientation();
        // UNSPECIFIED lets the system choose the orientation while this screen is showing.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or parameters fail at once with NullPointerException, before any view
        // model is built.
        Preconditions.checkNotNull(arguments);
        parameters = arguments.getParcelable(Parameter.PARAMETERS);
        Preconditions.checkNotNull(parameters);

        initModel();
        initLiveData();
        initViews();
        initMenu();
    }

    private void onViewModelBitmap(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            // A null value leaves the current image in place.
            binding.imageViewPattern.setImageBitmap(bitmap);
        }
    }

    @SuppressLint("MissingPermission")
    private void onViewModelPdfCreated(@Nullable String pdfPath) {
        if (pdfPath == null) {
            // Null is ignored, so only a real path is stored and opened.
            return;
        }
        this.pdfPath = pdfPath;
        if (!PdfUtility.openPdfFile(requireContext(), pdfPath)) {
            Toast.makeText(getContext(), R.string.install_adobe_reader, Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "Piece Cut";
    }

    public final class MenuHandler implements MenuProvider {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.pattern_cut_pdf_fragment_menu, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Does the same as the floating button; any other item returns false so other
            // providers can handle it.
            if (menuItem.getItemId() == R.id.menu_item_create_pdf) {
                viewModel.createPDF();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Parcelable description of the piece to cut: outline polygon, fill colour, block size, countX
     * and countY, and pattern id.
     */
    public static class Parameters implements Parcelable {
        @NonNull
        public final SimplePolygon2D polygon;

        @NonNull
        public final FillColor fillColor;

        public final double blockSize;

        public final int countX;
        public final int countY;

        public final String idPattern;

        public Parameters(
                @NonNull SimplePolygon2D polygon,
                @NonNull FillColor fillColor,
                double blockSize,
                int countX,
                int countY,
                @NonNull String idPattern
        ) {
            Preconditions.checkNotNull(polygon);
            Preconditions.checkNotNull(fillColor);
            // blockSize must be positive because the view model divides the allowance by it.
            Preconditions.checkArgument(blockSize > 0.0d);
            Preconditions.checkArgument(countX > 0);
            Preconditions.checkArgument(countY > 0);
            Preconditions.checkNotNull(idPattern);

            this.fillColor = fillColor;
            this.blockSize = blockSize;
            this.countX = countX;
            this.countY = countY;
            this.polygon = polygon;
            this.idPattern = idPattern;
        }

        public Parameters(@NonNull Parcel parcel) {
            // The read order must match writeToParcel exactly: polygon string, fill colour, block
            // size, countX, countY, id.
            String polygonString = parcel.readString();
            Preconditions.checkNotNull(polygonString);
            // The polygon travels as the vertex string built by createParcelStringFromPolygon and
            // is rebuilt here.
            this.polygon = UtilitySimplePolygon2D.createPolygonFromStringVertices(polygonString);
            this.fillColor = FillColor.CREATOR.createFromParcel(parcel);
            this.blockSize = parcel.readDouble();
            this.countX = parcel.readInt();
            this.countY = parcel.readInt();
            // This path runs none of the main constructor's argument checks, and readString can
            // give back null for idPattern.
            this.idPattern = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String getIdPattern() {
            return idPattern;
        }

        @NonNull
        public SimplePolygon2D getPolygon() {
            return polygon;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(UtilitySimplePolygon2D.createParcelStringFromPolygon(polygon));
            // FillColor writes its fields inline into the same parcel, matching
            // FillColor.CREATOR.createFromParcel on the read side.
            fillColor.writeToParcel(parcel, i);
            parcel.writeDouble(blockSize);
            parcel.writeInt(countX);
            parcel.writeInt(countY);
            parcel.writeString(idPattern);
        }

        public static final Parcelable.Creator<Parameters> CREATOR = new Parcelable.Creator<Parameters>() {
            @Override
            @NonNull
            @Contract("_ -> new")
            public Parameters createFromParcel(Parcel in) {
                return new Parameters(in);
            }

            @Override
            @NonNull
            @Contract(pure = true, value = "_ -> new")
            public Parameters[] newArray(int size) {
                return new Parameters[size];
            }
        };
    }
}
