// Stand-in for Material's expandable behaviour: its current state and the hook that applies a
// state to a view.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public int currentState;

    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
