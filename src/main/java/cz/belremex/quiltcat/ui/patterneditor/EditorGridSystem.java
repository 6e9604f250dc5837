/*
 * Holds the editor state for one grid. It builds a PointControler for each coordinate of the grid
 * that the injected DataRepository loads by id, and a PieceControler for each patch of the
 * optional block. The constructor injects itself first, because the lookup needs dataRepository.
 * Selection state lives in startPoint, endPoint and each piece's selected flag. clearSelection and
 * deselectPiece update that state and then pass a command to the view model's invoker.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.GridNotFoundException;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;
import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.ui.patterneditor.controlers.LineControler;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PointControler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

import javax.inject.Inject;

import unnamed.ClearSelectionCommand;
import unnamed.DeselectPieceCommand;

/**
 * Slouží jako komponenta pro zobrazení a řízení mřížky patternu v editoru. Z databáze načte a zobrazí
 * dostupné body pro připojování čar a na ně definované čáry.
 */
@SuppressWarnings("Convert2Diamond")
public class EditorGridSystem {
    /**
     * Null until the injection call at the start of the constructor has run.
     */
    @Inject
    public DataRepository dataRepository;

    /**
     * Supplies the application used for injection and the invoker that receives selection
     * commands.
     */
    public final PatternEditorViewModel repository;
    /**
     * Not final, because the constructor replaces it with a list presized to the grid's point
     * count.
     */
    public List<PointControler> points = new ArrayList<PointControler>();
    public final List<LineControler> lines = new ArrayList<LineControler>();
    public final List<PieceControler> pieces = new ArrayList<PieceControler>();

    /**
     * Reset to null together with endPoint by clearSelection.
     */
    @Nullable
    public PointControler startPoint = null;
    @Nullable
    public PointControler endPoint = null;
    public boolean dirty = false;

    public final PieceCounter pieceCounter = new PieceCounter();

    public EditorGridSystem( @NonNull PatternEditorViewModel repository,
                             @NonNull String idGrid,
                             @Nullable QuiltBlock block )
            throws GridNotFoundException, IOException {
        ((MyApp) repository.getApplication()).getAppComponent().inject( this );

        this.repository = repository;
        // A GridNotFoundException or IOException from this lookup leaves the constructor, so no
        // partly filled instance is returned.
        final JsonGrid grid = dataRepository.getJsonGridById( idGrid );

        points = new ArrayList<PointControler>( grid.points.size() );
        for( JsonCoordinate point : grid.points.coordinates ) {
            points.add( new PointControler( point.x, point.y ) );
        }

        // With a null block the pieces list stays empty and getPieceCount returns 0.
        if( block != null ) {
            for( Patch patch : block.getPatchList() ) {
                pieces.add( new PieceControler( patch ) );
            }
        }
    }


    public final void deselectPiece( @NonNull PieceControler piece, boolean ignoreMatch ) {
        Preconditions.checkNotNull( piece );

        // The flag is cleared before the command is queued, so getSelectedPiece no longer returns
        // this piece by the time the command runs.
        piece.setSelected( false );
        repository.invoker().setCommand( new DeselectPieceCommand( piece, ignoreMatch ) );
    }


    /**
     * Scans pieces in list order and returns the first selected one, or empty when none is
     * selected.
     */
    @NonNull
    public Optional<PieceControler> getSelectedPiece() {
        for( PieceControler piece : pieces ) {
            if( piece.isSelected() ) {
                return Optional.of( piece );
            }
        }
        return Optional.empty();
    }


    public final void clearSelection() {
        startPoint = endPoint = null;

        // The command receives this grid system, not a copy of its lists.
        repository.invoker().setCommand( new ClearSelectionCommand( this ) );
    }


    /**
     * Inner class, so the count always reflects the enclosing instance's current pieces list.
     */
    public class PieceCounter {
        public int getPieceCount() {
            return pieces.size();
        }
    }

}
