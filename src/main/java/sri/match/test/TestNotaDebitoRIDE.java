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
 * Renders the RIDE PDF of a debit note from its XML on disk. The number, access key and
 * authorization date literals must all belong to that same document.
 */
public class TestNotaDebitoRIDE {

	public static void main(String[] args) throws Exception {

		// INCLUIR NOMBRE COMPROBANTE AQUI
		String numeroComprobante = "001-996-000000001";
		String claveAcceso = "0912201805179214159100110019960000000014762822311";
		// The access key doubles as the authorization number.
		String numeroAutorizacion = claveAcceso;
		String fechaAutorizacionString = "2018-12-09 13:13:10";
	
		// LEER EL XML DEL COMPROBANTE
		String xmlPuro = "";
		// The path is built from numeroComprobante. If the file is missing, FileNotFoundException
		// ends main.
		FileInputStream inputStreamFile = new FileInputStream(
				"C:\\" + "repo_local_elec" + "\\" + "temporales" + "\\" + numeroComprobante + ".xml");
		try {
			// Decodes as UTF-8, the encoding of the signed document, and is re-encoded as UTF-8
			// for the export.
			xmlPuro = IOUtils.toString(inputStreamFile, "UTF-8");

		} finally {
			// Runs even if reading throws.
			inputStreamFile.close();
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
				// Only IOException is caught here. An interruption during the wait propagates out
				// of main.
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
