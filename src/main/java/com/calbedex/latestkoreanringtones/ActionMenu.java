/*
 * Builds a dropdown menu on top of BasePopup. The constructor inflates action_menu as the popup
 * content and keeps it as the row container. addEntry appends one inflated row per entry, and each
 * row captures its index when it is created. showAt measures the content so it can offset the menu
 * against the anchor before showing it. The listener and the position are read only when a row is
 * tapped or the menu is shown, so they may be set in any order before that.
 */
package com.calbedex.latestkoreanringtones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A popup of MenuEntry rows, each showing its icon and title in the order added. Tapping a row
 * passes its position to the ItemClickListener and dismisses the menu.
 */
public class ActionMenu extends BasePopup {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final ViewGroup rows;
    private ItemClickListener itemClickListener;
    private int position;

    public ActionMenu(Context context) {
        super(context);
        setContentViewLayout(R.layout.action_menu);
        // rows is the same view as the content view set just above, so the cast needs the
        // action_menu layout's root to be a ViewGroup.
        rows = (ViewGroup) contentView;
    }

    public void addEntry(MenuEntry entry) {
        View row = LayoutInflater.from(context).inflate(R.layout.action_menu_row, rows, false);
        ((ImageView) row.findViewById(R.id.action_menu_icon)).setImageDrawable(entry.getIcon());
        ((TextView) row.findViewById(R.id.action_menu_title)).setText(entry.getTitle());
        // The count is read before addView, so the first row gets 0, the second 1, and so on; the
        // index is fixed here and would not shift if rows were later removed.
        final int index = rows.getChildCount();
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
                // Runs whether or not a listener is set, so a tap always closes the menu.
                dismiss();
            }
        });
        rows.addView(row);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Where showAt places the menu: 1 aligns its left edge with the anchor's, 2 its right edge,
     * any other value centres it under the anchor.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void showAt(View anchor) {
        showPopup();
        // Unbounded specs give the menu's natural width. Example: anchor 300 and menu 200 give
        // spare 100, so position 2 offsets by 100 to line up right edges, and the default offsets
        // by 50 to centre; a menu wider than the anchor makes spare negative.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int spare = anchor.getWidth() - contentView.getMeasuredWidth();
        int xOffset = position == 1 ? 0 : position == 2 ? spare : spare / 2;
        popupWindow.showAsDropDown(anchor, xOffset, 0);
        onShow();
    }
}
