package filters;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of the filter buttons, by type. FilterProcessor computes them.
 */
public class FilterEngine {

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII,
        CONTRAST, BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, SOBEL_EDGE_DETECTION,
        SHARPEN, GRAYSCALE, FILTER_GROUP, POSTERIZE, INVERT, HUE, MONOCHROME, EMBOSS,
        HIGHLIGHT_SHADOW
    }

    /**
     * The filter list: filters is shared by every screen and read by position, names belongs to
     * the builder that added them.
     */
    public static class FilterBuilder {
        public static List<FilterType> filters = new ArrayList<>();
        public List<String> names = new ArrayList<>();
    }

    /**
     * A filter of one type with its setting: the contrast factor, the sharpen or emboss strength,
     * the colour levels kept by posterize, the hue turn in degrees, or how far highlight shadow
     * pulls the ends of the range toward the middle.
     */
    public static class Filter {
        public final FilterType type;
        public final float amount;

        public Filter(FilterType type, float amount) {
            this.type = type;
            this.amount = amount;
        }
    }

    public static Filter createFilter(FilterType type) {
        switch (type) {
            case CONTRAST:
                return new Filter(type, 2f);
            case POSTERIZE:
                return new Filter(type, 4f);
            case HUE:
                return new Filter(type, 90f);
            case HIGHLIGHT_SHADOW:
                return new Filter(type, 0.3f);
            default:
                return new Filter(type, 1f);
        }
    }
}
