/*
 * Builds one system chooser Intent that offers both camera capture apps and image picker apps.
 * build() first checks whether the CAMERA permission is declared in the manifest but not granted,
 * and leaves out camera entries in that case. Camera entries share one FileProvider output URI
 * from getCaptureImageOutputUri, and gallery entries come from queryActivityIntents, which tries
 * GET_CONTENT and falls back to PICK. The last collected intent becomes the chooser target and the
 * rest become its initial intents. The fluent setters only change fields that build() reads, so
 * they must be called before build().
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickImageChooserIntentBuilder {
    @NonNull
    public final PackageManager packageManager;
    @NonNull
    public final Context context;
    /**
     * Camera apps are offered by default; includeCamera(false) skips the whole camera query in
     * build().
     */
    public boolean cameraIncluded = true;
    /**
     * While false, the system documents UI activity is removed from the gallery list;
     * includeDocuments(true) keeps it.
     */
    public boolean documentsIncluded = false;
    /**
     * Passed unchanged to Intent.createChooser as the chooser's title; the default is an empty
     * title.
     */
    public CharSequence chooserTitle = "";

    public PickImageChooserIntentBuilder(@NonNull Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Resolves every activity that handles the given action for images and returns one copy of the
     * base intent per activity, pinned to that activity's component and package so the chooser
     * lists each one separately. Returns an empty list when nothing resolves.
     */
    @NonNull
    public static ArrayList<Intent> queryActivityIntents(@NonNull PackageManager packageManager, String action,
                                                          boolean documentsIncluded) {
        ArrayList<Intent> intents = new ArrayList<>();

        // GET_CONTENT is matched by MIME type only, so it gets no data URI; any other action, such
        // as PICK, is aimed at the external MediaStore images collection.
        Intent intent = Intent.ACTION_GET_CONTENT.equals(action) ? new Intent(action) : new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            Intent newIntent = new Intent(intent);
            newIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            newIntent.setPackage(resolveInfo.activityInfo.packageName);
            newIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intents.add(newIntent);
        }

        // Only the first entry whose component class is the documents UI activity is removed.
        // getComponent() cannot be null here because every entry had its component set in the loop
        // above.
        if (!documentsIncluded) {
            Intent documentsIntent = null;
            for (Intent candidate : intents) {
                if (candidate.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                    documentsIntent = candidate;
                    break;
                }
            }

            if (documentsIntent != null) {
                intents.remove(documentsIntent);
            }
        }

        return intents;
    }


    /**
     * Returns null when the external cache directory is unavailable, and the caller then sends no
     * EXTRA_OUTPUT. Otherwise it returns a content URI for a file with a fixed name in the app's
     * external Pictures/QuiltCat folder, so each capture overwrites the previous one.
     */
    public static Uri getCaptureImageOutputUri(@NonNull Context context) {
        Uri outputFileUri = null;
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "QuiltCat");
            if (!file.exists()) file.mkdirs();
            File imageFile = new File(file.getPath() + File.separator + "pickImageResult.jpeg");
            imageFile.getAbsolutePath();
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for this authority, so the authority string and the
            // provider's path configuration must cover this folder.
            outputFileUri = FileProvider.getUriForFile(
                    context,
                    "cz.belremex.quiltcat.provider",
                    imageFile);
        }

        return outputFileUri;
    }

    /**
     * Collects camera intents first and gallery intents after them, then turns the collected list
     * into a chooser. See the target selection below for how the order decides which app becomes
     * the target.
     */
    public Intent build() {
        @NonNull Context context = this.context;
        @NonNull PackageManager packageManager = this.packageManager;
        ArrayList<Intent> allIntents = new ArrayList<>();

        List<Intent> cameraIntents = new ArrayList<>();
        String packageName = context.getPackageName();
        // Starts as true, so camera entries stay when the manifest does not declare CAMERA, when
        // the package lookup fails, or when the permission is granted.
        boolean hasCameraPermission = true;

        try {
            // 4096 is the PackageManager.GET_PERMISSIONS flag, which makes requestedPermissions
            // filled in.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(packageName, 4096).requestedPermissions;
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                boolean cameraIncludedInManifest = false;

                for (String permission : requestedPermissions) {
                    if (permission.equalsIgnoreCase("android.permission.CAMERA")) {
                        cameraIncludedInManifest = true;
                        break;
                    }
                }

                // 0 is PackageManager.PERMISSION_GRANTED. Android rejects ACTION_IMAGE_CAPTURE
                // from an app that declares CAMERA without holding it, so camera entries are
                // dropped only in that declared-but-denied case.
                if (cameraIncludedInManifest && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                    hasCameraPermission = false;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (hasCameraPermission && cameraIncluded) {
            ArrayList<Intent> newCameraIntents = new ArrayList<>();
            // Computed once, so every camera app is told to write to the same file.
            Uri captureImageOutputUri = getCaptureImageOutputUri(context);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
                Intent newIntent = new Intent(intent);
                newIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                newIntent.setPackage(resolveInfo.activityInfo.packageName);

                // Without EXTRA_OUTPUT, camera apps return only a small thumbnail in the result
                // instead of writing a full image.
                if (captureImageOutputUri != null) {
                    newIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageOutputUri);
                }

                newCameraIntents.add(newIntent);
            }
            cameraIntents.addAll(newCameraIntents);
        }

        allIntents.addAll(cameraIntents);

        ArrayList<Intent> galleryIntents = queryActivityIntents(packageManager, Intent.ACTION_GET_CONTENT, documentsIncluded);
        // PICK is tried only when no app handles GET_CONTENT, and the documents filter applies to
        // both queries.
        if (galleryIntents.isEmpty()) {
            galleryIntents = queryActivityIntents(packageManager, Intent.ACTION_PICK, documentsIncluded);
        } else {
            for (Intent intent : galleryIntents) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }

        allIntents.addAll(galleryIntents);

        // The last intent is taken as the target and removed from the list. For example, with 2
        // camera and 3 gallery intents, the 3rd gallery intent becomes the target and the other 4
        // are passed as initial intents. With no intents at all, an empty Intent is the target.
        Intent target;
        if (allIntents.isEmpty()) {
            target = new Intent();
        } else {
            target = allIntents.get(allIntents.size() - 1);
            allIntents.remove(allIntents.size() - 1);
        }

        Intent chooserIntent = Intent.createChooser(target, this.chooserTitle);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Intent[allIntents.size()]));
        return chooserIntent;
    }

    /**
     * Each setter returns this, so calls can be chained before build().
     */
    public PickImageChooserIntentBuilder title(CharSequence chooserTitle) {
        this.chooserTitle = chooserTitle;
        return this;
    }

    public PickImageChooserIntentBuilder includeCamera(boolean cameraIncluded) {
        this.cameraIncluded = cameraIncluded;
        return this;
    }

    public PickImageChooserIntentBuilder includeDocuments(boolean documentsIncluded) {
        this.documentsIncluded = documentsIncluded;
        return this;
    }
}
