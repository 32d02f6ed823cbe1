package ec.compel.modelo.tablas;

/**
 * Emission types; toString gives the SRI code.
 */
public enum TipoDeEmision {
	EMISION_NORMAL("1");

	private final String codigo;

	TipoDeEmision(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
