/*
 * Holds the tax header as plain string fields plus an emission date, with getters and setters that
 * store values as given. Codes, including secuencial, are strings, so leading zeros are kept as
 * written.
 */
package ec.compel.modelo;

import java.io.Serializable;
import java.util.Date;

/**
 * Tax header that every SRI document carries. codigoNumerico, serie and codigoDeContingencia feed the access key only.
 */
public class InfoTributaria implements Serializable {

	private static final long serialVersionUID = 5302009512475251218L;

	private String ambiente;

	private String tipoEmision;

	private String razonSocial;

	private String nombreComercial;

	private String ruc;

	/**
	 * Stored, not derived: it stays null until setClaveAcceso is called, and changing estab,
	 * ptoEmi, secuencial or the date does not update it.
	 */
	private String claveAcceso;

	private String codDoc;

	private String estab;

	private String ptoEmi;

	/**
	 * As text a padded sequence such as 000000123 keeps its zeros; as a number it would become
	 * 123.
	 */
	private String secuencial;

	private String dirMatriz;

	private String regimenMicroempresas;

	/**
	 * The setter keeps the caller's Date object, so mutating it later also changes this header.
	 */
	private Date fechaEmision;

	/**
	 * Setting codigoNumerico, serie or codigoDeContingencia does not recompute the stored
	 * claveAcceso.
	 */
	private String codigoNumerico;

	private String serie;

	private String codigoDeContingencia;

	public String getAmbiente() {
		return ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

	public String getTipoEmision() {
		return tipoEmision;
	}

	public void setTipoEmision(String tipoEmision) {
		this.tipoEmision = tipoEmision;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getClaveAcceso() {
		return claveAcceso;
	}

	public void setClaveAcceso(String claveAcceso) {
		this.claveAcceso = claveAcceso;
	}

	public String getCodDoc() {
		return codDoc;
	}

	public void setCodDoc(String codDoc) {
		this.codDoc = codDoc;
	}

	public String getEstab() {
		return estab;
	}

	public void setEstab(String estab) {
		this.estab = estab;
	}

	public String getPtoEmi() {
		return ptoEmi;
	}

	public void setPtoEmi(String ptoEmi) {
		this.ptoEmi = ptoEmi;
	}

	public String getSecuencial() {
		return secuencial;
	}

	public void setSecuencial(String secuencial) {
		this.secuencial = secuencial;
	}

	public String getDirMatriz() {
		return dirMatriz;
	}

	public void setDirMatriz(String dirMatriz) {
		this.dirMatriz = dirMatriz;
	}

	public String getRegimenMicroempresas() {
		return regimenMicroempresas;
	}

	public void setRegimenMicroempresas(String regimenMicroempresas) {
		this.regimenMicroempresas = regimenMicroempresas;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getCodigoNumerico() {
		return codigoNumerico;
	}

	public void setCodigoNumerico(String codigoNumerico) {
		this.codigoNumerico = codigoNumerico;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getCodigoDeContingencia() {
		return codigoDeContingencia;
	}

	public void setCodigoDeContingencia(String codigoDeContingencia) {
		this.codigoDeContingencia = codigoDeContingencia;
	}
}
