package com.branelin.mobile.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the assets' data.zip onto the storage SWUtils uses, and records the archive's length in
 * zipLength so that SWUtils.cmpDataFile can tell when it is already there.
 */
public class ResourceUnpacker implements Runnable {
	private final AssetManager assets;
	private final String mask;

	/**
	 * @param mask only entries whose name contains it are unpacked; null or empty for all
	 */
	public ResourceUnpacker(AssetManager assets, String mask) {
		this.assets = assets;
		this.mask = mask;
	}

	public void run() {
		if (SWUtils.cmpDataFile(assets)) {
			return;
		}
		try {
			unpack(null);
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(target("zipLength")));
			AssetFileDescriptor afd = assets.openFd(SWUtils.ZIP_ARCHIVE_NAME);
			try {
				dos.writeLong(afd.getLength());
			} finally {
				afd.close();
				dos.close();
			}
		} catch (IOException e) {
			Log.e("ResourceUnpacker", "Can't unpack " + SWUtils.ZIP_ARCHIVE_NAME, e);
		}
	}

	/**
	 * Unpacks the one entry with this path, if the archive holds it.
	 */
	public void forceUnpack(String path) {
		try {
			unpack(path);
		} catch (IOException e) {
			Log.e("ResourceUnpacker", "Can't unpack " + path, e);
		}
	}

	private void unpack(String only) throws IOException {
		ZipInputStream zis = new ZipInputStream(assets.open(SWUtils.ZIP_ARCHIVE_NAME));
		try {
			byte[] buffer = new byte[8192];
			for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
				String name = ze.getName();
				if (ze.isDirectory() || (only != null && !name.equals(only))
						|| (only == null && mask != null && mask.length() > 0 && !name.contains(mask))) {
					continue;
				}
				File f = target(name);
				if (!f.getCanonicalPath().startsWith(new File(SWUtils.EXTERNAL_STORAGE_BASE).getCanonicalPath() + File.separator)) {
					continue;
				}
				f.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(f);
				try {
					for (int len = zis.read(buffer); len >= 0; len = zis.read(buffer)) {
						out.write(buffer, 0, len);
					}
				} finally {
					out.close();
				}
			}
		} finally {
			zis.close();
		}
	}

	private static File target(String name) {
		return new File(SWUtils.EXTERNAL_STORAGE_BASE, name);
	}
}
