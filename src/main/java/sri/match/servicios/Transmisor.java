package sri.match.servicios;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.bridge.ConfiguracionRepositorio;
import doel.sri.bridge.ConfiguracionWS;
import doel.sri.modelo.BComprobanteRetencion;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BGuiaRemision;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelo.BNotaDebito;
import doel.sri.modelosri.MensajeSri;
import doel.sri.modelosri.ParametroDemonio;
import doel.sri.modelosri.RespuestaAutorizacion;
import doel.sri.modelosri.RespuestaRecepcion;
import doel.sri.util.FirmaService;
import doel.sri.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Signs a document's XML, sends it to the SRI reception service and, when the status is RECIBIDA,
 * queries its authorization. Each call writes the document's number, key and recipient into
 * conf_MASTER's email settings, so concurrent calls on one instance overwrite each other's values.
 */
public class Transmisor implements Serializable {

    private static final long serialVersionUID = -2263492923960520542L;

    private ConfiguracionMaestro conf_MASTER;
    private final ParametroDemonio parametroDemonio;

    private BFactura comprobanteVenta;
    private BNotaCredito notaCredito;

    public Transmisor() {
        this.parametroDemonio = new ParametroDemonio();
        this.conf_MASTER = new ConfiguracionMaestro();
    }

    public Transmisor(ConfiguracionMaestro configuracion) {
        this.conf_MASTER = configuracion;
        this.parametroDemonio = new ParametroDemonio();
    }

    /**
     * Transmite un documento electrónico de tipo factura
     *
     * @param factura Datos de la factura electrónica a firmar y enviar al SRI.
     * @throws java.lang.Exception
     */
    public void transmitirFactura(BFactura factura) throws Exception {
        System.out.println("transmitirFactura");
        String xml = factura.getXml();
        String numeroComprobante = factura.getNumeroComprobante();

        RespuestaRecepcion respuestaRecepcion = enviarComprobante(xml, numeroComprobante);
        // A null reply comes only from enviarComprobante when the signature file at path_Firma is
        // missing; nothing was sent, so there is nothing to process.
        if (respuestaRecepcion == null) {
            System.out.println("respuestaRecepcion es NULL");
            return;
        }

        // The recipient is the invoice client's email; a null client throws NullPointerException
        // after the document was already sent.
        procesarRespuestaRecepcion(
                factura.getNumeroComprobante(),
                factura.getClaveAcceso(),
                factura.getCliente().getEmail(),
                respuestaRecepcion
        );
    }

    /**
     * Transmite un documento electrónico de tipo notaCredito
     *
     * @param nota Datos de la Nota de Crédito electrónica a firmar y enviar al
     * SRI.
     * @throws java.lang.Exception
     */
    public void transmitirNotaCredito(BNotaCredito nota) throws Exception {
        System.out.println("transmitirNotaCredito");
        RespuestaRecepcion respuestaRecepcion = enviarComprobante(nota.getXml(), nota.getNumero());
        if (respuestaRecepcion == null) {
            System.out.println("respuestaRecepcion es NULL");
            return;
        }

        // For a credit note the recipient comes from the client of the referenced invoice, not
        // from the note itself.
        procesarRespuestaRecepcion(
                nota.getNumero(),
                nota.getClaveAcceso(),
                nota.getFactura().getCliente().getEmail(),
                respuestaRecepcion
        );
    }

    /**
     * Transmite un documento electrónico de tipo notaDébito
     *
     * @param notaDebito Datos de la Nota de Debito electrónica a firmar y
     * enviar al SRI.
     * @throws java.lang.Exception
     */
    public void transmitirNotaDebito(BNotaDebito notaDebito) throws Exception {
        System.out.println("transmitirNotaDebito");
        RespuestaRecepcion respuestaRecepcion = enviarComprobante(notaDebito.getXml(), notaDebito.getNumeroComprobante());
        if (respuestaRecepcion == null) {
            System.out.println("respuestaRecepcion es NULL");
            return;
        }

        procesarRespuestaRecepcion(
                notaDebito.getNumeroComprobante(),
                notaDebito.getClaveAcceso(),
                notaDebito.getEmail(),
                respuestaRecepcion
        );
    }

    /**
     * Transmite un documento electrónico de tipo retención
     *
     * @param retencion Datos de la Retención electrónica a firmar y enviar al
     * SRI.
     * @throws java.lang.Exception
     */
    public void transmitirComprobanteRetencion(BComprobanteRetencion retencion) throws Exception {
        System.out.println("transmitirComprobanteRetencion");
        RespuestaRecepcion respuestaRecepcion = enviarComprobante(retencion.getXml(), retencion.getNumeroComprobante());
        if (respuestaRecepcion == null) {
            System.out.println("respuestaRecepcion es NULL");
            return;
        }

        procesarRespuestaRecepcion(
                retencion.getNumeroComprobante(),
                retencion.getClaveAcceso(),
                retencion.getEmail(),
                respuestaRecepcion
        );
    }

