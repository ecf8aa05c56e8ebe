package textstyle;

/**
 * One colour of a colour strip, as a colour resource.
 */
public class ColorItem {
    public final int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }
}
