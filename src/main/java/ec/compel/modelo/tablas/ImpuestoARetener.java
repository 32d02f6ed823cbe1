package ec.compel.modelo.tablas;

/**
 * Taxes that can be withheld; toString gives the SRI codigo.
 */
public enum ImpuestoARetener {
	IVA("2");

	private final String codigo;

	ImpuestoARetener(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
