package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import cz.belremex.quiltcat.ui.patterneditor2.RotationParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps the editable shapes, turns touches into shape callbacks and pushes every list change to
 * the editor view. List order is drawing order: index 0 is at the bottom and the last element is
 * on top.
 */
public class ShapesInteractor {

    public static ShapesInteractor instance;

    public final Context context;
    public final BlockEditorView editorView;
    /**
     * Static, so every ShapesInteractor shares one list. The editor view is always handed this
     * same list object after a change.
     */
    public final static LinkedList<Shape> shapes = new LinkedList<>();
    public boolean everyShapeClickable = true;
    public int selectedClickCount = 0;
    public int selectedLongClickCount = 0;
    public ShapeClickListener shapeClickListener = null;

    /**
     * Pocitadlo cisel akci, ktera se prirazuji tvarum (shape) pri pridani a uprave.
     */
    public int actionCounter = 0;

    public ShapesInteractor(Context context, BlockEditorView editorView) {
        this.context = context;
        this.editorView = editorView;
    }

    /**
     * Kept while the editor view stays the same; a new view (the editor opened again) gets a new
     * instance, so list changes redraw the view on screen.
     */
    public static ShapesInteractor getInstance(Context context, BlockEditorView editorView) {
        if (instance == null || instance.editorView != editorView) {
            instance = new ShapesInteractor(context, editorView);
        }
        return instance;
    }

    /**
     * Vrati vsechny shape objekty, ktere obsahuji bod. Seznam je serazen podle zOrder od konce
     * (nejvyssi prvni).
     * @param xInView x souradnice kliknuti
     * @param yInView y souradnice kliknuti
     * @param scale aktualni mitko editoru
     * @return seznam tvaru ktere jsou viditelne a klikatelne
     */
    @NonNull
    public static LinkedList<Shape> findShapes(float xInView, float yInView, float scale) {
        // Hits are collected from the end of the list, so the topmost shape comes first. A shape
        // under the point that is hidden or not clickable is left out.
        var liFo = new LinkedList<Shape>();
        if (shapes.isEmpty()) {
            Timber.w("findShapes: Seznam shape linked list je prazdny");
            return liFo;
        }
        for (int i = shapes.size() - 1; i >= 0; i--) {
            Shape shape = shapes.get(i);

            if (shape.containsPoint(xInView, yInView)) {
                if (shape.isVisible() && shape.isClickable()) {
                    liFo.add(shape);
                } else {
                    Timber.d("findShapes: Tvar %s je neviditelny nebo neni klikatelny",
                            shape.getClass().getSimpleName());
                }
            }
        }
        return liFo;
    }

    @MainThread
    public void addShape(@NonNull Shape shape) {
        // Action numbers rise by one per added shape. For example, with the counter at 5 this
        // shape gets 5 and the next gets 6.
        shape.setActionNumber(actionCounter);
        actionCounter++;
        shapes.add(shape);
        editorView.setShapeToDrawList(shapes);
        editorView.invalidate();
    }

    /**
     * The action counter is not reset, so numbers are not reused after clearing.
     */
    public void clear() {
        shapes.clear();
        editorView.setShapeToDrawList(shapes);
        editorView.invalidate();
        selectedClickCount = 0;
        selectedLongClickCount = 0;
    }

    @MainThread
    public void setShapes(@NonNull List<Shape> shapeList) {
        shapes.clear();
        shapes.addAll(shapeList);
        editorView.setShapeToDrawList(shapes);
        editorView.invalidate();
    }

    public void delete(Shape shape) {
        shapes.remove(shape);
        editorView.setShapeToDrawList(shapes);
        editorView.invalidate();
    }

    /**
     * Posune tvar nahoru v seznamu tvaru
     */
    public void raise(@NonNull Shape shape) {
        int index = shapes.indexOf(shape);
        // The top shape stays where it is. After the removal, inserting at index + 1 puts the
        // shape above its former upper neighbour, so [A,B,C] with A raised becomes [B,A,C].
        if (index < shapes.size() - 1) {
            shapes.remove(shape);
            shapes.add(index + 1, shape);
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
        }
    }

