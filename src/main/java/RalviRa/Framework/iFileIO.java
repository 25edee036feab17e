/*
 * Opens input or output streams for a named file in four ways; each method declares IOException,
 * which callers must handle.
 */
package RalviRa.Framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface iFileIO {

	public InputStream readAsset(String file) throws IOException;
	
	public InputStream readFile(String file) throws IOException;
	
	public OutputStream writeFile(String file) throws IOException;
	
	public InputStream readExternalFiles(String file) throws IOException;
	
}