    /**
     * Transmite un documento electrónico de tipo guia de remisión
     *
     * @param guia Datos de la Guía de Remisión electrónica a firmar y enviar al
     * SRI.
     * @throws java.lang.Exception
     */
    public void transmitirGuiaRemision(BGuiaRemision guia) throws Exception {
        System.out.println("transmitirGuiaRemision");
        RespuestaRecepcion respuestaRecepcion = enviarComprobante(guia.getXml(), guia.getNumeroComprobante());
        if (respuestaRecepcion == null) {
            System.out.println("respuestaRecepcion es NULL");
            return;
        }

        procesarRespuestaRecepcion(
                guia.getNumeroComprobante(),
                guia.getClaveAcceso(),
                guia.getEmail(),
                respuestaRecepcion
        );
    }

    /**
     * Procesa la respuesta de la recepción realizada al SRI para un documento
     * electrónico
     *
     * @param numeroComprobante Número de comprobante del documento
     * @param claveAcceso Clave de acceso del documento
     * @param email Email del receptor al cual enviar el correo electrónico para
     * cliente
     * @param respuestaRecepcion Respuesta al ser consumido el WS de recepción
     * SRI
     * @throws Exception
     */
    public void procesarRespuestaRecepcion(String numeroComprobante, String claveAcceso, String email, RespuestaRecepcion respuestaRecepcion) throws Exception {
        // The status is upper-cased before comparing, so "recibida" also matches. Any status other
        // than RECIBIDA or DEVUELTA is ignored without error.
        String respuestaString = Util.aString_Mayusculas(respuestaRecepcion.getEstado());

        if (respuestaString.equals("RECIBIDA")) {
            ConsultaAutorizacion servicioConsulta = new ConsultaAutorizacion(conf_MASTER);

            // consultar_Autorizacion takes no arguments, so the document's identity reaches it
            // only through these fields of conf_MASTER; they are set before the call.
            conf_MASTER.getClase_EMAIL().setNumeroComprobante(numeroComprobante);
            conf_MASTER.getClase_EMAIL().setClaveAcceso(claveAcceso);
            conf_MASTER.getClase_EMAIL().setEmail_Destinatario(email);

            RespuestaAutorizacion consultar_Autorizacion = servicioConsulta.consultar_Autorizacion();
            System.out.println(consultar_Autorizacion.getEstado());
        }

        // A returned document throws nothing; the only trace is the general message and code
        // stored on respuestaRecepcion.
        if (respuestaString.equals("DEVUELTA")) {
            capturarMensajeGeneral(respuestaRecepcion);
        }
    }

    /**
     * Obtiene el mensaje de notificación indicado por el SRI en el proceso de
     * recepción de un doumento electrónico
     *
     * @param respuesta Objeto con la respuesta de recepción del doumento del
     * WS.
     */
    private void capturarMensajeGeneral(RespuestaRecepcion respuesta) {
        // Only the first SRI message is used, because the loop body ends in break. With an empty
        // list, primerMensajeError stays null and primerCodigoSri stays 0. Example: identifier
        // "10", message "Error", extra info "Detalle" gives "[10] Error - Detalle".
        String primerMensajeError = null;
        int primerCodigoSri = 0;
        List<MensajeSri> listaMensajes = respuesta.getListaMensajes();

        for (Iterator<MensajeSri> it = listaMensajes.iterator(); it.hasNext();) {
            MensajeSri next = it.next();
            primerCodigoSri = Util.aEntero(next.getIdentificador());

            StringBuilder sb = new StringBuilder();
            sb.append("[")
                    .append(next.getIdentificador())
                    .append("] ")
                    .append(next.getMensaje());

            if (!Util.aString(next.getInformacionAdicional()).isEmpty()) {
                sb.append(" - ").append(next.getInformacionAdicional());
            }
            primerMensajeError = sb.toString();
            break; //solo necesario el primero mensaje de error si hay más
        }

        String msn = Util.aString(respuesta.getEstado(), " - ", primerMensajeError);
        respuesta.setMensajeGeneral(msn);
        respuesta.setPrimerCodigoMensajeSri(primerCodigoSri);
    }

    /**
     * Envia el documento firmado al SRI para su recepción
     *
     * @param xml Contenido del Xml como strig
     * @param numeroComprobante Número del documento electrónico
     * @return Respuesta al ser consumido el WS de recepción SRI
     * @throws IOException
     * @throws Exception
     */
    private RespuestaRecepcion enviarComprobante(String xml, String numeroComprobante) throws IOException, Exception {
        System.out.println("enviarComprobante");

        ConfiguracionRepositorio conf_REPO = conf_MASTER.getConf_REPO();
        ConfiguracionWS conf_WS = conf_MASTER.getConf_WS();

        // Encoded as UTF-8, as the document declares and as the signed bytes are decoded below.
        byte[] xml_bytes = xml.getBytes("UTF-8");

        String nombreFirma = conf_REPO.getNombreFirma();
        String passFirma = conf_REPO.getPassFirma();
        char[] password = passFirma.toCharArray();

        String path_ctr = conf_REPO.getPath_Certificado();
        String path_Firma = conf_REPO.getPath_Firma();

        // These are JVM-wide properties. They affect every TLS connection made later in the
        // process, not only this send, and one file serves as both key store and trust store.
        System.setProperty("javax.net.ssl.keyStore", path_ctr);
        System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStore", path_ctr);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");

