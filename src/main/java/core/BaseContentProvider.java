package core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import navigation.PermissionChecker;
import purchase.PurchaseUtils;

/**
 * Read-only provider that tells other apps whether the user is signed in (code 1) or paying
 * (code 2). Subclasses add their authority's paths to uriMatcher under those codes.
 */
public abstract class BaseContentProvider extends ContentProvider {
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One row, one column named after the path: 1 for yes, 0 for no; null for other paths. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean answer;
        switch (uriMatcher.match(uri)) {
            case 1:
                answer = PermissionChecker.isSignedIn(getContext());
                break;
            case 2:
                answer = PurchaseUtils.isPurchased(getContext());
                break;
            default:
                return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{uri.getLastPathSegment()}, 1);
        cursor.addRow(new Object[]{answer ? 1 : 0});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return uriMatcher.match(uri) == UriMatcher.NO_MATCH ? null
                : "vnd.android.cursor.item/" + uri.getLastPathSegment();
    }

    /** Nothing is written: the provider only answers queries. */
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
