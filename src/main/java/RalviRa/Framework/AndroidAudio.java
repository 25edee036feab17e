/*
 * Builds sounds and music from asset files: newSound loads the file into the shared pool and wraps
 * the id it returns, and newMusic hands the descriptor to a new AndroidMusic, which prepares it at
 * once.
 */
package RalviRa.Framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Sounds share one SoundPool; each music has a MediaPlayer of its own. Files are assets; the
 * SoundPool and the MediaPlayer keep their own copy of the file's descriptor.
 */
public class AndroidAudio implements iAudio {
	final AssetManager assets;
	final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The hardware volume keys then change the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public iMusic newMusic(String file) {
		// A missing or unreadable asset becomes a RuntimeException that names the file, so callers
		// need not handle IOException.
		try (AssetFileDescriptor descriptor = assets.openFd(file)) {
			return new AndroidMusic(descriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + file + "'", e);
		}
	}

	@Override
	public iSound newSound(String file) {
		try (AssetFileDescriptor descriptor = assets.openFd(file)) {
			return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + file + "'", e);
		}
	}
}
