/*
 * Holds a credit note's number, date, reason, remarks and total with a reference to the BFactura
 * it applies to, plus the access key and XML once set. Nothing ties total to the invoice's
 * amounts; it is whatever setTotal received.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Credit note that takes back a whole invoice.
 */
public class BNotaCredito implements Serializable {

	private static final long serialVersionUID = 7271740731739314467L;

	private String numero;

	/**
	 * Mutable Date kept by reference, not copied.
	 */
	private Date fecha;

	private String motivo;

	private String observacion;

	private double total;

	/**
	 * Stores the caller's BFactura object itself, so later changes to that invoice show through
	 * this note.
	 */
	private BFactura factura;

	private String claveAcceso;

	private String xml;

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public BFactura getFactura() {
		return factura;
	}

	public void setFactura(BFactura factura) {
		this.factura = factura;
	}

	public String getClaveAcceso() {
		return claveAcceso;
	}

	public void setClaveAcceso(String claveAcceso) {
		this.claveAcceso = claveAcceso;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}
}
