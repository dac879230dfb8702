// Stand-in for it.sephiroth.android.library.bottomnavigation.BottomNavigation: the version on Maven
// Central (2.0.2) lacks setMenuItemSelectionListener, setMenuChangedListener and
// setSelectedIndex(int), which the app calls. A horizontal bar with one clickable text item per
// entry of the inflated menu; the selected item is shown bold in a stronger colour.
package it.sephiroth.android.library.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigation extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(0x0D, 0x47, 0xA1);
    private static final int UNSELECTED_COLOR = Color.rgb(0x61, 0x61, 0x61);

    private Menu menu;
    private int selectedIndex = -1;
    private OnMenuItemSelectionListener menuItemSelectionListener;
    private OnMenuChangedListener menuChangedListener;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Replaces the shown items with those of the menu resource menuRes; no item is selected
     * afterwards. The menu-changed listener is told.
     */
    public void inflateMenu(int menuRes) {
        menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        selectedIndex = -1;
        removeAllViews();
        int padding = dp(12);
        for (int i = 0; i < menu.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(menu.getItem(i).getTitle());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(0, padding, 0, padding);
            item.setMinHeight(dp(56));
            item.setClickable(true);
            item.setOnClickListener(v -> select(position, true));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showSelection();
        if (menuChangedListener != null) {
            menuChangedListener.onMenuChanged(this);
        }
    }

    /** The title of the item at position in the current menu. */
    public String getMenuItemTitle(int position) {
        return menu.getItem(position).getTitle().toString();
    }

    public void setMenuItemSelectionListener(OnMenuItemSelectionListener listener) {
        this.menuItemSelectionListener = listener;
    }

    public void setMenuChangedListener(OnMenuChangedListener listener) {
        this.menuChangedListener = listener;
    }

    /**
     * Selects the item at position and tells the selection listener (onMenuItemReselect when it
     * was already selected), as not coming from the user.
     */
    public void setSelectedIndex(int position) {
        select(position, false);
    }

    private void select(int position, boolean fromUser) {
        int itemId = menu.getItem(position).getItemId();
        if (position == selectedIndex) {
            if (menuItemSelectionListener != null) {
                menuItemSelectionListener.onMenuItemReselect(itemId, position, fromUser);
            }
            return;
        }
        selectedIndex = position;
        showSelection();
        if (menuItemSelectionListener != null) {
            menuItemSelectionListener.onMenuItemSelect(itemId, position, fromUser);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            item.setSelected(selected);
            item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            item.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public interface OnMenuItemSelectionListener {
        void onMenuItemSelect(int itemId, int position, boolean fromUser);

        void onMenuItemReselect(int itemId, int position, boolean fromUser);
    }

    public interface OnMenuChangedListener {
        void onMenuChanged(BottomNavigation navigation);
    }
}
