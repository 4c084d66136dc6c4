/*
 * Wraps one PopupWindow, built from the given Context, together with that Context's window
 * service. The constructor installs a touch interceptor, so a touch outside the popup dismisses
 * it. setContentView or setContentViewLayout must run before showPopup, which throws otherwise.
 * showPopup calls the onPrepare hook first and then applies the background, wrap-content size,
 * touch and focus flags and the content view, so a background set inside onPrepare is still picked
 * up.
 */
package com.calbedex.latestkoreanringtones;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {

    protected Drawable background = null;
    protected WindowManager windowManager;
    protected PopupWindow popupWindow;
    protected Context context;
    protected View contentView;

    public BasePopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE reaches this listener because showPopup makes the window
                // outside-touchable; returning true consumes the touch after dismissing.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    public void dismiss() {
        popupWindow.dismiss();
    }
    protected void showPopup() {

        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        onPrepare();

        if (background == null) {
            // With no background set, an empty BitmapDrawable is used, so the window never has a
            // null background drawable.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.setBackgroundDrawable(background);
        }
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);


    }
    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * Inflating with a null parent means layout params on the layout file's root are not applied;
     * the result replaces any earlier content view.
     */
    public void setContentViewLayout(int layoutResID) {
        LayoutInflater inflator =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(inflator.inflate(layoutResID, null));
    }

    public void setContentView(View root) {
        this.contentView = root;
        // The view goes into the PopupWindow at once, and showPopup sets it again.
        popupWindow.setContentView(contentView);
    }
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Empty hook that showPopup runs before configuring the window, so an override can still
     * change fields such as background.
     */
    protected void onPrepare() {

    }
    protected void onShow() {
    }
}
