/*
 * Reflection helpers that copy an array into a new one a slot longer, so a value can be appended
 * whatever the element type.
 */
package com.example;

import java.lang.reflect.Array;

public class ArrayUtils {
    /**
     * type matters only when array is null, giving a one-slot array; otherwise the source's
     * component type is reused and the new last slot keeps its default.
     */
    public static Object growArray(Object array, Class<?> type) {
        if (array != null) {
            int arrayLength = Array.getLength(array);
            Object newArray = Array.newInstance(
                    array.getClass().getComponentType(), arrayLength + 1);

            System.arraycopy(array, 0, newArray, 0, arrayLength);
            return newArray;
        } else {
            return Array.newInstance(type, 1);
        }
    }

    /**
     * Example: {"x"} with "y" gives {"x","y"}; null with "a" takes String from the element and
     * gives {"a"}.
     */
    public static <T> T[] appendElement(T[] array, T element) {
        Class type;
        if (array != null) {
            type = array.getClass().getComponentType();
        } else if (element != null) {
            type = element.getClass();
        } else {
            throw new IllegalArgumentException("Arguments cannot both be null");
        }

        T[] newArray = (T[]) growArray(array, type);
        newArray[newArray.length - 1] = element;
        return newArray;
    }
}
