package text.sticker;

/**
 * Receives touches of a player text layer (TextStickerView); the player layers are not touchable,
 * so nothing is delivered.
 */
public interface TouchEventListener {
}
