package texture;

import android.content.Context;

import com.melsania.naturephotoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One texture of the strips, by drawable. new TextureItem(context) fills items with the app's
 * textures m_f00 to m_f14, so list positions are the texture numbers loadFrameTexture takes.
 */
public class TextureItem {
    public int resId;
    public List<TextureItem> items = new ArrayList<>();

    public TextureItem(Context context) {
        int[] art = {R.drawable.m_f00, R.drawable.m_f01, R.drawable.m_f02, R.drawable.m_f03,
                R.drawable.m_f04, R.drawable.m_f05, R.drawable.m_f06, R.drawable.m_f07,
                R.drawable.m_f08, R.drawable.m_f09, R.drawable.m_f10, R.drawable.m_f11,
                R.drawable.m_f12, R.drawable.m_f13, R.drawable.m_f14};
        for (int res : art) {
            items.add(new TextureItem(res));
        }
    }

    public TextureItem(int resId) {
        this.resId = resId;
    }
}
