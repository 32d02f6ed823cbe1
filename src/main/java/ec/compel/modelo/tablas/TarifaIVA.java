package ec.compel.modelo.tablas;

/**
 * VAT rates; toString gives the codigoPorcentaje.
 */
public enum TarifaIVA {
	CERO_PORCIENTO("0"), DOCE_PORCIENTO("2");

	private final String codigo;

	TarifaIVA(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
