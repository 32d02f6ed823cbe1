package ec.compel.comun;

import java.io.Serializable;

/**
 * Solidarity compensation of an invoice or credit note issued in the affected zone.
 */
public class Compensacion implements Serializable {

	private static final long serialVersionUID = 3726725928675848968L;

	private String codigo;

	private String tarifa;

	private String valor;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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
