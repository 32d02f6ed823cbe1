/*
 * Holds the fields of one query record: a code, an acceptance date both as text and as a Date, a
 * notification-content path and a document id. It only stores values and has no logic. Unlike the
 * response classes, it does not implement Serializable.
 */
package doel.sri.modelosri;

import java.util.Date;

public class SriConsulta {

	private String codigoSenae;
	private String fechaDeAceptacion;    
	private String path_ContenidoNotificacion;
	private String idDocumento;
	/**
	 * Set on its own through its setter; the text fechaDeAceptacion is not parsed into this field.
	 */
	private Date fechaDeAceptacionDate;   
	
	public String getCodigoSenae() {
		return codigoSenae;
	}
	public void setCodigoSenae(String codigoSenae) {
		this.codigoSenae = codigoSenae;
	}
	public String getFechaDeAceptacion() {
		return fechaDeAceptacion;
	}
	public void setFechaDeAceptacion(String fechaDeAceptacion) {
		this.fechaDeAceptacion = fechaDeAceptacion;
	}
	public String getPath_ContenidoNotificacion() {
		return path_ContenidoNotificacion;
	}
	public void setPath_ContenidoNotificacion(String path_ContenidoNotificacion) {
		this.path_ContenidoNotificacion = path_ContenidoNotificacion;
	}
	public String getIdDocumento() {
		return idDocumento;
	}
	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}
	public Date getFechaDeAceptacionDate() {
		return fechaDeAceptacionDate;
	}
	public void setFechaDeAceptacionDate(Date fechaDeAceptacionDate) {
		this.fechaDeAceptacionDate = fechaDeAceptacionDate;
	}

}
