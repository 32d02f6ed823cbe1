/*
 * Serializable bean holding one debit-note reason and its amount, both kept as strings; each
 * getter and setter reads or writes its field with no checks.
 */
package ec.compel.modelo.notaDeDebito;

import java.io.Serializable;

/**
 * Reason of the debit note and its value.
 */
public class Motivo implements Serializable {

	private static final long serialVersionUID = 5243171510020716162L;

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
