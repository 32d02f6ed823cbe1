/*
 * Runs an authorization query by hand for one already sent document: it fills the email part of
 * the master configuration with the receiver, number, access key and code, then passes that
 * configuration to ConsultaAutorizacion and prints the returned state.
 */
package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelosri.RespuestaAutorizacion;

import sri.match.servicios.ConsultaAutorizacion;

public class TestConsultaAutorizacion {
    
    public static void main(String[] ars) throws Exception{
        ConfiguracionMaestro conf_MASTER=new ConfiguracionMaestro();
        conf_MASTER.setEnviarEmail(false);
        conf_MASTER.getClase_EMAIL().setEmail_Destinatario("usuario.prueba@correo.example");
        
        // These fields are set before the query service is built, as
        // Transmisor.procesarRespuestaRecepcion does before the same call.
        conf_MASTER.getClase_EMAIL().setNumeroComprobante("001-999-190000033");
        conf_MASTER.getClase_EMAIL().setClaveAcceso("0905201901179214159100110019991900000337867354414");
        conf_MASTER.getClase_EMAIL().setCodigoComprobante("01");
        
        ConsultaAutorizacion servicioConsulta=new ConsultaAutorizacion(conf_MASTER); 
        RespuestaAutorizacion consultar_Autorizacion = servicioConsulta.consultar_Autorizacion();
        System.out.println(consultar_Autorizacion.getEstado());
        
    }
    
    
}
