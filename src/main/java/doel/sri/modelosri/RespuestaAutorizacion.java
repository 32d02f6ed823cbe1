/*
 * Collects the outcome of an authorization query for one access key. It holds the state, the
 * authorization number, the date as text and as a Date, the environment, the voucher, the XML with
 * authorization, a general message, the first message code and a list of MensajeSri. It is a plain
 * serializable holder with no logic. The constructor starts the message list empty, so
 * getListaMensajes returns a non-null list until setListaMensajes replaces it, possibly with null.
 */
package doel.sri.modelosri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RespuestaAutorizacion implements Serializable {

	private static final long serialVersionUID = -8712640303754742662L;
	private String claveAccesoConsultada;
	private String estado;
	private String numeroAutorizacion;
	/**
	 * The text date and fechaAutorizacionDate are independent fields; setting one does not update
	 * the other, so callers must fill both when both are read.
	 */
	private String fechaAutorizacion;
	private Date fechaAutorizacionDate;
	private String ambiente;
	private String comprobante;
	private String xmlConAutorizacion;

	/**
	 * Starts true, so a response counts as existing in SRI unless a caller explicitly sets it to
	 * false.
	 */
	private boolean existeComprobanteEnSRI = true;

	private String mensajeGeneral;
	/**
	 * Stays 0 when no message code has been recorded.
	 */
	private int primerCodigoMensajeSri;

	private List<MensajeSri> listaMensajes;

	public RespuestaAutorizacion() {
		listaMensajes = new ArrayList<MensajeSri>();
	}

	public String getAmbiente() {
		return ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

	public String getComprobante() {
		return comprobante;
	}

	public void setComprobante(String comprobante) {
		this.comprobante = comprobante;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getFechaAutorizacion() {
		return fechaAutorizacion;
	}

	public void setFechaAutorizacion(String fechaAutorizacion) {
		this.fechaAutorizacion = fechaAutorizacion;
	}

	public String getNumeroAutorizacion() {
		return numeroAutorizacion;
	}

	public void setNumeroAutorizacion(String numeroAutorizacion) {
		this.numeroAutorizacion = numeroAutorizacion;
	}

	public String getClaveAccesoConsultada() {
		return claveAccesoConsultada;
	}

	public void setClaveAccesoConsultada(String claveAccesoConsultada) {
		this.claveAccesoConsultada = claveAccesoConsultada;
	}

	public Date getFechaAutorizacionDate() {
		return fechaAutorizacionDate;
	}

	public void setFechaAutorizacionDate(Date fechaAutorizacionDate) {
		this.fechaAutorizacionDate = fechaAutorizacionDate;
	}

	public List<MensajeSri> getListaMensajes() {
		return listaMensajes;
	}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list show
	 * through this object.
	 */
	public void setListaMensajes(List<MensajeSri> listaMensajes) {
		this.listaMensajes = listaMensajes;
	}

	public String getXmlConAutorizacion() {
		return xmlConAutorizacion;
	}

	public void setXmlConAutorizacion(String xmlConAutorizacion) {
		this.xmlConAutorizacion = xmlConAutorizacion;
	}

	public boolean isExisteComprobanteEnSRI() {
		return existeComprobanteEnSRI;
	}

	public void setExisteComprobanteEnSRI(boolean existeComprobanteEnSRI) {
		this.existeComprobanteEnSRI = existeComprobanteEnSRI;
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
