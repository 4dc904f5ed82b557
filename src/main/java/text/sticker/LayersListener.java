package text.sticker;

/**
 * Layer-list listener of a player text layer (TextStickerView); nothing is delivered.
 */
public interface LayersListener {
}
