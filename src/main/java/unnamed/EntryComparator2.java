/*
 * Orders EntryList.Entry objects by ascending rank, through the shared INSTANCE.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator2 implements Comparator {
    public static final EntryComparator2 INSTANCE;

    static {
        INSTANCE = new EntryComparator2();
    }

    /**
     *
     * @param a first entry
     * @param b second entry
     */
    @Override
    public final int compare(Object a, Object b) {
        // Integer.compare is used instead of subtraction, so ranks at opposite int extremes still
        // order correctly. Arguments that are not Entry objects throw ClassCastException.
        return Integer
                .compare(((EntryList.Entry) a).rank,
                ((EntryList.Entry) b).rank);
    }
}
