package com.ibm.tivoli.svc.commondir;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in (stubs/commondir) for the common-directory service that products on one machine share
 * for their logs. The common directory is recorded in the file ~/.commondir; the environment
 * variable COMMON_LOGS_DIR, when set, overrides that record. Each product logs under &lt;common dir&gt;/&lt;product&gt;/logs.
 */
public class CommonDirUtil {

	private static File recordFile() {
		return new File(System.getProperty("user.home"), ".commondir");
	}

	/** @return true when a common directory is set (COMMON_LOGS_DIR or the record file) */
	public static boolean isCommonDirDefined() {
		return System.getenv("COMMON_LOGS_DIR") != null || recordFile().isFile();
	}

	/** @return the directory used when none is defined yet: ~/commondir */
	public static File getDefaultCommonDir() {
		return new File(System.getProperty("user.home"), "commondir");
	}

	/**
	 * Creates dir and records it as the common directory.
	 * @return false when the directory or the record cannot be written
	 */
	public static boolean defineCommonDir(File dir) throws IOException {
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return false;
		}
		Files.write(recordFile().toPath(), dir.getAbsolutePath().getBytes(StandardCharsets.UTF_8));
		return true;
	}

	/** @return the defined common directory */
	public static File getCommonDir() throws CommonDirNotDefinedException, MissingWin32libTCDException, IOException {
		String env = System.getenv("COMMON_LOGS_DIR");
		if (env != null) {
			return new File(env);
		}
		if (!recordFile().isFile()) {
			throw new CommonDirNotDefinedException("COMMON_LOGS_DIR");
		}
		return new File(new String(Files.readAllBytes(recordFile().toPath()), StandardCharsets.UTF_8).trim());
	}

	/**
	 * @param product the product's short name, e.g. "FLCP"
	 * @param subDir a folder below the product's log directory, or "" for none
	 * @return the product's log directory, created when missing
	 */
	public static File getLogDir(String product, String subDir) throws CommonDirNotDefinedException,
			UnableToCreateDirException, MissingWin32libTCDException, IOException {
		File dir = new File(new File(new File(getCommonDir(), product), "logs"), subDir);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new UnableToCreateDirException(dir.getPath());
		}
		return dir;
	}
}
