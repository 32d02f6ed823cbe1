/*
 * Holds one tax total as five strings with no arithmetic. valor, baseImponible and
 * descuentoAdicional keep the caller's formatting, so "0" and "0.00" stay distinct values.
 */
package ec.compel.modelo.factura;

import java.io.Serializable;

/**
 * Tax total of the invoice.
 */
public class TotalImpuesto implements Serializable {

	private static final long serialVersionUID = 2278452976963704008L;

	private String codigo;

	private String codigoPorcentaje;

	/**
	 * Only this invoice TotalImpuesto has descuentoAdicional; the TotalImpuesto in notaDeCredito
	 * lacks it. Code that copies totals between the two has to drop or handle this field.
	 */
	private String descuentoAdicional;

	private String baseImponible;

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

	public String getDescuentoAdicional() {
		return descuentoAdicional;
	}

	public void setDescuentoAdicional(String descuentoAdicional) {
		this.descuentoAdicional = descuentoAdicional;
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
