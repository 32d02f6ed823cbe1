/*
 * Renders a RIDE PDF from an invoice XML read from disk instead of from a string constant. main
 * loads the file named after the voucher number as UTF-8 text. It then follows the same path as
 * TestFacturaRIDE: configured folder and logo paths, RideExport.export, storage through
 * ServicioArchivo, and opening on a supported desktop.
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

public class TestFacturaRIDE2 {



    public static void main(String[] ars) throws Exception {

        String numeroComprobante    = "001-999-180000051";
        String claveAcceso          = "1012201801179214159100110019991800000513567873315";
        String numeroAutorizacion   = claveAcceso;
        String  fechaAutorizacionString = "2018-12-10 09:57:10";
        String xmlPuro = "";

        // The file name is the voucher number plus .xml in a fixed Windows folder. If no such file
        // exists, FileInputStream throws FileNotFoundException before any configuration is read.
        FileInputStream inputStreamFile = new FileInputStream("C:\\repo_local_elec\\temporales\\"+numeroComprobante+".xml");
        try {
            xmlPuro = IOUtils.toString(inputStreamFile, "UTF-8");
        } finally {
            // Closing in finally releases the file handle even when reading or decoding fails.
            inputStreamFile.close();
        }

        ConfiguracionRepositorio configuracionRepositorio = new ConfiguracionRepositorio();
        String pathRepositorioTemp = configuracionRepositorio.getPath_Repositorio_Temporales();
        String nombreArchivoPdf = Util.aString("RIDE-FACT2-", numeroComprobante,".pdf");
        String pathLogo = configuracionRepositorio.getPath_Logo();

        InputStream inputStream = RideExport.export(pathLogo, numeroAutorizacion, fechaAutorizacionString, xmlPuro.getBytes("UTF-8"));

        ServicioArchivo servicioA = new ServicioArchivo();

        String pathArchivoPdf = servicioA.almacenar_EnRepositorio(pathRepositorioTemp, nombreArchivoPdf, inputStream);
        System.out.println("RIDE generado correctamente en "+pathArchivoPdf);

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
