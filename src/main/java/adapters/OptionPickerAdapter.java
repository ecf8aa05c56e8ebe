package adapters;

/**
 * Holds the listener type of the blend strip: filters.OptionPicker calls it when a cell is tapped.
 */
public class OptionPickerAdapter {

    public interface OptionPickerListener {
        /**
         * position is the adapter position of the tapped cell.
         */
        void onOptionPicked(int position);
    }
}
