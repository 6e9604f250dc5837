/*
 * Renders a tiled preview of the block editor's pieces. Kind 0 builds a square bitmap of count by
 * count cells and draws every piece into each cell with its colour or fabric bitmap and a
 * grid-colour outline. It then posts the picture to the view model's previewData.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;
import cz.belremex.quiltcat.ui.patterneditor2.QxTransformations;

/**
 * Kind 0: the block editor (its action handler as target) draws its block repeated
 * PREVIEW_ROZMER_BLOKY times in each direction and publishes the picture.
 */
public final class PreviewBlockTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public PreviewBlockTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = ((BlockEditorViewModel.ActionHandler) target).viewModel;
                int count = BlockEditorViewModel.PREVIEW_ROZMER_BLOKY;
                // Integer division trims the tile: for a 1000×800 editor and 4 tiles, blockSize is
                // 200 and the bitmap is 800×800. Both editor sizes must be at least count pixels,
                // or blockSize is 0 and createBitmap throws.
                int blockSize = Math.min(model.editorWidth, model.editorHeight) / count;
                Bitmap bitmap = Bitmap.createBitmap(blockSize * count, blockSize * count, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setColor(BlockEditorViewModel.GRID_LINE_COLOR);
                for (int row = 0; row < count; row++) {
                    for (int col = 0; col < count; col++) {
                        Matrix matrix = new Matrix();
                        matrix.setScale(blockSize, blockSize);
                        // Scale, then translate: with blockSize 200, the point (0.5, 0.5) in row
                        // 1, column 2 becomes (100, 100) and then (500, 300).
                        matrix.postTranslate(col * blockSize, row * blockSize);
                        for (EditorPiece piece : model.editorPieces) {
                            Path path = QxTransformations.toPath(piece.getUnifiedPolygon());
                            path.transform(matrix);
                            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
                            fill.setColor(piece.getColor());
                            if (piece.getBitmap() != null) {
                                // When a fabric bitmap is present, it paints the piece instead of
                                // the plain colour and repeats to cover the whole piece.
                                fill.setShader(new BitmapShader(piece.getBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                            }
                            // The fill is drawn before the outline so the stroke stays visible,
                            // and pieces later in the list paint over earlier ones.
                            canvas.drawPath(path, fill);
                            canvas.drawPath(path, stroke);
                        }
                    }
                }
                // postValue is allowed off the main thread, so this drawing can run on a worker
                // thread.
                model.previewData.postValue(bitmap);
                return;
            }
            default:
                throw new IllegalStateException("PreviewBlockTask kind " + kind);
        }
    }
}
