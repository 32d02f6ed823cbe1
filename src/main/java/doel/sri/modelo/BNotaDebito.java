/*
 * Holds a debit note's header, its own amounts and lists of taxes, reasons and detail rows, with a
 * reference to the BFactura it modifies and the access key and XML once set. Nothing is computed:
 * subtotal, valorIva and total are not summed from motivos or the detail rows, so callers keep
 * them consistent. impuestos and motivos start as empty lists but detalleNotaDebitos starts null,
 * so the detail list must be set before it is read or added to.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Debit note on an invoice. Its amounts are its own, the number and date of the invoice are the supporting document.
 */
public class BNotaDebito implements Serializable {

	private static final long serialVersionUID = 578591240241120130L;

	private String numeroComprobante;

	private Date fechaEmision;

	/**
	 * Kept apart from factura, so nothing checks that this code matches the invoice referenced
	 * below.
	 */
	private String codigoDocModificado;

	/**
	 * Keeps the caller's BFactura by reference.
	 */
	private BFactura factura;

	private String numeroIdentificacion;

	private String email;

	private String observacion;

	private String rise;

	/**
	 * These three amounts are independent doubles; a double cannot hold 0.1 exactly, so adding 0.1
	 * and 0.2 gives 0.30000000000000004 unless rounded.
	 */
	private double subtotal;

	private double valorIva;

	private double total;

	private List<BImpuesto> impuestos = new ArrayList<BImpuesto>();

	/**
	 * Starts empty; getMotivos returns the live list, so callers add BMotivo entries to it
	 * directly.
	 */
	private List<BMotivo> motivos = new ArrayList<BMotivo>();

	private List<BDetalleNotaDebito> detalleNotaDebitos;

	private String claveAcceso;

	private String xml;

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getCodigoDocModificado() {
		return codigoDocModificado;
	}

	public void setCodigoDocModificado(String codigoDocModificado) {
		this.codigoDocModificado = codigoDocModificado;
	}

	public BFactura getFactura() {
		return factura;
	}

	public void setFactura(BFactura factura) {
		this.factura = factura;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getRise() {
		return rise;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public double getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}

	public double getValorIva() {
		return valorIva;
	}

	public void setValorIva(double valorIva) {
		this.valorIva = valorIva;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public List<BImpuesto> getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(List<BImpuesto> impuestos) {
		this.impuestos = impuestos;
	}

	public List<BMotivo> getMotivos() {
		return motivos;
	}

	public void setMotivos(List<BMotivo> motivos) {
		this.motivos = motivos;
	}

	public List<BDetalleNotaDebito> getDetalleNotaDebitos() {
		return detalleNotaDebitos;
	}

	public void setDetalleNotaDebitos(List<BDetalleNotaDebito> detalleNotaDebitos) {
		this.detalleNotaDebitos = detalleNotaDebitos;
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
