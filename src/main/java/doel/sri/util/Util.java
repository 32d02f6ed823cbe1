package doel.sri.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Clase de utilidades diversas. Conversiones de tipos, redondeo de decimales
 * BigDecimal, etc.
 * 
 */
public class Util implements Serializable {
	private static final long serialVersionUID = -5815297319122269052L;

	public static final String NINGUNO = "NINGUNO";
	public static final String OTROS = "OTROS";
	public static final String ECUADOR = "ECUADOR";
	public static final String ECUADOR_PREFIJO = "EC";
	public static final String AMERICA = "AMERICA";
	/**
	 * Negated class: matches one or more characters that are neither digits nor one of . @ _ - ~ #
	 * < / : >. "abc" matches as a whole; "12" and "a1" do not.
	 */
	public static final String PATRON_CARACTERES = "[^0-9\\.\\@_\\-~#</:>]+";
	public static final String RUC_CONSUMIDOR_FINAL = "9999999999999";
	public static final String CONSUMIDOR_FINAL = "CONSUMIDOR FINAL";
	public static final String EMITIDO_CONTINGENCIA = "EMITIDO EN CONTINGENCIA";
	public static final String ADICIONAL1 = "ADICIONAL1";
	public static final String ADICIONAL2 = "ADICIONAL2";
	public static final String VALOR_NA = "N/A";
	public static final String DESCRIPCION_TARIFA = "TARIFA";
	public static final String AUTORIZADO = "AUTORIZADO";
	public static final String NO_AUTORIZADO = "NO AUTORIZADO";
	public static final String DEVUELTA = "DEVUELTA";
	public static final String CONTINGENCIA = "CONTINGENCIA";
	public static final String PENDIENTE_SRI = "ENVIADO Y PENDIENTE DE AUTORIZACION SRI";

	public static final String DESCRIPCION_HILO = "HILO_SION";

	/**
	 * String to BigDecimal
	 * 
	 * @param valor
	 *            Valor
	 * @return BigDecimal Valor Convertido
	 */
	public static BigDecimal aBigDecimal(String valor) {
		BigDecimal get = null;
		try {
			if (valor != null) {
				if (!valor.isEmpty()) {
					// Unlike aBigDecimal_Cero, null, empty and unparseable input give null. No
					// trimming is done, so " 5" also gives null.
					get = new BigDecimal(valor);
				} else
					get = null;
			} else
				get = null;
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
		}
		return get;
	}

	/**
	 * Object to BigDecimal
	 * 
	 * @param obj
	 *            Valor
	 * @return BigDecimal Valor Convertido
	 */
	public static BigDecimal aBigDecimal_Cero(Object obj) {
		BigDecimal get = BigDecimal.ZERO;
		try {
			Object valor = obj;
			if (valor == null) {
				valor = null;
				get = BigDecimal.ZERO;
				valor = null;
				obj = null;
			} else if (valor.toString().isEmpty()) {
				valor = null;
				get = BigDecimal.ZERO;
				valor = null;
				obj = null;
			} else {
				// No trimming here: " 5" fails and gives ZERO, while the String overload trims it
				// and gives 5.
				get = new BigDecimal(valor.toString());
				valor = null;
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}

		return get;
	}

	/**
	 * String to Date
	 * 
	 * @param fecha
	 *            Valor
	 * @return Date Valor Convertido
	 */
	public static Date aDate(String fecha) {
		Date get = null;
		// SimpleDateFormat is lenient by default, so "31/02/2020" gives 2 March 2020. Text after a
		// valid date is ignored.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try {
			if (fecha != null) {
				if (!fecha.isEmpty()) {
					get = df.parse(fecha);
				} else
					get = null;
			} else
				get = null;
		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			fecha = null;
		}
		return get;
	}

