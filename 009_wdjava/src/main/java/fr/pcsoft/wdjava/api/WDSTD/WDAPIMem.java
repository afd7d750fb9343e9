package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ZoneMemoire;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe des fonctions de gestion de la mémoire (mem...).<br>
 */
public class WDAPIMem {
	
	static private final String zoneDefaut = decodeChars(toChars(""));
	
	static private String[] messages = {
	
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars("")),
	decodeChars(toChars(""))
	};
	
	static private ZoneMemoire zone;
	
	
	/**
	 * Crée une nouvelle zone de mémorisation.<br>
	 * @param zone_p java.lang.String : Nom de la zone de mémorisation <br>
	 */
	static public void memCree(String zone_p) {
		if (zone_p==null)
			zone_p = "";
		if (WDAppelContexte.getContexte()!=null) 
		{
			WDAppelContexte.getContexte().creerZoneMemoire(zone_p);
			zone = WDAppelContexte.getContexte().getZone(zone_p);
		}
	}


	/**
	 * Crée une nouvelle zone de mémorisation
	 * @param zone__p java.lang.String
	 */
	static public void memCreate(String zone__p) {
		memCree(zone__p);
	}
	
	
	/**
	 * Ajoute un élément aux données mémorisées.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param clé_p WDObjet : Valeur de la clé de l'élément mémorisé <br>
	 * @param val_p WDObjet : Valeur mémorisée <br>
	 */
	static public void memAjoute(String Zone_p, WDObjet clé_p, WDObjet val_p) {
		ZoneMemoire zone = resolveZone(Zone_p, WDMSG.getMessage(messages[14]));

		zone.ajouter(clé_p.getValeur(),val_p.getValeur());
	}
	static public void memAjoute(WDObjet clé_p, WDObjet val_p) {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);

		if (zone==null)
		{
			WDAppelContexte.getContexte().creerZoneMemoire(zoneDefaut);
			zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		}

		zone.ajouter(clé_p,val_p);
		// La zone mise à jour devient la zone courante
		WDAPIMem.zone = zone;
	}


	/**
	 * Ajoute un élément aux données mémorisées
	 * @param zone__p java.lang.String
	 * @param clé__p WDObjet
	 * @param val__p WDObjet
	 */
	static public void memAdd(String zone__p, WDObjet clé__p, WDObjet val__p) {
		memAjoute(zone__p, clé__p, val__p);
	}

	/**
	 * Ajoute un élément aux données mémorisées
	 * @param clé__p WDObjet
	 * @param val__p WDObjet
	 */
	static public void memAdd(WDObjet clé__p, WDObjet val__p) {
		memAjoute(clé__p, val__p);
	}
	
	
	
	/**
	 * Retourne la clé associée à au dernier élément trouvé par la fonction memTrouve.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Clé de l'élément trouvé <br>
	 */
	static public WDObjet memValCle(String Zone_p) {
		ZoneMemoire zone = WDAppelContexte.getContexte()!=null?WDAppelContexte.getContexte().getZone(Zone_p):null;
		
		WDObjet valeur = (zone!=null?zone.getValeurCle():null);
		if (valeur==null)
		{
			WDAPIJava.throwError(WDMSG.getMessageParam(messages[5],WDMSG.getMessage(messages[3]))+"\n"+WDMSG.getMessageDetail(messages[4]));
			return new WDChaine("");
		}
        return valeur;
	}

	static public WDObjet memValCle() {
		return memValCle(zoneDefaut);
	}


	/**
	 * Idem memValCle
	 * @param zone__p java.lang.String
	 */
	static public WDObjet memKeyVal(String zone__p) {
		return memValCle(zone__p);
	}

	static public WDObjet memKeyVal() {
		return memValCle();
	}
	
	
	
	
	/**
	 * Retourne la valeur du premier élément stocké dans une zone de mémoire.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Premier élément de la zone de mémorisation <br>
	 */
	static public WDObjet memPremier(String Zone_p) {
		ZoneMemoire zone = resolveZone(Zone_p, WDMSG.getMessage(messages[16]));
		return zone.premier();
	}
	static public WDObjet memPremier() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return zone.premier();
		}
		return new WDChaine("");
	}


	/**
	 * Retourne la valeur du premier élément stocké dans une zone de mémoire
	 * @param zone__p java.lang.String
	 */
	static public WDObjet memFirst(String zone__p) {
		return memPremier(zone__p);
	}

	static public WDObjet memFirst() {
		return memPremier();
	}
	
	
	
	/**
	 *	Retourne la valeur du dernier élément stocké dans une zone de mémoire.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Dernier élément de la zone de mémorisation <br>
	 */
	static public WDObjet memDernier(String Zone_p) {
		ZoneMemoire zone = resolveZone(Zone_p, WDMSG.getMessage(messages[18]));
		return zone.dernier();
	}
	static public WDObjet memDernier() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return zone.dernier();
		}
		return new WDChaine("");
	}

	/**
	 * Retourne la valeur du dernier élément stocké dans une zone de mémoire
	 * @param zone__p java.lang.String
	 */
	static public WDObjet memLast(String zone__p) {
		return memDernier(zone__p);
	}

	static public WDObjet memLast() {
		return memDernier();
	}
	
	
	
	/**
	 * Retourne le prochain élément stocké dans une zone de mémoire.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Prochain élément de la zone de mémorisation <br>
	 */
	static public WDObjet memSuivant(String Zone_p) {
		ZoneMemoire zone = resolveZone(Zone_p, WDMSG.getMessage(messages[7]));

		return zone.suivant();
	}
	static public WDObjet memSuivant() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return zone.suivant();
		}
		return new WDChaine("");
	}

	/**
	 * Retourne le prochain élément stocké dans une zone de mémoire
	 * @param zone__p java.lang.String
	 */
	static public WDObjet memNext(String zone__p) {
		return memSuivant(zone__p);
	}

	static public WDObjet memNext() {
		return memSuivant();
	}
	
	
	
	/**
	 * Retourne l'élément précédent stocké dans une zone de mémoire.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Elément précedent de la zone de mémorisation <br>
	 */
	static public WDObjet memPrecedent(String Zone_p) {
		ZoneMemoire zone = resolveZone(Zone_p,WDMSG.getMessage(messages[15]));
		return zone.precedent();
	}
	static public WDObjet memPrecedent() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return zone.precedent();
		}
		return new WDChaine("");
	}


	/**
	 * Retourne l'élément précédent stocké dans une zone de mémoire
	 * @param zone__p java.lang.String
	 */
	static public WDObjet memPrevious(String zone__p) {
		return memPrecedent(zone__p);
	}

	static public WDObjet memPrevious() {
		return memPrecedent();
	}
	
	
	
	
	/**
	 * Retourne l'indice de l'élément trouvé par memTrouve().<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Valeur de l'indice en cours de la position du pointeur sur les données <br>
	 */
	static public WDEntier memEnCours(String Zone_p) {
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[10]));
		return new WDEntier(zone.getIndiceEnCours());
	}
	static public WDEntier memEnCours() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return new WDEntier(zone.getIndiceEnCours());
		}
		return new WDEntier(0xFFFFFFFF);
	}

	/**
	 * Retourne l'indice de l'élément trouvé par memTrouve()
	 * @param zone__p java.lang.String
	 */
	static public WDEntier memCurrent(String zone__p) {
		return memEnCours(zone__p);
	}

	static public WDEntier memCurrent() {
		return memEnCours();
	}
	
	
	
	
	/**
	 * Teste l'état de position du pointeur dans la zone de mémorisation.
	 * Retourne faux si le pointeur est positionné sur un élément ou vrai si non.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDBooleen : Etat de position du pointeur dans la zone <br>
	 */
	static public WDBooleen memEnDehors(String Zone_p) {
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[0]));
		return new WDBooleen(zone.isEnDehors());
	}
	static public WDBooleen memEnDehors() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return new WDBooleen(zone.isEnDehors());
		}
		return new WDBooleen(true);
	}


	/**
	 * Teste l'état de position du pointeur dans la zone de mémorisation. Retourne faux si le pointeur est positionné sur un élément ou vrai si non
	 * @param zone__p java.lang.String
	 */
	static public WDBooleen memOut(String zone__p) {
		return memEnDehors(zone__p);
	}

	static public WDBooleen memOut() {
		return memEnDehors();
	}
	
	
	
	/**
	 * Retourne faux si la zone de mémorisation n'existe pas, ou vrai si oui.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDBooleen : Etat d'existence de la zone de mémorisation <br>
	 */
	static public WDBooleen memExiste(String Zone_p) {
		ZoneMemoire zone = WDAppelContexte.getContexte()!=null?WDAppelContexte.getContexte().getZone(Zone_p):null;
		return new WDBooleen(zone!=null);
	}


	/**
	 * Retourne faux si la zone de mémorisation n'existe pas, ou vrai si oui
	 * @param zone__p java.lang.String
	 */
	static public WDBooleen memExist(String zone__p) {
		return memExiste(zone__p);
	}
	
	
	
	
	/**
	 * Retourne le nombre d'éléments stockés en mémoire.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDObjet : Nombre d'éléments stockés <br>
	 */
	static public WDEntier memOccurrence(String Zone_p) {
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[19]));
		return new WDEntier(zone.getNbOccurrences());
	}
	static public WDEntier memOccurrence() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return new WDEntier(zone.getNbOccurrences());
		}
		return new WDEntier(0xFFFFFFFF);
	}

	/**
	 * Retourne le nombre d'éléments stockés en mémoire
	 * @param zone__p java.lang.String
	 */
	static public WDEntier memCount(String zone__p) {
		return memOccurrence(zone__p);
	}

	static public WDEntier memCount() {
		return memOccurrence();
	}
	
	
	
	
	
	/**
	 * Changement de la valeur mémorisée d'un élément dont on connaît l'indice.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param clé_p WDObjet : Valeur de la clé de l'élément mémorisé <br>
	 * @param val_p WDObjet : Valeur mémorisée <br>
	 * @param indice_p int : Indice de l'élément à modifier <br>
	 */
	static public void memModifie(String Zone_p, WDObjet clé_p, WDObjet val_p, int indice_p) {
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[17]));
		zone.modifier(clé_p.getValeur(),val_p.getValeur(),(int)indice_p);
	}
	
	
	/**
	 * Changement de la valeur mémorisée d'un élément dont on connaît l'indice
	 * @param zone__p java.lang.String
	 * @param clé__p WDObjet
	 * @param val__p WDObjet
	 * @param indice__p int
	 */
	static public void memModify(String zone__p, WDObjet clé__p, WDObjet val__p, int indice__p) {
		memModifie(zone__p, clé__p, val__p, indice__p);
	}
	
	
	/**
	 * Positionne le pointeur de la zone de mémorisation sur l'indice spécifié<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param indice_p int : Indice à positionner dans le pointeur d'éléments <br>
	 * @return WDObjet : Valeur de l'élément pointé par l'index <br>
	 */
	static public WDObjet memPositionne(String Zone_p, int indice_p) {
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[1]));
		return zone.positionner((int)indice_p);
	}


	/**
	 * Positionne le pointeur de la zone de mémorisation sur l'indice spécifié
	 * @param zone__p java.lang.String
	 * @param indice__p int
	 */
	static public WDObjet memSetPosition(String zone__p, int indice__p) {
		return memPositionne(zone__p, indice__p);
	}
	
	
	
	/**
	 * Retourne la valeur mémorisée d'un élément dont l'indice est connu.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param indice_p int : Indice de l'élément à récupérer <br>
	 * @return WDObjet : Valeur de l'élément pointé par l'index <br>
	 */
	static public WDObjet memRecupere(String Zone_p, int indice_p) {
		ZoneMemoire zone = resolveZone(Zone_p, WDMSG.getMessage(messages[9]));
		return zone.recuperer((int)indice_p);
	}


	/**
	 * Retourne la valeur mémorisée d'un élément dont l'indice est connu
	 * @param zone__p java.lang.String
	 * @param indice__p int
	 */
	static public WDObjet memRetrieve(String zone__p, int indice__p) {
		return memRecupere(zone__p, indice__p);
	}
	
	/**
	 * Retourne la valeur mémorisée d'un élément dont l'indice est connu
	 * @param indice__p int
	 */
	static public WDObjet memRecupere(int indice__p) {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return new WDEntier(zone.recuperer(indice__p));
		}
		return new WDChaine("");
	}

	/**
	 * Retourne la valeur mémorisée d'un élément dont l'indice est connu
	 * @param indice__p int
	 */
	static public WDObjet memRetrieve(int indice__p) {
		return memRecupere(indice__p);
	}
	
	
	
	
	/**
	 * Suppression de l'élément donné par son indice dans une zone de mémoire.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param indice_p int : Indice de l'élément à supprimer <br>
	 */
	static public void memSupprime(String Zone_p, int indice_p) {
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[2]));
		zone.supprimer((int)indice_p);
	}


	/**
	 * Suppression de l'élément donné par son indice dans une zone de mémoire
	 * @param zone__p java.lang.String
	 * @param indice__p int
	 */
	static public void memDelete(String zone__p, int indice__p) {
		memSupprime(zone__p, indice__p);
	}
	
	
	
	
	/**
	 * Supprime la zone de mémorisation mentionnée.<br>
	 * Si Zone_p est à "", toutes les zones sont supprimées<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 */
	static public void memSupprimeTout(String Zone_p) {
		if (Zone_p.equals(""))
		{
			if (WDAppelContexte.getContexte()!=null) 
				WDAppelContexte.getContexte().supprimerTouteZoneMemoire();
		}
		else
		{
			WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[8]));
			if (WDAppelContexte.getContexte()!=null) 
				WDAppelContexte.getContexte().supprimerZoneMemoire(Zone_p);
		}
	}

	/**
	 * Idem memSupprimeTout
	 */
	static public void memSupprimeTout() {
		if( WDAppelContexte.getContexte().getZone(zoneDefaut) != null && WDAppelContexte.getContexte() != null)
			WDAppelContexte.getContexte().supprimerZoneMemoire(zoneDefaut);
	}

	/**
	 * Idem memSupprimeTout
	 * @param Zone_p java.lang.String
	 */
	static public void memDeleteAll(String Zone_p) {
		memSupprimeTout(Zone_p);
	}

	static public void memDeleteAll() {
		memSupprimeTout();
	}

	
	
	
	/**
	 * Retourne l'état de position sur l'élément mémorisé identifié par sa clé.<br>
	 * @param Zone_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @return WDBooleen : Valeur <br>
	 */
	static public WDBooleen memTrouve(String Zone_p) { // memFound
		ZoneMemoire zone = WDAPIMem.resolveZone(Zone_p, WDMSG.getMessage(messages[6]));
		return new WDBooleen(zone.isTrouve());
	}


	/**
	 * Retourne l'état de position sur l'élément mémorisé identifié par sa clé
	 * @param zone__p java.lang.String
	 */
	static public WDBooleen memFound(String zone__p) {
		return memTrouve(zone__p);
	}

	static public WDBooleen memFound() {
		return memTrouve();
	}

	static public WDBooleen memTrouve() {
		ZoneMemoire zone = WDAppelContexte.getContexte().getZone(zoneDefaut);
		if (zone!=null)
		{
			WDAPIMem.zone = zone;
				
			return new WDBooleen(zone.isTrouve());
		}
		return new WDBooleen(false);
	}
	

	

	/**
	 * Tri de la zone de mémorisation sur les clés.<br>
	 * @param zoneMem_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param ordreCroissant_p boolean : Ordre de tri de la zone de mémorisation <br>
	 * Vrai : Tri croissant / Faux : Tri décroissant<br>
	 */
	static public void memTrie( String zoneMem_p, boolean ordreCroissant_p )// memSort
	{
		ZoneMemoire zone = resolveZone( zoneMem_p, WDMSG.getMessage(messages[11]));
		zone.trier( ordreCroissant_p );
	}


	/**
	 * Tri de la zone de mémorisation sur les clés
	 * @param zoneMem_p java.lang.String
	 */
	static public void memTrie( String zoneMem_p )
	{ 
		memTrie(zoneMem_p,true);
	}


	/**
	 * Idem memTrie
	 * @param zoneMem_p java.lang.String
	 * @param ordreCroissant_p boolean
	 */
	static public void memSort( String zoneMem_p, boolean ordreCroissant_p )
		{ memTrie(zoneMem_p,ordreCroissant_p); }

	/**
	 * Idem memTrie
	 * @param zoneMem_p java.lang.String
	 */
	static public void memSort( String zoneMem_p )
		{ memTrie(zoneMem_p); }
	
	
	/**
	 * Retourne la clé ou l'indice de la valeur recherchée.<br>
	 * @param zoneMem_p java.lang.String : Nom de la zone de mémorisation des éléments <br>
	 * @param valeur_p WDObjet : Valeur recherchée <br>
	 * @param bRetourneCle_p boolean : true pour retourner la clé, false pour l'indice <br>
	 * @return WDObjet : Clé ou indice de la valeur trouvée <br>
	 */
	static public WDObjet memRecherche( String zoneMem_p, WDObjet valeur_p, boolean bRetourneCle_p )// memSeek
	{
		ZoneMemoire zone = resolveZone( zoneMem_p, WDMSG.getMessage(messages[13]));
	    if( bRetourneCle_p == true ) 
	    	return zone.rechercherCle( valeur_p.getValeur() );
	    
	    return new WDEntier( zone.rechercherIndice( valeur_p.getValeur() ) );
	}


	/**
	 * Idem memRecherche
	 * @param zoneMem_p java.lang.String
	 * @param valeur_p WDObjet
	 */
	static public WDObjet memRecherche( String zoneMem_p, WDObjet valeur_p )
	{ 
		return memRecherche(zoneMem_p,valeur_p,true); 
	}

	static public WDObjet memSeek( String zoneMem_p, WDObjet valeur_p, boolean bRetourneCle_p )
		{ return memRecherche(zoneMem_p,valeur_p,bRetourneCle_p); }

	static public WDObjet memSeek( String zoneMem_p, WDObjet valeur_p  )
		{ return memRecherche(zoneMem_p,valeur_p); }


	
	
	/**
	 * Retourne la zone nommée, ou la zone courante si le nom est vide.
	 * Déclenche une erreur si la zone n'existe pas.
	 */
	static private ZoneMemoire resolveZone( String Zone_p, String fonction_p )
	{
		ZoneMemoire zone = null;

		if( Zone_p == null || Zone_p.equals("") )
			zone = WDAPIMem.zone;
		else
			zone = (WDAppelContexte.getContexte()!=null?WDAppelContexte.getContexte().getZone(Zone_p):null);

		if (zone==null) 
		{
			WDAPIJava.throwError(WDMSG.getMessageParam(messages[5],fonction_p)+"\n"+WDMSG.getMessageDetail(messages[12]));
		}

		return zone;
	}


	static private char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x55;
		return chars;
	}

	/**
	 * Décode les chaînes des messages par un XOR cyclique sur cinq valeurs.
	 */
	static private String decodeChars(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 61;
					break;
				case 1:
					cle = 37;
					break;
				case 2:
					cle = 69;
					break;
				case 3:
					cle = 34;
					break;
				default:
					cle = 85;
					break;
			}
			chars[i] = (char) (chars[i] ^ cle);
		}
		return new String(chars).intern();
	}

}
