package app.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import c.d.b.b.h.e_2;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * When an animation ends, this sets the reveal info's c field to Float.MAX_VALUE and hands the
 * info back to the view.
 */
public class RevealEndListener  extends AnimatorListenerAdapter{
    public final e_2 revealView;

    public RevealEndListener(FabTransformationBehavior view, e_2 revealView){
        super();
        this.revealView = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        e_2.d_2 revealInfo = revealView.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        revealView.setRevealInfo(revealInfo);
    }

}
