/*
 * Bottomsheet_newclockFragment picks one of these from the card tapped and its wallpaper flag.
 */
package digitalclock.wallplive.dispaod.Enums;

/** The kinds of clock that the new-clock sheet offers. */
public enum Clock_Enum {
    DIGITAL_AOD,
    EMOJI_AOD,
    DIGITAL_WALLPAPER,
    EMOI_WALLPAPER
}
