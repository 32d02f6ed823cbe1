package doel.sri.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import sri.match.EntornoDePrueba;

/**
 * Date, XML and file helpers of Util and FileStore.
 */
public class UtilTest {

	private static Date fecha(int anio, int mes, int dia) {
		return new GregorianCalendar(anio, mes - 1, dia).getTime();
	}

	@Test
	public void diasTranscurridosEntreAniosDistintos() {
		// the remaining days are those of the earlier, leap year
		assertEquals(1, Util.calcular_DiasTranscurridos(fecha(2021, 1, 1), fecha(2020, 12, 31)));
		// the whole years counted are those in between: 2020, a leap year
		assertEquals(731, Util.calcular_DiasTranscurridos(fecha(2021, 6, 1), fecha(2019, 6, 1)));
		assertEquals(-731, Util.calcular_DiasTranscurridos(fecha(2019, 6, 1), fecha(2021, 6, 1)));
	}

	@Test
	public void reemplazarClaveAcceso() {
		assertEquals("<a><claveAcceso>123</claveAcceso></a>", Util.reemplazar_TagClaveAcceso("<a><claveAcceso>9</claveAcceso></a>", "123"));
		assertEquals("<a><b/></a>", Util.reemplazar_TagClaveAcceso("<a><b/></a>", "123"));
	}

	@Test
	public void leerUnArchivoLoCierra() throws Exception {
		File archivo = File.createTempFile("filestore", ".xml");
		Files.write(archivo.toPath(), new byte[] { 1, 2, 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, FileStore.converFiletoByte(archivo));
		assertFalse(EntornoDePrueba.abierto(archivo.getPath()));
		archivo.delete();
	}
}
