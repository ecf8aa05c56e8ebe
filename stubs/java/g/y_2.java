// Stand-in for a shrunk library name: AppCompat's AppCompatSeekBar (androidx.appcompat, served), under the name CustomSeekBar extends.
package g;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class y_2 extends AppCompatSeekBar {
    public y_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public y_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public y_2(Context context) {
        super(context);
    }
}
