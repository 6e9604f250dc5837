/*
 * Collects optional filters for patterns and turns them into a Room query on the Pattern table.
 * Callers fill the public fields or use the setters, then call sqlQuery. It builds a WHERE clause
 * that always starts with valid=1 and adds one AND term for each filter that is not null. Most
 * values are written into the SQL text; only the grid id is passed as a bound argument.
 */
package cz.belremex.quiltcat.repository;

import android.database.DatabaseUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageBuilder;

public class PatternQuerySpecification {

    //region menu BY

    public static final String ORDER_BY_NAME = "name ASC";
    /**
     * Each ORDER_BY constant is a ready-made ORDER BY fragment that is passed unchanged to the
     * query builder through setOrderBy.
     */
    public static final String ORDER_BY_GRID = "idGrid ASC";
    public static final String ORDER_BY_COLORS = "colors ASC";
    public static final String ORDER_BY_PIECES = "pieces ASC";
    public static final String ORDER_BY_PATCHES = "patches ASC";
    public static final String ORDER_BY_ISOMORFISMUS = "isomorfismus ASC";

    /**
     * Newest first: sorts by idPattern in descending order.
     */
    public static final String ORDER_BY_DATUMZMENY = "idPattern DESC";
    public static final String ORDER_BY_PATTERN = "idPattern ASC";

    //endregion


    //region query system MY and QUERY system

    public static final int QUERY_MY_PATTERNS = 0;
    /**
     * Values compared against myPattern in sqlQuery.
     */
    public static final int QUERY_SYSTEM_PATTERNS = 1;

    //endregion


    //region fields


    public Integer myPattern = null;
    /**
     * A null field means that filter is left out of the query.
     */
    public String grid = null;
    public String name = null;
    public MinimumMaximum colors = null;
    public MinimumMaximum pieces = null;

    public Boolean favorite = null;

    /**
     * Used when the caller never calls setOrderBy.
     */
    public String orderBy = ORDER_BY_DATUMZMENY;

    //endregion


    //region vlastnosti

    public Integer getMyPattern() {
        return myPattern;
    }

    public String getGrid() {
        return grid;
    }

    public MinimumMaximum getColors() {
        return colors;
    }

    public MinimumMaximum getPieces() {
        return pieces;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public String getName() {
        return name;
    }

    //endregion


    public static PatternQuerySpecification Empty() {
        return new PatternQuerySpecification();
    }

    /**
     * True when no filter is set. orderBy is not checked, so a changed sort order still counts as
     * empty.
     */
    public boolean isEmpty() {
        return myPattern == null
                && grid == null
                && name == null
                && colors == null
                && pieces == null
                && favorite == null;
    }

    public void setMyAndFavorite(Integer myPattern, Boolean favorite) {
        this.myPattern = myPattern;
        this.favorite = favorite;
    }

    public void setName(@NonNull String name) {

        // An empty or null name leaves any earlier name as it was, instead of clearing it.
        if (Strings.isNullOrEmpty(name)) {
            return;
        }
        // Stores the name already quoted and escaped as an SQL string literal, for example O'Hara
        // becomes 'O''Hara'. sqlQuery writes it into the SQL text exactly as stored.
        this.name = DatabaseUtils.sqlEscapeString(name);
    }

    public void setGrid(@NonNull String grid) {
        this.grid = grid;
    }

    public void setColors(int minimum, int maximum) {
        this.colors = new MinimumMaximum(minimum, maximum);
    }

    public void setPieces(int minimum, int maximum) {
        this.pieces = new MinimumMaximum(minimum, maximum);
    }

    /**
     * A null value is passed on to the query builder as the order.
     */
    public void setOrderBy(@Nullable String orderBy) {
        this.orderBy = orderBy;
    }

    public SupportSQLiteQuery sqlQuery() {

        // Maps myPattern to the system column: QUERY_MY_PATTERNS (0) gives 0, and any other value
        // gives 1, so for example 5 also selects system patterns.
        Integer system = null;

        if (myPattern != null) {
            if (myPattern == QUERY_MY_PATTERNS) {
                //moje
                system = 0;

            } else {
                //systemove
                system = 1;
            }
        }

        // The valid=1 term is always present, so every AND term added below can start with "AND ".
        StringBuilder where = MessageBuilder.create("valid=1 ");
        List<Object> bindArgs = new ArrayList<>();

        if (system != null) {
            where.append("AND system = ").append(system).append(" ");
        }

        // The grid id is the only value sent as a ? bind argument; its position in bindArgs
        // matches its ? in the text.
        if (grid != null) {
            where.append("AND idGrid = ? ");
            bindArgs.add(grid);
        }

        // BETWEEN includes both ends: a range of 2 and 4 matches patterns with 2, 3 or 4 colors.
        if (colors != null) {
            where.append("AND colors BETWEEN ").append(colors.getMinimum()).append(" AND ").append(colors.getMaximum()).append(" ");
        }

        if (pieces != null) {
            where.append("AND pieces BETWEEN ").append(pieces.getMinimum()).append(" AND ").append(pieces.getMaximum()).append(" ");
        }

        if (favorite != null) {
            where.append("AND oblibeny = ").append(DatabaseTypeConverter.toInt(favorite)).append(" ");
        }

        // Because name is already a quoted literal, a name such as %star% becomes LIKE '%star%'
        // and matches any name containing star; without % it must be an exact match.
        if (name != null) {
            //použito % je použit  %text%  jinak text
            if (name.contains("%")) {
                where.append("AND name LIKE ").append(name.trim());
            } else {
                where.append("AND name = ").append(name.trim());
            }
        }

        // Selects only the idPattern and name columns. It passes null instead of an empty array
        // when nothing is bound.
        return SupportSQLiteQueryBuilder.builder("Pattern")
                .columns(new String[]{"idPattern", "name"})
                .selection(where.toString(), bindArgs.isEmpty() ? null : bindArgs.toArray())
                .orderBy(orderBy)
                .create();
    }
}
