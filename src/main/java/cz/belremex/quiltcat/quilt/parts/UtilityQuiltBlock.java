/*
 * Utility operations on a QuiltBlock's patch list: counting half-square-triangle pairs, reflecting
 * the geometry about y = 0.5, summing patch areas and stripping polygons down to fewer edges. It
 * also has two I/O helpers: one loads a block image bitmap through Picasso, the other saves a
 * pattern through DataRepository. Each geometry helper walks b.getPatchList() and either reads
 * each Patch polygon or replaces it with setPolygon, so the block is changed in place. The two I/O
 * helpers do blocking work; prepareBitmap moves itself off the main thread, while savePattern only
 * checks that it is not on it.
 */
package cz.belremex.quiltcat.quilt.parts;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import math.geom2d.AffineTransform2D;
import math.geom2d.Point2D;
import math.geom2d.line.Line2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;
import cz.belremex.quiltcat.quilt.utils.PatchHelper;
import cz.belremex.quiltcat.utility.ColorUtility;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public abstract class UtilityQuiltBlock {

    /***
     * @return kolekce nalezenych HST (half square triangle)
     */
    public static @NonNull Collection<HSTData> HST(@NotNull QuiltBlock b) {
        // Works in two passes: first it gathers each triangle patch with its colour, then it pairs
        // triangles and groups the pairs by hypotenuse length and colour pair, so each HSTData
        // counts identical pairs.
        List<PatchInfo> hsq = new ArrayList<>();
        Map<String, HSTData> result = new HashMap<>();

        for (Patch tracked : b.getPatchList()){
            // Only patches that PatchHelper classifies as shape 3110 take part; the colour hex is
            // read here once per patch.
            if(new PatchHelper(tracked.getPolygon()).shape() == 3110) { // trojuhelnik pravouhly rovnoramenny
                tracked.getHash();
                hsq.add(new PatchInfo(tracked.getPolygon(), tracked.getFillColor().getColorHex()));
            }
        }

        // Pairing is greedy in list order: an unpaired triangle takes the first later triangle
        // whose longest edge UtilitySimplePolygon2D.almostEqual accepts, and both are marked so
        // the outer loop skips the partner.
        for(int i = 0; i < hsq.size(); i++){
            PatchInfo hst_strany = hsq.get(i);
            if(hst_strany.pair == null){
                for(int j = i+1; j < hsq.size(); j++){
                    try {
                        PatchInfo hst_tecna = hsq.get(j);
                        if ( ! UtilitySimplePolygon2D.almostEqual(hst_strany.getLongestEdge(), hst_tecna.getLongestEdge())) // jina delka prepony
                            continue;

                        hst_strany.pair = hst_tecna;
                        hst_tecna.pair = hst_strany;

                        double length = hst_strany.getLongestEdge().length();
                        int int_color1 = ColorUtility.colorHexToColorInt(hst_strany.colorHex);
                        int int_color2 = ColorUtility.colorHexToColorInt(hst_tecna.colorHex);
                        int int_color_min = Math.min(int_color1, int_color2);
                        int int_color_max = Math.max(int_color1, int_color2);

                        // The key is the longest-edge length in truncated thousandths plus the two
                        // colour ints sorted, so colour order does not matter: length 1.41421 with
                        // colours 200 and 100 gives "1414:100:200", the same key as the reverse
                        // order, and lengths 1.4142 and 1.4149 share it too.
                        String hash = String.format("%d:%d:%d", (int)(1000.0*length), int_color_min, int_color_max);

                        HSTData hstData = result.get(hash);

                        // A repeated key only raises the count; the stored HSTData keeps the
                        // colours and polygon of the first pair found.
                        if (hstData != null) {
                            hstData.pocet += 1;
                        } else{
                            result.put(hash, new HSTData(length, hst_strany.colorHex, hst_tecna.colorHex, hst_strany.polygon));
                        }
                        // Stops after the first partner, so the triangle at i gets only one pair.
                        break;
                    }catch (Exception e){
                        // A failure with one candidate is recorded and the search goes on to the
                        // next candidate j.
                        QxFirebaseCrashlytics.recordException(e);
                    }
                }
            }
        }
        result.size();

        // Returns the map's values; empty when no triangles pair up.
        return result.values();
    }

    /**
     * Per-triangle working record for HST: the polygon, its colour hex, the partner set during
     * pairing and a cached longest edge.
     */
    public static final class PatchInfo{
        public final SimplePolygon2D polygon;
        public final String colorHex;
        public PatchInfo pair = null;
        public LineSegment2D longestEdge = null;

        public PatchInfo(SimplePolygon2D polygonHST, String colorHex){
            polygon = polygonHST;
            this.colorHex = colorHex;
        }

        /**
         * Computed on the first call and cached; if no edge is longer than zero the field stays
         * null and null is returned.
         */
        public final LineSegment2D getLongestEdge(){
            if (longestEdge == null){
                double larges = 0;
                for (LineSegment2D edge : polygon.edges()){
                    double edge_length = edge.length();
                    // Strict comparison keeps the first of several equally long edges.
                    if (edge_length > larges) {
                        longestEdge = edge;
                        larges = edge_length;
                    }
                }
            }
            return longestEdge;
        }
    }

    /**
     * One group of identical triangle pairs: size is the shared longest-edge length, barva1 and
     * barva2 the two colour hexes, pocet the number of pairs, starting at 1.
     */
    public static class HSTData{
        public double size;
        public String barva1;
        public String barva2;
        public int pocet;
        public SimplePolygon2D polygon2D;

        public HSTData(double size, String barva1, String barva2, SimplePolygon2D polygon){
            this.size = size;
            this.barva1 = barva1;
            this.barva2 = barva2;
            pocet = 1;
            polygon2D = polygon;
        }
    }

    /****
     * prevratim geometrii bloku okolo osy y = 0.5
     */
    public static void flipVertical(@NonNull QuiltBlock b) {
        // Reflecting about the horizontal line y = 0.5 maps (x, y) to (x, 1 - y), e.g. (0.2, 0.1)
        // becomes (0.2, 0.9); each patch gets a new transformed polygon in place.
        final Line2D axis = new Line2D(
                new Point2D(0.0, 0.5), new Point2D(1.0, 0.5)
        );

        for (Patch patch : b.getPatchList()) {
            final AffineTransform2D T1 = AffineTransform2D.createLineReflection(axis);

            final SimplePolygon2D polygon2D = patch.getPolygon().transform(T1);

            patch.setPolygon(polygon2D);
        }
    }

    public static Double getArea(@NonNull QuiltBlock b) {
        double a = 0.0;

        // Adds up each patch polygon's area(); an empty patch list gives 0.0.
        for(Patch x : b.getPatchList() ){
            double aa = x.getPolygon().area();
            a += aa;
        }

        return a;
    }

    public static void prepareBitmap(@NonNull final Context context, @NonNull final String imagePath, @Nullable SizeD targetSize,
                                     @NonNull Consumer<Bitmap> onSuccess, @NonNull Consumer<Void> onFailure) {


        // Both fail fast with a NullPointerException; onFailure itself is called only inside the
        // task.
        Preconditions.checkNotNull(imagePath);
        Preconditions.checkNotNull(onSuccess);

        // Picasso's synchronous get() must not run on the main thread, so the task is started on a
        // new thread when called from it and run inline otherwise; either way the callbacks run on
        // that worker thread, not the UI thread.
        Runnable task = () -> {
            try {
                DataRepository dataRepository = new DataRepository((MyApp) context.getApplicationContext());
                Preconditions.checkNotNull(dataRepository);
                QuiltBlockImagePath quiltBlockImagePath = new QuiltBlockImagePath(imagePath);
                RequestCreator result = Picasso.get().load(quiltBlockImagePath.getFile(MyApp.getInstance()));
                if (targetSize != null) {
                    // The target size is truncated to whole pixels, e.g. 120.7 x 80.2 becomes 120
                    // x 80.
                    result.resize((int) targetSize.getWidth(), (int) targetSize.getHeight());
                    result.resize((int) targetSize.getWidth(), (int) targetSize.getHeight());
                }

                Bitmap r = result.get();

                // A null bitmap and an IOException both end in onFailure with a null argument.
                if (r != null) {
                    onSuccess.accept(r);
                }else{
                    onFailure.accept(null);
                    QxFirebaseCrashlytics.recordException(new Exception("nepodarilo se precist bitmap " + imagePath));
                }
            } catch (IOException e) {
                QxFirebaseCrashlytics.recordException(e);
                onFailure.accept(null);
            }
        };

        // nemuze byt spousteno v UI vlakne
        if (DeveloperHelper.isMain()) new Thread(task).start();
        else task.run();
    }

    @WorkerThread
    public static void savePattern(@NonNull MyApp app, @NonNull final QuiltBlock patternForSave) {
        // Guards against a main-thread call, as both steps below do blocking work.
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(patternForSave);

        try{

            // Images are generated before the pattern is saved; if generation throws, the save is
            // skipped.
            CreateAllPatternImagesWorker.createIamge(app,  patternForSave, true);

            DataRepository repository = new DataRepository(app);
            repository.Pattern.save(patternForSave);

        } catch (OutOfMemoryException | IOException e) {
            // Errors are recorded and not rethrown, so the caller cannot tell whether the save
            // happened.
            QxFirebaseCrashlytics.recordException(e);
        }

    }

    /****
     * pokud nektery patch by mel vic bordu nez polygon, tak zapisu polygon s mene bordama
     * @param quiltBlock blok, se kterym se pracuje
     * @return opraveny blok, nebo null pokud neni co menit
     */
    @Nullable
    public static QuiltBlock stripPolygons(QuiltBlock quiltBlock) {

        // Tracks whether any patch polygon was replaced, which decides the return value.
        boolean changed = false;

        for (Patch patch : quiltBlock.getPatchList()){

            SimplePolygon2D test1 = UtilitySimplePolygon2D.stripPolygon(patch.getPolygon());

            // A patch is rewritten only when stripping changed its edge count; equal counts keep
            // the original polygon.
            if (test1.edges().size() == patch.getPolygon().edges().size())
                continue;

            Log.e("UtilityQuiltBlock", "stripPolygons: ");
            patch.setPolygon(test1);
            changed = true;
        }

        // When anything changed, the same block instance, already modified in place, is returned.
        return changed ? quiltBlock : null;
    }



}
