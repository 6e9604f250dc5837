/*
 * Dismisses the showcase bubble when the dimmed background, the bubble itself or the highlighted
 * target is clicked, while a click on the close action image leaves the bubble showing.
 */
package cz.belremex.quiltcat.kotlin.bubbleshowcase;

import org.jetbrains.annotations.NotNull;

public class CloseBubleShowCaseOnEveryClick implements BubbleShowCaseListener {

    @Override
    public void onBackgroundDimClick(@NotNull BubbleShowCase bubbleShowCase) {
        bubbleShowCase.dismiss();
    }

    @Override
    public void onBubbleClick(@NotNull BubbleShowCase bubbleShowCase) {
        bubbleShowCase.dismiss();
    }

    @Override
    public void onCloseActionImageClick(@NotNull BubbleShowCase bubbleShowCase) {
        // Do nothing
    }

    @Override
    public void onTargetClick(@NotNull BubbleShowCase bubbleShowCase) {
        bubbleShowCase.dismiss();
    }
}
