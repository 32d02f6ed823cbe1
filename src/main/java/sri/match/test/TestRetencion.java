package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BComprobanteRetencion;
import doel.sri.modelo.BDetalleComprobanteRetencion;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BProveedor;

import ec.compel.modelo.tablas.ImpuestoARetener;
import ec.compel.modelo.tablas.RetencionIVA;
import ec.compel.modelo.tablas.TipoDeComprobante;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

/**
 * Manual runner that matches a retention voucher, generates its unsigned XML and transmits it with
 * email disabled. It has no assertions.
 */
public class TestRetencion {

	public static void main(String[] args) throws Exception {

		/**
		 * NOTA : ANTES DE TRANSMITIR COMPRENDER LAS PRUEBAS ENUMERADAS Y VERIFICAR
		 * QUE LA RAZON SOCIAL Y DEMAS DATOS SEAN REALES O MAPEADOS PARA NO PERDER
		 * TIEMPO NI COSA MAYOR
		 */

		BEmpresa empresa = new BEmpresa();
		empresa.setDireccion("DIRECCION PRINCIPAL TEST");
		empresa.setRUC("1792141591001");
		empresa.setRazonSocial("EMPRESA DE PRUEBA S.A.");

		/** DATOS NECESARIOS PARA EMPATAR DE LA EMPRESA **/
		ParametroMatch parametro_Match = new ParametroMatch();
		parametro_Match.setEmpresa(empresa);
		parametro_Match.setCodigoContribuyenteEspecial("586");
		parametro_Match.setDireccionEstablecimiento("DIRECCION PRINCIPAL TEST");
		parametro_Match.setNombreEmpleado("EMPLEADO TEST");
		parametro_Match.setNumeroDecimales(6);
		parametro_Match.setNumeroDecimalesRedondeo(2);
		parametro_Match.setProduccion(false);
		
		// TAMBIEN ESCOGER EL TIPO DE EMISION

		/** INICIANDO EL SERVICIO MATCH **/
		ServicioMatch servicio_Match = new ServicioMatch();
		servicio_Match.setParametroMatch(parametro_Match);

		// REFACTORIZAR ESTO ADELANTE
		/** DATOS DEL PROVEEDOR **/
		BProveedor proveedor = new BProveedor();
		proveedor.setDireccion("NORTE");
		proveedor.setEmail("emailtest@hotmail.com");
		proveedor.setIdTipoIdentificacion(1);
		proveedor.setRuc("9999999999999");
		proveedor.setTelefono("0990000000");
		proveedor.setTelefonoContacto("02000000");
		proveedor.setContacto("TEST");
		proveedor.setNombre("CONSUMIDOR FINAL");

		/** DETALLES DE LA RETENCION **/
		List<BDetalleComprobanteRetencion> detalles = new ArrayList<BDetalleComprobanteRetencion>();
		BDetalleComprobanteRetencion add = new BDetalleComprobanteRetencion();
		// 30 percent of base 100 gives the retained 30 set below. The percentage must agree with
		// the TREINTA_PORCIENTO code.
		add.setBaseImponible(100d); // VALOR DE LA FACTURA
		add.setCodigo(ImpuestoARetener.IVA.toString());
		add.setCodigoDocSustento(TipoDeComprobante.FACTURA.toString());
		add.setCodigoRetencion(RetencionIVA.TREINTA_PORCIENTO.toString());
		add.setDescripcion("TRASNFERENCIA BIENES DE PRUEBA");
		add.setFecha(new Date());
		// Points to the same invoice number used by TestNotaDebito.
		add.setNumeroDocSustento("001-998-000000001");
		add.setPorcentajeRetencion(30d);
		add.setTipo(1);
		add.setValorRetenido(30d);
		detalles.add(add);

		/** DATOS DE LA RETENCION **/
		BComprobanteRetencion retencion = new BComprobanteRetencion();
		retencion.setDetalleComprobanteRetencion(detalles);

		retencion.setFechaEmision(new Date());
		retencion.setEmail("usuario.prueba@correo.example");

		retencion.setFechaDocumento(new Date());
		// TestRetencionRIDE reads this voucher's XML by this same number.
		retencion.setNumeroComprobante("001-995-000000002");

		retencion.setNumeroDocumento("002");

		retencion.setPeriodoFiscal(new Date());
		retencion.setProveedor(proveedor);
		retencion.setTipoDocumento(1);
		retencion.setTotal(100d);

		// EJECUCION PRINCIPAL, CREA PRIMERO EL XML TAMBIEN TOMA DE PRUEBA EL CLAVE DE
		// ACCESO
		RespuestaMatch respuesta_Match = servicio_Match.empatar_ComprobanteRetencion(retencion);
		// Needs the match response, so empatar_ComprobanteRetencion must run first.
		String xmlSinFirma = servicio_Match.generarXml_ComprobanteRetencion(respuesta_Match);

		// AGREGAR A BETHER
		retencion.setXml(xmlSinFirma);
		// The access key is taken from the matched object and stored with the XML before
		// transmission.
		retencion.setClaveAcceso(respuesta_Match.getComprobanteRetencionCompel().getInfoTributaria().getClaveAcceso());

		/** TRANSMISION SIN ENVIO DE EMAIL **/

		ConfiguracionMaestro conf_MASTER = new ConfiguracionMaestro();
		conf_MASTER.setEnviarEmail(false);

		Transmisor transmisor = new Transmisor(conf_MASTER);
		
		transmisor.transmitirComprobanteRetencion(retencion);
	}

}
