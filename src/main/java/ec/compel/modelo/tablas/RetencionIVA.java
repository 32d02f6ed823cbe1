package ec.compel.modelo.tablas;

/**
 * VAT withholding percentages; toString gives the codigoRetencion.
 */
public enum RetencionIVA {
	TREINTA_PORCIENTO("1"), SETENTA_PORCIENTO("2");

	private final String codigo;

	RetencionIVA(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
