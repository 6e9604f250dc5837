package cz.belremex.quiltcat.core.develop;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite pomocnik
 */
public class SQLiteHelper {

    public final SupportSQLiteDatabase database;

    /**
     * Konstruktor
     *
     * @param database objekt databáze
     */
    public SQLiteHelper(@NonNull SupportSQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Vytvoří tabulku a v případě potřeby připojí indexy
     *
     * @param createTableCommand SQL příkaz pro vytvoření tabulky
     * @param indexCommands seznam indexů (můžeme nechat NULL)
     */
    public void createTableAndIndexes(@NonNull String createTableCommand, @Nullable String[] indexCommands) {
        // Fails with NullPointerException before any SQL runs, so a null command never reaches
        // execSQL.
        Preconditions.checkNotNull(createTableCommand);

        //vytvoříme tabulku
        database.execSQL(createTableCommand);

        //připojíme indexy
        if (indexCommands != null) {
            // Index statements run after the table exists, in array order. If one throws, the
            // table and any earlier indexes stay created.
            for (String c: indexCommands) {
                database.execSQL(c);
            }
        }
    }

    /**
     * Provede SQL příkaz a vrátí první datový záznam (hodnotu)
     *
     * @param sql SQL příkaz
     * @return výsledek nebo NULL
     */
    public Integer firstInteger(@NonNull String sql) {
        Cursor cursor = null;
        Integer result = null;

        // Any query error is swallowed, so null means either no row or a failed query, and callers
        // cannot tell which.
        try {
            cursor = database.query(sql);
            if (cursor.moveToFirst()) {
                // Only column 0 of the first row is read. Further rows and columns are ignored.
                result = cursor.getInt(0);
            }
        } catch (Exception ignore) {

        } finally {
            // The cursor is still null when the query itself threw, which is why it is checked
            // before closing.
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Provede SQL příkaz a vrátí první datový záznam (hodnotu)
     *
     * @param sql SQL příkaz
     * @return výsledek nebo NULL
     */
    public Long firstLong(@NonNull String sql) {
        Cursor cursor = null;
        Long result = null;

        // Same contract as firstInteger, but the value is read as a 64-bit long.
        try {
            cursor = database.query(sql);
            if (cursor.moveToFirst()) {
                result = cursor.getLong(0);
            }
        } catch (Exception ignore) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Provede SQL příkaz a vrátí první datový záznam (hodnotu)
     *
     * @param sql SQL příkaz
     * @return výsledek nebo NULL
     */
    @Nullable
    public String firstString(@NonNull String sql) {
        Cursor cursor = null;
        String result = null;

        try {
            cursor = database.query(sql);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception ignore) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Vrátí textový příkaz k vytvoření nebo změně tabulky
     *
     * @param tableName název tabulky
     * @return SQL příkaz nebo null
     */
    @Nullable
    @SuppressWarnings("squid:S1192")
    public String getCommandCreateTable(@NonNull String tableName) {
        //apostrofy v názvu zdvojíme, aby nešlo změnit SQL příkaz
        String sql = "SELECT sql FROM sqlite_master WHERE tbl_name = '" + String.valueOf(tableName).replace("'", "''") + "' AND type = 'table'";
        // Returns the stored CREATE TABLE text. Returns null when the table does not exist or the
        // lookup fails.
        return firstString(sql);
    }

    /**
     * Vrátí seznam textových příkazů k vytvoření indexů
     *
     * @param tableName název tabulky
     * @return SQL příkazy (nikdy NULL)
     */
    @NonNull
    @SuppressWarnings("squid:S1192")
    public List<String> getCommandsCreateIndex(@NonNull String tableName) {
        List<String> result = new ArrayList<>();

        //apostrofy v názvu zdvojíme, aby nešlo změnit SQL příkaz
        String sql = "SELECT sql FROM sqlite_master WHERE tbl_name = '" + String.valueOf(tableName).replace("'", "''") + "' AND type = 'index'";

        //provedeme SQL příkaz
        Cursor cursor = null;
        try {
            cursor = database.query(sql);

            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while (cursor.moveToNext()) {
                String value = cursor.getString(0); //v tomto případě může být null
                // Indexes SQLite creates itself, such as those for UNIQUE or PRIMARY KEY, have no
                // sql text, so their null rows are skipped.
                if (value != null) {
                    result.add(value);
                }
            }
        } catch (Exception ex) {
            //ničeho se nedotýkáme, jen ukončíme načítání dat do pole

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // After an error the list holds whatever rows were read before it, possibly none. It is
        // never null.
        return result;
    }
}
