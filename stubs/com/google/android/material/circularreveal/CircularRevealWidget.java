// Stand-in for Material's circular-reveal widget and its reveal info.
package com.google.android.material.circularreveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    class RevealInfo {
        /**
         * Only the radius is kept here; Material's RevealInfo also holds centerX and centerY.
         */
        public float radius;
    }
}
