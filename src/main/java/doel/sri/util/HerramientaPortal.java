package doel.sri.util;

import ec.compel.modelo.InfoTributaria;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HerramientaPortal {
	
	/**
	 * Returns -1 for null or for any character outside '0'-'9'. An empty string passes this check
	 * and yields 0.
	 */
	public static byte digitoDeVerificacionModulo11(String numero){
		  
		  if (numero == null) {
			  // Se ha introducido una cadena nula
			  
			  return -1;
		  }
		  char[] digitos = numero.toCharArray();
		  for (char c : digitos) {
			  if (c < '0' || '9' < c) {
				  // Hay un carácter que no es un número
				  return -1;
			  }
		  }
		
		  return digitoDeVerificacionConModulo11 (numero);
	}
	private static byte digitoDeVerificacionConModulo11(String numero) {

		int[] factores = {2, 3, 4, 5, 6, 7};

		// Weights 2 to 7 repeat starting from the rightmost digit. For "123": 3*2 + 2*3 + 1*4 =
		// 16, 16 % 11 = 5, and 11 - 5 = 6.
		char[] digitos = new StringBuilder(numero).reverse().toString().toCharArray();
		int sumaDeMultiplos = 0;
		for (int i = 0; i < digitos.length; i++) {
			int digito = Integer.parseInt(digitos[i] + "");
			sumaDeMultiplos +=  digito * factores[i % 6];
		}
		byte digitoDeVerificacion = (byte) (11 - sumaDeMultiplos % 11);
		// A raw result of 11 becomes 0 and 10 becomes 1, so the result is always a single digit.
		if (digitoDeVerificacion == 11) {
			digitoDeVerificacion = 0;
		}
		if (digitoDeVerificacion == 10) {
			digitoDeVerificacion = 1;
		}
		return digitoDeVerificacion;
	}
	
	/**
	 * Obtiene el código numérico utilizado en la generación de la clave de 
	 * acceso (últimos 8 dígitos de los milisegundos transcurridos desde la
	 * medianoche)
	 * @return Código numérico de la factura
	 */
	public static String getCodigoNumerico() {
		Date d = new Date();
		Calendar c = GregorianCalendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);		
		Date d0 = c.getTime();		
		long milis = d.getTime() - d0.getTime();
		// Left-pads the milliseconds to 8 digits. A day has at most 86,399,999 ms, so nothing is
		// cut off; at 01:00, 3600000 becomes "03600000".
		String r = "00000000"+ milis;
		r = r.substring(r.length() - 8, r.length());
		return r ;
	}
	/**
	 * Obtiene la clave de acceso
	 * @param infoTributaria
	 * @return Clave de acceso valida para ser utilizada en el comprobante electronico
	 */
	public static String getClaveAcceso(InfoTributaria infoTributaria) {
		DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		String aux =null;
		String claveAcceso = null;
		// A tipoEmision that is null or not "1"/"2" leaves aux null, and the method then returns
		// null. Null parts are appended as the text "null".
		if(infoTributaria.getTipoEmision() != null){
			if(infoTributaria.getTipoEmision().equals("1")){
				StringBuilder sb = new StringBuilder() ;
				sb.append(infoTributaria.getRuc());
				sb.append(infoTributaria.getAmbiente());
				sb.append(infoTributaria.getSerie());
				sb.append(infoTributaria.getSecuencial());
				sb.append(infoTributaria.getCodigoNumerico());
				aux = sb.toString();
		    }
			if(infoTributaria.getTipoEmision().equals("2")){
		    	aux = infoTributaria.getCodigoDeContingencia();
		    }
		}
		if(aux != null){
			// The order is fixed: date, document code, aux, emission type. The check digit is then
			// computed over all of it and appended last.
			StringBuilder sb = new StringBuilder() ;
			sb.append(dateFormat.format(infoTributaria.getFechaEmision()));
					sb.append(infoTributaria.getCodDoc());
					sb.append(aux);
					sb.append(infoTributaria.getTipoEmision());
					
			claveAcceso = sb.toString();				
		    claveAcceso = claveAcceso + HerramientaPortal.digitoDeVerificacionModulo11(claveAcceso);
		}
	    return claveAcceso;
	}

}
