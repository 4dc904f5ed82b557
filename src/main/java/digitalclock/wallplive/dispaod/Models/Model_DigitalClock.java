/*
 * A Room entity that also travels as a Serializable intent extra, as PreviewWallpaper reads it.
 * Room builds rows through the public no-arg constructor and setters, because the other
 * constructors carry @Ignore; those chain from eight to twelve to thirteen arguments, each adding
 * fields, and any field a constructor skips stays 0, null or false. No constructor sets
 * creationbitmap or id.
 */
package digitalclock.wallplive.dispaod.Models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One clock design, preset or made by the user: a row of clock_table. Digital themes are numbered
 * from 1 and emoji themes from 71; iswallpaper tells wallpaper clocks from AOD clocks.
 */
@Entity(tableName = "clock_table")
public class Model_DigitalClock implements Serializable {

    /**
     * An autoGenerate int key: 0 means not yet stored, and Room assigns the value on insert;
     * PreviewWallpaper updates only a non-preset row whose id is non-zero.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * PreviewWallpaper subtracts 1 for digital or 71 for emoji to index the theme enums, so theme
     * 3 is digital entry 2 and theme 72 is emoji entry 1.
     */
    private int d_themeposition;
    /**
     * 0 counts as no colour, so the preview falls back to d_bgimage and then to d_bgimage_gallery.
     */
    private int d_bgcolor;
    private int d_textcolor;
    private String fontsyle;
    private String d_bgimage;
    /**
     * File system path, loaded with Uri.fromFile.
     */
    private String d_bgimage_gallery;
    private String d_label;
    /**
     * Gravity for the clock inside its frame; 0 keeps the frame layout's own placement.
     */
    private int d_position;
    /**
     * Picks the frame layout and is numbered like d_themeposition.
     */
    private int d_subposition;
    /**
     * True for a preset; saving a preset inserts a new row instead of updating it.
     */
    private boolean d_isfromoriginal;
    /**
     * Non-null marks an emoji clock, which selects the emoji numbering and the emoji editor.
     */
    private String d_emoji_image;
    /**
     * Raw bytes, which Room stores as a BLOB.
     */
    private byte[] creationbitmap;
    /**
     * Format string handed to CommonUtils.getDateFromFormat for the date line.
     */
    private String d_dateformat;
    /**
     * True for wallpaper clocks; PreviewWallpaper always saves its creations with true.
     */
    private boolean d_iswallpaper;

    public Model_DigitalClock() {
    }

    /** A theme of the editors' theme lists. */
    @Ignore
    public Model_DigitalClock(int d_themeposition, int d_subposition, int d_bgcolor, int d_textcolor, String fontsyle,
                              String d_bgimage, String d_emoji_image, String d_dateformat) {
        this.d_themeposition = d_themeposition;
        this.d_subposition = d_subposition;
        this.d_bgcolor = d_bgcolor;
        this.d_textcolor = d_textcolor;
        this.fontsyle = fontsyle;
        this.d_bgimage = d_bgimage;
        this.d_emoji_image = d_emoji_image;
        this.d_dateformat = d_dateformat;
    }

    @Ignore
    public Model_DigitalClock(int d_themeposition, int d_subposition, int d_bgcolor, int d_textcolor, String fontsyle,
                              String d_bgimage, String d_bgimage_gallery, String d_label, int d_position,
                              boolean d_isfromoriginal, String d_emoji_image, String d_dateformat) {
        this(d_themeposition, d_subposition, d_bgcolor, d_textcolor, fontsyle, d_bgimage, d_emoji_image, d_dateformat);
        this.d_bgimage_gallery = d_bgimage_gallery;
        this.d_label = d_label;
        this.d_position = d_position;
        this.d_isfromoriginal = d_isfromoriginal;
    }

    @Ignore
    public Model_DigitalClock(int d_themeposition, int d_subposition, int d_bgcolor, int d_textcolor, String fontsyle,
                              String d_bgimage, String d_bgimage_gallery, String d_label, int d_position,
                              boolean d_isfromoriginal, String d_emoji_image, String d_dateformat, boolean d_iswallpaper) {
        this(d_themeposition, d_subposition, d_bgcolor, d_textcolor, fontsyle, d_bgimage, d_bgimage_gallery, d_label,
                d_position, d_isfromoriginal, d_emoji_image, d_dateformat);
        this.d_iswallpaper = d_iswallpaper;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getD_themeposition() { return d_themeposition; }

    public void setD_themeposition(int d_themeposition) { this.d_themeposition = d_themeposition; }

    public int getD_bgcolor() { return d_bgcolor; }

    public void setD_bgcolor(int d_bgcolor) { this.d_bgcolor = d_bgcolor; }

    public int getD_textcolor() { return d_textcolor; }

    public void setD_textcolor(int d_textcolor) { this.d_textcolor = d_textcolor; }

    public String getFontsyle() { return fontsyle; }

    public void setFontsyle(String fontsyle) { this.fontsyle = fontsyle; }

    public String getD_bgimage() { return d_bgimage; }

    public void setD_bgimage(String d_bgimage) { this.d_bgimage = d_bgimage; }

    public String getD_bgimage_gallery() { return d_bgimage_gallery; }

    public void setD_bgimage_gallery(String d_bgimage_gallery) { this.d_bgimage_gallery = d_bgimage_gallery; }

    public String getD_label() { return d_label; }

    public void setD_label(String d_label) { this.d_label = d_label; }

    public int getD_position() { return d_position; }

    public void setD_position(int d_position) { this.d_position = d_position; }

    public int getD_subposition() { return d_subposition; }

    public void setD_subposition(int d_subposition) { this.d_subposition = d_subposition; }

    public boolean isD_isfromoriginal() { return d_isfromoriginal; }

    public void setD_isfromoriginal(boolean d_isfromoriginal) { this.d_isfromoriginal = d_isfromoriginal; }

    public String getD_emoji_image() { return d_emoji_image; }

    public void setD_emoji_image(String d_emoji_image) { this.d_emoji_image = d_emoji_image; }

    public byte[] getCreationbitmap() { return creationbitmap; }

    public void setCreationbitmap(byte[] creationbitmap) { this.creationbitmap = creationbitmap; }

    public String getD_dateformat() { return d_dateformat; }

    public void setD_dateformat(String d_dateformat) { this.d_dateformat = d_dateformat; }

    public boolean getD_iswallpaper() { return d_iswallpaper; }

    public void setD_iswallpaper(boolean d_iswallpaper) { this.d_iswallpaper = d_iswallpaper; }
}
