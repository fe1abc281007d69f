package app.core;

/**
 * ArrayUtils contains binary searches and some methods that you can call
 * to find out the most efficient increments by which to grow arrays.
 */
public class ArrayUtils {

    public static final int[] EMPTY_INTS = new int[0];

    public static final long[] EMPTY_LONGS = new long[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Does a binary search for ints
     * @param ints The array of ints to search
     * @param num The number of items in the array we want to look in
     * @param val The value to search for
     * @return The index of the entry found (if positive) or the index of where it would
     * be inserted if not there.  Invert the value if it is negative (<0).
     */
    public static int binarySearchInt(int[] ints, int num, int val) {
        // Searches only the first num entries, which must be sorted in ascending order; with num
        // of 0 it returns ~0, which is -1.
        int lo = 0, hi = num - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = ints[mid];
            if (midVal < val) {
                lo = mid + 1;
            }
            else if (midVal > val) {
                hi = mid - 1;
            }
            else {
                return mid;
            }
        }
        // ~lo encodes the insertion point as a negative value; for example, inserting at index 2
        // returns -3.
        return ~lo;
    }

    /**
     * Does a binary search for long
     * @param longs The array of longs to search
     * @param num The number of items in the array we want to look in
     * @param val The value to search for
     * @return The index of the entry found (if positive) or the index of where it would
     * be inserted if not there.  Invert the value if it is negative (<0).
     */
    public static int binarySearchLong(long[] longs, int num, long val) {
        int lo = 0, hi = num - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = longs[mid];
            if (midVal < val) {
                lo = mid + 1;
            }
            else if (midVal > val) {
                hi = mid - 1;
            }
            else {
                return mid;
            }
        }
        return ~lo;
    }

    public static boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Given a desired number of elements of an int array, returns the number
     * that it should be sized to.
     */
    public static int idealIntArraySize(int need) {
        // Sizes the array in bytes, at 4 bytes per int, then converts back to elements; a need of
        // 10 gives 40 bytes, then 52, then 13 elements.
        return idealByteArraySize(need * 4) / 4;
    }

    /**
     * Given a desired number of elements of a long array, returns the number
     * that it should be sized to.
     */
    public static int idealLongArraySize(int need) {
        // Same as the int case at 8 bytes each; a need of 3 gives 24 bytes, then 52, then 6
        // elements.
        return idealByteArraySize(need * 8) / 8;
    }

    /**
     * Given a desired number of elements of an array whose element
     * size is one byte, returns the number that it should be sized to.
     */
    public static int idealByteArraySize(int need) {
        // Rounds up to a power of two minus 12; a need of 5 gives 20 and a need of 100 gives 116.
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        // Needs too large for any bucket are returned unchanged.
        return need;
    }
}
