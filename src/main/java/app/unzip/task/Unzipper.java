/*
 * Extracts a zip archive into a directory and reports start, progress, finish with entry names,
 * failure or cancellation to a listener. execute checks both paths and creates the target
 * directory. extractEntries then reads the archive twice: first to collect file names and the
 * total size and to reject unsafe names, then through extractZip and writeEntry to write the files
 * and report percent progress. A CancelFlag in TaskInfo, set by cancel, is polled between entries
 * and between buffers, and a set flag turns the outcome into onCancel. run extracts on the calling
 * thread.
 */
package app.unzip.task;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public final class Unzipper {
	public TaskInfo task;

	/**
	 * Only raises the flag; the running extraction stops at its next poll, and files already
	 * written stay on disk.
	 */
	public final void cancel() {
		if (task != null) {
			task.markCancelled();
		}
	}

	public final void run() {
		if (task != null) {
			execute(task);
		}
	}

	public Unzipper(UnzipRequest request, UnzipListener listener) {
		this.task = new TaskInfo(request, listener);
	}

	/**
	 * Calls onStart first, then ends with onCancel whenever the flag is set and otherwise with
	 * onFail or onFinish.
	 */
	public static void execute(TaskInfo task) {
		if (task == null) {
			return;
		}
		UnzipListener callback = task.getCallback();
		if (callback != null) {
			callback.onStart();
		}
		String sourcePath = task.getSourcePath();
		String targetPath = task.getTargetPath();
		if (!TextUtils.isEmpty(sourcePath)
				&& !TextUtils.isEmpty(targetPath)) {
			File sourcePathFile = new File(sourcePath);
			// A missing archive still reports cancel rather than failure if a cancel came in
			// first.
			if (!sourcePathFile.exists()) {
				if (task.getCancelFlag().cancelled) {
					if (callback != null) {
						callback.onCancel();
					}
				} else {
					if (callback != null) {
						callback.onFail();
					}
				}
				return;
			}
			File targetPathFile = new File(targetPath);
			if (!targetPathFile.exists()) {
				// The mkdirs result is not checked; if the directory cannot be made, opening an
				// output file throws and the catch below reports failure.
				targetPathFile.mkdirs();
			}
			ProgressCallback progressCallback = new ProgressCallback() {
				@Override
				public final void onFailure() {
					if (callback != null) {
						callback.onFail();
					}
				}

				@Override
				public final void onProgress(long progress) {
					// Exceptions thrown by the listener's onProgress are swallowed so they cannot
					// abort the extraction.
					try {
						if (callback != null) {
							callback.onProgress(progress);
						}
					} catch (Exception e) {
					}
				}
			};
			// A cancel seen here ends the run before extractEntries, so onCancel is sent once.
			try {
				if (task.getCancelFlag().cancelled) {
					if (callback != null) {
						callback.onCancel();
					}
					return;
				}
				extractEntries(sourcePathFile, targetPathFile, progressCallback,
						task);
				// A cancel during extraction makes the loops break and return normally, so it must
				// be checked here to avoid reporting onFinish.
				if (task.getCancelFlag().cancelled) {
					if (callback != null) {
						callback.onCancel();
					}
				} else {
					if (callback != null) {
						callback.onFinish(task.getEntryNames());
					}
				}
			} catch (Throwable e) {
				// An exception raised after a cancel, for example from a stream closed mid-read,
				// is still reported as cancel.
				if (task.getCancelFlag().cancelled) {
					if (callback != null) {
						callback.onCancel();
					}
				} else {
					if (callback != null) {
						callback.onFail();
					}
				}
			}
		} else {
			// An empty or null source or target path ends the run without touching the file
			// system.
			if (task.getCancelFlag().cancelled) {
				if (callback != null) {
					callback.onCancel();
				}
			} else {
				if (callback != null) {
					callback.onFail();
				}
			}
			return;
		}
	}

	/**
	 * Reads the archive twice so that the second pass knows the total uncompressed size for
	 * percentages and every name is checked before any file is written.
	 */
	public static void extractEntries(File sourcePathFile,
			File targetPathFile, ProgressCallback progressCallback,
			TaskInfo taskInfo) throws Exception {
		long totalSize = 0;
		ZipInputStream zipInputStream = null;
		StringBuffer entryNames = new StringBuffer();
		CancelFlag cancelFlag = taskInfo.getCancelFlag();
		// First pass: collect the entry names and the total uncompressed size.
		try {
			FileInputStream inputStream = new FileInputStream(sourcePathFile);
			CheckedInputStream checkedInputStream = new CheckedInputStream(
					inputStream, new CRC32());
			zipInputStream = new ZipInputStream(checkedInputStream);
			ZipEntry zipEntry = zipInputStream.getNextEntry();
			while (zipEntry != null) {
				// A cancel closes the streams and breaks; the names gathered so far are still
				// stored, and the second pass then stops at its first entry.
				if (cancelFlag != null && cancelFlag.cancelled) {
					zipInputStream.closeEntry();
					zipInputStream.close();
					checkedInputStream.close();
					inputStream.close();
					break;
				}
				// One unsafe file name fails the run before anything is written.
				if (!zipEntry.isDirectory()) {
					if (isSafeEntryName(zipEntry.getName()))
						entryNames.append(zipEntry.getName()).append(";");
					else {
						throw new ZipException("unsafe entry name " + zipEntry.getName());
					}
				}
				// Read after closeEntry, which reaches the entry's end: an entry whose local header
				// omits the size has it from its data descriptor by then.
				zipInputStream.closeEntry();
				// Sizes are summed in bytes over every entry, so entries of 400 and 600 bytes give
				// a total of 1000.
				totalSize += zipEntry.getSize();
				zipEntry = zipInputStream.getNextEntry();
			}
			// Names are stored as one string with a trailing semicolon each, such as
			// "a.txt;b/c.txt;", and directory entries are left out.
			taskInfo.setEntryNames(entryNames.toString());
			zipInputStream.close();
			checkedInputStream.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A first pass that cannot read the archive fails the run.
			if (zipInputStream != null) {
				zipInputStream.close();
			}
			// Rethrown so that execute reports failure or cancel instead of starting the second
			// pass.
			throw e;
		}
		// Second pass: write the entries out.
		FileInputStream inputStream = new FileInputStream(sourcePathFile);
		CheckedInputStream checkedInputStream = new CheckedInputStream(
				inputStream, new CRC32());
		zipInputStream = new ZipInputStream(checkedInputStream);
		try {
			extractZip(targetPathFile, zipInputStream, totalSize, progressCallback,
					cancelFlag);
		} finally {
			zipInputStream.close();
			checkedInputStream.close();
			inputStream.close();
		}

	}

	/**
	 * writeByteCount is the running total of bytes written for earlier entries; it is passed to
	 * writeEntry so that the percentage covers the whole archive, not a single file.
	 */
	public static void extractZip(File targetPathFile,
			ZipInputStream zipInputStream, long totalSize,
			ProgressCallback progressCallback, CancelFlag cancelFlag)
			throws Exception {
		int writeByteCount = 0;
		ZipEntry zipEntry = zipInputStream.getNextEntry();
		while (zipEntry != null) {
			if (cancelFlag != null && cancelFlag.cancelled) {
				zipInputStream.closeEntry();
				break;
			}

			// The entry name is joined under the target path, so "dir/a.txt" becomes
			// target/dir/a.txt.
			String extractEntryName = targetPathFile.getPath() + File.separator
					+ zipEntry.getName();
			// The name is checked before any file is created, so a rejected entry leaves earlier
			// entries written, later ones skipped, and the run failed.
			if (!isSafeEntryName(zipEntry.getName())) {
				throw new ZipException("unsafe entry name " + zipEntry.getName());
			}
			File toFile = new File(extractEntryName);
			// Runs for directory entries too, so a directory entry's own parents exist before
			// mkdirs.
			ensureParentDir(toFile);
			if (zipEntry.isDirectory()) {
				toFile.mkdirs();
			} else {
				writeByteCount += writeEntry(toFile, zipInputStream,
						writeByteCount, totalSize, progressCallback, cancelFlag);
			}
			zipInputStream.closeEntry();
			zipEntry = zipInputStream.getNextEntry();
		}
	}

	/**
	 * Writes the current entry to the file and returns the number of bytes written for it.
	 */
	public static int writeEntry(File toFile, ZipInputStream zipInputStream,
			long writtenSize, long totalSize, ProgressCallback progressCallback,
			CancelFlag cancelFlag) throws Exception {
		// Progress is reported after each buffer of up to 1024 bytes as (entry bytes + earlier
		// bytes) * 100 / total. Example: with total 1000, 400 earlier bytes and 100 read so far
		// gives 50. A cancel before a write closes the file and returns the partial count, leaving
		// a truncated file.
		BufferedOutputStream outputStream = new BufferedOutputStream(
				new FileOutputStream(toFile));
		int readByteCount = 0;
		int entryByteCount = 0;
		byte data[] = new byte[1024];
		try {
			while ((readByteCount = zipInputStream.read(data, 0, data.length)) != -1) {
				if (cancelFlag != null && cancelFlag.cancelled) {
					outputStream.close();
					return entryByteCount;
				}
				outputStream.write(data, 0, readByteCount);
				entryByteCount += readByteCount;
				if (totalSize > 0 && progressCallback != null) {
					long progress = (entryByteCount + writtenSize) * 100 / totalSize;
					if (cancelFlag != null && cancelFlag.cancelled) {
						// Skips the report; the check at the top of the next iteration then
						// returns.
						continue;
					}
					progressCallback.onProgress(progress);
				}
			}
		} finally {
			outputStream.close();
		}
		return entryByteCount;
	}

	/**
	 * Rejects names that could point outside the target directory; folders inside it are kept.
	 */
	public static boolean isSafeEntryName(String entryName) {
		// Any name containing "..", a backslash or "%" is rejected, even a plain file name such as
		// "a..b.txt".
		if (entryName.contains("..")
				|| entryName.contains("\\") || entryName.contains("%")) {
			return false;
		}
		return true;
	}

	/**
	 * Creates missing ancestors from the outermost inward, one mkdir per level. mkdir results are
	 * not checked, so a failure shows up later when the file is opened for writing.
	 */
	public static void ensureParentDir(File file) {
		File parentFile = file.getParentFile();
		if (!parentFile.exists()) {
			ensureParentDir(parentFile);
			parentFile.mkdir();
		}
	}

	public interface ProgressCallback {
		void onProgress(long progress);

		void onFailure();
	}

	/**
	 * Holds the request's paths, the listener, the shared cancel flag and the names gathered by
	 * the first pass.
	 */
	public final static class TaskInfo {
		public String entryNames;
		public String sourcePath;
		public String targetPath;
		public UnzipListener callback = null;
		public CancelFlag cancelFlag = new CancelFlag();

		public TaskInfo(UnzipRequest request, UnzipListener listener) {
			sourcePath = request.getZipPath();
			targetPath = request.getOutputPath();
			callback = listener;
		}

		public final String getTargetPath() {
			return targetPath;
		}

		public final UnzipListener getCallback() {
			return callback;
		}

		public final String getSourcePath() {
			return sourcePath;
		}

		public final void setEntryNames(String names) {
			// A string of one character or less is ignored, so an archive with no file entries
			// leaves entryNames null and onFinish receives null.
			if (names.length() > 1) {
				entryNames = names;
			}
		}

		public final void markCancelled() {
			cancelFlag.cancelled = true;
		}

		public final CancelFlag getCancelFlag() {
			return cancelFlag;
		}

		public final String getEntryNames() {
			return entryNames;
		}
	}

	public static final class CancelFlag {
		/**
		 * Volatile so that a cancel set from another thread is seen by the extraction loops.
		 */
		public volatile boolean cancelled;

		public CancelFlag() {
			this.cancelled = false;
		}
	}
}
