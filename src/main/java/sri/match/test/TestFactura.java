package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BCliente;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BPago;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

public class TestFactura {

    public static void main(String ars[]) throws Exception {

        BEmpresa empresa = new BEmpresa();
        empresa.setDireccion("DIRECCION PRINCIPAL TEST");
        empresa.setRUC("1792141591001");
        empresa.setRazonSocial("EMPRESA DEMO CIA. LTDA.");

        // "001-979" + "-180005363" gives "001-979-180005363", which Transmisor also uses to name
        // the temporary SOAP files.
        String puntoEmision = "001-979";
        String numeroFactura = puntoEmision + "-180005363";

        ParametroMatch parametro_Match = new ParametroMatch();
        parametro_Match.setEmpresa(empresa);
        parametro_Match.setCodigoContribuyenteEspecial("586");
        parametro_Match.setDireccionEstablecimiento("DIRECCION PRINCIPAL TEST");
        parametro_Match.setNombreEmpleado("EMPLEADO TEST");
        parametro_Match.setNumeroDecimales(6);
        parametro_Match.setNumeroDecimalesRedondeo(2);
        parametro_Match.setProduccion(false);

        ServicioMatch servicio_Match = new ServicioMatch();
        servicio_Match.setParametroMatch(parametro_Match);

        BCliente cliente = new BCliente();
        cliente.setDireccion("NORTE");
        cliente.setEmail("cliente.prueba@correo.example");
        cliente.setIdTipoIdentificacion(1);
        cliente.setNumeroIdentificacion("9999999999999");
        cliente.setTelefonoCelular("0990000001");
        cliente.setTelefonoConvencional("02000001");

        List<BFacturaDetalle> detalles = new ArrayList<BFacturaDetalle>();
        BFacturaDetalle add1 = new BFacturaDetalle();
        add1.setCantidad(1.0f);
        add1.setCodigo("COD1");
        add1.setDescripcion("PRODUCTO 1");
        // setCantidad is called twice, and this later value of 10 is the one kept. Figures: 10 ×
        // 10.00 = 100.0 base, 12% of 100.0 = 12.0 IVA, 112.0 total.
        add1.setCantidad(10);
        add1.setValorUnitario(10.00);
        add1.setSubtotal(100.0);
        add1.setTotal(112.0);
        add1.setValorIva(12.0);
        List<BImpuesto> impuestosDetalle = new ArrayList<BImpuesto>();
        BImpuesto iva = new BImpuesto();
        iva.setCodigoSri("2");
        iva.setCodigoPorcentaje("2");
        iva.setBaseImponible(100.0);
        iva.setValor(12.0);
        iva.setTarifa(12.0);
        impuestosDetalle.add(iva);
        add1.setImpuestos(impuestosDetalle);
        detalles.add(add1);
        List<BPago> pagos = new ArrayList<BPago>();
        // The payment value of 112.00 equals the invoice total below.
        BPago addp1 = new BPago("20");
        addp1.setPlazo("15");
        addp1.setValor(112.00);
        addp1.setUnidadTiempo("dias");
        pagos.add(addp1);

        BFactura fac1 = new BFactura();
        fac1.setCliente(cliente);
        fac1.setDetalles(detalles);
        fac1.setFechaEmision(new Date());
        fac1.setNumeroComprobante(numeroFactura);
        fac1.setPagos(pagos);
        // The invoice totals repeat the single line: 100.0 + 12.0 = 112.0. With zero discounts and
        // penalties, totalConCompensacion equals total.
        fac1.setSubTotal(100.0);
        fac1.setTotal(112.00);
        fac1.setTotalConCompensacion(112.0);
        fac1.setValorDescuento(0.0);
        fac1.setValorDescuentoCompensacion(0.0);
        fac1.setValorIva(12.0);
        fac1.setValorMulta(0.0);
        List<BImpuesto> impuestosFactura = new ArrayList<BImpuesto>();
        BImpuesto ivaFactura = new BImpuesto();
        ivaFactura.setCodigoSri("2");
        ivaFactura.setCodigoPorcentaje("2");
        ivaFactura.setBaseImponible(100.0);
        ivaFactura.setValor(12.0);
        ivaFactura.setTarifa(12.0);
        impuestosFactura.add(ivaFactura);
        fac1.setImpuestos(impuestosFactura);

        // Of the match result, only the access key is used below.
        RespuestaMatch respuesta_Match = servicio_Match.empatar_Factura(fac1);

        // The XML sent is this fixed text, not built from fac1. Its buyer, amounts (120.0 with
        // zero tax), establishment and sequence come from the literal.
        String xmlSinFirma = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><factura id=\"comprobante\" version=\"1.1.0\">\n"
                + "  <infoTributaria>\n"
                + "    <ambiente>1</ambiente>\n"
                + "    <tipoEmision>1</tipoEmision>\n"
                + "    <razonSocial>EMPRESA EJEMPLO</razonSocial>\n"
                + "    <nombreComercial>EMPRESA EJEMPLO</nombreComercial>\n"
                + "    <ruc>1792141591001</ruc>\n"
                + "    <claveAcceso>0905201901179214159100110019991900000337867354414</claveAcceso>\n"
                + "    <codDoc>01</codDoc>\n"
                + "    <estab>001</estab>\n"
                + "    <ptoEmi>999</ptoEmi>\n"
                + "    <secuencial>190000033</secuencial>\n"
                + "    <dirMatriz>Calle Ficticia 100 y Avenida Demo</dirMatriz>\n"
                + "  </infoTributaria>\n"
                + "  \n"
                + "  <infoFactura>\n"
                + "    <fechaEmision>09/05/2019</fechaEmision>\n"
                + "    <dirEstablecimiento>Calle Ficticia 100 y Avenida Demo</dirEstablecimiento>\n"
                + "    <contribuyenteEspecial>586</contribuyenteEspecial>\n"
                + "    <obligadoContabilidad>SI</obligadoContabilidad>\n"
                + "    <tipoIdentificacionComprador>05</tipoIdentificacionComprador>\n"
                + "    \n"
                + "    <razonSocialComprador>PRUEBAS SERVICIO DE RENTAS INTERNAS</razonSocialComprador>\n"
                + "    <identificacionComprador>1711524361</identificacionComprador>\n"
                + "    \n"
                + "    <direccionComprador>la recoleta</direccionComprador>\n"
                + "    \n"
                + "    <totalSinImpuestos>120.0</totalSinImpuestos>\n"
                + "    \n"
                + "    <totalDescuento>0.0</totalDescuento>\n"
                + "    \n"
                + "    <totalConImpuestos>\n"
                + "      <totalImpuesto>\n"
                + "        <codigo>2</codigo>\n"
                + "        <codigoPorcentaje>0</codigoPorcentaje>\n"
                + "        <descuentoAdicional>0.0</descuentoAdicional>\n"
                + "        <baseImponible>120.0</baseImponible>\n"
                + "        <valor>0.0</valor>\n"
                + "      </totalImpuesto>\n"
                + "    </totalConImpuestos>\n"
                + "\n"
                + "    \n"
                + "    <propina>0.00</propina>\n"
                + "    \n"
                + "    \n"
                + "    <importeTotal>120.0</importeTotal>   \n"
                + "\n"
                + "    <moneda>DOLAR</moneda>\n"
                + "      \n"
                + "    <pagos>\n"
                + "    <pago>\n"
                + "        <formaPago>01</formaPago>\n"
                + "        <total>120.0</total>\n"
                + "        <plazo>15</plazo>\n"
                + "        <unidadTiempo>dias</unidadTiempo>\n"
                + "      </pago>\n"
                + "    </pagos>\n"
                + "    \n"
                + "    \n"
                + "  </infoFactura>\n"
                + "    \n"
                + "  <detalles>\n"
                + "    <detalle>\n"
                + "      <codigoPrincipal>COD1</codigoPrincipal>\n"
                + "      <descripcion>HIPOTECAS ABIERTAS</descripcion>\n"
                + "      <cantidad>1.0</cantidad>\n"
                + "      <precioUnitario>120.0</precioUnitario>\n"
                + "      <descuento>0.0</descuento>\n"
                + "      <precioTotalSinImpuesto>120.0</precioTotalSinImpuesto>\n"
                + "      \n"
                + "      <detallesAdicionales>\n"
                + "        <detAdicional nombre=\"ADICIONAL1\" valor=\"CODIGO=COD1,CANTIDAD=1.0,\" />\n"
                + "        <detAdicional nombre=\"ADICIONAL2\" valor=\"N/A\" />\n"
                + "      </detallesAdicionales>\n"
                + "\n"
                + "      <impuestos>\n"
                + "        <impuesto>\n"
                + "          <codigo>2</codigo>\n"
                + "          <codigoPorcentaje>0</codigoPorcentaje>\n"
                + "          <tarifa>0.0</tarifa>\n"
                + "          <baseImponible>120.0</baseImponible>\n"
                + "          <valor>0.0</valor>\n"
                + "        </impuesto>\n"
                + "      </impuestos>\n"
                + "    </detalle>\n"
                + "  </detalles>\n"
                + "  \n"
                + "  \n"
                + "  \n"
                + "  <infoAdicional>\n"
                + "    <campoAdicional nombre=\"EMAIL\">comprador&#46;prueba&#64;correo&#46;example</campoAdicional>\n"
                + "    <campoAdicional nombre=\"DIRECCION\">la recoleta</campoAdicional>\n"
                + "    <campoAdicional nombre=\"TELEFONO\">0990000002</campoAdicional>\n"
                + "    <campoAdicional nombre=\"TOTAL ITEMS\">1</campoAdicional>\n"
                + "  </infoAdicional>\n"
                + "</factura>";

        //este es el xml sin firma. Luego viene la firma
        fac1.setXml(xmlSinFirma);
        // Authorization is queried with this key from the match result, while the signed document
        // carries the key written in xmlSinFirma.
        fac1.setClaveAcceso(respuesta_Match.getFacturaCompel().getInfoTributaria().getClaveAcceso());

        // A fresh configuration with email disabled. If its signature path does not exist,
        // transmitirFactura prints a message and returns without sending.
        ConfiguracionMaestro conf_MASTER = new ConfiguracionMaestro();
        conf_MASTER.setEnviarEmail(false);

        Transmisor transmisor = new Transmisor(conf_MASTER);
        transmisor.transmitirFactura(fac1);
    }
}
