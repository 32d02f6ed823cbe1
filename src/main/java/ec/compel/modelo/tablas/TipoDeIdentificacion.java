package ec.compel.modelo.tablas;

/**
 * Buyer identification types; toString gives the SRI code.
 */
public enum TipoDeIdentificacion {
	RUC("04"), CEDULA("05"), PASAPORTE("06"), VENTA_A_CONSUMIDOR_FINAL("07");

	private final String codigo;

	TipoDeIdentificacion(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
