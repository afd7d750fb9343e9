package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.PairList;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe regroupant les fonctions de l'API de gestion des zones mémoire.
 * 
 */
public class WDAPIMem
{
	/**
	 * Chaines de caractères utilisées en interne par la classe.
	 */
	private static String[] strings = null;

	/**
	 * Initialisation statique de la classe : décode les chaines internes.
	 */
	static
	{
		strings = new String[] {
		// 0
		unscramble(scramble("")),
		// 1
		unscramble(scramble("")),
		// 2
		unscramble(scramble("")),
		// 3
		unscramble(scramble("")),
		// 4
		unscramble(scramble("")),
		// 5
		unscramble(scramble("")),
		// 6
		unscramble(scramble("")),
		// 7
		unscramble(scramble("")),
		// 8
		unscramble(scramble("")),
		// 9
		unscramble(scramble("")),
		// 10
		unscramble(scramble("")),
		// 11
		unscramble(scramble("")),
		// 12
		unscramble(scramble("")),
		// 13
		unscramble(scramble("")),
		// 14
		unscramble(scramble("")),
		// 15
		unscramble(scramble("")),
		// 16
		unscramble(scramble("")),
		// 17
		unscramble(scramble("")),
		// 18
		unscramble(scramble("")),
		// 19
		unscramble(scramble("")),
		};
	}
	
	/**
	 * Fonction qui crée une zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire à créer
	 */
	public static void memCree(String parNom)
	{
		if (parNom == null)
		{
			parNom = "";
		}
		if (WDAppelContexte.getContexte() != null)
		{
			WDAppelContexte.getContexte().creerZoneMemoire(parNom);
		}
	}
	
	/**
	 * Fonction qui crée une zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memCree(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire à créer
	 */
	public static void memCreate(String parNom)
	{
		memCree(parNom);
	}

