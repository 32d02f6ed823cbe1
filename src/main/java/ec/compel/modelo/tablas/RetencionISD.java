package ec.compel.modelo.tablas;

/**
 * Currency outflow tax withholding; toString gives the codigoRetencion.
 */
public enum RetencionISD {
	CINCO_PORCIENTO("4580");

	private final String codigo;

	RetencionISD(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}
}
