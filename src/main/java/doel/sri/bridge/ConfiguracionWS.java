/*
 * Holds the addresses, operation names and XML namespaces for two web services described by WSDL,
 * one for reception and one for authorization. The constructor derives both WSDL URLs from a
 * single base address, taken from the sri.ws.url system property when set or a built-in default
 * otherwise, and fixes the operation name and namespace of each service. Setters can replace any
 * of these values afterwards, one at a time.
 */
package doel.sri.bridge;

import java.io.Serializable;

public class ConfiguracionWS implements Serializable {

    private static final long serialVersionUID = -4738975865991826348L;

    private String nombreMetodo_Recepcion;
    private String nombreMetodo_Autorizacion;
    private String nameSpaceURI_Recepcion;
    private String nameSpaceURI_Autorizacion;
    private String urlServicioWeb_Recepcion;
    private String urlServicioWeb_Autorizacion;
    /**
     * A primitive int the constructor never assigns, so it reads 0 until setTipoComprobante is
     * called.
     */
    private int tipoComprobante;

    public ConfiguracionWS() {

        // The system property sri.ws.url, when set, replaces the base address of both services.
        String urlBase = System.getProperty("sri.ws.url", "https://celcer.sri.gob.ec/comprobantes-electronicos-ws/");
        // The service name is appended directly to the base, so the base must end with a slash:
        // ".../ws/" gives ".../ws/RecepcionComprobantesOffline?wsdl", while ".../ws" would give
        // ".../wsRecepcionComprobantesOffline?wsdl".
        this.urlServicioWeb_Recepcion = urlBase + "RecepcionComprobantesOffline?wsdl";
        this.urlServicioWeb_Autorizacion = urlBase + "AutorizacionComprobantesOffline?wsdl";

        this.nombreMetodo_Recepcion = "validarComprobante";
        this.nameSpaceURI_Recepcion = "http://ec.gob.sri.ws.recepcion";

        this.nombreMetodo_Autorizacion = "autorizacionComprobante";
        this.nameSpaceURI_Autorizacion = "http://ec.gob.sri.ws.autorizacion";

    }

    public String getUrlServicioWeb_Recepcion() {
        return urlServicioWeb_Recepcion;
    }

    /**
     * Replacing one URL here leaves the other still derived from the base read at construction, so
     * the two services can end up on different hosts.
     */
    public void setUrlServicioWeb_Recepcion(String urlServicioWeb_Recepcion) {
        this.urlServicioWeb_Recepcion = urlServicioWeb_Recepcion;
    }

    public String getUrlServicioWeb_Autorizacion() {
        return urlServicioWeb_Autorizacion;
    }

    public void setUrlServicioWeb_Autorizacion(
            String urlServicioWeb_Autorizacion) {
        this.urlServicioWeb_Autorizacion = urlServicioWeb_Autorizacion;
    }

    public String getNameSpaceURI_Recepcion() {
        return nameSpaceURI_Recepcion;
    }

    public void setNameSpaceURI_Recepcion(String nameSpaceURI_Recepcion) {
        this.nameSpaceURI_Recepcion = nameSpaceURI_Recepcion;
    }

    public String getNombreMetodo_Autorizacion() {
        return nombreMetodo_Autorizacion;
    }

    public void setNombreMetodo_Autorizacion(String nombreMetodo_Autorizacion) {
        this.nombreMetodo_Autorizacion = nombreMetodo_Autorizacion;
    }

    public String getNombreMetodo_Recepcion() {
        return nombreMetodo_Recepcion;
    }

    public void setNombreMetodo_Recepcion(String nombreMetodo_Recepcion) {
        this.nombreMetodo_Recepcion = nombreMetodo_Recepcion;
    }

    public String getNameSpaceURI_Autorizacion() {
        return nameSpaceURI_Autorizacion;
    }

    public void setNameSpaceURI_Autorizacion(String nameSpaceURI_Autorizacion) {
        this.nameSpaceURI_Autorizacion = nameSpaceURI_Autorizacion;
    }

    public int getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(int tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

}
