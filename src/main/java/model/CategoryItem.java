package model;

/**
 * One tourism place. viewType 0 is a row, 1 an ad slot. Each bit k set in defaults leaves the
 * k-th string at its default, null.
 */
public final class CategoryItem {
    public String title;
    public String subtitle;
    public String image;
    public String body;
    public String ideal;
    public int viewType;

    public CategoryItem(String title, String subtitle, String image, String body, String ideal, int defaults) {
        this.title = (defaults & 1) != 0 ? null : title;
        this.subtitle = (defaults & 2) != 0 ? null : subtitle;
        this.image = (defaults & 4) != 0 ? null : image;
        this.body = (defaults & 8) != 0 ? null : body;
        this.ideal = (defaults & 16) != 0 ? null : ideal;
    }
}
