/*
 * Holds one withheld tax with its base, rate and withheld amount as strings, plus the type, number
 * and date of the document it rests on. Nothing here derives or checks valorRetenido from
 * baseImponible and porcentajeRetener; with "100.00" and "10" the caller must write "10.00"
 * itself.
 */
package ec.compel.modelo.comprobanteDeRetencion;

import java.io.Serializable;
import java.util.Date;

/**
 * Withheld tax with its supporting document.
 */
public class Impuesto implements Serializable {

	private static final long serialVersionUID = 2860513331022107640L;

	private String codigo;

	private String codigoRetencion;

	private String baseImponible;

	private String porcentajeRetener;

	private String valorRetenido;

	private String codDocSustento;

	/**
	 * Kept as text, so its separators and leading zeros stay as written.
	 */
	private String numDocSustento;

	/**
	 * A mutable Date stored by reference, unlike the text fields.
	 */
	private Date fechaEmisionDocSustento;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoRetencion() {
		return codigoRetencion;
	}

	public void setCodigoRetencion(String codigoRetencion) {
		this.codigoRetencion = codigoRetencion;
	}

	public String getBaseImponible() {
		return baseImponible;
	}

	public void setBaseImponible(String baseImponible) {
		this.baseImponible = baseImponible;
	}

	public String getPorcentajeRetener() {
		return porcentajeRetener;
	}

	public void setPorcentajeRetener(String porcentajeRetener) {
		this.porcentajeRetener = porcentajeRetener;
	}

	public String getValorRetenido() {
		return valorRetenido;
	}

	public void setValorRetenido(String valorRetenido) {
		this.valorRetenido = valorRetenido;
	}

	public String getCodDocSustento() {
		return codDocSustento;
	}

	public void setCodDocSustento(String codDocSustento) {
		this.codDocSustento = codDocSustento;
	}

	public String getNumDocSustento() {
		return numDocSustento;
	}

	public void setNumDocSustento(String numDocSustento) {
		this.numDocSustento = numDocSustento;
	}

	public Date getFechaEmisionDocSustento() {
		return fechaEmisionDocSustento;
	}

	public void setFechaEmisionDocSustento(Date fechaEmisionDocSustento) {
		this.fechaEmisionDocSustento = fechaEmisionDocSustento;
	}
}
