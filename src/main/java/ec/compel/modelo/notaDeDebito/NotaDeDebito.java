/*
 * Serializable debit-note document that adds, to the fields inherited from Comprobante, a header
 * block, a list of reasons and a list of extra fields. Each getter returns the stored object
 * itself and each setter keeps the reference it is given, so the caller and this object share the
 * same lists.
 */
package ec.compel.modelo.notaDeDebito;

import ec.compel.modelo.Comprobante;

import java.io.Serializable;
import java.util.List;

/**
 * Debit note (codDoc 05) as the notaDebito template reads it.
 */
public class NotaDeDebito extends Comprobante implements Serializable {

	private static final long serialVersionUID = 4245512424653662619L;

	private InfoNotaDebito infoNotaDebito;

	private List<Motivo> motivos;

	private List<CampoAdicional> infoAdicional;

	public InfoNotaDebito getInfoNotaDebito() {
		return infoNotaDebito;
	}

	public void setInfoNotaDebito(InfoNotaDebito infoNotaDebito) {
		this.infoNotaDebito = infoNotaDebito;
	}

	public List<Motivo> getMotivos() {
		return motivos;
	}

	public void setMotivos(List<Motivo> motivos) {
		this.motivos = motivos;
	}

	public List<CampoAdicional> getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(List<CampoAdicional> infoAdicional) {
		this.infoAdicional = infoAdicional;
	}
}
