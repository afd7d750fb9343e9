package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;

/**
 * API Table.
 */
public class WDAPITable {
	
	private static String[] stringTable = {
		/** 0 */ decode(toCharBuffer("")),
		/** 1 */ decode(toCharBuffer("")),
		/** 2 */ decode(toCharBuffer("")),
		/** 3 */ decode(toCharBuffer("")),
		/** 4 */ decode(toCharBuffer("")),
		/** 5 */ decode(toCharBuffer("")),
		/** 6 */ decode(toCharBuffer("")),
		/** 7 */ decode(toCharBuffer("")),
		/** 8 */ decode(toCharBuffer("")),
		/** 9 */ decode(toCharBuffer("")),
		/** 10 */ decode(toCharBuffer("")),
		/** 11 */ decode(toCharBuffer("")),
		/** 12 */ decode(toCharBuffer("")),
		/** 13 */ decode(toCharBuffer("")),
		/** 14 */ decode(toCharBuffer("")),
		/** 15 */ decode(toCharBuffer("")),
		/** 16 */ decode(toCharBuffer("")),
		/** 17 */ decode(toCharBuffer("")),
		/** 18 */ decode(toCharBuffer("")),
		/** 19 */ decode(toCharBuffer("")),
		/** 20 */ decode(toCharBuffer("")),
		/** 21 */ decode(toCharBuffer("")),
		/** 22 */ decode(toCharBuffer("")),
		/** 23 */ decode(toCharBuffer("")),
		/** 24 */ decode(toCharBuffer("")),
		/** 25 */ decode(toCharBuffer("")),
		/** 26 */ decode(toCharBuffer("")),
		/** 27 */ decode(toCharBuffer("")),
		/** 28 */ decode(toCharBuffer("")),
		/** 29 */ decode(toCharBuffer("")),
		/** 30 */ decode(toCharBuffer("")),
		/** 31 */ decode(toCharBuffer("")),
		/** 32 */ decode(toCharBuffer(""))
		};
	
