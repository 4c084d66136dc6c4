/*
 * Plays packaged raw audio through one MediaPlayer. Titles come from the list SongLoader returns,
 * and audio comes from rawResIds; both are indexed by currentIndex. playSong resets, prepares and
 * starts the resource, shows the title and posts progressRunnable, which reposts itself every 100
 * ms to feed ProgressTracker. Next, previous, track completion and the list screen's result each
 * move currentIndex and call playSong, wrapping at either end. Menu actions copy the current
 * resource to shared storage and, for Ring, Alarm and Notification, register the copy with
 * MediaStore and set the matching system default through RingtoneManager.
 */
package com.calbedex.latestkoreanringtones;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calbedex.latestkoreanringtones.caramel.CaramelAdManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays the bundled ringtones and lets the user save them or set them as ringtone, alarm or notification.
 */
public class RingtoneSongsPlayer extends Activity implements MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener {

	/**
	 * Created on the thread that constructs the activity, the main thread, so every post and
	 * removal of progressRunnable runs there.
	 */
	private Handler handler = new Handler();

	private MediaPlayer mediaPlayer;
	private ImageView menuButton,previousButton,nextButton,listButton,backButton;

	private ProgressTracker progressTracker;
	private SongLoader songLoader;
    private TextView titleView;
	private int currentResId; // we use this to set ringtone with the same id resource
    /**
     * Index shared by songs and rawResIds. playSong never updates it, so each caller assigns it
     * itself.
     */
    private int currentIndex = 0;
    private String currentTitle;
    private ArrayList<HashMap<String, String>> songs = new ArrayList<>();
    private static final int REQUEST_STORAGE_PERMISSION = 123;

