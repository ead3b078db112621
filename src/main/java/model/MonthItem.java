package model;

/**
 * One month of the monthly calendar. type 0 is a row, 1 an ad slot. Each bit k set in defaults
 * leaves the k-th string at its default, null.
 */
public final class MonthItem {
    public String title;
    public String imageUrl;
    public String thumbnail;
    public int type;

    public MonthItem(String title, String imageUrl, String thumbnail, int defaults) {
        this.title = (defaults & 1) != 0 ? null : title;
        this.imageUrl = (defaults & 2) != 0 ? null : imageUrl;
        this.thumbnail = (defaults & 4) != 0 ? null : thumbnail;
    }
}
