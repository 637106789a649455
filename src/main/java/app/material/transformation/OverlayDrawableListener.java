/*
 * Animator listener that puts a drawable on a circular-reveal widget as its overlay while one
 * animation runs. The overlay is set when the animation starts and cleared when it ends. The
 * behavior passed to the constructor is not kept.
 */
package app.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class OverlayDrawableListener extends AnimatorListenerAdapter{
    public final CircularRevealWidget revealView;
    public final Drawable overlayDrawable;

    public OverlayDrawableListener(FabTransformationBehavior view, CircularRevealWidget revealView, Drawable actualOverlayDrawable){
        super();
        this.revealView = revealView;
        this.overlayDrawable = actualOverlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animators also call onAnimationEnd after a cancel, so the overlay is cleared either way.
        revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }

}
