/*
 * Round-trips a map through Java serialization so it can be stored in a Bundle under a key.
 * putMapExtra turns the map into a byte array with an ObjectOutputStream and stores it, and
 * getMapExtra reads the byte array back and deserializes it. Errors are logged and swallowed in
 * both directions, so callers see a missing key or a null result rather than an exception.
 */
package com.weltatix.mobile.util;

import android.os.Bundle;

import com.weltatix.mobile.util.logger.L;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Stores a serializable map in a Bundle as a byte array and reads it back.
 *
 * @param <T> implementation of Map Interface
 */

public class MapSerializer<T extends Map & Serializable> {
    /**
     * The cast is unchecked, and at runtime it checks only against Map, the erasure of T. A stored
     * object that is not a map fails here with ClassCastException, which getMapExtra does not
     * catch.
     */
    private T deserializeMap(byte[] serializedMap) throws IOException, ClassNotFoundException, ClassCastException {
        ByteArrayInputStream bais = new ByteArrayInputStream(serializedMap);
        ObjectInput in = null;
        try {
            in = new ObjectInputStream(bais);
            return (T) in.readObject();
        } finally {
            try {
                bais.close();
            } catch (IOException ex) {
                // ignore close exception
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }

    /**
     * Returns null when the key holds no byte array, or when deserialization fails with an I/O or
     * class-not-found error. savedInstanceState must not be null.
     */
    public T getMapExtra(Bundle savedInstanceState, String key) {
        T mapExtras = null;

        byte[] serializedTravellerNotesMap = savedInstanceState.getByteArray(key);

        if (serializedTravellerNotesMap != null) {
            try {
                mapExtras = deserializeMap(serializedTravellerNotesMap);
            } catch (IOException e) {
                L.e(e);
            } catch (ClassNotFoundException cnfe) {
                L.e(cnfe);
            }
        }
        return mapExtras;
    }

    /**
     * If serializing fails, for example because a value in the map is not serializable, the error
     * is logged and nothing is stored under the key.
     */
    public void putMapExtra(Bundle intent, String key, T notes) {
        try {
            intent.putByteArray(key, serializeMap(notes));
        } catch (IOException e) {
            L.e(e);
        }
    }

    private byte[] serializeMap(T map) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(map);
            return bos.toByteArray();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
            try {
                bos.close();
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }
}
