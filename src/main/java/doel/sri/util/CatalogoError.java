/*
 * Gathers error message texts as public constants; a few are whole sentences, while
 * ERROR_DUPLICADO and ERROR_ADJUNTOS begin and end mid-word.
 */
package doel.sri.util;

import java.io.Serializable;

public class CatalogoError implements Serializable {

	private static final long serialVersionUID = -2186225237072190535L;

	public static final String ERROR_RED = "red";

	/**
	 * Unlike ERROR_DUPLICADO_MSN below, this text is a fragment and not a complete sentence.
	 */
	public static final String ERROR_DUPLICADO = "o ya se encuentra utilizada. Vuelva a realizar la solicitud luego de enumerar.";

	public static final String ERROR_ADJUNTOS = "n con el Doc. De Acompa";

	public static final String ERROR_500 = "Verifique la conexion de red. Por favor espere un momento e intente a acceder al sistema";

	public static final String ERROR_GENERAL = "Error general en el documento";

	public static final String ERROR_DUPLICADO_MSN = "El número de envío ya se encuentra utilizado.";
}
