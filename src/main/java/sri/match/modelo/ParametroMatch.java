/*
 * A serializable holder for the settings of a matching run: decimal counts for values and for
 * rounding, a production flag, the establishment address, a special-taxpayer code, an employee
 * name and a company object. The constructor fills in defaults, and every field can then be
 * replaced through its setter without checks.
 */
package sri.match.modelo;

import doel.sri.modelo.BEmpresa;

import java.io.Serializable;

public class ParametroMatch implements Serializable {

    private static final long serialVersionUID = 5743354314025015273L;

    private int numeroDecimales;

    /**
     * Defaults to 2 through its initializer, while numeroDecimales gets 6 from the constructor, so
     * a new instance carries 6 and 2 until a setter changes them.
     */
    private int numeroDecimalesRedondeo = 2;

    /**
     * Stays false until setProduccion(true) is called.
     */
    private boolean produccion;

    private String direccionEstablecimiento;

    private String codigoContribuyenteEspecial;

    private String nombreEmpleado;

    /**
     * Not null right after construction, because the constructor creates an empty BEmpresa;
     * setEmpresa can later store any value, including null.
     */
    private BEmpresa empresa;

    public ParametroMatch() {
        numeroDecimales = 6;
        empresa = new BEmpresa();
    }

    public int getNumeroDecimales() {
        return numeroDecimales;
    }

    public void setNumeroDecimales(int numeroDecimales) {
        this.numeroDecimales = numeroDecimales;
    }

    public int getNumeroDecimalesRedondeo() {
        return numeroDecimalesRedondeo;
    }

    public void setNumeroDecimalesRedondeo(int numeroDecimalesRedondeo) {
        this.numeroDecimalesRedondeo = numeroDecimalesRedondeo;
    }

    public boolean isProduccion() {
        return produccion;
    }

    public void setProduccion(boolean produccion) {
        this.produccion = produccion;
    }

    public BEmpresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(BEmpresa empresa) {
        this.empresa = empresa;
    }

    public String getDireccionEstablecimiento() {
        return direccionEstablecimiento;
    }

    public void setDireccionEstablecimiento(String direccionEstablecimiento) {
        this.direccionEstablecimiento = direccionEstablecimiento;
    }

    public String getCodigoContribuyenteEspecial() {
        return codigoContribuyenteEspecial;
    }

    public void setCodigoContribuyenteEspecial(String codigoContribuyenteEspecial) {
        this.codigoContribuyenteEspecial = codigoContribuyenteEspecial;
    }

    public String getNombreEmpleado() {
        return nombreEmpleado;
    }

    public void setNombreEmpleado(String nombreEmpleado) {
        this.nombreEmpleado = nombreEmpleado;
    }

}
