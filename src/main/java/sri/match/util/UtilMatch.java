/*
 * Builds the parts of electronic tax documents (invoices, credit notes, debit notes, withholding
 * vouchers and remission guides) by mapping domain objects and plain numbers into the ec.compel
 * model classes. Those parts are detail lines, their extra-detail entries, per-line and total tax
 * entries, payments, compensations, additional-information fields and the access key. Most methods
 * only read their arguments and return a new list, while add_DetalleMulta_*,
 * verificar_DetalleAdicional_* and the agregar_InfoAdicionalGeneral_* methods append into a list
 * the caller passes in. The only instance state is parametroMatch, which
 * capturar_DireccionEstablecimiento, capturar_RazonSocialComprador and capturar_CodigoAmbiente
 * read, so setParametroMatch must run before them or they see a default ParametroMatch. Empty
 * inputs are usually replaced by placeholders such as "N/A", "SN", "CONSUMIDOR FINAL" or "NAN",
 * and free text usually goes through Util.verificar_Caracteres and Util.recortar_String with 300.
 */
package sri.match.util;

import doel.sri.modelo.BCliente;
import doel.sri.modelo.BComprobanteRetencion;
import doel.sri.modelo.BDetalleComprobanteRetencion;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BGuiaRemision;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BNotaDebito;
import doel.sri.modelo.BPago;
import doel.sri.modelo.BProveedor;
import doel.sri.util.HerramientaPortal;
import doel.sri.util.Util;

import ec.compel.comun.Compensacion;
import ec.compel.modelo.InfoTributaria;
import ec.compel.modelo.factura.CampoAdicional;
import ec.compel.modelo.factura.DetAdicional;
import ec.compel.modelo.factura.Detalle;
import ec.compel.modelo.factura.Impuesto;
import ec.compel.modelo.factura.Pago;
import ec.compel.modelo.factura.TotalImpuesto;
import ec.compel.modelo.tablas.CodigoDeImpuesto;
import ec.compel.modelo.tablas.TarifaIVA;
import ec.compel.modelo.tablas.TipoDeAmbiente;
import ec.compel.modelo.tablas.TipoDeIdentificacion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sri.match.modelo.ImpuestoIva;
import sri.match.modelo.ParametroMatch;

/**
 * Apart from parametroMatch, every method works only on its arguments and on static helpers in
 * Util and HerramientaPortal, so one instance can serve several documents as long as the same
 * parameter object fits all of them.
 */
public class UtilMatch implements Serializable {

    private static final long serialVersionUID = 8338229885775454700L;
    /**
     * Starts as a fresh ParametroMatch, so until setParametroMatch replaces it, isProduccion and
     * getDireccionEstablecimiento answer with whatever that default object holds.
     */
    private ParametroMatch parametroMatch = new ParametroMatch();

    /**
     * Appends one invoice detail line labelled "MULTA" with quantity 1, discount 0 and a total
     * without tax equal to the unit price, taxed at the zero IVA rate. For example,
     * dcv_valor_unitario 15.5 gives precioUnitario "15.5", precioTotalSinImpuesto "15.5" and a tax
     * base of "15.5" with value "0.00".
     */
    public void add_DetalleMulta_Factura(List<Detalle> lista_detalle, String codigo_principal, double dcv_valor_unitario) {

        Detalle add;
        int dcv_cantidad = 1;
        double dcv_descuento = 0;

        add = new Detalle();
        add.setCodigoPrincipal(codigo_principal);
        add.setDescripcion("MULTA");
        add.setCantidad(String.valueOf(dcv_cantidad));
        add.setPrecioUnitario(String.valueOf(dcv_valor_unitario));
        add.setDescuento(String.valueOf(dcv_descuento));
        add.setPrecioTotalSinImpuesto(String.valueOf(dcv_valor_unitario));

        // The two placeholder entries give the fine line the same ADICIONAL1/ADICIONAL2 pair that
        // generar_ListaDetalleAdicional produces for ordinary lines.
        List<DetAdicional> lista_detalleAdicional = new ArrayList<>();

        DetAdicional addC = new DetAdicional();
        addC.setNombre("ADICIONAL1");
        addC.setValor("N/A");
        lista_detalleAdicional.add(addC);

        addC = new DetAdicional();
        addC.setNombre("ADICIONAL2");
        addC.setValor("N/A");
        lista_detalleAdicional.add(addC);

        verificar_DetalleAdicional_Factura(lista_detalleAdicional);

        List<Impuesto> lista_impuesto = new ArrayList<>();
        Impuesto addDetalleImpuesto;

        // The base equals the unit price and both tariff and value are the fixed text "0.00", so
        // the fine never adds tax to the document.
        addDetalleImpuesto = new Impuesto();
        addDetalleImpuesto.setBaseImponible(String.valueOf(dcv_valor_unitario));
        addDetalleImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());
        addDetalleImpuesto.setCodigoPorcentaje(TarifaIVA.CERO_PORCIENTO.toString());
        addDetalleImpuesto.setTarifa("0.00");
        addDetalleImpuesto.setValor("0.00");

        lista_impuesto.add(addDetalleImpuesto);

        add.setDetallesAdicionales(lista_detalleAdicional);
        add.setImpuestos(lista_impuesto);

