/*
 * Carries the header of a remission guide as a flat mutable bean of strings plus the Date fields
 * fechaIniTransporte and fechaFinTransporte. Each accessor reads or replaces one field directly,
 * so this class requires, trims or validates no field.
 */
package ec.compel.modelo.guiaDeRemision;

import java.io.Serializable;
import java.util.Date;

/**
 * Remission guide block of the document.
 */
public class InfoGuiaRemision implements Serializable {

	private static final long serialVersionUID = 5007928526155032981L;

	private String dirEstablecimiento;

	private String dirPartida;

	private String razonSocialTransportista;

	private String tipoIdentificacionTransportista;

	/**
	 * rucTransportista and rise are separate fields with no rule linking them to each other or to
	 * tipoIdentificacionTransportista. Any combination is stored, including all null.
	 */
	private String rucTransportista;

	private String rise;

	/**
	 * obligadoContabilidad and contribuyenteEspecial are plain strings, not booleans, so whatever
	 * text the caller uses is kept unchanged.
	 */
	private String obligadoContabilidad;

	private String contribuyenteEspecial;

	/**
	 * Nothing checks that fechaIniTransporte is not after fechaFinTransporte. Both Dates are
	 * shared by reference with callers, so changing a returned Date changes this block.
	 */
	private Date fechaIniTransporte;

	private Date fechaFinTransporte;

	/**
	 * placa is free text, and this class enforces no format or length on it.
	 */
	private String placa;

	public String getDirEstablecimiento() {
		return dirEstablecimiento;
	}

	public void setDirEstablecimiento(String dirEstablecimiento) {
		this.dirEstablecimiento = dirEstablecimiento;
	}

	public String getDirPartida() {
		return dirPartida;
	}

	public void setDirPartida(String dirPartida) {
		this.dirPartida = dirPartida;
	}

	public String getRazonSocialTransportista() {
		return razonSocialTransportista;
	}

	public void setRazonSocialTransportista(String razonSocialTransportista) {
		this.razonSocialTransportista = razonSocialTransportista;
	}

	public String getTipoIdentificacionTransportista() {
		return tipoIdentificacionTransportista;
	}

	public void setTipoIdentificacionTransportista(String tipoIdentificacionTransportista) {
		this.tipoIdentificacionTransportista = tipoIdentificacionTransportista;
	}

	public String getRucTransportista() {
		return rucTransportista;
	}

	public void setRucTransportista(String rucTransportista) {
		this.rucTransportista = rucTransportista;
	}

	public String getRise() {
		return rise;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public String getObligadoContabilidad() {
		return obligadoContabilidad;
	}

	public void setObligadoContabilidad(String obligadoContabilidad) {
		this.obligadoContabilidad = obligadoContabilidad;
	}

	public String getContribuyenteEspecial() {
		return contribuyenteEspecial;
	}

	public void setContribuyenteEspecial(String contribuyenteEspecial) {
		this.contribuyenteEspecial = contribuyenteEspecial;
	}

	public Date getFechaIniTransporte() {
		return fechaIniTransporte;
	}

	public void setFechaIniTransporte(Date fechaIniTransporte) {
		this.fechaIniTransporte = fechaIniTransporte;
	}

	public Date getFechaFinTransporte() {
		return fechaFinTransporte;
	}

	public void setFechaFinTransporte(Date fechaFinTransporte) {
		this.fechaFinTransporte = fechaFinTransporte;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}
}
