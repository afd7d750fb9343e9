/*
 * An empty procedure collection class with no members of its own.
 */
import fr.pcsoft.wdjava.core.application.WDCollProc;

class GWDCPGlobal_Procedures_of_GetTpnPod extends WDCollProc
{		
}
