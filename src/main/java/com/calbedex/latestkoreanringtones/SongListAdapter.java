/*
 * Supplies one text row per string in items, reusing row views through a ViewHolder kept in each
 * view's tag. setItems must run before the list asks for getCount, which reads items.length.
 */
package com.calbedex.latestkoreanringtones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SongListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private String[] items;

    public SongListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

    }

    public void setItems(String[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {

        return items.length;
    }

    @Override
    public Object getItem(int position) {

        return items[position];
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the item id, since the strings carry no ids of their own.
        return position;
    }
    static class ViewHolder {
        TextView titleView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row skips inflation and findViewById, and its holder comes back from getTag.
        if (convertView==null){

            convertView = inflater.inflate(R.layout.song_list_row, null);

            viewHolder =new ViewHolder();

            viewHolder.titleView=convertView.findViewById(R.id.song_list_row_title);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(items[position]);


        return convertView;
    }
}
