/*
 * Generates grid definition files: the square point grids G002 to G012 and one isometric grid,
 * GIS1. Each grid is serialized to JSON with Gson and written by writeGridFile into quiltcat/grids
 * under the app's files directory. All coordinates lie between 0 and 1. Most loops compare against
 * bounds widened by DELTA, so float rounding does not drop the last row or column.
 */
package cz.belremex.quiltcat.core.develop;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import cz.belremex.quiltcat.domain.pattern.JsonColor;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;
import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import unnamed.PathJoiner;

public abstract class GenerateGrid {
    public static final double DELTA = 0.0001;
    /**
     * This upper bound of 1.0001 serves the square loops. With i = 3 the step is the float 1/3,
     * and three additions give a value near 1 that may land slightly above it, so the tolerance
     * keeps the edge points.
     */
    public static final double DOUBLE_JEDNICKA = (1 + DELTA);

    public static void writeGridFile(Context context, String filename2, String json) {
        File filesDir = context.getFilesDir();
        File adrresar = new File(filesDir, "quiltcat/grids");
        if (!adrresar.exists()) {
            adrresar.mkdirs();
        }

        // Deleting any earlier file first means a rerun replaces each grid file.
        File grid = new File(adrresar, filename2 + ".json");
        if (grid.exists()) {
            grid.delete();
        }

        try {
            grid.createNewFile();
            FileOutputStream jos = new FileOutputStream(grid);
            OutputStreamWriter jsw = new OutputStreamWriter(jos);
            jsw.append(json);
            jsw.close();
            jos.close();
        } catch (IOException e) {
            // Write errors are only logged, so generateGrids carries on with the next grid.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static final int ISOMETRIC_POCET_X = 8;
    public static final int ISOMETRIC_POCET_Y = 7;

    public static void generateGrids(@NonNull Context context) {
        Preconditions.checkNotNull(context);

        for (int i = 2; i <= 12; i++) {
            /*
             * Deklarace objektu
             */
            JsonGrid grid;
            /*
             * Stavba mrizky
             */
            grid = new JsonGrid();
            // For example, i = 4 gives the id "G004" and the name "4 x 4".
            grid.id = String.format("G%03d", i);
            grid.name = String.format("%d x %d", i, i);
            grid.image = PathJoiner.join(new StringBuilder(), grid.id, ".png");
            grid.version = 1;
            grid.points = new JsonGrid.Points();
            grid.points.color = new JsonColor(ColorUtility.colorIntToColorHex(Color.WHITE));
            grid.points.coordinates = new ArrayList<>();
            /*
             * Prumer jednoho bloku siti
             */
            float promer = 1f / i;
            // With a step of 1/i, both axes take the i + 1 values 0, 1/i, ..., 1, so G004 holds 25
            // points in 5 columns of 5.
            for (float x = 0; x < DOUBLE_JEDNICKA; x += promer) {
                for (float y = 0; y <= DOUBLE_JEDNICKA; y += promer) {
                    grid.points.coordinates.add(new JsonCoordinate(x, y));
                }
            }
            String json = new Gson().toJson(grid);
            writeGridFile(context, String.format("G%03d", i), json);
        }

        /*
         * Deklarace objektu
         */
        JsonGrid grid;
        /*
         * Stavba mrizky
         */
        grid = new JsonGrid();
        grid.id = "GIS1";
        grid.name = "";
        grid.image = PathJoiner.join(new StringBuilder(), grid.id, ".png");
        grid.version = 1;
        grid.points = new JsonGrid.Points();
        String color = ColorUtility.colorIntToColorHex(Color.WHITE);
        grid.points.color = new JsonColor(color);
        grid.points.coordinates = new ArrayList<>();


        /*
         * Isometricka mrizka 8 x 7 poli, rozmery jsou prizpusobene nejvetsimu rozmeru.
         */
        float velka = Math.max(6.9282032f, 7);
        // velka is 7, the larger side. Dividing by it scales the height vyska to 1 and the width
        // sirka to about 0.98974. That gives a side length delkaStrany of about 0.12372 and a
        // field height vyskaPole of 1/7.
        float sirka = 6.9282032f / velka;
        float vyska =     7 / velka;
        float delkaStrany = sirka / 8;
        float vyskaPole = vyska / 7;

        /*
         * Body na spodni a horni hrane, sirka je doplnena o deltu
         */
        for (float x = 0; x <= sirka + DELTA; x += delkaStrany) {
            grid.points.coordinates.add(new JsonCoordinate(x, 0));
        }
        // Like the bottom edge above, the top edge at y = vyska gets the 9 points at x = 0,
        // delkaStrany, ..., 8 times delkaStrany.
        for (float x = 0; x <= sirka + DELTA; x += delkaStrany) {
            grid.points.coordinates.add(new JsonCoordinate(x, vyska));
        }


        float polovinaVyskyPole = vyskaPole / 2;

        // Seven rows at half-field heights 1/14, 3/14, ..., 13/14 hold points at 1, 3, 5 and 7
        // times delkaStrany; 9 times would pass the width.
        for (float y = polovinaVyskyPole; y < vyska + DELTA; y += vyskaPole) {
            for (float x = delkaStrany; x <= sirka + DELTA; x += delkaStrany * 2) {
                grid.points.coordinates.add(new JsonCoordinate(x, y));
            }
        }

        // Rows at whole-field heights 1/7 to 6/7 hold points at even multiples of delkaStrany
        // starting from 0, so they are offset by one side length from the rows above.
        for (float y = vyskaPole; y < vyska - polovinaVyskyPole; y += vyskaPole) {
            for (float x = 0; x <= sirka; x += delkaStrany * 2) {
                grid.points.coordinates.add(new JsonCoordinate(x, y));
            }
        }

        String json = new Gson().toJson(grid);
        writeGridFile(context, "GIS1", json);
    }

}
