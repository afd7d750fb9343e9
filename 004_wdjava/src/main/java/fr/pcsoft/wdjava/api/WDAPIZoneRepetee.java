package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepeteeFichier;

/**
 * Fonctions des zones répétées.
 */
public class WDAPIZoneRepetee
{
	/** ZoneRépétéeOccurrence : le nombre de répétitions de la zone répétée. */
	public static int zoneRepeteeOccurrence(WDObjet zoneRepetee)
	{
		return zoneRepetee.getProp(EWDPropriete.PROP_OCCURRENCE).getInt();
	}

	/** ZoneRépétéeAjouteLigne : les valeurs des attributs, dans leur ordre ; rend le numéro de la ligne. */
	public static int zoneRepeteeAjouteLigne(WDObjet zoneRepetee, WDObjet... valeurs)
	{
		// Any object that is not a WDZoneRepetee throws ClassCastException.
		return ((WDZoneRepetee) zoneRepetee).ajouterLigne(valeurs);
	}

	/** ZoneRépétéeAffiche : une zone répétée fichier relit son fichier ("Reset" : depuis le premier enregistrement). */
	public static void zoneRepeteeAffiche(WDObjet zoneRepetee)
	{
		zoneRepeteeAffiche(zoneRepetee, null);
	}

	public static void zoneRepeteeAffiche(WDObjet zoneRepetee, WDObjet option)
	{
		// Other repeated zones are left as they are. Any non-null option counts as "Reset",
		// whatever its value.
		if (zoneRepetee instanceof WDZoneRepeteeFichier)
			((WDZoneRepeteeFichier) zoneRepetee).afficher(option != null);
	}

	/** ZoneRépétéeSupprimeTout. */
	public static void zoneRepeteeSupprimeTout(WDObjet zoneRepetee)
	{
		((WDZoneRepetee) zoneRepetee).supprimerTout();
	}
}
