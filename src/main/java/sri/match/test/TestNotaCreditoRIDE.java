/*
 * Renders a credit-note RIDE PDF from an XML file on disk, named after the note's number. main
 * reads the file as UTF-8 and passes its bytes to RideExport.export with the configured logo path,
 * and with the access key doubling as the authorization number. ServicioArchivo stores the result
 * under a RIDE-NCR- name in the temporary folder. The printed path is then opened on a supported
 * desktop after a notice and a two-second pause.
 */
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

public class TestNotaCreditoRIDE {

	

	public static void main(String[] ars) throws Exception {

        String numeroComprobante    = "001-997-000000003";
        String claveAcceso          = "0912201804179214159100110019970000000036521540912";
        String numeroAutorizacion   = claveAcceso;
        String  fechaAutorizacionString = "2018-12-09 18:06:59";
        String xmlPuro = "";

        // The XML must already exist in the fixed Windows folder under the voucher number plus
        // .xml. Otherwise FileInputStream throws before any configuration is read.
        FileInputStream inputStreamFile = new FileInputStream("C:\\repo_local_elec\\temporales\\"+numeroComprobante+".xml");
        try {
            xmlPuro = IOUtils.toString(inputStreamFile, "UTF-8");
        } finally {
            inputStreamFile.close();
            IOUtils.closeQuietly(inputStreamFile);
        }

        ConfiguracionRepositorio configuracionRepositorio = new ConfiguracionRepositorio();

        String pathRepositorioTemp = configuracionRepositorio.getPath_Repositorio_Temporales();
        String nombreArchivoPdf = Util.aString("RIDE-NCR-", numeroComprobante,".pdf");
        String pathLogo = configuracionRepositorio.getPath_Logo();

        // The text read as UTF-8 is encoded back to UTF-8, so the bytes passed on keep the
        // encoding of the file.
        InputStream inputStream = RideExport.export(pathLogo, numeroAutorizacion, fechaAutorizacionString, xmlPuro.getBytes("UTF-8"));

        ServicioArchivo servicioA = new ServicioArchivo();

        String pathArchivoPdf = servicioA.almacenar_EnRepositorio(pathRepositorioTemp, nombreArchivoPdf, inputStream);
        System.out.println("RIDE generado correctamente en "+pathArchivoPdf);

        if (Desktop.isDesktopSupported()) {
            try {
                System.out.println("abriendo RIDE...");
                Thread.sleep(2000);
                File myFile = new File(pathArchivoPdf);
                Desktop.getDesktop().open(myFile);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

	}

	
	
}
