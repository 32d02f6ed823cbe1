/*
 * Turns a receipt object into an XML string. It picks a FreeMarker template by the object's
 * runtime class, merges the object into that template and puts an XML declaration in front. The
 * configuration is rebuilt on every call, so no state is shared between calls.
 */
package ec.compel.util;

import ec.compel.modelo.comprobanteDeRetencion.ComprobanteDeRetencion;
import ec.compel.modelo.factura.Factura;
import ec.compel.modelo.guiaDeRemision.GuiaDeRemision;
import ec.compel.modelo.notaDeCredito.NotaDeCredito;
import ec.compel.modelo.notaDeDebito.NotaDeDebito;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public class XMLFormatter {
	public String formato(Object comprobante) throws IOException,
			TemplateException {
		// Creating the freemarker configuration ans setting "ftl" folder
		// location
		Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
		// Template names below resolve against the classpath folder /ec/compel/ftl, loaded through
		// this class's class loader.
		cfg.setClassForTemplateLoading(this.getClass(), "/ec/compel/ftl");
		cfg.setDefaultEncoding("UTF-8");
		// RETHROW_HANDLER makes template errors reach the caller as TemplateException instead of
		// being written into the output.
		cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
		Template temp = null;
		Writer out = new StringWriter();
		
		//Validación para verificar el tipo de comprobante e
		//instancia el temp con el respectivo ftl
		 if (comprobante instanceof Factura) {
			// Checks run top to bottom and the first match picks the template file.
			temp = cfg.getTemplate("factura1.1.0.ftl");
		} else if (comprobante instanceof NotaDeCredito) {
			temp = cfg.getTemplate("notaCredito1.1.0.ftl");
		} else if (comprobante instanceof NotaDeDebito) {
			temp = cfg.getTemplate("notaDebito1.1.0.ftl");
		} else if (comprobante instanceof GuiaDeRemision) {
			temp = cfg.getTemplate("guiaRemision1.1.0.ftl");
		} else if (comprobante instanceof ComprobanteDeRetencion) {
			temp = cfg.getTemplate("comprobanteRetencion1.1.0.ftl");
		}

		// When no branch matched, including a null argument, no template runs and the result is
		// only the declaration line, e.g. formato("x") returns just that line.
		if (temp != null) {
			temp.process(comprobante, out);
		}
		StringBuffer result = new StringBuffer();
		// The declaration is added here in front of whatever the template wrote.
		result.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		result.append(out.toString());
		return result.toString();
	}
}
