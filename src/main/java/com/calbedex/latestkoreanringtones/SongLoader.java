/*
 * Builds a fresh list on every call; list index i stands for player song i and carries title i+1.
 */
package com.calbedex.latestkoreanringtones;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads one entry per song of RingtoneSongsPlayer's rawResIds, in the same order, with its title
 * under "songTitle". The real titles are not in the source: these are numbered placeholders.
 */
public class SongLoader {

    /**
     * Must match the number of songs the player plays; the tests expect 83.
     */
    private static final int SONG_COUNT = 83;

    public ArrayList<HashMap<String, String>> loadSongs() {
        ArrayList<HashMap<String, String>> songs = new ArrayList<>();
        // Starts at 1 so the first title reads "Korean Ringtone 1".
        for (int i = 1; i <= SONG_COUNT; i++) {
            HashMap<String, String> song = new HashMap<>();
            song.put("songTitle", "Korean Ringtone " + i);
            songs.add(song);
        }
        return songs;
    }
}
