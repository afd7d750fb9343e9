/*
 * Looks up controls by name (or takes a control object directly) for ChampExiste and EnumèreChamp,
 * and hands EcranPremier, TexteLargeur and TexteHauteur to WDAPIDivers once the control is
 * resolved through champ.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

/**
 * Fonctions diverses sur des champs désignés par leur nom : ChampExiste, EnumèreChamp, EcranPremier,
 * TexteLargeur, TexteHauteur.
 */
public class WDAPIDivers_Commun
{
	public static WDBooleen champExiste(String nomChamp)
	{
		return new WDBooleen(WDIndirection.get(nomChamp, 4) != null);
	}

	/** Le nom du champ de ce rang (à partir de 1) dans la fenêtre, "" après le dernier. */
	public static WDChaine enumereChamp(WDObjet fenetre, int rang)
	{
		// A window object is used as is; anything else is taken as a window name and looked up in
		// the project.
		FenetreChamp f = fenetre instanceof FenetreChamp ? (FenetreChamp) fenetre : WDProjet.getInstance().getFenetre(fenetre.getString());
		// The pre-decrement counts ranks down: rank 2 returns the second control; rank 0 or a
		// negative rank gives "".
		if (f != null && rang >= 1)
			for (ChampBase champ : f.getChamps())
				if (--rang == 0)
					return new WDChaine(champ._getNom());
		return new WDChaine("");
	}

	public static void ecranPremier(WDObjet champ)
	{
		WDAPIDivers.ecranPremier(champ(champ));
	}

	public static WDEntier texteLargeur(WDObjet champ, String texte, int option)
	{
		// The option is not passed on; the width ignores it.
		return WDAPIDivers.texteLargeur(champ(champ), texte);
	}

	public static WDEntier texteHauteur(WDObjet champ, String texte, int option)
	{
		return WDAPIDivers.texteHauteur(champ(champ), texte, option);
	}

	private static ChampBase champ(WDObjet champ)
	{
		// Name lookups use the same WDIndirection call as champExiste.
		return champ instanceof ChampBase ? (ChampBase) champ : WDIndirection.get(champ.getString(), 4);
	}
}