    public void raiseToTop(@NonNull Shape shape) {
        int index = shapes.indexOf(shape);
        if (index < shapes.size() - 1) {
            shapes.remove(shape);
            shapes.add(shape);
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
        }
    }

    public void lower(@NonNull Shape shape) {
        int index = shapes.indexOf(shape);
        // The bottom shape stays where it is. For example, [A,B,C] with C lowered becomes [A,C,B].
        if (index > 0) {
            shapes.remove(shape);
            shapes.add(index - 1, shape);
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
        }
    }

    public void lowerToBottom(@NonNull Shape shape) {
        int index = shapes.indexOf(shape);
        if (index > 0) {
            shapes.remove(shape);
            shapes.add(0, shape);
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
        }
    }

    /**
     * Pokud nejake viditelne shadows jsou, premisti je na konec seznamu
     * @return Pokud premisteni probehlo
     */
    public boolean reorderShadows() {
        var iterator = shapes.iterator();
        List<Shape> shadows = new ArrayList<>();

        // Find and remove shadow shapes
        while (iterator.hasNext()) {
            Shape shape = iterator.next();
            if (shape.isVisible && shape.isShadow) {
                shadows.add(shape);
                iterator.remove();
            }
        }

        // Add shadows at the end
        boolean shadowOrdered = false;
        if (!shadows.isEmpty()) {
            shapes.addAll(shadows);
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
            shadowOrdered = true;
        }

        return shadowOrdered;
    }

    /**
     * Pokud existuje tvar se stejnym actionNumber, nahradi ho novym tvarem.
     * @param shape Nový tvar
     * @return Pokud byl tvar upraven
     */
    @MainThread
    public boolean updateShape(Shape shape) {
        boolean hasBeenUpdated = false;
        var iterator = shapes.listIterator();
        while (iterator.hasNext()) {
            Shape s = iterator.next();
            if (s.getActionNumber() == shape.getActionNumber()) {
                shape.setActionNumber(actionCounter);
                actionCounter++;
                iterator.set(shape);
                hasBeenUpdated = true;
                break;
            }
        }
        if (hasBeenUpdated) {
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
        }
        return hasBeenUpdated;
    }

    @MainThread
    public void removeShape(@NonNull Shape shape) {
        shapes.remove(shape);
        editorView.setShapeToDrawList(shapes);
        editorView.invalidate();
    }

    /**
     * Prevede souradnice bodu pomoci inverzni matice rotationMatrix
     * @param rotationMatrix Matrix view
     * @param x Aktuální x souřadnice bodu
     * @param y Aktuální y souřadnice bodu
     * @return Původní souřadnice bodu, nebo null pokud matici nelze invertovat
     */
    public float[] getOriginalCoordinates(@NonNull Matrix rotationMatrix, float x, float y) {
        Matrix inverseMatrix = new Matrix();
        // Returns null for a matrix with no inverse, such as one with a zero scale.
        if (!rotationMatrix.invert(inverseMatrix)) {
            // Nepodařilo se získat inverzní matrix
            Timber.e("ShapeCircle.isPointInShape matrix.invert failed");
            return null;
        }

        float[] point = new float[]{ x, y };
        float[] originalPoint = new float[2];
        inverseMatrix.mapPoints(originalPoint, point);
        return originalPoint;
    }

    /**
     * Vyhleda shape objekty na kliknutem bode
     * @param xInView x souradnice kliknuti ve view
     * @param yInView y souradnice kliknuti ve view
     * @param scale aktualni mitko editoru
     * @return true pokud kliklo na do nejakeho objektu
     */
    public boolean findShapeAndExecuteClick(float xInView, float yInView, float scale) {
        // The count includes shapes later skipped by the clickable rule.
        LinkedList<Shape> liFo = findShapes(xInView, yInView, scale);
        selectedClickCount = liFo.size();

        if (liFo.isEmpty()) {
            Timber.d("Seznam objektu click je prazdny");
            return false;
        }

        // Shapes are offered from the top down, and the first one the listener accepts ends the
        // search. Without a listener this returns false.
        for (Shape shape : liFo) {
            if (shapeClickListener != null) {
                if (everyShapeClickable || shape.isAlwaysClickable()) {
                    if (shapeClickListener.onShapeClick(shape)) {
                        return true;
                    }
                } else {
                    Timber.d("Tvar %s neni vzdy klikatelny, ignorace kliku",
                            shape.getClass().getSimpleName());
                }
            }
        }
        return false;
    }