	/**
	 * Object to Date [yyyy-MM-dd]
	 * 
	 * @param obj
	 *            valor
	 * @return Date Fecha con formato yyyy-MM-dd
	 */
	public static Date aFecha_yyyyMMdd(Object obj) {
		Date get = null;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			if (obj == null)
				return null;
			// Parses the argument's toString(). A Date passed as Object gives its toString form,
			// which does not match, so the result is null.
			get = df.parse(obj.toString());
		} catch (Exception e) {
		}
		return get;
	}

	/**
	 * Fecha dd/MM/yyyy en tipo Date
	 * 
	 * @param obj
	 *            Valor
	 * @return Date Fecha
	 */
	public static Date aFecha_ddMMyyyy(Object obj) {
		Date get = null;
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try {
			if (obj == null)
				return null;
			// A Date typed as Date selects the formatting overload aFecha_ddMMyyyy(Date). Typed as
			// Object it comes here, its toString form fails to parse, and the result is null.
			get = df.parse(obj.toString());
		} catch (Exception e) {
		}
		return get;
	}

	/**
	 * String a Date con formato "yyyy-MM-dd HH:mm:ss"
	 * 
	 * @param fecha
	 *            Fecha String en formato "yyyy-MM-dd HH:mm:ss"
	 * @return Date Fecha convertida
	 */
	public static Date aFechaHora_Null(String fecha) {
		Date get = null;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if (fecha == null)
				return null;
			if (fecha.isEmpty())
				return null;

			// Needs both date and time; "2014-05-27" alone fails and gives null.
			get = df.parse(fecha);

		} catch (Exception e) {
		}
		return get;
	}

	/**
	 * Fecha indicada con la hora actual, formato 'yyyy-MM-dd HH:mm:ss'
	 * 
	 * @param fecha
	 *            Fecha
	 * @return String Fecha con la hora actual
	 */
	public static String aFechaHoraActual_Null(String fecha) {
		String get = null;
		SimpleDateFormat df_hora = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		String hora = df_hora.format(new Date());

		try {
			if (fecha == null)
				return null;
			if (fecha.isEmpty())
				return null;
			// Only the date part of the input is kept, and text after it is ignored. "2014-05-27
			// 10:00:00" at 15:30:00 gives "2014-05-27 15:30:00".
			get = df.format(df.parse(fecha));
			get = get + " " + hora;
		} catch (Exception e) {
		}
		return get;
	}

	/**
	 * Date a String
	 * 
	 * @param fecha
	 *            valor
	 * @return String , retorna "" sino sea convertible
	 */
	public static String aFecha(Date fecha) {
		String get = "";
		// MMMM gives the full month name in the default locale, e.g. "27-May-2014" with an English
		// locale.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
		try {
			if (fecha == null)
				return "";
			get = df.format(fecha);
		} catch (Exception e) {
		}
		return get;
	}

	/**
	 * String a Big Decimal- cuando es Null, el valor se convierte a cero
	 * 
	 * @param valor
	 *            Big Decimal
	 * @return Decimal
	 */
	public static BigDecimal aBigDecimal_Cero(String valor) {
		BigDecimal get = BigDecimal.ZERO;
		String numero = valor;
		try {
			if (numero == null) {
				numero = null;
				valor = null;
				get = BigDecimal.ZERO;
			} else {
				// Trimmed before parsing, so " 5 " gives 5. Unparseable text gives ZERO.
				numero = numero.trim();
				if (numero.isEmpty()) {
					numero = null;
					valor = null;
					get = BigDecimal.ZERO;
				} else {
					get = new BigDecimal(numero);
					numero = null;
					valor = null;
				}
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			numero = null;
			valor = null;
		}
		return get;
	}

	/**
	 * Object a Mayusculas, se quitan los espacios en blanco, retorna string
	 * vacio ("") if null.
	 * 
	 * @param valor
	 *            valor
	 * @return String, su unica funcion eliminar espacios en blanco y convertir
	 *         en mayusculas.
	 */
	public static String aString_Mayusculas(String valor) {
		String get = "";
		try {
			String aux = valor;
			if (aux == null) {
				aux = "";
			}
			// toUpperCase uses the default locale, so the result for letters such as "i" depends
			// on it.
			get = aux.trim().toUpperCase();
			aux = null;
		} catch (NullPointerException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
		}
		return get;
	}

	/**
	 * Object a Mayusculas, se quitan los espacios en blanco, retorna string
	 * vacio ("") if null.
	 * 
	 * @param valor
	 *            valor
	 * @return String, su unica funcion eliminar espacios en blanco y convertir
	 *         en mayusculas.
	 */
	public static String aString_Mayusculas(Object valor) {
		String get = "";
		try {
			Object aux = valor;
			if (aux == null) {
				aux = "";
			}
			get = aux.toString().trim().toUpperCase();
			aux = null;
		} catch (NullPointerException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
		}
		return get;
	}

	/**
	 * String a cadena ("") si es null.
	 * 
	 * @param valor
	 * @return String
	 */
	public static String aString(String valor) {
		// A bare null literal does not compile against aString. The String and BigDecimal
		// overloads both apply, and neither is more specific.
		String get = valor;
		if (get == null) {
			get = "";
		} else {
			get = get.trim();
		}
		return get;
	}

	/**
	 * Object Convertido a Entero, si no se logra convertir retorna 0.
	 * 
	 * @param obj
	 *            valor
	 * @return Entero
	 */
	public static int aEntero(Object obj) {
		int n = 0;
		try {
			Object aux = obj;
			if (aux != null) {
				String get = aux.toString().trim();
				if (!get.isEmpty()) {
					// A decimal point sends the text through double, and the cast truncates toward
					// zero: "3.9" gives 3 and "-3.9" gives -3. The cast saturates, so
					// "3000000000.0" gives 2147483647, while "3000000000" fails in
					// Integer.parseInt and gives 0.
					if (get.contains(".")) {
						double numero = Double.parseDouble(get);
						n = (int) numero;
					} else if (get.contains(",")) {
						// A decimal comma is read as a point, so "3,9" gives 3. Text with both,
						// such as "1,234.5", takes the first branch, fails and gives 0.
						get = get.replace(",", ".");
						double numero = Double.parseDouble(get);
						n = (int) numero;
					} else {
						n = Integer.parseInt(get);
					}
				} else {
					n = 0;
				}
			} else {
				n = 0;
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	/**
	 * Valor Object a double, sino se logra convertir entonces retorna 0
	 * 
	 * @param obj
	 *            valor object
	 * @return double
	 */
	public static double aDouble(Object obj) {
		double n = 0.00;
		try {
			Object aux = obj;
			if (aux == null) {
				n = 0;
			} else {
				String get = aux.toString().trim();
				if (!get.isEmpty()) {
					// A comma is read as the decimal point, so "1,5" gives 1.5. "1.234,5" becomes
					// "1.234.5", fails and gives 0.
					if (get.contains(",")) {
						get = get.replace(",", ".");
					}
					n = Double.parseDouble(get);
				} else {
					n = 0;
				}
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	/**
	 * convertir BigDecimal a double, sino se logra convertir entonces retorna 0
	 * 
	 * @param valor
	 *            valor BigDecimal
	 * @return double
	 */
	public static double aDouble(BigDecimal valor) {
		double n = 0.00;
		if (valor == null)
			return 0.00;
		try {
			n = valor.doubleValue();
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
		}
		return n;
	}

	/**
	 * Long Convertido a Entero, si no se logra convertir retorna 0.
	 * 
	 * @param obj
	 *            valor
	 * @return int Entero
	 */
	public static int aEntero(Long obj) {
		int n = 0;
		try {
			Object aux = obj;
			if (aux == null) {
				n = 0;
			} else {
				String get = aux.toString().trim();
				if (!get.isEmpty()) {
					if (get.contains(".")) {
						double numero = Double.parseDouble(get);
						n = (int) numero;
					} else if (get.contains(",")) {
						get = get.replace(".", ",");
						double numero = Double.parseDouble(get);
						n = (int) numero;
					} else {
						// intValue keeps only the low 32 bits: 4294967297L gives 1.
						n = obj.intValue();
					}
				} else {
					n = 0;
				}
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	/**
	 * valor Object a String
	 * 
	 * @param obj
	 *            valor
	 * @return String
	 */
	public static String aString(Object obj) {
		Object aux = obj;
		if (aux == null)
			return "";
		return aux.toString().trim();
	}

	/**
	 * Imprime valor
	 * 
	 * @param obj
	 *            generic
	 */
	public static void println(Object obj) {
		System.out.println(obj);
	}

	/**
	 * Dos decimales, tipo HALF_UP Decimal a Decimal
	 * 
	 * @param valor
	 * @return Big Decimal
	 */
	public static BigDecimal redondear(BigDecimal valor) {
		BigDecimal get = BigDecimal.ZERO;
		try {
			if (valor != null) {
				// Keeps two decimals with ties away from zero: 2.345 gives 2.35 and 2.344 gives
				// 2.34.
				get = valor.setScale(2, BigDecimal.ROUND_HALF_UP);
			} else
				return BigDecimal.ZERO;
		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
		}
		return get;
	}

	/**
	 * Dos decimales, tipo HALF_UP Decimal a double
	 * 
	 * @param valor
	 * @return double
	 */
	public static double redondear_Double(BigDecimal valor) {
		double get = 0.00;
		try {
			if (valor != null) {
				get = valor.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			} else
				return 0.00;
		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
		}
		return get;
	}

	public static double redondear(double valor) {
		// BigDecimal.valueOf goes through Double.toString, so 2.675 is rounded from "2.675" to
		// 2.68; rounding its binary value would give 2.67. HALF_UP rounds ties away from zero:
		// -2.345 gives -2.35.
		BigDecimal bd = BigDecimal.valueOf(valor);
		double get = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		bd = null;
		return get;
	}

	/**
	 * Double a Big Decimal
	 * 
	 * @param valor
	 * @return BigDecimal
	 */
	public static BigDecimal aBigDecimal(double valor) {
		BigDecimal get = BigDecimal.valueOf(valor);
		return get;
	}

	/**
	 * EJECUTANDO descripcion
	 * 
	 * @param descripcion_Funcion
	 * @return String
	 */
	public static String mensaje_EJECUTANDO(String descripcion_Funcion) {
		return "----------EJECUTANDO " + descripcion_Funcion + "----------";
	}

	public static String mensaje_FIN(String descripcion_Funcion) {
		return "----------FIN " + descripcion_Funcion + "----------";
	}

	public static String mensaje_DigitosyCarateresEspecialesNoPermitidos() {
		return "No se permite el ingreso de digitos, ni caracteres de tipo \\.\\@_\\-~#</:>]+.";
	}

	/**
	 * Object a Long, retorna 0 si no se logra convertir.
	 * 
	 * @param obj
	 *            Valor
	 * @return Long
	 */
	public static Long aLong(Object obj) {
		Long n = 0L;
		try {
			Object aux = obj;
			if (aux == null) {
				n = new Long(0);
			} else {
				String get = aux.toString().trim();
				if (get.isEmpty()) {
					n = new Long(0);
				} else if (get.contains(".")) {
					// Decimals are truncated toward zero, so "9.99" gives 9. The long cast
					// saturates beyond the long range.
					double numero = Double.parseDouble(get);
					n = (long) numero;
				} else if (get.contains(",")) {
					get = get.replace(",", ".");
					double numero = Double.parseDouble(get);
					n = (long) numero;
				} else {
					n = Long.parseLong(get);
				}
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	/**
	 * Valor imprimir informacion
	 * 
	 * @param obj
	 *            Object
	 */
	public static void printlnInfo(Object obj) {
		System.out.println(obj);
	}

	/**
	 * Calcular los días transcurridos entre dos fechas.
	 * 
	 * @param fechaMayor
	 *            La fecha mayor ingresada, si es null se usa la fecha actual
	 * @param fechaMenor
	 *            La fecha menor, si es null se usa la fecha actual
	 * @return días transcurridos, negativo si fechaMayor es de un año anterior
	 *         a fechaMenor.
	 */
	public static int calcular_DiasTranscurridos(Date fechaMayor, Date fechaMenor) {
		int diasT = 0;
		Date dateMA = fechaMayor;
		Date dateME = fechaMenor;
		// A null date stands for the current moment, so one null argument measures from or to
		// today.
		if (dateMA == null)
			dateMA = new Date();
		if (dateME == null)
			dateME = new Date();

		GregorianCalendar calMA = new GregorianCalendar();
		GregorianCalendar calME = new GregorianCalendar();
		calMA.setTime(dateMA);
		calME.setTime(dateME);

		if (calMA.get(Calendar.YEAR) == calME.get(Calendar.YEAR)) {

			// Only calendar days count and times of day are ignored, so 23:59 and 00:01 of the
			// next day are 1 day apart.
			diasT = calMA.get(Calendar.DAY_OF_YEAR) - calME.get(Calendar.DAY_OF_YEAR);
		} else {
			int diasMA = 0;
			int diasME = 0;
			int diasMA_anio = 0;

			if (calMA.get(Calendar.YEAR) < calME.get(Calendar.YEAR)) {
				diasMA = calMA.get(Calendar.DAY_OF_YEAR);
				diasME = calME.get(Calendar.DAY_OF_YEAR);
				diasMA_anio = calMA.isLeapYear(calMA.get(Calendar.YEAR)) ? 366 : 365;

				// Here fechaMayor lies in an earlier year. The count is the days left in its year,
				// plus the days into the later year, plus the whole years from the array; it is
				// negated below. Example: 2019-12-31 and 2020-01-01 give 365 - 365 + 1 = 1, no
				// whole years, result -1.
				diasT = diasMA_anio - diasMA + diasME;
				int[] arr = dameNumeroDeDiasDeAnios(calMA, calME);
				if (arr.length > 0) {
					for (int i = 0; i < arr.length; i++) {
						diasT = diasT + arr[i];
					}
				}
			} else {
				diasMA = calMA.get(Calendar.DAY_OF_YEAR);
				diasME = calME.get(Calendar.DAY_OF_YEAR);
				// Length of fechaMenor's year, the earlier one, whose remaining days are counted.
				diasMA_anio = calME.isLeapYear(calME.get(Calendar.YEAR)) ? 366 : 365;

				diasT = diasMA_anio + diasMA - diasME;
				int[] arr = dameNumeroDeDiasDeAnios(calMA, calME);
				if (arr.length > 0) {
					for (int i = 0; i < arr.length; i++) {
						diasT = diasT + arr[i];
					}
				}
				// This negation and the one after the branch cancel, so this branch returns a
				// positive count.
				diasT = -diasT;
			}
			diasT = -diasT;
		}

		return diasT;
	}

	public static int[] dameNumeroDeDiasDeAnios(GregorianCalendar fecha1, GregorianCalendar fecha2) {
		int[] arr = new int[0];
		int anio1 = fecha1.get(Calendar.YEAR);
		int anio2 = fecha2.get(Calendar.YEAR);
		// The array has |anio1 - anio2| - 1 entries, so equal or adjacent years give an empty
		// array.
		int dif = Math.abs(anio1 - anio2) - 1;
		if (dif > 0) {
			arr = new int[dif];
			GregorianCalendar fechaAux = new GregorianCalendar();
			for (int i = 0; i < arr.length; i++) {
				// Years are taken upward from the earlier year + 1. Only the year of fechaAux
				// decides between 365 and 366.
				int nAnio = Math.min(anio1, anio2) + (i + 1);

				fechaAux.set(nAnio, fecha1.get(GregorianCalendar.MONTH), fecha1.get(GregorianCalendar.DATE));

				arr[i] = fechaAux.isLeapYear(fechaAux.get(Calendar.YEAR)) ? 366 : 365;
			}
		}
		return arr;
	}

	public static double redondear_3Decimales(double valor) {
		return Util.redondear_NDecimales(valor, 3);
	}

	/**
	 * valor double, con la cantidad de decimales especificadas
	 * 
	 * @param valor
	 * @param numero_decimales
	 * @return double
	 */
	public static double redondear_NDecimales(double valor, int numero_decimales) {
		BigDecimal bd = BigDecimal.valueOf(valor);
		// A negative numero_decimales is passed through: 1234.5 with -2 gives 1200.0.
		// usar_NDecimales and the BigDecimal overload clamp it to 0 instead.
		double get = bd.setScale(numero_decimales, BigDecimal.ROUND_HALF_UP).doubleValue();
		bd = null;
		return get;
	}

	/**
	 * redondear_4Decimales, cuatro decimales.
	 * 
	 * @param valor
	 *            el valor
	 * @return double
	 */
	public static double redondear_4Decimales(double valor) {
		return Util.redondear_NDecimales(valor, 4);
	}

	/**
	 * redondear double a BigDecimal con 2 decimales HALF_UP
	 * 
	 * @param valor
	 *            el valor
	 * @return BigDecimal
	 */
	public static BigDecimal redondear_aBigDecimal(double valor) {
		BigDecimal bd = BigDecimal.valueOf(valor);
		BigDecimal get = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		bd = null;
		return get;
	}

	/**
	 * N decimales, tipo HALF_UP Decimal a String
	 * 
	 * @param valor
	 *            BigDecimal
	 * @param numeroDecimales
	 * @return String
	 */
	public static String redondear_NDecimales_String(BigDecimal valor, int numeroDecimales) {
		String str = "";
		try {
			BigDecimal get = valor;
			if (get != null) {
				int n = numeroDecimales;
				// Negative decimals become 0. The text keeps trailing zeros, so 2.5 with 2
				// decimals gives "2.50". With 7 or more decimals a small value can print in
				// exponent form, e.g. 0.00000001 with 8 gives "1E-8".
				if (n < 0) {
					n = 0;
				}
				get = valor.setScale(n, BigDecimal.ROUND_HALF_UP);
				str = get.toString();
				n = 0;
			} else {
				str = "";
			}
		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
			numeroDecimales = 0;
		}
		return str;
	}

	/**
	 * Dos decimales, tipo HALF_UP
	 * 
	 * @param valor
	 * @return String
	 */
	public static String redondear_2Decimales_String(BigDecimal valor) {
		return redondear_NDecimales_String(valor, 2);
	}

	/**
	 * Tres decimales, tipo HALF_UP
	 * 
	 * @param valor
	 * @return String
	 */
	public static String redondear_3Decimales_String(BigDecimal valor) {
		return redondear_NDecimales_String(valor, 3);
	}

	/**
	 * cuatro decimales, tipo HALF_UP
	 * 
	 * @param valor
	 * @return String
	 */
	public static String redondear_4Decimales_String(BigDecimal valor) {
		return redondear_NDecimales_String(valor, 4);
	}

	/**
	 * Big decimal, entero, cero si hay error
	 * 
	 * @param obj
	 * @return int
	 */
	public static int aEntero(BigDecimal obj) {
		int n = 0;
		try {
			// intValue drops the fraction, so 3.99 gives 3. It keeps only the low 32 bits of
			// larger values.
			if (obj != null)
				n = obj.intValue();
			else
				n = 0;
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	public static String aEntero_String(BigDecimal obj) {
		String get = "";
		try {
			if (obj != null) {
				// The fraction is dropped, so 12.9 gives "12".
				int valor = obj.intValue();
				get = valor + "";
				valor = 0;
			} else
				get = "";
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return get;
	}

	/**
	 * valor double, con la cantidad de decimales especificadas
	 * 
	 * @param valor
	 *            BigDecimal
	 * @param numeroDecimales
	 * @return double
	 */
	public static double redondear_NDecimales(BigDecimal valor, int numeroDecimales) {
		double get = 0.00;
		try {
			if (valor != null) {
				int n = numeroDecimales;
				// Negative decimals become 0 before setScale.
				if (n < 0) {
					n = 0;
				}
				BigDecimal setScale = valor.setScale(n, BigDecimal.ROUND_HALF_UP);
				get = setScale.doubleValue();
				setScale = null;
				n = 0;
			} else
				return 0.00;
		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			valor = null;
			numeroDecimales = 0;
		}
		return get;
	}

	/**
	 * Dos decimales, tipo HALF_UP
	 * 
	 * @param valor
	 * @return double
	 */
	public static double redondear_2Decimales(BigDecimal valor) {
		return redondear_NDecimales(valor, 2);
	}

	/**
	 * Tres decimales, tipo HALF_UP
	 * 
	 * @param valor
	 * @return double
	 */
	public static double redondear_3Decimales(BigDecimal valor) {
		return redondear_NDecimales(valor, 3);
	}

	/**
	 * cuatro decimales, tipo HALF_UP
	 * 
	 * @param valor
	 * @return double
	 */
	public static double redondear_4Decimales(BigDecimal valor) {
		return redondear_NDecimales(valor, 4);
	}

	/**
	 * Integer a Entero
	 * 
	 * @param obj
	 * @return int
	 */
	public static int aEntero(Integer obj) {
		Integer aux = obj;
		if (aux == null)
			return 0;
		return aux.intValue();
	}

	/**
	 * String a Entero
	 * 
	 * @param obj
	 * @return int
	 */
	public static int aEntero(String obj) {
		int n = 0;
		try {
			String aux = obj;
			if (aux == null) {
				n = 0;
			} else {
				String get = aux.trim();
				if (get.isEmpty()) {
					n = 0;
				} else {
					// No decimal handling here: "3.5" gives 0, while the Object overload gives 3.
					// A String-typed argument selects this overload.
					n = Integer.parseInt(get);
				}
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	/**
	 * dos decimales
	 * 
	 * @param valor
	 * @return double
	 */
	public static double redondear_2Decimales(double valor) {
		return Util.redondear_NDecimales(valor, 2);
	}

	/**
	 * si es null, o no posee datos
	 * 
	 * @param lista
	 *            List
	 * @return boolean
	 */
	public static boolean esLista_Vacia(List<?> lista) {
		if (lista == null)
			return true;
		return lista.isEmpty();
	}

	/**
	 * Object a BigDecimal
	 * 
	 * @param valor
	 *            Object
	 * @return BigDecimal
	 */
	public static BigDecimal aBigDecimal(Object valor) {
		BigDecimal get = BigDecimal.ZERO;
		try {
			Object value = valor;
			if (value != null) {

				// A BigDecimal argument is returned as the same instance. Objects that are neither
				// String nor Number give ZERO, and so do unparseable strings.
				if (value instanceof BigDecimal) {
					get = (BigDecimal) value;
				} else if (value instanceof String) {
					// The String constructor rejects surrounding spaces and commas, so " 5" and
					// "1,5" give ZERO.
					get = new BigDecimal((String) value);
				} else if (value instanceof BigInteger) {
					get = new BigDecimal((BigInteger) value);
				} else if (value instanceof Number) {
					// new BigDecimal(double) keeps the exact binary value, so a Double 0.1 becomes
					// 0.1000000000000000055511151231257827021181583404541015625. The double
					// overloads elsewhere use BigDecimal.valueOf, which gives 0.1.
					get = new BigDecimal(((Number) value).doubleValue());
				}
				value = null;
			} else {
				value = null;
				get = BigDecimal.ZERO;
			}
		} catch (RuntimeException e) {

		} catch (Exception e) {
		} catch (Throwable e) {
		} finally {
			valor = null;
		}
		return get;
	}

	/**
	 * Object a double, verificando que no este en negativos
	 * 
	 * @param obj
	 * @return double si es num. negativo = 0
	 */
	public static double aDouble_VerificarNegativo(BigDecimal obj) {
		double get = 0.00;
		if (obj == null)
			return 0.00;
		try {
			BigDecimal valor = obj;
			// doubleValue does not throw; values beyond the double range become infinity.
			// Negatives become 0.0.
			get = valor.doubleValue();
			if (get < 0) {
				get = 0.00;
			}
			valor = null;
			obj = null;
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return get;
	}

	/**
	 * Linea con ----------
	 * 
	 * @return String
	 */
	public static String linea_Entrecortada() {
		return "--------------------";
	}

	/**
	 * Double a double
	 * 
	 * @param obj
	 * @return double
	 */
	public static double aDouble(Double obj) {
		double n = 0.00;
		try {
			Double aux = obj;
			if (aux != null) {
				BigDecimal bd = BigDecimal.valueOf(obj.doubleValue());
				n = bd.doubleValue();
				bd = null;
			} else {
				n = 0.00;
			}
		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return n;
	}

	/**
	 * Integer a String
	 * 
	 * @param obj
	 * @return String
	 */
	public static String aEntero_String(Integer obj) {
		if (obj == null)
			return "";
		return obj.toString();

	}

	/**
	 * al texto, se convierte a MD5
	 * 
	 * @param texto
	 * @return MD5, null si el texto es null
	 */
	public static String aMD5(String texto) {
		String get = "";
		try {
			// get starts as the input, so null comes back as null and empty as "".
			get = texto;
			if (get != null) {
				if (!get.isEmpty()) {
					MessageDigest md = MessageDigest.getInstance("MD5");
					byte[] array;
					// Hashes the UTF-8 bytes, so the result does not depend on the platform
					// charset.
					array = md.digest(texto.getBytes("UTF-8"));
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < array.length; ++i) {
						// OR with 0x100 forces three hex digits, and the substring keeps the last
						// two, so byte 0x0A gives "0a". The result is 32 lowercase hex characters.
						sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
					}
					get = sb.toString();
				} else
					get = "";
			}
		} catch (NoSuchAlgorithmException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			texto = null;
		}
		return get;
	}

	/**
	 * capturar valor en una posicion, retorna vacio si falla.
	 * 
	 * @param lista
	 * @param aPos
	 *            posicion
	 * @return String
	 */
	public static String capturarValor(List<String> lista, int aPos) {
		int pos = aPos;
		if (lista == null)
			return "";
		if (lista.isEmpty())
			return "";
		// A negative position reads the first element, while capturarValor_Double returns 0.00 for
		// one. A position past the end gives "".
		if (pos < 0) {
			pos = 0;
		}
		if (pos >= lista.size()) {
			pos = 0;
			lista = null;
			return "";
		}
		String get = aString(lista.get(pos));
		lista = null;
		pos = 0;
		return get;
	}

	/**
	 * capturar valor en una posicion, retorna 0.00 si falla.
	 * 
	 * @param lista
	 * @param pos
	 *            posicion
	 * @return double
	 */
	public static double capturarValor_Double(List<String> lista, int pos) {
		double get = 0.00;
		if (lista == null)
			return 0.00;
		if (lista.isEmpty())
			return 0.00;
		if (pos < 0) {
			lista = null;
			pos = 0;
			return 0.00;
		}
		if (pos >= lista.size()) {
			pos = 0;
			lista = null;
			return 0.00;
		}
		// The element goes through aDouble(Object), so a comma is read as the decimal point.
		get = aDouble(lista.get(pos));
		lista = null;
		pos = 0;
		return get;
	}

	/**
	 * se redondea a dos decimales y se reemplaza el punto por coma
	 * 
	 * @param valor
	 * @return String
	 */
	public static String redondear_ComaDecimal(double valor) {
		String aux = "";
		try {
			// Only values above zero are formatted; zero and negatives give "". Example: 3.456
			// gives "3.46" and then "3,46".
			if (valor > 0)
				aux = redondear_2Decimales_String(BigDecimal.valueOf(valor));
			if (!aux.isEmpty()) {
				aux = aux.replaceAll("\\.", ",");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Throwable e) {
		}
		return aux;
	}

	/**
	 * se redondea a cuatro decimales y se reemplaza el punto por coma
	 * 
	 * @param valor
	 * @return String
	 */
	public static String redondear_4Decimales_ComaDecimal(double valor) {
		String aux = "";
		try {
			// Same rule with four decimals: 1.23456 gives "1,2346".
			if (valor > 0)
				aux = redondear_4Decimales_String(BigDecimal.valueOf(valor));
			if (!aux.isEmpty()) {
				aux = aux.replaceAll("\\.", ",");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Throwable e) {
		}
		return aux;
	}

	/**
	 * fecha a String ('dd/MM/yyyy')
	 * 
	 * @param aDate
	 *            Date
	 * @return String
	 */
	public static String aFecha_ddMMyyyy(Date aDate) {
		String get = "";
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try {
			Date aux = aDate;
			if (aux != null) {
				get = df.format(aux);
			}
			aux = null;
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return get;
	}

	/**
	 * UP Obtener valor double
	 * 
	 * @param valor
	 *            a decimal
	 * @return double
	 */
	public static double aDouble_UP(double valor) {
		BigDecimal get = BigDecimal.valueOf(valor);
		// RoundingMode.UP moves away from zero: 2.1 gives 3.0 and -2.1 gives -3.0. Whole numbers
		// stay as they are.
		return get.setScale(0, RoundingMode.UP).doubleValue();
	}

	/**
	 * UP Obtener valor a Entero
	 * 
	 * @param valor
	 *            double
	 * @return int
	 */
	public static int aEntero_UP(double valor) {
		BigDecimal get = BigDecimal.valueOf(valor);
		// Rounds away from zero like aDouble_UP. intValue then keeps only the low 32 bits for
		// values beyond the int range.
		return get.setScale(0, RoundingMode.UP).intValue();
	}

	/**
	 * Decimal a String
	 * 
	 * @param bd
	 * @return String
	 */
	public static String aString(BigDecimal bd) {
		BigDecimal aux = bd;
		if (aux == null) {
			aux = null;
			return "";
		}
		return aux.toString().trim();
	}

	/**
	 * Recortar texto hasta el largo maximo, quitando saltos de linea
	 * 
	 * @param astring
	 *            texto a recortar
	 * @param valor_max
	 *            valor maximo hasta donde recortar
	 * @return String
	 */
	public static String recortar_String(String astring, int valor_max) {
		String get = "";
		try {
			String aux = astring;
			if (aux != null) {
				get = aux.toString().trim();
				// Line breaks are removed, not replaced, so "a\r\nb" becomes "ab"; tabs become
				// spaces. Trimming happens first, so only inner breaks reach this point.
				get = get.replaceAll("[\n\r]", "");
				get = get.replaceAll("\n", "");
				get = get.replaceAll("\t", " ");
				// Length counts UTF-16 units. A negative valor_max makes substring throw, and the
				// catch then returns the cleaned text uncut.
				if (get.length() > valor_max) {
					get = get.substring(0, valor_max);
				}
				aux = null;
			} else {
				get = "";
			}
		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			astring = null;
			valor_max = 0;
		}
		return get;
	}

	/**
	 * Long a long
	 * 
	 * @param obj
	 *            valor
	 * @return long
	 */
	public static long aLong(Long obj) {
		long get = 0;
		try {
			Long aux = obj;
			if (aux == null) {
				aux = new Long("0");
				get = aux.longValue();
			} else {
				get = aux.longValue();
			}
		} catch (NullPointerException e) {

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			obj = null;
		}
		return get;
	}

	/**
	 * se redondea al valor de los decimales especificados. Tipo: BigDecimal.ROUND_HALF_UP
	 * 
	 * @param valor
	 * @param numero_decimales
	 * @return double
	 */
	public static double usar_NDecimales(double valor, int numero_decimales) {
		BigDecimal bd = BigDecimal.valueOf(valor);
		int n_aux = numero_decimales;
		// Negative decimals are treated as 0, so 2.5 with -1 gives 3.0.
		if (numero_decimales < 0) {
			n_aux = 0;
		}
		double get = bd.setScale(n_aux, BigDecimal.ROUND_HALF_UP).doubleValue();
		n_aux = 0;
		bd = null;

		return get;
	}

	/**
	 * Obtener el nombre y el valor en formato "nombre=valor"
	 * 
	 * @param etiqueta
	 *            nombre
	 * @param bd
	 *            valor
	 * @return String
	 */
	public static String aString(String etiqueta, Object bd) {
		String get = "";
		String aux = etiqueta;
		if (aux == null) {
			aux = "";
		}
		StringBuilder sb = new StringBuilder();
		// A null bd is appended as "null"; a null label becomes "".
		sb.append(aux).append("=").append(bd);
		get = sb.toString();
		return get;
	}

	/**
	 * tres valores en cadena
	 * 
	 * @param valor1
	 *            object
	 * @param valor2
	 *            object
	 * @param valor3
	 *            object
	 * @return string
	 */
	public static String aString(Object valor1, Object valor2, Object valor3) {
		String get = "";
		StringBuilder sb = new StringBuilder();
		// Null values are appended as "null".
		sb.append(valor1).append(valor2).append(valor3);
		get = sb.toString();
		return get;
	}

	/**
	 * cuatro valores en cadena
	 * 
	 * @param valor1
	 *            valor 1
	 * @param valor2
	 *            valor 2
	 * @param valor3
	 *            valor 3
	 * @param valor4
	 *            valor 4
	 * @return string
	 */
	public static String aString(Object valor1, Object valor2, Object valor3, Object valor4) {
		String get = "";
		StringBuilder sb = new StringBuilder();
		sb.append(valor1).append(valor2).append(valor3).append(valor4);
		get = sb.toString();
		return get;
	}

	/**
	 * reemplaza los puntos por coma, y se redondea a dos decimales
	 * 
	 * @param valor
	 * @return String
	 */
	public static String redondear_2Decimales_ComaDecimal(double valor) {
		String aux = "";
		try {
			// Zero and negatives give "", as in redondear_ComaDecimal.
			if (valor > 0)
				aux = redondear_2Decimales_String(BigDecimal.valueOf(valor));
			if (!aux.isEmpty()) {
				aux = aux.replaceAll("\\.", ",");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Throwable e) {
		}
		return aux;
	}

	/**
	 * reemplaza los puntos por coma, y se redondea a los decimales indicados
	 * 
	 * @param valor
	 * @param ndecimales
	 * @return String
	 */
	public static String redondear_NDecimales_ComaDecimal(double valor, int ndecimales) {
		String aux = "";
		try {
			// Only values above zero are formatted. An ndecimales below 0 becomes 0 in
			// redondear_NDecimales_String.
			if (valor > 0)
				aux = redondear_NDecimales_String(BigDecimal.valueOf(valor), ndecimales);
			if (!aux.isEmpty()) {
				aux = aux.replaceAll("\\.", ",");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Throwable e) {
		}
		return aux;
	}

	public static String verificar_Caracteres(String aTexto) {
		String cadena = aTexto;
		// Prints the whole input to standard output on every call.
		System.out.println("av verificar " + cadena);
		if (cadena == null) {
			return "";
		} else if (cadena.isEmpty())
			return "";

		String get = "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < cadena.length(); i++) {
			char charAt = cadena.charAt(i);
			String aCaracter = String.valueOf(charAt);

			// Each UTF-16 unit is tested alone against one ASCII letter or digit. Anything else,
			// including a space, goes through aCaracterXML. A character outside the Basic
			// Multilingual Plane arrives as two surrogate halves, and both are dropped there.
			boolean patron = Pattern.matches("[A-Z]+|[a-z]+|[0-9]+", aCaracter);
			if (!patron) {
				aCaracter = Util.aCaracterXML(aCaracter);
			}
			sb.append(aCaracter);
			aCaracter = null;
			charAt = 0;
		}
		get = sb.toString();
		sb = null;

		return get;
	}

	public static String aCaracterXML(String aCaracterEspecial) {
		String caracterEspecial = aCaracterEspecial;
		// Null, empty and text longer than one UTF-16 unit all give "".
		if (caracterEspecial == null) {
			caracterEspecial = null;
			return "";
		} else if (caracterEspecial.isEmpty()) {
			caracterEspecial = null;
			return "";
		} else if (caracterEspecial.length() > 1) {
			caracterEspecial = null;
			return "";
		}
		String codigo = null;
		String caracter = null;
		if (caracterEspecial != null) {
			// NFD splits an accented letter into its base letter and a combining mark, and the
			// next step drops every non-ASCII character. So "é" becomes "e", "Ñ" becomes "N", and
			// a symbol with no ASCII base, such as "€", becomes "". ASCII characters come back
			// unchanged.
			String cadenaNormalize = Normalizer.normalize(caracterEspecial, Normalizer.Form.NFD);
			String cadenaSinAcentos = cadenaNormalize.replaceAll("[^\\p{ASCII}]", "");
			codigo = cadenaSinAcentos;
			cadenaNormalize = null;
			cadenaSinAcentos = null;
			return codigo;
		}
		caracter = "\"";
		codigo = "&#34;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "#";
		codigo = "&#35;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "$";
		codigo = "&#36;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "%";
		codigo = "&#37;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "&";
		codigo = "&#38;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "'";
		codigo = "&#39;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "(";
		codigo = "&#40;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = ")";
		codigo = "&#41;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "*";
		codigo = "&#42;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "+";
		codigo = "&#43;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = ",";
		codigo = "&#44;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "-";
		codigo = "&#45;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = ".";
		codigo = "&#46;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "/";
		codigo = "&#47;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = ":";
		codigo = "&#58;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = ";";
		codigo = "&#59;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "<";
		codigo = "&#60;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "=";
		codigo = "&#61;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = ">";
		codigo = "&#62;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "?";
		codigo = "&#63;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "@";
		codigo = "&#64;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "[";
		codigo = "&#91;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "\\";
		codigo = "&#92;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "]";
		codigo = "&#93;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "^";
		codigo = "&#94;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "_";
		codigo = "&#95;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "`";
		codigo = "&#96;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "{";
		codigo = "&#123;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "{";
		codigo = "&#123;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00d1";
		codigo = "&#165;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "\u00f1";
		codigo = "&#164;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "\u00e1";
		codigo = "&#160;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00e9";
		codigo = "&#130;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00ed";
		codigo = "&#161;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00f3";
		codigo = "&#162;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "\u00fa";
		codigo = "&#163;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00c1";
		codigo = "&#181;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00c9";
		codigo = "&#144;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00cd";
		codigo = "&#214;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00da";
		codigo = "&#233;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "\u00d3";
		codigo = "&#224;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}

		caracter = "}";
		codigo = "&#125;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = "~";
		codigo = "&#126;";
		if (caracterEspecial.equals(caracter)) {
			return codigo;
		}
		caracter = null;
		return caracterEspecial;
	}

	/**
	 * Boolean a boolean, false si es null.
	 * 
	 * @param obj
	 *            Boolean
	 * @return boolean true or false
	 */
	public static boolean aBoolean(Boolean obj) {
		if (obj == null)
			return false;
		return obj.booleanValue();
	}

	/**
	 * transformar milisegundos a Timestamp
	 * 
	 * @param milisegundos
	 * @return Timestamp
	 */
	public static Timestamp aTimestamp(long milisegundos) {
		return new Timestamp(milisegundos);
	}

	/**
	 * lpad
	 * 
	 * @param valueToPad
	 * @param filler
	 * @param size
	 * @return string
	 */
	public static String lpad(String valueToPad, String filler, int size) {
		StringBuilder builder = new StringBuilder(size);

		// Example: lpad("123", "0", 9) gives "000000123". The filler is appended whole, so a
		// longer one can overshoot: lpad("7", "ab", 4) gives "abab7". A value already at size or
		// longer is returned uncut. The filler must not be empty, or the loop never ends.
		while ((builder.length() + valueToPad.length()) < size) {
			builder.append(filler);
		}
		builder.append(valueToPad);

		return builder.toString();
	}

	public static boolean capturar(String aString) {
		// Only "true", in any case, gives true.
		if (aString == null)
			return false;
		else if (aString.isEmpty()) {
			return false;
		} else if (aString.equalsIgnoreCase("TRUE")) {
			return true;
		}
		return false;
	}

	/**
	 * obtener el numero comprobante completo, ejm. 001-002-000000123
	 * 
	 * @param aClaveAcceso
	 * @return String
	 */
	public static String capturar_NumeroComprobante(String aClaveAcceso) {
		// Positions 24 to 39 hold the 6-digit series and the 9-digit sequence, because date (8),
		// document type (2), ruc (13) and environment (1) come first: 8+2+13+1 = 24. The input
		// must have at least 39 characters. Example result: 001-002-000000123.
		String numeroComprobante = aClaveAcceso.substring(24, 39);
		String dep = numeroComprobante.substring(0, 3);
		String ptoEmision = numeroComprobante.substring(3, 6);
		String secuencial = numeroComprobante.substring(6, 15);
		numeroComprobante = dep + "-" + ptoEmision + "-" + secuencial;

		return numeroComprobante;
	}

	/**
	 * obtener el valor del tag <claveAcceso>
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_ClaveAcceso(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		if (get.contains("<claveAcceso>")) {
			// 13 is the length of "<claveAcceso>". Only the first element is read, and its closing
			// tag must follow, or substring throws.
			int index1 = get.indexOf("<claveAcceso>") + 13;
			int index2 = get.indexOf("</claveAcceso>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * obtener la identificacion del cliente.
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_IdentificacionCliente(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		if (get.contains("<identificacionComprador>")) {
			// 25 is the length of "<identificacionComprador>".
			int index1 = get.indexOf("<identificacionComprador>") + 25;
			int index2 = get.indexOf("</identificacionComprador>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * obtener el codigo numerico de la clave acceso como long
	 * 
	 * @param aClaveAcceso
	 *            String
	 * @return long
	 */
	public static long capturar_Milisegundo_Clave(String aClaveAcceso) {
		// The code is parsed as a number, so leading zeros are lost ("00012345" gives 12345). A
		// non-digit character throws NumberFormatException.
		long codigo = Long.valueOf(recortar_CodigoNumerico(aClaveAcceso));
		return codigo;
	}

	/**
	 * Obtener el tag <claveAcceso></claveAcceso>
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_TagClaveAcceso(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		String tag_init = "<claveAcceso>";
		String tag_end = "</claveAcceso>";
		int tam = tag_end.length();

		if (get.contains(tag_init)) {
			int index1 = get.indexOf(tag_init);
			// The end index includes the closing tag, so the result is the whole element as
			// reemplazar_TagClaveAcceso matches it.
			int index2 = get.indexOf(tag_end) + tam;

			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * Obtener tag <razonSocialComprador></razonSocialComprador>
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_TagRazonSocial(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		if (get.contains("<razonSocialComprador>")) {
			int index1 = get.indexOf("<razonSocialComprador>");
			// 23 is the length of "</razonSocialComprador>", so the result keeps both tags.
			int index2 = get.indexOf("</razonSocialComprador>") + 23;
			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * Obtener tag <tipoIdentificacionComprador></tipoIdentificacionComprador>
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_TagTipoIdentificacionComprobador(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		if (get.contains("<tipoIdentificacionComprador>")) {
			int index1 = get.indexOf("<tipoIdentificacionComprador>");
			// 30 is the length of "</tipoIdentificacionComprador>"; the result keeps both tags.
			int index2 = get.indexOf("</tipoIdentificacionComprador>") + 30;

			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * Obtener nodo <totalConImpuestos/>, esto es para el total Imponible
	 * (Porcentaje)
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_TagTotalConImpuestos(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		if (get.contains("<totalConImpuestos>")) {
			int index1 = get.indexOf("<totalConImpuestos>");
			// 20 is the length of "</totalConImpuestos>". The result runs from the first opening
			// tag to the first closing tag, child elements included.
			int index2 = get.indexOf("</totalConImpuestos>") + 20;
			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * Identificacion del cliente, retorna vacio ("") si no se encuentra el tag.
	 * 
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_TagIdentificacionComprobador(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		if (get.contains("<identificacionComprador>")) {
			int index1 = get.indexOf("<identificacionComprador>");
			// 26 is the length of "</identificacionComprador>". Unlike
			// capturar_IdentificacionCliente, the tags are kept.
			int index2 = get.indexOf("</identificacionComprador>") + 26;
			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * generar clave acceso de factura con un codigo numerico fijo
	 * 
	 * @param claveAccesoParcial
	 * @param aFechaEmision
	 * @param stringFechaEmision
	 * @param numeroComprobante
	 * @return String
	 */
	public static String generar_ClaveAcceso(String claveAccesoParcial, Date aFechaEmision, String stringFechaEmision,
			String numeroComprobante) {
		String ruc = "1768042620001";
		String tipoFactura = "01";
		String emisionNormal = "1";
		String ambiente = "2";
		String cve_numero = numeroComprobante.replaceAll("-", "");
		String codigoNumerico = "12345678";
		// A number such as 001-002-000000123 loses its dashes and becomes 001002000000123. The
		// first 6 digits are the series and the rest, 9 here, the sequence.
		String serie = cve_numero.substring(0, 6);
		String secuencial = cve_numero.substring(6, cve_numero.length());
		String fechaEmision = stringFechaEmision;
		String aux = ruc + ambiente + serie + secuencial + codigoNumerico;
		// The key is built in a fixed order: issue date, document type, ruc, environment, series,
		// sequence, numeric code and emission type. With an 8-character date and a 15-digit
		// comprobante number this is 8+2+13+1+6+9+8+1 = 48 characters.
		String claveAcceso = fechaEmision + tipoFactura + aux + emisionNormal;
		println( "PARCIAL=" + claveAcceso + " size=" + claveAcceso.length());
		// The check digit is computed over the whole 48-character text. It must stay last and be
		// recomputed after any change to the other parts; the result has 49 characters.
		claveAcceso = claveAcceso + HerramientaPortal.digitoDeVerificacionModulo11(claveAcceso);
		println( "FINAL=" + claveAcceso + " size=" + claveAcceso.length());
		return claveAcceso;
	}

	public static String generar_ClaveAcceso(String fechaEmisionddMMyyyy, String numeroComprobante,
			String codigoNumerico) {
		String ruc = "1768042620001";
		String tipoFactura = "01";
		String ambiente = "2";
		String cve_numero = numeroComprobante.replaceAll("-", "");
		String serie = cve_numero.substring(0, 6);
		String secuencial = cve_numero.substring(6, cve_numero.length());
		String emisionNormal = "1";
		String fechaEmision = fechaEmisionddMMyyyy;
		String parte1 = ruc + ambiente + serie + secuencial;
		// Same layout as the other overload, but the numeric code comes from the caller. It is
		// used as given, without padding, so the key has 49 characters only when the code has 8
		// digits.
		String claveAcceso = fechaEmision + tipoFactura + parte1 + codigoNumerico + emisionNormal;
		claveAcceso = claveAcceso + HerramientaPortal.digitoDeVerificacionModulo11(claveAcceso);
		println( "CLAVE ACCESO=" + claveAcceso + " size=" + claveAcceso.length());
		return claveAcceso;
	}

	/**
	 * genera la clave de acceso para nota de credito
	 * 
	 * @param fechaEmisionddMMyyyy
	 *            dd/MM/yyyy
	 * @param numeroComprobante
	 * @param codigoNumerico
	 * @return String
	 */
	public static String generar_ClaveAcceso_NotaCredito(String fechaEmisionddMMyyyy, String numeroComprobante,
			String codigoNumerico) {
		String ruc = "1768042620001";
		String tipoDocumento = "04";
		String ambiente = "2";
		String cve_numero = numeroComprobante.replaceAll("-", "");
		String serie = cve_numero.substring(0, 6);
		String secuencial = cve_numero.substring(6, cve_numero.length());
		String tipoEmision = "1"; //emision normal
		String fechaEmision = fechaEmisionddMMyyyy;
		String parte1 = ruc + ambiente + serie + secuencial;
		// Same layout as the invoice key with document type 04. The date is used as given, and
		// positions 24 to 39 used by the readers below assume an 8-character date.
		String claveAcceso = fechaEmision + tipoDocumento + parte1 + codigoNumerico + tipoEmision;
		claveAcceso = claveAcceso + HerramientaPortal.digitoDeVerificacionModulo11(claveAcceso);
		println( "CLAVE ACCESO=" + claveAcceso + " size=" + claveAcceso.length());
		return claveAcceso;
	}

	public static String regenerar_ClaveAcceso(String claveAccesoParcial) {
		String codigoNumerico = "12345678";
		// The first 39 characters run through the sequence number. Everything after them is
		// replaced: the old code, the emission type and the check digit. A new check digit is then
		// computed over the 48 characters.
		String parte39 = claveAccesoParcial.substring(0, 39);
		String codigoNumericoOriginal = claveAccesoParcial.substring(39, claveAccesoParcial.length());
		String emisionNormal = "1";
		String claveAcceso = parte39 + codigoNumerico + emisionNormal;
		println( "\nCLAVE ACCESO=" + claveAccesoParcial);
		println( "CODIGO_NUMERICO=" + codigoNumericoOriginal);
		println( "PARTE39=" + parte39 + " size=" + parte39.length());
		println( "PARCIAL=" + claveAcceso + " size=" + claveAcceso.length());
		claveAcceso = claveAcceso + HerramientaPortal.digitoDeVerificacionModulo11(claveAcceso);
		println( "FINAL=" + claveAcceso + " size=" + claveAcceso.length());

		return claveAcceso;
	}

	/**
	 * quitar el codigo numerico y el ultimo digito
	 * 
	 * @param claveAcceso
	 *            String
	 * @return String
	 */
	public static String recortar_ClaveAcceso_SinCodigoNumerico(String claveAcceso) {
		// The first 39 characters end with the sequence number. Code, emission type and check
		// digit are dropped.
		return claveAcceso.substring(0, 39);
	}

	/**
	 * obtener el codigo numerico, sin los dos ultimos digitos
	 * 
	 * @param claveAcceso
	 * @return String
	 */
	public static String recortar_CodigoNumerico(String claveAcceso) {
		// For a 49-character key this is characters 39 to 47, the 8-digit numeric code, without
		// the emission type and the check digit.
		return claveAcceso.substring(39, claveAcceso.length() - 2);
	}

	/**
	 * obtener el codigo numerico, con los ultimos digitos
	 * 
	 * @param claveAcceso
	 * @return String
	 */
	public static String recortar_CodigoNumericoDigito(String claveAcceso) {
		// Includes the emission type and the check digit, so a 49-character key gives 10
		// characters.
		return claveAcceso.substring(39, claveAcceso.length());
	}

	public static long generar_CodigoNumerico() {
		long time = new Date().getTime();
		println(time);
	
		Date now = new Date();
	 
		 String format1 = new SimpleDateFormat("yyyy-MM-dd 'T' HH:mm:ss.SSSZ").format(now);
		String format2 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z").format(now);
		String format3 = new SimpleDateFormat("yyyyMMddHHmmss").format(now);
		String format4 = new SimpleDateFormat("HH-mm-ss.S").format(now);
		
		String fHora = new SimpleDateFormat("HH").format(now);
		String fMinuto = new SimpleDateFormat("mm").format(now);
		String fSegundo = new SimpleDateFormat("ss").format(now);
		// Pattern S prints milliseconds without padding, so 7 ms is "7" and parses back to 7.
		String fMSegundo = new SimpleDateFormat("S").format(now);
		
		System.out.println(format1);
		System.out.println(format2);
		System.out.println(format3);
		System.out.println(format4);
		int hora = Integer.valueOf(fHora);
		int min = Integer.valueOf(fMinuto);
		int seg = Integer.valueOf(fSegundo);
		int mseg = Integer.valueOf(fMSegundo);
		System.out.println(hora);
		System.out.println(min);
		System.out.println(seg);
		System.out.println(mseg);
		
		// Milliseconds since local midnight, computed in int. The largest value, for 23:59:59.999,
		// is 86,399,999, which fits an int and 8 digits. Example: 14:57:59.123 gives 50,400,000 +
		// 3,420,000 + 59,000 + 123 = 53,879,123.
		long mili1  = ((hora*60*60*1000)+(min*60*1000)+(seg*1000)+mseg);
		System.out.println("\nMilisegundos="+mili1);
		
		return mili1;
	}
	
	public static long generar_CodigoNumerico(Date fechaHoraEmision) {
		// Formats in the default time zone, so the same instant gives different codes under
		// different zones.
		String fHora = new SimpleDateFormat("HH").format(fechaHoraEmision);
		String fMinuto = new SimpleDateFormat("mm").format(fechaHoraEmision);
		String fSegundo = new SimpleDateFormat("ss").format(fechaHoraEmision);
		String fMSegundo = new SimpleDateFormat("S").format(fechaHoraEmision);
		
		int hora = Integer.valueOf(fHora); //60 minutos, 60 segundos, 1000 milisegundos
		int min = Integer.valueOf(fMinuto);
		int seg = Integer.valueOf(fSegundo);
		int mseg = Integer.valueOf(fMSegundo);
		
		long mili1  = ((hora*60*60*1000)+(min*60*1000)+(seg*1000)+mseg);
		return mili1;
	}
	
	public static long generar_CodigoNumerico(String  fechaHoraEmision) {
		// Reads fixed positions of a yyyy-MM-dd HH:mm:ss text, so any single-character separators
		// work, including the HH-mm-ss form. Text after position 20 is read as a whole number of
		// milliseconds, e.g. ".123" gives 123.
		String fHora = fechaHoraEmision.substring(11,13);
		String fMinuto = fechaHoraEmision.substring(14,16);
		String fSegundo = fechaHoraEmision.substring(17,19);
		String fMSegundo = ""; 
		// A 19-character text has no fraction and counts as 0 ms. A 20-character text gives an
		// empty fraction, which also becomes 0.
		if(fechaHoraEmision.length()>19)
			fMSegundo = fechaHoraEmision.substring(20,fechaHoraEmision.length());
		if(fMSegundo.isEmpty())
			fMSegundo = "0";
		int hora = Integer.valueOf(fHora); //60 minutos, 60 segundos, 1000 milisegundos
		int min = Integer.valueOf(fMinuto);
		int seg = Integer.valueOf(fSegundo);
		int mseg = Integer.valueOf(fMSegundo);
		
		long mili1  = ((hora*60*60*1000)+(min*60*1000)+(seg*1000)+mseg);
		return mili1;
	}
	

	public static int capturar_Hora(String  fechaHoraEmision) {
		String fHora = fechaHoraEmision.substring(11,13);
		int hora = Integer.valueOf(fHora);
		return hora;
	}
	public static int capturar_Minuto(String  fechaHoraEmision) {
		String fMinuto = fechaHoraEmision.substring(14,16);
		int min = Integer.valueOf(fMinuto);
		return min;
	}
	public static int capturar_Segundo(String  fechaHoraEmision) {
		String fSegundo = fechaHoraEmision.substring(17,19);
		int seg = Integer.valueOf(fSegundo);
		return seg;
	}
	public static int capturar_Milisegundo_Fecha(String  fechaHoraEmision) {
		String fMSegundo = ""; 
		if(fechaHoraEmision.length()>19)
			fMSegundo = fechaHoraEmision.substring(20,fechaHoraEmision.length());
		if(fMSegundo.isEmpty())
			fMSegundo = "0";
		int mseg = Integer.valueOf(fMSegundo);
		return mseg;
	}
	/**
	 * The time is separated by dashes. capturar_Hora, capturar_Minuto, capturar_Segundo and
	 * generar_CodigoNumerico(String) read by position, so they accept this text.
	 */
	public static String aFecha_HHmmssS(Date fecha) {
		String format4 = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss.S").format(fecha);
		return format4;
	}
	public static int capturar_Anio(Date fecha) {
		int get = 0;
		try {
			// A Date argument selects the aFecha_yyyyMMdd(Date) overload, which returns a String.
			// A null date gives "", the substring then throws, and the method returns 0.
			String fecha_yyyyMMdd = aFecha_yyyyMMdd(fecha);
			String anio = fecha_yyyyMMdd.substring(0, 4);
			get = aEntero(anio);
		}catch(Exception e) {
			
		}catch(Throwable e) {
			
		}finally{
			fecha = null;
		}
		
		return get;
	}
	public static int capturar_Mes(Date fecha) {
		int get = 0;
		try {
			String fecha_yyyyMMdd = aFecha_yyyyMMdd(fecha);
			String mes = fecha_yyyyMMdd.substring(5, 7);
			// Returns a zero-based month as Calendar uses it, so 2014-05-27 gives 4. A null date
			// also gives 0.
			int mes_int = aEntero(mes) - 1;
			if (mes_int < 0)
				mes_int = 0;
			get = mes_int;
			
		}catch(Exception e) {
			
		}catch(Throwable e) {
			
		}finally{
			fecha = null;
		}
		
		return get;
	}

	public static int capturar_Dia(Date fecha) {
		int get = 0;
		try {
			String fecha_yyyyMMdd = aFecha_yyyyMMdd(fecha);
			String dia = fecha_yyyyMMdd.substring(8, 10);
			get = aEntero(dia);
		}catch(Exception e) {
			
		}catch(Throwable e) {
			
		}finally{
			fecha = null;
		}
		
		
		return get;
	}
	
	/**
	 * Date a String [yyyy-MM-dd]
	 * 
	 * @param obj
	 *            valor
	 * @return String , retorna "" sino sea convertible
	 */
	public static String aFecha_yyyyMMdd(Date obj) {
		String get = "";
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			if (obj != null) {
				get = df.format(obj);

			} else
				return "";

		} catch (Exception e) {
		} catch (Throwable e) {
		}finally {
			obj = null;
		}
		return get;
	}
	/**
	 * obtener total sin impuestos
	 * @param aTextXml  XML String
	 * @return String
	 */
	public static String capturar_totalSinImpuestos(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		String tag = "<totalSinImpuestos>";
		int largo = tag.length();
		
		if (get.contains(tag)) {
			int index1 = get.indexOf(tag) + largo;
			int index2 = get.indexOf("</totalSinImpuestos>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}
	/**
	 * obtengo el total de descuento, en la factura / nota de credito
	 * @param aTextXml XML String
	 * @return String, ej. 0.00
	 */
	public static String capturar_totalDescuento(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		String tag = "<totalDescuento>";
		int largo = tag.length();
		
		if (get.contains(tag)) {
			int index1 = get.indexOf(tag) + largo;
			int index2 = get.indexOf("</totalDescuento>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}
	
	/**
	 * Obtener el valor del tag <baseImponible>
	 * @param aTextXml XML String
	 * @return String, ej. 0.00
	 */
	public static String capturar_baseImponible(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		String tag = "<baseImponible>";
		int largo = tag.length();
		
		if (get.contains(tag)) {
			int index1 = get.indexOf(tag) + largo;
			int index2 = get.indexOf("</baseImponible>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}
	/**
	 * obtener <valor>0.00</valor>
	 * @param aTextXml XML String
	 * @return String, ej. 0.00
	 */
	public static String capturar_valorIva(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		String tag = "<valor>";
		int largo = tag.length();
		
		if (get.contains(tag)) {
			int index1 = get.indexOf(tag) + largo;
			// Takes the first <valor> element in the text, whatever its parent.
			int index2 = get.indexOf("</valor>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}
	/**
	 * captura el valor del tag <importeTotal>
	 * 
	 * @param aTextXml XML String
	 * @return String, ej. 0.00
	 */
	public static String capturar_importeTotal(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";
		String tag = "<importeTotal>";
		int largo = tag.length();
		
		if (get.contains(tag)) {
			int index1 = get.indexOf(tag) + largo;
			int index2 = get.indexOf("</importeTotal>");
			aux = get.substring(index1, index2);
		}
		return aux;
	}

	/**
	 * obtener el XML de la factura desde "<?xml" hasta </infoAdicional>,
	 * cerrado con </factura>, sin la firma digital.
	 * 
	 * @param aTextXml
	 *            Factura en formato XML
	 * @return Factura XML cerrada con el tag factura
	 */
	public static String capturar_XML_Factura_SinFirmaDigital(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";

		int largo2 = "</infoAdicional>".length();
		int index1 = get.indexOf("<?xml");
		int index2 = get.indexOf("</infoAdicional>") + largo2;
		// "<?xml" and "</infoAdicional>" must both be present, in that order. Anything after
		// </infoAdicional> is left out, and the closing root tag is appended.
		aux = get.substring(index1, index2).trim();
		StringBuilder sb = new StringBuilder();
		sb.append(aux).append("\n</factura>");
		
		aux = sb.toString();
		sb = null;

		return aux;
	}
	/**
	 * obtengo el xml de notas de credito, sin firma digital
	 * @param aTextXml
	 * @return String
	 */
	public static String capturar_XML_NotaCredito_SinFirmaDigital(String aTextXml) {
		String get = aTextXml;
		if (get == null)
			return "";
		String aux = "";

		int largo2 = "</infoAdicional>".length();
		int index1 = get.indexOf("<?xml");
		int index2 = get.indexOf("</infoAdicional>") + largo2;
		// Same cut as the invoice version, closed with </notaCredito>.
		aux = get.substring(index1, index2).trim();
		StringBuilder sb = new StringBuilder();
		sb.append(aux).append("\n</notaCredito>");
		aux = sb.toString();
		sb = null;

		return aux;
	}
	/**
	 * Reemplazar la clave acceso en xml
	 * 
	 * @param aTextXml XML
	 * @param aClaveAcceso Clave Acceso
	 * @return String
	 */
	public static String reemplazar_TagClaveAcceso(String aTextXml, String aClaveAcceso) {
		String xml_completo = aTextXml;
		String tag_claveAcceso = capturar_TagClaveAcceso(aTextXml);
		// Without a claveAcceso element there is nothing to replace.
		if (tag_claveAcceso.isEmpty())
			return xml_completo;
		StringBuilder sb = new StringBuilder();
		sb.append("<claveAcceso>").append(aClaveAcceso).append("</claveAcceso>");
		// replaceAll reads the found element as a regular expression and replaces every
		// occurrence. aClaveAcceso must not hold "$" or "\", which the replacement reads
		// specially.
		xml_completo = xml_completo.replaceAll(tag_claveAcceso, sb.toString());
		sb = null;
		return xml_completo;
	}

	/**
	 * capturar el secuencial, a partir del numeroComprobante
	 * 
	 * @param aNumeroComprobante
	 *            Ejm: 001-001-0000000101
	 * @return string secuencial
	 */
	public static String capturar_Secuencial(String aNumeroComprobante) {
		if (aNumeroComprobante == null)
			return null;
		else if (aNumeroComprobante.isEmpty()) {
			return null;
		}
		// Drops the first 8 characters, two 3-digit groups and their dashes: "001-001-0000000101"
		// gives "0000000101". Null and empty give null, not "".
		return aNumeroComprobante.substring(8, aNumeroComprobante.length());
	}

	/**
	 * Obtener secuencial a partir de una clave acceso
	 * 
	 * @param claveAcceso
	 * @return String
	 */
	public static String capturar_Secuencial_ClaveAcceso(String claveAcceso) {
		String sub2 = null;
		try {
			// Any failure, including null or a key shorter than 39 characters, yields null instead
			// of an exception.
			String sub1 = claveAcceso.substring(24, 39);
			sub2 = sub1.substring(6, 15);
		} catch (Exception e) {

		}
		return sub2;
	}
	/**
	 * obtengo el numeroComprobante a partir de la clave de acceso
	 * @param claveAcceso
	 * @return String
	 */
	public static String capturar_NumeroComprobante_ClaveAcceso(String claveAcceso) {
		StringBuilder sb = null;

		try {
			// Same positions as capturar_NumeroComprobante, but null or short input returns null
			// instead of throwing.
			String sub1 = claveAcceso.substring(24, 39);

			sb = new StringBuilder();
			sb.append(sub1.substring(0, 3)).append("-");
			sb.append(sub1.substring(3, 6)).append("-");
			sb.append(sub1.substring(6, 15));
		} catch (Exception e) {
			sb = null;
		}
		return sb != null ? sb.toString() : null;
	}
	/**
	 * cuando el tipo de identificacion del comprador es cedula (05) y la
	 * identificacion tiene 11 caracteres, se recorta a 10.
	 * @param aXml string XML
	 * @return xml con el tag modificado
	 */
	public static String generar_XML_IdentificacionCliente(String aXml) {
		String sri_xml = aXml;
		if (sri_xml.contains("<tipoIdentificacionComprador>05</tipoIdentificacionComprador>")) {
			String identificacionCliente = capturar_IdentificacionCliente(sri_xml);

			// Only an 11-character identification is cut, to its first 10 characters; any other
			// length is written back as it is.
			if (aString(identificacionCliente).length() == 11) {
				identificacionCliente = identificacionCliente.substring(0, 10);
			}

			StringBuilder sb = new StringBuilder();

			sb.append("<identificacionComprador>").append(identificacionCliente).append("</identificacionComprador>");

			// Every occurrence of the found element is replaced, with its text read as a regular
			// expression.
			sri_xml = sri_xml.replaceAll(capturar_TagIdentificacionComprobador(sri_xml), sb.toString());

			sb = null;
		} else {
			println("La identificacion del cliente no es cedula=05");
		}
		return sri_xml;
	}

	/**
	 * convertir Date a String formato yyyy-MM-dd HH:mm:ss
	 * 
	 * @param fecha
	 *            Date
	 * @return String si es null se retorna null
	 */
	public static String convertir_aFecha(Date fecha) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if (fecha == null) {
				return null;
			}
			return df.format(fecha);
		} catch (Exception e) {
			return null;
		} finally {
			fecha = null;
		}
	}

	/**
	 * Convertir String a Date
	 * 
	 * @param unaFecha
	 *            String con este formato "yyyy-MM-dd HH:mm:ss" EJM: 2014-09-09
	 *            12:32:31
	 * @return Date si la cadena String es != de "yyyy-MM-dd HH:mm:ss" -> la
	 *         conversion es imposible.
	 */
	public static Date convertir_aDate(String unaFecha) {
		Date get = null;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if (unaFecha == null) {
				return null;
			}
			get = df.parse(unaFecha);
		} catch (Exception ex) {
			// Unparseable text prints a stack trace and returns null.
			ex.printStackTrace();
		} finally {
			unaFecha = null;
		}
		return get;
	}

	public static Date convertir_aDate_NoNull(String unaFecha) {
		Date get = convertir_aDate(unaFecha);
		// Null or unparseable input becomes the current time.
		if (get == null)
			return new Date();
		return get;
	}

	public static boolean estaAutorizado(String estadoComprobante) {
		// Exact, case-sensitive match after trimming, so "autorizado" gives false.
		if (aString(estadoComprobante).equals(Util.AUTORIZADO)) {
			return true;
		} else
			return false;
	}

	/**
	 * convertir Date a Timestamp
	 * 
	 * @param aFecha
	 *            Date
	 * @return Timestamp
	 */
	public static Timestamp aTimestamp(Date aFecha) {
		if (aFecha == null) {
			return null;
		}
		return new Timestamp(aFecha.getTime());
	}

	/**
	 * Capturar tipo string a boolean para corporativo Corporativo = 'C' - Sino
	 * sea esta letra, retorna false
	 * 
	 * @param tipoDocumento
	 *            String
	 * @return boolean true/false
	 */
	public static boolean capturar_BooleanCorporativo(String tipoDocumento) {
		if (Util.aString(tipoDocumento).equalsIgnoreCase("C")) {
			return true;
		}
		return false;
	}

	/**
	 * Obtener fecha Date a partir del string "yyyy-MM-dd HH:mm:ss".
	 * 
	 * @param fechaString
	 *            String EJM: "2014-05-27 14:57:59"
	 * @return Date
	 */
	public static Date convertirFechaHora(String fechaString) {
		if (fechaString == null) {
			return null;
		} else if (fechaString.isEmpty())
			return null;
		if (fechaString.length() < 19)
			return null;

		Date fechaDate = null;
		Calendar cal = Calendar.getInstance();

		try {
			int anio = aEntero(fechaString.substring(0, 4));
			// Calendar months start at 0, so "05" becomes 4.
			int mes = aEntero(fechaString.substring(5, 7)) - 1;
			int dia = aEntero(fechaString.substring(8, 10));
			int hora = aEntero(fechaString.substring(11, 13));
			int min = aEntero(fechaString.substring(14, 16));
			int seg = aEntero(fechaString.substring(17, 19));

			// Calendar.getInstance keeps the current milliseconds, which set does not clear, so
			// they are cleared here. The calendar is lenient, so month 13 rolls into the next
			// year, and non-digits read as 0 through aEntero.
			cal.set(anio, mes, dia, hora, min, seg);
			cal.set(Calendar.MILLISECOND, 0);
			fechaDate = cal.getTime();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return fechaDate;
	}
	/**
	 * convertir fecha con formato dd/MM/yyyy HH:mm:ss a Date
	 * @param fechaString String dd/MM/yyyy HH:mm:ss
	 * @return Date
	 */
	public static Date convertirFechaHora_ddMMyyyy(String fechaString) {
		if (fechaString == null) {
			return null;
		} else if (fechaString.isEmpty())
			return null;
		if (fechaString.length() < 19)
			return null;

		Date fechaDate = null;
		Calendar cal = Calendar.getInstance();

		try {
			int dia = aEntero(fechaString.substring(0, 2));
			// Same fixed positions in dd/MM/yyyy HH:mm:ss order; months again start at 0.
			int mes = aEntero(fechaString.substring(3, 5)) - 1;
			int anio = aEntero(fechaString.substring(6, 10));
			int hora = aEntero(fechaString.substring(11, 13));
			int min = aEntero(fechaString.substring(14, 16));
			int seg = aEntero(fechaString.substring(17, 19));

			cal.set(anio, mes, dia, hora, min, seg);
			fechaDate = cal.getTime();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return fechaDate;
	}
	
	
	/**
	 * Obtener fecha Date a partir del string "yyyy-MM-dd HH:mm:ss", sumando
	 * segundos.
	 * 
	 * @param fechaString
	 *            String EJM: "2014-05-27 14:57:59"
	 * @param segundos numero de segundos que se suman a la fecha
	 * @return Date
	 */
	public static Date convertirFechaHora_MasSegundos(String fechaString, int  segundos) {
		if (fechaString == null) {
			return null;
		} else if (fechaString.isEmpty())
			return null;
		if (fechaString.length() < 19)
			return null;

		Date fechaDate = null;
		Calendar cal = Calendar.getInstance();

		try {
			int anio = aEntero(fechaString.substring(0, 4));
			int mes = aEntero(fechaString.substring(5, 7)) - 1;
			int dia = aEntero(fechaString.substring(8, 10));
			int hora = aEntero(fechaString.substring(11, 13));
			int min = aEntero(fechaString.substring(14, 16));
			int seg = aEntero(fechaString.substring(17, 19));

			cal.set(anio, mes, dia, hora, min, seg);
			// The seconds are added after set, so the sum rolls over minutes, hours and days:
			// 23:59:59 plus 2 seconds is 00:00:01 the next day.
			cal.add(Calendar.SECOND, segundos);
			fechaDate = cal.getTime();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return fechaDate;
	}

	/**
	 * Obtener Fecha tipo "yyyy-MM-dd HH:mm:ss"
	 * 
	 * @param unaFecha
	 *            Date
	 * @return Date "yyyy-MM-dd HH:mm:ss"
	 */
	public static Date aFechaHora(Date unaFecha) {
		Date get = null;
		if (unaFecha == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			String fechaString = df.format(unaFecha);
			// Formatting and parsing back drops the milliseconds, so 14:57:59.123 becomes
			// 14:57:59.000.
			get = df.parse(fechaString);
		} catch (Exception ex) {
			get = null;
		} finally {
			unaFecha = null;
			df = null;
		}
		return get;
	}

	/**
	 * Obtener Fecha tipo "yyyy-MM-dd HH:mm:ss" en String
	 * 
	 * @param unaFecha
	 *            Date
	 * @return String "yyyy-MM-dd HH:mm:ss"
	 */
	public static String aFechaHora_String(Date unaFecha) {
		String fechaString = null;
		if (unaFecha == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			fechaString = df.format(unaFecha);
		} catch (Exception ex) {
			fechaString = null;
		} finally {
			unaFecha = null;
			df = null;
		}
		return fechaString;
	}

	/**
	 * convertir texto (UTF-8) a Base64 en string
	 * 
	 * @param aText
	 *            texto
	 * @return String
	 */
	public static String convertirEnBytesString(String aText) {
		if (aText == null)
			return null;
		try {
			byte[] aTextBytes = aText.getBytes("UTF-8");
			StringBuilder content = new StringBuilder();
			byte[] arr = aTextBytes;
			aTextBytes = null;
			// Chunked output is split into 76-character lines separated by CRLF. Base64 bytes are
			// ASCII, so each casts to the same char.
			byte[] encoded = Base64.encodeBase64Chunked(arr);
			for (int i = 0; i < encoded.length; i++) {
				content.append((char) encoded[i]);
			}
			
			return content.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			aText = null;
		}
		return null;
	}

	/**
	 * borrar el archivo especificado
	 * 
	 * @param pathArchivo
	 */
	public static void borrarArchivo(String pathArchivo) {
		if (pathArchivo == null)
			return;
		else if (pathArchivo.isEmpty())
			return;
		try {
			File archivo = new File(pathArchivo);
			if (archivo.exists()) {
				// Missing files and null or empty paths are ignored.
				archivo.delete();
			}
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Almacenar un documento DOM en el path especificado, el archivo se crea
	 * si no existe
	 * 
	 * @param aPath
	 *            el path del archivo
	 * @param aDocument
	 *            el Document
	 * @return File guardado, si se guarda correctamente caso contrario se
	 *         retorna null.
	 */
	public static File almacenar_File(String aPath, Document aDocument) {
		String informacion = DocumentToString(aDocument);
		if (informacion == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("\n\nalmacenar_File");
		sb.append("\npath=").append(aPath);
		sb.append("\ninfo=").append(informacion).append("\n");
		File aFile = null;
		try {
			aFile = new File(aPath);
			// getBytes() uses the platform default charset, and an existing file is overwritten.
			byte[] data = informacion.getBytes();
			try (FileOutputStream fos = new FileOutputStream(aFile)) {
				if (data != null) {
					fos.write(data);
				}
				fos.flush();
			}
			return aFile;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			aFile = null;
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			informacion = null;
			aPath = null;
			aDocument = null;
		}
	}

	/**
	 * convertir de DOM a String
	 * 
	 * @param doc
	 *            Document
	 * @return String string XML
	 */
	public static String DocumentToString(Document doc) {
		try {
			StringWriter sw = new StringWriter();
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

			// No XML declaration is written and the output is indented. A failure returns null.
			transformer.transform(new DOMSource(doc), new StreamResult(sw));
			return sw.toString();
		} catch (TransformerConfigurationException ex) {
			ex.printStackTrace();
		} catch (TransformerException ex) {
			ex.printStackTrace();
		} finally {
			doc = null;
		}
		return null;
	}

	/**
	 * Convertir String en documento XML
	 * 
	 * @param xmlStr
	 *            String en formato XML
	 * @return Document DOM
	 */
	public static Document convertStringToDocument(String xmlStr) {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc;
		try {
			// no se resuelven entidades ni DTD externos
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			// The factory is not namespace-aware by default. Any parse failure prints the stack
			// trace and returns null.
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(new InputSource(new StringReader(xmlStr)));
			factory = null;
			builder = null;
			return doc;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			xmlStr = null;
		}
		return null;
	}

	/**
	 * Convertir el texto a xml con autorizacion, quitando soap:Envelope y
	 * soap:Body
	 * 
	 * @param xmlMetaData
	 *            string xml
	 * @return xml string
	 */
	public static String convertirA_XmlConAutorizacion(String xmlMetaData) {
		String xmlConAutorizacion = xmlMetaData;
		try {
			String tagSoapEnvelope = "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'>";
			String tagSoapBody = "<soap:Body>";

			String tagXml = "<?xml version=\"1.1\" encoding=\"UTF-8\" standalone=\"yes\"?>";
			String tagSoapBodyEnd = "</soap:Body>";
			String tagSoapEnvelopeEnd = "</soap:Envelope>";

			// replaceAll reads these literals as regular expressions. The envelope tag must match
			// exactly, single quotes included.
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapEnvelope, "");
			// The opening body tag becomes an XML declaration, so the result starts with one once
			// the envelope is gone.
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapBody, tagXml);
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapBodyEnd, "");
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapEnvelopeEnd, "");
			tagSoapEnvelope = null;
			tagSoapBody = null;
			tagXml = null;
			tagSoapBodyEnd = null;
			tagSoapEnvelopeEnd = null;
		} catch (NullPointerException e) {

		} catch (Exception e) {

		}
		return xmlConAutorizacion;
	}
}
