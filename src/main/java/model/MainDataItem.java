package model;

/**
 * One entry of the start list. viewType 0 is a row, 1 an ad slot. Each bit k set in defaults
 * leaves the k-th string at its default, null.
 */
public final class MainDataItem {
    public String title;
    public String url;
    public String image;
    public String subtitle;
    public int viewType;

    public MainDataItem(String title, String url, String image, String subtitle, int defaults) {
        this.title = (defaults & 1) != 0 ? null : title;
        this.url = (defaults & 2) != 0 ? null : url;
        this.image = (defaults & 4) != 0 ? null : image;
        this.subtitle = (defaults & 8) != 0 ? null : subtitle;
    }
}