        FirmaService util_Firma = new FirmaService();
        util_Firma.setPathTemporales(conf_REPO.getPath_Repositorio_Temporales());

        // The signature file is checked before signing; when it is missing, the method returns
        // null and nothing is signed or sent.
        File archivo_Firma = new File(path_Firma);
        if (!archivo_Firma.exists()) {
            System.out.println(Util.aString("path_firma=", path_Firma, " no existe"));
            return null;
        }

        byte[] xmlFirmado = util_Firma.firmarDocumento(
                xml_bytes,
                nombreFirma,
                password,
                numeroComprobante,
                path_Firma,
                false);

        String xmlFirmadoString = new String(xmlFirmado, "UTF-8");
        String pathTemporales = conf_REPO.getPath_Repositorio_Temporales();
        // No separator is inserted. Temporales "/tmp/" and number "001-001-000000001" give
        // "/tmp/001-001-000000001_REC_SOAP.xml", so the temporary path must end with one.
        String path_ArchivoSoap_Recepcion = Util.aString(pathTemporales, numeroComprobante, "_REC_SOAP", ".xml");
        String path_Recepcion_Response = Util.aString(pathTemporales, numeroComprobante, "_REC_SOAP_RESPONSE", ".xml");

        SOAPService servicioSOAP = new SOAPService(conf_WS);

        servicioSOAP.crear_SOAP_Recepcion_Contenido(xmlFirmadoString, path_ArchivoSoap_Recepcion);
        String xml_Resultante = servicioSOAP.enviar_SOAP_Recepcion(path_ArchivoSoap_Recepcion);

        RespuestaRecepcion respuestaRecepcion = servicioSOAP.leer_Resultante_Recepcion(xml_Resultante, path_Recepcion_Response);
        respuestaRecepcion.setXmlResponse(xml_Resultante);

        // Only the request SOAP file is removed. It stays on disk if sending throws, and
        // path_Recepcion_Response is not deleted here.
        Util.borrarArchivo(path_ArchivoSoap_Recepcion);

        return respuestaRecepcion;
    }

    private void consultarAutorizacion(String claveAcceso) throws Exception {
        System.out.println("consultarAutorizacion");

        long tiempo1 = (1000 * 5); //5 segundos
        long tiempo2 = (9 * tiempo1); //45 segundos
        long tiempo3 = (18 * tiempo1); //90 segundos

        parametroDemonio.setTiempoEspera1(tiempo1);
        parametroDemonio.setTiempoEspera2(tiempo2);
        parametroDemonio.setTiempoEspera3(tiempo3);

        long tiempoEspera1 = parametroDemonio.getTiempoEspera1();
        long tiempoEspera2 = parametroDemonio.getTiempoEspera2();
        long tiempoEspera3 = parametroDemonio.getTiempoEspera3();

        // All three threads start at once, each sleeping its own delay. Queries therefore run
        // about 5, 45 and 90 seconds from now, not 5, 50 and 140.
        consultarAutorizacion_Thread(tiempoEspera1, claveAcceso);

        consultarAutorizacion_Thread(tiempoEspera2, claveAcceso);

        consultarAutorizacion_Thread(tiempoEspera3, claveAcceso);
    }

    /**
     * Returns at once; exceptions inside the thread are printed, never passed to the caller.
     * Example name for 45000 ms and "ABC": "DEMON_45_S_ABC".
     */
    private void consultarAutorizacion_Thread(long tiempoEspera, String numeroComprobante) {
        System.out.println("consultarAutorizacion_Thread " + (tiempoEspera / 1000) + " segundos.");

        Thread hilo = new Thread() {

            @Override
            public void run() {
                consultarAutorizacion(tiempoEspera);
            }
        };

        StringBuilder sb = new StringBuilder();
        sb.append("DEMON_").append(tiempoEspera / 1000).append("_S").append("_").append(numeroComprobante);
        hilo.setName(sb.toString());
        hilo.start();
    }

    private void consultarAutorizacion(long tiempoDeEspera) {
        System.out.println("consultarAutorizacion");
        // The stop flag is checked both before and after the sleep, so a stop requested during the
        // wait still prevents the query. All threads of this instance share parametroDemonio.
        if (parametroDemonio.isDetenerEjecucionHilos()) {
            System.out.println("HILO_DETENIDO");
            return;
        }

        try {
            Thread.sleep(tiempoDeEspera);

            if (parametroDemonio.isDetenerEjecucionHilos()) {
                System.out.println("HILO_DETENIDO");
                return;
            }

            ServicioDemonioConsulta demonio = new ServicioDemonioConsulta(conf_MASTER);
            demonio.setParametroDemonio(this.parametroDemonio);

            demonio.setComprobanteVenta(this.comprobanteVenta);
            demonio.setNotaCredito(this.notaCredito);
            demonio.consultar_Autorizacion();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setConf_MASTER(ConfiguracionMaestro conf_MASTER) {
        this.conf_MASTER = conf_MASTER;
    }

}
