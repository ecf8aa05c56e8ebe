package texture;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The screen a texture strip works for: it gives the photo and takes the textured result.
 */
public interface TextureListener {
    Context getContext();

    void setPreviewBitmap(Bitmap bitmap);

    void onTextSet(String text);

    Bitmap getSourceBitmap();

    /**
     * Called after the result went to setPreviewBitmap.
     */
    void onComplete();
}
