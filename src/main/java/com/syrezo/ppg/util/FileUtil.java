/*
 * Static file helpers: read a text file into a string, write a Bitmap as PNG or JPEG chosen by its
 * file extension, check external storage state and free blocks, and copy the bundled ppg_help.html
 * asset to a file. The reading, saving and copying methods catch their I/O errors and signal
 * failure by an empty string, false, or a file left unwritten.
 */
package com.syrezo.ppg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public final class FileUtil {
	/**
	 * 读取文本文件内容
	 * 
	 * @param filename
	 *            String 读取的文件路径
	 * @return String 读取的字符串
	 */
	public static String readTextFile(String filename) {
		// A directory, a missing file or a read error gives an empty string; otherwise every line
		// gets a trailing "\n", even the last one.
		String fileContent = new String();
		File file = new File(filename);
		if (file.isDirectory()) {
			return fileContent;
		}
		try {
			InputStream instream = new FileInputStream(file);
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			// 分行读取
			String line = new String();
			while ((line = buffreader.readLine()) != null) {
				// readLine strips line endings, so "\r\n" endings come back as "\n".
				fileContent += line + "\n";
			}
			instream.close();
		} catch (FileNotFoundException notFoundException) {
		} catch (IOException ioException) {
			fileContent = new String();
		}
		return fileContent;
	}

	public static void saveBitmap(String path, String filename,
			Bitmap bitmap, int quality) {
		// 先看指定路径目录是否存在
		File path_directory = new File(path);
		if (!path_directory.exists())
			path_directory.mkdirs();
		FileOutputStream outputStream = null;
		// path and filename are joined without a separator, so path must end with one: "/a/b/" +
		// "c.png" gives /a/b/c.png, but "/a/b" gives /a/bc.png.
		File file = new File(path + filename);
		if (file.exists())
			file.delete();
		try {
			// Opening the stream creates an empty file, so an extension other than png, jpg or
			// jpeg still leaves an empty file behind.
			outputStream = new FileOutputStream(file);
			if (filename != null && !"".equals(filename)) {
				int mid = filename.lastIndexOf(".");
				if (mid != -1 && mid + 1 < filename.length()) {
					// The extension is lowercased: "Photo.JPG" yields "jpg" and is written as
					// JPEG, while a name with no dot or a trailing dot writes nothing.
					String fileType = filename.substring(mid + 1)
							.toLowerCase();
					if ("png".equals(fileType)) {
						bitmap.compress(Bitmap.CompressFormat.PNG,
								quality, outputStream);
					} else if ("jpg".equals(fileType)
							|| "jpeg".equals(fileType)) {
						bitmap.compress(Bitmap.CompressFormat.JPEG,
								quality, outputStream);
					}
				}
			}
		} catch (FileNotFoundException notFoundException) {
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ioException) {
				}
			}
		}
	}

	public static boolean isExternalStorageMounted() {

		// A card mounted read-only reports MEDIA_MOUNTED_READ_ONLY, so this returns false for it.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Copies the asset ppg_help.html to destFile; overwrite true replaces an existing file, and
	 * false keeps it and copies nothing. Returns true only if the whole copy completed.
	 */
	public static boolean copyAssetToFile(Context context, File destFile,
			Boolean overwrite) {
		boolean isOk = false;
		if (!destFile.getParentFile().exists())
			destFile.getParentFile().mkdirs();// 判断文件夹是否存在
		if (destFile.exists() && overwrite)
			destFile.delete();
		else if (destFile.exists())
			return isOk;
		try {
			String fromFileName = "ppg_help.html";
			InputStream assetStream = context.getAssets()
					.open(fromFileName);
			OutputStream myOutput = new FileOutputStream(destFile);// 如果文件不存在会自动创建
			byte[] buffer = new byte[1024];
			int length;
			while ((length = assetStream.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			assetStream.close();
			myOutput.close();
			// An exception before this point, such as a missing asset, returns false and may leave
			// a partly written destFile.
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

	public static boolean isStorageFull() {
		StatFs statFs = new StatFs(Environment
				.getExternalStorageDirectory().getAbsolutePath());
		long blocks = statFs.getAvailableBlocks();
		// This counts blocks free to the app, not bytes: with one block or none left, the storage
		// counts as full.
		if (blocks <= 1) {
			return true;
		}
		return false;
	}
}
