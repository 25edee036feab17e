/*
 * Opens streams for the game through the Android Context: read-only assets, private internal files
 * that writeFile creates or overwrites, and files in the app-specific external directory.
 */
package RalviRa.Framework;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets, the app's own files and the app's external files.
 */
public class AndroidFileIO implements iFileIO {
	final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readAsset(String file) throws IOException {
		return context.getAssets().open(file);
	}

	@Override
	public InputStream readFile(String file) throws IOException {
		return context.openFileInput(file);
	}

	@Override
	public OutputStream writeFile(String file) throws IOException {
		// MODE_PRIVATE replaces any existing file of that name and leaves it readable by this app
		// only.
		return context.openFileOutput(file, Context.MODE_PRIVATE);
	}

	@Override
	public InputStream readExternalFiles(String file) throws IOException {
		return new FileInputStream(new File(context.getExternalFilesDir(null), file));
	}
}
