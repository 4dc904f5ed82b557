/*
 * Holds the metadata of one zip entry in final fields, plus an extras list that starts empty. The
 * one-argument constructor builds a directory entry whose sizes, disk number and offset are -1 and
 * whose lastModified is null.
 */
package app.zip;

import java.util.ArrayList;

import ub.e0_2;

public final class ZipEntry2 {
	public final e0_2 path;
	public final boolean isDirectory;
	public final long compressedSize;
	public final long size;
	public final int diskNumber;
	public final Long lastModified;
	public final long offset;
	public final ArrayList extras;
	public ZipEntry2(e0_2 path) {
		this(path, true, "", -1L, -1L, -1, null, -1L);
	}
	public ZipEntry2(e0_2 path, boolean isDirectory, String comment, long compressedSize,
	              long size, int diskNumber, Long lastModified, long offset) {
		this.path = path;
		this.isDirectory = isDirectory;
		this.compressedSize = compressedSize;
		this.size = size;
		this.diskNumber = diskNumber;
		this.lastModified = lastModified;
		this.offset = offset;
		this.extras = new ArrayList();
	}
}
