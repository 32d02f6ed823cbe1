/*
 * Writes content to the file system. The two almacenar_EnRepositorio overloads copy a File or an
 * InputStream into a directory through FileStore, and the almacenar_File overloads write a String
 * or a DOM Document to a path. DocumentToString serializes a DOM as indented XML without a
 * declaration, and convertir_EnFile dumps raw bytes to a path. The repository methods return the
 * concatenated path even when the write fails, because IOException is only printed; the path-based
 * writers return null on any failure.
 */
package doel.sri.servicios;

import doel.sri.util.FileStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;

public class ServicioArchivo implements Serializable {

	private static final long serialVersionUID = 4454796804408997388L;

	/**
	 * The result is a plain concatenation, so pathRepositorio needs its trailing separator:
	 * "/tmp/" plus "a.pdf" gives "/tmp/a.pdf". It returns null only when exportar_Documento yields
	 * null; after an IOException it still returns the path.
	 */
	public String almacenar_EnRepositorio(String pathRepositorio, String nombreArchivo, File aFile) {
		System.out.println("almacenar_EnRepositorio(String pathRepositorio, String nombreArchivo, File aFile)");
		StringBuilder sb = new StringBuilder();
		sb.append(pathRepositorio);
		sb.append(nombreArchivo);
		try {
			InputStream is = this.exportar_Documento(aFile);
			if (is == null) {
				System.out.println("InputStream es NULL");
				return null;
			}
			byte[] aByte = IOUtils.toByteArray(is);
			FileStore.ByteToFile(aByte, pathRepositorio, nombreArchivo);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Reads the whole file into memory through FileStore.converFiletoByte and wraps the bytes in a
	 * stream. A null file or any read exception gives null, which the caller treats as nothing to
	 * store.
	 */
	private InputStream exportar_Documento(File file) {
		System.out.println("exportar_Documento(File file)");
		InputStream is = null;
		if (file == null) {
			System.out.println("File es NULL");
			return null;
		}
		try {
			byte[] bytes = FileStore.converFiletoByte(file);
			is = new ByteArrayInputStream(bytes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return is;
	}

	/**
	 * Closes aInputStream in the finally block for every outcome, so the caller must not read from
	 * it afterwards. Like the File overload, it returns the concatenated path whether or not the
	 * write succeeded.
	 */
	public String almacenar_EnRepositorio(String pathRepositorio, String nombreFile, InputStream aInputStream) {
		System.out.println(
				"almacenar_Fisicamente(String pathRepositorio, String nombreFile, InputStream aInputStream)");
		StringBuilder sb = new StringBuilder();
		sb.append(pathRepositorio);
		sb.append(nombreFile);

		try {
			byte[] pdf = IOUtils.toByteArray(aInputStream);
			// almacenar en file system
			FileStore.ByteToFile(pdf, pathRepositorio, nombreFile);
			aInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				aInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String pathFile = sb.toString();
		System.out.println(pathFile);

		return pathFile;
	}

	/**
	 * Builds the attachment name from both values: numeroOrden "0012" and id_adjunto 3 give
	 * "PO_0012_3.pdf".
	 */
	public static String formar_NombreAdjunto(String numeroOrden, int id_adjunto) {
		StringBuilder sb = new StringBuilder();
		sb.append("PO_");
		sb.append(numeroOrden);
		sb.append("_");
		sb.append(id_adjunto);
		sb.append(".pdf");
		return sb.toString();
	}

	/**
	 * Replaces any existing file. A missing parent directory or a null informacion ends in the
	 * catch blocks and returns null instead of a File.
	 */
	public File almacenar_File(String aPath, String informacion) {
		File aFile = null;
		try {
			aFile = new File(aPath);
			// Written as UTF-8, the encoding the XML declares. Any existing file at aPath is
			// overwritten.
			byte[] data = informacion.getBytes("UTF-8");
			try (FileOutputStream fos = new FileOutputStream(aFile)) {
				if (data != null) {
					fos.write(data);
				}
				fos.flush();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return aFile;
	}

	/**
	 * Unlike the String overload, this uses the platform default charset in getBytes. If
	 * DocumentToString returned null, the getBytes call throws, and the exception is caught and
	 * turned into null.
	 */
	public static File almacenar_File(String aPath, Document aDocument) {
		String informacion = DocumentToString(aDocument);
		File aFile = null;
		try {
			aFile = new File(aPath);
			byte[] data = informacion.getBytes();
			try (FileOutputStream fos = new FileOutputStream(aFile)) {
				if (data != null) {
					fos.write(data);
				}
				fos.flush();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return aFile;
	}

	// convierte el Documento en String
	public static String DocumentToString(Document doc) {
		try {
			StringWriter sw = new StringWriter();
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			// The declaration is omitted, so the text starts at the root element, and INDENT adds
			// line breaks between elements. Because the result goes to a StringWriter as
			// characters, the ENCODING setting does not change the returned text; the charset is
			// chosen by whoever turns it into bytes.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// establece el encoding
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(doc), new StreamResult(sw));
			return sw.toString();
		} catch (TransformerConfigurationException ex) {
			ex.printStackTrace();
		} catch (TransformerException ex) {
			ex.printStackTrace();
		}
		// Reached only after a transformer exception has been printed, so callers must handle a
		// null result.
		return null;
	}

	// Convertir de bytes a archivo local
	public File convertir_EnFile(byte[] data, String pathArchivo) {
		// Replaces any file already at pathArchivo. Null data or an unwritable path is caught and
		// yields null.
		try {
			File aFile = new File(pathArchivo);
			try (FileOutputStream fos = new FileOutputStream(aFile)) {
				fos.write(data);
				fos.flush();
			}
			return aFile;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}// ServicioArchivo
