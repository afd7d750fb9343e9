package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;

/**
 * Les fonctions HF du runtime Android, celles que ses liaisons appellent.
 */
public class WDAPIHF
{
	/** HErreurInfo : le texte de l'erreur HF de ce numéro. */
	public static WDChaine hErreurInfo(int nInfo)
	{
		return new WDChaine(HyperFileAccess.getErrorMessage(nInfo));
	}
}
