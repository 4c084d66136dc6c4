/*
 * Robolectric tests of the song list and its adapters. openList clicks the player's list button
 * and checks that SongsListClass was started for result with request code 100. It then builds that
 * activity from the captured intent, because Robolectric does not start it by itself. Results are
 * handed back manually with receiveResult, passing the list's result code and intent to the
 * player. The last test uses SongListAdapter and SongTitleAdapter directly to check row binding
 * and reuse of convertView.
 */
package com.calbedex.latestkoreanringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SongsListTest {

    /** Opens the list from the player's list button. */
    private SongsListClass openList(RingtoneSongsPlayer player) {
        player.findViewById(R.id.list_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(SongsListClass.class.getName(), started.intent.getComponent().getClassName());
        // 100 is also the result code the list sets on a pick.
        assertEquals(100, started.requestCode);
        return Robolectric.buildActivity(SongsListClass.class, started.intent).setup().get();
    }

    @Test
    public void listButtonShowsEveryTitleInThePlayersOrder() {
        // Must run before launch, which starts playback.
        RingtoneSongsPlayerTest.tellSongDuration();
        ListView list = openList(RingtoneSongsPlayerTest.launch().get()).getListView();
        assertEquals(83, list.getAdapter().getCount());
        for (int i = 0; i < 83; i++) {
            // A null convertView makes each call inflate and bind a fresh row.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("Korean Ringtone " + (i + 1), ((TextView) row.findViewById(R.id.song_title_row_title)).getText());
        }
    }

    @Test
    public void pickedSongPlaysAndLeavingWithoutChoiceKeepsPlayback() {
        RingtoneSongsPlayerTest.tellSongDuration();
        RingtoneSongsPlayer player = RingtoneSongsPlayerTest.launch().get();
        SongsListClass list = openList(player);
        // Row 4 is the fifth title, so "Korean Ringtone 5" should play.
        shadowOf(list.getListView()).performItemClick(4);
        assertTrue(list.isFinishing());
        // Passes on result code 100 and the songIndex extra set by onListItemClick.
        shadowOf(player).receiveResult(list.getIntent(), shadowOf(list).getResultCode(),
                shadowOf(list).getResultIntent());
        assertEquals("Korean Ringtone 5", RingtoneSongsPlayerTest.title(player));
        assertTrue(RingtoneSongsPlayerTest.mediaPlayer(player).isPlaying());

        SongsListClass left = openList(player);
        // Finishing without setResult leaves RESULT_CANCELED, and the player keeps its current
        // song.
        left.finish();
        shadowOf(player).receiveResult(left.getIntent(), shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        assertEquals("Korean Ringtone 5", RingtoneSongsPlayerTest.title(player));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }

    @Test
    public void adaptersFillAndReuseTheirRows() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(context);
        SongListAdapter listAdapter = new SongListAdapter(context);
        listAdapter.setItems(new String[] {"first", "second"});
        assertEquals(2, listAdapter.getCount());
        View row = listAdapter.getView(1, null, parent);
        assertEquals("second", ((TextView) row.findViewById(R.id.song_list_row_title)).getText());
        // Passing the row back as convertView must return that same view rebound, not a newly
        // inflated one.
        assertSame(row, listAdapter.getView(0, row, parent));
        assertEquals("first", ((TextView) row.findViewById(R.id.song_list_row_title)).getText());

        SongTitleAdapter titleAdapter = new SongTitleAdapter(context, new String[] {"one", "two"});
        View titleRow = titleAdapter.getView(0, null, parent);
        assertSame(titleRow, titleAdapter.getView(1, titleRow, parent));
        assertEquals("two", ((TextView) titleRow.findViewById(R.id.song_title_row_title)).getText());
        // The button inside the title row must not take clicks itself.
        assertFalse(titleRow.findViewById(R.id.song_title_row_button).isClickable());
    }
}
