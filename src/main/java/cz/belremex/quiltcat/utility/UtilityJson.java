package cz.belremex.quiltcat.utility;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers only. Being abstract, the class is never instantiated directly.
 */
public abstract class UtilityJson {


    /**
     * Získat JSON textový řetězec z předaného souboru Asset.
     *
     * @param context Aplikační kontext.
     * @param assetFileName Jméno asset souboru včetně koncovky (.json)
     * @return Textový řetězec obsahující JSON data.
     */
    public static String getJsonFromAssets(Context context, String assetFileName) {
        // Returns null instead of throwing when the asset cannot be opened or read. Callers must
        // check for it.
        String jsonString;
        try {
            InputStream is = context.getAssets().open(assetFileName);

            byte[] buffer = ByteStreams.toByteArray(is);

            is.close();

            jsonString = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }

    /**
     * Získat JSON řetězec, který bude v hezkém formátu
     * @param json JSON text
     * @return Pěkně formatovaný řetězec s JSON daty
     */
    @NonNull
    public static String toPrettyFormat(@NonNull String json) {
        Preconditions.checkNotNull(json);
        // Throws if the text is not valid JSON or its top level is not an object. An array at the
        // top level is rejected.
        JsonObject jsonObject = JsonParser.parseString(json)
                .getAsJsonObject();

        // Pretty printing indents nested members. Key order follows the parsed input.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        return gson.toJson(jsonObject);
    }


}
