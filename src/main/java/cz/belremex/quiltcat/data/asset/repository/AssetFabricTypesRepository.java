/*
 * Reads db/fabric_types.json through the inherited loadJSONFromAsset and parses it with Gson into
 * FabricTypes. Both the raw text and the parsed result are logged as warnings. An empty file
 * raises an IOException before any parsing.
 */
package cz.belremex.quiltcat.data.asset.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import cz.belremex.quiltcat.data.asset.entity.FabricTypes;

import java.io.IOException;

import timber.log.Timber;

/**
 * AssetFabricTypesRepository
 */
public class AssetFabricTypesRepository extends AssetJson {

    /**
     * Konstruktor
     */
    public AssetFabricTypesRepository(@NonNull Context context) {
        super(context);
    }

    /**
     * Vrátí seznam typů látek
     *
     * @return seznam
     * @throws IOException chyba při čtení JSON
     */
    public FabricTypes getTypes() throws IOException {
        String json = loadJSONFromAsset("db/fabric_types.json");
        if (!json.isEmpty()) {
            Timber.w("fabric_types getTypes: %s", json);

            // Parses here instead of calling FabricTypes.fromJson, but both use a fresh default
            // Gson, so the result is the same.
            FabricTypes f = new Gson().fromJson(json, FabricTypes.class);

            Timber.w("fabric_types getTypes: %s", f.toString());

            return f;
        } else {
            throw new IOException("AssetFabricTypesRepository: json is null or empty");
        }
    }
}
