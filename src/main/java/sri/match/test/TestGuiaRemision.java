/*
 * Builds a remission guide from in-memory test objects, turns it into unsigned XML and transmits
 * it. Company data and rounding settings go into a ParametroMatch held by ServicioMatch, and one
 * destination with one line item is attached to a BGuiaRemision. empatar_GuiaRemision maps the
 * guide into a RespuestaMatch, and generarXml_GuiaRemision produces XML from that response. The
 * XML and the access key read from the response are stored back on the guide before Transmisor
 * sends it. The key exists only in the response, so these steps must run in this order.
 */
package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BDetalleGuiaRemisionDestinatario;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BGuiaRemision;
import doel.sri.modelo.BGuiaRemisionDestinatario;
import doel.sri.modelo.BProveedor;

import ec.compel.modelo.tablas.TipoDeComprobante;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

public class TestGuiaRemision {

    public static void main(String[] ars) throws Exception {

        BEmpresa empresa = new BEmpresa();
        empresa.setDireccion("DIRECCION PRINCIPAL TEST");
        empresa.setRUC("1792141591001");
        empresa.setRazonSocial("EMPRESA EJEMPLO S.A.");


        ParametroMatch parametro_Match = new ParametroMatch();
        parametro_Match.setEmpresa(empresa);
        parametro_Match.setCodigoContribuyenteEspecial("586");
        parametro_Match.setDireccionEstablecimiento("DIRECCION PRINCIPAL TEST");
        parametro_Match.setNombreEmpleado("EMPLEADO TEST");
        parametro_Match.setNumeroDecimales(6);
        parametro_Match.setNumeroDecimalesRedondeo(2);
        parametro_Match.setProduccion(false);

        ServicioMatch servicio_Match = new ServicioMatch();
        servicio_Match.setParametroMatch(parametro_Match);

        //Generar proveedor

        BProveedor proveedor = new BProveedor();
        proveedor.setDireccion("NORTE");
        proveedor.setEmail("emailtest@hotmail.com");
        proveedor.setIdTipoIdentificacion(1);
        proveedor.setRuc("9999999999999");
        proveedor.setTelefono("0990000001");
        proveedor.setTelefonoContacto("02000002");
        proveedor.setContacto("TEST");
        proveedor.setNombre("CONSUMIDOR FINAL");

        //Genera destinatarios de guia de remision

        List<BGuiaRemisionDestinatario> destinatarios = new ArrayList<>();
        // The destination carries the supporting-document number and its line items; the customs
        // document and authorization number are left null.
        BGuiaRemisionDestinatario add = new BGuiaRemisionDestinatario();

        add.setGrdCodEstablecimiento("001");
        add.setGrdDireccionDestino("AV. AMERICA N1-100");
        add.setGrdDocAduanero(null);
        add.setGrdEmail("emailtest@hotmail.com");
        add.setGrdFechaFactura(new Date());
        add.setGrdIdentificacion("1792141591");
        add.setGrdMotivoTraslado("TRASLADO MERCADERIA");
        add.setGrdNumeroAutorizacion(null);
        add.setGrdRazonSocial("EMPRESA EJEMPLO S.A.");
        add.setGrdRuta("Quito-Cayambe");
        add.setGrdTelefono("0220000003");
        add.setNumeroDocSustento("001-999-000000001");


        List<BDetalleGuiaRemisionDestinatario> detalles = new ArrayList<>();
        BDetalleGuiaRemisionDestinatario addD = new BDetalleGuiaRemisionDestinatario();

        addD.setCantidad(100);
        addD.setCodigo("COD-0001");
        addD.setDescripcion("PRODUCTO COD-0001");
        detalles.add(addD);
        // Details nest in the destination and the destination list nests in the guide, so each
        // level must be filled before it is attached above.
        add.setDetalleGuiaRemisionDestinatario(detalles);

        destinatarios.add(add);

        BGuiaRemision guia = new BGuiaRemision();
        guia.setCliente("CLIENTE DE PRUEBA");
        // The supporting document type is whatever toString of the FACTURA constant returns, and
        // it applies to the destination's numeroDocSustento.
        guia.setCodDocSustento(TipoDeComprobante.FACTURA.toString());
        // All three dates are new Date() at run time, so transport start, transport end and
        // emission fall on the same moment.
        guia.setFechaFintransporte(new Date());
        guia.setFechaIniciotransporte(new Date());
        guia.setFechaEmision(new Date());
        guia.setGuiaRemisionDestinatarios(destinatarios);
        guia.setIdTipoIdentificacion(1);
        guia.setNumeroComprobante("001-999-000000001");
        guia.setOrdenTrabajo("TRA-0001");
        guia.setPlaca("PCR-3461");
        guia.setPuntoSalida("NORTE-QUITO");
        guia.setRise(null);
        guia.setTelefono("022000-0004");
        guia.setTransportistaIdentificacion("9999999999999");
        guia.setTransportistaNombre("CONSUMIDOR FINAL");
        guia.setEmail("emailtest@hotmail.com");
        // 001-994-000000002 is the number TestGuiaRemisionRIDE uses to find its XML file.
        guia.setNumeroComprobante("001-994-000000002");

        /*Generamos Guia Remision*/

        RespuestaMatch respuesta_Match = servicio_Match.empatar_GuiaRemision(guia);

        // Generar XML
        String xmlSinFirma = servicio_Match.generarXml_GuiaRemision(respuesta_Match);
        guia.setXml(xmlSinFirma);
        // The access key is read from the mapped response, so this line depends on
        // empatar_GuiaRemision having run first.
        guia.setClaveAcceso(respuesta_Match.getGuiaRemisionCompel().getInfoTributaria().getClaveAcceso());

        //Transmitir
        ConfiguracionMaestro conf_MASTER = new ConfiguracionMaestro();
        // Email sending is switched off in the configuration that Transmisor receives.
        conf_MASTER.setEnviarEmail(false);
        Transmisor transmisor = new Transmisor(conf_MASTER);
        transmisor.transmitirGuiaRemision(guia);

    }
}
