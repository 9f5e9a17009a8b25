package oit.util;

import java.util.List;

public class CollectionUtils {

    private CollectionUtils() {
    } // no reason for instance

    /**
     * Index of the last element less than key in an ascending list of Comparables, -1 when none
     * is.
     */
    public static int searchLesser(List sorted, Object key) {
        int low = 0;
        int high = sorted.size() - 1;
        // Binary search for the first element not less than key.
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (((Comparable)sorted.get(mid)).compareTo(key) < 0) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return low - 1;
    }
}
