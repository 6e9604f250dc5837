/*
 * Holds the state of the quilt block editor: the grid system of points, lines and pieces, the
 * loaded block, and the pattern and grid ids. Visible changes are not made here; each step posts a
 * Command through the Invoker's LiveData, which hops to the main thread when called from a worker
 * thread. initModel must run on a worker thread before most other calls, because gridSystem stays
 * null until then and many methods check it with checkNotNull. Saving goes through SaveTask or
 * SaveAsNewRunnable and writes via the DataRepository that the constructor injects through the
 * Dagger component.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.GridNotFoundException;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.di.AppModule;
import cz.belremex.quiltcat.di.DaggerAppComponent;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import math.geom2d.Point2D;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.ui.base.BaseViewModel;
import cz.belremex.quiltcat.ui.patterneditor.controlers.LineControler;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PointControler;
import cz.belremex.quiltcat.ui.patterneditor.widgets.GridPointImageView;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility.UtilityColors;
import cz.belremex.quiltcat.worker.PatternImagesWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import java8.util.Optional;
import java8.util.OptionalInt;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.GridVisibilityCommand;
import unnamed.GroupSelectedCommand;
import unnamed.LastLineRemovedCommand;
import unnamed.LineRemoveCommand;
import unnamed.MessageCommand;
import unnamed.PieceClearFabricCommand;
import unnamed.PieceColorCommand;
import unnamed.PieceRemoveCommand;
import unnamed.PieceSelectedCommand;
import unnamed.PieceSelectionCommand;
import unnamed.PieceSetupCommand;
import unnamed.PieceUnselectedCommand;
import unnamed.PointSetupCommand;
import unnamed.PointStatusCommand;
import unnamed.PostSaveCommands;
import unnamed.RotatePatternCommand;
import unnamed.SaveAsNewRunnable;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;
import static com.google.android.gms.common.internal.Preconditions.checkState;
import static com.google.common.base.Preconditions.checkNotNull;

public class PatternEditorViewModel extends BaseViewModel {

    //region VARIABLES
    public final Invoker commandInvoker = new Invoker();
    /**
     * An inner-class instance, so each edit operation reads this view model's current gridSystem
     * when it is called.
     */
    public final Edit Edit = new Edit();

    /**
     * Mirrors the last value passed to setGridVisibility and starts as visible.
     */
    public boolean gridVisible = true;
    /**
     * Updated only by setColor, which stores the colour as a hex string.
     */
    public String colorHex = "#FF0000";
    /**
     * An empty string makes initModel create a new block. SaveTask and saveAsNewPattern replace it
     * with a freshly generated id.
     */
    public String idPattern;
    /**
     * Must be non-empty for a new block. For an existing block, initModel overwrites it with the
     * loaded block's grid id.
     */
    public String idGrid;

    @Inject
    public DataRepository repository;
    /**
     * Null until initModel builds it.
     */
    public EditorGridSystem gridSystem;
    /**
     * Null while editing a new, unsaved pattern. getTitle, getBlockName, patternType and SaveTask
     * all treat null as "new".
     */
    public QuiltBlock block;

    //endregion

    public PatternEditorViewModel(@NonNull MyApp application, @NonNull String idGrid, @NonNull String idPattern) {
        // Records both ids as Crashlytics keys so crash reports carry them, then injects
        // repository through a newly built component.
        super(application);
        checkNotNull(idGrid);
        checkNotNull(idPattern);

        this.idGrid = idGrid;
        this.idPattern = idPattern;

        Crashlytics.set("id_pattern", idPattern);
        Crashlytics.set("id_grid", idGrid);

        DaggerAppComponent.builder().appModule(new AppModule(application)).build().inject(this);
    }

    //region PUBLIC API
    public void setColor(@ColorInt int color) {
        colorHex = UtilityColors.colorIntToColorHex(color);
    }


    @WorkerThread
    public void deletePattern() {
        // Fails fast when called on the main thread. Any repository failure is rethrown as
        // IllegalStateException with the cause attached.
        DeveloperHelper.checkNotMain();

        try {
            repository.Pattern.deletePattern(idPattern);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Chyba deletePattern", e);
        }
    }

    @NonNull
    public Bitmap createBitmapPreview(int x, int y, int w, int h) throws OutOfMemoryException {
        // Needs at least one piece, otherwise it throws IllegalArgumentException. For an unsaved
        // pattern a throwaway id is generated for the temporary block, and the idPattern field is
        // left unchanged.
        checkArgument(gridSystem.pieces.size() > 0);

        String newIdPattern = com.google.common.base.Strings.isNullOrEmpty(idPattern)
                ? QuiltBlock.newIdPattern()
                : idPattern;

        QuiltBlock b = new QuiltBlock.Builder(getApplication(), gridSystem.pieces, newIdPattern, idGrid).build();
        return new PatternBitmapBuilder(b).preview(x, y, w, h).build(getApplication());
    }

    public Optional<PieceControler> firstSelectedPiece() {
        return gridSystem.getSelectedPiece();
    }

    @CheckResult
    public int firstSelectedPieceGroup() {
        // Group of the selected piece, or 0 when nothing is selected.
        return gridSystem.getSelectedPiece().map(PieceControler::getGroup).orElse(0);
    }

    //endregion

    //region PUBLIC DATA FETCH API
    public double getArea() {
        checkNotNull(gridSystem);
        // Sum of the per-piece areas; 0.0 when the grid has no pieces.
        double area = 0.0;
        for (PieceControler p : gridSystem.pieces) {
            area += p.area();
        }
        return area;
    }

    public Optional<Integer> getStartPointId() {
        // Reports the id of gridSystem.endPoint, or empty while endPoint is null.
        checkNotNull(gridSystem);
        PointControler point = gridSystem.endPoint;
        if (point != null) {
            return Optional.of(point.getId());
        } else {
            return Optional.empty();
        }
    }

    public long pieceSelectedCount() {
        // Tolerates a null gridSystem and returns 0 before initModel has run.
        EditorGridSystem grid = gridSystem;
        long count = 0;

        if (grid != null) {
            for (PieceControler p : grid.pieces) {
                if (p.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    @CheckResult
    public int pieceCount() {
        checkNotNull(gridSystem);
        // Reads the grid's pieceCounter rather than pieces.size(); save and saveAsNewPattern use
        // the same counter to refuse empty patterns.
        return gridSystem.pieceCounter.count();
    }

    public int pieceColorCount(@NonNull FillColor color) {
        // Matches by FillColor.equals, so the result depends on how that class defines equality.
        int count = 0;
        for (PieceControler p : gridSystem.pieces) {
            if (p.getFillColor().equals(color)) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    public String getBlockName() {
        QuiltBlock block = this.block;
        return (block != null) ? block.getName() : "";
    }

    @UiThread
    public String getTitle() {
        QuiltBlock block = this.block;
        // A missing block means a new pattern, which shows a localized placeholder title.
        if (block == null) {
            return getString(R.string.new_pattern);
        } else {
            return block.getTitle();
        }
    }

    public int patternType() {
        QuiltBlock block = this.block;
        // Codes: 3 when no block is loaded, 1 for a system block, 2 for any other block.
        if (block == null) {
            return 3;
        }

        if (block.isSystem()) {
            return 1;
        } else {
            return 2;
        }
    }

    public int lineCount() {
        checkNotNull(gridSystem);
        checkNotNull(gridSystem.lines);
        return gridSystem.lines.size();
    }

    @CheckResult
    public boolean patternIsDirty() {
        EditorGridSystem grid = gridSystem;
        // False before initModel, because the grid is still null.
        return grid != null && grid.dirty;
    }

    public Invoker invoker() {
        return commandInvoker;
    }

    public boolean getGridVisibility() {
        return gridVisible;
    }

    //endregion

    //region PUBLIC FRAGMENT MESSAGES
    public void fragmentMessage(@StringRes int resId) {
        // Resolves the resource and posts it as a MessageCommand, so the text reaches the fragment
        // on the main thread.
        this.fragmentMessage(getString(resId));
    }

    public void fragmentMessage(@NonNull String txt) {
        commandInvoker.setCommand(new MessageCommand(txt));
    }

    //endregion

    //region PUBLIC METHODSET
    public void initModel() throws GridNotFoundException, PatternNotFoundException, IOException {
        // Must run off the main thread, because it reads the repository and builds the grid.
        DeveloperHelper.checkNotMain();

        // A new block needs a grid id to build from; an empty idGrid throws IllegalStateException
        // here.
        if (idPattern.equals("")) {// Vytvoreni noveho bloku
            checkState(!idGrid.equals(""), "U noveho bloku musi byt uveden parametr idGrid");
            gridSystem = new EditorGridSystem(PatternEditorViewModel.this, idGrid, null);
        } else {// Nacteni existujiciho bloku
            // For an existing block a passed grid id is only logged; the block's own grid id
            // replaces it below.
            if (!Strings.isNullOrEmpty(idGrid)) {
                Crashlytics.log("PatternEditorViewModel", "initModel: U existujiciho bloku nesmi byt uveden parametr idGrid " + idGrid);
            }
            // Repository exceptions such as PatternNotFoundException propagate to the caller.
            block = repository.Pattern.getQuiltBlock(idPattern);
            checkNotNull(block);
            idGrid = block.getIdGrid();
            checkNotNull(idGrid);
            gridSystem = new EditorGridSystem(PatternEditorViewModel.this, idGrid, block);
        }

        // Rebuild the editor views from the loaded grid
        EditorGridSystem grid = gridSystem;
        // Posts, in this order, the command that removes all editor views, one setup command per
        // point, one per piece, and a final visibility check.
        grid.viewModel.invoker().setCommand(PatternEditorFragment::removeAllPatternEditorViews);
        int index = 0;
        for (PointControler point : grid.points) {
            // Incremented before posting, so the first point gets index 1.
            index++;
            grid.viewModel.invoker().setCommand(new PointSetupCommand(grid, point, index));
        }
        for (PieceControler piece : grid.pieces) {
            grid.viewModel.invoker().setCommand(new PieceSetupCommand(grid, piece));
        }
        grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
    }

    @WorkerThread
    public void resetPattern() {
        // A missing pattern is recorded and swallowed. Any other failure is recorded and rethrown
        // as IllegalStateException. Analytics are logged only after a successful reset.
        DeveloperHelper.checkNotMain();

        try {
            repository.Pattern.resetPattern(idPattern);
            MyAnalytics.getInstance(getApplication()).logPatternReset(idPattern);
        } catch (PatternNotFoundException ex) {
            Crashlytics.set("message", idPattern);
            Crashlytics.recordException(ex);
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.set("message", idPattern);
            Crashlytics.recordException(e);
            throw new IllegalStateException("Chyba resetPatern", e);
        }
    }

    public void setGridVisibility(boolean visible) {
        checkNotNull(gridSystem);
        EditorGridSystem grid = gridSystem;
        // Alpha 10 shows the grid and 0 hides it. The flag is updated after the command is posted.
        int alpha = visible ? 10 : 0;
        grid.viewModel.invoker().setCommand(new GridVisibilityCommand(grid, alpha));
        gridVisible = visible;
    }
    //endregion

    //region CLASS SaveTask extends AsyncTask
    public static class SaveTask extends AsyncTask<Void, Void, Void> {
        /**
         * doInBackground runs on an AsyncTask background thread and onPostExecute runs on the main
         * thread. The task keeps a strong reference to the view model until it finishes.
         */
        public static final int DEFAULT_FLAG = 0;

        public final String name;
        public final PatternEditorViewModel model;

        public SaveTask(@NonNull PatternEditorViewModel model, String name) {
            this.name = name;
            this.model = model;
        }

        @Override
        public Void doInBackground(Void... n) {
            boolean isNew;
            EditorGridSystem pgs = model.gridSystem;
            checkNotNull(pgs);

            Application application = model.getApplication();
            checkNotNull(application);

            // No block yet means a first save: a new id is assigned to the model, and a non-system
            // block is built with the given name. For an existing block only the piece list is
            // replaced, so the name argument is not applied.
            if (model.block == null) {
                //nový dekor
                model.idPattern = QuiltBlock.newIdPattern();
                model.block = new QuiltBlock.Builder(application, pgs.pieces, model.idPattern, model.idGrid).system(false).name(name).build();
                isNew = true;

            } else {
                //update
                checkNotNull(model.idPattern);
                model.block.setPatchList(pgs.pieces);
                isNew = false;
            }

            checkNotNull(model.block);

            // A failed preview image is recorded only, and the block is still saved.
            try {
                PatternImagesWorker.createIamge(model.getApplication(), model.block, true);
            } catch (OutOfMemoryException | IOException e) {
                Crashlytics.recordException(e);
            }
            model.repository.Pattern.save(model.block);

            // Refreshes the repository's pattern list LiveData after the write, so observing lists
            // pick up the saved block.
            model.repository.Pattern.updateLiveDataPatternList();

            // Cleared only after the write, so patternIsDirty reports unsaved changes until then.
            pgs.dirty = false;

            // Analytics failures are recorded and do not fail the save.
            try {
                if (isNew) {
                    //Nový pattern
                    MyAnalytics.getInstance(model.getApplication()).logPatternSaveNew(
                            model.block.getIdGrid(),
                            model.block.getPatchList().size(),
                            model.block.getColors().size(),
                            model.block.getName());

                } else {
                    //upraveny pattern
                    MyAnalytics.getInstance(model.getApplication()).logPatternSaveUpdate(
                            model.block.getIdGrid(),
                            model.block.getPatchList().size(),
                            model.block.getColors().size(),
                            model.block.getName(),
                            model.block.isSystem());
                }
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void x) {
            // Runs on the main thread once saving finishes and hands the post-save step to the
            // fragment.
            model.commandInvoker.setCommand(PostSaveCommands.INSTANCE);
        }
    }

    //endregion

    //region CLASS Edit
    public class Edit {

        /**
         * Runs on a new thread. Each selected piece is recoloured and gets a PieceColorCommand,
         * which the Invoker delivers on the main thread.
         */
        public void changeColorOfSelectedPieces(@NonNull final FillColor fillColor) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    EditorGridSystem grid = gridSystem;
                    for (PieceControler piece : grid.pieces) {
                        if (piece.isSelected()) {
                            piece.setFillColor(fillColor);
                            grid.viewModel.invoker().setCommand(new PieceColorCommand(grid, piece, fillColor));
                        }
                    }
                    grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
                }
            }).start();
        }

        public void clearFabricOfSelectedPieces() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EditorGridSystem grid = gridSystem;
                    for (PieceControler piece : grid.pieces) {
                        if (piece.isSelected()) {
                            FillColor fillColor = piece.getFillColor();
                            // Clears the bitmap on the piece's own FillColor object and then
                            // assigns that same object back to the piece.
                            fillColor.clearBitmap();
                            piece.setFillColor(fillColor);
                            grid.viewModel.invoker().setCommand(new PieceClearFabricCommand(grid, piece));
                        }
                    }
                    grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
                }
            }).start();
        }

        /**
         * Undoes the most recent line. Its points other than the first become PRISTUPNY. When
         * other lines remain, the cursor returns to the line's start point. When it was the only
         * line, that start point is also reset and becomes both endPoint and currentPoint.
         */
        public void deleteLastLine() {
            if (gridSystem.lines.size() > 0) {
                EditorGridSystem grid = gridSystem;
                int size = grid.lines.size();
                if (size > 0) {
                    LineControler line = grid.lines.get(size - 1);
                    for (PointControler point : grid.points) {
                        if (line.contains(point) && point != line.firstPoint()) {
                            point.setStatus(GridPointImageView.Status.PRISTUPNY);
                            grid.viewModel.invoker().setCommand(new PointStatusCommand(point));
                        }
                    }
                    // Find the grid point where the removed line started
                    Point2D first = line.firstPoint();
                    Optional<PointControler> found = Optional.empty();
                    for (PointControler point : grid.points) {
                        // Compares a PointControler with the line's Point2D start through equals;
                        // checkState below throws when no grid point matches.
                        if (point.equals(first)) {
                            found = Optional.of(point);
                            break;
                        }
                    }
                    checkState(found.isPresent());
                    PointControler startPoint = found.get();
                    // Example: with 3 lines only the removed line's view goes; with exactly 1
                    // line, LastLineRemovedCommand also lets the fragment restore the start point.
                    if (size > 1) {
                        grid.currentPoint = startPoint;
                        grid.lines.remove(line);
                        grid.viewModel.invoker().setCommand(new LineRemoveCommand(line));
                    } else {
                        grid.lines.remove(line);
                        startPoint.setStatus(GridPointImageView.Status.PRISTUPNY);
                        grid.endPoint = startPoint;
                        grid.currentPoint = startPoint;
                        grid.viewModel.invoker().setCommand(new LastLineRemovedCommand(line, startPoint));
                    }
                } else {
                    Log.e("EditorGridSystem", "deleteLastLine: prazdny seznam car");
                }
                grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
            } else {
                Log.w("PatternEditorViewModel", "deleteLastLine: nejsou zadne linky");
            }
        }

        /**
         * Selected pieces are collected first and removed with removeAll after the loop, so
         * grid.pieces is not modified while it is being iterated. Remove commands are posted
         * before the list shrinks. With no selection, only a warning is logged.
         */
        public void deleteSelectedPieces() {
            EditorGridSystem grid = gridSystem;
            ArrayList<PieceControler> list = new ArrayList<>();
            for (PieceControler piece : grid.pieces) {
                if (piece.isSelected()) {
                    list.add(piece);
                }
            }
            if (list.size() > 0) {
                for (PieceControler piece : list) {
                    grid.viewModel.invoker().setCommand(new PieceRemoveCommand(grid, piece));
                }
                grid.pieces.removeAll(list);
                grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
            } else {
                Log.w("EditorGridSystem", "deleteSelectedPieces: nejsou vybrane zadne kousky");
            }
        }

        /**
         * The new group number is one above the highest existing group, for example groups 0, 2
         * and 5 give 6. With no pieces, group stays 0.
         */
        public void groupSelectedPieces() {
            EditorGridSystem grid = gridSystem;
            int group = 0;
            boolean hasMax = false;
            int max = 0;
            for (PieceControler piece : grid.pieces) {
                int pieceGroup = piece.getGroup();
                if (hasMax && pieceGroup <= max) {
                    continue;
                }
                max = pieceGroup;
                hasMax = true;
            }
            OptionalInt maxGroup;
            if (hasMax) {
                maxGroup = OptionalInt.of(max);
            } else {
                maxGroup = OptionalInt.empty();
            }
            // New group number is one above the highest existing group
            if (maxGroup.isPresent()) {
                group = maxGroup.getAsInt() + 1;
            }
            for (PieceControler piece : grid.pieces) {
                if (piece.isSelected()) {
                    piece.setGroup(group);
                }
            }
            PatternEditorViewModel viewModel = grid.viewModel;
            // No view command is posted for grouping; only a confirmation message reaches the
            // fragment.
            viewModel.fragmentMessage(viewModel.getString(R.string.the_group_was_created));
            Log.i("EditorGridSystem", "groupSelected: vytvorena skupina cislo " + group);
        }

        /**
         * Flips every piece, so selected pieces become unselected and the rest become selected,
         * each with its own PieceSelectionCommand.
         */
        public void invertSelection() {
            EditorGridSystem grid = gridSystem;
            for (PieceControler piece : grid.pieces) {
                boolean selected = !piece.isSelected();
                piece.setSelected(selected);
                grid.viewModel.invoker().setCommand(new PieceSelectionCommand(piece, selected));
            }
            grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
        }

        public void rotatePattern() {
            EditorGridSystem grid = gridSystem;
            // The rotation itself is left to the posted command; this method only marks the grid
            // as changed.
            grid.viewModel.invoker().setCommand(new RotatePatternCommand(grid));
            grid.dirty = true;
        }


        /**
         * Refuses an empty pattern with a message and a log. Otherwise it requires a grid id and
         * runs SaveTask, which decides between creating a new block and updating the existing one.
         */
        public void save(@NonNull String name) {
            checkNotNull(gridSystem);
            if (gridSystem.pieceCounter.count() > 0) {
                checkState(!Strings.isNullOrEmpty(idGrid), "Musi byt uveden typ gridu");
                Log.i("PatternEditorViewModel", "Ulozeni patternu '" + idPattern + "'");
                new PatternEditorViewModel.SaveTask(PatternEditorViewModel.this, name).execute();

            } else {
                Crashlytics.log("PatternEditorViewModel", "SavePattern: pokus o zapis prazdneho patternu");
                fragmentMessage(R.string.saving_an_empty_pattern_is_not_allowed);
            }

        }

        @MainThread
        public void saveAsNewPattern(String name) {
            checkNotNull(gridSystem);

            // Analytics for the source block are logged before the empty-pattern check, so they
            // are logged even when the save is then refused.
            if (block != null) {
                try {
                    MyAnalytics.getInstance(getApplication().getApplicationContext()).logPatternSaveAs(
                            block.getIdPattern(),
                            block.getIdGrid(),
                            name,
                            block.isSystem());
                } catch (Exception e) {
                    Crashlytics.recordException(e);
                }
            }

            if (gridSystem.pieceCounter.count() > 0) {
                // The fresh id is stored before the runnable starts, so the view model already
                // refers to the new pattern.
                idPattern = QuiltBlock.newIdPattern();

                Runnable myThread = new SaveAsNewRunnable(Edit.this, idPattern, name);
                // From API 24 the runnable goes to CompletableFuture's default async executor;
                // older devices start a plain thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //JDK8 API
                    CompletableFuture.runAsync(myThread);
                } else {
                    new Thread(myThread).start();
                }

            } else {
                Crashlytics.log("PatternEditorViewModel", "SavePattern: pokus o zapis prazdneho patternu");
                fragmentMessage(R.string.saving_an_empty_pattern_is_not_allowed);
            }
        }

        /**
         * Adds the pieces with a matching fill to the current selection; other selected pieces are
         * left selected.
         */
        public void selectColor(@NonNull FillColor color) {
            EditorGridSystem grid = gridSystem;
            ArrayList<PieceControler> list = new ArrayList<>();
            for (PieceControler piece : grid.pieces) {
                if (piece.getFillColor().equals(color)) {
                    list.add(piece);
                }
            }
            for (PieceControler piece : list) {
                piece.setSelected(true);
                grid.viewModel.invoker().setCommand(new PieceSelectedCommand(piece));
            }
            grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
        }

        /**
         * Selects every piece whose group equals the argument, so 0 selects all ungrouped pieces.
         * The count is reported to the fragment.
         */
        public void selectGroup(int group) {
            EditorGridSystem grid = gridSystem;
            int count = 0;
            for (PieceControler piece : grid.pieces) {
                if (piece.getGroup() == group) {
                    grid.setPieceSelected(piece, true);
                    count++;
                }
            }
            grid.viewModel.invoker().setCommand(new GroupSelectedCommand(count));
        }

        /**
         * Selecting without switchGroupSelection clears every other selection first; with it, the
         * piece is added to the selection. Unselecting touches only the given piece.
         */
        public void selectPiece(PieceControler pieceControler, boolean switchGroupSelection, boolean selected) {
            EditorGridSystem grid = gridSystem;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(pieceControler);
            if (selected) {
                if (!switchGroupSelection) {
                    for (PieceControler piece : grid.pieces) {
                        if (piece.isSelected()) {
                            grid.setPieceSelected(piece, false);
                        }
                    }
                }
                grid.setPieceSelected(pieceControler, true);
            } else {
                grid.setPieceSelected(pieceControler, false);
            }
            grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
        }

        /**
         * Takes the group of the first selected piece and resets every piece in that group,
         * selected or not, to 0. A group of 0 changes nothing, but the message is still shown.
         */
        public void ungroupSelectedPieces() {
            EditorGridSystem grid = gridSystem;
            if (!grid.getSelectedPiece().isPresent()) {
                Log.e("EditorGridSystem", "ungroupSelected: neni vybrany zadny dil");
            } else {
                int group;
                if (grid.getSelectedPiece().isPresent()) {
                    group = grid.getSelectedPiece().get().getGroup();
                } else {
                    group = 0;
                }
                if (group != 0) {
                    for (PieceControler piece : grid.pieces) {
                        if (piece.getGroup() == group) {
                            piece.setGroup(0);
                        }
                    }
                }
                grid.viewModel.fragmentMessage(R.string.the_group_was_canceled);
                Log.i("EditorGridSystem", "ungroupSelected: zrusena skupina " + group);
            }
        }

        /**
         * Collects the selected pieces before unselecting them, then posts one unselect command
         * per piece and a visibility check.
         */
        public void unselectAll() {
            EditorGridSystem grid = gridSystem;
            ArrayList<PieceControler> list = new ArrayList<>();
            for (PieceControler piece : grid.pieces) {
                if (piece.isSelected()) {
                    list.add(piece);
                }
            }
            for (PieceControler piece : list) {
                piece.setSelected(false);
                grid.viewModel.invoker().setCommand(new PieceUnselectedCommand(piece));
            }
            grid.viewModel.invoker().setCommand(PatternEditorFragment::checkVisibility);
        }

    }
    //endregion

    //region CLASS Invoker
    public static class Invoker {
        /**
         * setValue is called only on the main thread, as LiveData requires; calls from other
         * threads repost themselves through runOnUiThread.
         */
        public final MutableLiveData<Command> commandLiveData = new MutableLiveData<>();

        public LiveData<Command> getCommand() {
            return commandLiveData;
        }

        /**
         * Throws on null. Off the main thread, it re-invokes itself on the UI thread with the same
         * command.
         */
        public void setCommand(@NonNull Command command) {
            checkNotNull(command);
            if (DeveloperHelper.isMain()) {
                commandLiveData.setValue(command);
            } else {
                DeveloperHelper.runOnUiThread(() -> setCommand(command));
            }
        }
    }

    //endregion

    //region CLASS VewModelFactory
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        public final MyApp app;
        public final String gridId;
        public final String blockId;

        /**
         * requireActivity throws if the fragment is not attached, so the cast below runs only on
         * an attached fragment.
         */
        public ViewModelFactory(@NonNull Fragment fragment, @NonNull String gridId, @NonNull String blockId) {
            checkNotNull(fragment);
            fragment.requireActivity();
            app = (MyApp) fragment.getActivity().getApplication();
            this.gridId = gridId;
            this.blockId = blockId;
        }

        @SuppressWarnings("unchecked")
        @NotNull
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Accepts only classes that PatternEditorViewModel can be assigned to; any other class
            // throws IllegalArgumentException.
            if (!modelClass.isAssignableFrom(PatternEditorViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            return ((T) new PatternEditorViewModel(app, gridId, blockId));
        }
    }

    //endregion
}
