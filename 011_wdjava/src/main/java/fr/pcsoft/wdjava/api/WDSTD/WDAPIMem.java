/*
 * Exposes the memory-zone commands as static methods, each with a French name and an English name
 * that only delegates to it. Zones are held by the WDAppelContexte call context and are looked up
 * by name. Named forms go through findZone, which falls back to the zone remembered in
 * zoneCourante when the name is null or empty, and reports an error when no zone is found. Most
 * no-name forms work on the zone stored under CLE_ZONE_PAR_DEFAUT, return a neutral value when it
 * is absent, and set zoneCourante. A named zone must be created with memCree before other named
 * calls can find it.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ZoneMemoire;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIMem
{
	/**
	 * Message keys passed to WDMSG. They name the calling function or select an error text.
	 */
	private static String nomMemOccurrence = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemPositionne = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemModifie = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemDernier = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemPremier = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemSupprime = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemRecupere = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemAjoute = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemRecherche = toKeyedString(toCharArrayKeyed(""));

	private static String nomMemEnDehors = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemEnCours = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemPrecedent = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemSupprimeTout = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemTrouve = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemValCle = toKeyedString(toCharArrayKeyed(""));
	private static String cleDetailValCle = toKeyedString(toCharArrayKeyed(""));
	private static String cleErreurFonction = toKeyedString(toCharArrayKeyed(""));
	private static String cleDetailZone = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemTrie = toKeyedString(toCharArrayKeyed(""));
	private static String nomMemSuivant = toKeyedString(toCharArrayKeyed(""));

	/**
	 * The order of this array fixes the indices the methods use: strings[7] is nomMemAjoute,
	 * strings[16] is cleErreurFonction and strings[17] is cleDetailZone. Reordering it changes
	 * which message every call shows.
	 */
	private static String[] strings = new String[] { nomMemOccurrence, nomMemPositionne, nomMemModifie,
			nomMemDernier, nomMemPremier, nomMemSupprime, nomMemRecupere, nomMemAjoute, nomMemRecherche,
			nomMemEnDehors, nomMemEnCours, nomMemPrecedent, nomMemSupprimeTout, nomMemTrouve, nomMemValCle,
			cleDetailValCle, cleErreurFonction, cleDetailZone, nomMemTrie, nomMemSuivant };

	/**
	 * Static, so it is shared by every caller. memCree, the no-name forms and memAjoute's no-name
	 * form set it. findZone reads it for an empty name but never updates it.
	 */
	private static ZoneMemoire zoneCourante = null;

	/**
	 * Name of the zone that the no-name forms use, as a key in the context.
	 */
	private static final String CLE_ZONE_PAR_DEFAUT = toKeyedString(toCharArrayKeyed(""));

	public static void memCree(String zpchaine)
	{
		// A null name is treated as the empty name, so creerZoneMemoire and getZone always receive
		// a non-null key.
		if (zpchaine == null)
		{
			zpchaine = "";
		}

		// Without a context nothing is created, and zoneCourante keeps its previous zone.
		if (WDAppelContexte.getContexte() != null)
		{
			WDAppelContexte.getContexte().creerZoneMemoire(zpchaine);
			zoneCourante = WDAppelContexte.getContexte().getZone(zpchaine);
		}
	}

	public static void memCreate(String zpchaine)
	{
		memCree(zpchaine);
	}

	public static void memAjoute(String zpchaine, WDObjet tcle, WDObjet tvaleur)
	{
		// The key and the value are unwrapped with getValeur before they are stored.
		findZone(zpchaine, WDMSG.getMessage(strings[7])).ajouter(tcle.getValeur(), tvaleur.getValeur());
	}

	public static void memAjoute(WDObjet tcle, WDObjet tvaleur)
	{
		// This is the only no-name call that creates the default zone. The other no-name calls
		// leave it absent and return neutral values.
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z == null)
		{
			WDAppelContexte.getContexte().creerZoneMemoire(CLE_ZONE_PAR_DEFAUT);
			z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);
		}

		// Unlike the named form, the arguments are stored as passed, without getValeur.
		z.ajouter(tcle, tvaleur);

		zoneCourante = z;
	}

	public static void memAdd(String zpchaine, WDObjet tcle, WDObjet tvaleur)
	{
		memAjoute(zpchaine, tcle, tvaleur);
	}

	public static void memAdd(WDObjet tcle, WDObjet tvaleur)
	{
		memAjoute(tcle, tvaleur);
	}

	public static WDObjet memValCle(String zpchaine)
	{
		// The zone is read straight from the context, not through findZone, so an empty name does
		// not fall back to zoneCourante.
		WDObjet vresultat = null;

		if (WDAppelContexte.getContexte() != null)
		{
			ZoneMemoire z = WDAppelContexte.getContexte().getZone(zpchaine);

			if (z != null)
			{
				vresultat = z.getValeurCle();
			}
		}

		// A missing context, a missing zone, or a null key value from the zone all reach this
		// branch. The error is reported and an empty string is returned.
		if (vresultat == null)
		{
			WDAPIJava.signalerErreur(WDMSG.getMessage(strings[16], WDMSG.getMessage(strings[14])) + "\n"
					+ WDMSG.getMessageDetail(strings[15]));

			return new WDChaine("");
		}

		return vresultat;
	}

	public static WDObjet memValCle()
	{
		return memValCle(CLE_ZONE_PAR_DEFAUT);
	}

	public static WDObjet memKeyVal(String zpchaine)
	{
		return memValCle(zpchaine);
	}

	public static WDObjet memKeyVal()
	{
		return memValCle();
	}

	public static WDObjet memPremier(String zpchaine)
	{
		return findZone(zpchaine, WDMSG.getMessage(strings[4])).premier();
	}

	public static WDObjet memPremier()
	{
		// The no-name navigation forms read the default zone, not zoneCourante. When that zone is
		// absent they return an empty string instead of reporting an error.
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return z.premier();
		}

		return new WDChaine("");
	}

	public static WDObjet memFirst(String zpchaine)
	{
		return memPremier(zpchaine);
	}

	public static WDObjet memFirst()
	{
		return memPremier();
	}

	public static WDObjet memDernier(String zpchaine)
	{
		return findZone(zpchaine, WDMSG.getMessage(strings[3])).dernier();
	}

	public static WDObjet memDernier()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return z.dernier();
		}

		return new WDChaine("");
	}

	public static WDObjet memLast(String zpchaine)
	{
		return memDernier(zpchaine);
	}

	public static WDObjet memLast()
	{
		return memDernier();
	}

	public static WDObjet memSuivant(String zpchaine)
	{
		return findZone(zpchaine, WDMSG.getMessage(strings[19])).suivant();
	}

	public static WDObjet memSuivant()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return z.suivant();
		}

		return new WDChaine("");
	}

	public static WDObjet memNext(String zpchaine)
	{
		return memSuivant(zpchaine);
	}

	public static WDObjet memNext()
	{
		return memSuivant();
	}

	public static WDObjet memPrecedent(String zpchaine)
	{
		return findZone(zpchaine, WDMSG.getMessage(strings[11])).precedent();
	}

	public static WDObjet memPrecedent()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return z.precedent();
		}

		return new WDChaine("");
	}

	public static WDObjet memPrevious(String zpchaine)
	{
		return memPrecedent(zpchaine);
	}

	public static WDObjet memPrevious()
	{
		return memPrecedent();
	}

	public static WDEntier memEnCours(String zpchaine)
	{
		// The position comes from getIndiceEnCours unchanged and is wrapped as a WDEntier.
		ZoneMemoire z = findZone(zpchaine, WDMSG.getMessage(strings[10]));

		return new WDEntier(z.getIndiceEnCours());
	}

	public static WDEntier memEnCours()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return new WDEntier(z.getIndiceEnCours());
		}

		// -1 stands for no current position when the default zone does not exist.
		return new WDEntier(-1);
	}

	public static WDEntier memCurrent(String zpchaine)
	{
		return memEnCours(zpchaine);
	}

	public static WDEntier memCurrent()
	{
		return memEnCours();
	}

	public static WDBooleen memEnDehors(String zpchaine)
	{
		ZoneMemoire z = findZone(zpchaine, WDMSG.getMessage(strings[9]));

		return new WDBooleen(z.isEnDehors());
	}

	public static WDBooleen memEnDehors()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return new WDBooleen(z.isEnDehors());
		}

		// Par défaut, en dehors est à vrai...
		return new WDBooleen(true);
	}

	public static WDBooleen memOut(String zpchaine)
	{
		return memEnDehors(zpchaine);
	}

	public static WDBooleen memOut()
	{
		return memEnDehors();
	}

	public static WDBooleen memExiste(String zpchaine)
	{
		// No error is reported here. The result is true only when a context exists and it holds a
		// zone under that exact name.
		ZoneMemoire z = null;

		if (WDAppelContexte.getContexte() != null)
		{
			z = WDAppelContexte.getContexte().getZone(zpchaine);
		}

		return new WDBooleen(z != null);
	}

	public static WDBooleen memExist(String zpchaine)
	{
		return memExiste(zpchaine);
	}

	public static WDEntier memOccurrence(String zpchaine)
	{
		ZoneMemoire z = findZone(zpchaine, WDMSG.getMessage(strings[0]));

		return new WDEntier(z.getOccurrence());
	}

	public static WDEntier memOccurrence()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return new WDEntier(z.getOccurrence());
		}

		// Returns -1, not 0, when the default zone does not exist, so a caller can tell an absent
		// zone from an empty one.
		return new WDEntier(-1);
	}

	public static WDEntier memCount(String zpchaine)
	{
		return memOccurrence(zpchaine);
	}

	public static WDEntier memCount()
	{
		return memOccurrence();
	}

	public static void memModifie(String zpchaine, WDObjet tcle, WDObjet tvaleur, int nindice)
	{
		// The index is passed to modifier unchanged, and the key and value are unwrapped first.
		findZone(zpchaine, WDMSG.getMessage(strings[2])).modifier(tcle.getValeur(), tvaleur.getValeur(), nindice);
	}

	public static void memModify(String zpchaine, WDObjet tcle, WDObjet tvaleur, int nindice)
	{
		memModifie(zpchaine, tcle, tvaleur, nindice);
	}

	public static WDObjet memPositionne(String zpchaine, int nindice)
	{
		return findZone(zpchaine, WDMSG.getMessage(strings[1])).positionner(nindice);
	}

	public static WDObjet memSetPosition(String zpchaine, int nindice)
	{
		return memPositionne(zpchaine, nindice);
	}

	public static WDObjet memRecupere(String zpchaine, int nindice)
	{
		return findZone(zpchaine, WDMSG.getMessage(strings[6])).recuperer(nindice);
	}

	public static WDObjet memRecupere(int nindice)
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			// The named form returns what recuperer gives, while this form wraps that result in a
			// WDEntier.
			return new WDEntier(z.recuperer(nindice));
		}

		return new WDChaine("");
	}

	public static WDObjet memRetrieve(String zpchaine, int nindice)
	{
		return memRecupere(zpchaine, nindice);
	}

	public static WDObjet memRetrieve(int nindice)
	{
		return memRecupere(nindice);
	}

	public static void memSupprime(String zpchaine, int nindice)
	{
		findZone(zpchaine, WDMSG.getMessage(strings[5])).supprimer(nindice);
	}

	public static void memDelete(String zpchaine, int nindice)
	{
		memSupprime(zpchaine, nindice);
	}

	public static void memSupprimeTout(String zpchaine)
	{
		// An empty name removes every zone in the context, not only the default zone or
		// zoneCourante.
		if (zpchaine.equals(""))
		{
			if (WDAppelContexte.getContexte() != null)
			{
				WDAppelContexte.getContexte().supprimerTouteZoneMemoire();
			}
		}
		else
		{
			// The lookup only serves to report an error when the zone is missing. The removal
			// below runs either way.
			findZone(zpchaine, WDMSG.getMessage(strings[12]));

			if (WDAppelContexte.getContexte() != null)
			{
				WDAppelContexte.getContexte().supprimerZoneMemoire(zpchaine);
			}
		}
	}

	public static void memSupprimeTout()
	{
		// Removes only the default zone, and does nothing, silently, when it does not exist.
		if (WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT) != null)
		{
			if (WDAppelContexte.getContexte() != null)
			{
				WDAppelContexte.getContexte().supprimerZoneMemoire(CLE_ZONE_PAR_DEFAUT);
			}
		}
	}

	public static void memDeleteAll(String zpchaine)
	{
		memSupprimeTout(zpchaine);
	}

	public static void memDeleteAll()
	{
		memSupprimeTout();
	}

	public static WDBooleen memTrouve(String zpchaine)
	{
		ZoneMemoire z = findZone(zpchaine, WDMSG.getMessage(strings[13]));

		return new WDBooleen(z.isTrouve());
	}

	public static WDBooleen memTrouve()
	{
		ZoneMemoire z = WDAppelContexte.getContexte().getZone(CLE_ZONE_PAR_DEFAUT);

		if (z != null)
		{
			zoneCourante = z;

			return new WDBooleen(z.isTrouve());
		}
		return new WDBooleen(false);
	}

	public static WDBooleen memFound(String nomZone)
	{
		return memTrouve(nomZone);
	}

	public static WDBooleen memFound()
	{
		return memTrouve();
	}

	public static void memTrie(String zpchaine, boolean bvaleur)
	{
		findZone(zpchaine, WDMSG.getMessage(strings[18])).trier(bvaleur);
	}

	public static void memTrie(String zpchaine)
	{
		// Without an explicit order, true is passed to trier.
		memTrie(zpchaine, true);
	}

	public static void memSort(String zpchaine, boolean bordre)
	{
		memTrie(zpchaine, bordre);
	}

	public static void memSort(String zpchaine)
	{
		memTrie(zpchaine);
	}

	public static WDObjet memRecherche(String zpchaine, WDObjet tvaleur, boolean bvaleur)
	{
		ZoneMemoire z = findZone(zpchaine, WDMSG.getMessage(strings[8]));

		WDObjet vresultat = null;

		// True returns the value found by rechercher. False returns the position from
		// rechercherIndice wrapped as a WDEntier.
		if (bvaleur)
		{
			vresultat = z.rechercher(tvaleur.getValeur());
		}
		else
		{
			vresultat = new WDEntier(z.rechercherIndice(tvaleur.getValeur()));
		}
		return vresultat;
	}

	public static WDObjet memRecherche(String zpchaine, WDObjet tvaleur)
	{
		// The search defaults to the value form.
		return memRecherche(zpchaine, tvaleur, true);
	}

	public static WDObjet memSeek(String zpchaine, WDObjet tvaleur, boolean bvaleur)
	{
		return memRecherche(zpchaine, tvaleur, bvaleur);
	}

	public static WDObjet memSeek(String zpchaine, WDObjet tvaleur)
	{
		return memRecherche(zpchaine, tvaleur);
	}

	// Zone nommée, ou zone courante si aucun nom n'est donné
	private static ZoneMemoire findZone(String zpchaine, String nomFonction)
	{
		ZoneMemoire z = null;

		// An error reported here names the caller through nomFonction. It adds the zone detail
		// text, and null is then returned to the caller.
		if (zpchaine != null && !zpchaine.equals(""))
		{
			if (WDAppelContexte.getContexte() != null)
			{
				z = WDAppelContexte.getContexte().getZone(zpchaine);
			}
		}
		else
		{
			z = zoneCourante;
		}

		if (z == null)
		{
			WDAPIJava.signalerErreur(WDMSG.getMessage(strings[16], nomFonction) + "\n"
					+ WDMSG.getMessageDetail(strings[17]));
		}
		return z;
	}

	private static char[] toCharArrayKeyed(String s)
	{
		// For a one-character input, that character is XORed with 0x1E here and then with the
		// position-0 key in toKeyedString. For example, 'A' (65) becomes 65^30^126 = 33.
		char[] c = s.toCharArray();
		if (c.length < 2)
		{
			c[0] ^= 0x1E;
		}
		return c;
	}

	// Décodage XOR avec une clé de 5 caractères
	private static String toKeyedString(char[] c)
	{
		int l = c.length;
		for (int j = 0; j < l; j++)
		{
			// The key depends only on the position modulo 5. For example, j = 7 gives 7 % 5 = 2
			// and XOR 66. The result is interned, so equal strings share one instance.
			switch (j % 5)
			{
			case 0:
				c[j] ^= 126;
				break;
			case 1:
				c[j] ^= 91;
				break;
			case 2:
				c[j] ^= 66;
				break;
			case 3:
				c[j] ^= 73;
				break;
			default:
				c[j] ^= 30;
				break;
			}
		}
		return new String(c).intern();
	}
}
