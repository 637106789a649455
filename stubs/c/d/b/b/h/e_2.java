// Stand-in for Material's circular-reveal widget (shrunk name `c.d.b.b.h.e`) and its reveal info.
package c.d.b.b.h;

import android.graphics.drawable.Drawable;

public interface e_2 {
    d_2 getRevealInfo();

    void setRevealInfo(d_2 revealInfo);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    class d_2 {
        /** The radius. */
        public float c;
    }
}
