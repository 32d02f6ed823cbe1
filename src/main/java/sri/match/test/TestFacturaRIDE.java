/*
 * Renders an invoice XML held in memory into a RIDE PDF, stores it in the temporary repository
 * folder and, where the desktop allows it, opens it. main fixes the voucher number, access key and
 * authorization timestamp, and reads the temporary-folder and logo paths from
 * ConfiguracionRepositorio. It passes the UTF-8 bytes of xmlPuro with those values to
 * RideExport.export and hands the resulting stream to ServicioArchivo to write to disk. The stored
 * path that comes back is printed and then given to Desktop to open. Nothing is signed or
 * transmitted here, so the XML is rendered exactly as written in the field.
 */
package sri.match.test;

import doel.sri.bridge.ConfiguracionRepositorio;
import doel.sri.servicios.ServicioArchivo;
import doel.sri.util.Util;

import ec.rideexport.util.RideExport;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs only through main and has no instance state; the document it renders is the static xmlPuro
 * field.
 */
public class TestFacturaRIDE {

    /**
     * Invoice XML rendered as-is. Its figures must agree: 10 units at 10.0 give a 100.0 base, 12%
     * IVA on that base gives 12.0, so importeTotal and the single payment are both 112.0. Entries
     * such as &#46; and &#64; are XML character references that the parser turns back into plain
     * characters.
     */
    private static String xmlPuro = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><factura id=\"comprobante\" version=\"1.1.0\">\n" +
        "  <infoTributaria>\n" +
        "    <ambiente>1</ambiente>\n" +
        "    <tipoEmision>1</tipoEmision>\n" +
        "    <razonSocial>EMPRESA EJEMPLO S&#46;A&#46;</razonSocial>\n" +
        "    <nombreComercial>EMPRESA EJEMPLO S&#46;A&#46;</nombreComercial>\n" +
        "    <ruc>1792141591001</ruc>\n" +
        "    <claveAcceso>0212201801179214159100110019980000000035589922611</claveAcceso>\n" +
        "    <codDoc>01</codDoc>\n" +
        "    <estab>001</estab>\n" +
        "    <ptoEmi>998</ptoEmi>\n" +
        "    <secuencial>000000003</secuencial>\n" +
        "    <dirMatriz>DIRECCION PRINCIPAL TEST</dirMatriz>\n" +
        "  </infoTributaria>\n" +
        "  \n" +
        "  <infoFactura>\n" +
        "    <fechaEmision>02/12/2018</fechaEmision>\n" +
        "    <dirEstablecimiento>DIRECCION PRINCIPAL TEST</dirEstablecimiento>\n" +
        "    <contribuyenteEspecial>586</contribuyenteEspecial>\n" +
        "    <obligadoContabilidad>SI</obligadoContabilidad>\n" +
        "    <tipoIdentificacionComprador>07</tipoIdentificacionComprador>\n" +
        "    \n" +
        "    <razonSocialComprador>CONSUMIDOR FINAL</razonSocialComprador>\n" +
        "    <identificacionComprador>9999999999999</identificacionComprador>\n" +
        "    \n" +
        "    <direccionComprador>NORTE</direccionComprador>\n" +
        "    \n" +
        "    <totalSinImpuestos>100.0</totalSinImpuestos>\n" +
        "    \n" +
        "    <totalDescuento>0.0</totalDescuento>\n" +
        "    \n" +
        "    <totalConImpuestos>\n" +
        "      <totalImpuesto>\n" +
        "        <codigo>2</codigo>\n" +
        "        <codigoPorcentaje>2</codigoPorcentaje>\n" +
        "        <descuentoAdicional>0.00</descuentoAdicional>\n" +
        "        <baseImponible>100.0</baseImponible>\n" +
        "        <valor>12.0</valor>\n" +
        "      </totalImpuesto>\n" +
        "    </totalConImpuestos>\n" +
        "\n" +
        "    \n" +
        "    <propina>0.00</propina>\n" +
        "    \n" +
        "    \n" +
        "    <importeTotal>112.0</importeTotal>   \n" +
        "\n" +
        "    <moneda>DOLAR</moneda>\n" +
        "      \n" +
        "    <pagos>\n" +
        "    <pago>\n" +
        "        <formaPago>01</formaPago>\n" +
        "        <total>112.0</total>\n" +
        "        <plazo>15</plazo>\n" +
        "        <unidadTiempo>dias</unidadTiempo>\n" +
        "      </pago>\n" +
        "    </pagos>\n" +
        "    \n" +
        "    \n" +
        "  </infoFactura>\n" +
        "    \n" +
        "  <detalles>\n" +
        "    <detalle>\n" +
        "      <codigoPrincipal>COD1</codigoPrincipal>\n" +
        "      <descripcion>ARRENDAMIENTO DE DOS LICENCIAS PARA EL MANTENIMIENTO Y SOPORTE T\u00c9CNICO DEL SISTEMA FOLIO REAL UTLIZADO EN LA OFICINA DEL CLIENTE DE PRUEBA DEL 17 DE FEBRERO AL 16 DE MARZO DEL 2020</descripcion>\n" +
        "      <cantidad>10.0</cantidad>\n" +
        "      <precioUnitario>10.0</precioUnitario>\n" +
        "      <descuento>0.0</descuento>\n" +
        "      <precioTotalSinImpuesto>100.0</precioTotalSinImpuesto>\n" +
        "      \n" +
        "      <detallesAdicionales>\n" +
        "        <detAdicional nombre=\"ADICIONAL1\" valor=\"C\u00d3DIGO=COD1,CANTIDAD=10.0,\" />\n" +
        "        <detAdicional nombre=\"ADICIONAL2\" valor=\"N/A\" />\n" +
        "      </detallesAdicionales>\n" +
        "\n" +
        "      <impuestos>\n" +
        "        <impuesto>\n" +
        "          <codigo>2</codigo>\n" +
        "          <codigoPorcentaje>2</codigoPorcentaje>\n" +
        "          <tarifa>12.0</tarifa>\n" +
        "          <baseImponible>100.0</baseImponible>\n" +
        "          <valor>12.0</valor>\n" +
        "        </impuesto>\n" +
        "      </impuestos>\n" +
        "    </detalle>\n" +
        "  </detalles>\n" +
        "  \n" +
        "  \n" +
        "  \n" +
        "  <infoAdicional>\n" +
        "    <campoAdicional nombre=\"EMAIL\">emailtest&#64;hotmail&#46;com</campoAdicional>\n" +
        "    <campoAdicional nombre=\"DIRECCI\u00d3N\">NORTE</campoAdicional>\n" +
        "    <campoAdicional nombre=\"TEL\u00c9FONO\">02000002</campoAdicional>\n" +
        "    <campoAdicional nombre=\"T\u00c9RMINOS Y CONDICIONES\">www.mipagina.com</campoAdicional>\n" +
        "    <campoAdicional nombre=\"RESPONSABLE\">EMPLEADO TEST</campoAdicional>\n" +
        "    <campoAdicional nombre=\"CANTIDAD TOTAL DE PRODUCTOS/SERVICIOS VENDIDOS\">10</campoAdicional>\n" +
        "    <campoAdicional nombre=\"TOTAL \u00cdTEMS\">1</campoAdicional>\n" +
        "  </infoAdicional>\n" +
        "</factura>";

