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
 * Renders the RIDE for guía 001-994-000000002, reading its XML from a file named after that number
 * in the local temporary folder.
 */
public class TestGuiaRemisionRIDE {



    public static void main(String[] ars) throws Exception {

        String numeroComprobante    = "001-994-000000002";
        // Key for the same document: codDoc 06 follows the 8 date digits, and series 001994 and
        // secuencial 000000002 match numeroComprobante.
        String claveAcceso          = "0912201806179214159100110019940000000026548738717";
        String numeroAutorizacion   = claveAcceso;
        // Unlike the other RIDE tests, this timestamp uses a T separator and a UTC offset. It is
        // passed to the export as text.
        String  fechaAutorizacionString = "2018-12-09T18:11:31-05:00";
        String xmlPuro = "";

        FileInputStream inputStreamFile = new FileInputStream("C:\\repo_local_elec\\temporales\\"+numeroComprobante+".xml");
        try {
            xmlPuro = IOUtils.toString(inputStreamFile, "UTF-8");
        } finally {
            inputStreamFile.close();
        }

        ConfiguracionRepositorio configuracionRepositorio = new ConfiguracionRepositorio();
        String pathRepositorioTemp = configuracionRepositorio.getPath_Repositorio_Temporales();
        String nombreArchivoPdf = Util.aString("RIDE-GRE-", numeroComprobante,".pdf");
        String pathLogo = configuracionRepositorio.getPath_Logo();

        InputStream inputStream = RideExport.export(pathLogo, numeroAutorizacion, fechaAutorizacionString, xmlPuro.getBytes("UTF-8"));

        ServicioArchivo servicioA = new ServicioArchivo();

        String pathArchivoPdf = servicioA.almacenar_EnRepositorio(pathRepositorioTemp, nombreArchivoPdf, inputStream);
        System.out.println("RIDE generado correctamente en "+pathArchivoPdf);

        // Opening is skipped where no desktop is available.
        if (Desktop.isDesktopSupported()) {
            try {
                Thread.sleep(2000);
                File myFile = new File(pathArchivoPdf);
                Desktop.getDesktop().open(myFile);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

}
