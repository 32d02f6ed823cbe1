/*
 * Holds file-system path strings for the local repository, temporary files, report templates,
 * logo, signature file and trust store, the folders for autorizados, no_autorizados, contingencia
 * and devueltos, plus the signature name and password. Every path first gets a Linux default,
 * either from a field initializer or from the constructor. When esLinux reports any other
 * operating system, the constructor replaces ten of those paths with Windows locations, leaving
 * the signature name and password unchanged. Setters can override any value afterwards, and
 * imprimir_Info prints five of the paths to standard output.
 */
package doel.sri.bridge;

import java.io.Serializable;

/**
 * Objeto de transferencia para la configuracion de repositorios (directorios).
 *
 */
public class ConfiguracionRepositorio implements Serializable {
    private static final long serialVersionUID = -3729713771763586169L;
    /**
     * Initializers run before the constructor body, which overwrites this Linux value when the
     * system is not Linux.
     */
    private String path_Repositorio = "/home/repo_local_elec/";
    private String path_Repositorio_Temporales = "/home/repo_local_elec/temporales/";
    /**
     * Fields declared without an initializer stay null until the constructor assigns them a few
     * lines below.
     */
    private String path_Reportes_Jrxml;
    private String path_Logo = "/home/repo_local_elec/img/logo.png";
    private String path_Firma;
    private String path_Certificado;
    private String nombreFirma;
    private String passFirma;
    private String path_Autorizados;
    private String path_NoAutorizados;
    private String path_Contingencia;
    private String path_Devueltos;

    public ConfiguracionRepositorio() {
        this.path_Reportes_Jrxml = "/home/repo_local_elec/reportes/";
        this.path_Firma = "/home/repo_local_elec/recursos/firma/firma_test.pk12";
        this.path_Certificado = "/usr/lib/jvm/java-1.7.0-openjdk-1.7.0.9/jre/lib/security/cacerts";
        this.path_Autorizados = "/home/repo_local_elec/comprobantes/autorizados/";
        this.path_NoAutorizados = "/home/repo_local_elec/comprobantes/no_autorizados/";
        this.path_Contingencia = "/home/repo_local_elec/comprobantes/contingencia/";
        this.path_Devueltos = "/home/repo_local_elec/comprobantes/devueltos/";
        // The signature name and password are the same on every operating system; the branch below
        // does not touch them.
        this.nombreFirma = "firma_test";
        this.passFirma = "<PASS_FIRMA>";
        // Evaluated once per construction from os.name at that moment, so changing the property
        // later does not move an existing object's paths; on macOS, for example, os.name is "Mac
        // OS X", so the Windows paths are chosen.
        if (!esLinux()) {
            this.path_Repositorio = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\";
            this.path_Repositorio_Temporales = "C:\\FE\\FacturacionElectronica\\repo_local_elec\\temporales\\";
            this.path_Logo = "C:\\FE\\FacturacionElectronica\\repo_local_elec\\recursos\\img\\frweb.jpeg";
            this.path_Reportes_Jrxml = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\reportes\\";
            this.path_Firma = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\recursos\\firma\\firma_test.p12";
            this.path_Certificado = "C:\\Program Files\\Java\\jre1.8.0_211\\lib\\security\\cacerts";
            this.path_Autorizados = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\comprobantes\\autorizados\\";
            this.path_NoAutorizados = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\comprobantes\\no_autorizados\\";
            this.path_Contingencia = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\comprobantes\\contingencia\\";
            this.path_Devueltos = "C:\\RM\\FacturacionElectronica\\repo_local_elec\\comprobantes\\devueltos\\";
        }
    }

    public String getPath_Repositorio() {
        return path_Repositorio;
    }

    public void setPath_Repositorio(String path_Repositorio) {
        this.path_Repositorio = path_Repositorio;
    }

    /**
     * Returns true only when os.name equals "Linux" ignoring case, so "LINUX" passes while
     * "Windows 10" or "linux-gnu" yield false, as does a missing or empty property.
     */
    public static boolean esLinux() {
        String sSistemaOperativo = System.getProperty("os.name");
        // Guards against a missing property, since calling isEmpty on null would throw
        // NullPointerException.
        if (sSistemaOperativo == null) {
            return false;
        }
        // An empty name would also fail the comparison below; this check just returns earlier.
        if (sSistemaOperativo.isEmpty()) {
            return false;
        }
        return sSistemaOperativo.equalsIgnoreCase("Linux");
    }

    /**
     * Prints only the report, repository, temporary, signature and certificate paths, each label
     * followed directly by its value; the logo, the voucher folders and the signature password are
     * left out.
     */
    public void imprimir_Info() {

        StringBuilder sb = new StringBuilder();
        sb.append("\n\n path_Reportes_Jrxml").append(this.path_Reportes_Jrxml);
        sb.append("\n path_Repositorio").append(this.path_Repositorio);
        sb.append("\n path_Repositorio_Temporales").append(this.path_Repositorio_Temporales);
        sb.append("\n path_Firma").append(this.path_Firma);
        sb.append("\n path_Certificado").append(this.path_Certificado);

        System.out.println(sb.toString());

    }

    public String getPath_Repositorio_Temporales() {
        return path_Repositorio_Temporales;
    }

    public void setPath_Repositorio_Temporales(
            String path_Repositorio_Temporales) {
        this.path_Repositorio_Temporales = path_Repositorio_Temporales;
    }

    public String getPath_Reportes_Jrxml() {
        return path_Reportes_Jrxml;
    }

    public void setPath_Reportes_Jrxml(String path_Reportes_Jrxml) {
        this.path_Reportes_Jrxml = path_Reportes_Jrxml;
    }

    public String getPath_Autorizados() {
        return path_Autorizados;
    }

    public void setPath_Autorizados(String path_Autorizados) {
        this.path_Autorizados = path_Autorizados;
    }

    public String getPath_Contingencia() {
        return path_Contingencia;
    }

    public void setPath_Contingencia(String path_Contingencia) {
        this.path_Contingencia = path_Contingencia;
    }

    public String getPath_Devueltos() {
        return path_Devueltos;
    }

    public void setPath_Devueltos(String path_Devueltos) {
        this.path_Devueltos = path_Devueltos;
    }

    public String getPath_Logo() {
        return path_Logo;
    }

    public void setPath_Logo(String path_Logo) {
        this.path_Logo = path_Logo;
    }

    public String getPath_NoAutorizados() {
        return path_NoAutorizados;
    }

    public void setPath_NoAutorizados(String path_NoAutorizados) {
        this.path_NoAutorizados = path_NoAutorizados;
    }

    public String getPath_Certificado() {
        return path_Certificado;
    }

    public void setPath_Certificado(String path_Certificado) {
        this.path_Certificado = path_Certificado;
    }

    public String getPath_Firma() {
        return path_Firma;
    }

    public void setPath_Firma(String path_Firma) {
        this.path_Firma = path_Firma;
    }

    public String getNombreFirma() {
        return nombreFirma;
    }

    public void setNombreFirma(String nombreFirma) {
        this.nombreFirma = nombreFirma;
    }

    /**
     * Returns the signature password as plain text.
     */
    public String getPassFirma() {
        return passFirma;
    }

    public void setPassFirma(String passFirma) {
        this.passFirma = passFirma;
    }
}
