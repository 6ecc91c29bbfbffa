/*
 * Stand-in for the Catalano Framework (Catalano.Core, not served): ArraysUtil.Contains.
 */
package Catalano.Core;

public final class ArraysUtil {

    private ArraysUtil() {
    }

    /**
     * Whether the array holds the value.
     */
    public static boolean Contains(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
