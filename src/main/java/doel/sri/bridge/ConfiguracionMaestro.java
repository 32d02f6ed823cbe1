/*
 * Bundles the repository, web-service and e-mail settings plus a ClaseEmail object into one
 * serializable holder. The constructor builds each part with its own defaults and turns e-mail
 * sending on. Setters can swap any part afterwards, and nothing here checks the new values for
 * null.
 */
package doel.sri.bridge;

import doel.sri.util.ClaseEmail;

import java.io.Serializable;

/**
 * Objeto de transferencia
 *
 */
public class ConfiguracionMaestro implements Serializable {

    private static final long serialVersionUID = 4821139650479705918L;

    private ConfiguracionRepositorio conf_REPO;
    private ConfiguracionWS conf_WS;
    private ConfiguracionEmail conf_EMAIL;

    /**
     * Serializing this holder also writes this field, so it fails with NotSerializableException
     * unless ClaseEmail is itself serializable.
     */
    private ClaseEmail clase_EMAIL;
    private boolean enviarEmail;

    public ConfiguracionMaestro() {
        this.conf_EMAIL = new ConfiguracionEmail();
        this.conf_REPO = new ConfiguracionRepositorio();
        this.conf_WS = new ConfiguracionWS();
        this.clase_EMAIL = new ClaseEmail();
        // Sending starts enabled; setEnviarEmail(false) is the only way shown here to turn it off.
        enviarEmail = true;
    }

    public ClaseEmail getClase_EMAIL() {
        return clase_EMAIL;
    }

    public void setClase_EMAIL(ClaseEmail clase_EMAIL) {
        this.clase_EMAIL = clase_EMAIL;
    }

    public ConfiguracionEmail getConf_EMAIL() {
        return conf_EMAIL;
    }

    public void setConf_EMAIL(ConfiguracionEmail conf_EMAIL) {
        this.conf_EMAIL = conf_EMAIL;
    }

    public ConfiguracionRepositorio getConf_REPO() {
        return conf_REPO;
    }

    public void setConf_REPO(ConfiguracionRepositorio conf_REPO) {
        this.conf_REPO = conf_REPO;
    }

    public ConfiguracionWS getConf_WS() {
        return conf_WS;
    }

    public void setConf_WS(ConfiguracionWS conf_WS) {
        this.conf_WS = conf_WS;
    }

    public void setEnviarEmail(boolean enviarEmail) {
        this.enviarEmail = enviarEmail;
    }

    public boolean isEnviarEmail() {
        return enviarEmail;
    }
}
