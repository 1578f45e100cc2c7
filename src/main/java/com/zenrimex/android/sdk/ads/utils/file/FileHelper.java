/*
 * Deletes a file, or a folder tree depth-first with children before the parent; only the top-level
 * delete decides the result.
 */
package com.zenrimex.android.sdk.ads.utils.file;

import java.io.File;

public final class FileHelper {

	/**
	 * 删除文件，或删除文件夹及其中的所有内容
	 */
	public static boolean deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		return file.delete();
	}
}