	/**
	 * Indique si l'enregistremetn a bien été inséré dans la table
	 * avec la valeur de la première colonne.
	 * @param p_table objet table.
	 * @return boolean.
	 */
	public static WDBooleen tableAjoute(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[1]));
	 	table.setSelectionParProgrammation(true);
	 	WDBooleen result = new WDBooleen(table.ajouterElement(""));
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	/**
	 * Indique si la valeur a bien été insérée à la table.
	 * @param p_table objet table.
	 * @param p_valeur valeur.
	 * @return boolean.
	 */
	public static WDBooleen tableAjoute(WDObjet p_table, String p_valeur) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[1]));
	 	table.setSelectionParProgrammation(true);
	 	WDBooleen result = new WDBooleen(table.ajouterElement(p_valeur));
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	public static WDBooleen tableAdd(WDObjet p_table) {
		return tableAjoute(p_table);
	}

	public static WDBooleen tableAdd(WDObjet p_table, String p_valeur) {
		return tableAjoute(p_table, p_valeur);
	}

	/**
	 * Ajoute une ligne vide.
	 * @param p_table objet table.
	 * @return position de l'enregistrement.
	 */
	public static WDEntier tableAjouteLigne(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[24]));
	 	table.setSelectionParProgrammation(true);
	 	WDEntier result = new WDEntier(table.ajouterLigneVide());
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	/**
	 * Ajoute une ligne avec les valeurs données.
	 * @param p_table objet table.
	 * @param p_tabValeur Tableau de textes.
	 * @return position de l'enregistrement.
	 */
	public static WDEntier tableAjouteLigne(WDObjet p_table, String[] p_tabValeur) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[24]));
	 	table.setSelectionParProgrammation(true);
	 	WDEntier result = new WDEntier(table.ajouterLigne(p_tabValeur));
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	public static WDEntier tableAddLine(WDObjet p_table) {
		return tableAjouteLigne(p_table);
	}

	public static WDEntier tableAddLine(WDObjet p_table, String[] p_tabValeur) {
		return tableAjouteLigne(p_table, p_tabValeur);
	}

	/**
	 * Renvoie la position du texte trouvé dans la colonne.
	 * @param p_colonne colonne.
	 * @param p_texte texte à trouver.
	 * @return position de l'enregistrement.
	 */
	public static WDEntier tableCherche(WDObjet p_colonne, String p_texte) {
		TableColumnField colonne = resolveColumn(p_colonne, WDMSG.getMessage(stringTable[0]));
		colonne.getTable().setSelectionParProgrammation(true);
		int ligne = colonne.chercherElement(p_texte,true,0);		
		colonne.getTable().setSelectionParProgrammation(false);
		return new WDEntier(ligne);
	}

	/**
	 * Renvoie la position du texte trouvé dans la colonne.
	 * @param p_colonne colonne.
	 * @param p_texte texte à trouver.
	 * @param p_bCaseSensitive true si la recherche est case sensitive.
	 * @return position de l'enregistrement.
	 */
	public static WDEntier tableCherche(WDObjet p_colonne, String p_texte, boolean p_bCaseSensitive) {
		TableColumnField colonne = resolveColumn(p_colonne, WDMSG.getMessage(stringTable[0]));
		colonne.getTable().setSelectionParProgrammation(true);
		int ligne = colonne.chercherElement(p_texte,p_bCaseSensitive,0);
		colonne.getTable().setSelectionParProgrammation(false);
		return new WDEntier(ligne);
	}

	public static WDEntier tableCherche(WDObjet p_colonne, String p_texte, boolean p_bCaseSensitive, int p_indexLigneDebut) {
		TableColumnField colonne = resolveColumn(p_colonne, WDMSG.getMessage(stringTable[0]));
		colonne.getTable().setSelectionParProgrammation(true);
		int result = colonne.chercherElement(p_texte,p_bCaseSensitive,p_indexLigneDebut);
		colonne.getTable().setSelectionParProgrammation(false);
		return new WDEntier(result);
	}

	/**
	 * Renvoie la position du texte trouvé dans la colonne.
	 * @param p_colonne colonne.
	 * @param p_texte texte à trouver.
	 * @return position de l'enregistrement.
	 */
	public static WDEntier tableSeek(WDObjet p_colonne, String p_texte) {
		return tableCherche(p_colonne, p_texte);
	}

	/**
	 * Renvoie la position du texte trouvé dans la colonne.
	 * @param p_colonne colonne.
	 * @param p_texte texte à trouver.
	 * @param p_bCaseSensitive true si la recherche est case sensitive.
	 * @return position de l'enregistrement.
	 */
	public static WDEntier tableSeek(WDObjet p_colonne, String p_texte, boolean p_bCaseSensitive) {
		return tableCherche(p_colonne,p_texte,p_bCaseSensitive);
	}

	public static WDEntier tableSeek(WDObjet p_colonne, String p_texte, boolean p_bCaseSensitive, int p_indexLigneDebut) {
		return tableCherche(p_colonne,p_texte,p_bCaseSensitive,p_indexLigneDebut);
	}

	/**
	 * Colonnes triées d'une table.
	 * @param p_table objet table.
	 * @return liste des colonnes triées sous forme de chaîne.
	 */
	public static WDChaine tableColonnesTriees(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[7]));
	 	table.setSelectionParProgrammation(true);
	 	WDChaine result = new WDChaine(table.getListeColonneTriees());
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	public static WDChaine tableSortedColumn(WDObjet p_table) {
		return tableColonnesTriees(p_table);
	}

	/**
	 * Déplace une colonne de la table dans une autre position.
	 * @param p_table objet table.
	 * @param p_colonne colonne à déplacer.
	 * @param p_indice indice final de la colonne.
	 */
	public static void tableDeplaceColonne(WDObjet p_table, String p_colonne, int p_indice) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[23]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.deplacerColonne(p_colonne, p_indice);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[23]))+"\n"+e.getMessage());
		}
	}

	public static void tableMoveColumn(WDObjet p_table, String p_colonne, int p_indice) {
		tableDeplaceColonne(p_table, p_colonne, p_indice);
	}
	
	/**
	 * Renvoie le nom de la colonne correspondant à l'indice spécifié.
	 * @param p_table objet table.
	 * @param p_indice indice de la colonne.
	 * @return nom de la colonne ou chaîne vide si indice incorrect.
	 */
	public static WDChaine tableEnumereColonne(WDObjet p_table, int p_indice) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[8]));
	 	String nomColonne = "";
	 	try {
			table.setSelectionParProgrammation(true);
			nomColonne = table.getNomColonne(p_indice);
			table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[8]))+"\n"+e.getMessage());
		}
		return new WDChaine(nomColonne);
	}

	public static WDChaine tableEnumColumn(WDObjet p_table, int p_indice) {
		return tableEnumereColonne(p_table, p_indice);
	}

	/**
	 * Renvoie l'indice de la colonne retrouvée.
	 * @param p_table table.
	 * @param p_colonne nom ou titre de colonne à trouver.
	 * @param p_mode Mode de recherche.
	 * @return position de la colonne.
	 */
	public static WDEntier tableIndiceColonne(WDObjet p_table, String p_colonne, int p_mode) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[25]));
	 	WDEntier result = new WDEntier(0);
	 	try {
			table.setSelectionParProgrammation(true);
	 		result = new WDEntier(table.getIndiceColonne(p_colonne, p_mode));
			table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[25]))+"\n"+e.getMessage());
		}
		return result;
	}

	public static WDEntier tableColumnSubscript(WDObjet p_table, String p_colonne, int p_mode) {
		return tableIndiceColonne(p_table, p_colonne, p_mode);
	}
	
	/**
	 * Indique si la ligne a été insérée à la position spécifiée, ou -1 si vous souhaitez l'ajouter en tant que dernier élément.
	 * @param p_table
	 * @param p_valeurColonne
	 * @param p_position
	 * @return boolean
	 */
	public static WDBooleen tableInsere(WDObjet p_table, String p_valeurColonne, int p_position) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[10]));
	 	WDBooleen result;
	 	table.setSelectionParProgrammation(true);
	 	if (p_position==-1) {
			result = new WDBooleen( table.insererElement(p_valeurColonne) );
		 	table.setSelectionParProgrammation(false);
		} else {
			result = new WDBooleen( table.insererElement(p_valeurColonne,p_position));
		 	table.setSelectionParProgrammation(false);
		}
		return result;
	}

	/**
	 * Indique si la valeur a été insérée à la table avec la valeur de la première colonne.
	 * @param p_table
	 * @param p_valeurColonne
	 * @return boolean
	 */
	public static WDBooleen tableInsere(WDObjet p_table, String p_valeurColonne) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[10]));
	 	table.setSelectionParProgrammation(true);
	 	WDBooleen result = new WDBooleen( table.insererElement(p_valeurColonne));
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	/**
	 * Indique si l'enregistrement a été inséré à la table avec la valeur de la première colonne.
	 * @param p_table
	 * @return boolean
	 */
	public static WDBooleen tableInsere(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[10]));
	 	WDBooleen result;
	 	table.setSelectionParProgrammation(true);
		result = new WDBooleen( table.insererElement(""));
	 	table.setSelectionParProgrammation(false);
		return result;
	}

	public static WDBooleen tableInsert(WDObjet p_table, String p_valeurColonne, int p_position) {
		return tableInsere(p_table, p_valeurColonne, p_position);
	}

	public static WDBooleen tableInsert(WDObjet p_table, String p_valeurColonne) {
		return tableInsere(p_table, p_valeurColonne);
	}

	public static WDBooleen tableInsert(WDObjet p_table) {
		return tableInsere(p_table);
	}

	/**
	 * Tableau de chaînes.
	 * @param p_table
	 * @param p_position
	 * @param p_valeurColonne
	 */
	public static void tableInsereLigne(WDObjet p_table, int p_position, String[] p_valeurColonne) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[6]));
	 	table.setSelectionParProgrammation(true);
	 	table.insererLigne(p_valeurColonne,p_position);
	 	table.setSelectionParProgrammation(false);
	}

	/**
	 * Insère une ligne vide à la position donnée.
	 * @param p_table
	 * @param p_position
	 */
	public static void tableInsereLigne(WDObjet p_table, int p_position) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[6]));
	 	table.setSelectionParProgrammation(true);
	 	table.insererLigne(null,p_position);
	 	table.setSelectionParProgrammation(false);
	}

	/**
	 * Insère une ligne vide.
	 * @param p_table
	 */
	public static void tableInsereLigne(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[6]));
	 	table.setSelectionParProgrammation(true);
	 	table.insererLigne();
	 	table.setSelectionParProgrammation(false);
	}

	public static void tableInsertLine(WDObjet p_table, int p_position, String[] p_valeurColonne) {
		tableInsereLigne(p_table, p_position, p_valeurColonne);
	}

	public static void tableInsertLine(WDObjet p_table, int p_position) {
		tableInsereLigne(p_table, p_position);
	}

	public static void tableInsertLine(WDObjet p_table) {
		tableInsereLigne(p_table);
	}

	public static void tableModifie(WDObjet p_colonne, String valeurColonne, int position) {
		if (p_colonne.isColonne()) {
			try {
				((TableColumnField)p_colonne).getTable().setSelectionParProgrammation(true);
				((TableColumnField)p_colonne).modifierElement(valeurColonne,position);
				((TableColumnField)p_colonne).getTable().setSelectionParProgrammation(false);
				return;
			} catch(WDFrameworkException e){
				WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[14]))+"\n"+e.getMessage());
				if (!WDAPIDivers.singleLine) {
					return;
				}
			}
		}
	 	WDTable table = resolveTable(p_colonne, WDMSG.getMessage(stringTable[14]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.modifierElementTable(valeurColonne,position);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[14]))+"\n"+e.getMessage());
		}
	}

	public static void tableModifie(WDObjet p_colonne, String valeurColonne) {
		if (p_colonne.isColonne()) {
			((TableColumnField)p_colonne).getTable().setSelectionParProgrammation(true);
			((TableColumnField)p_colonne).modifierElement(valeurColonne);
			((TableColumnField)p_colonne).getTable().setSelectionParProgrammation(false);
			if (!WDAPIDivers.singleLine) {
				return;
			}
		}
	 	WDTable table = resolveTable(p_colonne, WDMSG.getMessage(stringTable[14]));
		table.setSelectionParProgrammation(true);
		table.modifierElementTable(valeurColonne);
		table.setSelectionParProgrammation(false);
	}

	public static void tableModify(WDObjet p_colonne, String valeurColonne, int position) {
		tableModifie(p_colonne, valeurColonne, position);
	}

	public static void tableModify(WDObjet p_colonne, String valeurColonne) {
		tableModifie(p_colonne, valeurColonne);
	}

	/**
	 * Modifie sur la ligne indiquée
	 * @param p_table objet table.
	 * @param p_position indice de la ligne à modifier (1er élément : 1).
	 * @param p_tabValeurColonne tableau de texte contenant les nouvelles valeurs à placer dans la table.
	 */
	public static void tableModifieLigne(WDObjet p_table, int p_position, String[] p_tabValeurColonne) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[30]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.modifierLigne(p_tabValeurColonne,p_position);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[30]))+"\n"+e.getMessage());
		}
	}

	/**
	 * Modifie sur la ligne par défaut.
	 * @param p_table objet table.
	 * @param p_position indice de la ligne à modifier (1er élément : 1).
	 */
	public static void tableModifieLigne(WDObjet p_table, int p_position) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[30]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.modifierLigne(null,p_position);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[30]))+"\n"+e.getMessage());
		}
	}

	public static void tableModifyLine(WDObjet p_table, int p_position, String[] p_tabValeurColonne) {
		tableModifieLigne(p_table, p_position, p_tabValeurColonne);
	}

	public static void tableModifyLine(WDObjet p_table, int p_position) {
		tableModifieLigne(p_table, p_position);
	}

	/**
	 * Spécifie la nouvelle position du curseur dans la table.
	 * @param p_table
	 * @param p_position
	 */
	public static void tablePosition(WDObjet p_table, int p_position) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[4]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.getPosition(p_position);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[4]))+"\n"+e.getMessage());
		}
	}

	/**
	 * Renvoie la position du curseur dans la table.
	 * @param p_table
	 * @return indice
	 */
	public static WDEntier tablePosition(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[4]));
	 	table.setSelectionParProgrammation(true);
	 	WDEntier result = new WDEntier(table.getPosition());
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	/**
	 * Indique si une cellule est en cours de saisie.
	 * @param p_table
	 * @return boolean
	 */
	public static WDBooleen tableSaisieEnCours(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[15]));
		return new WDBooleen( table.getTable().isEditing() );
	}

	public static WDBooleen tableInputInProgress(WDObjet p_table) {
		return tableSaisieEnCours(p_table);
	}

	/**
	 * Sélectionner un élément d'une table par programmation.
	 * @param p_table
	 * @param p_position
	 * @return position
	 */
	public static WDEntier tableSelect(WDObjet p_table, int p_position) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[26]));
	 	table.setSelectionParProgrammation(true);
	 	WDEntier result = new WDEntier(table.getElementSelectionne(p_position));
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	/**
	 * 
	 * @param p_table
	 * @return position
	 */
	public static WDEntier tableSelect(WDObjet p_table) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[26]));
	 	table.setSelectionParProgrammation(true);
	 	WDEntier result = new WDEntier(table.getElementSelectionne());
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}
	
	/**
	 * Enlève la sélection de la ligne spécifiée.
	 * @param p_table
	 * @param p_selection
	 */
	public static void tableSelectMoins(WDObjet p_table, int[] p_selection) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[16]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.supprimerSelection(p_selection);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[16]))+"\n"+e.getMessage());
		}
	}

	/**
	 * Enlève la sélection de la dernière ligne sélectionnée.
	 * @param p_table
	 */
	public static void tableSelectMoins(WDObjet p_table) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[16]));
	 	table.setSelectionParProgrammation(true);
	 	table.supprimerSelection();
	 	table.setSelectionParProgrammation(false);
	}

	public static void tableSelectMinus(WDObjet p_table, int[] p_selection) { 
		tableSelectMoins(p_table, p_selection);
	}

	public static void tableSelectMinus(WDObjet p_table) { 
		tableSelectMoins(p_table);
	}

	/**
	 * Renvoie la quantité d'éléments sélectionnés dans la table.
	 * @param p_table
	 * @return quantité de sélection.
	 */
	public static WDEntier tableSelectOccurrence(WDObjet p_table) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[11]));
	 	table.setSelectionParProgrammation(true);
	 	WDEntier result = new WDEntier(table.getNbElementSelectionne());
	 	table.setSelectionParProgrammation(false);
	 	return result;
	}

	public static WDEntier tableSelectCount(WDObjet p_table) { 
		return tableSelectOccurrence(p_table);
	}

	/**
	 * Sélectionne un ou plusieurs éléments dans la table.
	 * @param p_table
	 * @param p_selection
	 */
	public static void tableSelectPlus(WDObjet p_table, int[] p_selection) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[9]));
	 	try {
			table.setSelectionParProgrammation(true);
			table.ajouterSelection(p_selection);
		 	table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[9]))+"\n"+e.getMessage());
		}
	}

	/**
	 * Sélectionne la ligne spécifiée.
	 * @param p_table
	 */
	public static void tableSelectPlus(WDObjet p_table) { 
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[9]));
	 	table.setSelectionParProgrammation(true);
		table.ajouterSelection();
	 	table.setSelectionParProgrammation(false);
	}

	/**
	 * Supprime l'enregistrement d'après son indice.
	 * @param p_table
	 * @param p_position
	 */
	public static void tableSupprime(WDObjet p_table, int p_position) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[5]));
		try {
			table.setSelectionParProgrammation(true);
			table.supprimerElementA(p_position);
			table.setSelectionParProgrammation(false);
		} catch(WDFrameworkException e){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[5]))+"\n"+e.getMessage());
		}
	}

	/**
	 * Supprime l'enregistrement sélectionné.
	 * @param p_table
	 */
	public static void tableSupprime(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[5]));
		table.setSelectionParProgrammation(true);
		table.supprimerElementSelectionne();
		table.setSelectionParProgrammation(false);
	}

	public static void tableDelete(WDObjet p_table, int p_position) {
		tableSupprime(p_table, p_position);
	}

	public static void tableDelete(WDObjet p_table) {
		tableSupprime(p_table);
	}

	/**
	 * supprime tous les éléments de la table.
	 * @param p_table
	 */
	public static void tableSupprimeTout(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[32]));
	 	table.setSelectionParProgrammation(true);
		table.supprimerTout();
	 	table.setSelectionParProgrammation(false);
	}

	public static void tableDeleteAll(WDObjet p_table) {
		tableSupprimeTout(p_table);
	}

	/**
	 * Affiche la zone de saisie de critère.
	 * @param p_colonne colonne dont le type de recherche est une zone de saisie.
	 */
	public static void tableSaisieLoupe(WDObjet p_colonne) {
		resolveColumn(p_colonne, WDMSG.getMessage(stringTable[31])).afficherZoneRecherche();
	}

	public static void tableInputSearch(WDObjet p_colonne) {
		tableSaisieLoupe(p_colonne);
	}

	/**
	 * Renvoie le nombre d'éléments dans la liste.
	 * @param p_table
	 * @param p_typeOcc Par défaut ypLigne. Peut être parmi les valeurs suivantes (avec les valeurs réelles):
	 *  <ul>
	 *  <li>ypColonne = 2 : Compte le nombre de colonnes de la table (résultat : X colonnes).
	 *  <li>ypLigne = 1 : Compte le nombre total d'éléments (résultat : X lignes).
	 *  <li>ypLigneAffichee = 4 : Compte le nombre d'éléments affichés à l'écran (résultat : X lignes).
	 *  <li>ypLigneComplete = 3 : Compte le nombre d'éléments entièrement visibles (résultat : X lignes). 
	 *  </ul>
	 * @return nombre d'éléments ou du type demandé.
	 */
	public static WDEntier tableOccurrence(WDObjet p_table, int p_typeOcc) {
		WDEntier resultat;
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[2]));
		if (p_typeOcc == 3) {
			resultat = new WDEntier(table.getNbLigneVisible());
		} else	if (p_typeOcc == 4) {
			resultat = new WDEntier(table.getNbLigneAffichee());
		} else	if (p_typeOcc == 1) {
			resultat = new WDEntier(table.getNbLigne());
		} else	if (p_typeOcc == 2) {
			resultat = new WDEntier(table.getNbColonne());
		} else {
			resultat = new WDEntier(-1);
		}
		return resultat;
	}

	/**
	 * Renvoie le nombre d'éléments dans la liste.
	 * @param p_table
	 * @return nombre d'éléments ou du type demandé.
	 */
	public static WDEntier tableOccurrence(WDObjet p_table) {
		return tableOccurrence(p_table, 1);
	}

	/**
	 * Renvoie le nombre d'éléments dans la liste.
	 * @param p_table
	 * @param p_typeOcc Par défaut ypLigne. Peut être parmi les valeurs suivantes (avec les valeurs réelles):
	 *  <ul>
	 *  <li>ypColonne = 2 : Compte le nombre de colonnes de la table (résultat : X colonnes).
	 *  <li>ypLigne = 1 : Compte le nombre total d'éléments (résultat : X lignes).
	 *  <li>ypLigneAffichee = 4 : Compte le nombre d'éléments affichés à l'écran (résultat : X lignes).
	 *  <li>ypLigneComplete = 3 : Compte le nombre d'éléments entièrement visibles (résultat : X lignes). 
	 *  </ul>
	 * @return nombre d'éléments ou du type demandé.
	 */
	public static WDEntier tableCount(WDObjet p_table, int p_typeOcc) {
		return tableOccurrence(p_table, p_typeOcc);
	}

	public static WDEntier tableCount(WDObjet p_table) {
		return tableOccurrence(p_table);
	}

	/**
	 * TableAjuste permet d'ajuster les largeurs, titres, positions des colonnes de manière dynamique.
	 * @param p_table
	 * @param p_chaine
	 */
	public static void tableAjuste(WDObjet p_table, String p_chaine) {
		boolean singleLine = WDAPIDivers.singleLine;
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[13]));
		if (p_chaine == null) {
			p_chaine = "";
		}
		String[] tabPropCol = p_chaine.split(stringTable[12]);
		int idxCol = 0;
		Iterator<TableColumnField> colonnes = table.getColonneTable();
		while (colonnes.hasNext()) {
			TableColumnField colonne = colonnes.next();
			if (tabPropCol != null && tabPropCol.length > idxCol) {
				String[] tabProp = tabPropCol[idxCol].split("\t");
				String strTitre = "";
				if (tabProp != null && tabProp.length > 0) {
					strTitre = tabProp[0];
				}
				colonne.setTitre(strTitre);
				int minWidth = colonne.getColonneTable().getMinWidth();
				if (tabProp != null && tabProp.length > 1) {
					colonne.setLargeur(Math.max(minWidth, new WDEntier(tabProp[1]).getInt()));
					if (singleLine) {
						colonne.getColonneTable().setMinWidth(0);
						colonne.getColonneTable().setPreferredWidth(0);
					}
				} else {
					colonne.getColonneTable().setMinWidth(0);
					colonne.getColonneTable().setPreferredWidth(0);
				}
				if (tabProp != null && tabProp.length > 2) {
					String  strAlign = tabProp[2];
					alignement: {
						if (strAlign.equalsIgnoreCase("")) {
							colonne.setCadrageHorizontal(1);
							if (!singleLine) {
								break alignement;
							}
						}
						if (strAlign.equalsIgnoreCase("")) {
							colonne.setCadrageHorizontal(2);
							if (!singleLine) {
								break alignement;
							}
						}					
						if (strAlign.equalsIgnoreCase("")) {
							colonne.setCadrageHorizontal(0);
						}
					}
				}
				if (tabProp != null && tabProp.length > 3) {
					colonne.setTaille(new WDEntier(tabProp[3]).getInt());
					if (singleLine) {
						colonne.setTitre("");
						colonne.getColonneTable().setMinWidth(0);
						colonne.getColonneTable().setPreferredWidth(0);
					}
				}
			} else {
				colonne.setTitre("");
				colonne.getColonneTable().setMinWidth(0);
				colonne.getColonneTable().setPreferredWidth(0);
			}
			idxCol++;
			if (singleLine) {
				break;
			}
		}
		table.ancrerColonne();
	}

	public static void tableAdjust(WDObjet p_table, String p_chaine) {
		tableAjuste(p_table, p_chaine);
	}

	// 015, 017, 018 : TableTrie sur une colonne (son nom ou son numéro, précédé de + ou - ; seul le premier critère compte), ColonneEnCours
	public static WDBooleen tableTrie(WDObjet p_table, WDObjet p_colonne) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[7]));
	 	String critere = p_colonne.getString().split("\t")[0];
	 	boolean croissant = !critere.startsWith("-");
	 	if (critere.startsWith("+") || critere.startsWith("-"))
	 		critere = critere.substring(1);
	 	try {
	 		table.setSelectionParProgrammation(true);
	 		return new WDBooleen(table.trierColonne(critere, croissant));
	 	} catch(WDFrameworkException e){
	 		WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[7]))+"\n"+e.getMessage());
	 		return new WDBooleen(false);
	 	} finally {
	 		table.setSelectionParProgrammation(false);
	 	}
	}

	public static WDBooleen tableTri(WDObjet p_table, WDObjet p_colonne) {
		return tableTrie(p_table, p_colonne);
	}

	/** La colonne (à partir de 1) en cours d'édition, ou sélectionnée ; 0 sans colonne. */
	public static WDEntier colonneEnCours(WDObjet p_table) {
	 	WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[15]));
	 	javax.swing.JTable jtable = table.getTable();
	 	return new WDEntier((jtable.isEditing() ? jtable.getEditingColumn() : jtable.getSelectedColumn()) + 1);
	}

	// 015, 017, 018 : TableAffiche d'une table mémoire (018's WDTable : la ligne donnée en haut de la table, sinon la table réaffichée) ;
	// TableDéplaceLigne (018's) : une ligne déplacée (modes 0 et 65536 : et rendue visible) ou échangée avec la ligne de destination (0x80000000, 0x80010000)
	public static void tableAffiche(WDObjet p_table, WDObjet p_rang) {
		if (p_rang.isNumerique())
			tablePosition(p_table, p_rang.getInt());
		else
			resolveTable(p_table, WDMSG.getMessage(stringTable[4])).getTable().repaint();
	}

	public static void tableAffiche(WDObjet p_table) {
		tableAffiche(p_table, new WDChaine(""));
	}

	public static WDEntier tableDeplaceLigne(WDObjet p_table, int p_origine, WDObjet p_destination, int p_mode) {
		WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[4]));
		int origine = p_origine - 1, destination = p_destination.getInt() - 1, dernier = table.getNbLigne() - 1;
		if (origine < 0 || destination < 0 || origine > dernier || destination > dernier || (p_mode & ~(Integer.MIN_VALUE | 65536)) != 0)
			return new WDEntier(-1);
		boolean selectionnee = table.getTable().isRowSelected(origine);
		if (p_mode < 0)
			table.getTableModele().swapRows(origine, destination, 0);
		else
			for (int i = origine, pas = origine < destination ? 1 : -1; i != destination; i += pas)
				table.getTableModele().swapRows(i, i + pas, 0);
		if (selectionnee)
			table.getTable().setRowSelectionInterval(destination, destination);
		if ((p_mode & 65536) != 0)
			table.celluleVisible(destination, 0);
		table.getTable().repaint();
		return new WDEntier(destination + 1);
	}

	public static WDEntier tableDeplaceLigne(WDObjet p_table, int p_origine, WDObjet p_destination) {
		return tableDeplaceLigne(p_table, p_origine, p_destination, 0);
	}

	// 015 (WDAPITableH), 017, 018 : les fonctions de la table hiérarchique (le WDTableHierarchique de 001 sur la table construite)

	/**
	 * Insère un élément fils dans un noeud de la Table [Table Ajoute Fils]
	 * <p>
	 * {@link WDTableHierarchique#ajouterFils(WDObjet, Object[])}
	 * 
	 * @param table Table
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré
	 *            - si c'est une Table , la ligne en cours dans la Table est utilisée comme un noeud de l'arbre hiérarchique
	 *            - si c'est un ZR, le groupe en cours dans la ZR est utilisé comme un noeud de l'arbre hiérarchique
	 * @param contenu Tableau. Ensemble des données pour les colonnes marquées comme « contenu ». La première case du tableau correspond à la première colonne marquée comme « contenu », la seconde colonne marquée comme « contenu » reçoit la seconde case du tableau, etc.
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static synchronized WDEntier tableAjouteFils(WDObjet table, WDObjet pere, Object[] contenu)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		return new WDEntier(laTable.ajouterFils(pere, contenu));
	}

	/**
	 * Insère un élément fils dans un noeud de la Table [Table Ajoute Fils]
	 * 
	 * @param table Table
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré
	 *            - si c'est une Table , la ligne en cours dans la Table est utilisée comme un noeud de l'arbre hiérarchique
	 *            - si c'est un ZR, le groupe en cours dans la ZR est utilisé comme un noeud de l'arbre hiérarchique
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static WDEntier tableAjouteFils(WDObjet table, WDObjet pere)
	{
		return tableAjouteFils(table, pere, new Object[0]);
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * <p>
	 * {@link TableColumnField#chercherElementFils(WDObjet, String, boolean, int)}
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont recherchés. Par défaut, NULL
	 * @param debut Entier. Une des deux valeurs suivantes :
	 *            - CHERCHE_DE_DEBUT. La recherche commence à la dernière ligne (par défaut)
	 *            - CHERCHE_DE_COURANT. La recherche commence à la ligne suivant la ligne courante
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static synchronized WDEntier tableChercheFils(WDObjet colonne, String chaine, boolean sensible, WDObjet noeud, int debut)
	{
		TableColumnField laColonne = resolveColumn(colonne, WDMSG.getMessage(stringTable[4]));
		return new WDEntier(laColonne.chercherElementFils(noeud, chaine, sensible, debut));
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont recherchés. Par défaut, NULL
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static WDEntier tableChercheFils(WDObjet colonne, String chaine, boolean sensible, WDObjet noeud)
	{
		return tableChercheFils(colonne, chaine, sensible, noeud, 1);
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @param sensible Booleen. Une des deux valeurs suivantes :
	 *            - Vrai si la recherche est sensible à la casse
	 *            - Faux si la recherche n'est pas sensible à la casse
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static WDEntier tableChercheFils(WDObjet colonne, String chaine, boolean sensible)
	{
		return tableChercheFils(colonne, chaine, sensible, WDObjet.NULL);
	}

	/**
	 * Recherche une donnée dans les enfants d'un noeud [Table Cherche Enfant]
	 * 
	 * @param colonne Colonne. Colonne de l'arbre hiérarchique dans laquelle la chaîne est recherchée
	 * @param chaine Chaine. La chaîne recherchée
	 * @return Entier. La ligne qui correspond au critère de recherche ou 0 si aucune donnée n'est trouvée
	 */
	public static WDEntier tableChercheFils(WDObjet colonne, String chaine)
	{
		return tableChercheFils(colonne, chaine, true);
	}

	/**
	 * Déroule un noeud d'un arbre hiérarchique [Table Deroule]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud correspond à :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 */
	public static synchronized void tableDeroule(WDObjet table, WDObjet noeud)
	{
		resolveTableHierarchique(table).deroulerNoeud(noeud);
	}

	/**
	 * Déroule un noeud d'un arbre hiérarchique [Table Deroule]
	 * 
	 * @param table Table hiérarchique
	 */
	public static void tableDeroule(WDObjet table)
	{
		tableDeroule(table, null);
	}

	/**
	 * Enroule un noeud d'un arbre hiérarchique [Table Enroule]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le nœud à enrouler. Le noeud correspond à :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 */
	public static synchronized void tableEnroule(WDObjet table, WDObjet noeud)
	{
		resolveTableHierarchique(table).enroulerNoeud(noeud);
	}

	/**
	 * Enroule un noeud d'un arbre hiérarchique [Table Enroule]
	 * 
	 * @param table Table hiérarchique
	 */
	public static void tableEnroule(WDObjet table)
	{
		tableEnroule(table, null);
	}

	/**
	 * Enroule tous les noeuds d'une Table hiérarchique [Table Enroule Tout]
	 * 
	 * @param table Table hiérarchique
	 */
	public static synchronized void tableEnrouleTout(WDObjet table)
	{
		resolveTableHierarchique(table).enroulerTout();
	}

	/**
	 * Déroule tous les noeuds d'une Table hiérarchique [Table Deroule Tout]
	 * 
	 * @param table Table hiérarchique
	 */
	public static synchronized void tableDerouleTout(WDObjet table)
	{
		resolveTableHierarchique(table).deroulerTout();
	}

	/**
	 * Récupère l'état d'un noeud d'une Table hiérarchique [Table Etat Element]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont l'état est lu :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 * @return Entier. Etat du noeud
	 */
	public static synchronized WDEntier tableEtatElement(WDObjet table, WDObjet noeud)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		return new WDEntier(laTable.getEtatNoeud(noeud));
	}

	/**
	 * Insère un élément fils dans un noeud de la Table avant une ligne [Table Insère Fils]
	 * 
	 * @param table Table hiérarchique
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré. Ce noeud correspond à :
	 *            - une ligne de la Table : l'élément est inséré comme un fils de ce noeud
	 *            - le groupe en cours dans la ZR : l'élément est inséré comme un fils du groupe en cours dans la ZR
	 * @param rang Entier. Cela implique que :
	 *            - la donnée sera insérée comme un fils du noeud et positionnée avant le fils donné
	 *            - si le paramètre est égal à -1, la donnée sera ajoutée après le noeud et insérée automatiquement avant la donnée en cours
	 * @param contenu Tableau. Ensemble des données pour les colonnes marquées comme « contenu ». La première case du tableau correspond à la première colonne marquée comme « contenu », la seconde colonne marquée comme « contenu » reçoit la seconde case du tableau, etc.
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static synchronized WDEntier tableInsereFils(WDObjet table, WDObjet pere, int rang, Object[] contenu)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		return new WDEntier(laTable.insererFils(pere, contenu, rang));
	}

	/**
	 * Insère un élément fils dans un noeud de la Table avant une ligne [Table Insère Fils]
	 * 
	 * @param table Table hiérarchique
	 * @param pere Eléments d'un arbre hiérarchique. Le noeud où l'élément est inséré. Ce noeud correspond à :
	 *            - une ligne de la Table : l'élément est inséré comme un fils de ce noeud
	 *            - le groupe en cours dans la ZR : l'élément est inséré comme un fils du groupe en cours dans la ZR
	 * @param rang Entier. Cela implique que :
	 *            - la donnée sera insérée comme un fils du noeud et positionnée avant le fils donné
	 *            - si le paramètre est égal à -1, la donnée sera ajoutée après le noeud et insérée automatiquement avant la donnée en cours
	 * @return Entier. Une des deux valeurs suivantes :
	 *         - rang de la ligne ajoutée
	 *         - -1 si une ligne a été ignorée
	 */
	public static WDEntier tableInsereFils(WDObjet table, WDObjet pere, int rang)
	{
		return tableInsereFils(table, pere, rang, new Object[0]);
	}

	/**
	 * Récupère un fils d'un noeud de la Table [Table Recupere Fils]
	 * 
	 * @param table Table
	 * @param noeud si c'est une Table , le fils renvoyé est le fils de la ligne en cours dans la Table
	 *            si c'est un ZR, le fils renvoyé est le fils du groupe en cours dans la ZR
	 * @param position Chaine. Position du fils recherché ; une valeur non reconnue signale une erreur
	 * @return Entier. Ligne du fils ou 0 en cas de problème (ligne/groupe inexistant dans la table/ZR, inexistence du fil, etc.)
	 */
	public static synchronized WDEntier tableRecupereFils(WDObjet table, WDObjet noeud, String position)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		if (!position.equalsIgnoreCase("") && !position.equalsIgnoreCase(stringTable[25]))
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(stringTable[26], position));
		}
		return new WDEntier(laTable.getFilsSuivant(noeud, position));
	}

	/**
	 * Récupère le parent d'un noeud [Table Recupere Parent]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont le parent est recherché :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Par défaut, NULL
	 * @return Entier. Numéro de la ligne du parent
	 */
	public static synchronized WDEntier tableRecupereParent(WDObjet table, WDObjet noeud)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		return new WDEntier(laTable.getNoeudParent(noeud));
	}

	/**
	 * Récupère le parent d'un noeud [Table Recupere Parent]
	 * 
	 * @param table Table
	 * @return Entier. Numéro de la ligne du parent
	 */
	public static WDEntier tableRecupereParent(WDObjet table)
	{
		return tableRecupereParent(table, null);
	}

	/**
	 * Supprime tous les éléments fils d'un noeud [Table Supprime Fils]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont tous les éléments fils seront supprimés :
	 *            - une ligne de la Table
	 *            - le groupe en cours dans la ZR
	 *            Le noeud ne sera pas supprimé, mais ses fils le seront.
	 */
	public static synchronized void tableSupprimeFils(WDObjet table, WDObjet noeud)
	{
		resolveTableHierarchique(table).supprimerFils(noeud);
	}

	/**
	 * Trie les éléments fils d'un noeud [Table Trie Fils]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont triés
	 * @param colonnes Tableau de chaines. Ensemble des numéros de colonnes en tant que chaines sur lesquelles le tri doit être effectué. Chaque case du tableau doit être exprimée ainsi :
	 *            - "rang" (rang de la colonne dans la Table : 1 à nombre de colonnes dans la Table)
	 *            Chaque chaîne peut être précédée par
	 *            - le signe moins - (égal à WL_TRI_DECROISSANT)
	 *            - ou le signe plus + (égal à WL_TRI_CROISSANT). Dans ce cas, le tri sera croissant par défaut.
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si le tri s'est mal passé
	 */
	public static synchronized WDBooleen tableTrieFils(WDObjet table, WDObjet noeud, String[] colonnes)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		// le rang de chaque colonne, négatif pour un tri décroissant
		int[] ordres = new int[colonnes.length];
		for (int i = 0; i < colonnes.length; i++)
		{
			String colonne = colonnes[i].trim();
			ordres[i] = Integer.parseInt(colonne.startsWith("+") ? colonne.substring(1) : colonne);
		}
		return new WDBooleen(laTable.trierFils(noeud, ordres));
	}

	/**
	 * Trie les éléments fils d'un noeud [Table Trie Fils]
	 * 
	 * @param table Table
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont triés
	 * @param ordreTri Booleen. Une des deux valeurs suivantes :
	 *            - Vrai pour trier sur la première colonne visible
	 *            - Faux permet d'annuler le tri
	 *            Toute autre valeur est traitée comme une colonne de tri
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si le tri s'est mal passé
	 */
	public static synchronized WDBooleen tableTrieFils(WDObjet table, WDObjet noeud, WDObjet ordreTri)
	{
		if (ordreTri.isBooleen())
		{
			WDTableHierarchique laTable = resolveTableHierarchique(table);
			if (ordreTri.getBoolean())
				return new WDBooleen(laTable.trierFilsSurPremiereColonnesVisibles(noeud, true));
			laTable.annulerTri();
			return new WDBooleen(true);
		}
		return tableTrieFils(table, noeud, new String[] { ordreTri.getString() });
	}

	/**
	 * Trie les éléments fils d'un noeud [Table Trie Fils]
	 * 
	 * @param table Table hiérarchique, ou Chaine contenant les colonnes de tri séparées par des tabulations.
	 *            Pour chaque colonne, cette chaîne peut être précédée par :
	 *            - le signe moins - (tri décroissant)
	 *            - ou le signe plus + (tri croissant). Sans signe, le tri est croissant
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont les enfants sont triés
	 * @return Booleen. Une des deux valeurs suivantes :
	 *         - Vrai si le tri s'est correctement effectué
	 *         - Faux si aucune colonne n'a été trouvée
	 */
	public static synchronized WDBooleen tableTrieFils(WDObjet table, WDObjet noeud)
	{
		WDTableHierarchique laTable = null;
		boolean croissant = true;
		if (table.isChaine())
		{
			String[] chaines = table.getString().split("\t");
			if (chaines.length == 0)
			{
				return new WDBooleen(false);
			}
			else if (chaines.length == 1)
			{
				String chaine = chaines[0];
				if (chaine.length() > 0)
				{
					char c = chaine.charAt(0);
					if ((c == '-') || (c == '+'))
					{
						chaine = chaine.substring(1, chaine.length());
					}
					croissant = c != '-';
				}
				WDObjet objet = WDAPIJava.trouverTable(chaine);
				if (objet instanceof WDTableHierarchique)
				{
					return new WDBooleen(((WDTableHierarchique) objet).trierFilsSurPremiereColonnesVisibles(noeud, croissant));
				}
			}

			int nombreColonnes = chaines.length;
			int[] ordres = new int[nombreColonnes];
			for (int i = 0; i < nombreColonnes; i++)
			{
				String chaine = chaines[i];
				if (chaine.length() > 0)
				{
					char c = chaine.charAt(0);
					if ((c == '-') || (c == '+'))
					{
						chaine = chaine.substring(1, chaine.length());
					}
					croissant = c != '-';
				}
				TableColumnField colonne = resolveColumn(new WDChaine(chaine), WDMSG.getMessage(stringTable[4]));
				if (laTable == null)
				{
					laTable = resolveTableHierarchique(colonne.getTable());
				}
				ordres[i] = colonne.getIndiceCreation() + 1;
				if (!croissant)
				{
					ordres[i] *= -1;
				}
			}
			return new WDBooleen(laTable.trierFils(noeud, ordres));
		}
		WDTableHierarchique laTableHierarchique = resolveTableHierarchique(table);
		return new WDBooleen(laTableHierarchique.trierFilsSurPremiereColonnesVisibles(noeud, true));
	}

	/**
	 * Récupère un type d'un élément de la Table [Table Type Element]
	 * 
	 * @param table Table hiérarchique
	 * @param noeud Eléments d'un arbre hiérarchique. Le noeud dont le type est lu :
	 *            - une ligne de la Table . Cette ligne est utilisée comme un noeud de l'arbre hiérarchique
	 *            - une rubrique ZR ou un groupe en cours de la ZR
	 * @return Entier. Type du noeud
	 */
	public static synchronized WDEntier tableTypeElement(WDObjet table, WDObjet noeud)
	{
		WDTableHierarchique laTable = resolveTableHierarchique(table);
		return new WDEntier(laTable.getTypeNoeud(noeud));
	}