	/**
	 * Fonction qui ajoute un élèment à une certaine zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parIdentifiant
	 * 			l'identifiant de l'élement à ajouter
	 * @param parValeur
	 * 			la valeur de l'élément à ajouter
	 */
	public static void memAjoute(String parNom, WDObjet parIdentifiant, WDObjet parValeur)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[13]));
		lListe.add(parIdentifiant.getValeur(), parValeur.getValeur());
	}
	
	/**
	 * Fonction qui ajoute un élèment à une certaine zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memAjoute(String, WDObjet, WDObjet)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parIdentifiant
	 * 			l'identifiant de l'élement à ajouter
	 * @param parValeur
	 * 			la valeur de l'élément à ajouter
	 */
	public static void memAdd(String parNom, WDObjet parIdentifiant, WDObjet parValeur)
	{
		memAjoute(parNom, parIdentifiant, parValeur);
	}
	
	/**
	 * Fonction qui récupère l'identifiant de l'élément courant de la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  l'identifiant de l'élément courant de la zone mémoire
	 */
	public static WDObjet memValCle(String parNom)
	{
		WDObjet lResultat = null;
		if (WDAppelContexte.getContexte() != null)
		{
			PairList lListe = WDAppelContexte.getContexte().getZone(parNom);
			if (lListe != null)
				lResultat = lListe.getCurrent();
		}
		if (lResultat == null)
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[8], WDMSG.getString(strings[10]))+"\n"+WDMSG.formatSecondary(strings[9]));
			return new WDChaine("");
		}
		return lResultat;
	}

	/**
	 * Fonction qui récupère l'identifiant de l'élément courant de la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memValCle(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  l'identifiant de l'élément courant de la zone mémoire
	 */
	public static WDObjet memKeyVal(String parNom)
	{
		return memValCle(parNom);
	}

	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le premier de la liste.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  le premier élément de la liste
	 */
	public static WDObjet memPremier(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[11]));
		return lListe.first();
	}
	
	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le premier de la liste.
	 * <p>
	 * Version anglaise de {@link #memPremier(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  le premier élément de la liste
	 */
	public static WDObjet memFirst(String parNom)
	{
		return memPremier(parNom);
	}

	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le dernier de la liste.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  le dernier élément de la liste
	 */
	public static WDObjet memDernier(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[7]));
		return lListe.last();
	}
	
	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le dernier de la liste.
	 * <p>
	 * Version anglaise de {@link #memDernier(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  le dernier élément de la liste
	 */
	public static WDObjet memLast(String parNom)
	{
		return memDernier(parNom);
	}

	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le suivant dans la liste.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  l'élément suivant dans la liste
	 */
	public static WDObjet memSuivant(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[3]));
		return lListe.next();
	}
	
	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le suivant dans la liste.
	 * <p>
	 * Version anglaise de {@link #memSuivant(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  l'élément suivant dans la liste
	 */
	public static WDObjet memNext(String parNom)
	{
		return memSuivant(parNom);
	}

	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le précédent dans la liste.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  l'élément précédent dans la liste
	 */
	public static WDObjet memPrecedent(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[14]));
		return lListe.previous();
	}

	/**
	 * Fonction qui positionne l'élément courant de la zone mémoire sur le précédent dans la liste.
	 * <p>
	 * Version anglaise de {@link #memPrecedent(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  l'élément précédent dans la liste
	 */
	public static WDObjet memPrevious(String parNom)
	{
		return memPrecedent(parNom);
	}
	
	/**
	 * Fonction qui teste la position en cours du pointeur sur la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  la position en cours du pointeur
	 */
	public static WDEntier memEnCours(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[17]));
		return new WDEntier(lListe.getPosition());
	}
	
	/**
	 * Fonction qui teste la position en cours du pointeur sur la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memEnCours(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  la position en cours du pointeur
	 */
	public static WDEntier memCurrent(String parNom)
	{
		return memEnCours(parNom);
	}

	/**
	 * Fonction qui teste si le pointeur est en dehors de la liste ou non.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  true si le pointeur courant est en dehors de la liste, sinon false
	 */
	public static WDBooleen memEnDehors(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[15]));
		return new WDBooleen(lListe.isOutOfRange());
	}

	/**
	 * Fonction qui teste si le pointeur est en dehors de la liste ou non.
	 * <p>
	 * Version anglaise de {@link #memEnDehors(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  true si le pointeur courant est en dehors de la liste, sinon false
	 */
	public static WDBooleen memOut(String parNom)
	{
		return memEnDehors(parNom);
	}
	
	/**
	 * Fonction qui teste l'existence de la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 */
	public static WDBooleen memExiste(String parNom)
	{
		PairList lListe = null;
		if (WDAppelContexte.getContexte() != null)
		{
			lListe = WDAppelContexte.getContexte().getZone(parNom);
		}
		return new WDBooleen(lListe != null);
	}

	/**
	 * Fonction qui teste l'existence de la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memExiste(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 */
	public static WDBooleen memExist(String parNom)
	{
		return memExiste(parNom);
	}
	
	/**
	 * Fonction qui teste le nombre de donnée dans la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  le nombre de donnée dans la zone mémoire
	 */
	public static WDEntier memOccurrence(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[1]));
		return new WDEntier(lListe.getCount());
	}
	
	/**
	 * Fonction qui teste le nombre de donnée dans la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memOccurrence(String)}

	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  le nombre de donnée dans la zone mémoire
	 */
	public static WDEntier memCount(String parNom)
	{
		return memOccurrence(parNom);
	}

	/**
	 * Fonction réalisant la modification d'un élément de la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parId
	 * 			l'id de l'élément à modifier
	 * @param parElement
	 * 			une variable contenant les nouvelles données de l'élément
	 * @param parPosition
	 * 			la position de l'élément dans la zone mémoire
	 */
	public static void memModifie(String parNom, WDObjet parId, WDObjet parElement, int parPosition)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[19]));
		lListe.replace(parId.getValeur(), parElement.getValeur(), parPosition);
	}

	/**
	 * Fonction réalisant la modification d'un élément de la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memModifie(String, WDObjet, WDObjet, int)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parId
	 * 			l'id de l'élément à modifier
	 * @param parElement
	 * 			une variable contenant les nouvelles données de l'élément
	 * @param parPosition
	 * 			la position de l'élément dans la zone mémoire
	 */
	public static void memModify(String parNom, WDObjet parId, WDObjet parElement, int parPosition)
	{
		memModifie(parNom, parId, parElement, parPosition);
	}
	
	/**
	 * Fonction permettant de se positionner sur un certain élément dans la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parPosition
	 * 			la nouvelle position du pointeur
	 * @return  l'élément à cette postion
	 */
	public static WDObjet memPositionne(String parNom, int parPosition)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[4]));
		return lListe.goTo(parPosition);
	}
	
	/**
	 * Fonction permettant de se positionner sur un certain élément dans la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memPositionne(String, int)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parPosition
	 * 			la nouvelle position du pointeur
	 * @return  l'élément à cette postion
	 */
	public static WDObjet memSetPosition(String parNom, int parPosition)
	{
		return memPositionne(parNom, parPosition);
	}

	/**
	 * Fonction qui retourne un certain élément dans la zone mémoire sans toucher à la position courante du pointeur. 
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parPosition
	 * 			la position auquel on veut récupérer l'élément
	 * @return  l'élément à la position donnée
	 */
	public static WDObjet memRecupere(String parNom, int parPosition)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[6]));
		return lListe.peek(parPosition);
	}

	/**
	 * Fonction qui retourne un certain élément dans la zone mémoire sans toucher à la position courante du pointeur.
	 * <p>
	 * Version anglaise de {@link #memRecupere(String, int)}
	 *  
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parPosition
	 * 			la position auquel on veut récupérer l'élément
	 * @return  l'élément à la position donnée
	 */
	public static WDObjet memRetrieve(String parNom, int parPosition)
	{
		return memRecupere(parNom, parPosition);
	}
	
	/**
	 * Fonction qui efface un élément de la zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parPosition
	 * 			la position dans le pointeur de l'élément à supprimer
	 */
	public static void memSupprime(String parNom, int parPosition)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[16]));
		lListe.remove(parPosition - 1);
	}

	/**
	 * Fonction qui efface un élément de la zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memSupprime(String, int)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parPosition
	 * 			la position dans le pointeur de l'élément à supprimer
	 */
	public static void memDelete(String parNom, int parPosition)
	{
		memSupprime(parNom, parPosition);
	}

	/**
	 * Fonction qui supprime une zone mémoire, ou toutes les zones mémoires si le nom est vide.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 */
	public static void memSupprimeTout(String parNom)
	{
		if (parNom.equals(""))
		{
			if (WDAppelContexte.getContexte() == null)
				return;

			WDAppelContexte.getContexte().supprimerTouteZoneMemoire();
			
			if (!WDAPIFichier.loopOnce)
				return;
		}

		findZone(parNom, WDMSG.getString(strings[18]));

		if (WDAppelContexte.getContexte() != null)
		{
			WDAppelContexte.getContexte().supprimerZoneMemoire(parNom);
		}
	}

	/**
	 * Fonction qui supprime une zone mémoire, ou toutes les zones mémoires si le nom est vide.
	 * <p>
	 * Version anglaise de {@link #memSupprimeTout(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 */
	public static void memDeleteAll(String parNom)
	{
		memSupprimeTout(parNom);
	}
	
	/**
	 * Fonction qui teste si un élément est trouvé ou non après la recherche d'un élément via memRecherche.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  si l'élément a été trouvé suite à la recherche
	 */
	public static WDBooleen memTrouve(String parNom)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[0]));
		return new WDBooleen(lListe.isValid());
	}

	/**
	 * Fonction qui teste si un élément est trouvé ou non après la recherche d'un élément via memRecherche.
	 * <p>
	 * Version anglaise de {@link #memTrouve(String)}

	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @return  si l'élément a été trouvé suite à la recherche
	 */
	public static WDBooleen memFound(String parNom)
	{
		return memTrouve(parNom);
	}
	
	/**
	 * Fonction qui réalise un trie des données d'une certaine zone mémoire.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parAsc
	 * 			si le trie dans la zone mémoire se fait de façon croissante ou non
	 */
	public static void memTrie(String parNom, boolean parAsc)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[5]));
		lListe.sort(parAsc);
	}
	
	/**
	 * Fonction qui réalise un trie des données d'une certaine zone mémoire en croissant par défaut.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 */
	public static void memTrie(String parNom)
	{
		memTrie(parNom, true);
	}
	
	/**
	 * Fonction qui réalise un trie des données d'une certaine zone mémoire.
	 * <p>
	 * Version anglaise de {@link #memTrie(String, boolean)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parAsc
	 * 			si le trie dans la zone mémoire se fait de façon croissante ou non
	 */
	public static void memSort(String parNom, boolean parAsc)
	{
		memTrie(parNom, parAsc);
	}

	/**
	 * Fonction qui réalise un trie des données d'une certaine zone mémoire en croissant par défaut.
	 * <p>
	 * Version anglaise de {@link #memTrie(String)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 */
	public static void memSort(String parNom)
	{
		memTrie(parNom);
	}

	/**
	 * Fonction qui recherche un élément dans la zone mémoire à partir d'un identifiant.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parElementId
	 * 			l'id de l'élement à rechercher
	 * @param parFindId
	 * 			la méthode de recherche
	 * @return  l'élément trouvé
	 */
	public static WDObjet memRecherche(String parNom, WDObjet parElementId, boolean parFindId)
	{
		PairList lListe = findZone(parNom, WDMSG.getString(strings[2]));
		WDObjet lResultat = null;
		if (parFindId)
		{
			lResultat = lListe.find(parElementId.getValeur());
			if (!WDAPIFichier.loopOnce)
				return lResultat;
		}
		lResultat = new WDEntier(lListe.indexOf(parElementId.getValeur()));
		return lResultat;
	}

	/**
	 * Fonction qui recherche un élément dans la zone mémoire à partir d'un identifiant.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parElementId
	 * 			l'id de l'élement à rechercher
	 * @return  l'élément trouvé
	 */
	public static WDObjet memRecherche(String parNom, WDObjet parElementId)
	{
		return memRecherche(parNom, parElementId, true);
	}

	/**
	 * Fonction qui recherche un élément dans la zone mémoire à partir d'un identifiant.
	 * <p>
	 * Version anglaise de {@link #memRecherche(String, WDObjet, boolean)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parElementId
	 * 			l'id de l'élement à rechercher
	 * @param parFindId
	 * 			la méthode de recherche
	 * @return  l'élément trouvé
	 */
	public static WDObjet memSeek(String parNom, WDObjet parElementId, boolean parFindId)
	{
		return memRecherche(parNom, parElementId, parFindId);
	}

	/**
	 * Fonction qui recherche un élément dans la zone mémoire à partir d'un identifiant.
	 * <p>
	 * Version anglaise de {@link #memRecherche(String, WDObjet)}
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parElementId
	 * 			l'id de l'élement à rechercher
	 * @return  l'élément trouvé
	 */
	public static WDObjet memSeek(String parNom, WDObjet parElementId)
	{
		return memRecherche(parNom, parElementId);
	}

	/**
	 * Fonction de récupération d'une zone mémoire si elle existe via une recherche dans le contexte.
	 * 
	 * @param parNom
	 * 			le nom de la zone mémoire
	 * @param parFonction
	 * 			le nom de la fonction où on appelle l'action
	 * @return  la collection de données
	 */
	private static PairList findZone(String parNom, String parFonction)
	{
		PairList lListe = null;
		if (WDAppelContexte.getContexte() != null)
		{
			lListe = WDAppelContexte.getContexte().getZone(parNom);
		}
		if (lListe == null)
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[8], parFonction)+"\n"+WDMSG.formatSecondary(strings[12]));
		}
		return lListe;
	}
	
	/**
	 * Convertit une chaine en tableau de caractères ; une chaine d'un seul caractère voit ce caractère brouillé.
	 * 
	 * @param parOriginal
	 *            la chaine initiale
	 * @return le tableau de caractères
	 */
	private static char[] scramble(String parOriginal)
	{
		char[] lCaract = parOriginal.toCharArray();
		if (lCaract.length < 2 && lCaract.length > 0)
		{
			// On brouille uniquement les chaines de 1 caractères maxi
			lCaract[0] ^= 0x16;
		}
		return lCaract;
	}

	
	/**
	 * Débrouille un tableau de caractères par un XOR cyclique et renvoie la chaine obtenue.
	 * 
	 * @param scrambledString
	 *            les caractères brouillés
	 * @return la chaine débrouillée
	 */
	private static String unscramble(char[] scrambledString)
	{
		int lCount = scrambledString.length;
		for (int lCnt = 0; lCount > lCnt; lCnt++)
		{
			int lShift;
			switch (lCnt % 5)
			{
				case 0:
					lShift = 0x55;
					break;
				case 1:
					lShift = 0x2a;
					break;
				case 2:
					lShift = 0x43;
					break;
				case 3:
					lShift = 0x2c;
					break;
				default:
					lShift = 0x16;
			}
			scrambledString[lCnt] ^= lShift;
		}
		return new String(scrambledString).intern();
	}
}
