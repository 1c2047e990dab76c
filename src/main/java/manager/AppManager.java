package manager;

import android.media.MediaPlayer;

import com.rendalor.cn.model.bean.MusicAlbum;

import app.util3.ActivityStack;
import app.util3.WindowUtil;

/**
 * The players' shared audio state: the background music of a session (looping, at its own volume),
 * the guide-voice volume, and keeping the screen on while a player plays.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private MediaPlayer musicPlayer;
    private String musicPath;
    private boolean musicReady;
    private boolean musicPaused;
    private MusicAlbum.Music currentMusic;
    private float volume = 0.5f;
    private float voiceGuide = 1f;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Background-music volume, 0..1. */
    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (musicPlayer != null) musicPlayer.setVolume(volume, volume);
    }

    /** Guide-voice volume, 0..1, applied by the players. */
    public float getVoiceGuide() {
        return voiceGuide;
    }

    public void setVoiceGuide(float voiceGuide) {
        this.voiceGuide = voiceGuide;
    }

    /** The album track picked as background music; null while none is picked. */
    public MusicAlbum.Music getCurrentMusic() {
        return currentMusic;
    }

    /** Plays the file or URL in a loop as background music. */
    public void playBackgroundMusic(String path) {
        stopMusic();
        musicPath = path;
        start();
    }

    /** Starts the background music set last, if any. */
    public void start() {
        if (musicPath == null || musicPlayer != null) return;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(musicPath);
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            return;
        }
        mp.setLooping(true);
        mp.setVolume(volume, volume);
        mp.setOnPreparedListener(p -> {
            musicReady = true;
            if (!musicPaused) p.start();
        });
        mp.prepareAsync();
        musicPlayer = mp;
    }

    public void pause() {
        if (musicPlayer != null) musicPaused = true;
        if (musicPlayer != null && musicPlayer.isPlaying()) musicPlayer.pause();
    }

    public void resume() {
        musicPaused = false;
        if (musicPlayer != null && musicReady && !musicPlayer.isPlaying()) musicPlayer.start();
    }

    /** Stops the music; start() plays it again from the beginning. */
    public void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
            musicReady = false;
            musicPaused = false;
        }
    }

    /** Stops the music and forgets it. */
    public void release() {
        stopMusic();
        musicPath = null;
    }

    public void stopAll() {
        release();
        releaseScreenLock();
    }

    public void onPlayerReleased() {
        releaseScreenLock();
    }

    public void acquireScreenLock() {
        WindowUtil.keepScreenOn(ActivityStack.getTopActivity(), true);
    }

    public void releaseScreenLock() {
        WindowUtil.keepScreenOn(ActivityStack.getTopActivity(), false);
    }
}
