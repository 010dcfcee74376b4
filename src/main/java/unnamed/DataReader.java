/*
 * Thin final DataInputStream subclass that only wraps the given input stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

public final class DataReader extends DataInputStream {
	
	public DataReader(InputStream inputStream) {
		super(inputStream);
	}
}