// ****************************************************************
// PRIVATE
// ****************************************************************	
	
	/**
	 * Retrouve la table désignée par l'objet (ou par son nom), et signale une erreur sinon.
	 */
	private static WDTable resolveTable(WDObjet p_table, String p_methode) {
		boolean singleLine = WDAPIDivers.singleLine;
		if (p_table == null) {
			p_table = new WDChaine("");
		}
		if (p_table.isChaine()) {
			WDChaine wdChaine = (WDChaine)p_table;
			if (wdChaine.getString().equals("")) {
				p_table = WDAppelContexte.getContexte().getObjetEnCours();
				if (singleLine) {
					p_table = WDAPIJava.trouverTable(wdChaine.getString());
				}
			} else {
				p_table = WDAPIJava.trouverTable(wdChaine.getString());	
			}
			if (p_table == null) {
				WDAPIJava.signalerErreur(
						  WDMSG.formatMessage1(stringTable[3], p_methode)+"\n"
						+ WDMSG.formatMessage1(stringTable[21], "")+"\n"
						+ WDMSG.formatMessage1(stringTable[20], wdChaine.getString())
						);
			}
		}
		WDTable result = null;
		if (p_table.isTable()) {
			result = (WDTable)p_table;
		} else {
			if (p_table.isObjetAPCode()) {
				WDAPIJava.signalerErreur(
						  WDMSG.formatMessage1(stringTable[3], p_methode)+"\n"
						+ WDMSG.formatMessage2(stringTable[18], p_table.getNom().getString(), WDMSG.formatTertiary(stringTable[22]))
						);
				if (!singleLine) {
					return result;
				}
			}
			WDAPIJava.signalerErreur(
					  WDMSG.formatMessage1(stringTable[3], p_methode)+"\n"
					+ WDMSG.formatMessage1(stringTable[21], "")+"\n"
					+ WDMSG.formatMessage2(stringTable[17], p_table.getNomType(), WDMSG.formatTertiary(stringTable[19]))
					);
		}
		return result;
	}

	/**
	 * Retrouve la table hiérarchique désignée par l'objet (ou par son nom), et signale une erreur sinon.
	 */
	private static WDTableHierarchique resolveTableHierarchique(WDObjet p_table) {
		WDTable table = resolveTable(p_table, WDMSG.getMessage(stringTable[4]));
		if (table != null && !(table instanceof WDTableHierarchique)) {
			WDAPIJava.signalerErreur(
					  WDMSG.formatMessage1(stringTable[3], WDMSG.getMessage(stringTable[4]))+"\n"
					+ WDMSG.formatMessage2(stringTable[17], table.getNomType(), WDMSG.formatTertiary(stringTable[19]))
					);
			return null;
		}
		return (WDTableHierarchique) table;
	}

	/**
	 * Retrouve la colonne désignée par l'objet (ou par son nom), et signale une erreur sinon.
	 */
	private static TableColumnField resolveColumn(WDObjet p_colonne, String p_methode) {
		boolean singleLine = WDAPIDivers.singleLine;
		if (p_colonne == null) {
			p_colonne = new WDChaine("");
		}
		if (p_colonne.isChaine()) {
			WDChaine wdChaine = (WDChaine)p_colonne;
			if (wdChaine.getString().equals("")) {
				p_colonne = WDAppelContexte.getContexte().getObjetEnCours();
				if (singleLine) {
					p_colonne = WDAPIJava.trouverColonne(wdChaine.getString());
				}
			} else {
				p_colonne = WDAPIJava.trouverColonne(wdChaine.getString());	
			}
			if (p_colonne == null) {
				WDAPIJava.signalerErreur(
						WDMSG.formatMessage1(stringTable[3], p_methode)+"\n"
					  + WDMSG.formatMessage1(stringTable[21], "")+"\n"
					  + WDMSG.formatMessage1(stringTable[20], wdChaine.getString()));
			}
		}
		TableColumnField result = null;
		if (p_colonne.isColonne()) {
			result = (TableColumnField)p_colonne;
		} else {
			if (p_colonne.isObjetAPCode()) {
				WDAPIJava.signalerErreur(
						WDMSG.formatMessage1(stringTable[3], p_methode)+"\n"
					  + WDMSG.formatMessage1(stringTable[29], p_colonne.getNom().getNom().getString())+"\n"
					  + WDMSG.formatMessage1(stringTable[27], p_colonne.getNomType())
					  );
				if (!singleLine) {
					return result;
				}
			}
			WDAPIJava.signalerErreur(
					WDMSG.formatMessage1(stringTable[3], p_methode)+"\n"
				  + WDMSG.formatMessage1(stringTable[21], "")+"\n"
				  + WDMSG.formatMessage2(stringTable[17], p_colonne.getNomType(), WDMSG.formatTertiary(stringTable[28]))
				  );
		}
		return result;
	}
	
	/** Première étape du décodage des chaînes chiffrées. */
	private static char[] toCharBuffer(String string) {
	      char[] result = string.toCharArray();
	      if (result.length<2 && result.length > 0) {
	        result[0]^='4';
	      }
	      return result;
	   }
	
	/** Décode les caractères par un XOR avec une clé cyclique de 5 valeurs. */
	private static String decode(char[] p_src) {
	      char[] c = p_src;
	      for (int i=0;i<(p_src.length);i++) {
	        c[i] ^= (char) ((i%5==0) ? 0x64 : (i%5==1) ? 0x4D : (i%5==2) ? 0x0D : (i%5)==3 ? 0x56 : 0x34);
	      }
	      return new String(c).intern();
	}
	
}