    /**
     * The 100 ms chain continues only while the body succeeds. Any exception before the repost,
     * for example from a released player, ends the chain until scheduleProgressUpdate runs again.
     */
    private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
            try {
                long duration = mediaPlayer.getDuration();
                long position = mediaPlayer.getCurrentPosition();
                progressTracker.updateProgress(position, duration);
                handler.postDelayed(this, 100);
            }
            catch (Exception e){
                e.printStackTrace();
            }
		}
	};

	 /**
	  * Maps the URL's extension through MimeTypeMap, for example "song.mp3" gives "audio/mpeg".
	  * The result is null when the extension is missing or unknown.
	  */
	 public static String getMimeType(String url) {
		    String type = null;
		    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		    if (extension != null) {
		        MimeTypeMap mime = MimeTypeMap.getSingleton();
		        type = mime.getMimeTypeFromExtension(extension);
		    }
		    return type;
		}

    ActionMenu actionMenu;
    AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.player);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout ads=findViewById(R.id.ads_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nextButton = findViewById(R.id.next_button);
        previousButton = findViewById(R.id.previous_button);
        listButton = findViewById(R.id.list_button);
        menuButton = findViewById(R.id.menu_button);
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_view);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        songLoader = new SongLoader();
        progressTracker = new ProgressTracker();
        // The completion listener is registered before the first playSong, so even the first track
        // advances when it ends.
        mediaPlayer.setOnCompletionListener(this);

        // The order of the loaded list must match rawResIds, since playSong reads audio from
        // rawResIds[index] and the title from songs.get(index).
        songs = songLoader.loadSongs();
        playSong(0);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //////// ACTION MENU
        MenuEntry save = new MenuEntry();
        save.setTitle("Save");
        save.setIcon(getResources().getDrawable(R.drawable.icon_save));

        MenuEntry ring = new MenuEntry();
        ring.setTitle("Ring");
        ring.setIcon(getResources().getDrawable(R.drawable.icon_ring));

        MenuEntry alarm = new MenuEntry();
        alarm.setTitle("Alarm");
        alarm.setIcon(getResources().getDrawable(R.drawable.icon_alarm));


        MenuEntry notification = new MenuEntry();
        notification.setTitle("Notification");
        notification.setIcon(getResources().getDrawable(R.drawable.icon_notification));

        MenuEntry privacyPolicy = new MenuEntry();
        privacyPolicy.setTitle("Privacy policy");
        privacyPolicy.setIcon(getResources().getDrawable(R.drawable.icon_privacy));


        // The click listener below switches on the insertion order: 0 Save, 1 Ring, 2 Alarm, 3
        // Notification, 4 Privacy policy. Reordering these lines means changing the switch and the
        // type table in setAsRingtone to match.
        actionMenu = new ActionMenu(this);
        actionMenu.addEntry(save);
        actionMenu.addEntry(ring);
        actionMenu.addEntry(alarm);
        actionMenu.addEntry(notification);
        actionMenu.addEntry(privacyPolicy);

        actionMenu.setItemClickListener(new ActionMenu.ItemClickListener() {

            @Override
            public void onItemClick(int position) {

                switch (position) {

                    case 0:
                        if (hasStoragePermission()) {
                            try {
                                String Folder_name;
                                String File_name = currentTitle + ".mp3";
                                // The target is Music/<save_folder>/<title>.mp3 on shared storage;
                                // for example, the title "Song 1" becomes ".../Music/<folder>/Song
                                // 1.mp3".
                                Folder_name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.save_folder);
                                File dir = new File(Folder_name);
                                // mkdirs returns false when the folder already exists, so
                                // isDirectory is also checked; without it, every save after the
                                // first would be skipped.
                                if (dir.mkdirs() || dir.isDirectory())
                                    saveResourceToFile(currentResId, Folder_name + File.separator + File_name);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            requestStoragePermission();
                        }
                        break;

                    case 1:
                        if (hasStoragePermission()) {
                            try {
                                // The menu position is passed on unchanged, and setAsRingtone maps
                                // 1 to the ringtone type. The toast shows only when
                                // saveSongToMediaStore returns true.
                                if (saveSongToMediaStore(currentResId, position)) {
                                    Toast.makeText(RingtoneSongsPlayer.this, "The Song is set as Ringtone!", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            requestStoragePermission();
                        }
                        break;

                    case 2:
                        if (hasStoragePermission()) {
                            try {
                                if (saveSongToMediaStore(currentResId, position)) {
                                    Toast.makeText(RingtoneSongsPlayer.this, "The Song is set as Alarm!", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            requestStoragePermission();
                        }
                        break;
                    case 3:
                        if (hasStoragePermission()) {
                            try {
                                if (saveSongToMediaStore(currentResId, position)) {
                                    Toast.makeText(RingtoneSongsPlayer.this, "The Song is set as Notification!", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            requestStoragePermission();
                        }
                        break;

                    case 4:
                        // The policy address comes from string resources and opens in whichever
                        // app handles ACTION_VIEW for it.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
                        startActivity(i);
                        break;
                }
            }
        });
        // Button click listeners
        menuButton.setOnClickListener(menuClickListener);
        nextButton.setOnClickListener(nextClickListener);
        previousButton.setOnClickListener(previousClickListener);
        listButton.setOnClickListener(listClickListener);
        backButton.setOnClickListener(backClickListener);

        // When the app cannot yet write system settings, the user is sent to the system screen to
        // grant it. Until then, saveSongToMediaStore returns false and the Ring, Alarm and
        // Notification actions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!Settings.System.canWrite(getApplicationContext())) {

                final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }

        }
    }

    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns false at the first entry that is not granted, so true means every listed permission
     * is held.
     */
    private boolean hasStoragePermission() {
        for (String permission : permissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestStoragePermission() {
        // Below API 23 no request is made, since permissions are granted at install time there.
        // After granting, the user selects the menu action again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
   public void onCompletion(MediaPlayer mp) {
		try {
            // Wraps past the last track; with 3 songs, finishing index 2 plays index 0. Any
            // failure is printed and playback stops advancing.
            if (currentIndex < (songs.size() - 1)) {
                playSong(currentIndex + 1);
                currentIndex = currentIndex + 1;
            } else {
                // play first song
                playSong(0);
                currentIndex = 0;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
	}

    private View.OnClickListener menuClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            actionMenu.showAt(v);

            actionMenu.setPosition(3);

        }
    };


    /**
     * Streams the raw resource to path in 1 KB chunks, creating or overwriting the file. The toast
     * appears only after the whole copy succeeds. Both streams are closed in finally, and any
     * IOException reaches the caller.
     */
    private void  saveResourceToFile(int resId, String path) throws IOException {

        InputStream in = getResources().openRawResource(resId);
        FileOutputStream fos = null;
        byte[] buffer = new byte[1024];
        try {
            fos = new FileOutputStream(path);
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop.
            while ((bytesRead = in.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
            Toast.makeText(this, "Ringtone saved!", Toast.LENGTH_SHORT).show();
        }
        finally {

            in.close();
            if (fos != null) fos.close();
        }

    }

    private View.OnClickListener listClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The list screen is started with request code 100. onActivityResult tests the
                // result code for 100, so the list screen must finish with result code 100 and a
                // "songIndex" extra.
                Intent i = new Intent(getApplicationContext(),SongsListClass.class);
                startActivityForResult(i,100);
            }
             catch (Exception e){
                e.printStackTrace();
             }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==100){
            try {
                // If the result carries no extras, the NullPointerException is caught, and neither
                // currentIndex nor playback changes.
                currentIndex = data.getExtras().getInt("songIndex");
                // play selected song
                playSong(currentIndex);
            }
             catch (Exception e){
                e.printStackTrace();
             }
        }
    }

    private View.OnClickListener backClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           try {
               onBackPressed();
           }
           catch (Exception e){
               e.printStackTrace();
           }
        }
    };


    @Override
    public void onBackPressed() {
      try {
          // Progress updates are removed before the release, because progressRunnable would
          // otherwise keep calling into the released player.
          handler.removeCallbacks(progressRunnable);
          mediaPlayer.pause();
          mediaPlayer.release();
          finish();
          super.onBackPressed();
      }
       catch (Exception e){
        e.printStackTrace();
       }
    }

    private View.OnClickListener previousClickListener=new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
           try {
                // Steps back one track and wraps from index 0 to songs.size() - 1. Each branch
                // sets currentIndex to the index it just played.
                if(currentIndex > 0){
                    playSong(currentIndex - 1);
                    currentIndex = currentIndex - 1;
                }else{
                    // play last song
                    playSong(songs.size() - 1);
                    currentIndex = songs.size() - 1;
                }
                // When com.caramelads.sdk.b_2.c() returns true and the new track is already
                // playing, playback is paused before CaramelAdManager.showAd runs.
                if (com.caramelads.sdk.b_2.c() && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    CaramelAdManager.showAd();
                }
           }
             catch (Exception e){
                e.printStackTrace();
           }

        }
    };
    private View.OnClickListener nextClickListener=new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            try {
                if(currentIndex < (songs.size() - 1)){
                    playSong(currentIndex + 1);
                    currentIndex = currentIndex + 1;
                    Log.d("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ ", "" + currentIndex);
                }else{
                    // play first song
                    playSong(0);
                    currentIndex = 0;
                }
                // Same pause-first pattern as the previous button, but here
                // com.caramelads.sdk.b_2.f() is called.
                if (com.caramelads.sdk.b_2.c() && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    com.caramelads.sdk.b_2.f();
                }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        }
    };
    /**
     * index must be valid for both rawResIds and songs. An out-of-range index throws an index
     * exception that none of the catches below handles, so it reaches the caller.
     */
    public void playSong(int index) {

        try {
            currentResId = rawResIds[index];
            String songPath = "android.resource://" + getPackageName() + "/" + currentResId;
            Uri uri = Uri.parse(songPath);
            // reset returns the player to the idle state, so setDataSource is legal even while an
            // earlier track is loaded or playing.
            mediaPlayer.reset();
            // set new source to media player
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
            mediaPlayer.start();
            // Update Title
            HashMap<String, String> song = songs.get(index);
            currentTitle = song.get("songTitle");
            titleView.setText(currentTitle);
            scheduleProgressUpdate();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio for each track position, in the same order as the loaded titles. Its length bounds
     * every index passed to playSong, and setAsRingtone also reads it by currentIndex.
     */
    private int[] rawResIds = {R.raw.a, R.raw.b, R.raw.c, R.raw.d,
            R.raw.e, R.raw.f, R.raw.g, R.raw.h, R.raw.i,
            R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n,
            R.raw.o, R.raw.p, R.raw.q, R.raw.r, R.raw.s,
            R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x,
            R.raw.y, R.raw.z, R.raw.A, R.raw.B, R.raw.C,
            R.raw.D, R.raw.E, R.raw.F, R.raw.G, R.raw.H,
            R.raw.I, R.raw.J, R.raw.K, R.raw.L, R.raw.M,
            R.raw.N, R.raw.O, R.raw.P, R.raw.Q, R.raw.R,
            R.raw.S, R.raw.T, R.raw.U, R.raw.V, R.raw.X,
            R.raw.Y, R.raw.a0, R.raw.b0, R.raw.c0,
            R.raw.d0, R.raw.e0, R.raw.f0, R.raw.g0, R.raw.h0,
            R.raw.i0, R.raw.j0, R.raw.k0, R.raw.l0, R.raw.m0,
            R.raw.n0, R.raw.o0, R.raw.p0, R.raw.q0, R.raw.r0,
            R.raw.s0, R.raw.u0, R.raw.v0, R.raw.w0, R.raw.x0,
            R.raw.y0, R.raw.z0, R.raw.A0, R.raw.B0, R.raw.C0,
            R.raw.D0, R.raw.E0, R.raw.F0, R.raw.G0, R.raw.H0

    };

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stops playback, but the player is released only when the activity is
        // finishing. An IllegalStateException, for example from pausing a player that
        // onBackPressed already released, is printed and ignored.
        try {
            if(mediaPlayer!=null) {
                mediaPlayer.pause();
                if (isFinishing()) {
                    mediaPlayer.release();
                }
            }
        }
        catch (IllegalStateException e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Restarts the track that is already loaded. Errors from a released or unprepared
            // player are only printed.
            mediaPlayer.start();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onUserLeaveHint() {

        super.onUserLeaveHint();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    try {
        // Stops the 100 ms progress feed while the user drags.
        handler.removeCallbacks(progressRunnable);
        }
         catch (Exception e){
        e.printStackTrace();
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    try {
        handler.removeCallbacks(progressRunnable);
        // ProgressTracker converts the SeekBar progress, together with the total duration in
        // milliseconds, into a millisecond position. Playback seeks there and the update loop is
        // started again.
        int totalDuration = mediaPlayer.getDuration();
        int currentPosition = progressTracker.calculatePosition(seekBar.getProgress(), totalDuration);

        mediaPlayer.seekTo(currentPosition);

        scheduleProgressUpdate();
        }
         catch (IllegalStateException e){
        e.printStackTrace();
        }
    }

    /**
     * Copies the resource to Music/<title>.mp3, registers it in MediaStore as ringtone,
     * notification, alarm and music, then sets the default sound for position. Nothing happens
     * below API 23 or without WRITE_SETTINGS, and the method returns false then, as it does when
     * reading or writing the file fails.
     */
    public boolean saveSongToMediaStore(int id,int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) {

            InputStream in = getBaseContext().getResources().openRawResource(id);
            byte[] buffer;

            try {

                // in.available() is taken as the whole resource length, and a single read fills
                // the buffer. On an IOException the method returns false before any file is
                // written.
                buffer = new byte[in.available()];
                in.read(buffer);
                in.close();

            } catch (IOException e) {

                return false;
            }

            // Unlike Save, the file goes straight into Music with no save_folder subfolder, so the
            // two actions write to different paths for the same title.
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/";

            String filename = currentTitle + ".mp3";

            if (!new File(folder).exists()) {

                new File(folder).mkdirs();
            }

            FileOutputStream fos = null;
            try {
                // Overwrites any existing file with the same title.
                fos = new FileOutputStream(folder + filename);
                fos.write(buffer);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {

                return false;
            } catch (IOException e) {
                try { fos.close(); } catch (IOException ignored) { }
                return false;
            }

            try {

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + folder + filename)));

                final File audioFile = new File(folder, filename);
                Log.d("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ PATH ", audioFile.getAbsolutePath());
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
                // Every inserted row gets these fixed TITLE and ARTIST values whatever the track,
                // and the size is read from the file just written.
                values.put(MediaStore.MediaColumns.TITLE, "saintotitle");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.MediaColumns.SIZE, audioFile.length());
                values.put(MediaStore.Audio.Media.ARTIST, "cssounds");
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath chooses the internal or external audio table from the path;
                // this path lies under shared external storage.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath());

                final Uri newUri = getContentResolver().insert(uri, values);

                // A null or empty URI is only logged; the method still sets the default sound and
                // returns true.
                if (newUri == null || TextUtils.isEmpty(newUri.toString())) {
                    Log.w("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ ", "Something went wrong while inserting data to content resolver");
                }
            } catch (Exception e) {
                // The media store may refuse the insert (newer ones reject the DATA column); the
                // default sound is set all the same.
                e.printStackTrace();
            }
            // The default is built from currentIndex, not from the id argument or the copied file.
            // It points at the current track's raw resource URI.
            setAsRingtone(position,currentIndex);

            return true;

        }

        return false;
    }

    /**
     * position selects the RingtoneManager type from the table below; 0 maps to 0, and a position
     * above 3 throws, which is caught and printed. Setting the default needs WRITE_SETTINGS, which
     * saveSongToMediaStore has already checked.
     */
    private void setAsRingtone(int position,int songIndex){
        try {
            RingtoneManager ringtoneManager = new RingtoneManager(this);
            Uri ringUri = Uri.parse("android.resource://" + getPackageName() + "/" + rawResIds[songIndex]);
            // indexed by menu position: 1 = Ring, 2 = Alarm, 3 = Notification
            int[] ringtoneTypes = new int[]{
                    0,
                    RingtoneManager.TYPE_RINGTONE,
                    RingtoneManager.TYPE_ALARM,
                    RingtoneManager.TYPE_NOTIFICATION
            };
            int ringtoneType = ringtoneTypes[position];
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), ringtoneType, ringUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Posts progressRunnable once, 100 ms from now; the runnable then reschedules itself.
	 */
	public void scheduleProgressUpdate() { // Create a delayed job
		handler.postDelayed(progressRunnable, 100);
	}
	
}
