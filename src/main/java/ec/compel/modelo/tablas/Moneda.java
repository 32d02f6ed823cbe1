/*
 * Single-constant currency enumeration whose only value is DOLAR.
 */
package ec.compel.modelo.tablas;

public enum Moneda {
	DOLAR;
}
