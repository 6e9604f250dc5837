package cz.belremex.quiltcat.data.asset.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.Contract;

/**
 * AssetJson
 */
public abstract class AssetJson {

    /**
     * Kontext aplikace
     */
    public final Context context;

    /**
     * Konstruktor
     */
    public AssetJson(Context context) {
        this.context = context;
    }

    /**
     * Vrátí JSON jako text
     *
     * @param filename soubor s daty
     * @return data jako JSON text
     * @throws IOException chyba při čtení JSON
     */
    @NonNull
    @Contract("_, _ -> new")
    public final String loadJSONFromAsset(String filename) throws IOException {
        // Throws IOException when no asset exists at this path.
        InputStream is = context.getAssets().open(filename);

        // The stream is read to its end. The bytes are then decoded as UTF-8.
        byte[] buffer = ByteStreams.toByteArray(is);
        is.close();

        return new String(buffer, StandardCharsets.UTF_8);
    }
}
