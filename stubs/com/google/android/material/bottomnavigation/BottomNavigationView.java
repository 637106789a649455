// Stand-in for Material's bottom navigation: a tab per item of the menu that the layout's
// app:menu names; a tapped item is checked when the listener answers true.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray values = context.obtainStyledAttributes(attrs,
                new int[] {context.getResources().getIdentifier("menu", "attr", context.getPackageName())});
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(values.getResourceId(0, 0), menu);
        values.recycle();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 32, 0, 32);
            // The checked tab is green, the others grey.
            tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF16A085, 0xFF7F8C8D}));
            tab.setOnClickListener(view -> {
                // With no listener a tap checks nothing here, while Material's view still checks
                // the tapped item when no listener is set.
                if (listener != null && listener.onNavigationItemSelected(item)) item.setChecked(true);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < menu.size(); i++) getChildAt(i).setSelected(menu.getItem(i).isChecked());
        super.dispatchDraw(canvas);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
