package sri.match.test;

import doel.sri.bridge.ConfiguracionRepositorio;
import doel.sri.servicios.ServicioArchivo;
import doel.sri.util.Util;

import ec.rideexport.util.RideExport;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Renders the RIDE PDF of a retention voucher from its XML on disk. The number, key and date
 * literals must belong to that voucher.
 */
public class TestRetencionRIDE {

	public static void main(String[] args) throws Exception {

		// INCLUIR NOMBRE COMPROBANTE AQUI
		String numeroComprobante = "001-995-000000002";
		String claveAcceso = "1012201807179214159100110019950000000023308095817";
		// The access key doubles as the authorization number.
		String numeroAutorizacion = claveAcceso;
		String fechaAutorizacionString = "2018-12-10 14:08:30";
	
		// LEER EL XML DEL COMPROBANTE
		String xmlPuro = "";
		// The file is named after numeroComprobante. If it is missing, main stops with
		// FileNotFoundException.
		FileInputStream inputStreamFile = new FileInputStream(
				"C:\\" + "repo_local_elec" + "\\" + "temporales" + "\\" + numeroComprobante + ".xml");
		try {
			// Decodes as UTF-8, the encoding of the signed document, and is re-encoded as UTF-8
			// for the export.
			xmlPuro = IOUtils.toString(inputStreamFile, "UTF-8");

		} finally {
			// The stream is closed whether or not reading succeeds.
			inputStreamFile.close();
			IOUtils.closeQuietly(inputStreamFile);
		}

		// EXPORTANDO INPUTSTREAM DEL RIDE
		ConfiguracionRepositorio configuracionRepositorio = new ConfiguracionRepositorio();
		String pathRepositorioTemp = configuracionRepositorio.getPath_Repositorio_Temporales();
		String nombreArchivoPdf = Util.aString("RIDE-NCR-", numeroComprobante, ".pdf");
		String pathLogo = configuracionRepositorio.getPath_Logo();

		InputStream inputStream = RideExport.export(pathLogo, numeroAutorizacion, fechaAutorizacionString,
				xmlPuro.getBytes("UTF-8"));

		// INTENTANDO ALMACENAR EL RIDE EN UNA CARPETA
		ServicioArchivo servicioA = new ServicioArchivo();
		String pathArchivoPdf = servicioA.almacenar_EnRepositorio(pathRepositorioTemp, nombreArchivoPdf, inputStream);

		System.out.println("RIDE generado correctamente en " + pathArchivoPdf);

		/** ABRIR PDF DEL RIDE **/
		if (Desktop.isDesktopSupported()) {
			try {
				System.out.println("abriendo RIDE...");
				// An interruption here escapes main, since only IOException is caught.
				Thread.sleep(2000);
				File myFile = new File(pathArchivoPdf);
				Desktop.getDesktop().open(myFile);
			} catch (IOException ex) {
				// no hay ninguna aplicación asociada para abrir el archivo
				ex.printStackTrace();
			}
		}
	}

}
