package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * API d'accès à la fonctionnalité table
 */
public class WDAPITable {
	private static String[] messages= {decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars(""))
	};

	/**
	 * Ajoute un élément vide à la table.
	 * @param p_wdTable Table
	 * @return True si l'élément a bien été ajouté dans la table
	 */
	public static WDBooleen tableAjoute(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[12]));
		wdtable.setSelectionParProgrammation(true);
		WDBooleen retour = new WDBooleen(wdtable.ajouterElement(""));
		SwingUtilities.invokeLater(new TableSelectionFlushTask(wdtable));
		return retour;
	}

	/**
	 * Ajoute l'objet à la table
	 * @param p_wdTable Table
	 * @param p_wdObjet Objet
	 * @return True si l'objet a bien été ajouté dans la table
	 */
	public static WDBooleen tableAjoute(WDObjet p_wdTable, String p_wdObjet) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[12]));
		wdtable.setSelectionParProgrammation(true);
		WDBooleen retour = new WDBooleen(wdtable.ajouterElement(p_wdObjet));
		SwingUtilities.invokeLater(new TableAjouteFlushTask(wdtable));
		return retour;
	}

	/**
	 * Ajoute un élément vide à la table.
	 * @param p_wdTable Table
	 * @return True si l'élément a bien été ajouté dans la table
	 */
	public static WDBooleen tableAdd(WDObjet p_wdTable) {
		return tableAjoute(p_wdTable);
	}

	/**
	 * Ajoute l'objet à la table
	 * @param p_wdTable Table
	 * @param p_wdObjet Objet
	 * @return True si l'objet a bien été ajouté dans la table
	 */
	public static WDBooleen tableAdd(WDObjet p_wdTable, String p_wdObjet) {
		return tableAjoute(p_wdTable, p_wdObjet);
	}

	/**
	 * Ajoute une ligne à la table
	 * @param p_wdTable Table
	 * @return Indice de la ligne ajoutée
	 */
	public static WDEntier tableAjouteLigne(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[19]));
		wdtable.setSelectionParProgrammation(true);
		WDEntier retour = new WDEntier(wdtable.ajouterLigne(new String[0]));
		SwingUtilities.invokeLater(new TableAjouteLigneFlushTask(wdtable));
		return retour;
	}

	/**
	 * Ajoute une ligne à la table à partir des valeurs des cellules
	 * @param p_wdTable Table
	 * @return Indice de la ligne ajoutée
	 */
	public static WDEntier tableAjouteLigne(WDObjet p_wdTable, String[] p_wdLigne) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[19]));
		wdtable.setSelectionParProgrammation(true);
		WDEntier retour = new WDEntier(wdtable.ajouterLigne(p_wdLigne));
		SwingUtilities.invokeLater(new TableAjouteLigneValeursFlushTask(wdtable));
		return retour;
	}

	/**
	 * Ajoute une ligne à la table
	 * @param p_wdTable Table
	 * @return Indice de la ligne ajoutée
	 */
	public static WDEntier tableAddLine(WDObjet p_wdTable) {
		return tableAjouteLigne(p_wdTable);
	}

	/**
	 * Ajoute une ligne à la table à partir des valeurs des cellules
	 * @param p_wdTable Table
	 * @return Indice de la ligne ajoutée
	 */
	public static WDEntier tableAddLine(WDObjet p_wdTable, String[] p_wdLigne) {
		return tableAjouteLigne(p_wdTable, p_wdLigne);
	}

	/**
	 * Cette fonction permet de rechercher une information dans une colonne
	 * @param p_wdColonne Colonne
	 * @param p_wdRecherche Valeur
	 * @return Indice de la ligne trouvée
	 */
	public static WDEntier tableCherche(WDObjet p_wdColonne, String p_wdRecherche) {
		ColumnOptions colonne = findColumn(p_wdColonne, WDMSG.getMessage(messages[15]));
		colonne.getTable().setSelectionParProgrammation(true);
		int retour = colonne.chercherElement(p_wdRecherche, true, 0);
		SwingUtilities.invokeLater(new TableChercheFlushTask(colonne));
		return new WDEntier(retour);
	}

	/**
	 * Cette fonction permet de rechercher une information dans une colonne
	 * @param p_wdColonne Colonne
	 * @param p_wdRecherche Valeur
	 * @param p_bComplet Si true on recherche la valeur complète
	 * @return Indice de la ligne trouvée
	 */
	public static WDEntier tableCherche(WDObjet p_wdColonne, String p_wdRecherche, boolean p_bComplet) {
		ColumnOptions colonne = findColumn(p_wdColonne, WDMSG.getMessage(messages[15]));
		colonne.getTable().setSelectionParProgrammation(true);
		int retour = colonne.chercherElement(p_wdRecherche, p_bComplet, 0);
		SwingUtilities.invokeLater(new TableChercheCompletFlushTask(colonne));
		return new WDEntier(retour);
	}

	/**
	 * Cette fonction permet de rechercher une information dans une colonne
	 * @param p_wdColonne Colonne
	 * @param p_wdRecherche Valeur
	 * @param p_bComplet Si true on recherche la valeur complète
	 * @param p_wdIndice Indice de la ligne pour commencer la recherche
	 * @return Indice de la ligne trouvée
	 */
	public static WDEntier tableCherche(WDObjet p_wdColonne, String p_wdRecherche, boolean p_bComplet, int p_wdIndice) {
		ColumnOptions colonne = findColumn(p_wdColonne, WDMSG.getMessage(messages[15]));
		colonne.getTable().setSelectionParProgrammation(true);
		int retour = colonne.chercherElement(p_wdRecherche, p_bComplet, p_wdIndice);
		SwingUtilities.invokeLater(new TableChercheIndiceFlushTask(colonne));
		return new WDEntier(retour);
	}

	/**
	 * Cette fonction permet de rechercher une information dans une colonne
	 * @param p_wdColonne Colonne
	 * @param p_wdRecherche Valeur
	 * @return Indice de la ligne trouvée
	 */
	public static WDEntier tableSeek(WDObjet p_wdColonne, String p_wdRecherche) {
		return tableCherche(p_wdColonne, p_wdRecherche);
	}

	/**
	 * Cette fonction permet de rechercher une information dans une colonne
	 * @param p_wdColonne Colonne
	 * @param p_wdRecherche Valeur
	 * @param p_bComplet Si true on recherche la valeur complète
	 * @return Indice de la ligne trouvée
	 */
	public static WDEntier tableSeek(WDObjet p_wdColonne, String p_wdRecherche, boolean p_bComplet) {
		return tableCherche(p_wdColonne, p_wdRecherche, p_bComplet);
	}

	/**
	 * Cette fonction permet de rechercher une information dans une colonne
	 * @param p_wdColonne Colonne
	 * @param p_wdRecherche Valeur
	 * @param p_bComplet Si true on recherche la valeur complète
	 * @param p_wdIndice Indice de la ligne pour commencer la recherche
	 * @return Indice de la ligne trouvée
	 */
	public static WDEntier tableSeek(WDObjet p_wdColonne, String p_wdRecherche, boolean p_bComplet, int p_wdIndice) {
		return tableCherche(p_wdColonne, p_wdRecherche, p_bComplet, p_wdIndice);
	}

	/**
	 * Retourne la liste des colonnes triées
	 * @param p_wdTable Table
	 * @return Liste des colonnes
	 */
	public static WDChaine tableColonnesTriees(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[18]));
		wdtable.setSelectionParProgrammation(true);
		String retour = wdtable.getListeColonneTriees();
		SwingUtilities.invokeLater(new TableColonnesTrieesFlushTask(wdtable));
		return new WDChaine(retour);
	}

	/**
	 * Retourne la liste des colonnes triées
	 * @param p_wdTable Table
	 * @return Liste des colonnes
	 */
	public static WDChaine tableSortedColumn(WDObjet p_wdTable) {
		return tableColonnesTriees(p_wdTable);
	}

	/**
	 * Cette fonction permet de déplacer la colonne vers une autre position.
	 * @param p_wdTable Table
	 * @param p_wdColonne Colonne à déplacer
	 * @param p_wdIndice Nouvelle position de la colonne
	 */
	public static void tableDeplaceColonne(WDObjet p_wdTable, String p_wdColonne, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[33]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.deplacerColonne(p_wdColonne, p_wdIndice);
			SwingUtilities.invokeLater(new TableDeplaceColonneFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[33]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Cette fonction permet de déplacer la colonne vers une autre position.
	 * @param p_wdTable Table
	 * @param p_wdColonne Colonne à déplacer
	 * @param p_wdIndice Nouvelle position de la colonne
	 */
	public static void tableMoveColumn(WDObjet p_wdTable, String p_wdColonne, int p_wdIndice) {
		tableDeplaceColonne(p_wdTable, p_wdColonne, p_wdIndice);
	}

	/**
	 * Retourne le libellé de la colonne
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la colonne
	 * @return Libellé de la colonne
	 */
	public static WDChaine tableEnumereColonne(WDObjet p_wdTable, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[1]));
		String retour = "";
		try {
			wdtable.setSelectionParProgrammation(true);
			retour = wdtable.getNomColonne(p_wdIndice);
			SwingUtilities.invokeLater(new TableEnumereColonneFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[1]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
		return new WDChaine(retour);
	}

	/**
	 * Retourne le libellé de la colonne
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la colonne
	 * @return Libellé de la colonne
	 */
	public static WDChaine tableEnumColumn(WDObjet p_wdTable, int p_wdIndice) {
		return tableEnumereColonne(p_wdTable, p_wdIndice);
	}

	/**
	 * Retourne l'indice de la colonne
	 * @param p_wdTable Table
	 * @param p_wdNomColonne Libellé de la colonne
	 * @param p_wdIndice Indice de la colonne
	 * @return Indice de la colonne
	 */
	public static WDEntier tableIndiceColonne(WDObjet p_wdTable, String p_wdNomColonne, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[27]));
		int retour = 0;
		try {
			wdtable.setSelectionParProgrammation(true);
			retour = wdtable.getIndiceColonne(p_wdNomColonne, p_wdIndice);
			SwingUtilities.invokeLater(new TableIndiceColonneFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[27]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
		return new WDEntier(retour);
	}

	/**
	 * Retourne l'indice de la colonne
	 * @param p_wdTable Table
	 * @param p_wdNomColonne Libellé de la colonne
	 * @param p_wdIndice Indice de la colonne
	 * @return Indice de la colonne
	 */
	public static WDEntier tableColumnSubscript(WDObjet p_wdTable, String p_wdNomColonne, int p_wdIndice) {
		return tableIndiceColonne(p_wdTable, p_wdNomColonne, p_wdIndice);
	}

	/**
	 * Permet d'ajouter un nouvel élément dans la table à une position 
	 * précise.
	 * @param p_wdTable Table
	 * @param p_wdObjet Objet
	 * @param p_wdIndice Position à laquelle l'objet est inséré
	 * @return True si l'objet a bien été inséré
	 */
	public static WDBooleen tableInsere(WDObjet p_wdTable, String p_wdObjet, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[11]));
		wdtable.setSelectionParProgrammation(true);
		if(p_wdIndice==-1) {
			WDBooleen retour = new WDBooleen(wdtable.insererElement(p_wdObjet));
			SwingUtilities.invokeLater(new TableInsereCouranteFlushTask(wdtable));
			return retour;
		}
		WDBooleen retour = new WDBooleen(wdtable.insererElement(p_wdObjet, p_wdIndice));
		SwingUtilities.invokeLater(new TableInserePositionFlushTask(wdtable));
		return retour;
	}

	/**
	 * Permet d'ajouter un nouvel élément dans la table à 
	 * la position courante
	 * @param p_wdTable Table
	 * @param p_wdObjet Objet
	 * @return True si l'objet a bien été inséré
	 */
	public static WDBooleen tableInsere(WDObjet p_wdTable, String p_wdObjet) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[11]));
		wdtable.setSelectionParProgrammation(true);
		WDBooleen retour = new WDBooleen(wdtable.insererElement(p_wdObjet));
		SwingUtilities.invokeLater(new TableInsereValeurFlushTask(wdtable));
		return retour;
	}

	/**
	 * Permet d'ajouter un élément dans la table à 
	 * la position courante
	 * @param p_wdTable Table
	 * @return True si l'objet a bien été inséré
	 */
	public static WDBooleen tableInsere(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[11]));
		wdtable.setSelectionParProgrammation(true);
		WDBooleen retour = new WDBooleen(wdtable.insererElement(""));
		SwingUtilities.invokeLater(new TableInsereFlushTask(wdtable));
		return retour;
	}

	/**
	 * Permet d'ajouter un nouvel élément dans la table à une position 
	 * précise.
	 * @param p_wdTable Table
	 * @param p_wdObjet Objet
	 * @param p_wdIndice Position à laquelle l'objet est inséré
	 * @return True si l'objet a bien été inséré
	 */
	public static WDBooleen tableInsert(WDObjet p_wdTable, String p_wdObjet, int p_wdIndice) {
		return tableInsere(p_wdTable, p_wdObjet, p_wdIndice);
	}

	/**
	 * Permet d'ajouter un nouvel élément dans la table à 
	 * la position courante
	 * @param p_wdTable Table
	 * @param p_wdObjet Objet
	 * @return True si l'objet a bien été inséré
	 */
	public static WDBooleen tableInsert(WDObjet p_wdTable, String p_wdObjet) {
		return tableInsere(p_wdTable, p_wdObjet);
	}

	/**
	 * Permet d'ajouter un élément dans la table à 
	 * la position courante
	 * @param p_wdTable Table
	 * @return True si l'objet a bien été inséré
	 */
	public static WDBooleen tableInsert(WDObjet p_wdTable) {
		return tableInsere(p_wdTable);
	}

	/**
	 * Insère des données dans une table à la ligne indiquée.
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à insérer
	 * @param p_wdLigne Table contenant les données à insérer
	 */
	public static void tableInsereLigne(WDObjet p_wdTable, int p_wdIndice, String[] p_wdLigne) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[25]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.insererLigne(p_wdLigne, p_wdIndice);
		SwingUtilities.invokeLater(new TableInsereLigneValeursFlushTask(wdtable));
	}

	/**
	 * Insère une ligne vierge dans une table à la ligne indiquée.
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à insérer
	 */
	public static void tableInsereLigne(WDObjet p_wdTable, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[25]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.insererLigne(null, p_wdIndice);
		SwingUtilities.invokeLater(new TableInsereLigneIndiceFlushTask(wdtable));
	}

	/**
	 * Insère une ligne vierge dans une table.
	 * @param p_wdTable Table
	 */
	public static void tableInsereLigne(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[25]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.insererLigne();
		SwingUtilities.invokeLater(new TableInsereLigneFlushTask(wdtable));
	}

	/**
	 * Insère des données dans une table à la ligne indiquée.
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à insérer
	 * @param p_wdLigne Table contenant les données à insérer
	 */
	public static void tableInsertLine(WDObjet p_wdTable, int p_wdIndice, String[] p_wdLigne) {
		tableInsereLigne(p_wdTable, p_wdIndice, p_wdLigne);
	}

	/**
	 * Insère une ligne vierge dans une table à la ligne indiquée.
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à insérer
	 */
	public static void tableInsertLine(WDObjet p_wdTable, int p_wdIndice) {
		tableInsereLigne(p_wdTable, p_wdIndice);
	}

	/**
	 * Insère une ligne vierge dans une table.
	 * @param p_wdTable Table
	 */
	public static void tableInsertLine(WDObjet p_wdTable) {
		tableInsereLigne(p_wdTable);
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * @param p_wdTable Table
	 * @param p_wdNouvelleVal Valeur à mettre dans la cellule
	 * @param p_wdIndice Position de la cellule à modifier
	 */
	public static void tableModifie(WDObjet p_wdTable, String p_wdNouvelleVal, int p_wdIndice) {
		if(p_wdTable.isColonne()) {
			try {
				((ColumnOptions)p_wdTable).getTable().setSelectionParProgrammation(true);
				((ColumnOptions)p_wdTable).modifierElement(p_wdNouvelleVal, p_wdIndice);
				((ColumnOptions)p_wdTable).getTable().setSelectionParProgrammation(false);
			} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
				String sFctName= WDMSG.getMessage(messages[4]);
				WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
			}
		}else {
			WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[4]));
			try {
				wdtable.setSelectionParProgrammation(true);
				wdtable.modifierElementTable(p_wdNouvelleVal, p_wdIndice);
				wdtable.setSelectionParProgrammation(false);
			} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
				String sFctName= WDMSG.getMessage(messages[4]);
				WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
			}
		}
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * La cellule modifiée est la cellule courante
	 * @param p_wdTable Table
	 * @param p_wdNouvelleVal Valeur à mettre dans la cellule
	 */
	public static void tableModifie(WDObjet p_wdTable, String p_wdNouvelleVal) {
		if(p_wdTable.isColonne()) {
			((ColumnOptions)p_wdTable).getTable().setSelectionParProgrammation(true);
			((ColumnOptions)p_wdTable).modifierElement(p_wdNouvelleVal);
			((ColumnOptions)p_wdTable).getTable().setSelectionParProgrammation(false);
		}else {
			WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[4]));
			wdtable.setSelectionParProgrammation(true);
			wdtable.modifierElementTable(p_wdNouvelleVal);
			wdtable.setSelectionParProgrammation(false);
		}
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * @param p_wdTable Table
	 * @param p_wdNouvelleVal Valeur à mettre dans la cellule
	 * @param p_wdIndice Position de la cellule à modifier
	 */
	public static void tableModify(WDObjet p_wdTable, String p_wdNouvelleVal, int p_wdIndice) {
		tableModifie(p_wdTable, p_wdNouvelleVal, p_wdIndice);
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * La cellule modifiée est la cellule courante
	 * @param p_wdTable Table
	 * @param p_wdNouvelleVal Valeur à mettre dans la cellule
	 */
	public static void tableModify(WDObjet p_wdTable, String p_wdNouvelleVal) {
		tableModifie(p_wdTable, p_wdNouvelleVal);
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à mettre à jour
	 * @param p_wdLigne Table contenant les données à insérer
	 */
	public static void tableModifieLigne(WDObjet p_wdTable, int p_wdIndice, String[] p_wdLigne) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[21]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.modifierLigne(p_wdLigne, p_wdIndice);
			SwingUtilities.invokeLater(new TableModifieLigneValeursFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[21]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à mettre à jour
	 */
	public static void tableModifieLigne(WDObjet p_wdTable, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[21]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.modifierLigne(null, p_wdIndice);
			SwingUtilities.invokeLater(new TableModifieLigneFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[21]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à mettre à jour
	 * @param p_wdLigne Table contenant les données à insérer
	 */
	public static void tableModifyLine(WDObjet p_wdTable, int p_wdIndice, String[] p_wdLigne) {
		tableModifieLigne(p_wdTable, p_wdIndice, p_wdLigne);
	}

	/**
	 * Permet de modifier les informations d'un élément dans la table
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice de la ligne à mettre à jour
	 */
	public static void tableModifyLine(WDObjet p_wdTable, int p_wdIndice) {
		tableModifieLigne(p_wdTable, p_wdIndice);
	}

	/**
	 * Permet de se positionner à un endroit de la table
	 * @param p_wdTable Table
	 * @param p_wdIndice Position courante dans la structure
	 */
	public static void tablePosition(WDObjet p_wdTable, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[17]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.getPosition(p_wdIndice);
			SwingUtilities.invokeLater(new TablePositionSetFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[17]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Permet de déterminer l'indice de l'élément courant dans la table.
	 * @param p_wdTable Table
	 * @return Position du pointeur courant de la grille dans la structure
	 */
	public static WDEntier tablePosition(WDObjet p_wdTable) {
		WDTable wdtable= findTable(p_wdTable, WDMSG.getMessage(messages[17]));
		wdtable.setSelectionParProgrammation(true);
		WDEntier retour = new WDEntier(wdtable.getPosition());
		SwingUtilities.invokeLater(new TablePositionFlushTask(wdtable));
		return retour;
	}

	/**
	 * Cette fonction permet de savoir si une saisie est en cours dans la table
	 * @param p_wdTable Table
	 * @return [Vrai ou Faux]
	 */
	public static WDBooleen tableSaisieEnCours(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[23]));
		return new WDBooleen(wdtable.getTable().isEditing());
	}

	/**
	 * Cette fonction permet de savoir si une saisie est en cours dans la table
	 * @param p_wdTable Table
	 * @return [Vrai ou Faux]
	 */
	public static WDBooleen tableInputInProgress(WDObjet p_wdTable) {
		return tableSaisieEnCours(p_wdTable);
	}

	/**
	 * Cette fonction retourne l'indice d'un élément sélectionné dans une 
	 * table
	 * @param p_wdTable Table
	 * @param p_wdNumSel Numéro de la sélection à renvoyer
	 * @return Indice de l'élément sélectionné
	 */
	public static WDEntier tableSelect(WDObjet p_wdTable, int p_wdNumSel) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[3]));
		wdtable.setSelectionParProgrammation(true);
		WDEntier retour = new WDEntier(wdtable.getElementSelectionne(p_wdNumSel));
		SwingUtilities.invokeLater(new TableSelectIndiceFlushTask(wdtable));
		return retour;
	}

	/**
	 * Cette fonction retourne l'indice d'un élément sélectionné dans une 
	 * table
	 * @param p_wdTable Table
	 * @return Indice de l'élément sélectionné
	 */
	public static WDEntier tableSelect(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[3]));
		wdtable.setSelectionParProgrammation(true);
		WDEntier retour = new WDEntier(wdtable.getElementSelectionne());
		SwingUtilities.invokeLater(new TableSelectFlushTask(wdtable));
		return retour;
	}

	/**
	 * Cette fonction permet de désélectionner des éléments 
	 * d'une table 
	 * @param p_wdTable Table
	 * @param p_wdTabSelect Indice des éléments sélectionnés.
	 */
	public static void tableSelectMoins(WDObjet p_wdTable, int[] p_wdTabSelect) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[22]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.supprimerSelection(p_wdTabSelect);
			SwingUtilities.invokeLater(new TableSelectMoinsValeursFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[22]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Cette fonction permet de désélectionner des éléments 
	 * d'une table 
	 * @param p_wdTable Table
	 */
	public static void tableSelectMoins(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[22]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.supprimerSelection();
		SwingUtilities.invokeLater(new TableSelectMoinsFlushTask(wdtable));
	}

	/**
	 * Cette fonction permet de désélectionner des éléments 
	 * d'une table 
	 * @param p_wdTable Table
	 * @param p_wdTabSelect Indice des éléments sélectionnés.
	 */
	public static void tableSelectMinus(WDObjet p_wdTable, int[] p_wdTabSelect) {
		tableSelectMoins(p_wdTable, p_wdTabSelect);
	}

	/**
	 * Cette fonction permet de désélectionner des éléments 
	 * d'une table 
	 * @param p_wdTable Table
	 */
	public static void tableSelectMinus(WDObjet p_wdTable) {
		tableSelectMoins(p_wdTable);
	}

	/**
	 * Cette fonction permet de compter le nombre d'éléments que l'on 
	 * sélectionne dans une table
	 * @param p_wdTable Table
	 * @return Nombre d'éléments sélectionnés
	 */
	public static WDEntier tableSelectOccurrence(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[24]));
		wdtable.setSelectionParProgrammation(true);
		WDEntier retour = new WDEntier(wdtable.getNbElementSelectionne());
		SwingUtilities.invokeLater(new TableSelectOccurrenceFlushTask(wdtable));
		return retour;
	}

	/**
	 * Cette fonction permet de compter le nombre d'éléments que l'on 
	 * sélectionne dans une table
	 * @param p_wdTable Table
	 * @return Nombre d'éléments sélectionnés
	 */
	public static WDEntier tableSelectCount(WDObjet p_wdTable) {
		return tableSelectOccurrence(p_wdTable);
	}

	/**
	 * Cette fonction permet de sélectionner des éléments 
	 * dans une table 
	 * @param p_wdTable Table
	 * @param p_wdTabSelect Indice des éléments sélectionnés.
	 */
	public static void tableSelectPlus(WDObjet p_wdTable, int[] p_wdTabSelect) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[20]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.ajouterSelection(p_wdTabSelect);
			SwingUtilities.invokeLater(new TableSelectPlusValeursFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[20]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Cette fonction permet de sélectionner des éléments 
	 * dans une table 
	 * @param p_wdTable Table
	 */
	public static void tableSelectPlus(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[20]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.ajouterSelection();
		SwingUtilities.invokeLater(new TableSelectPlusFlushTask(wdtable));
	}

	/**
	 * Cette fonction permet de supprimer un élément d'une table
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice dans le structure de l'élément à supprimer
	 */
	public static void tableSupprime(WDObjet p_wdTable, int p_wdIndice) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[2]));
		try {
			wdtable.setSelectionParProgrammation(true);
			wdtable.supprimerElementA(p_wdIndice);
			SwingUtilities.invokeLater(new TableSupprimeIndiceFlushTask(wdtable));
		} catch (fr.pcsoft.wdjava.framework.exception.WDException e) {
			String sFctName= WDMSG.getMessage(messages[2]);
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], sFctName)+"\n"+e.getMessage());
		}
	}

	/**
	 * Cette fonction permet de supprimer l'élément pointé dans une table
	 * @param p_wdTable Table
	 */
	public static void tableSupprime(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[2]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.supprimerElementSelectionne();
		SwingUtilities.invokeLater(new TableSupprimeFlushTask(wdtable));
	}

	/**
	 * Cette fonction permet de supprimer un élément d'une table
	 * @param p_wdTable Table
	 * @param p_wdIndice Indice dans le structure de l'élément à supprimer
	 */
	public static void tableDelete(WDObjet p_wdTable, int p_wdIndice) {
		tableSupprime(p_wdTable, p_wdIndice);
	}

	/**
	 * Cette fonction permet de supprimer l'élément pointé dans une table
	 * @param p_wdTable Table
	 */
	public static void tableDelete(WDObjet p_wdTable) {
		tableSupprime(p_wdTable);
	}

	/**
	 * Cette fonction permet de supprimer l'intégralité des données d'une 
	 * table
	 * @param p_wdTable Table
	 */
	public static void tableSupprimeTout(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[14]));
		wdtable.setSelectionParProgrammation(true);
		wdtable.supprimerTout();
		SwingUtilities.invokeLater(new TableSupprimeToutFlushTask(wdtable));
	}

	/**
	 * Cette fonction permet de supprimer l'intégralité des données d'une 
	 * table
	 * @param p_wdTable Table
	 */
	public static void tableDeleteAll(WDObjet p_wdTable) {
		tableSupprimeTout(p_wdTable);
	}

	/**
	 * Cette fonction permet de lancer une recherche dans l'élément de saisie 
	 * de la colonne
	 * @param p_wdColonne Colonne
	 */
	public static void tableSaisieLoupe(WDObjet p_wdColonne) {
		ColumnOptions colonne = findColumn(p_wdColonne, WDMSG.getMessage(messages[16]));
		colonne.afficherZoneRecherche();
	}

	/**
	 * Cette fonction permet de lancer une recherche dans l'élément de saisie 
	 * de la colonne
	 * @param p_wdColonne Colonne
	 */
	public static void tableInputSearch(WDObjet p_wdColonne) {
		tableSaisieLoupe(p_wdColonne);
	}

	/**
	 * Cette fonction permet de connaitre le nombre de lignes, colonnes, ...
	 * @param p_wdTable Table
	 * @param p_wdType Type : * 1 : Nombre de lignes (valeur par défaut)
	 * * 2 : Nombre de colonnes
	 * * 3 : Nombre de lignes visibles
	 * * 4 : Nombre de lignes affichées
	 * @return Nombre demandé, ou -1 si le type est inconnu
	 */
	public static WDEntier tableOccurrence(WDObjet p_wdTable, int p_wdType) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[26]));
		if(p_wdType==3) {
			return new WDEntier(wdtable.getNbLigneVisible());
		}else if(p_wdType==4) {
			return new WDEntier(wdtable.getNbLigneAffichee());
		}else if(p_wdType==1) {
			return new WDEntier(wdtable.getNbLigne());
		}else if(p_wdType==2) {
			return new WDEntier(wdtable.getNbColonne());
		}
		return new WDEntier(-1);
	}

	/**
	 * Cette fonction permet de connaitre le nombre de lignes de la table
	 * @param p_wdTable Table
	 * @return Nombre de lignes
	 */
	public static WDEntier tableOccurrence(WDObjet p_wdTable) {
		return tableOccurrence(p_wdTable, 1);
	}

	/**
	 * Cette fonction permet de connaitre le nombre de lignes, colonnes, ...
	 * @param p_wdTable Table
	 * @param p_wdType Type : * 1 : Nombre de lignes (valeur par défaut)
	 * * 2 : Nombre de colonnes
	 * * 3 : Nombre de lignes visibles
	 * * 4 : Nombre de lignes affichées
	 * @return Nombre demandé, ou -1 si le type est inconnu
	 */
	public static WDEntier tableCount(WDObjet p_wdTable, int p_wdType) {
		return tableOccurrence(p_wdTable, p_wdType);
	}

	/**
	 * Cette fonction permet de connaitre le nombre de lignes de la table
	 * @param p_wdTable Table
	 * @return Nombre de lignes
	 */
	public static WDEntier tableCount(WDObjet p_wdTable) {
		return tableOccurrence(p_wdTable);
	}

	/**
	 * Cette fonction permet avec une seule fonction d'ajuster les colonnes 
	 * de la table.
	 * @param p_wdTable Table
	 * @param p_wdChaine Paramétrage des colonnes. Pour chaque colonne :
	 * [Titre de la colonne]\t
	 * [Largeur de la colonne]\t
	 * [Alignement horizontal du contenu de la cellule]\t
	 * [Taille de la colonne]
	 */
	public static void tableAjuste(WDObjet p_wdTable, String p_wdChaine) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[31]));
		String chaine= p_wdChaine;
		if(chaine==null) {
			chaine="";
		}
		String tabSplitLvl0[]= chaine.split(messages[32]);
		Iterator it = wdtable.getColonneTable();
		ColumnOptions wdcol = null;
		int taille=0;
		int largeur=0;
		int cpt=0;
		while (it.hasNext()) {
			wdcol = (ColumnOptions) it.next();
			if(tabSplitLvl0!=null && tabSplitLvl0.length >cpt) {
				String tabSplitLvl1[]= tabSplitLvl0[cpt].split("\t");
				String titre="";
				if(tabSplitLvl1!=null && tabSplitLvl1.length>0) {
					titre=tabSplitLvl1[0];
				}
				((ColumnOptions)wdcol).setTitre(titre);
				largeur=((ColumnOptions)wdcol).getColonneTable().getMinWidth();
				if(tabSplitLvl1!=null && tabSplitLvl1.length >1) {
					largeur=Math.max(largeur,new WDEntier(tabSplitLvl1[1]).getInt());
					((ColumnOptions)wdcol).setLargeur(largeur);
				}else {
					((ColumnOptions)wdcol).getColonneTable().setMinWidth(0);
					((ColumnOptions)wdcol).getColonneTable().setPreferredWidth(0);
				}
				if(tabSplitLvl1!=null && tabSplitLvl1.length >2) {
					if(tabSplitLvl1[2].equalsIgnoreCase("")) {
						((ColumnOptions)wdcol).setCadrageHorizontal(1);
					}else if(tabSplitLvl1[2].equalsIgnoreCase("")) {
						((ColumnOptions)wdcol).setCadrageHorizontal(2);
					}else if(tabSplitLvl1[2].equalsIgnoreCase("")) {
						((ColumnOptions)wdcol).setCadrageHorizontal(0);
					}
				}
				if(tabSplitLvl1!=null && tabSplitLvl1.length >3) {
					taille=new WDEntier(tabSplitLvl1[3]).getInt();
					((ColumnOptions)wdcol).setTaille(taille);
				}
			}else {
				((ColumnOptions)wdcol).setTitre("");
				((ColumnOptions)wdcol).getColonneTable().setMinWidth(0);
				((ColumnOptions)wdcol).getColonneTable().setPreferredWidth(0);
			}
			cpt++;
		}
		wdtable.ancrerColonne();
	}

	/**
	 * Cette fonction permet avec une seule fonction d'ajuster les colonnes 
	 * de la table.
	 * @param p_wdTable Table
	 * @param p_wdChaine Paramétrage des colonnes. Pour chaque colonne :
	 * [Titre de la colonne]\t
	 * [Largeur de la colonne]\t
	 * [Alignement horizontal du contenu de la cellule]\t
	 * [Taille de la colonne]
	 */
	public static void tableAdjust(WDObjet p_wdTable, String p_wdChaine) {
		tableAjuste(p_wdTable, p_wdChaine);
	}

	/**
	 * Cette fonction permet d'afficher le détail d'une table.
	 * @param p_wdTable Table à afficher
	 * @param p_wdContexte Contexte associé à la table 
	 * (peut être une chaine ou un numérique)
	 */
	public static void tableAffiche(WDObjet p_wdTable, WDObjet p_wdContexte) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[13]));
		if(p_wdContexte.isNumerique()) {
			wdtable.tableAffiche(p_wdContexte.getInt());
		}else {
			wdtable.tableAffiche(p_wdContexte.getString());
		}
	}

	/**
	 * Cette fonction permet d'afficher le détail d'une table.
	 * @param p_wdTable Table à afficher
	 */
	public static void tableAffiche(WDObjet p_wdTable) {
		tableAffiche(p_wdTable, new WDChaine(""));
	}

	/**
	 * Cette fonction permet d'enregistrer la structure de la 
	 * table.
	 * @param p_wdTable Table à enregistrer
	 */
	public static void tableEnregistre(WDObjet p_wdTable) {
		WDTable wdtable = findTable(p_wdTable, WDMSG.getMessage(messages[13]));
		wdtable.tableEnregistre();
	}

	/**
	 * Recherche une table en fonction du paramètre en entree
	 * @param p_wdObjet Objet
	 * @param p_wMsgErreur Message d'erreur à afficher
	 * @return WDTable trouvée
	 */
	private static WDTable findTable(WDObjet p_wdObjet, String p_wMsgErreur) {
		WDTable wdtable=null;
		// Pointeur null
		WDObjet objTmp= p_wdObjet;
		if(objTmp==null) {
			objTmp=new WDChaine("");
		}
		// Chaine nom de champ
		if(objTmp.isChaine()){
			WDChaine wdChamp= (WDChaine) objTmp;
			if(wdChamp.getString().equals("")) {
				objTmp= WDAppelContexte.getContexte().getObjetEnCours();
			}else {
				objTmp=WDAPIJava.rechercherChamp(((WDChaine)objTmp).getString());
			}
			if(objTmp==null) {
				String sMsg="";
				sMsg=WDMSG.formatMessage(messages[0],p_wMsgErreur)+"\n";
				sMsg+=WDMSG.formatMessage(messages[5],"")+"\n";
				sMsg+=WDMSG.formatMessage(messages[10],((WDChaine)wdChamp).getString());
				WDAPIJava.signalerErreur(sMsg);
			}
		}
		// Controle du type de la variable
		if(objTmp.isTable()) {
			wdtable=(WDTable)objTmp;
		}else {
			if(objTmp.isObjetAPCode()) {
				WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0],p_wMsgErreur)+"\n"
						+ WDMSG.formatMessage(messages[30],objTmp.getNom().getString(), WDMSG.getDetailMessage(messages[29]) ) );
			}else {
				String sMsg="";
				sMsg=WDMSG.formatMessage(messages[0],p_wMsgErreur)+"\n";
				sMsg+=WDMSG.formatMessage(messages[5],"")+"\n";
				sMsg+=WDMSG.formatMessage(messages[7],objTmp.getNomType(), WDMSG.getDetailMessage(messages[28]));
				WDAPIJava.signalerErreur(sMsg);
			}
		}
		return wdtable;
	}

	/**
	 * Recherche une colonne en fonction du paramètre en entree
	 * @param p_wdObjet Objet
	 * @param p_wMsgErreur Message d'erreur à afficher
	 * @return Colonne trouvée
	 */
	private static ColumnOptions findColumn(WDObjet p_wdObjet, String p_wMsgErreur) {
		ColumnOptions wdcol=null;
		// Pointeur null
		WDObjet objTmp= p_wdObjet;
		if(objTmp==null) {
			objTmp=new WDChaine("");
		}
		// Chaine nom de champ
		if(objTmp.isChaine()){
			WDChaine wdChamp= (WDChaine) objTmp;
			if(wdChamp.getString().equals("")) {
				objTmp= WDAppelContexte.getContexte().getObjetEnCours();
			}else {
				objTmp=WDAPIJava.rechercherColonne(wdChamp.getString());
			}
			if(objTmp==null) {
				String sMsg="";
				sMsg=WDMSG.formatMessage(messages[0],p_wMsgErreur)+"\n";
				sMsg+=WDMSG.formatMessage(messages[5],"")+"\n";
				sMsg+=WDMSG.formatMessage(messages[10],((WDChaine)wdChamp).getString());
				WDAPIJava.signalerErreur(sMsg);
			}
		}
		// Controle du type de la variable
		if(objTmp.isColonne()) {
			wdcol=(ColumnOptions)objTmp;
		}else {
			if(objTmp.isObjetAPCode()) {
				String sMsg="";
				sMsg=WDMSG.formatMessage(messages[0],p_wMsgErreur)+"\n";
				sMsg+=WDMSG.formatMessage(messages[8],objTmp.getNom().getNom().getString())+"\n";
				sMsg+=WDMSG.formatMessage(messages[6],objTmp.getNomType());
				WDAPIJava.signalerErreur(sMsg);
			}else {
				String sMsg="";
				sMsg=WDMSG.formatMessage(messages[0],p_wMsgErreur)+"\n";
				sMsg+=WDMSG.formatMessage(messages[5],"")+"\n";
				sMsg+=WDMSG.formatMessage(messages[7],objTmp.getNomType(), WDMSG.getDetailMessage(messages[9]));
				WDAPIJava.signalerErreur(sMsg);
			}
		}
		return wdcol;
	}

	private static char[] toXorChars(String value)
	{
		char[] achar = value.toCharArray();
		if (achar.length < 2)
			achar[0] = (char)((int)achar[0] ^ 0x57);
		return achar;
	}

	private static String decodeXor(char[] chars)
	{
		int xorTab[] = {0x75, 0x42, 0x34, 0x45, 0x57};
		int len = chars.length;
		for (int i = 0; i < len; i++)
			chars[i] = (char)((int)chars[i] ^ xorTab[i % 5]);
		return (new String(chars)).intern();
	}
}