        // The line is added to the caller's list, which must be non-null and modifiable; nothing
        // is returned.
        lista_detalle.add(add);

    }

    /**
     * Fills the list with ADICIONAL1 and ADICIONAL2 set to "N/A" only when it is empty. A list
     * that already holds one or more entries is left as it is, and a null list throws
     * NullPointerException on isEmpty.
     */
    public void verificar_DetalleAdicional_Factura(List<DetAdicional> lista_detalleAdicional) {

        if (lista_detalleAdicional.isEmpty()) {
            DetAdicional addC = new DetAdicional();
            addC.setNombre("ADICIONAL1");
            addC.setValor("N/A");
            lista_detalleAdicional.add(addC);

            addC = new DetAdicional();
            addC.setNombre("ADICIONAL2");
            addC.setValor("N/A");
            lista_detalleAdicional.add(addC);
        }
    }

    /**
     * Returns a list holding exactly two entries for one invoice line. ADICIONAL1 joins code,
     * weight, location and the caller's cantidadReal, and ADICIONAL2 joins declared value and
     * insurance value. Each text becomes "N/A" when none of its parts qualify and is then passed
     * to Util.recortar_String with 300. next must be non-null because its getters are called
     * directly.
     */
    public List<DetAdicional> generar_ListaDetalleAdicional(BFacturaDetalle next, String desc_detalle, double cantidadReal) {

        List<DetAdicional> lista_detalleAdicional = new ArrayList<>();
        String valor;
        double valor_double = 0;
        DetAdicional addC;

        String uge_nombre = Util.aString(next.getUbicacion());

        String texto1;
        StringBuilder sb1 = new StringBuilder();

        // A segment is written only when its source is non-empty or above zero, so zero or
        // negative weights, quantities and values leave no trace in the text.
        valor = Util.aString(next.getCodigo());
        if (!valor.isEmpty()) {
            sb1.append(Util.aString("CODIGO", valor));
            sb1.append(",");
        }

        valor_double = Util.aDouble(next.getPeso());
        valor = String.valueOf(valor_double);
        if (valor_double > 0) {
            sb1.append(Util.aString("PESO", valor));
            sb1.append(",");
        }

        valor = uge_nombre;
        if (!valor.isEmpty()) {
            sb1.append(Util.aString("UBICACION", valor));
            sb1.append(",");
        }

        // The quantity shown comes from the cantidadReal argument, not from next, so the caller
        // decides which quantity is printed.
        valor = String.valueOf(cantidadReal);
        if (cantidadReal > 0) {
            sb1.append(Util.aString("CANTIDAD", valor));
            sb1.append(",");
        }

        // Every written segment is followed by a comma, so non-empty text keeps a trailing comma.
        // For example, with only a code and a quantity the text is the CODIGO segment, a comma,
        // the CANTIDAD segment and a final comma.
        texto1 = sb1.toString();
        if (texto1.isEmpty()) {
            texto1 = "N/A";
        }

        // The cap is applied after the "N/A" substitution, so it also covers the placeholder.
        texto1 = Util.recortar_String(texto1, 300);
        addC = new DetAdicional();
        addC.setNombre("ADICIONAL1");
        addC.setValor(texto1);
        lista_detalleAdicional.add(addC);

        String texto2;
        StringBuilder sb2 = new StringBuilder();

        valor_double = Util.aDouble(next.getValorDeclarado());
        valor = String.valueOf(valor_double);
        if (valor_double > 0) {
            sb2.append(Util.aString("MONTO DECLARADO", valor));
            sb2.append(",");
        }

        // Here the insurance value goes through Util.redondear_3Decimales, while
        // generar_ListaDetalleAdicional_NotaCredito passes the same field through Util.redondear.
        valor_double = Util.redondear_3Decimales(next.getValorSeguro());
        valor = String.valueOf(valor_double);
        if (valor_double > 0) {
            sb2.append(Util.aString("VALOR SEGURO", valor));
            sb2.append(",");
        }

        texto2 = sb2.toString();
        if (texto2.isEmpty()) {
            texto2 = "N/A";
        }

        texto2 = Util.recortar_String(texto2, 300);
        addC = new DetAdicional();
        addC.setNombre("ADICIONAL2");
        addC.setValor(texto2);
        lista_detalleAdicional.add(addC);

        verificar_DetalleAdicional_Factura(lista_detalleAdicional);

        return lista_detalleAdicional;
    }

    /**
     * Returns a list with exactly one IVA entry built from impuestoIva. For example, base 100,
     * monto 12, tariff 12 and aplica true give base "100.0", tariff "12.0" and value "12.0" under
     * the object's own rate code.
     */
    public List<Impuesto> generar_ListaImpuesto(ImpuestoIva impuestoIva) {

        double baseImponible = impuestoIva.getBaseImponible();
        double montoIva = impuestoIva.getMonto();
        String codigoTarifaIva = impuestoIva.getCodigoTarifa();
        boolean aplicaIVA = impuestoIva.isAplica();
        double tarifaIva = impuestoIva.getTarifa();

        List<Impuesto> lista_impuesto = new ArrayList<>();
        Impuesto addDetalleImpuesto;

        addDetalleImpuesto = new Impuesto();
        addDetalleImpuesto.setBaseImponible(String.valueOf(baseImponible));
        addDetalleImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());

        // Only the rate code depends on aplica. Tariff and value are copied from impuestoIva in
        // both branches, so when aplica is false the entry carries the zero-rate code together
        // with whatever tariff and amount the object holds.
        if (aplicaIVA) {
            addDetalleImpuesto.setCodigoPorcentaje(codigoTarifaIva);
        } else {
            addDetalleImpuesto.setCodigoPorcentaje(TarifaIVA.CERO_PORCIENTO.toString());
        }

        addDetalleImpuesto.setTarifa(String.valueOf(tarifaIva));
        addDetalleImpuesto.setValor(String.valueOf(montoIva));

        lista_impuesto.add(addDetalleImpuesto);

        return lista_impuesto;
    }

    /**
     * Maps each BImpuesto to one invoice Impuesto in the same order, so an empty input gives an
     * empty list. Base and value pass through Util.redondear, while the tariff is written as
     * given.
     */
    public List<Impuesto> generar_ListaImpuesto(List<BImpuesto> impuestos) {

        List<Impuesto> lista_impuesto = new ArrayList<>();
        Impuesto add;

        for (BImpuesto next : impuestos) {

            add = new Impuesto();
            add.setCodigo(next.getCodigoSri());
            add.setCodigoPorcentaje(next.getCodigoPorcentaje());
            add.setTarifa(String.valueOf(next.getTarifa()));
            add.setBaseImponible(String.valueOf(Util.redondear(next.getBaseImponible())));
            add.setValor(String.valueOf(Util.redondear(next.getValor())));

            lista_impuesto.add(add);

        }

        return lista_impuesto;
    }

    /**
     * Reads the establishment address from parametroMatch. An empty address becomes "SN" and skips
     * the character check and the 300 cap; any other address goes through both.
     */
    public String capturar_DireccionEstablecimiento() {
        String dir_establecimiento = Util.aString(parametroMatch.getDireccionEstablecimiento());

        if (dir_establecimiento.isEmpty()) {
            dir_establecimiento = "SN";
        } else {
            dir_establecimiento = Util.verificar_Caracteres(dir_establecimiento);
            dir_establecimiento = Util.recortar_String(dir_establecimiento, 300);
        }

        return dir_establecimiento;
    }

    /**
     * Picks the identification-type code for the buyer. The thirteen-nines identification returns
     * the final-consumer code before anything else. Catalogue ids 3 or 4 give PASAPORTE whatever
     * the length. Otherwise a length of 10 gives CEDULA and a length of 13 gives RUC.
     */
    public String capturar_CodigoTipoIdentificacion(int id_DetalleCatalogo, String identificacion) {

        // identificacion is dereferenced here before any Util.aString call, so it must be
        // non-null.
        boolean esConsumidorFinal = identificacion.equals("9999999999999");
        String get = TipoDeIdentificacion.CEDULA.toString();

        if (esConsumidorFinal) {
            return TipoDeIdentificacion.VENTA_A_CONSUMIDOR_FINAL.toString();
        }

        // The catalogue id is tested before the length. For example, id 3 with a 13-character
        // identification still yields PASAPORTE, while id 1 with the same identification yields
        // RUC.
        if (id_DetalleCatalogo == 3 || id_DetalleCatalogo == 4) {
            get = TipoDeIdentificacion.PASAPORTE.toString();
        } else if (Util.aString(identificacion).length() == 10) {
            get = TipoDeIdentificacion.CEDULA.toString();
        } else if (Util.aString(identificacion).length() == 13) {
            get = TipoDeIdentificacion.RUC.toString();
        }

        return get;
    }

    /**
     * Chooses the buyer name. Outside production it returns a fixed test name, or "CONSUMIDOR
     * FINAL" for a null client or the final-consumer identification. In production it returns
     * "CONSUMIDOR FINAL" for those same cases and for a name that is empty or blank; otherwise it
     * returns the client's name after the character check and the 300 cap.
     */
    public String capturar_RazonSocialComprador(BCliente ict) {
        String get = "";

        if (!parametroMatch.isProduccion()) {
            // Each call writes the active environment to standard output.
            System.out.println("AMBIENTE_PRUEBAS=ACTIVADO");

            get = "PRUEBAS SERVICIO DE RENTAS INTERNAS";

            if (ict == null || Util.aString(ict.getNumeroIdentificacion()).equals("9999999999999")) {
                get = "CONSUMIDOR FINAL";
            }

            return get;
        } else {
            System.out.println("AMBIENTE_PRODUCCION=ACTIVADO");
        }

        if (ict == null) {
            return "CONSUMIDOR FINAL";
        }

        if (Util.aString(ict.getNumeroIdentificacion()).equals("9999999999999")) {
            return "CONSUMIDOR FINAL";
        }

        get = Util.aString(ict.getNombreCliente());

        if (get.isEmpty()) {
            get = "CONSUMIDOR FINAL";
        }

        // The trim check also catches names made only of spaces, which the plain isEmpty test
        // above lets through.
        if (get.trim().isEmpty()) {
            get = "CONSUMIDOR FINAL";
        }

        get = Util.verificar_Caracteres(get);
        get = Util.recortar_String(get, 300);

        return get;
    }

    /**
     * Returns the client's address, or "SN" when it is empty. The placeholder then goes through
     * the character check and the 300 cap like any other address. ict must be non-null because
     * getDireccion is called on it directly.
     */
    public String capturar_DireccionComprador(BCliente ict) {
        String get = Util.aString(ict.getDireccion());

        if (get.isEmpty()) {
            get = "SN";
        }

        get = Util.verificar_Caracteres(get);
        get = Util.recortar_String(get, 300);
        return get;
    }

    /**
     * Builds invoice additional fields in the order EMAIL, DIRECCION, TELEFONO and TOTAL VALOR
     * SEGURO, adding each one only when its text is non-empty or, for insurance, when the total is
     * above zero. factura and its client must be non-null.
     */
    public List<CampoAdicional> agregar_InformacionAdicional(BFactura factura) {

        BCliente cliente = factura.getCliente();
        CampoAdicional addN;
        List<CampoAdicional> lista_get = new ArrayList<>();
        String valor;
        double total_Seguro = Util.redondear(factura.getTotalSeguro());

        valor = Util.aString(cliente.getEmail());
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN = new CampoAdicional();
            addN.setNombre("EMAIL");
            addN.setValor(valor);
            lista_get.add(addN);
        }

        // For address and phone, the raw getter result goes to Util.recortar_String before the
        // character check; for email, Util.aString runs first and no cap is applied.
        valor = Util.recortar_String(cliente.getDireccion(), 300);
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN = new CampoAdicional();
            addN.setNombre("DIRECCION");
            addN.setValor(valor);
            lista_get.add(addN);
        }

        valor = Util.recortar_String(cliente.getTelefonoConvencional(), 300);
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN = new CampoAdicional();
            addN.setNombre("TELEFONO");
            addN.setValor(valor);
            lista_get.add(addN);
        }

        if (total_Seguro > 0) {
            addN = new CampoAdicional();
            addN.setNombre("TOTAL VALOR SEGURO");
            addN.setValor(String.valueOf(total_Seguro));
            lista_get.add(addN);
        }

        return lista_get;
    }

    /**
     * Appends to the caller's list rather than returning one. LEYENDA is added only for invoices
     * flagged as belonging to the affected zone, and TOTAL ITEMS only when the invoice has at
     * least one detail; getDetalles must therefore be non-null.
     */
    public void agregar_InfoAdicionalGeneral_Factura(BFactura factura, List<CampoAdicional> lista) {

        CampoAdicional addN;
        String valor = "";

        if (factura.isPerteneceZonaAfectada()) {
            valor = "DESCUENTO SOLIDARIO 2% IVA";
            addN = new CampoAdicional();
            addN.setNombre("LEYENDA");
            addN.setValor(valor);
            lista.add(addN);
        }

        // This counts detail rows, not units. For example, three lines with quantities 2, 5 and 1
        // give TOTAL ITEMS "3", while obtener_CantidadTotalVendido returns 8.
        int total = factura.getDetalles().size();

        if (total > 0) {
            addN = new CampoAdicional();
            addN.setNombre("TOTAL ITEMS");
            addN.setValor(String.valueOf(total));
            lista.add(addN);
        }

    }

    /**
     * Sums the quantities of all invoice lines as int and returns 0 for a null invoice, a null
     * detail list or an empty detail list.
     */
    public int obtener_CantidadTotalVendido(BFactura factura) {
        int total = 0;

        if (factura == null) {
            return total;
        }

        if (factura.getDetalles() == null) {
            return total;
        }

        if (factura.getDetalles().isEmpty()) {
            return total;
        }

        for (BFacturaDetalle next : factura.getDetalles()) {
            // Each quantity is converted by Util.aEntero before being added, so the sum is an int
            // that can overflow on very large totals.
            total += Util.aEntero(next.getCantidad());
        }

        return total;
    }

    /**
     * Returns zero, one or two IVA total entries, one for the taxed subtotal with the given rate
     * code and one for the zero-rate subtotal. For example, subtotal12 100, total_Iva 12 and
     * subtotal0 0 give a single entry with base "100.0" and value "12.0"; both subtotals at zero
     * give an empty list. descuentoAdicional is fixed at "0.00".
     */
    public List<TotalImpuesto> generar_ListaTotalImpuesto(
            String codigo_TarifaIVA, double total_Iva,
            double subtotal12, double subtotal0) {

        List<TotalImpuesto> lista_get = new ArrayList<>();
        TotalImpuesto addImpuesto;

        if (subtotal12 > 0) {
            addImpuesto = new TotalImpuesto();
            addImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());
            addImpuesto.setCodigoPorcentaje(codigo_TarifaIVA);
            addImpuesto.setDescuentoAdicional("0.00");
            addImpuesto.setBaseImponible(String.valueOf(subtotal12));
            addImpuesto.setValor(String.valueOf(total_Iva));
            lista_get.add(addImpuesto);
        }

        if (subtotal0 > 0) {
            addImpuesto = new TotalImpuesto();
            addImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());
            addImpuesto.setCodigoPorcentaje(TarifaIVA.CERO_PORCIENTO.toString());
            addImpuesto.setDescuentoAdicional("0.00");
            addImpuesto.setBaseImponible(String.valueOf(subtotal0));
            addImpuesto.setValor("0.00");
            lista_get.add(addImpuesto);
        }

        return lista_get;
    }

    /**
     * Maps each BImpuesto to one invoice total in the same order. Base and additional discount
     * pass through Util.redondear, while the value is written through String.valueOf alone.
     */
    public List<TotalImpuesto> generar_ListaTotalImpuesto(List<BImpuesto> impuestos) {

        List<TotalImpuesto> lista_get = new ArrayList<>();
        TotalImpuesto addImpuesto;

        for (BImpuesto next : impuestos) {

            addImpuesto = new TotalImpuesto();
            addImpuesto.setCodigo(next.getCodigoSri());
            addImpuesto.setCodigoPorcentaje(next.getCodigoPorcentaje());
            addImpuesto.setDescuentoAdicional(String.valueOf(Util.redondear(next.getDescuentoAdicional())));
            addImpuesto.setBaseImponible(String.valueOf(Util.redondear(next.getBaseImponible())));
            addImpuesto.setValor(String.valueOf(next.getValor()));

            lista_get.add(addImpuesto);
        }

        return lista_get;
    }

    /**
     * Same mapping as above, but for debit-note tax entries. Only the base passes through
     * Util.redondear; value and tariff are written as given.
     */
    public List<ec.compel.modelo.notaDeDebito.Impuesto> generar_Impuestos_NotaDebito(
            List<BImpuesto> impuestos) {
        List<ec.compel.modelo.notaDeDebito.Impuesto> lista_get = new ArrayList<>();
        ec.compel.modelo.notaDeDebito.Impuesto add;

        for (BImpuesto next : impuestos) {

            add = new ec.compel.modelo.notaDeDebito.Impuesto();
            add.setCodigo(next.getCodigoSri());
            add.setCodigoPorcentaje(next.getCodigoPorcentaje());
            add.setBaseImponible(String.valueOf(Util.redondear(next.getBaseImponible())));
            add.setValor(String.valueOf(next.getValor()));
            add.setTarifa(String.valueOf(next.getTarifa()));
            lista_get.add(add);
        }

        return lista_get;
    }

    /**
     * Maps each withholding detail to one withholding tax entry in input order. Only the base
     * passes through Util.redondear, and the date is copied straight from getFecha.
     */
    public List<ec.compel.modelo.comprobanteDeRetencion.Impuesto> generar_Impuestos_Retencion(
            List<BDetalleComprobanteRetencion> detalles) {

        List<ec.compel.modelo.comprobanteDeRetencion.Impuesto> lista_get = new ArrayList<>();
        ec.compel.modelo.comprobanteDeRetencion.Impuesto add;

        for (BDetalleComprobanteRetencion next : detalles) {

            add = new ec.compel.modelo.comprobanteDeRetencion.Impuesto();
            add.setCodigo(next.getCodigo());
            add.setCodDocSustento(next.getCodigoDocSustento());
            add.setCodigoRetencion(next.getCodigoRetencion());
            add.setFechaEmisionDocSustento(next.getFecha());
            // Every hyphen is removed from the supporting document number; for example,
            // "001-002-000000123" becomes "001002000000123". A null number throws
            // NullPointerException here.
            add.setNumDocSustento(next.getNumeroDocSustento().replaceAll("-", ""));
            add.setPorcentajeRetener(String.valueOf(next.getPorcentajeRetencion()));
            add.setBaseImponible(String.valueOf(Util.redondear(next.getBaseImponible())));
            add.setValorRetenido(String.valueOf(next.getValorRetenido()));

            lista_get.add(add);
        }

        return lista_get;
    }

    /**
     * Returns null, not an empty list, when perteneceZonaAfectada is false; otherwise it returns a
     * one-element list. Callers must handle both cases.
     */
    public List<Compensacion> generar_ListaCompensacion(
            boolean perteneceZonaAfectada,
            String codigo_TarifaCompensacion, double tarifa_Compensacion,
            double valor_DescuentoCompensacion) {

        List<Compensacion> lista_get = null;

        if (perteneceZonaAfectada) {
            lista_get = new ArrayList<>();
            Compensacion addCompensacion = new Compensacion();
            addCompensacion.setCodigo(codigo_TarifaCompensacion);
            addCompensacion.setTarifa(String.valueOf(tarifa_Compensacion));
            addCompensacion.setValor(String.valueOf(valor_DescuentoCompensacion));
            lista_get.add(addCompensacion);
        }

        return lista_get;
    }

    /**
     * Maps each BPago to one Pago in the same order, with the total passed through Util.redondear
     * and the term, time unit and payment-method code copied as given. An empty list gives an
     * empty result; the factura argument is not read.
     */
    public List<Pago> generar_ListaPago(BFactura factura, List<BPago> listaPago) {

        List<Pago> lista_get = new ArrayList<>();
        Pago addP;

        for (BPago next : listaPago) {
            addP = new Pago();
            addP.setTotal(String.valueOf(Util.redondear(next.getValor())));
            addP.setPlazo(next.getPlazo());
            addP.setUnidadTiempo(next.getUnidadTiempo());
            addP.setFormaPago(next.getCodigoFormaPagoSRI());
            lista_get.add(addP);
        }

        return lista_get;
    }

    /**
     * Yields only two codes, PRODUCCION when parametroMatch reports production and PRUEBAS in
     * every other case.
     */
    public String capturar_CodigoAmbiente() {

        if (parametroMatch.isProduccion()) {
            return TipoDeAmbiente.PRODUCCION.toString();
        }

        return TipoDeAmbiente.PRUEBAS.toString();
    }

    /**
     * Credit-note counterpart of add_DetalleMulta_Factura: it appends one "MULTA" line with
     * quantity 1, discount 0, a total equal to the unit price, two "N/A" extra entries and a
     * zero-rate IVA tax.
     */
    public void add_DetalleMulta_NotaCredito(List<ec.compel.modelo.notaDeCredito.Detalle> lista_detalle,
            String codigo_principal,
            double dcv_valor_unitario, String codigoTarifaIVA) {

        ec.compel.modelo.notaDeCredito.Detalle add;

        int dcv_cantidad = 1;
        double dcv_descuento = 0;

        add = new ec.compel.modelo.notaDeCredito.Detalle();
        // In the credit-note model the code goes into codigoInterno, whereas the invoice version
        // fills codigoPrincipal.
        add.setCodigoInterno(codigo_principal);
        add.setDescripcion("MULTA");
        add.setCantidad(String.valueOf(dcv_cantidad));
        add.setPrecioUnitario(String.valueOf(dcv_valor_unitario));
        add.setDescuento(String.valueOf(dcv_descuento));
        add.setPrecioTotalSinImpuesto(String.valueOf(dcv_valor_unitario));

        List<ec.compel.modelo.notaDeCredito.DetAdicional> lista_detalleAdicional = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.DetAdicional addC;

        addC = new ec.compel.modelo.notaDeCredito.DetAdicional();
        addC.setNombre("ADICIONAL1");
        addC.setValor("N/A");
        lista_detalleAdicional.add(addC);

        addC = new ec.compel.modelo.notaDeCredito.DetAdicional();
        addC.setNombre("ADICIONAL2");
        addC.setValor("N/A");
        lista_detalleAdicional.add(addC);

        verificar_DetalleAdicional_NotaCredito(lista_detalleAdicional);

        List<ec.compel.modelo.notaDeCredito.Impuesto> lista_impuesto = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.Impuesto addImpuesto;

        // The tax is fixed at the zero rate with "0.00" tariff and value; codigoTarifaIVA from the
        // parameters is not read.
        addImpuesto = new ec.compel.modelo.notaDeCredito.Impuesto();
        addImpuesto.setBaseImponible(String.valueOf(dcv_valor_unitario));
        addImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());
        addImpuesto.setCodigoPorcentaje(TarifaIVA.CERO_PORCIENTO.toString());
        addImpuesto.setTarifa("0.00");
        addImpuesto.setValor("0.00");

        lista_impuesto.add(addImpuesto);

        add.setDetallesAdicionales(lista_detalleAdicional);
        add.setImpuestos(lista_impuesto);

        lista_detalle.add(add);

    }

    /**
     * Same rule as verificar_DetalleAdicional_Factura for the credit-note entry type: only an
     * empty list is filled with the two "N/A" entries.
     */
    private void verificar_DetalleAdicional_NotaCredito(
            List<ec.compel.modelo.notaDeCredito.DetAdicional> lista_detalleAdicional) {
        ec.compel.modelo.notaDeCredito.DetAdicional addC;
        if (lista_detalleAdicional.isEmpty()) {

            addC = new ec.compel.modelo.notaDeCredito.DetAdicional();
            addC.setNombre("ADICIONAL1");
            addC.setValor("N/A");
            lista_detalleAdicional.add(addC);

            addC = new ec.compel.modelo.notaDeCredito.DetAdicional();
            addC.setNombre("ADICIONAL2");
            addC.setValor("N/A");
            lista_detalleAdicional.add(addC);
        }
    }

    /**
     * Returns zero, one or two credit-note IVA entries: one for a taxed base above zero using the
     * object's rate code, tariff and amount, and one for an untaxed base above zero at the zero
     * rate. For example, base 50 and untaxed base 20 give two entries; both at zero give an empty
     * list.
     */
    public List<ec.compel.modelo.notaDeCredito.Impuesto> generar_ListaImpuesto_NotaCredito(
            ImpuestoIva impuestoIva) {

        double baseImponible = impuestoIva.getBaseImponible();
        double baseNoImponible = impuestoIva.getBaseNoImponible();
        double montoIva = impuestoIva.getMonto();
        String codigoTarifaIva = impuestoIva.getCodigoTarifa();
        double tarifaIva = impuestoIva.getTarifa();

        List<ec.compel.modelo.notaDeCredito.Impuesto> lista_impuesto = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.Impuesto addDetalleImpuesto;

        if (baseImponible > 0) {
            addDetalleImpuesto = new ec.compel.modelo.notaDeCredito.Impuesto();
            addDetalleImpuesto.setBaseImponible(String.valueOf(baseImponible));
            addDetalleImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());
            addDetalleImpuesto.setCodigoPorcentaje(codigoTarifaIva);
            addDetalleImpuesto.setTarifa(String.valueOf(tarifaIva));
            addDetalleImpuesto.setValor(String.valueOf(montoIva));

            lista_impuesto.add(addDetalleImpuesto);
        }

        if (baseNoImponible > 0) {
            // The locals are zeroed only after the taxed entry has been built, so the first entry
            // keeps the real tariff and amount while the second gets 0.0 for both.
            tarifaIva = 0;
            montoIva = 0;
            addDetalleImpuesto = new ec.compel.modelo.notaDeCredito.Impuesto();
            addDetalleImpuesto.setBaseImponible(String.valueOf(baseNoImponible));
            addDetalleImpuesto.setCodigo(CodigoDeImpuesto.IVA.toString());
            addDetalleImpuesto.setCodigoPorcentaje(TarifaIVA.CERO_PORCIENTO.toString());
            addDetalleImpuesto.setTarifa(String.valueOf(tarifaIva));
            addDetalleImpuesto.setValor(String.valueOf(montoIva));

            lista_impuesto.add(addDetalleImpuesto);
        }

        return lista_impuesto;
    }

    /**
     * Maps each BImpuesto to one credit-note Impuesto in input order. Unlike the invoice version,
     * the tariff also passes through Util.redondear along with base and value.
     */
    public List<ec.compel.modelo.notaDeCredito.Impuesto> generar_ListaImpuesto_NotaCredito(
            List<BImpuesto> impuestos) {

        List<ec.compel.modelo.notaDeCredito.Impuesto> lista_impuesto = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.Impuesto addDetalleImpuesto;

        for (BImpuesto next : impuestos) {
            addDetalleImpuesto = new ec.compel.modelo.notaDeCredito.Impuesto();
            addDetalleImpuesto.setBaseImponible(String.valueOf(Util.redondear(next.getBaseImponible())));
            addDetalleImpuesto.setCodigo(next.getCodigoSri());
            addDetalleImpuesto.setCodigoPorcentaje(next.getCodigoPorcentaje());
            addDetalleImpuesto.setTarifa(String.valueOf(Util.redondear(next.getTarifa())));
            addDetalleImpuesto.setValor(String.valueOf(Util.redondear(next.getValor())));
            lista_impuesto.add(addDetalleImpuesto);
        }

        return lista_impuesto;
    }

    /**
     * Credit-note twin of generar_ListaDetalleAdicional with the same two entries, segment rules,
     * trailing commas, "N/A" fallback and 300 cap.
     */
    public List<ec.compel.modelo.notaDeCredito.DetAdicional> generar_ListaDetalleAdicional_NotaCredito(
            BFacturaDetalle next, String desc_detalle, double cantidadReal) {

        List<ec.compel.modelo.notaDeCredito.DetAdicional> lista_detalleAdicional = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.DetAdicional addC;
        String valor;
        double valor_double;

        String uge_nombre = Util.aString(next.getUbicacion());

        String texto1;
        StringBuilder sb1 = new StringBuilder();

        valor = Util.aString(next.getCodigo());
        if (!valor.isEmpty()) {
            sb1.append(Util.aString("CODIGO", valor));
            sb1.append(",");
        }

        valor_double = Util.aDouble(next.getPeso());
        valor = String.valueOf(valor_double);
        if (valor_double > 0) {
            sb1.append(Util.aString("PESO", valor));
            sb1.append(",");
        }

        valor = uge_nombre;
        if (!valor.isEmpty()) {
            sb1.append(Util.aString("UBICACION", valor));
            sb1.append(",");
        }

        valor = String.valueOf(cantidadReal);
        if (cantidadReal > 0) {
            sb1.append(Util.aString("CANTIDAD", valor));
            sb1.append(",");
        }

        texto1 = sb1.toString();
        if (texto1.isEmpty()) {
            texto1 = "N/A";
        }

        texto1 = Util.recortar_String(texto1, 300);
        addC = new ec.compel.modelo.notaDeCredito.DetAdicional();
        addC.setNombre("ADICIONAL1");
        addC.setValor(texto1);
        lista_detalleAdicional.add(addC);

        String texto2;
        StringBuilder sb2 = new StringBuilder();

        valor_double = Util.aDouble(next.getValorDeclarado());
        valor = String.valueOf(valor_double);
        if (valor_double > 0) {
            sb2.append(Util.aString("MONTO DECLARADO", valor));
            sb2.append(",");
        }

        // The insurance value here passes through Util.redondear, not redondear_3Decimales as in
        // the invoice version.
        valor_double = Util.redondear(next.getValorSeguro());
        valor = String.valueOf(valor_double);
        if (valor_double > 0) {
            sb2.append(Util.aString("VALOR SEGURO", valor));
            sb2.append(",");
        }

        texto2 = sb2.toString();
        if (texto2.isEmpty()) {
            texto2 = "N/A";
        }

        texto2 = Util.recortar_String(texto2, 300);
        addC = new ec.compel.modelo.notaDeCredito.DetAdicional();
        addC.setNombre("ADICIONAL2");
        addC.setValor(texto2);
        lista_detalleAdicional.add(addC);

        verificar_DetalleAdicional_NotaCredito(lista_detalleAdicional);
        return lista_detalleAdicional;
    }

    /**
     * Builds credit-note totals from impuestoIva. A taxed base above zero gives an entry with the
     * object's rate code and amount, and an untaxed base above zero gives a zero-rate entry with
     * value "0.00". No descuentoAdicional is set, unlike the invoice variant.
     */
    public List<ec.compel.modelo.notaDeCredito.TotalImpuesto> generar_ListaTotalImpuesto_NotaCredito(ImpuestoIva impuestoIva) {

        String codigo_TarifaIVA = impuestoIva.getCodigoTarifa();
        double total_Iva = impuestoIva.getMonto();
        double subtotal12 = impuestoIva.getBaseImponible();
        double subtotal0 = impuestoIva.getBaseNoImponible();

        List<ec.compel.modelo.notaDeCredito.TotalImpuesto> lista_totalImpuesto = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.TotalImpuesto impuesto_IVA;

        if (subtotal12 > 0) {
            impuesto_IVA = new ec.compel.modelo.notaDeCredito.TotalImpuesto();
            impuesto_IVA.setCodigo(CodigoDeImpuesto.IVA.toString());
            impuesto_IVA.setCodigoPorcentaje(codigo_TarifaIVA);
            impuesto_IVA.setBaseImponible(String.valueOf(subtotal12));
            impuesto_IVA.setValor(String.valueOf(total_Iva));
            lista_totalImpuesto.add(impuesto_IVA);
        }

        if (subtotal0 > 0) {
            impuesto_IVA = new ec.compel.modelo.notaDeCredito.TotalImpuesto();
            impuesto_IVA.setCodigo(CodigoDeImpuesto.IVA.toString());
            impuesto_IVA.setCodigoPorcentaje(TarifaIVA.CERO_PORCIENTO.toString());
            impuesto_IVA.setBaseImponible(String.valueOf(subtotal0));
            impuesto_IVA.setValor("0.00");
            lista_totalImpuesto.add(impuesto_IVA);
        }

        return lista_totalImpuesto;
    }

    /**
     * Maps each BImpuesto to one credit-note total in input order, with base and value passed
     * through Util.redondear; the tariff is not carried over.
     */
    public List<ec.compel.modelo.notaDeCredito.TotalImpuesto> generar_ListaTotalImpuesto_NotaCredito(
            List<BImpuesto> impuestos) {

        List<ec.compel.modelo.notaDeCredito.TotalImpuesto> lista_totalImpuesto = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.TotalImpuesto add;

        for (BImpuesto next : impuestos) {
            add = new ec.compel.modelo.notaDeCredito.TotalImpuesto();
            add.setCodigo(next.getCodigoSri());
            add.setCodigoPorcentaje(next.getCodigoPorcentaje());
            add.setBaseImponible(String.valueOf(Util.redondear(next.getBaseImponible())));
            add.setValor(String.valueOf(Util.redondear(next.getValor())));
            lista_totalImpuesto.add(add);
        }

        return lista_totalImpuesto;
    }

    /**
     * Builds credit-note additional fields: EMAIL when the checked email is non-empty, then
     * DIRECCION from capturar_DireccionComprador. factura and its client must be non-null.
     */
    public List<ec.compel.modelo.notaDeCredito.CampoAdicional> agregar_InformacionAdicional_NotaCredito(BFactura factura) {
        List<ec.compel.modelo.notaDeCredito.CampoAdicional> lista_campoAdicional = new ArrayList<>();
        // This first object is used only by the EMAIL branch; the address gets a new instance, so
        // the two entries never share one object.
        ec.compel.modelo.notaDeCredito.CampoAdicional addN = new ec.compel.modelo.notaDeCredito.CampoAdicional();
        BCliente cliente = factura.getCliente();
        String valor = "";

        valor = Util.aString(cliente.getEmail());
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN.setNombre("EMAIL");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        // The address goes through capturar_DireccionComprador, which substitutes "SN" for an
        // empty address before the emptiness test.
        valor = capturar_DireccionComprador(cliente);
        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.notaDeCredito.CampoAdicional();
            addN.setNombre("DIRECCION");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        return lista_campoAdicional;
    }

    /**
     * Same two fields as the credit-note version, but the client is reached through
     * notaDebito.getFactura(), so the note must carry a non-null invoice with a non-null client.
     */
    public List<ec.compel.modelo.notaDeDebito.CampoAdicional> agregar_InformacionAdicional_NotaDebito(BNotaDebito notaDebito) {
        List<ec.compel.modelo.notaDeDebito.CampoAdicional> lista_campoAdicional = new ArrayList<>();
        ec.compel.modelo.notaDeDebito.CampoAdicional addN = new ec.compel.modelo.notaDeDebito.CampoAdicional();
        BCliente cliente = notaDebito.getFactura().getCliente();
        String valor = "";

        valor = Util.aString(cliente.getEmail());
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN.setNombre("EMAIL");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        valor = capturar_DireccionComprador(cliente);
        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.notaDeDebito.CampoAdicional();
            addN.setNombre("DIRECCION");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        return lista_campoAdicional;
    }

    /**
     * Builds withholding additional fields from the supplier: EMAIL after Util.aString and the
     * character check, then DIRECCION.
     */
    public List<ec.compel.modelo.comprobanteDeRetencion.CampoAdicional> agregar_InformacionAdicional_Retencion(BComprobanteRetencion comprobante) {
        List<ec.compel.modelo.comprobanteDeRetencion.CampoAdicional> lista_campoAdicional = new ArrayList<>();
        ec.compel.modelo.comprobanteDeRetencion.CampoAdicional addN = new ec.compel.modelo.comprobanteDeRetencion.CampoAdicional();
        BProveedor proveedor = comprobante.getProveedor();
        String valor = "";

        valor = Util.aString(proveedor.getEmail());
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN.setNombre("EMAIL");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        // The supplier address is used as returned, with no Util.aString, character check or cap,
        // so a null address throws NullPointerException on isEmpty.
        valor = proveedor.getDireccion();
        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.comprobanteDeRetencion.CampoAdicional();
            addN.setNombre("DIRECCION");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        return lista_campoAdicional;
    }

    /**
     * Builds remission-guide additional fields: EMAIL after Util.aString and the character check,
     * then ORDEN TRABAJO.
     */
    public List<ec.compel.modelo.guiaDeRemision.CampoAdicional> agregar_InformacionAdicional_Guia(BGuiaRemision guia) {
        List<ec.compel.modelo.guiaDeRemision.CampoAdicional> lista_campoAdicional = new ArrayList<>();
        ec.compel.modelo.guiaDeRemision.CampoAdicional addN = new ec.compel.modelo.guiaDeRemision.CampoAdicional();
        String valor = "";

        valor = Util.aString(guia.getEmail());
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN.setNombre("EMAIL");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        // The work-order text is used as returned, without Util.aString or the character check, so
        // it must be non-null.
        valor = guia.getOrdenTrabajo();
        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.guiaDeRemision.CampoAdicional();
            addN.setNombre("ORDEN TRABAJO");
            addN.setValor(valor);
            lista_campoAdicional.add(addN);
        }

        return lista_campoAdicional;
    }

    /**
     * Appends credit-note fields to the caller's list in the order TELEFONO, EMAIL, DIRECCION. The
     * phone is taken raw and must be non-null, while the address comes from
     * capturar_DireccionComprador.
     */
    private void agregar_InfoAdicionalGeneral_NotaCredito(List<ec.compel.modelo.notaDeCredito.CampoAdicional> lista,
            BCliente cliente) {

        ec.compel.modelo.notaDeCredito.CampoAdicional addN;
        String valor = cliente.getTelefonoConvencional();

        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.notaDeCredito.CampoAdicional();
            addN.setNombre("TELEFONO");
            addN.setValor(valor);
            lista.add(addN);
        }

        valor = Util.aString(cliente.getEmail());
        valor = Util.verificar_Caracteres(valor);
        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.notaDeCredito.CampoAdicional();
            addN.setNombre("EMAIL");
            addN.setValor(valor);
            lista.add(addN);
        }

        valor = capturar_DireccionComprador(cliente);
        if (!valor.isEmpty()) {
            addN = new ec.compel.modelo.notaDeCredito.CampoAdicional();
            addN.setNombre("DIRECCION");
            addN.setValor(valor);
            lista.add(addN);
        }
    }

    /**
     * Reads the compensation code, tariff and discount from the invoice, passing the two amounts
     * through Util.redondear. It returns null when the invoice is not in the affected zone and a
     * one-element list otherwise.
     */
    public List<Compensacion> generar_ListaCompensacion_NotaCredito(BFactura factura) {

        String codigo_TarifaCompensacion = factura.getCodigoTarifaCompensacion();
        double tarifa_Compensacion = Util.redondear(factura.getTarifaCompensacion());
        double valor_DescuentoCompensacion = Util.redondear(factura.getValorDescuentoCompensacion());

        List<Compensacion> lista_compensacion = null;

        if (factura.isPerteneceZonaAfectada()) {
            lista_compensacion = new ArrayList<>();
            Compensacion addCompensacion = new Compensacion();
            addCompensacion.setCodigo(codigo_TarifaCompensacion);
            addCompensacion.setTarifa(String.valueOf(tarifa_Compensacion));
            addCompensacion.setValor(String.valueOf(valor_DescuentoCompensacion));
            lista_compensacion.add(addCompensacion);
        }

        return lista_compensacion;
    }

    /**
     * Returns a list holding exactly two entries. ADICIONAL1 is the TARIFA segment, a comma and
     * the VALOR SEGURO segment, with no trailing comma and zero values included, and ADICIONAL2 is
     * "N/A". For example, tariff 3.5 and insurance 0.0 still produce both segments. No 300 cap is
     * applied here.
     */
    public List<DetAdicional> generar_ListaDetalleAdicional(double dcv_tarifa, double dcv_monto_seguro) {

        List<DetAdicional> lista_detalle_adicional = new ArrayList<>();
        DetAdicional addDetalle;

        StringBuilder sb1 = new StringBuilder();

        sb1.append(Util.aString("TARIFA", String.valueOf(dcv_tarifa))).append(",");

        sb1.append(Util.aString("VALOR SEGURO", String.valueOf(dcv_monto_seguro)));

        addDetalle = new DetAdicional();
        addDetalle.setNombre("ADICIONAL1");
        addDetalle.setValor(sb1.toString());
        lista_detalle_adicional.add(addDetalle);

        addDetalle = new DetAdicional();
        addDetalle.setNombre("ADICIONAL2");
        addDetalle.setValor("N/A");
        lista_detalle_adicional.add(addDetalle);

        return lista_detalle_adicional;
    }

    /**
     * Credit-note twin of the method above, with the same two entries, the same text layout and no
     * cap.
     */
    public List<ec.compel.modelo.notaDeCredito.DetAdicional> generar_ListaDetalleAdicional_NotaCredito(double dcv_tarifa, double dcv_monto_seguro) {
        List<ec.compel.modelo.notaDeCredito.DetAdicional> lista_detalleAdicional = new ArrayList<>();
        ec.compel.modelo.notaDeCredito.DetAdicional addDetalle;

        StringBuilder sb1 = new StringBuilder();

        sb1.append(Util.aString("TARIFA", String.valueOf(dcv_tarifa))).append(",");

        sb1.append(Util.aString("VALOR SEGURO", String.valueOf(dcv_monto_seguro)));

        addDetalle = new ec.compel.modelo.notaDeCredito.DetAdicional();
        addDetalle.setNombre("ADICIONAL1");
        addDetalle.setValor(sb1.toString());
        lista_detalleAdicional.add(addDetalle);

        addDetalle = new ec.compel.modelo.notaDeCredito.DetAdicional();
        addDetalle.setNombre("ADICIONAL2");
        addDetalle.setValor("N/A");
        lista_detalleAdicional.add(addDetalle);

        return lista_detalleAdicional;
    }

    /**
     * Produces the access key for one document. It first stores a new numeric code in infoT, then
     * asks HerramientaPortal for the key computed from that updated infoT. The caller's infoT
     * therefore keeps the new code, and each call sets a new one.
     */
    public String generar_ClaveAcceso(InfoTributaria infoT, String numeroComprobante) {

        System.out.println("generar_ClaveAcceso");
        String codigoNumerico = HerramientaPortal.getCodigoNumerico();
        // The numeric code must be set before getClaveAcceso, because the key is computed from
        // infoT as it stands at that call.
        infoT.setCodigoNumerico(codigoNumerico);
        String claveAcceso = HerramientaPortal.getClaveAcceso(infoT);

        // The key and the document number are written to standard output on every call.
        System.out.println(Util.aString("\n\tclave_acceso=", claveAcceso, " de ", numeroComprobante + "\n"));
        return claveAcceso;
    }

    /**
     * Replaces the reference used by the environment, buyer-name and establishment-address
     * methods; later calls see the new object.
     */
    public void setParametroMatch(ParametroMatch parametroMatch) {
        this.parametroMatch = parametroMatch;
    }

    /**
     * Returns the code unchanged unless it is null, empty or exactly "0", in which case it returns
     * "NAN". Text such as " " or "00" passes through as it is.
     */
    public String verificar_CodigoPrincipal(String aText) {

        if (aText == null) {
            return "NAN";
        }

        if (aText.isEmpty()) {
            return "NAN";
        }

        if (aText.equals("0")) {
            return "NAN";
        }

        return aText;
    }

}
