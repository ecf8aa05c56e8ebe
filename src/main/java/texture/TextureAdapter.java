package texture;

import com.melsania.naturephotoframe.MainStart;

import java.util.List;

/**
 * The texture strip: a tap on a cell hands its texture to the listener.
 */
public class TextureAdapter extends TextureAdapterBase {
    public final TextureAdapterListener listener;

    public TextureAdapter(MainStart host, TextureAdapterListener listener, List<TextureItem> items) {
        super(host, items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> listener.onTextureSelected(items.get(holder.getBindingAdapterPosition())));
    }
}
