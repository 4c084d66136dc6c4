/*
 * Robolectric tests of RingtoneSongsPlayer. It also holds static helpers that ActionMenuTest and
 * SongsListTest reuse. tellSongDuration must run before launch, since the shadow media player
 * needs media info for each data source. launch drives the activity through setup() with a
 * launcher intent. State is read back through the title view and, by reflection, the private
 * mediaPlayer field. Time is advanced with the main looper's shadow, so idling SONG_MS lets a song
 * finish and fire its completion.
 */
package com.calbedex.latestkoreanringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSongsPlayerTest {

    /**
     * Kept short so that idling one song's length ends it; 40 percent of it is 400 ms in the seek
     * test.
     */
    static final int SONG_MS = 1000;

    /** Tells the host how long every song is, as the host plays no audio. */
    static void tellSongDuration() {
        // Every data source gets a 1000 ms duration and a zero preparation delay, so prepare
        // completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
    }

    /** Starts the player as the launcher does. */
    static ActivityController<RingtoneSongsPlayer> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RingtoneSongsPlayer.class);
        return Robolectric.buildActivity(RingtoneSongsPlayer.class, intent).setup();
    }

    static String title(RingtoneSongsPlayer player) {
        return ((TextView) player.findViewById(R.id.title_view)).getText().toString();
    }

    static MediaPlayer mediaPlayer(RingtoneSongsPlayer player) {
        // Reads the activity's private field by name, so renaming that field breaks every test
        // using this helper.
        return ReflectionHelpers.getField(player, "mediaPlayer");
    }

    @Before
    public void setUp() {
        tellSongDuration();
    }

    @Test
    public void launcherStartsPlayerAndPlaysFirstSong() {
        RingtoneSongsPlayer player = launch().get();
        assertEquals("Korean Ringtone 1", title(player));
        assertTrue(mediaPlayer(player).isPlaying());
        assertEquals(DataSource.toDataSource(player,
                Uri.parse("android.resource://com.calbedex.latestkoreanringtones/" + R.raw.a)),
                shadowOf(mediaPlayer(player)).getDataSource());
        // Null shows that under default test conditions nothing else, such as the write-settings
        // screen, was started.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void startWithoutWriteSettingsOpensItsSystemScreen() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // With the app op errored, launching opens the system screen for granting write settings
        // to this package.
        Intent started = shadowOf(launch().get()).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", started.getAction());
        assertEquals("package:com.calbedex.latestkoreanringtones", started.getDataString());
    }

    @Test
    public void nextAndPreviousWrapAtEitherEnd() {
        RingtoneSongsPlayer player = launch().get();
        // From index 0, previous wraps to the 83rd title; next from there wraps back to the first.
        player.findViewById(R.id.previous_button).performClick();
        assertEquals("Korean Ringtone 83", title(player));
        player.findViewById(R.id.next_button).performClick();
        assertEquals("Korean Ringtone 1", title(player));
        player.findViewById(R.id.next_button).performClick();
        assertEquals("Korean Ringtone 2", title(player));
        player.findViewById(R.id.previous_button).performClick();
        assertEquals("Korean Ringtone 1", title(player));
        assertTrue(mediaPlayer(player).isPlaying());
    }

    @Test
    public void everyTitlePlaysItsOwnSound() {
        RingtoneSongsPlayer player = launch().get();
        int count = new SongLoader().loadSongs().size();
        Set<DataSource> played = new HashSet<>();
        // Records each song's data source before advancing, so count distinct sources means no two
        // titles share a sound.
        for (int i = 0; i < count; i++) {
            played.add(shadowOf(mediaPlayer(player)).getDataSource());
            player.findViewById(R.id.next_button).performClick();
        }
        assertEquals(count, played.size());
    }

    @Test
    public void endedSongStartsTheNextAndTheLastWrapsToTheFirst() {
        RingtoneSongsPlayer player = launch().get();
        // Idling one song length lets the shadow player reach the end and fire completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MS));
        assertEquals("Korean Ringtone 2", title(player));
        assertTrue(mediaPlayer(player).isPlaying());
        // Two steps back go from title 2 to 1 and then wrap to 83.
        player.findViewById(R.id.previous_button).performClick();
        player.findViewById(R.id.previous_button).performClick();
        assertEquals("Korean Ringtone 83", title(player));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MS));
        assertEquals("Korean Ringtone 1", title(player));
    }

    @Test
    public void seekMovesPlaybackAndTouchStopsUpdates() {
        RingtoneSongsPlayer player = launch().get();
        // A detached SeekBar is enough because the listener methods are called directly with it.
        SeekBar bar = new SeekBar(player);
        bar.setProgress(40);
        player.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // 40 percent of 1000 ms gives 400 ms.
        assertEquals(400, mediaPlayer(player).getCurrentPosition());

        // With playback paused, a zero next-task time shows that onStartTrackingTouch left no
        // progress update scheduled.
        mediaPlayer(player).pause();
        player.onStartTrackingTouch(bar);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void backReleasesAndFinishesWhileLeavingPausesAndComingBackResumes() {
        ActivityController<RingtoneSongsPlayer> controller = launch();
        RingtoneSongsPlayer player = controller.get();
        MediaPlayer mediaPlayer = mediaPlayer(player);
        controller.pause();
        assertFalse(mediaPlayer.isPlaying());
        controller.resume();
        assertTrue(mediaPlayer.isPlaying());

        player.findViewById(R.id.back_button).performClick();
        assertTrue(player.isFinishing());
        // END means release() was called on the media player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Runs the remaining lifecycle steps so the finished activity is fully torn down.
        controller.pause().stop().destroy();
    }

    @Test
    public void mimeTypeComesFromTheExtension() {
        assertEquals("audio/mpeg", RingtoneSongsPlayer.getMimeType("tone.mp3"));
        // A name without an extension gives null.
        assertNull(RingtoneSongsPlayer.getMimeType("tone"));
    }
}
