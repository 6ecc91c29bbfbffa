/*
 * Reads one value from a content provider URI: it takes the "value" column of the first row and
 * returns it as a string, an int or a boolean. It can also return an array, after removing every
 * square bracket and splitting on commas. Failures are reported through subclasses of
 * IICoreQueryFormatException. These cover a context that was collected, a missing or empty cursor,
 * and text that does not parse as an integer. Every query opens its own cursor and closes it
 * before returning.
 */
package aero.panasonic.inflight.services.data.iicore.cp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.ref.WeakReference;

public class IICoreQuery {
    private static final String TAG = IICoreQuery.class.getSimpleName();

    /**
     * Held weakly, so each query throws ContextInvalidException once the context has been
     * collected.
     */
    private WeakReference<Context> contextRef;

    public IICoreQuery(Context context) {
        Log.v(TAG, "IICoreQuery()");

        contextRef = new WeakReference<>(context);
    }

    /**
     * For example, base "a" and key 7 give "a/7". No slash is removed, so a base ending in "/"
     * gives a double slash.
     */
    public static Uri formatUri(String uriBase, int key) {
        return Uri.parse(uriBase + "/" + key);
    }

    public static Uri formatUri(String uriBase) {
        return Uri.parse(uriBase);
    }

    /**
     * For example, the raw value "[1, 2,3]" becomes "1, 2,3", which splits into "1", " 2" and "3"
     * and returns {1, 2, 3}.
     */
    public int[] queryIntegers(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryIntegers() " + uri.toString());

        String[] s = queryStringArray(uri);

        // A null array means the read failed inside queryStringArray, which logs and swallows its
        // exceptions. That failure comes out here as DataInvalidException.
        if (s == null || s.length == 0) throw new DataInvalidException("invalid return value from content provider query");

        int[] value = new int[s.length];

        try {
            for (int i = 0; i < s.length; i++) value[i] = Integer.parseInt(s[i].trim());
        } catch (java.lang.NumberFormatException e) {
            // The java.lang name is written out because the nested NumberFormatException hides it
            // inside this class. Only the message is carried over, not the cause.
            throw new NumberFormatException(e.getLocalizedMessage());
        }

        return value;
    }

    public int queryInteger(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryInteger() " + uri.toString());

        String s = queryString(uri);

        int value;

        try {
            // Unlike queryIntegers there is no trim, so " 5" fails. A null or "" from queryString
            // also fails here and is reported as NumberFormatException.
            value = Integer.parseInt(s);
        } catch (java.lang.NumberFormatException e) {
            throw new NumberFormatException(e.getLocalizedMessage());
        }

        return value;
    }

    public boolean[] queryBooleans(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryBooleans() " + uri.toString());

        String[] s = queryStringArray(uri);

        if (s == null || s.length == 0) throw new DataInvalidException("invalid return value from content provider query");

        boolean[] value = new boolean[s.length];

        try {
            // Any nonzero integer counts as true, so "[0,1,-3]" gives {false, true, true}; text
            // such as "true" throws.
            for (int i = 0; i < s.length; i++) value[i] = Integer.parseInt(s[i].trim()) != 0;
        } catch (java.lang.NumberFormatException e) {
            throw new NumberFormatException(e.getLocalizedMessage());
        }

        return value;
    }

    public boolean queryBoolean(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryBoolean() " + uri.toString());

        String s = queryString(uri);

        Log.v(TAG, s);

        int value;

        try {
            value = Integer.parseInt(s);
        } catch (java.lang.NumberFormatException e) {
            throw new NumberFormatException(e.getLocalizedMessage());
        }

        // Same rule as queryBooleans, but without trimming.
        return value != 0;
    }

    private String[] queryStringArray(Uri uri) throws ContextInvalidException, DataInvalidException {
        Log.v(TAG, "queryStringArray() " + uri);

        String[] result = null;

        if (contextRef.get() == null) throw new ContextInvalidException();

        Cursor cursor = contextRef.get().getContentResolver().query(uri, null, null, null, "");
        if (cursor == null) throw new DataInvalidException();
        try {
            // On an empty cursor moveToFirst returns false and getString then throws. The catch
            // turns that into a null result instead of an exception.
            cursor.moveToFirst();
            String rawResult = cursor.getString(cursor.getColumnIndex("value"));
            Log.v(TAG, "queryStringArray() " + rawResult);

            // Every bracket is removed, not only the outer ones. An empty raw value still splits
            // into one empty element, which the integer parsers then reject.
            rawResult = rawResult.replaceAll("\\[", "");
            rawResult = rawResult.replaceAll("\\]", "");

            result = rawResult.split(",");

        } catch (Exception e) {
            Log.e(TAG, "Exception occurred while quering string array: " + e.getMessage());
        } finally {
            // Runs on both the normal path and the caught-exception path, so the cursor is closed
            // exactly here.
            if (!cursor.isClosed()) {
                Log.v(TAG, "close cursor");
                cursor.close();
            }
        }

        return result;
    }

    public String queryString(Uri uri) throws ContextInvalidException, DataInvalidException {
        Log.v(TAG, "queryString() " + uri);

        String result = "";

        if (contextRef.get() == null) throw new ContextInvalidException();

        Cursor cursor = contextRef.get().getContentResolver().query(uri, null, null, null, "");
        // An empty cursor is rejected up front here. The cursor is closed before the throw because
        // the finally block below is never reached.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null && !cursor.isClosed()) {
                Log.v(TAG, "close cursor");
                cursor.close();
            }
            throw new DataInvalidException();
        }
        try {
            cursor.moveToFirst();
            // This is null if the column holds null. If getString throws, result stays "", so
            // callers can see either value.
            result = cursor.getString(cursor.getColumnIndex("value"));
            Log.v(TAG, "queryString() " + result);
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred while quering string array: " + e.getMessage());
        } finally {
            if (!cursor.isClosed()) {
                Log.v(TAG, "close cursor");
                cursor.close();
            }
        }

        return result;
    }

    /**
     * This is the common base of every failure here, so callers can catch one type.
     */
    public static class IICoreQueryFormatException extends Exception {
        public IICoreQueryFormatException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class NumberFormatException extends IICoreQueryFormatException {
        public NumberFormatException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class DataInvalidException extends IICoreQueryFormatException {
        public DataInvalidException(String detailMessage) {
            super(detailMessage);
        }
        public DataInvalidException() {
            // With no detail given, the message is the class's canonical name.
            super(DataInvalidException.class.getCanonicalName());
        }
    }

    public static class ContextInvalidException extends IICoreQueryFormatException {
        public ContextInvalidException() {
            super(ContextInvalidException.class.getCanonicalName());
        }
    }

}
