/*
 * Abstract base that gives every receipt subclass one settable InfoTributaria reference, null
 * until set.
 */
package ec.compel.modelo;

public abstract class Comprobante {
	private InfoTributaria infoTributaria;

	public InfoTributaria getInfoTributaria() {
		return infoTributaria;
	}

	public void setInfoTributaria(InfoTributaria infoTributaria) {
		this.infoTributaria = infoTributaria;
	}
	
	
}
