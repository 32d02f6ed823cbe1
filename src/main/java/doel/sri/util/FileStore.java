/*
 * Converts between files and byte arrays; both methods report failure by returning null rather
 * than throwing.
 */
package doel.sri.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStore {

	public static byte[] converFiletoByte(File file) {

		try (FileInputStream fis = new FileInputStream(file)) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			try {
				// A read error inside this loop is swallowed, so the method then returns only the
				// bytes read before the error, not null.
				for (int readNum; (readNum = fis.read(buf)) != -1;) {
					bos.write(buf, 0, readNum);
				}
			} catch (IOException ex) {
			}
			return bos.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	public static File ByteToFile(byte[] data, String dir, String filename) {

		File result = null;

		try {
			// Validando que el directorio exista
			File folder = new File(dir);
			if (!folder.exists()) {
				boolean success = folder.mkdirs();
				if (!success)
					throw new Exception(
							"No se ha podido crear el directorio, por favor revise los permisos");
			}
			// The directory and name are joined with no separator, so dir must end with one: dir
			// "out/" and name "a.xml" give out/a.xml, but "out" gives outa.xml.
			File someFile = new File(dir + filename);

			try (FileOutputStream fos = new FileOutputStream(someFile)) {
				// Null data still creates the file, or truncates an existing one to empty, and the
				// file is returned as a success.
				if (data == null) {
					System.out.println("byte[] data es NULL");
				} else {
					fos.write(data);
				}

				fos.flush();
			}
			result = someFile;

		} catch (Exception ex) {
			ex.printStackTrace();
			result = null;
		}
		return result;
	}
}
