/*
 * Holds one tax entry of a credit note line as five strings stored and returned unchanged, so
 * whoever calls the setters fixes the decimals and rounding.
 */
package ec.compel.modelo.notaDeCredito;

import java.io.Serializable;

/**
 * Tax of a line, amounts as text ready for the XML.
 */
public class Impuesto implements Serializable {

	private static final long serialVersionUID = 5050368814933890584L;

	private String codigo;

	private String codigoPorcentaje;

	private String tarifa;

	private String baseImponible;

	/**
	 * valor is not derived from baseImponible and tarifa; the three can disagree and are still
	 * kept.
	 */
	private String valor;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoPorcentaje() {
		return codigoPorcentaje;
	}

	public void setCodigoPorcentaje(String codigoPorcentaje) {
		this.codigoPorcentaje = codigoPorcentaje;
	}

	public String getTarifa() {
		return tarifa;
	}

	public void setTarifa(String tarifa) {
		this.tarifa = tarifa;
	}

	public String getBaseImponible() {
		return baseImponible;
	}

	public void setBaseImponible(String baseImponible) {
		this.baseImponible = baseImponible;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
