package app.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * When an animation ends, this sets the reveal info's radius to Float.MAX_VALUE and hands the
 * info back to the view.
 */
public class RevealEndListener  extends AnimatorListenerAdapter{
    public final CircularRevealWidget revealView;

    public RevealEndListener(FabTransformationBehavior view, CircularRevealWidget revealView){
        super();
        this.revealView = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        revealView.setRevealInfo(revealInfo);
    }

}
