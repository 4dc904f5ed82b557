/*
 * Encodes a file entry for the objectencoding framework as two fields, "filename" and "contents",
 * using the shared stateless INSTANCE.
 */
package app.support;

import java.io.IOException;

import objectencoding.FieldDescriptor;
import objectencoding.ObjectEncoder;
import objectencoding.ObjectEncoderContext;

public final class FileEntryEncoder implements ObjectEncoder {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
    public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        FileEntryHolder fileEntryHolder = (FileEntryHolder) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The value must actually be a FileEntryData; any other FileEntryHolder fails here with a
        // ClassCastException before any field is written.
        FileEntryData fileEntryData = (FileEntryData) fileEntryHolder;
        String filename = fileEntryData.filename;
        // Fields are added in this order, filename first, then contents.
        objectEncoderContext.add(FILENAME_KEY, filename);
        objectEncoderContext.add(CONTENTS_KEY, fileEntryData.contents);
    }
}
