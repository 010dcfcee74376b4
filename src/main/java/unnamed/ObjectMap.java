/*
 * Maps keys to values with two parallel ObjectLists, kept in insertion order, where a key's index
 * in keys is its value's index in values.
 */
package unnamed;

public final class ObjectMap {
    public ObjectList keys = new ObjectList();
    public ObjectList values = new ObjectList();

    public final int size() {
        return this.keys.size;
    }

    private int indexOf(Object key) {
        return this.keys.indexOf(key);
    }

    /**
     * Adds only new keys and returns false on a duplicate, leaving the stored value unchanged.
     */
    public final boolean put(Object key, Object value) {
        int index;
        if ((index = this.indexOf(key)) < 0) {
            this.keys.addElement(key);
            this.values.addElement(value);
            return true;
        } else {
            return false;
        }
    }

    public final Object get(Object key) {
        int index;
        // A missing key gives null.
        if ((index = this.indexOf(key)) < 0) {
            return null;
        } else {
            return this.values.elementAt(index);
        }
    }

    public final Object valueAt(int index) {
        return this.values.elementAt(index);
    }
}
