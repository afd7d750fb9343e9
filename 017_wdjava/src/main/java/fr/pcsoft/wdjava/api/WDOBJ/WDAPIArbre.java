package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe de déclaration des fonctions de réplique de l'API arbre
 */
public class WDAPIArbre {
	// Encadre les identifiants construits par arbreId
	public final static String SYNT_ESC_ID=decodeString(toEncodedChars(""));

	private static String[]	strings=new String[]{
/*  0 */        decodeString(toEncodedChars("")),
/*  1 */        decodeString(toEncodedChars("")),
/*  2 */        decodeString(toEncodedChars("")),
/*  3 */        decodeString(toEncodedChars("")),
/*  4 */        decodeString(toEncodedChars("")),
/*  5 */        decodeString(toEncodedChars("")),
/*  6 */        decodeString(toEncodedChars("")),
/*  7 */        decodeString(toEncodedChars("")),
/*  8 */        decodeString(toEncodedChars("")),
/*  9 */        decodeString(toEncodedChars("")),
/* 10 */        decodeString(toEncodedChars("")),
/* 11 */        decodeString(toEncodedChars("")),
/* 12 */        decodeString(toEncodedChars("")),
/* 13 */        decodeString(toEncodedChars("")),
/* 14 */        decodeString(toEncodedChars("")),
/* 15 */        decodeString(toEncodedChars("")),
/* 16 */        decodeString(toEncodedChars("")),
/* 17 */        decodeString(toEncodedChars("")),
/* 18 */        decodeString(toEncodedChars("")),
/* 19 */        decodeString(toEncodedChars("")),
/* 20 */        decodeString(toEncodedChars("")),
/* 21 */        decodeString(toEncodedChars("")),
/* 22 */        decodeString(toEncodedChars("")),
/* 23 */        decodeString(toEncodedChars("")),
/* 24 */        decodeString(toEncodedChars("")),
	};

	private static char[] toEncodedChars(final String value) {
		final char[] chars = value.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 'A';
		return chars;
	}


