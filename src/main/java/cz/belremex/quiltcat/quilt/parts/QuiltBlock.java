/*
 * A QuiltBlock is a named pattern made of Patch objects, plus ids for the pattern, grid and
 * product and system and favorite flags. Its Builder loads patches either from a JSON pattern
 * looked up by id or else from a PatternTable row, appends patches built from any PieceControler
 * list, and then overrides id, grid, name and system with the values set on the builder. Helpers
 * derive distinct colors, groups and patch hashes from the patch list.
 */
package cz.belremex.quiltcat.quilt.parts;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("unused")
public class QuiltBlock {

  @Deprecated
  public static final String FILENAME_PREFIX_BLOCK = "QCB";

  public String idPattern;

  public String idGrid;

  public int idProdukt;

  public String name;

  public Boolean system;

  public boolean favorite;

  /**
   * PatternBitmapBuilder uses the order of this list as the patch index.
   */
  public final ArrayList<Patch> patches = new ArrayList<>();

  /**
   * @return new {@link Builder}
   */
  @NonNull
  @Contract(pure = true, value = " -> new")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Metoda vrati nazev souboru
   *
   * @param idPattern String - Id vzoru
   * @return String nazev souboru
   */
  @NonNull
  public static String getJsonFileName(@NonNull String idPattern) {
    // Null or empty ids fail here, whitespace-only ones at the next check; e.g. "abc" gives
    // "QCBabc.json".
    checkArgument(!Strings.isNullOrEmpty(idPattern), "Chybi id pattern");
    checkArgument(idPattern.trim().length() > 0);

    return FILENAME_PREFIX_BLOCK + idPattern + ".json";
  }

  public List<String> getColors() {
    // Collects distinct fill color hex strings; the HashSet leaves their order undefined.
    HashSet<String> colors = new HashSet<>();

    for (Patch patch : patches) {
      colors.add(patch.getFillColor().getColorHex());
    }

    return new ArrayList<>(colors);
  }

  public List<Integer> getGroups() {
    HashSet<Integer> groups = new HashSet<>();

    for (Patch patch : patches) {
      // Group 0 is skipped, so patches without a group are not listed.
      if (patch.getGroup() != 0) {
        groups.add(patch.getGroup());
      }
    }

    return new ArrayList<>(groups);
  }

  /**
   * @return {@link String} ID mrizky, ze ktere byl blok sestaven
   */
  @NonNull
  public String getIdGrid() {
    return idGrid;
  }

  public String getIdPattern() {
    return idPattern;
  }

  public int getIdProdukt() {
    return idProdukt;
  }

  @NonNull
  public String getName() {
    // A null name is returned as an empty string.
    return name == null ? "" : name;
  }

  @Deprecated
  public int getNumberOfPatches() {
    // Counts distinct hashes, so patches with equal hashes count only once.
    HashSet<String> patches = new HashSet<>();

    for (Patch patch : this.patches) {
      patches.add(patch.getHash());
    }

    return patches.size();
  }

  @SuppressWarnings("SameReturnValue")
  @NonNull
  public List<Patch> getPatchList() {
    return patches;
  }

  public String getTitle() {
    return name.equals("") ? idPattern : name;
  }

  public boolean isFavorite() {
    return favorite;
  }

