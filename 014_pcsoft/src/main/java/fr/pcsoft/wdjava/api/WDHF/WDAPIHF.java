package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;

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

	/** HLitPremier : lit le premier enregistrement du fichier dans l'ordre de la rubrique ; faux s'il n'y en a pas. */
	public static WDBooleen hLitPremier(WDObjet fichier, WDObjet rubrique)
	{
		HyperFileSourceData source = HyperFileAccess.findTable(fichier.getString());
		return new WDBooleen(source != null && source.positionner(source.resolveColumn(rubrique.getString()), true, true, 0));
	}

	/** HLitDernier : lit le dernier enregistrement du fichier dans l'ordre de la rubrique. */
	public static WDBooleen hLitDernier(WDObjet fichier, WDObjet rubrique)
	{
		HyperFileSourceData source = HyperFileAccess.findTable(fichier.getString());
		return new WDBooleen(source != null && source.positionner(source.resolveColumn(rubrique.getString()), false, true, 0));
	}

	/** HLitSuivant : lit l'enregistrement qui suit l'enregistrement en cours ; faux au-delà du dernier. */
	public static WDBooleen hLitSuivant(WDObjet fichier, WDObjet rubrique)
	{
		HyperFileSourceData source = HyperFileAccess.findTable(fichier.getString());
		return new WDBooleen(source != null && source.avancer(source.resolveColumn(rubrique.getString()), true, true, 1, 0));
	}

	/** HLitPrécédent : lit l'enregistrement qui précède l'enregistrement en cours ; faux avant le premier. */
	public static WDBooleen hLitPrecedent(WDObjet fichier, WDObjet rubrique)
	{
		HyperFileSourceData source = HyperFileAccess.findTable(fichier.getString());
		return new WDBooleen(source != null && source.avancer(source.resolveColumn(rubrique.getString()), false, true, 1, 0));
	}
}
