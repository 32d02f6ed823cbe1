package doel.sri.modelo;

import java.io.Serializable;

/**
 * Reason of a debit note and its value as text.
 */
public class BMotivo implements Serializable {

	private static final long serialVersionUID = 5635023208746882606L;

	private String razon;

	private String valor;

	public String getRazon() {
		return razon;
	}

	public void setRazon(String razon) {
		this.razon = razon;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
