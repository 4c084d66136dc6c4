/*
 * Mutable holder for one menu item: an icon, an optional bitmap, a title and a selected flag. Each
 * stays null or false until its setter runs.
 */
package com.calbedex.latestkoreanringtones;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

//define entry
public class MenuEntry {

    private Drawable icon;
    private Bitmap bitmap;
    private String title;
    private boolean selected;

    public MenuEntry(){

    }

    /**
     * Only the icon is set; title and bitmap stay null and selected stays false.
     */
    public MenuEntry(Drawable icon){
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Bitmap getBitmap() {

        return bitmap;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
