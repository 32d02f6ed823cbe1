/*
 * Carries the header of a debit note as a flat mutable bean. Most values are strings, fechaEmision
 * and fechaEmisionDocSustento are Dates, and a list of Impuesto entries is held at this level.
 * Every accessor reads or replaces one field directly, with no validation, defaults or copies.
 */
package ec.compel.modelo.notaDeDebito;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Debit note block of the document.
 */
public class InfoNotaDebito implements Serializable {

	/**
	 * Changing this number stops older serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 388821222954067589L;

	private Date fechaEmision;

	private String dirEstablecimiento;

	private String tipoIdentificacionComprador;

	private String razonSocialComprador;

	private String identificacionComprador;

	private String contribuyenteEspecial;

	private String obligadoContabilidad;

	/**
	 * rise is stored as given, with no link to tipoIdentificacionComprador or
	 * identificacionComprador.
	 */
	private String rise;

	/**
	 * codDocModificado and numDocModificado are unchecked text, and nothing here links them to any
	 * other object.
	 */
	private String codDocModificado;

	private String numDocModificado;

	/**
	 * Both Date fields are shared by reference, and fechaEmisionDocSustento is never compared with
	 * fechaEmision.
	 */
	private Date fechaEmisionDocSustento;

	private String totalSinImpuestos;

	/**
	 * Unlike InfoNotaCredito, this block has no totalConImpuestos or compensaciones. Its tax data
	 * sits in this list of notaDeDebito Impuesto entries, which include tarifa.
	 */
	private List<Impuesto> impuestos;

	/**
	 * valorTotal is not summed from totalSinImpuestos and the impuestos values. For example,
	 * totalSinImpuestos "50.00", one Impuesto with valor "6.00" and valorTotal "50.00" are all
	 * kept unchanged.
	 */
	private String valorTotal;

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getDirEstablecimiento() {
		return dirEstablecimiento;
	}

	public void setDirEstablecimiento(String dirEstablecimiento) {
		this.dirEstablecimiento = dirEstablecimiento;
	}

	public String getTipoIdentificacionComprador() {
		return tipoIdentificacionComprador;
	}

	public void setTipoIdentificacionComprador(String tipoIdentificacionComprador) {
		this.tipoIdentificacionComprador = tipoIdentificacionComprador;
	}

	public String getRazonSocialComprador() {
		return razonSocialComprador;
	}

	public void setRazonSocialComprador(String razonSocialComprador) {
		this.razonSocialComprador = razonSocialComprador;
	}

	public String getIdentificacionComprador() {
		return identificacionComprador;
	}

	public void setIdentificacionComprador(String identificacionComprador) {
		this.identificacionComprador = identificacionComprador;
	}

	public String getContribuyenteEspecial() {
		return contribuyenteEspecial;
	}

	public void setContribuyenteEspecial(String contribuyenteEspecial) {
		this.contribuyenteEspecial = contribuyenteEspecial;
	}

	public String getObligadoContabilidad() {
		return obligadoContabilidad;
	}

	public void setObligadoContabilidad(String obligadoContabilidad) {
		this.obligadoContabilidad = obligadoContabilidad;
	}

	public String getRise() {
		return rise;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public String getCodDocModificado() {
		return codDocModificado;
	}

	public void setCodDocModificado(String codDocModificado) {
		this.codDocModificado = codDocModificado;
	}

	public String getNumDocModificado() {
		return numDocModificado;
	}

	public void setNumDocModificado(String numDocModificado) {
		this.numDocModificado = numDocModificado;
	}

	public Date getFechaEmisionDocSustento() {
		return fechaEmisionDocSustento;
	}

	public void setFechaEmisionDocSustento(Date fechaEmisionDocSustento) {
		this.fechaEmisionDocSustento = fechaEmisionDocSustento;
	}

	public String getTotalSinImpuestos() {
		return totalSinImpuestos;
	}

	public void setTotalSinImpuestos(String totalSinImpuestos) {
		this.totalSinImpuestos = totalSinImpuestos;
	}

	public List<Impuesto> getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(List<Impuesto> impuestos) {
		this.impuestos = impuestos;
	}

	public String getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(String valorTotal) {
		this.valorTotal = valorTotal;
	}
}
