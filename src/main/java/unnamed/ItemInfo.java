/*
 * Plain holder for one item's display strings, level and count.
 */
package unnamed;

public final class ItemInfo {

    public ItemInfo() {
    }

    public String name;
    public String description;
    public String detail;
    public String iconName;
    public String tag;
    public int level;
    public int count;
}
