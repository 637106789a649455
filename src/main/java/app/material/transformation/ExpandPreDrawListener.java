/*
 * Pre-draw hook that runs at most once: on the first pre-draw it unregisters itself and, if the
 * behavior's currentState still equals the id captured at construction, passes the widget's
 * current expanded flag to the behavior's onExpandedStateChange, with false as the final argument.
 */
package app.material.transformation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    public final ExpandableBehavior behavior;
    public final ExpandableWidget expansionState;
    public final View anchorView;
    public final int expandedComponentId;

    public ExpandPreDrawListener(ExpandableBehavior behavior, View anchorView, int expandedComponentIdHint, ExpandableWidget expansionState) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedComponentId = expandedComponentIdHint;
        this.expansionState = expansionState;
    }

    // Runs once; applies the expanded state only if the behavior still holds the same state.
    @Override
    public boolean onPreDraw() {
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.currentState == expandedComponentId) {
            behavior.onExpandedStateChange((View) expansionState, anchorView, expansionState.isExpanded(), false);
        }
        // Returning false cancels the drawing pass that is about to run, so the frame is drawn
        // again after the state change.
        return false;
    }
}
