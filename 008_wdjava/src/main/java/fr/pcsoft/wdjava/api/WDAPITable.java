package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.errors.ObjectMessageException;
import fr.pcsoft.wdjava.core.errors.SimpleException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.util.ComponentUtils;
import fr.pcsoft.wdjava.ui.champs.ChampException;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;

public class WDAPITable {
	private final static String[] resourceKeys =
	{
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars(""))
	};
	/**
	 *  
	 * {PP}{PluginName}{TableAjoute}{SpecifPB}
	 * Ajoute sur une table un élément. 
	 * @param wdTable Table concernée
	 * @return Booléen. vrai si l'ajout a bien été effectué, faux dans le cas contraire
	 */
	public static WDBooleen tableAjoute(WDObjet wdTable) {
		return tableAjoute(wdTable, "");
	}

	/**
	 *  
	 * {PP}{PluginName}{TableAjoute}{SpecifPB}
	 * Ajoute sur une table un élément. 
	 * @param wdTable Table concernée
	 * @param wdElement Elément à ajouter
	 * @return Booléen. vrai si l'ajout a bien été effectué, faux dans le cas contraire
	 */
	public static synchronized WDBooleen tableAjoute(WDObjet wdTable,String wdElement) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[6]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return ch._tableAjoute(wdElement);
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableAjouteLigne}{SpecifPB}
	 * Ajoute sur une table une nouvelle ligne. 
	 * @param wdTable Table concernée
	 * @return Numérique. l'indice de la ligne ajoutée
	 */
	public static WDEntier tableAjouteLigne(WDObjet wdTable) {
		return tableAjouteLigne(wdTable, new Object[]{});
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableAjouteLigne}{SpecifPB}
	 * Ajoute sur une table une nouvelle ligne. 
	 * @param wdTable Table concernée
	 * @param wdElements Elément à ajouter
	 * @return Numérique. l'indice de la ligne ajoutée
	 */
	public static synchronized WDEntier tableAjouteLigne(WDObjet wdTable,Object[] wdElements) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[26]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return ch._tableAjouteLigne(wdElements);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableCherche}{SpecifPB}
	 * Permet de trouver et sélectionner une ligne à partir du contenu d'une table. 
	 * @param wdColonne Colonne concernée
	 * @param wdElement Elément à trouver
	 * @return Numérique. la ligne de la position où l'élément est trouvé. 0 sinon
	 */
	public static WDEntier tableCherche(WDObjet wdColonne,String wdElement) {
		return tableCherche(wdColonne, wdElement, 1, 1);
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableCherche}{SpecifPB}
	 * Permet de trouver et sélectionner une ligne à partir du contenu d'une table. 
	 * @param wdColonne Colonne concernée
	 * @param wdElement Elément à trouver
	 * @param wdSens Sens de la recherche. Défaut = 1.
	 * @return Numérique. la ligne de la position où l'élément est trouvé. 0 sinon
	 */
	public static WDEntier tableCherche(WDObjet wdColonne,String wdElement,int wdSens) {
		return tableCherche(wdColonne, wdElement, wdSens, 1);
	}

	/**
	 *  
	 * {PP}{PluginName}{TableCherche}{SpecifPB}
	 * Permet de trouver et sélectionner une ligne à partir du contenu d'une table. 
	 * @param wdColonne Colonne concernée
	 * @param wdElement Elément à trouver
	 * @param wdSens Sens de la recherche. Défaut = 1.
	 * @param wdCasse Mode de comparaison. Défaut = 1.
	 * @return Numérique. la ligne de la position où l'élément est trouvé. 0 sinon
	 */
	public static synchronized WDEntier tableCherche(WDObjet wdColonne,String wdElement,int wdSens,int wdCasse) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[17]);
		WDColonne colonne = null;
		try {
			colonne = findColumn(wdColonne, 1);
			colonne.getTable().setSelectionParProgrammation(true);
			return new WDEntier(colonne.chercherElement(wdElement, wdSens>0, wdCasse));
		} finally {
			if(colonne!=null)
				colonne.getTable().setSelectionParProgrammation(false);
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableColonnesTriees}{Caption}{SpecifPB}
	 * Donne sous forme de chaîne les colonnes triées. 
	 * @param wdTable Table concernée
	 * @return Chaîne. liste des colonnes triées
	 */
	public static synchronized WDChaine tableColonnesTriees(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[11]);
		try {
			WDTable t = findComponent(wdTable, 1, WDTable.class);
			return new WDChaine(t.getListeColonneTriees());
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableDeplaceColonne}{SpecifPB}
	 * Déplace une colonne d'une table vers une autre position. 
	 * @param wdTable Table concernée
	 * @param wdNomColonne Nom de la colonne source
	 * @param wdPosCible Position cible de la colonne
	 */
	public static synchronized void tableDeplaceColonne(WDObjet wdTable,String wdNomColonne,int wdPosCible) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[4]);
		WDTable t = null;
		try {
			t = findComponent(wdTable, 1, WDTable.class);
			t.setSelectionParProgrammation(true);
			t.deplacerColonne(wdNomColonne,wdPosCible);
		} finally {
			if(t!=null)
				t.setSelectionParProgrammation(false);
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableEnumereColonne}{SpecifPB}
	 * Donne le nom d'une colonne d'une table selon son indice. 
	 * @param wdTable Table concernée
	 * @param wdIndice Indice de la colonne dans la table
	 * @return Chaîne. nom de la colonne
	 */
	public static synchronized WDChaine tableEnumereColonne(WDObjet wdTable,int wdIndice) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[22]);
		try {
			WDTable t = findComponent(wdTable, 1, WDTable.class);
			return new WDChaine(t.getNomColonne(wdIndice));
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableIndiceColonne}{SpecifPB}
	 * Donne l'indice de la colonne selon son nom ou sa position. 
	 * @param wdTable Table concernée
	 * @param wdNPColonne Nom ou position de la colonne
	 * @param wdNatInfoColonne Nature de l'information à récupérer sur la colonne
	 * @return Numérique. indice de la colonne dans la table
	 */
	public static synchronized WDEntier tableIndiceColonne(WDObjet wdTable,String wdNPColonne,int wdNatInfoColonne) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[2]);
		try {
			WDTable t = findComponent(wdTable, 1, WDTable.class);
			return new WDEntier(t.getIndiceColonne(wdNPColonne, wdNatInfoColonne));
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableInsere}{SpecifPB}
	 * Insère, dans la table sur laquelle le programme se trouve, une ligne vide ou avec des éléments sur une position. 
	 * @param wdTable Table concernée
	 * @param wdElement Elément à insérer
	 * @param wdPosition Position de l'insertion. Défaut = 1
	 * @return Booléen. vrai si l'insertion a bien été effectué, faux dans le cas contraire
	 */
	public static synchronized WDBooleen tableInsere(WDObjet wdTable,String wdElement,int wdPosition) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[7]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return ch._tableInsere(wdElement, wdPosition);
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableInsere}{SpecifPB}
	 * Insère, dans la table sur laquelle le programme se trouve, une ligne vide ou avec des éléments sur une position. 
	 * @param wdTable Table concernée
	 * @param wdElement Elément à insérer
	 * @return Booléen. vrai si l'insertion a bien été effectué, faux dans le cas contraire
	 */
	public static WDBooleen tableInsere(WDObjet wdTable,String wdElement) {
		return tableInsere(wdTable, wdElement, 1);
	}

	/**
	 *  
	 * {PP}{PluginName}{TableInsere}{SpecifPB}
	 * Insère, dans la table sur laquelle le programme se trouve, une ligne vide ou avec des éléments sur une position. 
	 * @param wdTable Table concernée
	 * @return Booléen. vrai si l'insertion a bien été effectué, faux dans le cas contraire
	 */
	public static WDBooleen tableInsere(WDObjet wdTable) {
		return tableInsere(wdTable, "");
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableInsereLigne}{SpecifPB}
	 * Insère, dans la table sur laquelle le programme se trouve, une ligne avec des éléments sur une position. 
	 * @param wdTable Table concernée
	 * @param wdLigne Position de la ligne à insérer
	 * @param wdElements Ligne d'éléments à insérer
	 */
	public static synchronized void tableInsereLigne(WDObjet wdTable,int wdLigne,Object[] wdElements) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[16]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableInsereLigne(wdLigne, wdElements);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableInsereLigne}{SpecifPB}
	 * Insère, dans la table sur laquelle le programme se trouve, une ligne avec des éléments sur une position. 
	 * @param wdTable Table concernée
	 * @param wdLigne Position de la ligne à insérer
	 */
	public static void tableInsereLigne(WDObjet wdTable,int wdLigne) {
		tableInsereLigne(wdTable, wdLigne, new Object[]{});
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableInsereLigne}{SpecifPB}
	 * Insère, dans la table sur laquelle le programme se trouve, une ligne avec des éléments sur une position. 
	 * @param wdTable Table concernée
	 */
	public static void tableInsereLigne(WDObjet wdTable) {
		tableInsereLigne(wdTable, -1, new Object[]{});
	}	
	
	/**
	 *  
	 * {PP}{PluginName}{TableModifie}{SpecifPB}
	 * Modifie sur une table un élément. 
	 * @param wdObjet Table / colonnes concernées
	 * @param wdElement élément à modifier
	 * @param wdLigne Position de la ligne. Défaut = position courante
	 */
	public static synchronized void tableModifie(WDObjet wdObjet,String wdElement,int wdLigne) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[18]);
		WDColonne col = null;
		try {
			if(wdObjet.isColonne()) {
				col = (WDColonne)wdObjet;
				col.getTable().setSelectionParProgrammation(true);
				col.modifierElement(wdElement, wdLigne);
			} else {
				ChampComponent ch = findComponent(wdObjet, 1, ChampComponent.class);
				ch._tableModifie(wdElement, wdLigne);
			}
		} finally {
			if(col!=null)
				col.getTable().setSelectionParProgrammation(false);
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableModifie}{SpecifPB}
	 * Modifie sur une table un élément. 
	 * @param wdObjet Table / colonnes concernées
	 * @param wdElement élément à modifier
	 */
	public static void tableModifie(WDObjet wdObjet,String wdElement) {
		tableModifie(wdObjet,wdElement,-1);
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableModifieLigne}{SpecifPB}
	 * Permet de modifier la ligne sélectionnée. 
	 * @param wdTable Table concernée
	 * @param wdLigne Paramètre optionnel. Indice de la ligne à modifier, par défaut, la ligne en cours
	 * @param wdElements Contenu de la ligne 
	 */
	public static synchronized void tableModifieLigne(WDObjet wdTable,int wdLigne,Object[] wdElements) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[27]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableModifieLigne(wdLigne,wdElements);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableModifieLigne}{SpecifPB}
	 * Permet de modifier la ligne sélectionnée. 
	 * @param wdTable Table concernée
	 * @param wdLigne Paramètre optionnel. Indice de la ligne à modifier, par défaut, la ligne en cours
	 */
	public static void tableModifieLigne(WDObjet wdTable,int wdLigne) {
		tableModifieLigne(wdTable, wdLigne, new Object[]{});
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TablePosition}{SpecifPB}
	 * Permet de déplacer l'affichage de la table sur le numéro de la ligne passée en paramètre 
	 * @param wdTable Table concernée
	 * @param wdLigne Position de la ligne où déplacer l'affichage
	 */
	public static synchronized void tablePosition(WDObjet wdTable,int wdLigne) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[12]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tablePosition(wdLigne);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TablePosition}{SpecifPB}
	 * Permet de récupérer le numéro de la ligne en cours 
	 * @param wdTable Table concernée
	 * @return numero de la ligne courante
	 */
	public static WDEntier tablePosition(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[12]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return new WDEntier(ch._tablePosition());
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableSaisieEnCours}{SpecifPB}
	 * Si il y a une saisie en cours dans la table. 
	 * @param wdTable Table concernée
	 * @return Booléen. donne vrai si une saisie est en cours, faux dans le cas contraire
	 */
	public static synchronized WDBooleen tableSaisieEnCours(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[1]);
		try {
			WDTable table = findComponent(wdTable, 1, WDTable.class);
			return new WDBooleen(table.getTable().isEditing());
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableSelect}{SpecifPB}
	 * Sélectionne une ligne sur une table. 
	 * @param wdTable Table concernée
	 * @param wdPosition Position de la ligne
	 * @return Numérique. la ligne sélectionnée
	 */
	public static synchronized WDEntier tableSelect(WDObjet wdTable,int wdPosition) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[20]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return new WDEntier(ch._tableSelect(wdPosition));
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableSelect}{SpecifPB}
	 * Récupère la position de la ligne sélectionnée. 
	 * @param wdTable Table concernée
	 * @return Numérique. la ligne sélectionnée
	 */
	public static synchronized WDEntier tableSelect(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[20]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return new WDEntier(ch._tableSelect());
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableSelectMoins}{SpecifPB}
	 * Retire de la sélection les lignes indiquées. 
	 * @param wdTable Table concernée
	 * @param wdlignes Positions des lignes à désélectionner
	 */
	public static synchronized void tableSelectMoins(WDObjet wdTable,int[] wdlignes) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[21]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableSelectMoins(wdlignes);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableSelectMoins}{SpecifPB}
	 * Retire des lignes de la sélection. 
	 * @param wdTable Table concernée
	 */
	public static synchronized void tableSelectMoins(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[21]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableSelectMoins();
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableSelectOccurrence}{SpecifPB}
	 * Précise le nombre de lignes sélectionnées dans une table. 
	 * @param wdTable Table concernée
	 * @return le nombre de ligne sélectionnée
	 */
	public static synchronized WDEntier tableSelectOccurrence(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[24]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return ch._tableSelectOccurrence();
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableSelectPlus}{SpecifPB}
	 * Ajoute des lignes à la sélection de la table. 
	 * @param wdTable Table concernée
	 * @param wdlignes Positions des lignes à sélectionner
	 */
	public static synchronized void tableSelectPlus(WDObjet wdTable,int[] wdlignes) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[9]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableSelectPlus(wdlignes);
		} finally {
			ctx.release();
		}
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableSelectPlus}{SpecifPB}
	 * Ajoute des lignes à la sélection de la table. 
	 * @param wdTable Table concernée
	 */
	public static synchronized void tableSelectPlus(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[9]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableSelectPlus();
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableSupprime}{SpecifPB}
	 * Supprime une ligne de la table. 
	 * @param wdTable Table concernée
	 * @param wdPosition Position de la ligne à supprimer
	 */
	public static synchronized void tableSupprime(WDObjet wdTable,int wdPosition) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[0]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableSupprime(wdPosition);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableSupprime}{SpecifPB}
	 * Supprime une ligne de la table. 
	 * @param wdTable Table concernée
	 */
	public static void tableSupprime(WDObjet wdTable) {
		tableSupprime(wdTable, -1);
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableSupprimeTout}{SpecifPB}
	 * Supprime l'ensemble des lignes de la table. 
	 * @param wdTable Table concernée
	 */
	public static synchronized void tableSupprimeTout(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[15]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableSupprimeTout();
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{FctTableSaisieLoupe}{SpecifPB}
	 * Permet de lancer et afficher la zone de recherche de la table. 
	 * @param wdColonne Colonne 
	 */
	public static synchronized void tableSaisieLoupe(WDObjet wdColonne) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[3]);
		try {
			WDColonne col = findColumn(wdColonne, 1);
			col.afficherZoneRecherche();
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableOccurrence}{SpecifPB}
	 * Donne le nombre de ligne total contenue dans une table. 
	 * @param wdTable Table concernée
	 * @return Numérique. le nombre de ligne enregistrée.
	 */
	public static synchronized WDEntier tableOccurrence(WDObjet wdTable,int wdNatOccurrence) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[13]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			return ch._tableOccurrence(wdNatOccurrence);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableOccurrence}{SpecifPB}
	 * Donne le nombre de ligne total contenue dans une table. 
	 * @param wdTable Table concernée
	 * @return Numérique. le nombre de ligne enregistrée.
	 */
	public static WDEntier tableOccurrence(WDObjet wdTable) {
		return tableOccurrence(wdTable, 1);
	}

	/**
	 *  
	 * {PP}{PluginName}{TableAjuste}{SpecifPB}
	 * Autorise l'auto-ajustement des colonnes dans une table
	 * @param wdTable Table concernée
	 * @param wdAutoAjustement Colonnes à ajuster
	 */
	public static synchronized void tableAjuste(WDObjet wdTable,String wdAutoAjustement) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[5]);
		try {
			WDTable t = findComponent(wdTable, 1, WDTable.class);
			t.ajusterColonnes(wdAutoAjustement);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableAffiche}{SpecifPB}
	 * Positionne l'affichage de la table sur un élément donné.
	 * @param wdTable Table concernée
	 * @param wdElement Position (numérique) ou élément (chaîne) à afficher
	 */
	public static synchronized void tableAffiche(WDObjet wdTable,WDObjet wdElement) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[14]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			if(wdElement.isNumerique())
				ch._tableAffiche(wdElement.getInt());
			else
				ch._tableAffiche(wdElement.getString());
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableAffiche}{SpecifPB}
	 * Positionne l'affichage de la table sur un élément donné.
	 * @param wdTable Table concernée
	 */
	public static void tableAffiche(WDObjet wdTable) {
		tableAffiche(wdTable, new WDChaine(""));
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableEnregistre}{SpecifPB}
	 * Force l'enregistrement de la ligne sur laquelle le programme se trouve. 
	 * @param wdTable Table concernée
	 */
	public static synchronized void tableEnregistre(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[25]);
		try {
			ChampComponent ch = findComponent(wdTable, 1, ChampComponent.class);
			ch._tableEnregistre();
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableTrie}{SpecifPB}
	 * Trie une table. 
	 * @param wdTable Table concernée
	 * @param wdIndices Colonnes à trier
	 * @return Booléen. si le trie s'est bien déroulé
	 */
	public static synchronized WDBooleen tableTrie(WDObjet wdTable,String[] wdIndices) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[23]);
		try {

			WDTable t = findComponent(wdTable, 1, WDTable.class);
			if(wdIndices.length == 1 && wdIndices[0].equals(String.valueOf(TextCodec.normalize(wdIndices[0])))) {
				if(wdIndices[0].equals("")) {
					return new WDBooleen(t.annulerTri());
				} else {					
					return new WDBooleen(t.trierPremiereColonneVisible(true));
				}
			} else {
				// Tri sur colonne(s)
				// =======================
				int[] ints = parseColumnIndices(wdIndices, 2);
				return new WDBooleen(t.trierTable(ints));
			}
		} finally {
			ctx.release();
		}
	}

	
	/**
	 *  
	 * {PP}{PluginName}{TableTrie}{SpecifPB}
	 * Trie une table. 
	 * @param wdTable Table concernée
	 * @param wdIndices Colonnes à trier
	 * @return Booléen. si le trie s'est bien déroulé
	 */
	public static WDBooleen tableTri(WDObjet wdTable,String[] wdIndices) {
		return tableTrie(wdTable, wdIndices);
	}

	/**
	 *  
	 * {PP}{PluginName}{TableTrie}{SpecifPB}
	 * Trie une table. 
	 * @param wdIndirect Table concernée
	 * @param obIndices Booléen (tri sur la première colonne visible ou annulation du tri) ou colonnes à trier
	 * @return Booléen. si le trie s'est bien déroulé
	 */
	public static synchronized WDBooleen tableTrie(WDObjet wdIndirect,WDObjet obIndices) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[23]);
		try {
			WDTable t = null;
			boolean bASC = true;
			if(wdIndirect.isChaine()) {
				String indices = wdIndirect.getString();
				if(indices.startsWith("")) {
					indices = indices.substring(1,indices.length());
					bASC = false;
				} else if(indices.startsWith("")) {
					indices = indices.substring(1,indices.length());
				}
				wdIndirect.setValeur(indices);
				
				t = findComponent(wdIndirect, 1, WDTable.class);
				
			} else
				t = findComponent(wdIndirect, 1, WDTable.class);
			

			if(obIndices.isBooleen()) {
				if(obIndices.getBoolean()==false) {
					return new WDBooleen(t.annulerTri());
				} else {					
					return new WDBooleen(t.trierPremiereColonneVisible(bASC));
				}
			} else {
				// Tri sur colonne(s)
				// =======================
				return tableTrie(t, new String[]{obIndices.getString()});
			}
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableTrie}{SpecifPB}
	 * Trie une table. 
	 * @param wdTable Table concernée
	 * @param wdIndices Booléen ou colonnes à trier
	 * @return Booléen. si le trie s'est bien déroulé
	 */
	public static WDBooleen tableTri(WDObjet wdTable,WDObjet wdIndices) {
		return tableTrie(wdTable, wdIndices);
	}
	
	/**
	 *  
	 * {PP}{PluginName}{TableTrie}{SpecifPB}
	 * Trie une table. 
	 * @param wdIndicesOuTable Table à trier sur sa première colonne visible, ou colonnes à trier
	 * @return Booléen. si le trie s'est bien déroulé
	 */
	public static synchronized WDBooleen tableTrie(WDObjet wdIndicesOuTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[23]);
		try {
			WDTable t = null;

			if(wdIndicesOuTable.isTable()) {
				// Tri sur la première colonne visible
				// =======================
				t = (WDTable)wdIndicesOuTable;
				return new WDBooleen(t.trierPremiereColonneVisible(true));
			} else {
				// Tri sur colonne(s)
				// =======================

				boolean bASC = true;
				String[] bufIn = wdIndicesOuTable.getString().split("\t");
				if(bufIn.length==0) {
					return new WDBooleen(false);
				}
				if(bufIn.length==1) {
					// Est-ce une variable de type table ?
					String buf1In = bufIn[0];
					if(buf1In.length()>0) {
						char c0 = buf1In.charAt(0);
						if(c0=='-'||c0=='+') {
							buf1In = buf1In.substring(1,buf1In.length());
						}
						bASC = (c0!='-');
					}
					WDObjet w = WDIndirection.get2(buf1In,4);
					if(w!=null) {
						if(w.isTable()) {
							t = (WDTable)w;
							return new WDBooleen(t.trierPremiereColonneVisible(bASC));
						}
					}
				}

				int[] ints = new int[bufIn.length];

				for(int i=0;i<bufIn.length;i++) {
					String bufTmp = bufIn[i];
					if(bufTmp.length()>0) {
						char c0 = bufTmp.charAt(0);
						if(c0=='-'||c0=='+') {
							bufTmp = bufTmp.substring(1,bufTmp.length());
						}
						bASC = (c0!='-');
					}
					WDChaine wdTmp = new WDChaine(bufTmp);
					WDColonne col = findColumn(wdTmp,1);
					if(t==null) {
						t = col.getTable();
					}
					ints[i] = col.getIndiceCreation() + 1;
					if(!bASC) {
						ints[i] *= -1;
					}
				}
				return new WDBooleen(t.trierTable(ints));
			}
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableTrie}{SpecifPB}
	 * Trie une table. 
	 * @param wdTable Table à trier sur sa première colonne visible, ou colonnes à trier
	 * @return Booléen. si le trie s'est bien déroulé
	 */
	public static WDBooleen tableTri(WDObjet wdTable) {
		return tableTrie(wdTable);
	}

	/**
	 *  
	 * {PP}{PluginName}{TableDeplaceLigne}{}{}
	 * Déplace une ligne d'une table vers une autre table 
	 * @param wdTableSource Table source
	 * @param wdLigne Ligne de la table source à déplacer
	 * @param wdTableCible Table cible sur laquelle déplacer la ligne
	 * @param wdLigneCible Position de la ligne à déplacer
	 * @return Numérique. position de la ligne déplacée dans la table cible 
	 */
	public static synchronized WDEntier tableDeplaceLigne(WDObjet wdTableSource,int wdLigne,WDObjet wdTableCible,int wdLigneCible) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[19]);
		try {
			ChampComponent ch = findComponent(wdTableSource, 1, ChampComponent.class);
			return ch._tableDeplaceLigne(wdLigne, wdTableCible, wdLigneCible);
		} catch(ChampException wde) {
			WDErreurManager.raiseContextError(ctx,wde.getMessage());
			return new WDEntier(-1);
		} finally {
			ctx.release();
		}
	}

	/**
	 *  
	 * {PP}{PluginName}{TableDeplaceLigne}{}{}
	 * Déplace une ligne d'une table vers une autre table 
	 * @param wdTableSource Table source
	 * @param wdLigne Ligne de la table source à déplacer
	 * @param wdTableCible Table cible sur laquelle déplacer la ligne
	 * @return Numérique. position de la ligne déplacée dans la table cible 
	 */
	public static synchronized WDEntier tableDeplaceLigne(WDObjet wdTableSource,int wdLigne,WDObjet wdTableCible) {
		return tableDeplaceLigne(wdTableSource,wdLigne,wdTableCible,0);
	}

	/**
	 * {PP}{PluginName}{ColonneEnCours}{}{}
	 * Donne l'indice de la colonne en cours de saisie dans la table.
	 * @param wdTable Table en cours
	 * @return Numérique. Indice de la colonne en cours dans la table.
	 */
	public static WDEntier colonneEnCours(WDObjet wdTable) {
		WDContexte ctx = GestionnaireContexte.getContexte(resourceKeys[8]);
		try {
			WDTable t = findComponent(wdTable, 1, WDTable.class);
			return new WDEntier(t.getIndiceColonneEditee(true));
		} finally {
			ctx.release();
		}
	}	
	
	protected final static <T extends ChampComponent> T findComponent(WDObjet table,int p,Class<T> holderClass) {
		T ch = null;
		try {
            ch = ComponentUtils.getComponent(table,holderClass);
        } catch(SimpleException e) {
        	WDErreurManager.raiseError(new String[] {ErrorMessages.format(resourceKeys[10], String.valueOf(p)),e.getMessage()});
        } catch(ObjectMessageException e) {
        	WDErreurManager.raiseError(new String[] {ErrorMessages.format(resourceKeys[10], String.valueOf(p)),e.buildMessage(1016)});
        }
        return ch;
	}
	
	final static WDColonne findColumn(WDObjet col,int p) {
		WDColonne c = null;
		try {
            c = ComponentUtils.getComponent(col,WDColonne.class);
        } catch(SimpleException e) {
        	WDErreurManager.raiseError(new String[] {ErrorMessages.format(resourceKeys[10], String.valueOf(p)),e.getMessage()});
        } catch(ObjectMessageException e) {
        	WDErreurManager.raiseError(new String[] {ErrorMessages.format(resourceKeys[10], String.valueOf(p)),e.buildMessage(1004)});
        }
        return c;
	}
	
	static int[] parseColumnIndices(String[] colonnes,int pos) {
        boolean bASC = true;
        int[] ints = new int[colonnes.length];
        WDColonne col;
        String col1;
        WDChaine wdTmp = new WDChaine();            
        for (int i = 0; i < colonnes.length; i++) {
            col1 = colonnes[i];
            if(col1.length()>0) {
                char c0 = col1.charAt(0);
                switch(c0) {
                case '+' :
                    bASC = true;
                    col1 = col1.substring(1,col1.length());
                    break;
                case '-' :
                    bASC = false;
                    col1 = col1.substring(1,col1.length());
                    break;
                default:
                    bASC = true;    
                    break;
                }
            }
            wdTmp.setValeur(col1);
            col = findColumn(wdTmp,pos);
            ints[i] = col.getIndiceCreation() + 1;
            if(!bASC)
                ints[i] *= -1;
        }
        return ints;
    }

	private static char[] prepareChars(String p) {
		char charArray[] = p.toCharArray();
		if (charArray.length < 2 && charArray.length > 0)
			charArray[0] = (char)(charArray[0] ^ 115);
		return charArray;
	}
	private static String decodeString(char[] rString) {
		int len = rString.length;
		for(int i=0;i<len;i++) {
			switch(i%5) {
				case 0:rString[i] = (char)(rString[i]^'?');break;
				case 1:rString[i] = (char)(rString[i]^'^');break;
				case 2:rString[i] = (char)(rString[i]^'Q');break;
				case 3:rString[i] = (char)(rString[i]^'~');break;
				default:rString[i] = (char)(rString[i]^'s');break;
			}
		}
		return new String(rString).intern();
	}
}
