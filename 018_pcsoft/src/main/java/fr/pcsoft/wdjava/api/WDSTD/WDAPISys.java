/*
 * Exposes the static system functions of WDAPISys_Commun under this class name and adds no
 * members.
 */
package fr.pcsoft.wdjava.api.WDSTD;

public class WDAPISys extends WDAPISys_Commun {
}