	private static String decodeString(final char[] lchars) {
		final int limit = lchars.length;
		for (int i = 0; i < limit; ++i) {
			final char c = lchars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 60;
					break;
				case 4:
					key = 65;
					break;
				default:
					key = 65;
			}
			lchars[i] = (char) (c ^ key);
		}
		return new String(lchars).intern();
	}


	/**
	 * Ajoute un élément dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomSousCategorie CH Nom de la catégorie père
	 * @param sLibelle CH Libellé de l'élément en cours d'insertion
	 * @param sHorodatage CH Date de création de l'élément
	 * @param iGroupePourNoeud ENTIER Indique si l'élément est un noeud
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[12]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.ajouterNoeud(sNomSousCategorie,sLibelle,sHorodatage,sTypeElement,sImage,iGroupePourNoeud));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute un élément dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomSousCategorie CH Nom de la catégorie père
	 * @param sLibelle CH Libellé de l'élément en cours d'insertion
	 * @param sHorodatage CH Date de création de l'élément
	 * @param iGroupePourNoeud ENTIER Indique si l'élément est un noeud
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, sHorodatage, sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), sHorodatage, sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, sImage);
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), sHorodatage, sTypeElement, iGroupePourNoeud, sImage);
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, sImage);
	}

	/**
	 * Ajoute un élément dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomSousCategorie CH Nom de la catégorie père
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, "", "", "", 0, "");
	}

	/**
	 * Ajoute un élément dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomSousCategorie CH Nom de la catégorie père
	 * @param sLibelle CH Libellé de l'élément en cours d'insertion
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, "", "", 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), "", "", 0, "");
	}

	/**
	 * Ajoute un élément dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomSousCategorie CH Nom de la catégorie père
	 * @param sLibelle CH Libellé de l'élément en cours d'insertion
	 * @param sHorodatage CH Date de création de l'élément
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final String sHorodatage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, sHorodatage, "", 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final int nHorodatage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, String.valueOf(nHorodatage), "", 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final String sHorodatage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), sHorodatage, "", 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final int nHorodatage)
	{
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), "", 0, "");
	}

	/**
	 * Ajoute un élément dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomSousCategorie CH Nom de la catégorie père
	 * @param sLibelle CH Libellé de l'élément en cours d'insertion
	 * @param sHorodatage CH Date de création de l'élément
	 * @param sTypeElement CH
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final String sHorodatage, final String sTypeElement) {
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, sHorodatage, sTypeElement, 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final String sLibelle, final int nHorodatage, final String sTypeElement) {
		return arbreAjoute(nomControle, sNomSousCategorie, sLibelle, String.valueOf(nHorodatage), sTypeElement, 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final String sHorodatage, final String sTypeElement) {
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), sHorodatage, sTypeElement, 0, "");
	}

	public static WDBooleen arbreAjoute(final WDObjet nomControle, final String sNomSousCategorie, final int nLibelle, final int nHorodatage, final String sTypeElement) {
		return arbreAjoute(nomControle, sNomSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), sTypeElement, 0, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage) {
		WDContexte wdContexte = ContexteFactory.getContexte(strings[8]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.insererNoeud(sNomCategorieParent,sIDSousCategorie,sLibelle,sHorodatage,sTypeElement,sImage,iGroupePourNoeud));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, sHorodatage, sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final String sHorodatage, final String sTypeElement) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, sHorodatage, sTypeElement, 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final String sHorodatage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, sHorodatage, "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, "", "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, "", "", "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), "", "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final String sHorodatage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), sHorodatage, "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final int nHorodatage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, String.valueOf(nHorodatage), "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final int nHorodatage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), "", 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final String sHorodatage, final String sTypeElement) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), sHorodatage, sTypeElement, 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final int nHorodatage, final String sTypeElement) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, String.valueOf(nHorodatage), sTypeElement, 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final int nHorodatage, final String sTypeElement) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), sTypeElement, 6, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), sHorodatage, sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, "");
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final String sHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), sHorodatage, sTypeElement, iGroupePourNoeud, sImage);
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final String sLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, sLibelle, String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, sImage);
	}

	public static WDBooleen arbreInsere(final WDObjet nomControle, final String sNomCategorieParent, final String sIDSousCategorie, final int nLibelle, final int nHorodatage, final String sTypeElement, final int iGroupePourNoeud, final String sImage) {
		return arbreInsere(nomControle, sNomCategorieParent, sIDSousCategorie, String.valueOf(nLibelle), String.valueOf(nHorodatage), sTypeElement, iGroupePourNoeud, sImage);
	}

	/**
	 * Supprime un noeud dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeudASupprimer CH Nom du noeud à supprimer
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreSupprime(final WDObjet nomControle, final String sNomNoeudASupprimer)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[2]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.supprimerNoeud(sNomNoeudASupprimer));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Supprime tous les feuilles d'un noeud de l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeudPere CH Nom du noeud concerné
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreSupprimeFils(final WDObjet nomControle, final String sNomNoeudPere)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[22]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.supprimerFils(sNomNoeudPere));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Renvoie le numéro du premier noeud fils de l'élément référencé par sNoeud et situé à la position iIndice.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNoeud CH Nom du noeud à tester
	 * @param iIndice ENTIER Position du noeud fils
	 * @return CHAINE
	 */
	public static WDChaine arbreRecupereFils(final WDObjet nomControle, final String sNoeud, final int iIndice)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[14]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDChaine(arbre.getFilsSuivant(sNoeud,iIndice));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère l'identifiant d'un noeud de l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeud CH Nom du noeud concerné
	 * @return CHAINE
	 */
	public static WDChaine arbreRecupereIdentifiant(final WDObjet nomControle, final String sNomNoeud)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[0]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDChaine(arbre.getIdentifiant(sNomNoeud));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Supprime tous les éléments entrés dans l'arbre référencé par le paramètre WL.
	 * @param nomControle WL Nom du contrôle arbre
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreSupprimeTout(final WDObjet nomControle)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[20]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.supprimerTout());
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	public static WDEntier arbreOccurrence(final WDObjet nomControle)
	{
		return arbreOccurrence(nomControle, null, 0);
	}

	public static WDEntier arbreOccurrence(final WDObjet nomControle, final String sNom)
	{
		return arbreOccurrence(nomControle, sNom, 0);
	}

	/**
	 * Teste si l'élement référencé par sElement est un noeud et renvoie le nombre d'éléments présents s'il s'agit d'un noeud.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNom CH Nom de l'élèment à tester
	 * @return ENTIER
	 */
	public static WDEntier arbreOccurrence(final WDObjet nomControle, final String sNom,final int iType)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[6]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			if (iType==0)
				return new WDEntier(arbre.getNbFils(sNom,false));
			return new WDEntier(arbre.getNbFils(sNom,true));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Renvoie le nom de l'élément sélectionné ou déroulé.
	 * @param nomControle WL Nom du contrôle arbre
	 * @return CHAINE
	 */
	public static WDChaine arbreSelect(final WDObjet nomControle)
	{
		return arbreSelect(nomControle, false);
	}

	public static WDChaine arbreSelect(final WDObjet nomControle,final boolean bSelectionArbre)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[24]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDChaine(arbre.getNoeudSelectionne(bSelectionArbre));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Déplie la sous-catégorie référencée par sIDSousCategorie dans l'arbre référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sIDSousCategorie CH ID de la sous-catégorie à inspecter
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreDeroule(final WDObjet nomControle, final String sIDSousCategorie)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[3]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.deroulerNoeud(sIDSousCategorie));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 *	Selectionne la sous-catégorie référencée par sIDSousCategorie dans l'arbre referencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sIDSousCategorie CH ID de la sous-catégorie à sélectionner
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreSelectPlus(final WDObjet nomControle, final String sIDSousCategorie)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[1]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.selectionnerNoeud(sIDSousCategorie));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Enroule la sous-catégorie référencée par sIDSousCategorie dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sIDSousCategorie CH ID de la sous-catégorie à inspecter
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreEnroule(final WDObjet nomControle, final String sIDSousCategorie)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[16]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.enroulerNoeud(sIDSousCategorie));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Teste si l'élément référencé par sElement est ouvert dans l'arbre référencé par nomControle. L'état de l'élément sElement est renvoyé dans la variable de retour de la fonction arbreEtat.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sElement CH Nom del'élément testé
	 * @return ENTIER
	 */
	public static WDEntier arbreEtat(final WDObjet nomControle, final String sElement)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[21]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDEntier(arbre.getEtatNoeud(sElement));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Teste si l'élement référencé par sElement est un noeud et renvoie son type.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sElement CH Nom de l'élèment à tester
	 * @return ENTIER
	 */
	public static WDEntier arbreTypeElement(final WDObjet nomControle, final String sElement)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[15]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDEntier(arbre.getTypeNoeud(sElement));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Trie l'arbre référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sCritereTri CH Critère de tri
	 * @param nOptionTri ENTIER Option de tri
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreTrie(final WDObjet nomControle, final String sCritereTri, final int nOptionTri)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[5]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.trierArbre(sCritereTri,nOptionTri));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreTrie(final WDObjet nomControle, final WDObjet critereTri)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[5]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			// Une valeur numérique est une option de tri, sinon un critère de tri
			if (critereTri.getValeur().isNumerique() && !critereTri.isNull())
				return new WDBooleen(arbre.trierArbre(null,critereTri.getInt()));
			return new WDBooleen(arbre.trierArbre(critereTri.getString(),8));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreTrie(final WDObjet nomControle)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[5]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.trierArbre(null,8));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Enroule tous les éléments présents de l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreEnrouleTout(final WDObjet nomControle)
	{
		return arbreEnrouleTout(nomControle, "");
	}

	/**
	 * Enroule tous les éléments présents de l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sElement CH Nom de la sous-catégorie à partir de laquelle l'enroulement aura lieu
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreEnrouleTout(final WDObjet nomControle, final String sElement)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[17]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.enroulerTout(sElement));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Déroule tous les éléments de de l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreDerouleTout(final WDObjet nomControle)
	{
		return arbreDerouleTout(nomControle, "");
	}

	/**
	 * Déroule tous les éléments de de l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sElement CH Nom de la sous-catégorie à partir de laquelle le déroulement aura lieu
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreDerouleTout(final WDObjet nomControle, final String sElement)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[23]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.deroulerTout(sElement));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Modifie le libellé et l'image de l'élément référencé par sElement et entré dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeud CH Nom de la catégorie
	 * @param sNouveauNom CH Modification du libellé de la sous-catégorie
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, "", "", "", "");
	}

	/**
	 * Modifie le libellé et l'image de l'élément référencé par sElement et entré dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeud CH Nom de la catégorie
	 * @param sNouveauNom CH Modification du libellé de la sous-catégorie
	 * @param sNouvelIDNoeud CH Modification de l'ID pour l'élement en cours
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final String sNouvelIDNoeud)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, sNouvelIDNoeud, "", "",  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), "", "",  "");
	}

	/**
	 * Modifie le libellé et l'image de l'élément référencé par sElement et entré dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeud CH Nom de la catégorie
	 * @param sNouveauNom CH Modification du libellé de la sous-catégorie
	 * @param sHorodatage CH Horodatage de l'élément
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final String sHorodatage, final String sTypeElement)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, sHorodatage, sTypeElement,  "",  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud, final String sHorodatage)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), sHorodatage,  "",  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final String sIDNoeud, final int nHorodatage)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, sIDNoeud, String.valueOf(nHorodatage),  "",  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud, final int nHorodatage)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), String.valueOf(nHorodatage),  "",  "");
	}

	/**
	 * Modifie le libellé et l'image de l'élément référencé par sElement et entré dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeud CH Nom de la catégorie
	 * @param sNouveauNom CH Modification du libellé de la sous-catégorie
	 * @param sIDNoeud CH Modification de l'ID pour l'élement en cours
	 * @param sHorodatage CH Horodatage de l'élément
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final String sIDNoeud, final String sHorodatage, final String sTypeElement)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, sIDNoeud, sHorodatage, sTypeElement,  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud, final String sHorodatage, final String sTypeElement)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), sHorodatage, sTypeElement,  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final String sIDNoeud, final int nHorodatage, final String sTypeElement)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, sIDNoeud, String.valueOf(nHorodatage), sTypeElement,  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud, final int nHorodatage, final String sTypeElement)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), String.valueOf(nHorodatage), sTypeElement,  "");
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud, final String sHorodatage, final String sTypeElement, final String sImage)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), sHorodatage, sTypeElement,  sImage);
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final String sIDNoeud, final int nHorodatage, final String sTypeElement, final String sImage)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, sIDNoeud, String.valueOf(nHorodatage), sTypeElement,  sImage);
	}

	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom, final int nIDNoeud, final int nHorodatage, final String sTypeElement, final String sImage)
	{
		return arbreModifie(nomControle, sNomNoeud, sNouveauNom, String.valueOf(nIDNoeud), String.valueOf(nHorodatage), sTypeElement,  sImage);
	}

	/**
	 * Modifie le libellé et l'image de l'élément référencé par sElement et entré dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sNomNoeud CH Nom de la catégorie
	 * @param sNouveauNom CH Modification du libellé de la sous-catégorie
	 * @param sHorodatage CH Horodatage de l'élément
	 * @param sTypeElement  CH Modification du type d'élement
	 * @param sImage CH Modification de l'image
	 * @param sIDNoeud CH Modification de l'ID pour l'élement en cours
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreModifie(final WDObjet nomControle, final String sNomNoeud, final String sNouveauNom,final String sIDNoeud,final String sHorodatage, final String sTypeElement, final String sImage)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[7]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.modifierNoeud(sNomNoeud, sNouveauNom, sIDNoeud, sHorodatage, sTypeElement, sImage));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Recherche un élément dans l'arbre référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sIdentifiant CH Identifiant du noeud testé
	 * @param sFiltreRecherche CH Filtre à appliquer sur l'arbre avant la recherche
	 * @param nRechercheStricte ENTIER Préciser si la recherche doit s'appuyer sur l'identifiant strict ou automatiquement complété par le séparateur d'arboressence
   * @return CHAINE
   */
	public static WDChaine arbreCherche(final WDObjet nomControle, final String sIdentifiant, final WDObjet sFiltreRecherche,final int nRechercheStricte)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[11]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
      String sFiltre=null;
      if (sFiltreRecherche!=null && !sFiltreRecherche.isNull()) {
        sFiltre = sFiltreRecherche.getString();
        if(sFiltre.equals("")){
          WDAPIJava.raiseError(WDMSG.formatMessage(strings[9], WDMSG.getMessage(strings[11]))+"\n"+ WDMSG.getMessageDetail(strings[10]));
        }
      }

			return new WDChaine(arbre._arbreCherche(sFiltre,sIdentifiant,nRechercheStricte));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

  /**
   * Recherche un élément dans l'arbre référencé par nomControle.
   * @param nomControle WL Nom du contrôle arbre
   * @param sIdentifiant CH Identifiant du noeud testé
   * @param sFiltreRecherche CH Filtre à appliquer sur l'arbre avant la recherche
   * @return CHAINE
   */
	public static WDChaine arbreCherche(final WDObjet nomControle, final String sIdentifiant, final WDObjet sFiltreRecherche)
	{
		return arbreCherche(nomControle,sIdentifiant,sFiltreRecherche,0);
	}

	public static WDChaine arbreCherche(final WDObjet nomControle, final String sIdentifiant)
	{
		return arbreCherche(nomControle,sIdentifiant,WDObjet.NULL,0);
	}

  /**
   * Renvoie la position du noeud sélectionné dans l'arbre référencé par nomControle. Le numéro de la position est renvoyé dans la variable de retour de la fonction arbrePosition.
   * @param nomControle WL Nom du contrôle arbre
   * @return CHAINE
   */
	public static WDChaine arbrePosition(final WDObjet nomControle)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[4]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDChaine(arbre.getPosition(false));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	public static WDChaine arbrePosition(final WDObjet nomControle,final WDObjet bComplet)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[4]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			if (bComplet.getValeur().isNumerique())
				return new WDChaine(arbre.getPosition(bComplet.getBoolean()));
			return new WDChaine(arbre.getPosition(bComplet.getString()));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Construit un identifiant d'élément d'arbre encadré par SYNT_ESC_ID.
	 * @param sIdentifiant CH Identifiant à encadrer
	 * @return CHAINE
	 */
	public static WDChaine arbreId(String sIdentifiant)
	{
		if (sIdentifiant == null)
			sIdentifiant = "";
		return new WDChaine(SYNT_ESC_ID + sIdentifiant + SYNT_ESC_ID);
	}

	public static WDChaine treeId(final String sIdentifiant)
	{
		return arbreId(sIdentifiant);
	}

	/**
	 * Modifie la position du noeud sSousCategorie dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sSousCategorie CH Nom de la sous-catégorie à déplacer
	 * @param sNoeudPereSousCategorie CH Modification du nom du noeud père de la sous-catégorie
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreDeplaceElement(final WDObjet nomControle, final String sSousCategorie, final String sNoeudPereSousCategorie)
	{
		return arbreDeplaceElement(nomControle,sSousCategorie,sNoeudPereSousCategorie,0);
	}

	/**
	 * Modifie la position du noeud sSousCategorie dans l'arbre de contrôle référencé par nomControle.
	 * @param nomControle WL Nom du contrôle arbre
	 * @param sSousCategorie CH Nom de la sous-catégorie à déplacer
	 * @param sNoeudPereSousCategorie CH Modification du nom du noeud père de la sous-catégorie
	 * @param nNumPosition ENTIER Modification de la position de la sous-catégorie
   * @return BOOLEEN
   */
  public static WDBooleen arbreDeplaceElement(final WDObjet nomControle, final String sSousCategorie, final String sNoeudPereSousCategorie,final int nNumPosition)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[19]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
      return new WDBooleen(arbre.copierNoeud(sSousCategorie,sNoeudPereSousCategorie,nNumPosition,false));
    }
    catch(WDException ex){
      return new WDBooleen(false);
    } finally {
			wdContexte.finExecFoncWL();
		}
	}

  /**
   * Copie la sSousCategorie dans l'arbre de contrôle référencé par nomcontrole.
   * @param nomControle WL Nom du contrôle arbre
	 * @param sSousCategorie CH Nom de la sous-catégorie à copier
	 * @param sNoeudPereSousCategorie CH Nom du noeud père de l'élément en cours de copie
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreCopieElement(final WDObjet nomControle, final String sSousCategorie, final String sNoeudPereSousCategorie)
	{
		return arbreCopieElement(nomControle,sSousCategorie,sNoeudPereSousCategorie,0);
	}

	/**
	 * Copie la sSousCategorie dans l'arbre de contrôle référencé par nomcontrole.
   * @param nomControle WL Nom du contrôle arbre
   * @param sSousCategorie CH Nom de la sous-catégorie à copier
   * @param sNoeudPereSousCategorie CH Nom du noeud père de l'élément en cours de copie
   * @param nNumPosition ENTIER Position de l'élément en cours de copie
	 * @return BOOLEEN
	 */
	public static WDBooleen arbreCopieElement(final WDObjet nomControle, final String sSousCategorie, final String sNoeudPereSousCategorie,final int nNumPosition)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[18]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			return new WDBooleen(arbre.copierNoeud(sSousCategorie,sNoeudPereSousCategorie,nNumPosition,true));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}


	/**
	 * Récupère les noeud fils d'une référence noeud dans l'arbre de contrôle référencé par sNomControle.
	 * @param nomControle WC Nom du contrôle arbre
	 * @param sElementCherche WC ID de la catégorie dans laquelle effectuer la recherche
	 * @param sRetour CH Déclaration d'une variable tableau 2D
	 * @param formatRetour CH
	 * @return ENTIER
	 */
	public static WDEntier arbreListeFils(final WDObjet nomControle, final WDObjet sElementCherche, IWDElement sRetour, final WDObjet formatRetour,boolean bRecursif)
	{
		WDContexte wdContexte = ContexteFactory.getContexte(strings[13]);
		try {
			WDArbre arbre= WDObjetLocator.verifArbre(nomControle);
			String sFiltreCherche=null;
			if (sElementCherche!=null && !sElementCherche.isNull())  {
				sFiltreCherche = sElementCherche.getString();
				if(sFiltreCherche.equals(""))
					return new WDEntier(0);
			}
			return new WDEntier(arbre._arbreListeFils(sFiltreCherche,sRetour.toString(),formatRetour, bRecursif));
		} finally {
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère les noeud fils d'une référence noeud dans l'arbre de contrôle référencé par sNomControle.
	 * @param nomControle WC Nom du contrôle arbre
	 * @param sElementCherche WC ID de la catégorie dans laquelle effectuer la recherche
	 * @param sRetour CH Déclaration d'une variable tableau 2D
	 * @param formatRetour CH
	 * @return ENTIER
	 */
	public static WDEntier arbreListeFils(final WDObjet nomControle, final WDObjet sElementCherche, IWDElement sRetour, final WDObjet formatRetour)
	{
		return arbreListeFils(nomControle,sElementCherche,sRetour,formatRetour,false);
	}

	/**
	 * Récupère les noeud fils d'une référence noeud dans l'arbre de contrôle référencé par sNomControle.
	 * @param nomControle WC Nom du contrôle arbre
	 * @param sElementCherche WC ID de la catégorie dans laquelle effectuer la recherche
	 * @param sRetour CH Déclaration d'une variable tableau 2D
	 * @return ENTIER
	 */
	public static WDEntier arbreListeFils(final WDObjet nomControle, final WDObjet sElementCherche, IWDElement sRetour)
	{
		return arbreListeFils(nomControle, sElementCherche, sRetour, null,false);
	}

}
