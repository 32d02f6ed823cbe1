/*
 * A serializable result holder with one slot for each of five electronic document types (invoice,
 * credit note, debit note, withholding receipt and remission guide) plus a String for the unsigned
 * XML. Every field starts null and is set only through its setter. Nothing checks how many
 * document slots are filled or whether the XML matches them, so readers must test each getter for
 * null. Serializing an instance also requires the document objects it holds to be serializable.
 */
package sri.match.modelo;

import ec.compel.modelo.comprobanteDeRetencion.ComprobanteDeRetencion;
import ec.compel.modelo.factura.Factura;
import ec.compel.modelo.guiaDeRemision.GuiaDeRemision;
import ec.compel.modelo.notaDeCredito.NotaDeCredito;
import ec.compel.modelo.notaDeDebito.NotaDeDebito;

import java.io.Serializable;

public class RespuestaMatch implements Serializable {

    private static final long serialVersionUID = 4494359759899466785L;

    private Factura facturaCompel;
    private NotaDeCredito notaCreditoCompel;
    private NotaDeDebito notaDebitoCompel;
    private ComprobanteDeRetencion comprobanteRetencionCompel;
    private GuiaDeRemision guiaRemisionCompel;
    /**
     * Kept as a plain String, independent of the document objects; setting one does not update the
     * other.
     */
    private String xmlSinFirma;

    public Factura getFacturaCompel() {
        return facturaCompel;
    }

    public void setFacturaCompel(Factura facturaCompel) {
        this.facturaCompel = facturaCompel;
    }

    public String getXmlSinFirma() {
        return xmlSinFirma;
    }

    public void setXmlSinFirma(String xmlSinFirma) {
        this.xmlSinFirma = xmlSinFirma;
    }

    public NotaDeCredito getNotaCreditoCompel() {
        return notaCreditoCompel;
    }

    public void setNotaCreditoCompel(NotaDeCredito notaCreditoCompel) {
        this.notaCreditoCompel = notaCreditoCompel;
    }

    public ComprobanteDeRetencion getComprobanteRetencionCompel() {
        return comprobanteRetencionCompel;
    }

    public void setComprobanteRetencionCompel(ComprobanteDeRetencion comprobanteRetencionCompel) {
        this.comprobanteRetencionCompel = comprobanteRetencionCompel;
    }

    public GuiaDeRemision getGuiaRemisionCompel() {
        return guiaRemisionCompel;
    }

    public void setGuiaRemisionCompel(GuiaDeRemision guiaRemisionCompel) {
        this.guiaRemisionCompel = guiaRemisionCompel;
    }

    public NotaDeDebito getNotaDebitoCompel() {
        return notaDebitoCompel;
    }

    public void setNotaDebitoCompel(NotaDeDebito notaDebitoCompel) {
        this.notaDebitoCompel = notaDebitoCompel;
    }

}
