/*
 * Turns a local file path into a content URI from the app's FileProvider. It then asks the system
 * to show that URI in a PDF viewer. The boolean result reports only whether a viewer app was
 * found; a missing file throws instead.
 */
package cz.belremex.quiltcat.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

import timber.log.Timber;

/**
 * Opens a generated PDF in an external viewer through the app's FileProvider
 * ("&lt;package&gt;.provider").
 */
public class PdfUtility {

    /**
     * @return false when no installed app views PDF files; true when the viewer was started or
     * there was nothing to open (null path)
     */
    public static boolean openPdfFile(@NonNull Context context, @Nullable String path) {
        // A null path counts as success, and nothing is started.
        if (path == null) {
            return true;
        }
        File file = new File(path);
        // A missing file is thrown as an error, unlike a missing viewer, which only returns false.
        if (!file.exists()) {
            throw new IllegalArgumentException("The file " + path + " not exists");
        }
        // The authority is the package name plus ".provider"; getUriForFile throws when no
        // provider with that authority covers the file's directory.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // setFlags replaces all flags, so it must come before addFlags, or it would wipe the read
        // grant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Gives the viewer temporary read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Logged as a warning, not rethrown; the false result lets the caller react.
            Timber.w(e, "No PDF viewer");
            return false;
        }
    }
}
