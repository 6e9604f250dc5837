/*
 * Builds absolute paths for fabric images and their previews under the app's internal files
 * directory, creates those folders, and proposes a default fabric name from a repository count.
 * The path helpers only compose names and do not create anything, so createFabricDirectory must
 * run before files are written there.
 */
package cz.belremex.quiltcat.domain.models.fabric;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import java.io.File;
import java.util.UUID;

import unnamed.Concat;

public class FabricExtendedUtility {

    /**
     * get default fabric path.
     *
     * @param activity Context?
     * @param idFabric id of fabric
     * @return path/to/internalStorage/fabrics/idfabric.jpg
     */
    @CheckResult
    @NonNull
    public static String getFabricPath(@NonNull Context activity, @NonNull String idFabric) {
        // Resolves to <filesDir>/fabrics/<idFabric>.jpg.
        return new File(activity.getFilesDir(), Concat.join("fabrics/", idFabric, ".jpg")).getAbsolutePath();
    }

    /**
     * get default fabric path.
     *
     * @param activity Context?
     * @return path/to/internalStorage/fabrics/idfabric.jpg
     */
    @CheckResult
    @NonNull
    public static String getFabricPath(@NonNull Context activity) {
        // A random UUID gives a new, unique file name on each call.
        String idFabric = UUID.randomUUID().toString();
        return getFabricPath(activity, idFabric);
    }

    public static void createFabricDirectory(@NonNull Context activity) {
        // The parent folder must be created before preview, because mkdir does not create missing
        // parents; the mkdir results are not checked.
        File fabricsDirectory = new File(activity.getFilesDir(), "fabrics");
        if (!fabricsDirectory.exists())
            fabricsDirectory.mkdir();

        File previewDiractory = new File(activity.getFilesDir(), "fabrics/preview");
        if (!previewDiractory.exists())
            previewDiractory.mkdir();
    }

    @CheckResult
    @NonNull
    @WorkerThread
    public static String createFabricName(@NonNull Context context) {
        // Queries the repository, so it belongs off the main thread. The count plus one is
        // zero-padded to three digits: 7 gives "#008", while 1000 gives "#1001".
        int count = FabricExtendedRepository.from(context).getPocetLatekLimited();
        return String.format("#%03d", count + 1);
    }

    @CheckResult
    @NonNull
    public static String getFabricPreviewPath(@NonNull Context context, @NonNull String fabricId) {
        // Resolves to <filesDir>/fabrics/preview/<fabricId>.jpg.
        return new File(context.getFilesDir(), Concat.join("fabrics/preview/", fabricId, ".jpg")).getAbsolutePath();
    }
}
