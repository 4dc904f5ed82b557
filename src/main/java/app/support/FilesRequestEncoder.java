/*
 * Encodes a files request for the objectencoding framework as two fields, "files" and "orgId",
 * using the shared stateless INSTANCE.
 */
package app.support;

import java.io.IOException;

import objectencoding.FieldDescriptor;
import objectencoding.ObjectEncoder;
import objectencoding.ObjectEncoderContext;

public final class FilesRequestEncoder implements ObjectEncoder {
    public static final FilesRequestEncoder INSTANCE = new FilesRequestEncoder();
    public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        FilesRequest filesRequest = (FilesRequest) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The value must actually be a FilesRequestData; any other FilesRequest fails here with a
        // ClassCastException before any field is written.
        FilesRequestData filesRequestData = (FilesRequestData) filesRequest;
        FileList files = filesRequestData.files;
        // The FileList is handed to the context as a nested value, and orgId follows it.
        objectEncoderContext.add(FILES_KEY, files);
        objectEncoderContext.add(ORG_ID_KEY, filesRequestData.orgId);
    }
}
