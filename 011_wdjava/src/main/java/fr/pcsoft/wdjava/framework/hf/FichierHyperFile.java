package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescription;
import fr.pcsoft.wdjava.framework.hf.rmi.WDStructureHF;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class FichierHyperFile extends WDDataAccess implements HyperFileSource {

	// Caracteres delimitant un mot dans un filtre (recherche dichotomique)
	private static final char[] caracteresSeparateurs;

	// Mots reserves reconnus dans un filtre
	private static final String[] motsReserves;

	protected String nomFichier = ""; //$NON-NLS-1$

	protected String nomConnexion = ""; //$NON-NLS-1$

	private String connexionInitiale;

	// Le sigle du fichier
	private String sigle = null;

	// Les rubriques, indexees par leur nom en minuscules sans accent,
	// dans l'ordre d'ajout
	protected LinkedHashMap rubriques = new LinkedHashMap();

	// La rubrique auto increment
	private Colonne rubriqueAuto = null;

	// Numero de version de l'enregistrement courant
	private int version = 0;

	private boolean indicateurRestauration = false;

	// Indicateurs de debut et de fin de fichier
	private boolean debutFichier = false;

	private boolean finFichier = true;

	// Les valeurs enregistrees
	private Object[] valeursEnregistrees = null;

	// Les valeurs courantes
	private Object[] valeursCourantes = null;

	// Les valeurs enregistrees avant la derniere ecriture
	private Object[] valeursAvantModification = null;

	// Le filtre courant
	private FiltreHF filtre = null;

	// Rubrique active
	private Colonne rubriqueCourante = null;

	protected Colonne rubriqueParDefautCache = null;

	// Etats sauves, indexes par jeton
	private HashMap etatsSauves = null;

	// Indicateurs d'acces au champs
	private Boolean nullAccepte = null;

	// ouvert ou non
	protected boolean ouvert = false;

	// Ouverture exclusive
	private boolean modeExclusif = false;

	// La connexion HyperFile correspondante
	protected IWDHF_RMI connexionRMI = null;

	// Mode HyperFile
	// 0 = acces SQL
	// 1 = HyperFile local
	// 2 = HyperFile distant (RMI)
	protected byte modeHF = 0;

	// L'id du fichier
	long idFichier = -1L;

	public static boolean indicateurGlobal;

	private static String[] MESSAGES = {decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")),
			decoderChaine(preparerChars("")), decoderChaine(preparerChars("")), decoderChaine(preparerChars(""))};

	static {
		caracteresSeparateurs = new char[] {};
		motsReserves = new String[] { MESSAGES[38], MESSAGES[45], MESSAGES[48], MESSAGES[42] };
	}

	public FichierHyperFile(String pNomFichier) {
		super();
		nomFichier = pNomFichier;
	}

	public final String getNomFichier() {
		return nomFichier;
	}

	public long getIdFichier() {
		if (idFichier == -1L) {
			try {
				idFichier = getConnexionRMI().getIdFichierHF(nomFichier);
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
		}
		return idFichier;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Change la connexion de travail et libere les ressources HF de l'ancien fichier.<br>
	 * Ne réinitialise pas les rubriques.
	 */
	public void changerConnexion(String pChemin) {
		// Memorise la connexion initiale
		if (nomConnexion.equals("")) { //$NON-NLS-1$
			connexionInitiale = pChemin;
		}

		if (pChemin.equals("")) { //$NON-NLS-1$
			pChemin = connexionInitiale;
		}

		nomConnexion = pChemin;
		if (nomConnexion.equals("")) { //$NON-NLS-1$
			modeHF = 1;
		} else {
			// Determine le mode d'acces du fichier
			ConnexionHF cnx = GestionnaireHF.getInstance().getConnexion(nomConnexion);
			if (cnx != null) {
				if (cnx.usesRmi()) {
					modeHF = 1;
				} else {
					if (connexionRMI != null && idFichier != -1L) {
						if (modeHF == 2) {
							try {
								getConnexionRMI().libererIdFichierEtRubrique(idFichier);
							} catch (RemoteException e) {
								WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
							} catch (WDSerializableException e) {
								WDAPISQL.erreurJNI(e);
							}
						} else {
							// Libere les ressources HF
							long[] idRubriques = new long[rubriques.size()];
							int i = 0;
							Iterator it = rubriques.values().iterator();
							while (it.hasNext()) {
								Colonne col = (Colonne) it.next();
								idRubriques[i] = col.getIdRubrique();
								col.setIdRubrique(-1L);
								i++;
							}
							try {
								getWDHF().libererIdRubriques(idRubriques);
								getWDHF().libererIdFichier(idFichier);
							} catch (WDException e) {
								WDAPIJava.erreur(e.getMessage());
							}
						}
					}
					connexionRMI = null;
					idFichier = -1L;
					modeHF = 0;
				}
			}
		}
	}

	/**
	 * Renseigne le sigle (abreviation) du fichier
	 */
	public void setSigle(String pSigle) {
		sigle = pSigle;
	}

	/**
	 * Retourne le sigle (abreviation) du fichier
	 */
	public final String getSigle() {
		if (sigle == null)
			return ""; //$NON-NLS-1$
		return sigle;
	}

	/**
	 * Indique si la position courante est debutFichier
	 */
	public void setDebutFichier(boolean pDebutFichier) {
		debutFichier = pDebutFichier;
	}

	/**
	 * Indique si la position courante est debutFichier
	 */
	public final boolean isDebutFichier() {
		return debutFichier;
	}

	/**
	 * Indique si la position courante est finFichier
	 */
	public void setFinFichier(boolean pFinFichier) {
		finFichier = pFinFichier;
	}

	/**
	 * Indique si la position courante est finFichier
	 */
	public final boolean isFinFichier() {
		return finFichier;
	}

	/**
	 * Retourne les valeurs courantes du fichier
	 */
	public Object[] getValeursCourantes() {
		return valeursCourantes;
	}

	/**
	 * Retourne les valeurs enregistrees du fichier
	 */
	public Object[] getValeursEnregistrees() {
		return valeursEnregistrees;
	}

	/**
	 * Modifie les valeurs courantes du fichier
	 */
	public void setValeursCourantes(Object[] pVal) {
		valeursCourantes = pVal;
	}

	/**
	 * Retourne le numero de version de l'enregistrement courant
	 *
	 * @return Le numero de version de l'enregistrement courant
	 */
	public final int getVersion() {
		return version;
	}

	/**
	 * Indique si le fichier a un filtre actif
	 *
	 * @param pActif true pour active le filtre, false pour le desactiver
	 */
	public void setFiltreActif(boolean pActif) {
		if (filtre != null) {
			filtre.setReady(pActif);
		}
	}

	/**
	 * Si le fichier a un filtre actif
	 *
	 * @return boolean
	 */
	public final boolean isFiltreActif() {
		return filtre != null && filtre.isReady();
	}

	/**
	 * Retourne si les champs null sont utilisables
	 *
	 * @return Boolean
	 */
	public final Boolean getNullAccepte() {
		return nullAccepte;
	}

	/**
	 * Change l'option null des champs
	 *
	 * @param pBoulAccepte
	 */
	public void setNullAccepte(boolean pBoulAccepte) {
		nullAccepte = new Boolean(pBoulAccepte);
	}

	/**
	 * Indique si le fichier est ouvert.
	 * @return
	 */
	public final boolean isOuvert() {
		return ouvert;
	}

	/**
	 * Retourne le mode d'utilisation de HF.
	 */
	public final int getModeHF() {
		return modeHF;
	}

	/**
	 * Ouvre le fichier si necessaire et retourne la connexion.
	 *
	 * @param pCnx l'alias de connexion demande ("" pour la connexion de travail)
	 * @param pAvecValidationAlias si vrai, verifie que la connexion est valide
	 * @param pOuvrirFichier si vrai et si le fichier n'est pas ouvert, l'ouvre automatiquement
	 * @return <code>null</code> si la connexion n'existe pas ou si l'alias n'est pas correct.<br>
	 * 			Le descripteur de connexion sinon.
	 */
	public ConnexionHF obtenirConnexion(String pCnx, boolean pAvecValidationAlias, boolean pOuvrirFichier) {
		//Tentative d'ouverture du fichier si demandee
		if (pOuvrirFichier && !ouvert) {
			if (!ouvrir("", 3)) { //Le fichier n'a pas pu etre ouvert //$NON-NLS-1$
				return null;
			}
		}

		ConnexionHF cnx = GestionnaireHF.getInstance().getConnexion(nomConnexion);

		if (cnx == null) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n" //$NON-NLS-1$
				+ WDMSG.getMessage(MESSAGES[55], nomConnexion));
			return null;
		}

		if (!pAvecValidationAlias) {
			return cnx;
		}

		if (!pCnx.equals("")) { //$NON-NLS-1$
			//Une alias a ete demande
			if (cnx.openConnection(true, pCnx)) {
				return cnx;
			} else {
				return null;
			}
		} else {
			//Aucune connexion demandee : il faut verifier qu'elle est valide
			if (!cnx.isConnected() && !cnx.openConnection(true, null))
				return null;
		}
		return cnx;
	}

	public void ajouterRubrique(Colonne pCol) {
		String nomNormalise = WDAPIChaine.supprimerAccent_fast(pCol.getNomRubrique().toLowerCase());
		pCol.setIndice(rubriques.size());
		rubriques.put(nomNormalise, pCol);

		//Fixe la rubrique auto
		if (pCol.isAutoIncrement()) {
			rubriqueAuto = pCol;
		}

		//Rattache la rubrique au fichier
		pCol.setFichier(this);
	}

	/**
	 * Retourne la liste des colonnes associees au fichier
	 *
	 * @return
	 */
	public final LinkedHashMap getRubriques() {
		return rubriques;
	}

	/**
	 * Fixe la rubrique courante du fichier.
	 */
	public void setRubriqueCourante(Colonne pRubrique) {
		rubriqueCourante = pRubrique;
	}

	/**
	 * Retourne la colonne active du fichier
	 */
	public Colonne getRubriqueCourante() {
		return rubriqueCourante;
	}

	/**
	 * Retourne la rubrique associe au nom de rubrique normalise en parametre
	 *
	 * @param pNomRub
	 * @return null si le nom est inexistant
	 */
	public final Colonne getRubriqueNormalisee(String pNomRub) {
		return (Colonne) rubriques.get(pNomRub);
	}

	/**
	 * Recherche une rubrique dans tous le fichier par sa nom.
	 *
	 * @param pRubrique le nom, sans prendre en compte la casse ni les accents
	 * @return la rubrique ou null si elle n'a pas ete trouvee
	 */
	public Colonne chercherRubrique(String pRubrique) {
		String t = WDAPIChaine.supprimerAccent_fast(pRubrique.toLowerCase());
		return (Colonne) rubriques.get(t);
	}

	/**
	 * Recherche une colonne du fichier et retourne la rubrique associee
	 */
	public WDDataAccess getRubriqueSansCasseNiAccent(String pRubrique) {
		Colonne c = getRubriqueNormalisee(pRubrique);
		if (c == null) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[8], pRubrique, nomFichier));
		}
		return c;
	}

	/**
	 * Recherche une rubrique par son nom normalise et signale une erreur si elle n'existe pas.
	 *
	 * @param pRubrique le nom normalise
	 * @return la rubrique ou null si elle n'a pas ete trouvee
	 */
	public Colonne getRubriqueExistante(String pRubrique) {
		Colonne r = getRubriqueNormalisee(pRubrique);
		if (r == null)
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[8], pRubrique, nomFichier));
		return r;
	}

	/**
	 * Retourne l'index associe au nom de l'index<br>
	 * <code>null</code> si l'index n'a pas ete trouve.
	 */
	public IndexHF getIndexParNom(String pNomIndex) {
		return null;
	}

	/**
	 * Retourne l'index associe a une cle de recherche<br>
	 * <code>null</code> si l'index n'a pas ete trouve.
	 */
	public IndexHF getIndexParCle(String pClefCheck) {
		return null;
	}

	/**
	 * Retourne l'etat sauve associe au jeton
	 * @param pJeton le jeton
	 * @return l'etat sauve associe au jeton
	 */
	public final EtatHF getEtatSauve(final Integer pJeton) {
		if (etatsSauves == null)
			return null;
		return (EtatHF) etatsSauves.get(pJeton);
	}

	/**
	 * Ajoute un etat sauve.
	 * @param pJeton le jeton
	 * @param pEtat l'etat
	 */
	private final void memoriserEtat(Integer pJeton, EtatHF pEtat) {
		if (etatsSauves == null)
			etatsSauves = new HashMap();
		etatsSauves.put(pJeton, pEtat);
	}

	/**
	 * Libere la position suite a un SauvePosition ou une restauration.
	 * Libere le jeton et supprime l'etat associe
	 *
	 * @param pJeton le jeton de l'etat associe a la position.
	 * @param pLibererPos Liberer au sens hyperFile ou d'un point de vue memoire uniquement
	 * @return
	 */
	public final boolean libererPosition(Integer pJeton, boolean pLibererPos) {
		boolean res = true;

		if (pJeton.intValue() == -1)
			return false;

		if (pLibererPos) {
			try {
				res = getConnexionRMI().HLiberePosition(pJeton);
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
		}

		if (etatsSauves != null)
			etatsSauves.remove(pJeton);

		return res;
	}

	/**
	 * Retourne la rubrique dont on donne le nom en parametre ou, si le nom est vide, la rubrique
	 * courante ou la rubrique par defaut
	 *
	 * @param pNomColonne le nom de la colonne
	 * @return la colonne
	 */
	public Colonne getRubriqueOuParDefaut(String pNomColonne) {
		//Si un nom a ete fourni
		if (!pNomColonne.equals("")) { //$NON-NLS-1$
			return chercherRubrique(pNomColonne);
		}

		//Sinon retourne la rubrique courante ou une rubrique du fichier si elle n'est pas definie
		if (rubriqueCourante != null)
			return rubriqueCourante;
		return getRubriqueParDefaut();
	}

	/**
	 * Retourne une rubrique quelconque du fichier
	 * <p>
	 * Algo :<br>
	 * <ul>
	 * <li>Rubrique auto increment
	 * <li>Sinon la premiere rubrique de plus grande taille
	 * </ul>
	 *
	 * @return
	 */
	public Colonne getRubriqueParDefaut() {
		if (rubriqueParDefautCache != null)
			return rubriqueParDefautCache;

		if (rubriqueAuto != null) {
			rubriqueParDefautCache = rubriqueAuto;
			return rubriqueParDefautCache;
		}

		Colonne col;
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			col = (Colonne) it.next();
			if (rubriqueParDefautCache == null) {
				rubriqueParDefautCache = col;
			} else {
				if (col.getTaille() > rubriqueParDefautCache.getTaille())
					rubriqueParDefautCache = col;

			}
		}
		return rubriqueParDefautCache;
	}

	/**
	 * Reinitialise le fichier et ses rubriques, supprime le filtre et les etats memorises.
	 *
	 * @return true
	 */
	public boolean reinitialiser() {
		// Reinitialise les rubriques
		Colonne col;
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			col = (Colonne) it.next();
			col.reinitialiser();
			col.setFiltree(false);
		}

		modeExclusif = false;

		// Reinitialise les valeurs associees
		version = 0;
		indicateurRestauration = false;
		valeursAvantModification = null;
		filtre = null;

		// Detruit les etats memorises
		if (etatsSauves != null)
			etatsSauves.clear();

		ouvert = false;
		return true;
	}

	/**
	 * Ouvre le fichier
	 *
	 * @return vrai si l'operation s'est bien deroulee, faux sinon
	 */
	public boolean ouvrir(String pNomBin, int pTypeOuverture) {
		if (isGereeParHF()) {
			boolean res = false;
			try {
				res = getConnexionRMI().HOuvre(getIdFichier(), pNomBin, pTypeOuverture);
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		}

		if (ouvert)
			return true;

		// Signale les rubriques en erreur
		Colonne c;
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			c = (Colonne) it.next();
			if (c.isEnErreur()) {
				WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[16], c.getNomRubrique(), nomFichier));
			}
		}

		//Determine le mode d'ouverture
		modeExclusif = pTypeOuverture == 1;

		ConnexionHF cnx = obtenirConnexion("", true, false); //$NON-NLS-1$
		if (cnx == null)
			return false;

		//Creation directe de la requete puis test qu'elle est executable
		String sql = cnx.getRequete().construireRequete(cnx.getRequete().getSelect(this), getNomFichier(), "", "", 1); //$NON-NLS-1$//$NON-NLS-2$
		if (!cnx.getRequete().executer(sql, true)) {
			traiterErreur(cnx, ""); //$NON-NLS-1$
			return false;
		} else {
			ouvert = true;
			return true;
		}
	}

	/**
	 * Annule le curseur existant sur une rubrique
	 *
	 * @param pRubi la rubrique
	 * @return boolean
	 */
	public boolean annulerRecherche(Colonne pRubi) {
		if (isGereeParHF()) {
			boolean res = false;
			try {
				try {
					res = getConnexionRMI().HAnnuleRecherche(idFichier, pRubi.getIdRubrique());
				} catch (IllegalArgumentException e) {
					pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
					res = getConnexionRMI().HAnnuleRecherche(idFichier, pRubi.getIdRubrique());
				}
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			CurseurHF c;
			c = pRubi.getCurseur();
			if (c != null) {
				c.setValeurRecherche((String) null);
				c.setVersion(version);
				c.setInvalide(true);
			}
			return true;
		}
	}

	//Construit un tableau de valeurs contenant la valeur par defaut de chaque rubrique
	public Object[] construireValeurs() {

		Object[] valeurs = new Object[rubriques.size()];
		// Parcourt toutes les rubriques
		Colonne col;
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			col = (Colonne) it.next();
			if (!col.isCleComposee())
				valeurs[col.getIndice()] = col.getValeurParDefaut();
		}
		return valeurs;

	}

	/**
	 * Retourne le nombre d'enregistrements du fichier, eventuellement restreint a une note de
	 * travail ou au filtre en cours.
	 *
	 * @param pTypeNbEl Le type de nombre a retourner (mode HyperFile)
	 * @param pNDT la note de travail ("" si aucune)
	 * @return le nombre d'enregistrements, -1 en cas d'erreur
	 */
	public long compterEnregistrements(int pTypeNbEl, String pNDT, Colonne pRubrique,
		boolean pAvecFiltreEncours) {

		if (isGereeParHF()) {
			long res = -1L;
			try {
				res = getConnexionRMI().HNbEnr(idFichier, pTypeNbEl);
				if (res == -1L)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			ConnexionHF e = obtenirConnexion("", true, true); //$NON-NLS-1$
			if (e == null)
				return -1L;

			String requete = MESSAGES[59];
			String rubr = getNomTable(pRubrique, true);

			// Construction clause where
			String restrict = ""; //$NON-NLS-1$
			if (!pNDT.equals("") && pRubrique != null) { //$NON-NLS-1$
				restrict = MESSAGES[14]
						+ construireValeurRubrique(pRubrique, pNDT, 2, true, true, false);
			} else if (pAvecFiltreEncours && filtre != null && filtre.isReady() && !filtre.getUrl().equals("")) { //$NON-NLS-1$
				restrict = MESSAGES[14] + filtre.getUrl();
			}

			// Lancement de la requete
			String sql = e.getRequete().construireRequete(requete, rubr, restrict, "", -1); //$NON-NLS-1$

			// Verifie que la requete a ete executee
			if (!e.getRequete().executer(sql, true)) {
				traiterErreur(e, ""); //$NON-NLS-1$
				return -1L;
			} else {
				Integer nb = e.getRequete().getEntier(1, true);
				if (nb == null) {
					traiterErreur(e, ""); //$NON-NLS-1$
					return -1L;
				} else {
					return nb.intValue();
				}
			}
		}
	}

	/**
	 * Retourne le numero de l'enregistrement courant (0 hors HyperFile)
	 */
	public long getNumeroEnregistrement() {
		if (isGereeParHF()) {
			long res = -1L;
			try {
				res = getConnexionRMI().HNumEnr(idFichier);
				if (res == -1L)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			return 0L;
		}
	}

	/**
	 * Compte les enregistrements situes avant les valeurs donnees selon l'ordre de la rubrique.
	 *
	 * @return le nombre d'enregistrements ou -1 si une erreur est survenue.
	 */
	public int trouverPosition(Colonne pRubi, Object[] pValeurs, boolean pSens, Object pNDT) {
		//Ouvre une connexion pour le calcul
		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$
		if (cnx == null)
			return -1;

		//Construit la requete
		StringBuffer w = new StringBuffer(MESSAGES[58]);
		w.append(pRubi.getNomProjete());
		w.append(MESSAGES[57]).append(getNomTable((Colonne) null, pSens));

		//Construit la clause where
		Object[] rubis = getRubriquesAffectees(pRubi);
		if (rubis != null && rubis.length > 0) {
			w.append(construireClauseValeurs(rubis, !pSens, pValeurs));
			if (pNDT != null) {
				w.append(MESSAGES[2]);
				w.append(construireValeurRubrique(pRubi, pNDT, 2, true, true, false));
			}
			if (filtre != null && filtre.isReady() && pRubi.isFiltree()) {
				w.append(MESSAGES[2]).append(filtre.getUrl());
			}
		}

		// Execute la requete
		if (!cnx.getRequete().executer(w.toString(), true)) {
			traiterErreur(cnx, ""); //$NON-NLS-1$
			return -1;
		} else {
			// Recupere le resultat
			Integer nbIndIdentique = cnx.getRequete().getEntier(1, true);
			if (nbIndIdentique == null) {
				traiterErreur(cnx, ""); //$NON-NLS-1$
				return -1;
			} else {
				return nbIndIdentique.intValue();
			}
		}
	}

	public void setValeursEnregistrees(Object[] pValeurs, boolean pCopie) {
		valeursEnregistrees = pValeurs;
		if (pCopie)
			valeursCourantes = copierTableau(pValeurs);
	}

	/**
	 * Recharge les valeurs courantes depuis HyperFile
	 */
	public void chargerValeurs() {
		try {
			valeursCourantes = getWDHF().lireValeurs(idFichier, rubriques.values().iterator(),
				rubriques.size());
		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		}
	}

	public boolean chargerStructure(WDStructureHF pStructure, boolean pChargerValeurs) {
		boolean resultat = false;
		if (pStructure != null) {
			resultat = pStructure.isResultat();
			debutFichier = pStructure.isDebutFichier();
			finFichier = pStructure.isFinFichier();
			if (pChargerValeurs && pStructure.getValeurs() != null) {
				valeursCourantes = pStructure.getValeurs();
			}
		}
		return resultat;
	}

	/**
	 * Cree une copie du tableau sans clone
	 *
	 * @param pArr
	 * @return la copie
	 */
	private Object[] copierTableau(Object[] pArr) {
		if (pArr == null)
			return null;
		Object[] res = new Object[pArr.length];
		System.arraycopy(pArr, 0, res, 0, pArr.length);
		return res;
	}

	/**
	 * Incremente la version courante
	 */
	private void incrementerVersion(boolean pIndicateurRestauration) {
		version++;
		indicateurRestauration = pIndicateurRestauration;
		valeursAvantModification = valeursEnregistrees;
	}

	public boolean activerFiltre() {
		if (isGereeParHF()) {
			boolean res = false;
			try {
				res = getConnexionRMI().HActiveFiltre(idFichier);
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			if (filtre != null && !filtre.isReady()) {
				//Si le filtre etait desactive
				filtre.setReady(true);
				majEtatFiltre();
				return true;
			} else {
				//Si le filtre etait actif ou n'etait pas defini, on ne fait rien
				return true;
			}
		}
	}

	/**
	 * Desactive le filtre d'un fichier
	 *
	 * @return true si l'operation s'est bien deroulee
	 */
	public boolean desactiverFiltre() {
		if (isGereeParHF()) {
			boolean res = false;
			try {
				res = getConnexionRMI().HDesactiveFiltre(idFichier);
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			if (filtre != null && filtre.isReady()) {
				filtre.setReady(false);
				majEtatFiltre();
				return true;
			} else {
				//Si le filtre etait desactive ou non defini, ne fait rien
				return true;
			}
		}
	}

	private void majEtatFiltre() {
		if (filtre != null) {
			Colonne oldRubiFiltree = (Colonne) rubriques.get(filtre.getDatabase());
			if (oldRubiFiltree != null && oldRubiFiltree.isFiltree() && oldRubiFiltree.getCurseur() != null) {
				//Invalide le curseur de la rubrique filtree
				oldRubiFiltree.getCurseur().setVersion(version);
				oldRubiFiltree.getCurseur().setInvalide(true);
			}
		}
	}

	/**
	 * Insere un enregistrement avec les valeurs donnees.
	 *
	 * @param pRestauration si vrai, la valeur auto increment non nulle est conservee
	 *
	 * @return true si l'operation s'est bien deroulee false sinon
	 */
	public boolean modifierEnregistrement(Object[] pValeursEnregistrees, boolean pRestauration) {
		// Ouvre une connexion pour le lancement des requetes
		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$
		if (cnx == null)
			return false;

		long lastID = 0L;

		//blocs de construction de la requete
		StringBuffer w1 = new StringBuffer(MESSAGES[26]);
		w1.append(getNomSQL()).append(""); //$NON-NLS-1$
		StringBuffer w2 = new StringBuffer(MESSAGES[27]);

		Colonne rubiAuto = null;
		int nb = 0;
		LinkedList valBlobs = new LinkedList();

		// Parcourt toutes les rubriques
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			Colonne rubi = (Colonne) it.next();
			if (rubi.isCleComposee()) {
				continue;
			}

			//Rubrique auto increment
			if (rubi.isAutoIncrement()) {
				long index;
				if (pValeursEnregistrees[rubi.getIndice()] instanceof Number)
					index = ((Number) pValeursEnregistrees[rubi.getIndice()]).longValue();
				else
					index = new WDEntier(pValeursEnregistrees[rubi.getIndice()].toString()).getInt();
				rubiAuto = rubi;

				if (pRestauration && index != 0L) {
					//Un index negatif est invalide
					if (index < 0L) {
						WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
								+ WDMSG.getMessage(MESSAGES[6], String.valueOf(index), nomFichier));
						return false;
					}
				} else {
					//La valeur est calculee par la base
					lastID = cnx.getRequete().getDernierId(this, rubi);
					if (lastID < 0L) {
						traiterErreur(cnx, ""); //$NON-NLS-1$
						return false;
					} else
						continue;
				}
			}

			if (nb > 0) {
				w1.append(MESSAGES[4]);
				w2.append(MESSAGES[4]);
			}
			nb++;

			w1.append(rubi.getNomProjete());
			if (rubi.getTypeHF() == 30) {
				// Les memos binaires sont passes en parametres de la requete
				Object val = valeursCourantes[rubi.getIndice()];
				if (val == null || !(val instanceof WDChaine)) {
					w2.append(MESSAGES[22]);
				} else {
					valBlobs.add(val);
					w2.append(""); //$NON-NLS-1$
				}
			} else {
				w2.append(formaterValeur(rubi, pValeursEnregistrees[rubi.getIndice()]));
			}
		}

		w1.append("").append(w2.toString()).append(""); //$NON-NLS-1$ //$NON-NLS-2$

		// Execute la requete
		String req = w1.toString();
		if (pRestauration) {
			req = cnx.getRequete().preparerRestauration(req, nomFichier);
		}

		if (!cnx.getRequete().executerAvecParametres(req, valBlobs.toArray())) {
			traiterErreur(cnx, ""); //$NON-NLS-1$
			return false;
		} else {
			Object id = cnx.getRequete().getCleGeneree();

			//Reinitialise le champ auto avec l'identite recuperee
			if (!pRestauration && rubiAuto != null) {
				if (lastID != 0L || id == null)
					valeursCourantes[rubiAuto.getIndice()] = new Long(lastID);
				else
					valeursCourantes[rubiAuto.getIndice()] = id;
			}
			return true;
		}
	}

	/**
	 * Construit et execute la requete de mise a jour de l'enregistrement courant
	 *
	 * @param pRestaurerPosition si vrai, la rubrique auto increment est mise a jour comme les
	 * autres rubriques
	 *
	 * @return true si la requete s'est bien executee
	 */
	public boolean construireMiseAJour(boolean pRestaurerPosition) {
		//Initialise la requete
		StringBuffer w1 = new StringBuffer(MESSAGES[7]).append(getNomAffiche()).append(MESSAGES[5]);
		StringBuffer w2 = new StringBuffer(MESSAGES[1]);

		// Parcourt toutes les rubriques
		int nb = 0;
		boolean pasDeRestaurerPosition = false;
		Iterator it = rubriques.values().iterator();

		while (it.hasNext()) {

			Colonne rubi = (Colonne) it.next();
			if (rubi.isCleComposee()) {
				continue;
			}

			//Si le champ est auto increment
			if (rubi.isAutoIncrement()) {
				long index;
				if (valeursCourantes[rubi.getIndice()] instanceof Number)
					index = ((Number) valeursCourantes[rubi.getIndice()]).longValue();
				else
					index = new WDEntier(valeursCourantes[rubi.getIndice()].toString()).getInt();

				if (pRestaurerPosition && index < 0L) {
					//Un index negatif est invalide
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
							+ WDMSG.getMessage(MESSAGES[6], String.valueOf(index), nomFichier));
					return false;

				} else if (!pRestaurerPosition) {
					// La rubrique auto increment identifie l'enregistrement dans la clause where
					w2 = new StringBuffer(MESSAGES[1]).append(construireValeurRubrique(rubi,
						valeursEnregistrees[rubi.getIndice()], 1, true, true, true));
					pasDeRestaurerPosition = true;
					continue;
				}
			}
			if (nb > 0) {
				// Separe les valeurs par un separateur
				w1.append(MESSAGES[4]);
			}

			// Ajoute la valeur associee a la rubrique
			w1.append(construireValeurRubrique(rubi, valeursCourantes[rubi.getIndice()], 1, true, false,
				true));

			boolean estRubriqueAuto = rubi.isAutoIncrement();
			if (rubi.isIdentifiant() || estRubriqueAuto) {
				// La rubrique identifie seule l'enregistrement
				w2 = new StringBuffer(MESSAGES[1]).append(construireValeurRubrique(rubi,
					valeursEnregistrees[rubi.getIndice()], 1, true, true, true));
				pasDeRestaurerPosition = true;
			} else if (!pasDeRestaurerPosition) {
				if (nb != 0)
					w2.append(MESSAGES[2]);
				w2.append(construireValeurRubrique(rubi, valeursEnregistrees[rubi.getIndice()], 1, true,
					true, true));
			}
			nb++;
		}

		//Initialise la requete complete
		w1.append(w2.toString()).append(""); //$NON-NLS-1$

		//Ouvre une connexion et execute
		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$
		if (cnx == null) {
			return false;
		} else {
			boolean modifOk = cnx.getRequete().executerMiseAJour(w1.toString(), 1);

			if (!modifOk) {
				traiterErreur(cnx, ""); //$NON-NLS-1$
				return false;
			}
			return true;
		}
	}

	/**
	 * Supprime l'enregistrement correspondant aux valeurs enregistrees
	 *
	 * @return
	 */
	public boolean insererEnregistrement() {
		//Initialise la requete
		StringBuffer w1 = new StringBuffer(MESSAGES[34]).append(getNomSQL());
		StringBuffer w2 = new StringBuffer(MESSAGES[1]);

		// Parcourt toutes les rubriques pour construire la clause where
		Iterator it = rubriques.values().iterator();
		int nb = 0;
		while (it.hasNext()) {
			Colonne rubi = (Colonne) it.next();
			if (rubi.isCleComposee()) {
				continue;
			}

			//Si le champ est auto increment ou identifiant
			if (rubi.isAutoIncrement() || rubi.isIdentifiant()) {
				w2 = new StringBuffer(MESSAGES[1]).append(construireValeurRubrique(rubi,
					valeursEnregistrees[rubi.getIndice()], 1, true, true, true));
				break;
			}

			if (nb != 0)
				w2.append(MESSAGES[2]);
			nb++;

			// Ajoute la valeur associee a la rubrique
			w2.append(construireValeurRubrique(rubi, valeursEnregistrees[rubi.getIndice()], 1, true, true,
				true));
		}

		//La requete
		w1.append(w2.toString()).append(""); //$NON-NLS-1$

		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$

		//Lance la query
		if (cnx == null) {
			return false;
		} else {
			boolean resi = cnx.getRequete().executerMiseAJour(w1.toString(), 1);
			if (!resi) {
				traiterErreur(cnx, ""); //$NON-NLS-1$
				return false;
			} else {
				return true;
			}
		}

	}

	/**
	 * Retourne le tableau des rubriques qui determinent l'ordre de parcours pour une rubrique.
	 */
	public Object[] getRubriquesAffectees(Colonne pRubi) {
		if (pRubi == null)
			return new Colonne[0];

		if (rubriqueAuto != null) {
			if (rubriqueAuto.getNomRubrique().equals(pRubi.getNomRubrique()))
				return new Colonne[] { pRubi };
			else
				return new Colonne[] { pRubi, rubriqueAuto };
		}

		ArrayList col = new ArrayList();
		ArrayList nomRub = new ArrayList();
		col.add(pRubi);
		nomRub.add(pRubi.getNomRubrique());
		int indexId = -1;
		Colonne rubi;
		Iterator it = rubriques.values().iterator();
		Iterator itp;
		while (it.hasNext()) {
			rubi = (Colonne) it.next();
			if (rubi.getNomRubrique().equals(pRubi.getNomRubrique()))
				continue;

			if (rubi.getTypeIndex() == 3) {
				return new Colonne[] { rubi, pRubi };
			}

			if (rubi.getTypeIndex() == 1) {
				if (rubi.isCleComposee()) {
					// N'ajoute la cle composee que si aucune composante n'est deja presente
					boolean ajouter = true;
					itp = rubi.getComposantes();
					while (itp.hasNext()) {
						if (nomRub.contains(itp.next().toString())) {
							ajouter = false;
							break;
						}
					}
					if (ajouter) {
						col.add(1, rubi);
						itp = rubi.getComposantes();
						while (itp.hasNext()) {
							nomRub.add(itp.next().toString());
						}
					}
				} else {
					if (!nomRub.contains(rubi.getNomRubrique())) {
						col.add(1, rubi);
						nomRub.add(rubi.getNomRubrique());
					}
				}
			}
			else if (rubi.getTypeIndex() == 2) {
				if (rubi.isCleComposee()) {
					boolean ajouter = true;
					itp = rubi.getComposantes();
					while (itp.hasNext()) {
						if (nomRub.contains(itp.next().toString())) {
							ajouter = false;
							break;
						}
					}
					if (ajouter) {
						if (indexId == -1) {
							col.add(rubi);
						} else {
							col.add(indexId, rubi);
						}
						itp = rubi.getComposantes();
						while (itp.hasNext()) {
							nomRub.add(itp.next().toString());
						}
					}
				} else {
					if (!nomRub.contains(rubi.getNomRubrique())) {
						if (indexId == -1) {
							col.add(rubi);
						} else {
							col.add(indexId, rubi);
						}
						nomRub.add(rubi.getNomRubrique());
					}
				}
			} else if (rubi.getTypeIndex() == 0) {
				if ((!rubi.isMemo()) && (!nomRub.contains(rubi.getNomRubrique()))) {
					if (indexId == -1)
						indexId = col.size();
					col.add(rubi);
					nomRub.add(rubi.getNomRubrique());
				}
			}
		}
		return col.toArray();
	}

	/**
	 * Retourne la portion de requete correspondant au nom de la table
	 *
	 * @param pCol la colonne
	 * @param pSelectASC (ne sert pas)
	 * @return String le nom de la table
	 */
	public String getNomTable(Colonne pCol, boolean pSelectASC) {
		return getNomFichier();
	}

	public String getNomSQL() {
		return nomFichier;
	}

	public String getNomAffiche() {
		return nomFichier;
	}

	/**
	 * Construit la clause de tri sur les rubriques donnees.
	 */
	public String construireListeRubriques(Object[] pRubrique, boolean Asc2Desc) {
		String tt;
		if (pRubrique == null || pRubrique.length == 0) {
			tt = ""; //$NON-NLS-1$
		} else {
			StringBuffer wb = new StringBuffer();
			wb.append(MESSAGES[60]);

			// Parcourt la liste des rubriques a ajouter et les ajoute a la requete
			int nb = pRubrique.length;
			for (int p = 0; p < pRubrique.length; p++) {
				nb--;
				String rr = ((Colonne) pRubrique[p]).getClauseTri(Asc2Desc);
				wb.append(rr);
				if (nb > 0 && !rr.equals(""))
					wb.append(MESSAGES[4]);
			}
			tt = wb.toString();
		}
		return tt;
	}

	/**
	 * Construit la clause 'where' pour la comparaison d'un tableau de valeurs.
	 *
	 * @param pRubis le tableau de colonnes sur lesquelles on projette la condition
	 * @param pInfErrone sens de la comparaison
	 * @param pValeurs le tableau de valeurs
	 * @return
	 */
	public String construireClauseValeurs(Object[] pRubis, boolean pInfErrone, Object[] pValeurs) {
		StringBuffer wb = new StringBuffer();
		wb.append(MESSAGES[1]);
		Colonne rubi, rubiLast = null;
		int nbCloseP = 0;

		for (int p = 0; p < pRubis.length; p++) {

			rubi = (Colonne) pRubis[p];
			//Si la rubrique est une cle composee
			if (rubi.isCleComposee()) {

				HashMap h = rubi.getSensComposantes();
				Iterator it = h.keySet().iterator();

				//On itere les composantes de la cle
				while (it.hasNext()) {
					String keyName = it.next().toString();
					Colonne r = (Colonne) rubriques.get(keyName);

					//Sauve le sens de la composante
					boolean rSens = r.isSensCroissant();
					//Applique le sens defini dans la cle
					r.setSensCroissant(((Boolean) h.get(keyName)).booleanValue());

					if (rubiLast != null) {
						wb.append(MESSAGES[30]);
						wb.append(construireValeurRubrique(rubiLast,
							pValeurs[rubiLast.getIndice()].toString(), 1, pInfErrone, true, false));
						wb.append(MESSAGES[31]);
						nbCloseP += 2;
					}

					wb.append(construireValeurRubrique(r, pValeurs[r.getIndice()].toString(), 0,
						pInfErrone, true, false));
					rubiLast = r;
					r.setSensCroissant(rSens);

				}
			} else {
				if (rubi.getTypeHF() != 100) {
					if (rubiLast != null) {
						wb.append(MESSAGES[30]);
						wb.append(construireValeurRubrique(rubiLast,
							pValeurs[rubiLast.getIndice()].toString(), 1, pInfErrone, true, false));
						wb.append(MESSAGES[31]);
						nbCloseP += 2;
					}
					wb.append(construireValeurRubrique(rubi, pValeurs[rubi.getIndice()], 0, pInfErrone,
						true, false));
					rubiLast = rubi;
				}
			}
		}

		//Ferme les expressions ouvertes
		for (int i = 0; i < nbCloseP; i++) {
			wb.append(""); //$NON-NLS-1$
		}
		wb.append(""); //$NON-NLS-1$
		return wb.toString();
	}

	// Construit la condition SQL d'une rubrique pour une valeur
	public String construireValeurRubrique(Colonne pCol, Object pval, int pEgal2, boolean pInf,
		boolean pBoundSup, boolean pWithProj) {
		StringBuffer ss = new StringBuffer();

		if (pWithProj)
			ss.append(pCol.getNomProjete());
		else
			ss.append(pCol.getNomRubrique());

		//Si la valeur est null
		if (pval == null && pBoundSup) {
			if (pEgal2 == 1)
				ss.append(MESSAGES[53]);
			else
				ss.append(MESSAGES[52]);
			return ss.toString();
		}

		if (pEgal2 == 1) {
			ss.append(MESSAGES[37]);

		} else if (pEgal2 == 2) {
			if (!pCol.isNumerique()) {
				if (pval != null) {
					ss.append(MESSAGES[47]);
					ss.append(formaterValeur(pCol, pval.toString() + "")); //$NON-NLS-1$
					return ss.toString();
				}
				ss.append(MESSAGES[53]);
				return ss.toString();
			}
			ss.append(MESSAGES[37]);
		} else {
			// Operateur d'inegalite selon le sens
			if (!pCol.isCle() || pCol.isSensCroissant()) {
				if (pInf) {
					ss.append(MESSAGES[50]);
				} else {
					ss.append(MESSAGES[51]);
				}
			} else {
				if (pInf) {
					ss.append(MESSAGES[51]);
				} else {
					ss.append(MESSAGES[50]);
				}
			}
			if (pEgal2 == 32 || pEgal2 == 16)
				ss.append(MESSAGES[54]);
			else
				ss.append(" "); //$NON-NLS-1$
		}

		//Ajoute la valeur
		ss.append(formaterValeur(pCol, pval));
		return ss.toString();
	}

	public String construireExpressionFiltre(String pVal, int pEgal2, boolean pInf,
		boolean pBoundSup, String[] pCol) {
		StringBuffer req = new StringBuffer(""); //$NON-NLS-1$

		//Supprime le caractere de controle initial et le caractere de borne final
		String f = pVal.substring(1, pVal.length());
		String c = ""; //$NON-NLS-1$
		if (f.endsWith(String.valueOf('\0')) || f.endsWith(String.valueOf('\u00ff'))) {
			c = f.substring(f.length() - 1);
			f = f.substring(0, f.length() - 1);
		}
		String[] tabf = f.split(String.valueOf('\u001d'));
		for (int i = 0; i < tabf.length; i++) {
			String[] tabf2 = tabf[i].split(String.valueOf('\u001f'));
			if (i > 0)
				req.append(MESSAGES[2]);
			req.append(construireValeurRubrique((Colonne) rubriques.get(tabf2[0]),
				tabf2[1] + c, pEgal2, pInf, pBoundSup, false));
		}
		return req.toString();
	}

	public boolean executerRequete(String pQuery, ConnexionHF pCnx, boolean pSecu) {
		boolean res = true;

		if (!pCnx.getRequete().executer(pQuery, pSecu)) {
			traiterErreur(pCnx, ""); //$NON-NLS-1$
			debutFichier = false;
			finFichier = true;
			res = false;

		}
		return res;
	}

	public String formaterValeur(Colonne pCol, Object pPA) {
		String st, s2 = ""; //$NON-NLS-1$
		boolean projsys = true;

		//Cas d'une valeur nulle
		if (pPA == null) {
			return MESSAGES[22];
		}

		st = pPA.toString();

		if (pCol.isNumerique())
			projsys = false;
		else if (pCol.isMemo()) {
			return MESSAGES[22];
		}

		if (!projsys) {
			if (st.equals(""))
				return ""; //$NON-NLS-1$

			return st;
		} else {
			// Echappe la valeur
			StringBuffer wb = new StringBuffer(""); //$NON-NLS-1$
			wb.append(""); //$NON-NLS-1$
			wb.append(st.replaceAll("", MESSAGES[23])); //$NON-NLS-1$
			wb.append(""); //$NON-NLS-1$
			s2 = wb.toString();
			return s2;
		}
	}

	public void traiterErreur(ConnexionHF pCnx, String pMsg) {

		//Recupere la requete associee
		RequeteHF q = pCnx.getRequete();
		switch (q.getTypeErreur()) {
		case 1:
			GestionnaireHF.getInstance().setErreurIntegrite(true);
			break;

		case 2: {
			ErreurHF wErreur = new ErreurHF(q.getTypeErreur(), WDMSG.getMessage(MESSAGES[11], nomFichier),
				q.getCodeErreur(), WDMSG.getMessage(MESSAGES[10], q.getMessageErreur(), String.valueOf(q.getCodeErreur()), q.getRequeteErreur()),
				nomFichier, "", pCnx.getServer(), pCnx.getUtilisateur()); //$NON-NLS-1$
			GestionnaireHF.getInstance().ajouterErreur(wErreur);
			break;
		}

		case 3: {
			ErreurHF wErreur = new ErreurHF(q.getTypeErreur(), WDMSG.getMessage(MESSAGES[9], nomFichier),
				q.getCodeErreur(), WDMSG.getMessage(MESSAGES[10], q.getMessageErreur(), String.valueOf(q.getCodeErreur()), q.getRequeteErreur()),
				nomFichier, "", pCnx.getServer(), pCnx.getUtilisateur()); //$NON-NLS-1$
			GestionnaireHF.getInstance().ajouterErreur(wErreur);
			break;
		}

		default:
			if (!pMsg.equals(""))
				WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[13], pMsg));
			else
				WDAPIJava.erreur(WDMSG.getTexte(MESSAGES[12]) + "\n"
					+ WDMSG.getMessage(MESSAGES[10], q.getMessageErreur(), String.valueOf(q.getCodeErreur()), q.getRequeteErreur()));
		}
	}

	/**
	 * Analyse la chaine de filtre et la transforme en condition SQL. Ajoute a pCol les noms des
	 * rubriques utilisees.
	 *
	 * @param pNDT la chaine de filtre
	 * @param pCol la liste des noms de rubriques
	 * @return La condition equivalente
	 */
	private String analyserFiltre(String pNDT, LinkedList pCol) {

		StringBuffer req = new StringBuffer(""); //$NON-NLS-1$
		int np = 0, nc = 0;
		String ss = ""; //$NON-NLS-1$
		String dernierMot = ""; //$NON-NLS-1$
		String genLastString = ""; //$NON-NLS-1$
		boolean exFi = false; // une comparaison est commencee
		boolean exOpe = false; // un operande gauche a ete lu, un operateur est attendu
		boolean exValeur = false; // un operande droit a ete lu, un connecteur est attendu
		boolean exRes = false; // un connecteur a ete lu, une expression est attendue

		int nic = pNDT.length();

		for (int j = 0; j < nic; j++) {
			char car = pNDT.charAt(j);
			char translateChar;

			switch (car) {

			case ' ':
				req.append(' ');
				break;

			case '\'': {
				StringBuffer sb = new StringBuffer(""); //$NON-NLS-1$
				j++;
				pNDT.charAt(j);
				char caract;
				for (; j < nic && (caract = pNDT.charAt(j)) != '\''; j++) {
					sb.append(caract);
				}
				if (j >= nic) {
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getTexte(MESSAGES[36])));
					break;
				}

				if (exOpe || exValeur)
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], sb.toString())));

				exFi = !exFi;

				if (exFi) {
					exOpe = true;
					exRes = false;
				} else {
					exValeur = true;
					if (!ss.equals("") && !ss.equals(MESSAGES[41])) {
						if (ss.equals(MESSAGES[39])) {
							req.append('\'').append(sb.toString()).append(MESSAGES[46]);
							break;
						}
						req.append('\'').append(sb.toString()).append('\'');
					} else {
						req.append(MESSAGES[43]).append(sb.toString()).append(MESSAGES[46]);
					}
				}
				genLastString = sb.toString();
				break;
			}

			case '(':
				req.append('(');
				np++;
				break;

			case ')':
				req.append(')');
				nc++;
				break;

			case '<':
				req.append(car);
				ss = String.valueOf(car);
				translateChar = pNDT.charAt(j + 1);
				if (translateChar == '=' || translateChar == '>') {
					req.append(translateChar);
					j++;
					ss = ss + translateChar;
				}
				if (!exOpe)
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], ss)));

				exOpe = false;
				break;

			case '=':
				ss = String.valueOf(car);
				translateChar = pNDT.charAt(j + 1);
				if (translateChar == '=') {
					j++;
					ss = ss + translateChar;
				}
				req.append(MESSAGES[37]);
				if (!exOpe)
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], ss)));

				exOpe = false;
				break;

			case '>':
				req.append(car);
				ss = String.valueOf(car);
				translateChar = pNDT.charAt(j + 1);
				if (translateChar == '=') {
					req.append(translateChar);
					j++;
					ss = ss + translateChar;
				}
				if (!exOpe)
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], ss)));

				exOpe = false;
				break;

			case ']':
				ss = String.valueOf(car);
				translateChar = pNDT.charAt(j + 1);
				if (translateChar == '=') {
					j++;
					ss = ss + translateChar;
				}
				req.append(MESSAGES[47]);
				if (!exOpe)
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], ss)));

				exOpe = false;
				break;

			case '~':
				ss = String.valueOf(car);
				translateChar = pNDT.charAt(j + 1);
				if (translateChar != '=' && translateChar != '~' && translateChar != ']') {
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], ss)));
				} else {
					j++;
					ss = ss + translateChar;
				}

				switch (translateChar) {
				case '=':
				case '~':
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[44], ss)));
					break;
				case ']':
					req.append(MESSAGES[47]);
					break;
				default:
					break;
				}

				if (!exOpe)
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getMessage(MESSAGES[40], ss)));

				exOpe = false;
				break;

			default: {
				//Il s'agit soit d'un mot reserve, soit d'un operande
				//Parcourt jusqu'au prochain delimiteur
				StringBuffer sb = new StringBuffer(""); //$NON-NLS-1$
				char caract;
				for (; j < nic && Arrays.binarySearch(caracteresSeparateurs, caract = pNDT.charAt(j)) < 0; j++) {
					sb.append(caract);
				}

				String texte = sb.toString();

				//Verifie s'il correspond a un mot reserve
				if (Arrays.binarySearch(motsReserves, texte.toUpperCase()) >= 0) {

					if (!exValeur)
						WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
								+ WDMSG.getMessage(MESSAGES[40], texte)));

					exValeur = false;

					if (texte.equalsIgnoreCase(MESSAGES[45])
							|| texte.equalsIgnoreCase(MESSAGES[38])) {
						req.append(MESSAGES[38]);
					} else if (texte.equalsIgnoreCase(MESSAGES[48])
							|| texte.equalsIgnoreCase(MESSAGES[42])) {
						req.append(MESSAGES[48]);
					}
					dernierMot = texte;
					exRes = true;

				} else {

					if (exOpe || exValeur)
						WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
								+ WDMSG.getMessage(MESSAGES[40], texte)));

					exFi = !exFi;
					if (exFi) {
						exOpe = true;
						exRes = false;
					} else {
						exValeur = true;
					}

					req.append(texte);
					genLastString = texte;

					//Recupere les rubriques du filtre
					boolean isNumber = true;
					try {
						Double.parseDouble(texte);
					} catch (NumberFormatException ex) {
						isNumber = false;
					}

					if (!isNumber) {

						int id = texte.indexOf('.');
						if (id >= 0) {
							String fil = texte.substring(0, id);
							if (WDAPIChaine.chaineCompare(new WDChaine(nomFichier), new WDChaine(
								fil), 20).getInt() != 0)
								WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()
									+ "\n" + WDMSG.getMessage(MESSAGES[49], fil))); //$NON-NLS-1$
							texte = texte.substring(id + 1, texte.length());
						}
						pCol.add(texte);
					}
				}
				//Le delimiteur sera traite a la prochaine iteration
				j--;

				break;
			}
			}

		}
		if (np < nc)
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[40], ""))); //$NON-NLS-1$

		if (np > nc)
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[40], ""))); //$NON-NLS-1$

		if (exOpe) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[40], genLastString)));
		}

		if (exFi) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[40], ss)));
		}

		if (exRes)
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[40], dernierMot)));

		return req.toString();
	}

	public boolean lireEnregistrement(Colonne pRubiInd, boolean pTypeUpdate, boolean pSuppModeCur,
		int pSens) {
		if (pRubiInd == null)
			return false;

		if (isGereeParHF()) {
			return allerAuPremierDernierRMI(pRubiInd, pTypeUpdate, pSuppModeCur, pSens);
		}

		//Determine le mode de travail
		boolean trance = (pSens & 0x2000) == 8192;
		boolean enrDEnr = (pSens & 0x4000) == 16384;

		//Verifie s'il y a un curseur memorise pour la rubrique
		if (pRubiInd.getCurseur() != null) {
			CurseurHF c = pRubiInd.getCurseur();

			if (!trance) {
				//Invalide le curseur existant
				c.setVersion(version);
				pRubiInd.setCurseur((CurseurHF) null);
			} else {
				if (c.getValeurRecherche() == null) {
					if (pTypeUpdate == c.isSensAvant() && c.isFinAtteinte()) {
						Object[] valeurLue;
						if (pTypeUpdate == c.isSensAvant())
							valeurLue = c.lireCourant(this);
						else
							valeurLue = c.lireInverse(this);

						if (valeurLue != null) {
							setValeursEnregistrees(valeurLue, pSuppModeCur);
							return true;
						} else
							return false;
					}
				}
			}
		}

		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$
		if (cnx == null)
			return false;
		String requete = cnx.getRequete().getSelect(this);

		String rubr = getNomTable(pRubiInd, pTypeUpdate);
		String restrict = ""; //$NON-NLS-1$
		String order = ""; //$NON-NLS-1$

		Object[] rubis = getRubriquesAffectees(pRubiInd);
		if (rubis != null && rubis.length > 0) {

			if (filtre != null && filtre.isReady()
					&& (filtre.getDatabase().equals(pRubiInd.getNomRubrique()) || enrDEnr)) {
				//Construit la clause de restriction
				pRubiInd.setFiltree(true);
				restrict = MESSAGES[14] + filtre.getUrl();
			} else {
				if (filtre != null && !pRubiInd.getNomRubrique().equals(filtre.getDatabase())) {
					pRubiInd.setFiltree(false);
				}
			}

			order = construireListeRubriques(rubis, pTypeUpdate);
		}

		//Cree le curseur
		CurseurHF c = new CurseurHF(pRubiInd, version);

		// Lancement de la requete
		String req = cnx.getRequete().construireRequete(requete, rubr, restrict, order, c.getNbCases());
		if (!executerRequete(req, cnx, true))
			return false;

		//Note le curseur pour les appels futurs
		pRubiInd.setCurseur(c);

		c.setSensAvant(pTypeUpdate);
		int nbCasesArecup = c.getNbCases();
		int nb = cnx.getRequete().lireResultats(this, c);

		if (nb < nbCasesArecup) {
			if (nb <= 0) {
				if (nb == -1)
					traiterErreur(cnx, ""); //$NON-NLS-1$

				debutFichier = false;
				finFichier = true;

				return false;
			} else {
				c.setFinAtteinte(true);
			}
		}

		Object[] valeurLue = c.lireCourant(this);
		if (valeurLue != null) {
			setValeursEnregistrees(valeurLue, pSuppModeCur);
			return true;
		} else
			return false;
	}

	/**
	 * Positionne sur un enregistrement de numero donne. Hors HyperFile, seul l'enregistrement
	 * courant (numero 0) est accessible : les valeurs courantes sont restaurees.
	 *
	 * @param pNum
	 * @param pLevelLock
	 * @return
	 */
	public boolean positionnerSurEnregistrement(long pNum, int pLevelLock) {

		if (isGereeParHF()) {
			return lireEnregistrementParNumero(pNum, pLevelLock);
		} else {
			if (pNum != 0L) {
				WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
						+ WDMSG.getTexte(MESSAGES[20]));
				return false;
			}

			if (valeursEnregistrees == null) {
				WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
						+ WDMSG.getMessage(MESSAGES[21], nomFichier));
				return false;
			}

			valeursCourantes = copierTableau(valeursEnregistrees);
			return true;
		}

	}

	private boolean allerAuPremierDernierRMI(Colonne pRubiInd, boolean pTypeUpdate,
		boolean pSuppModeCur, int pSens) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF resHF;
				if (pSuppModeCur) {
					resHF = rmi.HLitPremierDernier(pTypeUpdate, idFichier, pRubiInd.getIndice(), pSens);
				} else {
					resHF = rmi.HPremierDernier(pTypeUpdate, idFichier, pRubiInd.getIndice(), pSens);
				}
				res = chargerStructure(resHF, resHF.isResultat());

			} else {
				//Mode local
				long ir = pRubiInd.getIdRubrique();

				//Fait l'operation
				if (pSuppModeCur) {
					try {
						res = getWDHF().lirePremierDernier(pTypeUpdate, idFichier, ir, pSens);
					} catch (IllegalArgumentException e) {
						ir = getWDHF().getIdRubriqueHF(idFichier, pRubiInd.getNomRubrique());
						pRubiInd.setIdRubrique(ir);
						res = getWDHF().lirePremierDernier(pTypeUpdate, idFichier, ir, pSens);
					}
				} else {
					try {
						res = getWDHF().premierDernier(pTypeUpdate, idFichier, ir, pSens);
					} catch (IllegalArgumentException e) {
						ir = getWDHF().getIdRubriqueHF(idFichier, pRubiInd.getNomRubrique());
						pRubiInd.setIdRubrique(ir);
						res = getWDHF().premierDernier(pTypeUpdate, idFichier, ir, pSens);
					}
				}

				//Charge la valeur courante si necessaire
				if (res && pSuppModeCur) {
					chargerValeurs();
				}

				//Recupere les indicateurs de debut/finFichier
				debutFichier = getWDHF().estDebutFichier(idFichier);
				finFichier = getWDHF().estFinFichier(idFichier);

			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return res;
	}

	private boolean lireEnregistrementParNumero(long pNum, int pLevelLock) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF resHF = rmi.HLit(idFichier, pNum, pLevelLock);
				res = chargerStructure(resHF, resHF.isResultat());

			} else {
				//Mode local
				res = getWDHF().lire(idFichier, pNum, pLevelLock);

				//Charge la valeur courante si necessaire
				if (res) {
					chargerValeurs();
				}

				//Recupere les indicateurs de debut/finFichier
				debutFichier = getWDHF().estDebutFichier(idFichier);
				finFichier = getWDHF().estFinFichier(idFichier);
			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return res;
	}

	public boolean naviguerEnregistrements(Colonne pRubiInd, boolean pSens, boolean pTypeUpdate,
		long pNbCases, int pLevelShareMode) {

		boolean sens = pSens;

		if (pRubiInd == null)
			return false;

		if (isGereeParHF()) {
			return naviguerRMI(pRubiInd, pSens, pTypeUpdate, pNbCases, pLevelShareMode);
		}

		CurseurHF c = pRubiInd.getCurseur();

		if (c == null)
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getMessage(MESSAGES[25], pRubiInd.getNomRubrique(), nomFichier));

		//Sens de lecture relatif au sens du curseur
		if (!c.isSensAvant())
			sens = !pSens;

		if (c.getVersion() < version) {
			//Le curseur n'est plus a jour
			c.setVersion(version);
			c.setPosition(-1);
			c.setSensAvant(pSens);
			if (indicateurRestauration) {
				if (valeursAvantModification != null) {
					c.setValeursReference(valeursAvantModification);
				} else {
					c.setValeursReference(valeursEnregistrees);
				}
			}
		} else {
			Object[] valeurLue;
			if (pNbCases == 1L) {
				if (sens)
					valeurLue = c.lireSuivant(this);
				else
					valeurLue = c.lirePrecedent(this);
			} else {
				if (sens)
					valeurLue = c.avancer((int) pNbCases, this);
				else
					valeurLue = c.reculer((int) pNbCases, this);
			}

			if (valeurLue != null) {
				setValeursEnregistrees(valeurLue, pTypeUpdate);
				return true;
			}

			if (c.isEpuise() && c.isFinAtteinte())
				return false;

			if ((sens && c.isFinAtteinte()) || (!sens && c.getPosition() == 0) || c.isInvalide() && !c.isRechargeable()) {

				if (c.getValeurRecherche() == null && c.getValeursCache() != null && c.getValeursCache().length > 0
						&& (sens || c.getPosition() != 0 || c.isDebutAtteint())) {
					return false;
				}

				c.setVersion(version);
				c.setPosition(-1);
				c.setSensAvant(pSens);
			} else {
				c.setVersion(version);
				c.setPosition(-1);
				c.setSensAvant(pSens);
			}
		}

		c.setInvalide(false);

		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$
		if (cnx == null)
			return false;

		String requete = cnx.getRequete().getSelect(this);

		String rubr = getNomTable(pRubiInd, c.isSensAvant());

		String restrict = "";
		String order = "";
		Object[] rubis = getRubriquesAffectees(pRubiInd);
		if (rubis != null && rubis.length > 0) {
			Object[] valeursNDT;
			if (c.getValeursReference() == null) {
				valeursNDT = valeursEnregistrees;
			} else {
				valeursNDT = c.getValeursReference();
			}

			String st = construireClauseValeurs(rubis, c.isSensAvant(), valeursNDT);
			if (filtre != null && filtre.isReady() && pRubiInd.isFiltree()) {
				st += MESSAGES[2] + filtre.getUrl();
			}
			restrict = st;
			order = construireListeRubriques(rubis, c.isSensAvant());
		}

		// Nombre d'enregistrements a sauter (100 au plus)
		long nbIsMoreTrue = 0L;
		if (pNbCases > 1L) {
			c.setLectureUnitaire(false);
			if (pNbCases <= 100L)
				nbIsMoreTrue = pNbCases - 1L;
			else
				nbIsMoreTrue = 100L;
		}
		String sql;
		if (pNbCases > 1L) {
			long Nbenr = pNbCases - nbIsMoreTrue - 1L;
			long nbCases = c.getNbCases();

			RequeteHF CuseurQuery = cnx.getRequete();

			if (CuseurQuery.isDeplacementDirect()) {
				sql = CuseurQuery.construireRequeteDeplacement(requete, rubr, restrict, order, Nbenr, nbCases,
					getRubriqueParDefaut().getNomProjete(), pSens);
			} else if (Nbenr == 0L) {
				sql = CuseurQuery.construireRequete(requete, rubr, restrict, order, (int) nbCases);
			} else {
				// Lit d'abord les valeurs de l'enregistrement de depart
				StringBuffer stb = new StringBuffer(" ");
				for (int p1 = 0; p1 < rubis.length; p1++) {
					if (p1 > 0)
						stb.append(MESSAGES[4]);
					stb.append(((Colonne) rubis[p1]).getNomProjete());
				}
				if (!executerRequete(CuseurQuery.construireRequete(stb.toString(), rubr, restrict, order, (int) Nbenr), cnx, true))
					return false;

				Object[] NDT = CuseurQuery.lireValeurs(rubis, rubriques.size(), (int) Nbenr);
				if (NDT == null) {
					debutFichier = false;
					finFichier = true;
					if (CuseurQuery.getCodeErreur() != 0) {
						traiterErreur(cnx, "");
					}
					return false;
				}
				sql = CuseurQuery.construireRequete(requete, rubr, construireClauseValeurs(rubis, pSens,
					NDT), order, (int) nbCases);
			}

		} else {
			sql = cnx.getRequete().construireRequete(requete, rubr, restrict, order, c.getNbCases());
		}

		if (!executerRequete(sql, cnx, true))
			return false;

		int nbCasesArecup = c.getNbCases();
		int nb = cnx.getRequete().lireResultats(this, c);

		if (nb < nbCasesArecup) {

			if (nb <= 0) {
				if (nb == -1) {
					traiterErreur(cnx, ""); //$NON-NLS-1$
				}
				debutFichier = false;
				finFichier = true;

				return false;
			} else {
				c.setFinAtteinte(true);

				if (nb <= nbIsMoreTrue) {
					finFichier = true;

					return false;
				}
			}
		}
		if (nbIsMoreTrue > 0L)
			c.setPosition((int) (nbIsMoreTrue - 1L));

		Object[] valeurLue = c.lireSuivant(this);
		if (valeurLue != null) {
			setValeursEnregistrees(valeurLue, pTypeUpdate);
			return true;
		} else
			return false;
	}

	private boolean naviguerRMI(Colonne pRubiInd, boolean pSens, boolean pTypeUpdate, long pNbCases,
		int pLevelLock) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF resHF;
				if (pNbCases == 1L) {
					if (pTypeUpdate) {
						resHF = rmi.HLitSuivantPrecedent(pSens, idFichier, pRubiInd.getIndice(),
							pLevelLock);
					} else {
						resHF = rmi.HSuivantPrecedent(pSens, idFichier, pRubiInd.getIndice(),
							pLevelLock);
					}
				} else {
					//Deplacement de plusieurs enregistrements
					resHF = rmi.HAvanceRecule(pSens, idFichier, pRubiInd.getIndice(), pNbCases,
						pLevelLock);
				}

				res = chargerStructure(resHF, true);

			} else {
				//Mode local
				long ir = pRubiInd.getIdRubrique();
				if (pNbCases == 1L) {
					if (pTypeUpdate) {
						try {
							res = getWDHF().lireSuivantPrecedent(pSens, idFichier, ir, pLevelLock);
						} catch (IllegalArgumentException e) {
							ir = getWDHF().getIdRubriqueHF(idFichier, pRubiInd.getNomRubrique());
							pRubiInd.setIdRubrique(ir);
							res = getWDHF().lireSuivantPrecedent(pSens, idFichier, ir, pLevelLock);
						}
					} else {
						try {
							res = getWDHF().suivantPrecedent(pSens, idFichier, ir, pLevelLock);
						} catch (IllegalArgumentException e) {
							ir = getWDHF().getIdRubriqueHF(idFichier, pRubiInd.getNomRubrique());
							pRubiInd.setIdRubrique(ir);
							res = getWDHF().suivantPrecedent(pSens, idFichier, ir, pLevelLock);
						}
					}
				} else {
					//Deplacement de plusieurs enregistrements
					try {
						res = getWDHF().avancerReculer(pSens, idFichier, ir, pNbCases, pLevelLock);
					} catch (IllegalArgumentException e) {
						ir = getWDHF().getIdRubriqueHF(idFichier, pRubiInd.getNomRubrique());
						pRubiInd.setIdRubrique(ir);
						res = getWDHF().lireSuivantPrecedent(pSens, idFichier, ir, pLevelLock);
					}
				}

				//Charge la valeur courante si necessaire
				if (pTypeUpdate) {
					chargerValeurs();
				}

				//Recupere les indicateurs de debut/finFichier
				debutFichier = getWDHF().estDebutFichier(idFichier);
				finFichier = getWDHF().estFinFichier(idFichier);
			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		}
		return res;
	}

	/**
	 * Recherche un enregistrement selon la valeur d'une rubrique
	 */
	public boolean rechercherEnregistrement(Colonne pRubi, WDObjet pClef, boolean pTypeUpdate,
		boolean pIsCache, int pLevelShareMode) {
		boolean PremierEqualpVal = (pLevelShareMode & 0x1000) != 4096;
		boolean NavValid = (pLevelShareMode & 0x200000) == 2097152;

		// Recherche generique sur une valeur vide : lecture du premier enregistrement
		if (!PremierEqualpVal && pClef.getString().equals("")) {
			if (NavValid) {
				pLevelShareMode -= 2097152;
			}
			return lireEnregistrement(pRubi, pTypeUpdate, pIsCache, pLevelShareMode - 4096);
		}

		if (pRubi == null)
			return false;

		if (isGereeParHF()) {
			return rechercherRMI(pRubi, pClef, pTypeUpdate, pIsCache, pLevelShareMode);
		}

		String pValeur = pRubi.convertirValeur(pClef).toString();

		boolean conserverCurseur = (pLevelShareMode & 0x2000) == 8192;
		boolean avecFiltre = (pLevelShareMode & 0x4000) == 16384;

		//Verifie s'il y a un curseur courant sur la rubrique
		CurseurHF c = pRubi.getCurseur();

		if (c != null) {

			if (!conserverCurseur) {
				//Suppression du curseur existant
				c.setVersion(version);

				pRubi.setCurseur((CurseurHF) null);

			} else if (c.getValeurRecherche().equalsIgnoreCase(pValeur) && c.isValide()
					&& c.isRechercheIdentique() == PremierEqualpVal
					&& (pTypeUpdate == c.isSensAvant() || c.isFinAtteinte())) {
				//Meme recherche : reutilise le curseur
				Object[] valeurLue;
				if (pTypeUpdate == c.isSensAvant())
					valeurLue = c.lireCourant(this);
				else
					valeurLue = c.lireInverse(this);

				if (valeurLue != null) {
					setValeursEnregistrees(valeurLue, pIsCache);
					return true;
				} else {
					return false;
				}
			}
		}

		ConnexionHF cnx = obtenirConnexion("", true, true); //$NON-NLS-1$
		if (cnx == null)
			return false;

		String requete = cnx.getRequete().getSelect(this);

		String rubr = getNomTable(pRubi, pTypeUpdate);
		StringBuffer restrict = new StringBuffer(MESSAGES[1]);
		String order = "";

		//Prepare la clause where
		if (pRubi.isCleComposee()) {

			if (pValeur.startsWith(String.valueOf('\u0002'))) {
				//Valeur construite composante par composante

				String[] sVals = null;

				if (PremierEqualpVal) {
					restrict.append("").append(
						construireExpressionFiltre(pValeur, 1, pTypeUpdate, true, sVals)).append(
						"");

				} else {
					restrict.append("").append(
						construireExpressionFiltre(pValeur, 2, pTypeUpdate, true, sVals)).append(
						"");

				}

				if (sVals != null) {
					Colonne r = (Colonne) rubriques.get(sVals[0]);
					restrict.append(MESSAGES[0]).append(
						construireValeurRubrique(r, sVals[1], 4, pTypeUpdate, true, false));
				}

			} else {

				// Condition sur la premiere composante de la cle
				Colonne r = (Colonne) rubriques.get(pRubi.getNomPremiereComposante());
				if (PremierEqualpVal) {
					restrict.append(construireValeurRubrique(r, pValeur, 1, pTypeUpdate, true,
						false));
				} else {
					restrict.append(construireValeurRubrique(r, pValeur, 2, pTypeUpdate, true,
						false));
				}
				restrict.append(MESSAGES[0]).append(
					construireValeurRubrique(r, pValeur, 4, pTypeUpdate, true, false));
			}
		} else {
			//Une comparaison directe sur une seule rubrique
			if (PremierEqualpVal) {
				restrict.append(construireValeurRubrique(pRubi, pValeur, 1, pTypeUpdate, true,
					false));
			} else {
				restrict.append(construireValeurRubrique(pRubi, pValeur, 2, pTypeUpdate, true,
					false));
			}
			restrict.append(MESSAGES[0]).append(
				construireValeurRubrique(pRubi, pValeur, 4, pTypeUpdate, true, false));
		}
		restrict.append(""); //$NON-NLS-1$

		//Ajoute la clause du filtre
		if (filtre != null && filtre.isReady()
				&& (pRubi.getNomRubrique().equals(filtre.getDatabase()) || avecFiltre)) {
			pRubi.setFiltree(true);

			restrict.append(MESSAGES[2]).append(filtre.getUrl());

		} else {
			if (filtre != null && !pRubi.getNomRubrique().equals(filtre.getDatabase())) {
				pRubi.setFiltree(false);
			}
		}

		Object[] rubis = getRubriquesAffectees(pRubi);
		if (rubis != null) {
			order = construireListeRubriques(rubis, pTypeUpdate);
		}

		//Cree le curseur
		CurseurHF cNew = new CurseurHF(pRubi, version, pValeur, PremierEqualpVal, NavValid);

		String req = cnx.getRequete().construireRequete(requete, rubr, restrict.toString(), order, cNew.getNbCases());
		if (!executerRequete(req, cnx, true))
			return false;

		pRubi.setCurseur(cNew);

		cNew.setSensAvant(pTypeUpdate);
		int nbCasesArecup = cNew.getNbCases();
		int nb = cnx.getRequete().lireResultats(this, cNew);

		if (nb < nbCasesArecup) {
			if (nb <= 0) {
				if (nb == -1) {
					traiterErreur(cnx, ""); //$NON-NLS-1$
				}
				debutFichier = false;
				finFichier = true;

				return false;

			} else {
				cNew.setFinAtteinte(true);
			}
		}

		Object[] valeurLue = cNew.lireCourant(this);

		if (valeurLue != null) {
			setValeursEnregistrees(valeurLue, pIsCache);
			return true;
		} else
			return false;
	}

	private boolean rechercherRMI(Colonne pRubi, WDObjet pClef, boolean pTypeUpdate,
		boolean pIsCache, int pLevelLock) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF resHF;
				if (pIsCache) {
					if (pClef.isMemoBinaire()) {
						resHF = rmi.HLitRecherchePremierDernierBin(pTypeUpdate, idFichier, pRubi
							.getIndice(), ((WDChaine) pClef).getDonneeBinaire(), pLevelLock);
					} else {
						resHF = rmi.HLitRecherchePremierDernier(pTypeUpdate, idFichier, pRubi.getIndice(),
							pClef.getString(), pLevelLock);
					}
				} else {
					if (pClef.isMemoBinaire()) {
						resHF = rmi.HRecherchePremierDernierBin(pTypeUpdate, idFichier, pRubi.getIndice(),
							((WDChaine) pClef).getDonneeBinaire(), pLevelLock);
					} else {
						resHF = rmi.HRecherchePremierDernier(pTypeUpdate, idFichier, pRubi.getIndice(),
							pClef.getString(), pLevelLock);
					}
				}
				res = chargerStructure(resHF, resHF.isResultat());

			} else {
				//Mode local
				long ir = pRubi.getIdRubrique();

				//Fait l'operation
				if (pIsCache) {
					try {
						res = getWDHF().lireRecherchePremierDernier(pTypeUpdate, idFichier, ir, pClef, pLevelLock);
					} catch (IllegalArgumentException e) {
						ir = getWDHF().getIdRubriqueHF(idFichier, pRubi.getNomRubrique());
						pRubi.setIdRubrique(ir);
						res = getWDHF().lireRecherchePremierDernier(pTypeUpdate, idFichier, ir, pClef, pLevelLock);
					}
				} else {
					try {
						res = getWDHF().recherchePremierDernier(pTypeUpdate, idFichier, ir, pClef, pLevelLock);
					} catch (IllegalArgumentException e) {
						ir = getWDHF().getIdRubriqueHF(idFichier, pRubi.getNomRubrique());
						pRubi.setIdRubrique(ir);
						res = getWDHF().recherchePremierDernier(pTypeUpdate, idFichier, ir, pClef, pLevelLock);
					}
				}

				//Charge la valeur courante si necessaire
				if (res && pIsCache) {
					chargerValeurs();
				}

				//Recupere les indicateurs de debut/finFichier
				debutFichier = getWDHF().estDebutFichier(idFichier);
				finFichier = getWDHF().estFinFichier(idFichier);

			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		}
		return res;
	}

	/**
	 * Cree le fichier
	 *
	 * @param pForceRecreate si vrai, le fichier n'est cree que s'il n'existe pas
	 * @return
	 */
	public boolean creerFichier(String pCodePage, String pSQLDefine, String pUseCaseindSeparator,
		int pindSeparatorSize, boolean pForceRecreate) {

		if (!reinitialiser())
			return false;

		if (isGereeParHF()) {
			boolean res = false;
			try {
				if (pForceRecreate)
					res = getConnexionRMI().HCreationSiInexistant(getIdFichier(), pCodePage,
						pSQLDefine, pUseCaseindSeparator, pindSeparatorSize);
				else
					res = getConnexionRMI().HCreation(getIdFichier(), pCodePage, pSQLDefine,
						pUseCaseindSeparator, pindSeparatorSize);
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			ConnexionHF cnx = obtenirConnexion("", true, false); //$NON-NLS-1$
			if (cnx == null)
				return false;

			RequeteHF q = cnx.getRequete();

			if (!pForceRecreate) {
				if (!q.executer(q.construireTestExistence(nomFichier), false)) {
					traiterErreur(cnx, ""); //$NON-NLS-1$
					return false;
				}

			} else {
				//Si la table existe deja, il n'y a rien a faire
				String sLine = q.construireRequete(MESSAGES[33], nomFichier, "", "", 0);
				if (q.executer(sLine, true)) {
					return true;
				}
			}

			String s = q.construireCreation(this);
			if (!q.executerDDL(s)) {
				traiterErreur(cnx, ""); //$NON-NLS-1$
				return false;
			}

			valeursEnregistrees = null;
			return true;
		}
	}

	/**
	 * Remet a zero la valeur courante d'une rubrique, ou de toutes les rubriques si pRubi est null
	 */
	public boolean raz(Colonne pRubi) {
		if (valeursCourantes == null) {
			valeursCourantes = construireValeurs();
		}

		if (isGereeParHF()) {
			return razValeurRMI(pRubi);
		}

		if (pRubi == null) {
			valeursCourantes = construireValeurs();
		} else {
			valeursCourantes[pRubi.getIndice()] = pRubi.getValeurParDefaut();
		}

		return true;
	}

	private boolean razValeurRMI(Colonne pRubi) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF resHF;

				if (pRubi == null) {
					resHF = rmi.HRazTous(idFichier);
				} else {
					resHF = rmi.HRaz(idFichier, pRubi.getIndice());
				}

				if (resHF != null) {
					res = resHF.isResultat();
					if (res) {
						if (pRubi == null)
							valeursCourantes = resHF.getValeurs();
						else
							valeursCourantes[pRubi.getIndice()] = resHF.getValeurs()[0];
					}
				}
				if (!res)
					WDAPIHF.traiterErreurHyperFile(rmi);

			} else {
				//Mode local
				if (pRubi == null) {
					res = getWDHF().razTous(idFichier);
					if (res) {
						chargerValeurs();
					}
				} else {
					long ir = pRubi.getIdRubrique();

					try {
						res = getWDHF().raz(idFichier, ir);
					} catch (IllegalArgumentException e) {
						ir = getWDHF().getIdRubriqueHF(idFichier, pRubi.getNomRubrique());
						pRubi.setIdRubrique(ir);
						res = getWDHF().raz(idFichier, ir);
					}

					//Met a jour la valeur courante
					if (res) {
						valeursCourantes[pRubi.getIndice()] = getWDHF().lireValeurRubrique(idFichier, pRubi);
					}
				}
			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		}
		return res;
	}

	public int getModeVersion() {

		if (isGereeParHF()) {
			int res = -1;
			try {
				res = getConnexionRMI().HVersion(idFichier);
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			if (res < 0)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			return res;
		} else {
			return 0;
		}
	}

	public int verifierStructure(int arg2) {

		if (isGereeParHF()) {
			int res = -1;
			try {
				res = getConnexionRMI().HVerifieStructure(idFichier, arg2);
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			if (res < 0)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			return res;
		} else {
			return 524288;
		}
	}

	/**
	 * Methode HF : SauvePosition
	 * Retourne un jeton correspondant a l'etat sauve
	 * @return le jeton correspondant au fichier, a la rubrique et au scrolling actuel
	 */
	public int sauvegarderPosition(Colonne pRubi) {
		if (isGereeParHF()) {
			int res = -1;
			try {
				if (pRubi == null) {
					res = getConnexionRMI().HSauvePosition(idFichier);
				} else {
					long ir = pRubi.getIdRubrique();
					try {
						res = getConnexionRMI().HSauvePosition(idFichier, ir);
					} catch (IllegalArgumentException e) {
						pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
						res = getConnexionRMI().HSauvePosition(idFichier, ir);
					}
				}

				if (res != -1) {
					//Memorise un etat pour pouvoir liberer la position
					memoriserEtat(new Integer(res), EtatHF.creerEtatHF());
				} else {
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			//Cree et memorise l'etat
			EtatHF etat = new EtatHF(this, debutFichier, finFichier, valeursEnregistrees, filtre);
			int jeton = GestionnaireHF.getInstance().genererJeton();
			Integer key = new Integer(jeton);
			memoriserEtat(key, etat);

			//Memorise le jeton sur la rubrique ou sur toutes les rubriques
			Colonne c;
			if (pRubi != null) {
				pRubi.memoriserJeton(key);
			} else {
				Iterator it = rubriques.values().iterator();
				while (it.hasNext()) {
					c = (Colonne) it.next();
					c.memoriserJeton(key);
				}
			}

			return jeton;

		}
	}

	/**
	 * Restaure un etat sauve par sauvegarderPosition.
	 *
	 * @param pJeton le jeton d'acces a l'etat sauve
	 * @param pEtat l'etat sauve
	 * @param pLevelLock options : 8 restaure aussi le filtre, 2 conserve l'etat sauve
	 * @return
	 */
	public boolean restaurerEtat(Integer pJeton, EtatHF pEtat, int pLevelLock) {
		boolean res;

		boolean withFilterMask = (pLevelLock & 8) == 8;
		boolean dontLiberPosition = (2 & pLevelLock) == 2;

		if (pEtat.isEtatHF()) {
			res = retournerPosition(pJeton.intValue(), pLevelLock);
		} else {
			finFichier = pEtat.isFinFichier();
			debutFichier = pEtat.isDebutFichier();
			setValeursEnregistrees(pEtat.getValeurs(), true);
			if (withFilterMask) {
				filtre = pEtat.getFiltre();
			}

			Colonne c;
			Iterator it = rubriques.values().iterator();
			while (it.hasNext()) {
				c = (Colonne) it.next();
				c.restaurerJeton(pJeton, version, dontLiberPosition);

				if (withFilterMask) {
					if (filtre != null) {
						c.setFiltree(c.getNomRubrique().equals(filtre.getDatabase()));
					}
				}
			}
			res = true;
		}

		//Supprime l'etat memorise s'il n'y a pas a le garder
		if (!dontLiberPosition) {
			etatsSauves.remove(pJeton);
		}

		return res;
	}

	/**
	 * Methode HF : RetourPosition
	 */
	public boolean retournerPosition(int pJeton, int pOptions) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF resHF = rmi.HRetourPosition(idFichier, pJeton, pOptions);
				res = chargerStructure(resHF, resHF.isResultat());
			} else {
				//Mode local
				res = getWDHF().retourPosition(idFichier, pJeton, pOptions);
				if (res) {
					chargerValeurs();
				}
				debutFichier = getWDHF().estDebutFichier(idFichier);
				finFichier = getWDHF().estFinFichier(idFichier);
			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return res;
	}

	public boolean ajouterEnregistrement(int pLevelShareMode) {
		boolean tryAgain = (pLevelShareMode & 0x100) == 256 || (pLevelShareMode & 0x400) == 1024;
		boolean marquerRestauration = (pLevelShareMode & 0x40) == 64;

		if (valeursCourantes == null)
			valeursCourantes = construireValeurs();

		if (isGereeParHF()) {
			return ajouterRMI(pLevelShareMode, tryAgain);
		}

		if (modeExclusif) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getMessage(MESSAGES[29], nomFichier));
		}

		boolean insok = modifierEnregistrement(valeursCourantes, tryAgain);

		if (insok) {
			valeursEnregistrees = copierTableau(valeursCourantes);
		}

		if (insok)
			incrementerVersion(marquerRestauration);
		return insok;
	}

	private boolean ajouterRMI(int pLevelShareMode, boolean pTryAgain) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				WDStructureHF ws_in = new WDStructureHF();
				ws_in.setValeurs(valeursCourantes);

				//Mode distant
				if (rubriqueAuto == null || pTryAgain) {
					res = rmi.HAjoute(ws_in, idFichier, pLevelShareMode);
				} else {
					//Recupere la valeur auto increment attribuee
					WDStructureHF resHF = rmi.HAjouteAvecMaj(ws_in, rubriqueAuto.getIndice(), idFichier,
						pLevelShareMode);

					if (resHF != null) {
						res = resHF.isResultat();
						if (res) {
							valeursCourantes[rubriqueAuto.getIndice()] = resHF.getValeurs()[0];
						}
					}
				}
			} else {
				//Mode local
				getWDHF().affecterValeurs(idFichier, rubriques.values().toArray(), valeursCourantes);

				res = getWDHF().ajouter(idFichier, pLevelShareMode);
				if (res && !pTryAgain) {
					//Met a jour la valeur auto increment
					if (rubriqueAuto != null) {
						try {
							if (rubriqueAuto.getTypeHF() == 24) {
								valeursCourantes[rubriqueAuto.getIndice()] = new Long(getWDHF().getValeurAutoLong(rubriqueAuto.getIdRubrique()));
							} else {
								valeursCourantes[rubriqueAuto.getIndice()] = new Integer(getWDHF().getValeurAutoEntier(rubriqueAuto.getIdRubrique()));
							}
						} catch (IllegalArgumentException e) {
							rubriqueAuto.rechargerIdRubrique(getConnexionRMI(), idFichier);
							if (rubriqueAuto.getTypeHF() == 24) {
								valeursCourantes[rubriqueAuto.getIndice()] = new Long(getWDHF().getValeurAutoLong(rubriqueAuto.getIdRubrique()));
							} else {
								valeursCourantes[rubriqueAuto.getIndice()] = new Integer(getWDHF().getValeurAutoEntier(rubriqueAuto.getIdRubrique()));
							}
						}
					}

				}
			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return res;
	}

	public boolean modifierEnregistrementCourant(int pLevelShareMode) {
		boolean tryAgain = (pLevelShareMode & 0x100) == 256 || (pLevelShareMode & 0x400) == 1024;
		boolean marquerRestauration = (pLevelShareMode & 0x40) == 64;

		if (valeursCourantes == null) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getMessage(MESSAGES[21], nomFichier));

			return false;
		}

		if (isGereeParHF()) {
			return modifierRMI(pLevelShareMode);
		}

		if (modeExclusif) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getMessage(MESSAGES[29], nomFichier));
		}

		boolean insok = construireMiseAJour(tryAgain);
		if (insok) {
			valeursEnregistrees = copierTableau(valeursCourantes);

			incrementerVersion(marquerRestauration);
		}
		return insok;
	}

	private boolean modifierRMI(int pLevelLock) {
		boolean res = false;

		IWDHF_RMI rmi = getConnexionRMI();
		try {
			if (modeHF == 2) {
				//Mode distant
				WDStructureHF ws_in = new WDStructureHF();
				ws_in.setValeurs(valeursCourantes);
				if (rubriqueAuto != null) {
					WDStructureHF resHF = rmi.HModifieAvecMaj(ws_in, rubriqueAuto.getIndice(), idFichier,
						pLevelLock);
					if (resHF != null) {
						res = resHF.isResultat();
						if (res) {
							valeursCourantes[rubriqueAuto.getIndice()] = resHF.getValeurs()[0];
						}
					}

				} else {
					res = rmi.HModifie(ws_in, idFichier, pLevelLock);

				}

			} else {
				//Mode local
				getWDHF().affecterValeurs(idFichier, rubriques.values().toArray(), valeursCourantes);

				res = getWDHF().modifier(idFichier, pLevelLock);

				//Met a jour la valeur auto increment
				if (res && rubriqueAuto != null) {
					try {
						if (rubriqueAuto.getTypeHF() == 24) {
							valeursCourantes[rubriqueAuto.getIndice()] = new Long(getWDHF().getValeurAutoLong(rubriqueAuto.getIdRubrique()));
						} else {
							valeursCourantes[rubriqueAuto.getIndice()] = new Integer(getWDHF().getValeurAutoEntier(rubriqueAuto.getIdRubrique()));
						}
					} catch (IllegalArgumentException e) {
						rubriqueAuto.rechargerIdRubrique(getConnexionRMI(), idFichier);
						if (rubriqueAuto.getTypeHF() == 24) {
							valeursCourantes[rubriqueAuto.getIndice()] = new Long(getWDHF().getValeurAutoLong(rubriqueAuto.getIdRubrique()));
						} else {
							valeursCourantes[rubriqueAuto.getIndice()] = new Integer(getWDHF().getValeurAutoEntier(rubriqueAuto.getIdRubrique()));
						}
					}
				}
			}

			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return res;
	}

	public boolean supprimer(long pNum, int pLevelLock) {

		boolean res = false;

		if (isGereeParHF()) {

			try {
				res = getConnexionRMI().HSupprime(idFichier, pNum, pLevelLock);
				if (!res)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		}

		// Seul l'enregistrement courant peut etre supprime
		if (pNum != 0L) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getTexte(MESSAGES[20]));
			return false;
		}
		if (modeExclusif) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getMessage(MESSAGES[29], nomFichier));
		}

		if (valeursEnregistrees == null) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
					+ WDMSG.getMessage(MESSAGES[21], nomFichier));
			return false;
		}

		boolean del = insererEnregistrement();

		//Ferme le curseur de la rubrique courante
		if (del && rubriqueCourante != null && rubriqueCourante.getCurseur() != null) {
			rubriqueCourante.getCurseur().fermer();
		}

		return del;
	}

	public boolean changerCle(Colonne pRubi, int pLevelLock) {
		boolean res = false;

		if (isGereeParHF()) {

			try {
				long ir = pRubi.getIdRubrique();
				try {
					res = getConnexionRMI().HChangeCle(idFichier, ir, pLevelLock);
				} catch (IllegalArgumentException e) {
					pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
					res = getConnexionRMI().HChangeCle(idFichier, ir, pLevelLock);
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			if (!res)
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());

			return res;
		} else {
			return false;
		}
	}

	/**
	 * Methode HF : ForceEcriture
	 */
	public void forcerEcriture() {
		if (isGereeParHF()) {
			try {
				getConnexionRMI().HForceEcriture(idFichier);
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
		}
	}

	public boolean chargerFichierBlob(Colonne pRubi, File pFichier) {
		if (valeursCourantes == null)
			valeursCourantes = construireValeurs();

		//Erreur si la rubrique associee n'est pas un memo
		if (pRubi.getTypeHF() != 30) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[19], pRubi.getNomRubrique(), nomFichier)));
		}

		//Remise a zero
		if (pFichier == null) {
			valeursCourantes[pRubi.getIndice()] = pRubi.getValeurParDefaut();
			return true;
		}

		FileInputStream f;
		try {
			f = new FileInputStream(pFichier);
			WDChaine ch = new WDChaine(f);
			valeursCourantes[pRubi.getIndice()] = ch;
		} catch (FileNotFoundException e) {
			WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessage(MESSAGES[18], pFichier.getParent())));
			return false;
		}
		return true;
	}

	public int getPositionRelative(Colonne pRubi, int log) {
		if (pRubi == null)
			return -1;

		if (isGereeParHF()) {
			int res = -1;
			try {
				long ir = pRubi.getIdRubrique();
				try {
					res = getConnexionRMI().HPositionCourante(idFichier, ir, log);
				} catch (IllegalArgumentException e) {
					pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
					res = getConnexionRMI().HPositionCourante(idFichier, ir, log);
				}
				if (res == -1)
					WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return res;
		} else {
			if (valeursEnregistrees == null) {
				WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
						+ WDMSG.getMessage(MESSAGES[21], nomFichier));
				return -1;
			}

			if (pRubi.getCurseur() == null) {
				WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF()) + "\n"
						+ WDMSG.getMessage(MESSAGES[25], pRubi.getNomRubrique(), nomFichier));
			}

			//Recupere le nombre d'enregistrements
			long totalEnreg = compterEnregistrements(0, "", pRubi, true);

			//On ne peut pas interroger sur une table vide
			if (totalEnreg == 0L)
				return -1;

			int pos = trouverPosition(pRubi, valeursEnregistrees, true, null);

			if (pos == -1)
				return -1;

			//Arrondi sur une base 1000
			return (int) Math.round((double) (pos * 1000) / totalEnreg);
		}
	}

	public String filtrer(Colonne pRubi, WDObjet pValMin, WDObjet pValMax, String pFiltre) {
		if (isGereeParHF()) {
			if (pValMax == null || pValMax.isValeurNull()) {
				pValMax = pValMin;
			}

			String nrubi = null;
			try {
				if (pRubi != null) {
					long ir = pRubi.getIdRubrique();
					try {
						nrubi = getConnexionRMI().HFiltre(idFichier, ir, pValMin, pValMax, pFiltre);
					} catch (IllegalArgumentException e) {
						pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
						nrubi = getConnexionRMI().HFiltre(idFichier, ir, pValMin, pValMax, pFiltre);
					}
				} else {
					nrubi = getConnexionRMI().HFiltre(idFichier, pFiltre);
				}
				if (nrubi != null && !nrubi.equals("")) {
					chercherRubrique(nrubi).setFiltree(true);
					String s1 = "";

					if (pValMin != null && !pValMin.isValeurNull()) {
						s1 = pValMin.getString();

					}

					String s2 = "";
					if (pValMax != null && !pValMax.isValeurNull()) {
						s2 = pValMax.getString();
					}

					//Construit le filtre
					filtre = new FiltreHF("", pFiltre, nrubi, s1, s2);
				}

			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}

			if (nrubi == null || nrubi.equals("")) {
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			}
			return nrubi;
		} else {

			StringBuffer filtreSQL = new StringBuffer("");
			String min, max;
			Colonne r = null;

			if (pRubi != null && pValMin != null && !pValMin.isValeurNull()) {

				min = pValMin.getString();
				filtreSQL.append(""); //$NON-NLS-1$

				min = min.replaceAll(String.valueOf('\0'), pRubi.getValeurMin().toString());
				min = min.replaceAll(String.valueOf('\u00ff'), pRubi.getValeurMax().toString());

				if (pValMax != null && !pValMax.isValeurNull()) {
					max = pValMax.getString();

					if (min.startsWith(String.valueOf('\u0002'))) {
						filtreSQL.append(construireExpressionFiltre(min, 16, true, true, null));
					} else {
						filtreSQL.append(construireValeurRubrique(pRubi, min, 16,
							true, true, false));
					}
					filtreSQL.append(MESSAGES[2]);

					max = max.replaceAll(String.valueOf('\0'), pRubi.getValeurMin().toString());
					max = max.replaceAll(String.valueOf('\u00ff'), pRubi.getValeurMax().toString());

					if (max.startsWith(String.valueOf('\u0002'))) {
						filtreSQL.append(construireExpressionFiltre(max, 32, false, true, null));
					} else {
						filtreSQL.append(construireValeurRubrique(pRubi, max, 32,
							false, true, false));
					}

				} else {

					if (min.startsWith(String.valueOf('\u0002'))) {
						filtreSQL.append(construireExpressionFiltre(min, 1, true, true, null));
					} else {
						filtreSQL.append(construireValeurRubrique(pRubi, min, 1, true, true, false));
					}
				}

				filtreSQL.append(""); //$NON-NLS-1$
				r = pRubi;
			}

			if (!pFiltre.equals("")) {
				LinkedList rs = new LinkedList();

				String s = analyserFiltre(pFiltre, rs);
				if (s.equals("")) {
					return "";
				}

				//Ajoute la condition de filtre a la condition sur les bornes
				if (!filtreSQL.toString().equals("")) {
					filtreSQL.append(MESSAGES[31]).append(s).append("");
				} else {
					filtreSQL.append("").append(s).append("");
				}

				//Verifie que toutes les rubriques du filtre existent
				Iterator it = rs.iterator();
				while (it.hasNext()) {
					String s2 = (String) it.next();
					if (rubriques.get(WDAPIChaine.supprimerAccent_fast(s2.toLowerCase())) == null) {
						WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
								+ WDMSG.getMessage(MESSAGES[8], nomFichier, s2)));
					}
				}

				ConnexionHF e = obtenirConnexion("", true, true); //$NON-NLS-1$
				if (e == null)
					return "";

				// Verifie que la requete filtree est executable
				String sql = e.getRequete().construireRequete(MESSAGES[33], getNomTable((Colonne) null, true),
					MESSAGES[14] + filtreSQL.toString(), "", 1); //$NON-NLS-1$

				if (!e.getRequete().executer(sql, false)) {
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[3], WDAPIHF.getDerniereFonctionHF() + "\n"
							+ WDMSG.getTexte(MESSAGES[32])));
				}

				if (r == null) {
					//Choisit la rubrique filtree parmi les rubriques du filtre
					if (!rs.isEmpty()) {
						r = chercherRubrique((String) rs.get(0));
						Iterator it2 = rs.iterator();
						while (it2.hasNext()) {
							String s2 = (String) it2.next();
							Colonne wRubi = chercherRubrique(s2);
							if (wRubi.isAutoIncrement()) {
								r = wRubi;
								break;
							} else if (wRubi.getTaille() > r.getTaille()) {
								r = wRubi;
							}
						}
						if (r.isMemo())
							r = getRubriqueParDefaut();
					} else {
						r = getRubriqueParDefaut();
					}
				}
			}

			String ff = "";
			if (r != null) {
				ff = r.getNomRubrique();
				r.setFiltree(true);
				String s1 = "";
				String s2 = "";
				if (pValMin != null && !pValMin.isValeurNull()) {
					s1 = pValMin.getString();
				}
				if (pValMax != null && !pValMax.isValeurNull()) {
					s2 = pValMax.getString();
				}

				filtre = new FiltreHF(filtreSQL.toString(), pFiltre, ff, s1, s2);
			}
			return ff;
		}
	}

	public String filtrerParCle(Colonne pRubi, int pMode, String[] pValDeComptig) {

		if (isGereeParHF()) {
			String nrubi = null;
			try {
				long ir = pRubi.getIdRubrique();
				try {
					switch (pMode) {
						case 1:
							nrubi = getConnexionRMI().HFiltreIdentique(idFichier, ir, pValDeComptig);
							break;
						default:
							nrubi = getConnexionRMI().HFiltreCommencePar(idFichier, ir, pValDeComptig);
							break;
					}
				} catch (IllegalArgumentException e) {
					pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
					switch (pMode) {
						case 1:
							nrubi = getConnexionRMI().HFiltreIdentique(idFichier, ir, pValDeComptig);
							break;
						default:
							nrubi = getConnexionRMI().HFiltreCommencePar(idFichier, ir, pValDeComptig);
							break;
					}
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			if (nrubi != null && !nrubi.equals("")) {
				filtre = new FiltreHF("", "", nrubi, null, null);
			} else {
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
			}
			return nrubi;
		} else {
			StringBuffer filtreSQL = new StringBuffer("");

			if (pRubi.isCleComposee()) {
				int i, lim;
				Iterator it;

				// Une condition par composante de la cle
				lim = Math.min(pValDeComptig.length, pRubi.getNbComposantes());
				it = pRubi.getComposantes();

				for (i = 0; i < lim; i++) {
					if (i > 0)
						filtreSQL.append(MESSAGES[2]);
					filtreSQL.append(construireValeurRubrique(getRubriqueNormalisee((String) it.next()), pValDeComptig[i], pMode,
						true, true, false));
				}
			} else {
				filtreSQL.append(construireValeurRubrique(pRubi, pValDeComptig[0], pMode, true,
					true, false));
			}

			filtreSQL.append("");

			//Construit le filtre
			filtre = new FiltreHF(filtreSQL.toString(), "", pRubi.getNomRubrique(), null, null);

			return pRubi.getNomRubrique();
		}
	}

	public WDChaine construireValeurCle(Colonne pRubi, String[] pValDeComptig) {
		if (isGereeParHF()) {
			WDChaine res = null;
			try {
				long ir = pRubi.getIdRubrique();
				try {
					res = getConnexionRMI().HConstruitValCle(idFichier, ir, pValDeComptig);
				} catch (IllegalArgumentException e) {
					pRubi.rechargerIdRubrique(getConnexionRMI(), idFichier);
					res = getConnexionRMI().HConstruitValCle(idFichier, ir, pValDeComptig);
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			if (res == null) {
				WDAPIHF.traiterErreurHyperFile(getConnexionRMI());
				return new WDChaine();
			} else {
				return res;
			}
		} else {
			StringBuffer filtreSQL = new StringBuffer(
				2);
			int i, lim;
			Iterator it;

			// Valeur de chaque composante de la cle
			lim = Math.min(pValDeComptig.length, pRubi.getNbComposantes());
			it = pRubi.getComposantes();
			Colonne col;

			for (i = 0; i < lim; i++) {

				if (i > 0)
					filtreSQL.append('\u001d');

				col = getRubriqueNormalisee((String) it.next());

				pValDeComptig[i] = pValDeComptig[i].replaceAll(String.valueOf('\0'), col.getValeurMin()
					.toString());
				pValDeComptig[i] = pValDeComptig[i].replaceAll(String.valueOf('\u00ff'), col.getValeurMax()
					.toString());

				filtreSQL.append(col.getNomProjete()).append('\u001f').append(pValDeComptig[i]);
			}
			return new WDChaine(filtreSQL.toString());
		}
	}

	public String listerRubriques(String pNomTable, String pNomIndex, int pDataAccessRubIndex) {
		if (isGereeParHF()) {
			String nrubi = "";
			try {
				nrubi = getConnexionRMI().HListeRubrique(idFichier, pNomTable, pNomIndex,
					pDataAccessRubIndex);
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
			return nrubi;
		} else {

			//Determine les rubriques a lister
			boolean groupList = (pDataAccessRubIndex & 4) == 4;
			boolean keyIndex = (pDataAccessRubIndex & 8) == 8;
			boolean showIdList = (pDataAccessRubIndex & 0x80) == 128;
			boolean afficherLib = (pDataAccessRubIndex & 0x2000) == 8192;
			boolean withSpecRub = (pDataAccessRubIndex & 0x10) == 16;
			boolean accessorList = (pDataAccessRubIndex & 2) == 2;
			boolean toutesRubriques = (pDataAccessRubIndex & 0x20) == 32;
			boolean sortField = (pDataAccessRubIndex & 0x40) == 64;
			boolean typeList = (pDataAccessRubIndex & 0x100) == 256;

			if (!typeList && !withSpecRub && !groupList && !keyIndex && !accessorList && !toutesRubriques)
				typeList = true;

			//Recupere la liste
			ArrayList col = new ArrayList();
			Iterator it;
			Colonne r;
			it = rubriques.values().iterator();
			while (it.hasNext()) {
				r = (Colonne) it.next();
				if (r.isCleComposee()) {
					if (keyIndex | toutesRubriques) {
						col.add(r.getDescription(showIdList, afficherLib));
					}
				} else if (r.isMemo()) {
					if (withSpecRub | toutesRubriques | typeList) {
						col.add(r.getDescription(showIdList, afficherLib));
					}
				} else if (r.isCle()) {
					if (groupList | toutesRubriques | typeList) {
						col.add(r.getDescription(showIdList, afficherLib));
					}
				} else {
					if (typeList | toutesRubriques | accessorList) {
						col.add(r.getDescription(showIdList, afficherLib));
					}
				}
			}

			//Si un tri a ete demande
			if (sortField) {
				Collections.sort(col);
			}

			StringBuffer wb = new StringBuffer();
			int nb = 0;

			it = col.iterator();
			while (it.hasNext()) {
				if (nb > 0)
					wb.append(MESSAGES[35]);
				wb.append(it.next());
				nb++;
			}

			return wb.toString();
		}
	}

	WDHF getWDHF() {
		try {
			WDHF ws = (WDHF) getConnexionRMI();
			return ws;
		} catch (ClassCastException e) {
			WDAPIJava.erreur(WDMSG.getTexte(MESSAGES[24]));
			return null;
		}
	}

	/** Fichier accede par un serveur HF distant. */
	public boolean isDistant() {
		return modeHF == 2;
	}

	public IWDHF_RMI getAccesHF() {
		return getConnexionRMI();
	}

	/** hEnDehors : la derniere lecture est sortie du fichier. */
	public boolean enDehors() {
		return debutFichier || finFichier;
	}

	/** hTrouve : la derniere lecture ou recherche a trouve un enregistrement. */
	public boolean trouve() {
		return !enDehors();
	}

	public PositionHF getPosition(Integer pJeton) {
		return getEtatSauve(pJeton);
	}

	public String getName() {
		return nomFichier;
	}

	public LinkedHashMap getColumns() {
		return rubriques;
	}

	// Nom physique et repertoire du fichier de donnees (analyse)
	private String nomPhysique = ""; //$NON-NLS-1$
	private String repertoire = ""; //$NON-NLS-1$
	private Boolean autoIncrement = null;

	public void setNomPhysique(String pNom) {
		nomPhysique = pNom;
	}

	public void setRepertoire(String pRepertoire) {
		repertoire = pRepertoire;
	}

	public String getAlias() {
		return getSigle();
	}

	public boolean isRequete() {
		return false;
	}

	public void setCleDeParcours(Colonne pRubrique) {
		setRubriqueCourante(pRubrique);
	}

	public Boolean getAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(boolean pAuto) {
		autoIncrement = Boolean.valueOf(pAuto);
	}

	public String formatValue(Colonne pCol, Object pValeur) {
		return formaterValeur(pCol, pValeur);
	}

	// Methode utilitaire indiquant que le fichier est gere par HyperFile
	public final boolean isGereeParHF() {
		return modeHF != 0;
	}

	public IWDHF_RMI getConnexionRMI() {
		if (connexionRMI == null) {
			Iterator it = rubriques.values().iterator();
			while (it.hasNext()) {
				Colonne r = (Colonne) it.next();
				if (r.isEnErreur()) {
					WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[16], r.getNomRubrique(), nomFichier));
				}
			}
			//Recupere la connexion HyperFile
			connexionRMI = GestionnaireHF.getInstance().getConnexionHF();

			try {
				if (connexionRMI.isDistant()) {
					//Decrit les rubriques pour le serveur distant
					WDRubriqueDescription[] r = new WDRubriqueDescription[rubriques.size()];
					Iterator it2 = rubriques.values().iterator();
					while (it2.hasNext()) {
						Colonne r2 = (Colonne) it2.next();
						WDRubriqueDescription p = new WDRubriqueDescription();
						p.setNom(r2.getNomRubrique());
						p.setType(r2.getTypeHF());
						p.setIndice(r2.getIndice());
						r[r2.getIndice()] = p;
					}
					//Enregistre le fichier sur le serveur distant et stocke l'ID fichier
					idFichier = connexionRMI.enregistrerFichier(nomFichier, r);

					//Mode HF distant
					modeHF = 2;
				} else {
					//Stocke l'ID du fichier
					idFichier = getWDHF().getIdFichierHF(nomFichier);
					//Mode HF local
					modeHF = 1;
				}
			} catch (RemoteException e) {
				WDAPIJava.erreur(MESSAGES[15]);
			}
		}
		return connexionRMI;
	}

	public WDChaine getNom() {
		return new WDChaine(nomFichier);
	}

	public void setValeur(WDObjet pVal) {
		//Un fichier ne peut pas etre affecte
		WDMSG.getMessage(MESSAGES[56], nomFichier);
	}

	public WDObjet getValeur() {
		return new WDChaine(nomFichier);
	}

	public boolean isFichier() {
		return true;
	}

	public WDObjet getElement(String pElement) {
		Colonne r = getRubriqueOuParDefaut(pElement);
		if (r != null)
			return r;

		WDAPIJava.erreur(WDMSG.getMessage(MESSAGES[8], pElement, nomFichier));
		return null;
	}

	public WDChaine getAbreviation() {
		String s = ""; //$NON-NLS-1$
		if (sigle != null)
			s = sigle;

		return new WDChaine(s);
	}

	public WDChaine getConnexion() {
		return new WDChaine(nomConnexion);
	}

	public void setConnexion(String pChemin) {
		ConnexionHF c = GestionnaireHF.getInstance().getConnexion(pChemin);
		if (c == null) {
			WDAPIJava.erreur(WDMSG.getMessage(
				MESSAGES[55], pChemin));
			return;
		}

		//Reinitialise le fichier
		reinitialiser();

		nomConnexion = pChemin;
	}

	public WDChaine getBaseDeDonnees() {
		String bdd = ""; //$NON-NLS-1$
		ConnexionHF cnx = obtenirConnexion(nomConnexion, false, false);
		if (cnx != null)
			bdd = cnx.getDatabaseName();

		return new WDChaine(bdd);
	}

	public WDChaine getConditionFiltre() {
		String filtre2 = ""; //$NON-NLS-1$
		if (filtre != null && filtre.isReady()) {
			filtre2 = filtre.getUserName();
		}
		return new WDChaine(filtre2);
	}

	public WDEntier getNbRubrique() {
		return new WDEntier(rubriques.size());
	}

	public WDEntier getNbRubriqueCle() {
		int nb = 0;
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			Colonne r = (Colonne) it.next();
			if (r.isCle())
				nb++;
		}

		return new WDEntier(nb);
	}

	public WDEntier getNbRubriqueMemo() {
		int nb = 0;
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			Colonne r = (Colonne) it.next();
			if (r.isMemo())
				nb++;
		}

		return new WDEntier(nb);
	}

	public WDBooleen getNullSupporte() {
		Iterator it = rubriques.values().iterator();
		while (it.hasNext()) {
			Colonne r = (Colonne) it.next();
			if (r.isNullSupporte())
				return new WDBooleen(true);
		}
		return new WDBooleen(false);
	}

	public WDChaine getRubriqueFiltree() {
		String nomRub = ""; //$NON-NLS-1$
		if (filtre != null) {
			nomRub = filtre.getDatabase();
		}
		return new WDChaine(nomRub);
	}

	public WDChaine getBorneMin() {
		String borne = ""; //$NON-NLS-1$
		if (filtre != null) {
			borne = filtre.getSecret();
		}
		return new WDChaine(borne);
	}

	public WDChaine getBorneMax() {
		String borne = ""; //$NON-NLS-1$
		if (filtre != null) {
			borne = filtre.getSecondarySecret();
		}
		return new WDChaine(borne);
	}

	public WDBooleen getFiltreAvecBornes() {
		return new WDBooleen(filtre != null && filtre.hasSecret());
	}

	public WDEntier getType() {
		return new WDEntier(72);
	}

	public String getMessageLecturePropieteInterdite(String pNomPropriete) {
		return WDMSG.getMessage(MESSAGES[28], pNomPropriete, nomFichier);
	}

	public String getMessageAccesPropieteInterdite(String pNomPropriete) {
		return WDMSG.getMessage(MESSAGES[17], pNomPropriete, nomFichier);
	}

	private static char[] preparerChars(String pChaine) {
		char[] chars = pChaine.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x3c;
		}
		return chars;
	}

	private static String decoderChaine(char[] pChars) {
		for (int i = 0; i < pChars.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 28;
					break;
				case 1:
					cle = 5;
					break;
				case 2:
					cle = 123;
					break;
				case 3:
					cle = 86;
					break;
				default:
					cle = 60;
					break;
			}
			pChars[i] = (char) (pChars[i] ^ cle);
		}
		return new String(pChars).intern();
	}
}
