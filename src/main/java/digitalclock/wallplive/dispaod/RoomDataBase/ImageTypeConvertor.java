/*
 * Room type converters that save a Uri as its string form and parse it back, mapping null to null
 * both ways.
 */
package digitalclock.wallplive.dispaod.RoomDataBase;

import android.net.Uri;

import androidx.room.TypeConverter;

/** Stores an image Uri as its text. */
public class ImageTypeConvertor {
    @TypeConverter
    public static String fromUri(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    @TypeConverter
    public static Uri toUri(String text) {
        return text == null ? null : Uri.parse(text);
    }
}