  /**
   * @return boolean - systemovy vzor
   */
  public boolean isSystem() {
    // An unset system flag (null) counts as not system.
    return system == null ? false : system;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public void setIdPattern(@NonNull String idPattern) {
    checkNotNull(idPattern);
    this.idPattern = idPattern;
  }

  public void setName(@NonNull String name) {
    checkNotNull(name);
    this.name = name;
  }


  public static class Builder {

    /**
     * Set only by the String constructor; it selects the JSON-pattern branch in build, which takes
     * precedence over patternTable.
     */
    public final String patternId;
    public String id;
    public String idGrid;
    /**
     * Starts empty so build keeps the name from the source unless name() supplies a non-empty one.
     */
    public String name = "";
    public Boolean system = null;
    public List<PieceControler> controlers;
    public PatternTable patternTable;


    public Builder(@NonNull PatternTable patternTable) {
      this.patternId = null;
      this.patternTable = patternTable;
    }

									public Builder(@NonNull String patternId) {
											this.patternId = patternId;
									}

		public Builder(@NonNull Context context, @NonNull List<PieceControler> controlers, @NonNull String id, @NonNull String idGrid) {
			checkNotNull(context);
			checkNotNull(controlers);
			checkNotNull(idGrid);
			checkNotNull(id);

			patternId = null;
			this.id = id;
			this.idGrid = idGrid;
			this.controlers = controlers;
		}

    public Builder() {
      patternId = null;
    }

    /**
     * @return {@link QuiltBlock}
     */
    public QuiltBlock build() throws QuiltcatException {
      QuiltBlock localInstance = new QuiltBlock();

      // A pattern loaded by id is marked system and not favorite; any patch that fails to build is
      // recorded and then ends the whole build with a new QuiltcatException.
      if (patternId != null) {
        JsonPattern jsonPattern = new JsonPattern.Builder(patternId).build();

        localInstance.idPattern = jsonPattern.getIdPattern();
        localInstance.name = jsonPattern.getName();
        localInstance.idGrid = jsonPattern.getIdGrid();
        localInstance.system = true;
        localInstance.favorite = false;

				for (JsonPatch patch : jsonPattern.getPatches()) {
          Patch value;

          try {
            value = new Patch.Builder(patch).build();
          } catch (QuiltcatException exception) {
            QxFirebaseCrashlytics.recordException(exception, patch.toString());

            throw new QuiltcatException("Chyba pri vytvareni bloku z json");
          }

          localInstance.patches.add(value);
        }
      } else if (patternTable != null) {
        localInstance.idPattern = patternTable.getIdPattern();
        localInstance.name = patternTable.getName();
        localInstance.idGrid = patternTable.getIdGrid();
        localInstance.system = patternTable.getSystem();
        patternTable.isChange();
        localInstance.idProdukt = patternTable.getIdProdukt();
        patternTable.isValid();
        localInstance.favorite = patternTable.isOblibeny();

        JsonPattern jsonPattern = new JsonPattern.Builder(patternTable.getJson()).build();

        for (JsonPatch patch : jsonPattern.getPatches()) {
          Patch value = null;
          try {
            value = new Patch.Builder(patch).build();
          } catch (QuiltcatException exception) {
            QxFirebaseCrashlytics.recordException(exception, patch.toString());
						continue;
          }

          localInstance.patches.add(value);
        }
      }

      // Controller patches are appended after any from the pattern or table; an empty list fails
      // with IllegalArgumentException, and controllers whose patch fails are recorded and skipped.
      if (controlers != null) {
        checkArgument(controlers.size() > 0);

        for (PieceControler controler : controlers) {

          Patch patch;
          try {
            patch = new Patch.Builder(controler).color(controler.getFillColor())
                .group(controler.getGroup())
                .build();
          } catch (QuiltcatException exception) {
            QxFirebaseCrashlytics.recordException(exception, controler.toString());
						continue;
          }

          localInstance.patches.add(patch);
        }
      }

      // Builder values override the source only when non-empty or non-null; patternTable() copies
      // the row into these fields, so they repeat what the table branch already set.
      if (!Strings.isNullOrEmpty(id)) {
        localInstance.idPattern = id;
      }

      if (!Strings.isNullOrEmpty(idGrid)) {
        localInstance.idGrid = idGrid;
      }

      if (!Strings.isNullOrEmpty(name)) {
        localInstance.name = name;
      }

      if (system != null) {
        localInstance.system = system;
      }

      // A builder with no source and no id, or no idGrid, fails here with NullPointerException.
      checkNotNull(localInstance.idPattern, "Chybi idPattern - nedoslo k zadne inicializaci objektu");
      checkNotNull(localInstance.idGrid, "Chybi idGrid");

      return localInstance;
    }

    /**
     * Metoda nastavi identifikacni retezec
     *
     * @param id {@link String}
     */
    public Builder id(@NonNull String id) {
      checkNotNull(id);
      this.id = id;
      return this;
    }

    /**
     * Metoda nastavi nazev bloku
     *
     * @param name Nazev bloku {@link String}
     */
    public Builder name(@NonNull String name) {
      checkNotNull(name);
      this.name = name;
      return this;
    }

    /**
     * Metoda nastavi udaje z radku db tabulky
     *
     * @param patternTable Radek tabulky ne null
     */
    public Builder patternTable(@NonNull PatternTable patternTable) {
      checkNotNull(patternTable);

      this.patternTable = patternTable;

      // Copying the row into builder fields makes these values the final overrides applied in
      // build.
      this.id = patternTable.getIdPattern();
      this.name = patternTable.getName();
      this.idGrid = patternTable.getIdGrid();
      this.system = patternTable.getSystem();

      return this;
    }

    /**
     * Metoda nastavi systemovy blok
     */
    public Builder system(boolean system) {
      // Overrides the system flag that the pattern or table branch sets in build.
      this.system = system;
      return this;
    }
  }
}
