/*
 * List contract that also reports whether the list is in direct-access mode.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

public interface ListeDirectAccess extends ListeBase {
   boolean isAccesDirect();
}
