/*
 * Declares no members of its own and only inherits WDAPIFenetre_Commun unchanged.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

public class WDAPIFenetre extends WDAPIFenetre_Commun {

}
