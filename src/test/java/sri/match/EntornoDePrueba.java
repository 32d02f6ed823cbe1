package sri.match;

import doel.sri.bridge.ConfiguracionMaestro;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts, once per test JVM, the SRI stand-in of stubs/ on a free port of 127.0.0.1 and makes the
 * repository folders and the test signature with stubs/preparar_entorno.sh in a temporary folder.
 */
public class EntornoDePrueba {

	private static String base;

	public static synchronized String base() throws Exception {
		if (base == null) {
			File carpeta = Files.createTempDirectory("repo_local_elec").toFile();
			ejecutar(new ProcessBuilder("bash", "stubs/preparar_entorno.sh", carpeta.getPath()));
			int puerto;
			try (ServerSocket s = new ServerSocket(0)) {
				puerto = s.getLocalPort();
			}
			String java = System.getProperty("java.home") + "/bin/java";
			Process servidor = new ProcessBuilder(java, "stubs/ServidorSri.java", String.valueOf(puerto)).inheritIO().start();
			Runtime.getRuntime().addShutdownHook(new Thread(servidor::destroy));
			for (int i = 0; ; i++) {
				try (Socket s = new Socket("127.0.0.1", puerto)) {
					break;
				} catch (Exception e) {
					if (i > 300) {
						throw e;
					}
					Thread.sleep(100);
				}
			}
			System.setProperty("sri.ws.url", "http://127.0.0.1:" + puerto + "/comprobantes-electronicos-ws/");
			base = carpeta.getPath() + "/";
		}
		return base;
	}

	/** A configuration on the stand-in, the temporary folder and the test signature. */
	public static ConfiguracionMaestro configuracion(boolean enviarEmail) throws Exception {
		String base = base();
		ConfiguracionMaestro conf = new ConfiguracionMaestro();
		conf.setEnviarEmail(enviarEmail);
		conf.getConf_REPO().setPath_Repositorio_Temporales(base + "temporales/");
		conf.getConf_REPO().setPath_Firma(base + "recursos/firma/firma_test.pk12");
		return conf;
	}

	/** Whether this JVM still holds a file descriptor on that file (Linux /proc/self/fd). */
	public static boolean abierto(String ruta) throws Exception {
		Path archivo = Paths.get(ruta).toRealPath();
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				try {
					if (Files.readSymbolicLink(fd).equals(archivo)) {
						return true;
					}
				} catch (IOException e) {
					// the descriptor closed while listing
				}
			}
		}
		return false;
	}

	private static void ejecutar(ProcessBuilder pb) throws Exception {
		if (pb.inheritIO().start().waitFor() != 0) {
			throw new IllegalStateException("fallo " + pb.command());
		}
	}
}
