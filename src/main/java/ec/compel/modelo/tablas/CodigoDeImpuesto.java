package ec.compel.modelo.tablas;

/**
 * Tax codes; toString gives the SRI codigo.
 */
public enum CodigoDeImpuesto {
	IVA("2");

	private final String codigo;

	CodigoDeImpuesto(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
