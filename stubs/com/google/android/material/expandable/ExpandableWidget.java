// Stand-in for Material's expandable widget.
package com.google.android.material.expandable;

public interface ExpandableWidget {
    boolean isExpanded();
}
