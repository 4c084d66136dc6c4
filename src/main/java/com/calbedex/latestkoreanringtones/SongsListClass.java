/*
 * onCreate copies SongLoader's titles into an array for SongTitleAdapter, and a tap sets the
 * result and finishes in one step.
 */
package com.calbedex.latestkoreanringtones;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the song titles in the player's order. Tapping a row returns its index to the player as
 * the "songIndex" extra with result code 100.
 */
public class SongsListClass extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<HashMap<String, String>> songs = new SongLoader().loadSongs();
        String[] titles = new String[songs.size()];
        for (int i = 0; i < titles.length; i++) {
            // A map without "songTitle" would leave null in the array.
            titles[i] = songs.get(i).get("songTitle");
        }
        setListAdapter(new SongTitleAdapter(this, titles));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // position equals the song's index because the array keeps SongLoader's order; leaving
        // with back sets no result, which reaches the caller as canceled.
        setResult(100, new Intent().putExtra("songIndex", position));
        finish();
    }
}
