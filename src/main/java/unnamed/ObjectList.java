/*
 * A growable array of object references: addElement stores at index size after ensureCapacity
 * enlarges elements, while indexOf and elementAt read only the first size slots. removeAll clears
 * those slots. elements and size are public, so callers read and write them directly.
 */
package unnamed;

public final class ObjectList {

    public ObjectList() {
        elements = new Object[10];
    }

    private static Object[] resizeArray(Object[] source, int len) {
        Object[] ret = new Object[len];
        System.arraycopy(source, 0, ret, 0, Math.min(source.length, len));
        return ret;
    }

    /**
     * Grows by capacityIncrement when it is positive, otherwise doubles, and takes minCap if that
     * is still short. A length of 10 needing 11 gives 20, or 15 with an increment of 5.
     */
    private void ensureCapacity(int minCap) {

        int base = elements.length;

        if (minCap > base) {
            int nc;

            if ((nc = this.capacityIncrement > 0 ? base + capacityIncrement : base * 2) < minCap)
                nc = minCap;

            elements = resizeArray(elements, nc);
        }
    }

    public final int indexOf(Object o) {
        return indexOfFrom(o, 0);
    }

    /**
     * Starts at f. null is matched with ==, anything else with o.equals. Returns -1 when nothing
     * matches.
     */
    private int indexOfFrom(Object o, int f) {

        if (o != null) {

            for (int i = f; i < this.size; i++)
                if (o.equals(elements[i]))
                    return i;

        } else {

            for (int i = f; i < this.size; i++)
                if (elements[i] == null)
                    return i;

        }

        return -1;
    }

    /**
     * Only the upper bound is checked here; a negative index throws from the array access itself.
     */
    public final Object elementAt(int index) {

        if (index < this.size)
            return elements[index];

        throw new ArrayIndexOutOfBoundsException(index + " >= " + this.size);
    }

    public final void addElement(Object obj) {
        ensureCapacity(this.size + 1);

        elements[this.size++] = obj;
    }

    public final void removeAll() {

        for (int i = 0; i < this.size; i++)
            elements[i] = null;

        this.size = 0;
    }

    public Object[] elements;
    public int size, capacityIncrement = 0;

    public final int hashCode() {
        return super.hashCode();
    }

    public final String toString() {
        return super.toString();
    }
}