    public static void main(String[] ars) throws Exception {

        // Joins the estab, ptoEmi and secuencial values of xmlPuro (001, 998, 000000003) with
        // dashes. It only feeds the PDF file name, so changing it without changing the XML leaves
        // the rendered content as it was.
        String numeroComprobante    = "001-998-000000003";
        // Same string as the claveAcceso element inside xmlPuro, 49 digits long.
        String claveAcceso          = "0212201801179214159100110019980000000035589922611";
        // The authorization number is the access key itself, so RideExport receives the same
        // 49-digit string as numeroAutorizacion and again inside the XML.
        String numeroAutorizacion   = claveAcceso;
        // Passed to RideExport as plain text in a year-month-day hour:minute:second layout;
        // nothing here parses or checks it.
        String  fechaAutorizacionString = "2018-12-02 15:31:51";

        ConfiguracionRepositorio configuracionRepositorio = new ConfiguracionRepositorio();
        // The folder and logo paths come from ConfiguracionRepositorio, so the output location
        // changes with that configuration and not with this code.
        String pathRepositorioTemp = configuracionRepositorio.getPath_Repositorio_Temporales();
        // Built from the RIDE-FAC- prefix, the voucher number and the .pdf extension, so rerunning
        // with the same number aims at the same file name in the temporary folder.
        String nombreArchivoPdf = Util.aString("RIDE-FAC-", numeroComprobante,".pdf");
        String pathLogo = configuracionRepositorio.getPath_Logo();

        InputStream inputStream = RideExport.export(pathLogo, numeroAutorizacion, fechaAutorizacionString, xmlPuro.getBytes("UTF-8"));

        ServicioArchivo servicioA = new ServicioArchivo();

        // Writes the whole PDF stream into the temporary folder under nombreArchivoPdf and returns
        // the path it used, which is then both printed and opened.
        String pathArchivoPdf = servicioA.almacenar_EnRepositorio(pathRepositorioTemp, nombreArchivoPdf, inputStream);
        System.out.println("RIDE generado correctamente en "+pathArchivoPdf);

        // On a headless machine isDesktopSupported is false, so the PDF is only saved, and the
        // printed path is the way to find it.
        if (Desktop.isDesktopSupported()) {
            try {
                // An InterruptedException from sleep is not caught here and leaves through main's
                // throws clause; only the IOException from open is handled.
                Thread.sleep(2000);
                File myFile = new File(pathArchivoPdf);
                Desktop.getDesktop().open(myFile);
            } catch (IOException ex) {
                // A failed open, such as when no application is registered for PDF files, is only
                // printed, and the saved file stays in the repository folder.
                ex.printStackTrace();
            }
        }

    }

}
