package com.navercorp.nni;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

/**
 * This class allows s prevent problems associated with
 * the specifics of SharedPreferences in multi process
 *
 */

public class NNIContentProvider extends ContentProvider {
    public static final String CLIENT_TYPE = "com.navercorp.npush.nni";
    private static final String KEY = "client";
    private static final String TYPE ="type";
    private static final int MATCH_DATA = 1;
    private static UriMatcher matcher;

    public static final Uri CONTENT_URI = Uri.parse("content://"+ CLIENT_TYPE);
    private static void init(Context context) {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Exactly two path segments are required. The first segment is the preference key; the
        // second is ignored.
        matcher.addURI(CLIENT_TYPE, "*/*", MATCH_DATA);
    }
    @Override
    public boolean onCreate() {
        // The matcher is static, so it is built once per process even if several instances are
        // created.
        if(matcher == null){
            init(getContext());
        }
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd." + CLIENT_TYPE;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Any matching URI clears every default preference, not just one key, and the method
        // always returns 0.
        switch (matcher.match(uri)){
            case MATCH_DATA:
                PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit().clear().commit();
                break;
            default: throw new IllegalArgumentException("Unsupported uri : " + uri);
        }
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (matcher.match(uri)){
            case MATCH_DATA:
                SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit();
                Set<Map.Entry<String, Object>> valuesEntry = values.valueSet();
                for(Map.Entry<String, Object> value : valuesEntry){
                    Object obValue = value.getValue();
                    String key = value.getKey();
                    // A null value removes the key, which is how Editor.remove is carried across
                    // processes. Types other than String and ClientType throw, and nothing staged
                    // is applied.
                    if(obValue == null){
                        prefs.remove(key);
                    }else if(obValue instanceof String){
                        prefs.putString(key, (String)obValue);
                    }else if(obValue instanceof NNIConstants.ClientType){
                        prefs.putString(key, ((NNIConstants.ClientType)obValue).toString());
                    }else{
                        throw new IllegalArgumentException("Unsupported type : " + uri);
                    }
                }
                prefs.apply();
                break;
            default: throw new IllegalArgumentException("Unsupported uri : " + uri);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (matcher.match(uri)){
            case MATCH_DATA:
                String key = uri.getPathSegments().get(0);
                MatrixCursor mc =  new MatrixCursor(new String[]{ key });
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
                // An empty cursor signals that the key is absent, letting callers fall back to
                // their own default. REAL is only the fallback for getString when the key is
                // present.
                boolean isContaion = prefs.contains(key);
                if(isContaion){
                    mc.newRow().add(prefs.getString(key,NNIConstants.ClientType.REAL.toString()));
                }
                return mc;
            default: throw new IllegalArgumentException("Unsupported uri : " + uri);
        }
    }

    @Override
    public int update(Uri uri,ContentValues values, String selection, String[] selectionArgs) {
        //Not Supported
        throw new UnsupportedOperationException();
    }

    /**
     * Collects values and sends them in a single insert when apply() runs. commit() is the same
     * asynchronous apply, not a synchronous write.
     */
    public static class Editor {
        private ContentValues values = new ContentValues();
        Context context;
        Editor(Context context){
            this.context = context;
        }
        public void apply() {
            // Every write goes to the fixed client/type URI; the keys travel in the ContentValues,
            // not in the path.
            context.getContentResolver().insert(NNIContentProvider.getContentUri(context, KEY, TYPE), values);
        }

        public void commit() {
            apply();
        }

        public Editor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public void remove(String key) {
            values.putNull(key);
        }

        public void clear(){
            // Runs immediately, not on apply(), and clears every default preference rather than
            // staged values.
            context.getContentResolver().delete(NNIContentProvider.getContentUri(context, KEY, TYPE), null, null);
        }
    }

    public static class MultiprocessSharedPreferences {
        private Context context;
        MultiprocessSharedPreferences(Context context){
            this.context = context;
        }
        public Editor edit(){
            return new Editor(context);
        }
        public String getString(String key, String defaultValue) {
            // The key becomes the first path segment, which query() uses as the preference name.
            Cursor c = context.getContentResolver().query(NNIContentProvider.getContentUri(context, key, TYPE), null, null, null, null);
            return getStringValue(c, defaultValue);
        }
    }

    /**
     * Closes the cursor. Returns the first column of the first row, or the default when the cursor
     * is null or empty.
     */
    static String getStringValue(Cursor cursor, String defaultValue){
        if(cursor != null){
            if(cursor.moveToFirst()){
                defaultValue = cursor.getString(0);
            }
            cursor.close();
        }
        return defaultValue;
    }

    public static Editor edit(Context context){
        return new Editor(context);
    }

    public static MultiprocessSharedPreferences getDefaultSharedPreferences(Context context){
        return new MultiprocessSharedPreferences(context);
    }

    final static Uri getContentUri(Context context, String key, String systemKey){
        // CONTENT_URI is a static final initializer, so this branch is never taken; the matcher is
        // built in onCreate.
        if(CONTENT_URI==null){
            init(context);
        }
        return CONTENT_URI.buildUpon().appendPath(key).appendPath(systemKey).build();
    }
}
