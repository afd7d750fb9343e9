import fr.pcsoft.wdjava.core.application.WDCollProc;

/**
 * Collection des procs métier Post-Implant.
 */
class GWDCPGlobal_Procedures_of_Business_Post_Implant extends WDCollProc {

}
