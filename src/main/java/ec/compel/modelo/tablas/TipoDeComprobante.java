/*
 * Maps each document kind to its two-digit code, which toString returns instead of the constant
 * name.
 */
package ec.compel.modelo.tablas;

/**
 * SRI document types; toString gives the codDoc.
 */
public enum TipoDeComprobante {
	FACTURA("01"), NOTA_DE_CREDITO("04"), NOTA_DE_DEBITO("05"), GUIA_DE_REMISION("06"), COMPROBANTE_DE_RETENCION("07");

	private final String codigo;

	TipoDeComprobante(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
