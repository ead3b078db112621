package model;

/**
 * One zodiac sign. viewType 0 is a row, 1 an ad slot. Each bit k set in defaults leaves the k-th
 * string at its default, null.
 */
public final class FontItem {
    public String title;
    public String imgSrc;
    public String body;
    public String imgThumb;
    public int viewType;

    public FontItem(String title, String imgSrc, String body, String imgThumb, int defaults) {
        this.title = (defaults & 1) != 0 ? null : title;
        this.imgSrc = (defaults & 2) != 0 ? null : imgSrc;
        this.body = (defaults & 4) != 0 ? null : body;
        this.imgThumb = (defaults & 8) != 0 ? null : imgThumb;
    }
}