    /**
     * Vyhleda shape objekty na kliknutem bode
     * @param xInView x souradnice kliknuti ve view
     * @param yInView y souradnice kliknuti ve view
     * @param scale aktualni mitko editoru
     * @return true pokud kliklo na do nejakeho objektu
     */
    public boolean findShapeAndExecuteLongClick(float xInView, float yInView, float scale) {
        // Unlike a click, a long click ignores everyShapeClickable and alwaysClickable.
        LinkedList<Shape> liFo = findShapes(xInView, yInView, scale);
        selectedLongClickCount = liFo.size();

        if (liFo.isEmpty()) {
            Timber.d("Seznam objektu long click je prazdny");
        } else {
            if (shapeClickListener != null) {
                for (Shape shape : liFo) {
                    if (shapeClickListener.onShapeLongClick(shape)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Projde shape objekty v miste dotyku a volá move
     */
    public void findShapeAndExecuteMove(@NonNull MotionEvent event, @NonNull PointF pointF, float scale) {
        LinkedList<Shape> liFo = findShapes(pointF.x, pointF.y, scale);
        if (liFo.isEmpty()) {
            return;
        }

        // Every shape under the touch moves, not only the topmost one. The hit test uses this
        // event's position on the block.
        liFo.forEach(shape -> shapeClickListener.onShapeMove(shape, event));
    }

    /**
     * Projde shape objekty v miste dotyku a volá moveEnd
     */
    public void findShapeAndExecuteMoveEnd(@NonNull MotionEvent event, @NonNull PointF pointF, float scale) {
        LinkedList<Shape> liFo = findShapes(pointF.x, pointF.y, scale);
        if (liFo.isEmpty()) {
            return;
        }
        liFo.forEach(shape -> shapeClickListener.onShapeMoveEnd(shape));
    }

    public float getCurrentScale(@NonNull Matrix rotationMatrix) {
        float[] matrixValues = new float[9];
        rotationMatrix.getValues(matrixValues);
        // Averages the x and y scale entries, so x 2 and y 1 give 1.5. This equals the zoom only
        // when the matrix has no rotation or skew.
        return (matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MSCALE_Y]) / 2;
    }

    public void setShapeTouchListener(ShapeClickListener shapeClickListener) {
        this.shapeClickListener = shapeClickListener;
    }

    public Context getContext() {
        return context;
    }

    public int getShapeCount() {
        return shapes.size();
    }

    public BlockEditorView getEditorView() {
        return editorView;
    }

    public void undo() {
        if (!shapes.isEmpty()) {
            // Removes the top shape, which is not the last added one if the order was changed.
            shapes.removeLast();
            editorView.setShapeToDrawList(shapes);
            editorView.invalidate();
        }
    }

    /**
     * Pri false bude kliket jen na shape ktere jsou nastaveny jako vzdy klikatelne
     * @param everyShapeClickable Zda je kazdy shape klikatelny
     */
    public void setEveryShapeClickable(boolean everyShapeClickable) {
        this.everyShapeClickable = everyShapeClickable;
    }

    public void setRotation(@NonNull RotationParams rotationParams) {
        float angle = rotationParams.getRotationDegrees();
        // Rotates the whole editor view, not single shapes.
        editorView.setRotation(angle);
        editorView.invalidate();
    }

    @VisibleForTesting
    public int getSelectedClickCount() {
        return selectedClickCount;
    }

    @VisibleForTesting
    public int getSelectedLongClickCount() {
        return selectedLongClickCount;
    }
}
