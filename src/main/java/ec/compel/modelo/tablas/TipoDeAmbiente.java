package ec.compel.modelo.tablas;

/**
 * SRI environments; toString gives the ambiente code.
 */
public enum TipoDeAmbiente {
	PRUEBAS("1"), PRODUCCION("2");

	private final String codigo;

	TipoDeAmbiente(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
