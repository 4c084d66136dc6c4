/*
 * Robolectric tests that drive the player's action menu end to end. Each test launches the player
 * through RingtoneSongsPlayerTest's helpers, opens the menu from its button, taps a row by index
 * and checks the effect: files under the public Music folder, default sound URIs, toasts,
 * permission requests or a started view intent. The indexes passed to tap rely on the row order
 * Save, Ring, Alarm, Notification, Privacy policy. Storage permission is granted per test, and the
 * test that leaves it out sees permission requests instead of written files.
 */
package com.calbedex.latestkoreanringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActionMenuTest {

    private RingtoneSongsPlayer player;

    @Before
    public void setUp() {
        // Must come before launch, because launching starts playing the first song.
        RingtoneSongsPlayerTest.tellSongDuration();
        player = RingtoneSongsPlayerTest.launch().get();
    }

    /** Opens the menu from its button and returns its rows. */
    private ViewGroup openMenu() {
        player.findViewById(R.id.menu_button).performClick();
        // Takes the most recently shown popup, so this relies on the menu being the newest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ViewGroup) popup.getContentView();
    }

    private void tap(int row) {
        ViewGroup rows = openMenu();
        rows.getChildAt(row).performClick();
        // Confirms that the row click also closed the menu, as ActionMenu's click handler does on
        // every tap.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File music(String path) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), path);
    }

    private byte[] songBytes() throws Exception {
        // R.raw.a is the song playing right after launch, so saved copies are compared against its
        // bytes.
        try (InputStream in = player.getResources().openRawResource(R.raw.a)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void menuShowsFiveEntriesWithIconsInOrder() {
        ViewGroup rows = openMenu();
        String[] titles = {"Save", "Ring", "Alarm", "Notification", "Privacy policy"};
        assertEquals(titles.length, rows.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i).findViewById(R.id.action_menu_title)).getText());
            assertNotNull(((ImageView) rows.getChildAt(i).findViewById(R.id.action_menu_icon)).getDrawable());
        }
    }

    @Test
    public void saveCopiesTheSongIntoTheMusicFolder() throws Exception {
        grantStorage();
        tap(0);
        // The expected name is the first title plus .mp3, inside the subfolder named by
        // save_folder.
        File saved = music(player.getString(R.string.save_folder) + "/Korean Ringtone 1.mp3");
        assertArrayEquals(songBytes(), Files.readAllBytes(saved.toPath()));
        assertEquals("Ringtone saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringAlarmAndNotificationSetTheDefaultSound() throws Exception {
        grantStorage();
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
        String[] messages = {"Ringtone", "Alarm", "Notification"};
        Uri song = Uri.parse("android.resource://com.calbedex.latestkoreanringtones/" + R.raw.a);
        for (int i = 0; i < types.length; i++) {
            // The offset skips Save at row 0, so rows 1 to 3 line up with types and messages.
            tap(i + 1);
            assertEquals(song, RingtoneManager.getActualDefaultRingtoneUri(player, types[i]));
            assertEquals("The Song is set as " + messages[i] + "!", ShadowToast.getTextOfLatestToast());
        }
        // These actions also leave a copy directly in Music rather than in the save folder.
        assertArrayEquals(songBytes(), Files.readAllBytes(music("Korean Ringtone 1.mp3").toPath()));
    }

    @Test
    public void withoutWriteSettingsRingSetsNothingAndSaysNothing() {
        grantStorage();
        // MODE_ERRORED on WRITE_SETTINGS makes the app's write-settings check fail.
        shadowOf(player.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), player.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(1);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE));
        // Null means no toast was shown at all during the test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStoragePermissionEachFileActionAsksForItAndWritesNothing() {
        Object previous = null;
        for (int row = 0; row < 4; row++) {
            tap(row);
            ShadowActivity.PermissionsRequest request = shadowOf(player).getLastRequestedPermission();
            // A new request object on each tap shows that every file action asked again.
            assertNotSame(previous, request);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            previous = request;
        }
        // Neither the ringtone copy nor the save folder was created.
        assertFalse(music("Korean Ringtone 1.mp3").exists());
        assertFalse(music(player.getString(R.string.save_folder)).exists());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        tap(4);
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The URL comes from resources, so the test does not depend on its value.
        assertEquals(player.getString(R.string.privacy_policy_url), started.getDataString());
    }
}
