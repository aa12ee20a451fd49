// Stand-in for the B4A runtime's File: folders, assets and streams over java.io and Android's AssetManager.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class File {
	public static String virtualAssetsFolder = null;

	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean Exists(String dir, String fileName) throws IOException {
		if (dir.equals(getDirAssets())) {
			java.util.List<String> names = Arrays.asList(BA.applicationContext.getAssets().list(""));
			return names.contains(fileName) || names.contains(fileName.toLowerCase(BA.cul));
		}
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		if (!dir.equals(getDirAssets())) {
			in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
		} else {
			try {
				in.setObject(BA.applicationContext.getAssets().open(fileName));
			} catch (IOException e) {
				in.setObject(BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul)));
			}
		}
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStreamWrapper in = OpenInput(dirSource, fileSource);
		OutputStreamWrapper out = OpenOutput(dirTarget, fileTarget, false);
		try {
			Copy2(in.getObject(), out.getObject());
		} finally {
			in.Close();
			out.Close();
		}
	}

	/**
	 * Only flushes out and leaves both streams open, so a caller must close the input itself;
	 * B4A's Copy2 closes the input stream at the end.
	 */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) > 0)
			out.write(buffer, 0, count);
		out.flush();
	}

	/** Reached by reflection (utils._webviewassetfile): unpacks the asset into the cache folder. */
	public static java.io.File getUnpackedVirtualAssetFile(String fileName) throws IOException {
		Copy(getDirAssets(), fileName, getDirInternalCache(), fileName);
		return new java.io.File(getDirInternalCache(), fileName);
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int maxCount) {
			setObject(new ByteArrayInputStream(buffer, start, maxCount));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(startSize));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
			getObject().write(buffer, start, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public boolean Ready() throws IOException {
			return getObject().ready();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
