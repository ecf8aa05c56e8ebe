package texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Blends a chosen texture over the listener's source photo and hands the result back.
 */
public class TextureAdapterListener {
    public final TextureListener listener;

    public TextureAdapterListener(TextureListener listener) {
        this.listener = listener;
    }

    /**
     * The texture is stretched to the photo's size and laid on it in OVERLAY mode: the photo's
     * light and dark parts stay, coloured by the texture. The source bitmap is not changed.
     */
    public void onTextureSelected(TextureItem item) {
        Bitmap source = listener.getSourceBitmap();
        Bitmap texture = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(listener.getContext().getResources(), item.resId),
                source.getWidth(), source.getHeight(), true);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        canvas.drawBitmap(texture, 0, 0, paint);
        listener.setPreviewBitmap(result);
        listener.onComplete();
    }
}
