/*
 * Queries the authorization state of one receipt by building a SOAP request file in the temporary
 * repository, sending it through SOAPService and reading the reply into a RespuestaAutorizacion.
 * The receipt number, access key and recipient all come from the ClaseEmail held in the master
 * configuration. The returned state decides the follow-up: an authorized receipt triggers the
 * email when sending is enabled, and a rejected one gets a summary message and raises the stop
 * flag on the daemon parameter. The optional invoice and credit note set beforehand only decide
 * which receipt XML files are removed before mailing, and BORRAR_TMP gates every temporary file
 * deletion here.
 */
package sri.match.servicios;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelosri.MensajeSri;
import doel.sri.modelosri.ParametroDemonio;
import doel.sri.modelosri.RespuestaAutorizacion;
import doel.sri.servicios.ServicioEmail;
import doel.sri.util.ClaseEmail;
import doel.sri.util.Util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class ConsultaAutorizacion implements Serializable {

	private static final long serialVersionUID = 8537558515415877230L;
	private BFactura comprobanteVenta;
	private BNotaCredito notaCredito;
	private ConfiguracionMaestro conf_MASTER;
	private ParametroDemonio parametroDemonio;
	/**
	 * With 1, the default, the request and response files are deleted after each query and the
	 * receipt XML before mailing; any other value keeps them. The same value is handed to
	 * ServicioEmail.
	 */
	private int BORRAR_TMP = 1;

	
	public ConsultaAutorizacion(ConfiguracionMaestro conf_MASTER) {
		this.conf_MASTER = conf_MASTER;
		// A fresh instance lets the stop flag be set even when setParametroDemonio is never
		// called; calling that setter replaces it, so the caller's own object receives the flag.
		parametroDemonio = new ParametroDemonio();		
	}
	

	/**
	 * If building, sending or parsing the request throws, the exception propagates and the request
	 * and response files stay on disk, because deletion only happens on the two normal return
	 * paths.
	 */
	public RespuestaAutorizacion consultar_Autorizacion() throws Exception {
		System.out.println("consultando autorizacion...");
		String numeroComprobante = conf_MASTER.getClase_EMAIL().getNumeroComprobante();
		String claveAcceso = conf_MASTER.getClase_EMAIL().getClaveAcceso();
		String emailCliente = conf_MASTER.getClase_EMAIL().getEmail_Destinatario();
		String pathTemporales = conf_MASTER.getConf_REPO().getPath_Repositorio_Temporales();		
		
		// Request and response paths are derived from the temporary repository path and the
		// receipt number through Util.aString, with different suffixes so the two files do not
		// overwrite each other.
		String path_SoapConsulta_Autorizacion=Util.aString(pathTemporales,numeroComprobante,"_AUT_SOAP",".xml");
		String path_Autorizacion_Response=Util.aString(pathTemporales,numeroComprobante,"_AUT_SOAP_RESPONSE",".xml");
		
		SOAPService servicioIntegracionSRI = new SOAPService(conf_MASTER.getConf_WS());
		servicioIntegracionSRI.crear_SOAP_Autorizacion(claveAcceso,path_SoapConsulta_Autorizacion);
		
		String response = servicioIntegracionSRI.enviar_SOAP_Autorizacion(path_SoapConsulta_Autorizacion);
		String aXmlResponse_limpio= Util.aString(response);	
		RespuestaAutorizacion responseAutorizacion = servicioIntegracionSRI.leer_Resultante_Autorizacion(aXmlResponse_limpio,path_Autorizacion_Response);
		
		imprimir_Info(responseAutorizacion);
		// A receipt the service does not know carries no state, so the method cleans up and
		// returns before the state comparisons. leer_Resultante_Autorizacion marks it that way on
		// a fault, an error message or a zero receipt count.
		if (!responseAutorizacion.isExisteComprobanteEnSRI()) {
			if (BORRAR_TMP == 1) {				
				Util.borrarArchivo(path_SoapConsulta_Autorizacion);	
				Util.borrarArchivo(path_Autorizacion_Response);	
			}	
			return responseAutorizacion;
		}		
		
		// The state is upper-cased before being compared to three exact values; any other state
		// only reaches the cleanup below.
		String estadoComprobante=Util.aString_Mayusculas(responseAutorizacion.getEstado());		
		boolean estaAutorizado=estadoComprobante.equals("AUTORIZADO");
		
		if (estaAutorizado){			
			if (conf_MASTER.isEnviarEmail()) {
				enviar_Email(responseAutorizacion,emailCliente);
			}else {
				System.out.println("envio de email desactivado");
			}				
		}	

		// For a rejection, the first service message is folded into mensajeGeneral and the shared
		// stop flag is raised.
		if (estadoComprobante.equals("NO AUTORIZADO")){
			capturarMensajeGeneral(responseAutorizacion);
			String primerMensajeError = responseAutorizacion.getMensajeGeneral();
			System.out.println(primerMensajeError);
			parametroDemonio.setDetenerEjecucionHilos(true);
		}
		
		if (estadoComprobante.equals("EN PROCESAMIENTO")){
			System.out.println("EN PROCESAMIENTO");
		}
		
		if (BORRAR_TMP == 1) {				
			Util.borrarArchivo(path_SoapConsulta_Autorizacion);	
			Util.borrarArchivo(path_Autorizacion_Response);	
		}	
		return responseAutorizacion;
	}

	
	/**
	 * Uses only the first message of the list. Its parts are joined by the StringBuilder as "[id]
	 * mensaje", plus " - info" when there is additional information, and combined with the state
	 * through Util.aString. Its identifier, converted by Util.aEntero, becomes the stored code.
	 * Example: id 35 with mensaje X and no extra info yields the part "[35] X". With an empty
	 * list, the message part stays null and the code stays 0.
	 */
	private void capturarMensajeGeneral(RespuestaAutorizacion respuesta) {
		String primerMensajeError = null;
		int primerCodigoSri = 0;
		List<MensajeSri> listaMensajes = respuesta.getListaMensajes();
		Iterator<MensajeSri> it = listaMensajes.iterator();
		if (it.hasNext()) {
			MensajeSri next = it.next();
			primerCodigoSri = Util.aEntero(next.getIdentificador());
			StringBuilder sb = new StringBuilder();
			sb.append("[").append(next.getIdentificador()).append("] ").append(next.getMensaje());
			if (!Util.aString(next.getInformacionAdicional()).isEmpty()) {
				sb.append(" - ").append(next.getInformacionAdicional());
			}			
			primerMensajeError = sb.toString();
		}
		String msn=Util.aString(respuesta.getEstado()," - ",primerMensajeError);
		respuesta.setMensajeGeneral(msn);
		respuesta.setPrimerCodigoMensajeSri(primerCodigoSri);
	}

	private void imprimir_Info(RespuestaAutorizacion respuestaAutorizacion) {
		StringBuilder sb = new StringBuilder();		
		sb.append("\n\n\tClave acceso:").append(respuestaAutorizacion.getClaveAccesoConsultada());
		sb.append("\n\tNumero Autorizacion:").append(respuestaAutorizacion.getNumeroAutorizacion());
		sb.append("\n\tFecha autorizacion:").append(respuestaAutorizacion.getFechaAutorizacion());
		sb.append("\n\tEstado:").append(respuestaAutorizacion.getEstado());	
		sb.append("\n\tAmbiente:").append(respuestaAutorizacion.getAmbiente());
		sb.append("\n");
		System.out.println(sb.toString());		
	}
	
	/**
	 * Raises the stop flag before anything else, then deletes the temporary XML of the invoice and
	 * credit note if they were set. It then copies the authorization details into the shared
	 * ClaseEmail and sends the MIME mail. Any exception is printed and swallowed, so
	 * consultar_Autorizacion still returns the authorized response.
	 */
	private void enviar_Email(RespuestaAutorizacion respuestaAutorizacion,String emailCliente) {
		System.out.println("enviar_Email");
		ClaseEmail clase_EMAIL = conf_MASTER.getClase_EMAIL();	
		try {
			parametroDemonio.setDetenerEjecucionHilos(true);
		if (BORRAR_TMP == 1) {				
				if (comprobanteVenta!=null) {
					String pathRepositorioTemp = conf_MASTER.getConf_REPO().getPath_Repositorio_Temporales();
					// The invoice file is named after getNumeroComprobante, while the credit note
					// below uses getNumero.
					String pathArchivoXml = Util.aString(pathRepositorioTemp,comprobanteVenta.getNumeroComprobante(),".xml");
					Util.borrarArchivo(pathArchivoXml);		
				}
				if (notaCredito!=null) {
					String pathRepositorioTemp = conf_MASTER.getConf_REPO().getPath_Repositorio_Temporales();
					String pathArchivoXml = Util.aString(pathRepositorioTemp,notaCredito.getNumero(),".xml");
					Util.borrarArchivo(pathArchivoXml);		
				}
			}
			// These setters change the ClaseEmail owned by conf_MASTER, so later users of that
			// configuration see this receipt's recipient, authorization number, date and XML.
			clase_EMAIL.setEmail_Destinatario(emailCliente);
			clase_EMAIL.setInformacionAdicional1(respuestaAutorizacion.getComprobante());
			clase_EMAIL.setNumeroAutorizacion(respuestaAutorizacion.getNumeroAutorizacion());
			clase_EMAIL.setFechaAutorizacion(respuestaAutorizacion.getFechaAutorizacionDate());
			clase_EMAIL.setXmlConAutorizacion(respuestaAutorizacion.getXmlConAutorizacion());
			ServicioEmail servicio_Email = new ServicioEmail();
			servicio_Email.setConfiguracionEmail(conf_MASTER.getConf_EMAIL());
			servicio_Email.setConfiguracionRepositorio(conf_MASTER.getConf_REPO());
			servicio_Email.setClaseEmail(clase_EMAIL); 
			servicio_Email.setBORRAR_TMP(BORRAR_TMP);
			servicio_Email.enviar_Mail_DocumentoAutorizado_Mime();
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
	}

	/**
	 * Replaces the object that receives the stop flag; call it before consultar_Autorizacion for
	 * the caller's instance to be affected.
	 */
	public void setParametroDemonio(ParametroDemonio parametroDemonio) {
		this.parametroDemonio = parametroDemonio;
	}

	/**
	 * May stay null; when set, its temporary XML is deleted before mailing if BORRAR_TMP is 1.
	 */
	public void setComprobanteVenta(BFactura comprobanteVenta) {
		this.comprobanteVenta = comprobanteVenta;
	}

	public void setNotaCredito(BNotaCredito notaCredito) {
		this.notaCredito = notaCredito;
	}

	/**
	 * Any int is accepted, but only 1 enables deletion.
	 */
	public void setBORRAR_TMP(int bORRAR_TMP) {
		BORRAR_TMP = bORRAR_TMP;
	}
	

}
