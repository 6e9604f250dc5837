/*
 * Groups the patches of one quilt block into block units in three greedy passes over the shared
 * entries list. First, pairs of shape-3110 patches with equal hashes that pass stejnaPrepona
 * become UnitHalfSquareTriangle units. Next, a shape-4200 patch with four shape-3110 patches along
 * its edges becomes a UnitSquareInTheSquare. Last, any remaining shape-4200 patch becomes a
 * UnitSquare. A PatchEntry's unit field marks a patch as claimed, so later passes skip it and the
 * pass order decides which unit a patch joins. After each pass, its units are grouped into
 * BlockUnitSets by hash and appended to the result.
 */
package cz.belremex.quiltcat.quilt.blockunit;

import static com.google.common.base.Preconditions.checkNotNull;

import androidx.annotation.NonNull;

import math.geom2d.line.LineSegment2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.blockunit.geom.Square;
import cz.belremex.quiltcat.quilt.blockunit.geom.Triangle;
import cz.belremex.quiltcat.quilt.blockunit.units.BlockUnit;
import cz.belremex.quiltcat.quilt.blockunit.units.UnitHalfSquareTriangle;
import cz.belremex.quiltcat.quilt.blockunit.units.UnitSquare;
import cz.belremex.quiltcat.quilt.blockunit.units.UnitSquareInTheSquare;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.utils.PatchHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BlockUnitFinder {

    public final QuiltBlock block;

    /**
     * Passed into each PatchEntry as rowIndex, and from there into every Triangle and Square built
     * from that entry.
     */
    public final int blockIndex;

    /**
     * Links a patch to its indices and to the unit that claimed it. unit stays null until a pass
     * assigns one, and patches that no pass matches keep null.
     */
    public static final class PatchEntry {
        public final Patch patch;

        public BlockUnit unit = null;

        public final int rowIndex;

        public final int colIndex;

        public PatchEntry(Patch patch, int rowIndex, int colIndex) {
            this.patch = patch;
            this.rowIndex = rowIndex;
            this.colIndex = colIndex;
        }
    }

    /**
     * Rebuilt from the block's patch list on each getUnitSets call and null before the first call.
     */
    public ArrayList<PatchEntry> entries;

    /**
     * @param blockIndex pro identifikaci bloku při procesu hledání jednotek. inex bloku v celek osnově.
     */
    public BlockUnitFinder(QuiltBlock block, int blockIndex) {
        this.block = block;
        this.blockIndex = blockIndex;
    }

    @NonNull
    public List<BlockUnitSet<? extends BlockUnit>> createUnitsSets(@NotNull List<? extends BlockUnit> units) {
        // Keyed by unit hash, so units with equal hashes share one set; e.g. six triangle pairs
        // with two distinct hashes give two sets of three units each.
        HashMap<String, BlockUnitSet<? extends BlockUnit>> map = new HashMap<>();
        for (BlockUnit blockUnit : units) {
            String hash = blockUnit.getHash();
            if (map.containsKey(hash)) {
                map.get(hash).add(blockUnit);
            } else {
                BlockUnitSet blockUnitSet;
                // The first unit seen for a hash decides the set's type. A unit of any other
                // BlockUnit type makes the whole call throw.
                if (blockUnit instanceof UnitHalfSquareTriangle) {
                    blockUnitSet = new BlockUnitSet<UnitHalfSquareTriangle>();
                } else if (blockUnit instanceof UnitSquareInTheSquare) {
                    blockUnitSet = new BlockUnitSet<UnitSquareInTheSquare>();
                } else if (blockUnit instanceof UnitSquare) {
                    blockUnitSet = new BlockUnitSet<UnitSquare>();
                } else {
                    throw new IllegalStateException("nelze vytvorit set");
                }
                blockUnitSet.add(blockUnit);
                map.put(hash, blockUnitSet);
            }
        }
        // naplnime
        ArrayList<BlockUnitSet<? extends BlockUnit>> list = new ArrayList<>(map.size());
        // Set order follows HashMap iteration and is therefore not defined; an empty input gives
        // an empty list.
        list.addAll(map.values());
        return list;
    }

    @NonNull
    public List<BlockUnitSet<? extends BlockUnit>> getUnitSets() {
        {
            entries = new ArrayList<>(block.getPatchList().size());
            for (int i = 0; i < block.getPatchList().size(); i++) {
                Patch patch = (Patch) block.getPatchList().get(i);
                // The block index goes into rowIndex and the patch's position in the block's list
                // goes into colIndex.
                entries.add(new PatchEntry(patch, blockIndex, i));
            }
        }
        // list vysledku
        List<BlockUnitSet<? extends BlockUnit>> setList = new ArrayList<>();
        // nejdrive najit trojuhelniky
        ArrayList<BlockUnit> triangleUnits = new ArrayList<>();
        // Only later entries are tried as partners, so each pair of triangles is examined once.
        for (int api = 0; api < entries.size(); api++) {
            PatchEntry patchEntry = entries.get(api);
            if (patchEntry.unit != null) {
                continue;
            }
            Patch patch = patchEntry.patch;
            PatchHelper helper = new PatchHelper(patch.getPolygon());
            // trojuhelnik
            if (helper.shape() != 3110) {
                continue;
            }
            String patchHash = patch.getHash();
            Triangle iutA =
                new Triangle(patch.getPolygon(), patch.getHash(), patch.getFillColor(), patchEntry.rowIndex,
                    patchEntry.colIndex);
            for (int bpi = api + 1; bpi < entries.size(); bpi++) {
                PatchEntry patchEntryB = entries.get(bpi);
                if (patchEntryB.unit != null) {
                    continue;
                }
                Patch patchB = patchEntryB.patch;
                // The hash comparison comes first, so the geometric stejnaPrepona test runs only
                // on patches with the same hash.
                if (!patchB.getHash().equals(patchHash)) {
                    continue;
                }
                Triangle iutB =
                    new Triangle(patchB.getPolygon(), patchB.getHash(), patchB.getFillColor(), patchEntryB.rowIndex,
                        patchEntryB.colIndex);
                if (!iutA.stejnaPrepona(iutB)) {
                    continue;
                }
                UnitHalfSquareTriangle halfSquareTriangle = new UnitHalfSquareTriangle(iutA, iutB);
                triangleUnits.add(halfSquareTriangle);
                {
                    checkNotNull(halfSquareTriangle);
                    patchEntry.unit = halfSquareTriangle;
                }
                {
                    checkNotNull(halfSquareTriangle);
                    patchEntryB.unit = halfSquareTriangle;
                }
            }
        }
        setList.addAll(createUnitsSets(triangleUnits));
        // pokus o ctverce v ctverci
        ArrayList<BlockUnit> squareInTheSquareUnits = new ArrayList<>();
        // Runs after the pairing pass, so only shape-3110 patches left unpaired can surround a
        // square.
        for (int pi = 0; pi < entries.size(); pi++) {
            PatchEntry patchEntryA = entries.get(pi);
            if (patchEntryA.unit != null) {
                continue;
            }
            Patch patch = patchEntryA.patch;
            PatchHelper helper = new PatchHelper(patch.getPolygon());
            // ctverec
            if (helper.shape() != 4200) {
                continue;
            }
            Square square =
                new Square(patch.getPolygon(), patch.getHash(), patch.getFillColor(), patchEntryA.rowIndex,
                    patchEntryA.colIndex);
            ArrayList<Triangle> triangles = new ArrayList<>(4);
            ArrayList<PatchEntry> patchEntries = new ArrayList<>(4);
            // Scans every unclaimed entry rather than just later ones, because the surrounding
            // triangles may come before the square in the list.
            for (int pti = 0; pti < entries.size(); pti++) {
                PatchEntry patchEntryB = entries.get(pti);
                if (patchEntryB.unit != null) {
                    continue;
                }
                Patch patchT = patchEntryB.patch;
                PatchHelper patchHelperT = new PatchHelper(patchT.getPolygon());
                // trojuhelnik
                if (patchHelperT.shape() != 3110) {
                    continue;
                }
                Triangle triangle = new Triangle(patchT.getPolygon(), patchT.getHash(), patchT.getFillColor(), patchEntryB.rowIndex, patchEntryB.colIndex);
                // A triangle is kept when its getPrepona segment almost equals an edge of the
                // square, as judged by UtilitySimplePolygon2D.almostEqual.
                for (LineSegment2D edge : square.getEdges()) {
                    if (UtilitySimplePolygon2D.almostEqual(edge, triangle.getPrepona())) {
                        triangles.add(triangle);
                        patchEntries.add(patchEntryB);
                    }
                }
            }
            // Without exactly four matches nothing is claimed: the square stays free for the
            // plain-square pass and the matched triangles stay unclaimed.
            if (triangles.size() != 4) continue;
            UnitSquareInTheSquare bgs = new UnitSquareInTheSquare(square, triangles);
            squareInTheSquareUnits.add(bgs);
            {
                checkNotNull(bgs);
                patchEntryA.unit = bgs;
            }
            // The square and its matched triangles all point to the same unit object, which keeps
            // them out of the last pass.
            for (PatchEntry patchEntry : patchEntries) {
                checkNotNull(bgs);
                patchEntry.unit = bgs;
            }
        }
        // pripojit k setList zaznamy o hvezdach
        setList.addAll(createUnitsSets(squareInTheSquareUnits));
        // nakonec najit ctverce
        ArrayList<BlockUnit> squareUnits = new ArrayList<>();
        // Every shape-4200 patch still unclaimed becomes its own UnitSquare. Patches of other
        // shapes get no unit and appear in no set.
        for (int ei = 0; ei < entries.size(); ei++) {
            PatchEntry patchEntry = entries.get(ei);
            if (patchEntry.unit != null) {
                continue;
            }
            Patch patch = patchEntry.patch;
            PatchHelper patchHelper = new PatchHelper(patch.getPolygon());
            // ctverec
            if (patchHelper.shape() != 4200) {
                continue;
            }
            Square square = new Square(patch.getPolygon(), patch.getHash(), patch.getFillColor(), patchEntry.rowIndex, patchEntry.colIndex);
            UnitSquare blockUnitSquare = new UnitSquare(square);
            {
                squareUnits.add(blockUnitSquare);
                patchEntry.unit = blockUnitSquare;
            }
        }
        setList.addAll(createUnitsSets(squareUnits));
        // Sets come in pass order: half-square triangles, then squares in the square, then plain
        // squares.
        return setList;
    }
}
