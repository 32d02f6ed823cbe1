/*
 * Two-constant enumeration with values SI and NO, ordinals 0 and 1.
 */
package ec.compel.modelo.tablas;

public enum ObligadoALlevarContabilidad {
	SI, NO;

}
