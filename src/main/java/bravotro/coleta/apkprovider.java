/*
 * Serves one fixed file whatever URI is asked for: openFile ignores both the URI and the mode and
 * always opens coleta.apk from the app's files directory, read only. getType always reports the
 * Android package MIME type, and query, insert, delete and update return null or 0.
 */
package bravotro.coleta;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileNotFoundException;

/** Lends the downloaded update package (coleta.apk in the app's own files) to the package installer, read only. */
public class apkprovider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// If coleta.apk is absent, ParcelFileDescriptor.open throws FileNotFoundException, and
		// that exception goes to the caller unchanged.
		return ParcelFileDescriptor.open(new java.io.File(getContext().getFilesDir(), "coleta.apk"), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
