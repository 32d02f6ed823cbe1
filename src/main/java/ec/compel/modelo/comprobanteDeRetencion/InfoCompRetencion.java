/*
 * Holds the header of the withholding block as plain fields with getters and setters; the flags
 * and identification type are strings stored as given and nothing checks them.
 */
package ec.compel.modelo.comprobanteDeRetencion;

import java.io.Serializable;
import java.util.Date;

/**
 * Withholding voucher block of the document.
 */
public class InfoCompRetencion implements Serializable {

	private static final long serialVersionUID = 211278627226696455L;

	/**
	 * Both dates are mutable Date objects stored by reference, so later changes to the caller's
	 * object show through.
	 */
	private Date fechaEmision;

	private String dirEstablecimiento;

	private String contribuyenteEspecial;

	private String obligadoContabilidad;

	/**
	 * Text here, while BCliente and BProveedor hold the identification type as int, so a value
	 * copied across needs converting.
	 */
	private String tipoIdentificacionSujetoRetenido;

	private String razonSocialSujetoRetenido;

	private String identificacionSujetoRetenido;

	/**
	 * A full Date, not a month-year pair; this class keeps whatever day and time the caller's Date
	 * holds.
	 */
	private Date periodoFiscal;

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

	public String getTipoIdentificacionSujetoRetenido() {
		return tipoIdentificacionSujetoRetenido;
	}

	public void setTipoIdentificacionSujetoRetenido(String tipoIdentificacionSujetoRetenido) {
		this.tipoIdentificacionSujetoRetenido = tipoIdentificacionSujetoRetenido;
	}

	public String getRazonSocialSujetoRetenido() {
		return razonSocialSujetoRetenido;
	}

	public void setRazonSocialSujetoRetenido(String razonSocialSujetoRetenido) {
		this.razonSocialSujetoRetenido = razonSocialSujetoRetenido;
	}

	public String getIdentificacionSujetoRetenido() {
		return identificacionSujetoRetenido;
	}

	public void setIdentificacionSujetoRetenido(String identificacionSujetoRetenido) {
		this.identificacionSujetoRetenido = identificacionSujetoRetenido;
	}

	public Date getPeriodoFiscal() {
		return periodoFiscal;
	}

	public void setPeriodoFiscal(Date periodoFiscal) {
		this.periodoFiscal = periodoFiscal;
	}
}
