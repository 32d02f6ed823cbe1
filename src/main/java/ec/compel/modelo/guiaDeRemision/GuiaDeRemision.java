/*
 * Ties a remission guide together under the Comprobante base: the InfoGuiaRemision header, the
 * recipients each holding their own goods, and the extra fields. To reach a goods line, go from
 * the guide to destinatarios, then to that recipient's detalles.
 */
package ec.compel.modelo.guiaDeRemision;

import ec.compel.modelo.Comprobante;

import java.io.Serializable;
import java.util.List;

/**
 * Remission guide (codDoc 06) as the guiaRemision template reads it.
 */
public class GuiaDeRemision extends Comprobante implements Serializable {

	private static final long serialVersionUID = 858558971313038739L;

	private InfoGuiaRemision infoGuiaRemision;

	private List<Destinatario> destinatarios;

	/**
	 * CampoAdicional here is the guiaDeRemision class, not the one from the invoice or note
	 * packages.
	 */
	private List<CampoAdicional> infoAdicional;

	public InfoGuiaRemision getInfoGuiaRemision() {
		return infoGuiaRemision;
	}

	public void setInfoGuiaRemision(InfoGuiaRemision infoGuiaRemision) {
		this.infoGuiaRemision = infoGuiaRemision;
	}

	public List<Destinatario> getDestinatarios() {
		return destinatarios;
	}

	public void setDestinatarios(List<Destinatario> destinatarios) {
		this.destinatarios = destinatarios;
	}

	public List<CampoAdicional> getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(List<CampoAdicional> infoAdicional) {
		this.infoAdicional = infoAdicional;
	}
}
