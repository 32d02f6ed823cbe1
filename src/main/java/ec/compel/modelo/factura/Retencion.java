/*
 * Holds one withholding entry as four strings that are stored and returned unchanged. Unlike
 * Impuesto it has no baseImponible, so nothing in this class ties valor to the amount it was
 * computed from.
 */
package ec.compel.modelo.factura;

import java.io.Serializable;

/**
 * Withholding carried by the invoice itself.
 */
public class Retencion implements Serializable {

	/**
	 * Changing this value makes instances serialized with the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 6821302811165095508L;

	private String codigo;

	private String codigoPorcentaje;

	private String tarifa;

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

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
