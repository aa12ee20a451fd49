// Stand-in for the B4A runtime's Bit: bitwise keywords and stream reading.
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Not(int a) {
		return ~a;
	}

	public static byte[] InputStreamToBytes(InputStream in) throws IOException {
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}
}
