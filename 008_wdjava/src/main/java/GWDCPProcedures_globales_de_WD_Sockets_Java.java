/*
 * Empty global procedure collection, registered by its class name in the project class.
 */
import fr.pcsoft.wdjava.core.application.WDCollProc;

class GWDCPProcedures_globales_de_WD_Sockets_Java extends WDCollProc 
{
}
