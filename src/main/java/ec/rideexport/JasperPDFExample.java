package ec.rideexport;

/**
 * Anchor of the package ec.rideexport: RideExport loads the report designs through its class.
 */
public class JasperPDFExample {
}
