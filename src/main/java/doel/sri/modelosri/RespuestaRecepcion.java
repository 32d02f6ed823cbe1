/*
 * Holds the outcome of a reception call for one access key: its state, the raw XML response, a
 * general message, the first message code and a list of MensajeSri. It is a plain serializable
 * holder with no logic. The constructor starts the list empty, so getListaMensajes is non-null
 * until setListaMensajes replaces it.
 */
package doel.sri.modelosri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RespuestaRecepcion implements Serializable {

	private static final long serialVersionUID = -7593714315012686087L;
	private String claveAcceso;
	private String estado;
	private String xmlResponse;
	private List<MensajeSri> listaMensajes;

	private String mensajeGeneral;
	/**
	 * Stays 0 while no message code has been recorded.
	 */
	private int primerCodigoMensajeSri;
	

	public RespuestaRecepcion() {
		listaMensajes = new ArrayList<MensajeSri>();
	}

	public String getClaveAcceso() {
		return claveAcceso;
	}

	public void setClaveAcceso(String claveAcceso) {
		this.claveAcceso = claveAcceso;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public List<MensajeSri> getListaMensajes() {
		return listaMensajes;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so the caller and this object share
	 * the same list.
	 */
	public void setListaMensajes(List<MensajeSri> listaMensajes) {
		this.listaMensajes = listaMensajes;
	}

	public String getXmlResponse() {
		return xmlResponse;
	}

	public void setXmlResponse(String xmlResponse) {
		this.xmlResponse = xmlResponse;
	}

	public String getMensajeGeneral() {
		return mensajeGeneral;
	}

	public void setMensajeGeneral(String mensajeGeneral) {
		this.mensajeGeneral = mensajeGeneral;
	}

	public int getPrimerCodigoMensajeSri() {
		return primerCodigoMensajeSri;
	}

	public void setPrimerCodigoMensajeSri(int primerCodigoMensajeSri) {
		this.primerCodigoMensajeSri = primerCodigoMensajeSri;
	}

}
