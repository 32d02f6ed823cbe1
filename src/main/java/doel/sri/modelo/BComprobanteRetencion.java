/*
 * Holds the data of one retention voucher: identification strings, dates, a total, the generated
 * XML text, a supplier and a list of detail lines, all reached through plain bean accessors.
 * Nothing is computed here; callers fill the fields through the setters and read them back, so the
 * total and the detail lines agree only if whoever sets them keeps them in step. Two defaults are
 * set when an instance is built: an empty supplier object and a fiscal period equal to the moment
 * of construction.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BComprobanteRetencion implements Serializable {

	/**
	 * Serialized instances only deserialize into a class with this same value, so changing it
	 * makes previously written data fail with an InvalidClassException.
	 */
	private static final long serialVersionUID = 428979596422759634L;

	private String numeroComprobante;

	private Date fechaDocumento;

	private String claveAcceso;

	private String xml;

	private double total;

	private Date fechaEmision;

	private String numeroDocumento;

	private Integer tipoDocumento;

	private String email;

	/**
	 * Starts as a fresh BProveedor, so getProveedor returns non-null until setProveedor is given
	 * null.
	 */
	private BProveedor proveedor = new BProveedor();

	/**
	 * Unlike the other list field, this one starts null and stays null until
	 * setDetalleComprobanteRetencion is called, so callers must set or check it before iterating.
	 */
	private List<BDetalleComprobanteRetencion> detalleComprobanteRetencion;

	/**
	 * Defaults to the date and time at which the object is created, not to the start of a month or
	 * year.
	 */
	private Date periodoFiscal = new Date();

	private List<BImpuesto> impuestos;

	public BComprobanteRetencion() {
		this.impuestos = new ArrayList<BImpuesto>();
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String pvmNumeroComprobante) {
		this.numeroComprobante = pvmNumeroComprobante;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String pvmXml) {
		this.xml = pvmXml;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double val) {
		this.total = val;
	}

	public BProveedor getProveedor() {
		return proveedor;
	}

	public void setProveedor(BProveedor value) {
		this.proveedor = value;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this voucher.
	 */
	public List<BDetalleComprobanteRetencion> getDetalleComprobanteRetencion() {
		return detalleComprobanteRetencion;
	}

	public void setDetalleComprobanteRetencion(
			List<BDetalleComprobanteRetencion> value) {
		this.detalleComprobanteRetencion = value;
	}

	public Date getPeriodoFiscal() {
		return periodoFiscal;
	}

	public void setPeriodoFiscal(Date value) {
		this.periodoFiscal = value;
	}

	public String getClaveAcceso() {
		return claveAcceso;
	}

	public void setClaveAcceso(String cla) {
		this.claveAcceso = cla;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public Integer getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(Integer tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Date getFechaDocumento() {
		return fechaDocumento;
	}

	public void setFechaDocumento(Date fechaDocumento) {
		this.fechaDocumento = fechaDocumento;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

}
