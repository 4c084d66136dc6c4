/*
 * Stateless helpers that map milliseconds to a percentage and back, truncating toward zero both
 * ways.
 */
package com.calbedex.latestkoreanringtones;

/**
 * Converts between a playback position in milliseconds and a progress value from 0 to 100.
 */
public class ProgressTracker {

    /**
     * Returns the position as a progress value from 0 to 100, or 0 while the duration is unknown.
     */
    public int updateProgress(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        // Truncates: 1500 of 4000 ms gives 37; a position past the duration gives more than 100.
        return (int) (position * 100 / duration);
    }

    /**
     * The inverse of updateProgress: the position in milliseconds that progress stands for.
     */
    public int calculatePosition(int progress, int totalDuration) {
        // The long cast keeps progress times duration from overflowing int; 40 of 1000 ms gives
        // 400.
        return (int) ((long) progress * totalDuration / 100);
    }
}
