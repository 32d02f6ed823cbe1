/*
 * Carries one line of a retention voucher: the supporting document it refers to, the tax base, the
 * percentage and amount withheld, and the retention codes. The constructor pre-fills the tax code,
 * retention code, percentage and supporting-document type with fixed defaults, so a new line holds
 * usable values before the caller changes them.
 */
package doel.sri.modelo;

import ec.compel.modelo.tablas.ImpuestoARetener;
import ec.compel.modelo.tablas.RetencionIVA;
import ec.compel.modelo.tablas.TipoDeComprobante;

import java.io.Serializable;
import java.util.Date;

public class BDetalleComprobanteRetencion implements Serializable {

	private static final long serialVersionUID = 780416181583569742L;

	private String codigoDocSustento;

	private double baseImponible;

	private double valorRetenido;

	private double porcentajeRetencion;

	private String codigo;

	/**
	 * Starts at 1 for every new line; no code here gives other values a meaning.
	 */
	private int tipo = 1;

	private Date fecha;

	private String codigoRetencion;

	private String numeroDocSustento;

	private String descripcion;

	/**
	 * Defaults to false, so a new line counts as one where retention applies until set otherwise.
	 */
	private boolean noProcedeRetencion;

	/**
	 * Each code is the string form of an enum constant, while porcentajeRetencion is set as a
	 * separate number, so changing codigoRetencion later leaves the percentage at 70 unless
	 * setPorcentajeRetencion is also called.
	 */
	public BDetalleComprobanteRetencion() {
		this.codigo = ImpuestoARetener.IVA.toString();
		this.codigoRetencion = RetencionIVA.SETENTA_PORCIENTO.toString();
		this.porcentajeRetencion = 70d;
		this.codigoDocSustento = TipoDeComprobante.FACTURA.toString();
	}

	public double getBaseImponible() {
		return baseImponible;
	}

	public void setBaseImponible(double value) {
		this.baseImponible = value;
	}

	public String getNumeroDocSustento() {
		return numeroDocSustento;
	}

	public void setNumeroDocSustento(String value) {
		this.numeroDocSustento = value;
	}

	public double getValorRetenido() {
		return valorRetenido;
	}

	/**
	 * Stored as given; nothing recomputes it from baseImponible and porcentajeRetencion, so
	 * callers must keep the three consistent.
	 */
	public void setValorRetenido(double value) {
		this.valorRetenido = value;
	}

	public String getCodigoRetencion() {
		return codigoRetencion;
	}

	public void setCodigoRetencion(String value) {
		this.codigoRetencion = value;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String value) {
		this.descripcion = value;
	}

	public double getPorcentajeRetencion() {
		return porcentajeRetencion;
	}

	public void setPorcentajeRetencion(double value) {
		this.porcentajeRetencion = value;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int value) {
		this.tipo = value;
	}

	public boolean isNoProcedeRetencion() {
		return noProcedeRetencion;
	}

	public void setNoProcedeRetencion(boolean value) {
		this.noProcedeRetencion = value;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String value) {
		this.codigo = value;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date value) {
		this.fecha = value;
	}

	public String getCodigoDocSustento() {
		return codigoDocSustento;
	}

	public void setCodigoDocSustento(String cod) {
		this.codigoDocSustento = cod;
	}

}
