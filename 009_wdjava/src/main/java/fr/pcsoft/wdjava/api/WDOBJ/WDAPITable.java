package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Cette classe est un regroupement d'api liées aux objets de type "Table"
 */
public class WDAPITable {
	

/**
 * Ajoute un élément (texte vide) à la table.
 *
 * @param uneTable Table	La table dans laquelle on veut rajouter l'élément, on peut
 *  référencer par son nom (chaîne) ou par son identifiant si on est dans le contexte de la table.
 *  
 * @return BOOLEEN	Résultat de l'ajout.
 */	
	public static WDBooleen tableAjoute(WDObjet uneTable) {
		WDTable table = getTable2(uneTable,WDMSG.getMessage(encodedStrings[16]));
		table.setSelectionParProgrammation(true);
		WDBooleen retour = new WDBooleen(table.ajouterElement(""));
		SwingUtilities.invokeLater(new TableAjouteRunnable(table));
		return retour;
	}


/**
 * Ajoute un élément à la table.
 *
 * @param uneTable Table	La table dans laquelle on veut rajouter l'élément, on peut
 *  référencer par son nom (chaîne) ou par son identifiant si on est dans le contexte de la table.	
 * @param recTexte TEXTE 	Le texte de l'élément à rajouter. 
 * 	
 * @return BOOLEEN	Résultat de l'ajout.
 */
	public static WDBooleen tableAjoute(WDObjet uneTable,String recTexte) {
		WDTable table = getTable2(uneTable,WDMSG.getMessage(encodedStrings[16]));
		table.setSelectionParProgrammation(true);
		WDBooleen retour = new WDBooleen(table.ajouterElement(recTexte));
		SwingUtilities.invokeLater(new TableAjouteTexteRunnable(table));
		return retour;
	}


	
/**
 * API de {@link #tableAjoute}.
 * 
 * @param uneTable Table 
 * @return BOOLEEN 
 */
	public static WDBooleen tableAdd(WDObjet uneTable) {
		return tableAjoute(uneTable);
	}
/**
 * API de {@link #tableAjoute}.
 * 
 * @param uneTable Table 
 * @param recTexte TEXTE 
 * @return BOOLEEN 
 */
	public static WDBooleen tableAdd(WDObjet uneTable,String recTexte) {
		return tableAjoute(uneTable,recTexte);
	}
	

/**
 * Ajoute une ligne à la table.
 *
 * @param recTable Table	La table dans laquelle on veut rajouter la ligne.	
 * 
 * @return ENTIER	Numero de la ligne ajoutée.
 */
	public static WDEntier tableAjouteLigne(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[17]));
		table.setSelectionParProgrammation(true);
		WDEntier retour=new WDEntier(table.ajouterLigne(new String[]{}));
		SwingUtilities.invokeLater(new TableAjouteLigneRunnable(table));
		return retour;
	}


/**
 * Ajoute une ligne à la table avec les valeurs spécifiées.
 *
 * @param recTable Table	La table dans laquelle on veut rajouter la ligne.	
 * @param ChaineColA TABLEAU DE TEXTE	Valeur texte à mettre dans les colonnes. Le premier élément correspond à la 1ère colonne.
 *  
 * @return ENTIER	Numero de la ligne ajoutée.
 */
	public static WDEntier tableAjouteLigne(WDObjet recTable,String[] ChaineColA) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[17]));
		table.setSelectionParProgrammation(true);
		WDEntier retour=new WDEntier(table.ajouterLigne(ChaineColA));
		SwingUtilities.invokeLater(new TableAjouteLigneValeursRunnable(table));
		return retour;
	}

	
/**
* API de {@link #tableAjouteLigne}.
* 
* @param recTable Table 
* @return ENTIER
*/
	public static WDEntier tableAddLine(WDObjet recTable) {
		return tableAjouteLigne(recTable);
	}

	/**
	* API de {@link #tableAjouteLigne}.
	* 
	* @param recTable Table 
	* @param ChaineColA TABLEAU DE TEXTE 
	* @return ENTIER 
	*/
		public static WDEntier tableAddLine(WDObjet recTable, String[]ChaineColA) {
			return tableAjouteLigne(recTable,ChaineColA);
	}
/**
 * Recherche le prochain élément correspondant à la valeur dans une colonne.
 * 
 * @param recColonne Colonne	La colonne dans laquelle on effectue la recherche. 	
 * @param recTexte TEXTE	Valeur à rechercher		
 * 
 * @return ENTIER	Résultat de la recherche.
 */
	public static WDEntier tableCherche(WDObjet recColonne,String recTexte) {
		ColumnBase colonne = getColumn(recColonne,WDMSG.getMessage(encodedStrings[21]));
		colonne.getTable().setSelectionParProgrammation(true);
		int retour=colonne.chercherElement(recTexte,true,0);
		SwingUtilities.invokeLater(new TableChercheRunnable(colonne));
		return new WDEntier(retour);
	}

/**  
 * Recherche le prochain élément correspondant à la valeur dans une colonne.
 * 
 * @param recColonne Colonne	La colonne dans laquelle on effectue la recherche.
 * @param recTexte TEXTE	Valeur à rechercher		
 * @param bRecCase BOOLEEN	True si la recherche doit prendre en compte la casse
 *   
 * @return ENTIER	Résultat de la recherche.
 */
	public static WDEntier tableCherche(WDObjet recColonne,String recTexte,boolean bRecCase) {
		ColumnBase colonne = getColumn(recColonne,WDMSG.getMessage(encodedStrings[21]));
		colonne.getTable().setSelectionParProgrammation(true);
		int retour=colonne.chercherElement(recTexte,bRecCase,0);
		SwingUtilities.invokeLater(new TableChercheCasseRunnable(colonne));
		return new WDEntier(retour);
	}
	

	/** 
	 * Recherche le prochain élément correspondant à la valeur dans une colonne.
	 * 
	 * @param recColonne Colonne	La colonne dans laquelle on effectue la recherche	
	 * @param recTexte TEXTE	Valeur à rechercher		
	 * @param bRecCase BOOLEEN 	Valeur True si la recherche doit prendre en compte la casse.
	 * @param  nLigneDepart ENTIER	Ligne de départ de la recherche.
	 * 
	 * @return ENTIER	Résultat de la recherche.
	 */
		public static WDEntier tableCherche(WDObjet recColonne,String recTexte, boolean bRecCase, int nLigneDepart) {
			ColumnBase colonne = getColumn(recColonne,WDMSG.getMessage(encodedStrings[21]));
			colonne.getTable().setSelectionParProgrammation(true);
			int retour=colonne.chercherElement(recTexte,bRecCase,nLigneDepart);
			SwingUtilities.invokeLater(new TableChercheDepuisLigneRunnable(colonne));
			return new WDEntier(retour);
		}
	
	
/**	
* API de {@link #tableCherche}.
* 
* @param recColonne Colonne 
* @param recTexte TEXTE 
* @return ENTIER 
*/
	public static WDEntier tableSeek(WDObjet recColonne,String recTexte) {
		return tableCherche(recColonne,recTexte);
	}
	
	
/**  
* API de {@link #tableCherche}.
* 
* @param recColonne Colonne 
* @param recTexte TEXTE 
* @param bRecCasse BOOLEEN 
* 
* @return ENTIER 
*/
	public static WDEntier tableSeek(WDObjet recColonne,String recTexte,boolean bRecCasse) {
		return tableCherche(recColonne,recTexte,bRecCasse);
	}
	
	
/**  
* API de {@link #tableCherche}.
* 
* @param recColonne Colonne 
* @param recTexte TEXTE 
* @param bRecCasse BOOLEEN 
* @param nLigneDepart ENTIER 
* 
* @return  ENTIER 
*/
	public static WDEntier tableSeek(WDObjet recColonne,String recTexte,boolean bRecCasse,int nLigneDepart) {
		return tableCherche(recColonne,recTexte,bRecCasse,nLigneDepart);
	}
	
/**
 * Nom des colonnes spécifiées comme point d'ordre.
 * 
 * @param uneTable Table	La table concernée 
 * 
 * @return CHAINE	La liste des colonnes triées de la table.
 */
	public static WDChaine tableColonnesTriees(WDObjet uneTable) {
		WDTable	table = getTable2(uneTable,WDMSG.getMessage(encodedStrings[30]));
		table.setSelectionParProgrammation(true);
		String retour =table.getListeColonneTriees();
		SwingUtilities.invokeLater(new TableColonnesTrieesRunnable(table));
		return new WDChaine(retour);
	}

	

/**
* API de {@link #tableColonnesTriees}.
* 
* @param uneTable Table 
* @return CHAINE 
*/
	public static WDChaine tableSortedColumn(WDObjet uneTable) {
		return tableColonnesTriees(uneTable);
	}
	

/**
 * Déplace une colonne vers la position spécifiée.
 * 
 * @param recTable  Table	La table concernée. 
 * @param ColonneName CHAINE 	Nom de la colonne à déplacer.	
 * @param indice ENTIER 	Position de destination de la colonne.	
 * 
 * @return Rien.
 */
	public static void tableDeplaceColonne(WDObjet recTable,String ColonneName,int indice) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[19]));
		try {
			table.setSelectionParProgrammation(true);
			table.deplacerColonne(ColonneName, indice);
			SwingUtilities.invokeLater(new TableDeplaceColonneRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[19]))+"\n"+e.getMessage());
		}
	}


	
/**
* API de {@link #tableDeplaceColonne}.
* 
* @param recTable Table 
* @param ColonneName CHAINE 
* @param indice ENTIER 
* @return  Rien
*/
	public static void tableMoveColumn(WDObjet recTable,String ColonneName, int indice) {
		tableDeplaceColonne(recTable,ColonneName, indice);
	}
	
	
/**
 * Retourne le nom de la colonne spécifiée.
 * 
 * @param recTable  Table 	La table concernée.
 * @param indice ENTIER 	Numéro de la colonne à récupérer.	
 * 
 * @return CHAINE 	Nom de la colonne. 
 */
	public static WDChaine tableEnumereColonne(WDObjet recTable,int indice) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[7]));
		String sRet="";
		try {
			table.setSelectionParProgrammation(true);
			sRet=table.getNomColonne(indice);
			SwingUtilities.invokeLater(new TableEnumereColonneRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[7]))+"\n"+e.getMessage());
		}
		return new WDChaine(sRet);
	}
	
		

/**
* API de {@link #tableEnumereColonne}.
* 
* @param recTable Table 
* @param indice ENTIER 
* @return  CHAINE 
*/
	public static WDChaine tableEnumColumn(WDObjet recTable,int indice){
		return tableEnumereColonne(recTable,indice);
	}

	
/**
 * Indice d'une colonne à partir de son nom.
 * 
 * @param recTable  Table	La table concernée 	
 * @param recColonne CHAINE	Nom de la colonne dont on veut avoir l'indice.	
 * @param indice ENTIER	Indice transmis à la recherche de la colonne.
 *
 * @return ENTIER 	Indice de la colonne, 0 en cas d'erreur.
 */
	public static WDEntier  tableIndiceColonne(WDObjet recTable,String recColonne,int indice) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[25]));
		int rValue=0;
		try {
			table.setSelectionParProgrammation(true);
			rValue = table.getIndiceColonne(recColonne,indice);
			SwingUtilities.invokeLater(new TableIndiceColonneRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[25]))+"\n"+e.getMessage());
		}	
		return new WDEntier(rValue);
	}
	
	
/**
* API de {@link #tableIndiceColonne}.
* 
* @param recTable Table 
* @param recColonne CHAINE 
* @param indice ENTIER 	
* @return ENTIER 
*/
	public static WDEntier tableColumnSubscript(WDObjet recTable,String recColonne,int indice) {
		return tableIndiceColonne(recTable,recColonne,indice);
	}
	
/**
 * Insére un élément à la fin de la table, ou à la position spécifiée.
 * 
 * Si la position vaut -1, l'élément est inséré sans position.
 * 
 * @param uneTable Table  La table concernée
 * @param sTexte TEXTE La valeur de l'élément à insérer
 * @param intPos ENTIER La position de l'élément.
 * 
 * @return BOOLEEN Résultat de l'insertion.
 */
	public static WDBooleen tableInsere(WDObjet uneTable,String sTexte,int intPos) {
		WDTable	table = getTable2(uneTable,WDMSG.getMessage(encodedStrings[1]));
		table.setSelectionParProgrammation(true);
		if (intPos==-1) {
			WDBooleen rValue = new WDBooleen(table.insererElement(sTexte));
			SwingUtilities.invokeLater(new TableInsereFinRunnable(table));
			return rValue;		
		}
		else {
			 WDBooleen rValue = new WDBooleen(table.insererElement(sTexte,intPos));
			 SwingUtilities.invokeLater(new TableInserePositionRunnable(table));
			 return rValue;
		}
		
	}
	

	/**
	 * Insére un élément dans la table.
	 * 
	 * @param uneTable Table  La table concernée
	 * @param sTexte TEXTE La valeur de l'élément à insérer
	 * 
	 * @return BOOLEEN Résultat de l'insertion.
	 */
	public static WDBooleen tableInsere(WDObjet uneTable,String sTexte){
		WDTable	table = getTable2(uneTable,WDMSG.getMessage(encodedStrings[1]));
		table.setSelectionParProgrammation(true);
		WDBooleen rValue = new WDBooleen(table.insererElement(sTexte));
		SwingUtilities.invokeLater(new TableInsereTexteRunnable(table));
		return rValue;
	}


/**
 * Insére un élément sans valeur dans la table.
 * 
 * @param uneTable Table  La table concernée
 * 
 *	@return BOOLEEN Résultat de l'insertion.
 */
	public static WDBooleen tableInsere(WDObjet uneTable){
		WDTable	table = getTable2(uneTable,WDMSG.getMessage(encodedStrings[1]));
		table.setSelectionParProgrammation(true);
		WDBooleen rValue = new WDBooleen(table.insererElement(""));
		SwingUtilities.invokeLater(new TableInsereRunnable(table));
		return rValue;
	}
	
/**
* API de {@link #tableInsere}.
* 
* @param uneTable Table  
* @param sTexte TEXTE 
* @param intPos ENTIER 
* 
* @return BOOLEEN 
*/		
	public static WDBooleen tableInsert(WDObjet uneTable,String sTexte,int intPos)  {
		return tableInsere(uneTable,sTexte,intPos);
	}
	
	
/**
* API de {@link #tableInsere}.
* 
* @param uneTable Table  
* @param sTexte TEXTE 
* 
* @return BOOLEEN 
*/		
	
	public static WDBooleen tableInsert(WDObjet uneTable,String sTexte) {
		return tableInsere(uneTable,sTexte);
	}
	
/**
* API de {@link #tableInsere}.
* 
* @param uneTable Table  
* 
* @return BOOLEEN 
*/		
	public static WDBooleen tableInsert(WDObjet uneTable)   {
		return tableInsere(uneTable);
	}
		
/**
 * Insére une ligne à la position spécifiée, avec les valeurs spécifiées dans les colonnes.
 *
 * @param recTable Table  La table concernée
 * @param iPos ENTIER La position où est insérée la ligne.
 * @param recValeur TABLEAU DE TEXTE  Les valeurs à mettre dans les colonnes. Le premier élément correspond à la première colonne.
 * 
 * @return Rien.
 */
	public static void tableInsereLigne(WDObjet recTable,int iPos,String[] recValeur) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[22]));
		table.setSelectionParProgrammation(true);
		table.insererLigne(recValeur,iPos);
		SwingUtilities.invokeLater(new TableInsereLigneValeursRunnable(table));
	}

	

/**
 * Insére une ligne vide à la position spécifiée.
 *
 * @param recTable Table  La table concernée
 * @param iPos ENTIER	La position où est insérée la ligne.
 * 
 * @return  Rien.
 */
	public static void tableInsereLigne(WDObjet recTable,int iPos) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[22]));
		table.setSelectionParProgrammation(true);
		table.insererLigne(null,iPos);
		SwingUtilities.invokeLater(new TableInsereLignePositionRunnable(table));
	}


/**
 * Insére une ligne dans la table.
 *
 * @param recTable Table  La table concernée
 *  
 * @return  Rien.
 */
	public static void tableInsereLigne(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[22]));
		table.setSelectionParProgrammation(true);
		table.insererLigne();
		SwingUtilities.invokeLater(new TableInsereLigneRunnable(table));
	}

/**
* API de {@link #tableInsereLigne}.
* 
* @param recTable Table 
* @param iPos ENTIER
* @param recValeur TABLEAU DE TEXTE 	
* @return  Rien
*/
	public static void tableInsertLine(WDObjet recTable,int iPos,String[] recValeur) {
		tableInsereLigne(recTable,iPos,recValeur);
	}
	
/**
* API de {@link #tableInsereLigne}.
* 
* @param recTable Table 
* @param iPos ENTIER 
* @return  Rien
*/
	public static void tableInsertLine(WDObjet recTable,int iPos) {
		tableInsereLigne(recTable,iPos);
	}
	
	
/**
* API de {@link #tableInsereLigne}.
* 	
* @param recTable Table 
* @return  Rien
*/
	public static void tableInsertLine(WDObjet recTable) {
		tableInsereLigne(recTable);
	}
	

/**
 * Modifie un élément de la colonne, ou de la table si l'objet n'est pas une colonne.
 *
 * @param recColonne Colonne La colonne concernée.
 * @param ChaineA TEXTE La nouvelle valeur de l'élément.
 * @param ChaineB ENTIER	Indice de l'élément à modifier.
 * 
 * @return  Rien.
 */
	public static void tableModifie(WDObjet recColonne,String ChaineA,int ChaineB) {
		if (recColonne.isColonne()) {
			try {
				((ColumnBase)recColonne).getTable().setSelectionParProgrammation(true);
				((ColumnBase)recColonne).modifierElement(ChaineA,ChaineB);
				((ColumnBase)recColonne).getTable().setSelectionParProgrammation(false);
			}
			catch (WDException e) {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[28]))+"\n"+e.getMessage());
			}
		}	
		else {
			WDTable	table = getTable2(recColonne,WDMSG.getMessage(encodedStrings[28]));
			try {
				table.setSelectionParProgrammation(true);
				table.modifierElementTable(ChaineA,ChaineB);
				table.setSelectionParProgrammation(false);
			}
			catch (WDException e) {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[28]))+"\n"+e.getMessage());
			}			
		}
	}
	

/**
 * Modifie l'élément en cours de la colonne, ou de la table si l'objet n'est pas une colonne.
 *
 * @param recColonne Colonne La colonne concernée.
 * @param recTexte TEXTE La nouvelle valeur de l'élément.
 * 
 */
	public static void tableModifie(WDObjet recColonne,String recTexte){
		if (recColonne.isColonne()) {
			((ColumnBase)recColonne).getTable().setSelectionParProgrammation(true);
			((ColumnBase)recColonne).modifierElement(recTexte);
			((ColumnBase)recColonne).getTable().setSelectionParProgrammation(false);
		}
		else {
			WDTable	table = getTable2(recColonne,WDMSG.getMessage(encodedStrings[28]));
			table.setSelectionParProgrammation(true);
			table.modifierElementTable(recTexte);
			table.setSelectionParProgrammation(false);			
		}
	}
	

/**
* API de {@link #tableModifie}.
* 
*/	
	public static void tableModify(WDObjet recColonne,String recTexte,int iPos){
		tableModifie(recColonne,recTexte,iPos);
	}
	

/**
* API de {@link #tableModifie}.
* 
*/	
	public static void tableModify(WDObjet recColonne,String recTexte){
		tableModifie(recColonne,recTexte);
	}
	
	
/**
 * Modifie la ligne spécifiée.
 *
 * @param recTable Table  La table concernée
 * @param recLigne ENTIER La ligne à modifier.
 * @param recValeur TABLEAU DE TEXTE	Les valeurs à mettre dans les colonnes. Le premier élément correspond à la première colonne.
 *   
 * @return Rien.
 */
	public static void tableModifieLigne(WDObjet recTable,int recLigne,String[] recValeur) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[23]));
		try {
			table.setSelectionParProgrammation(true);
			table.modifierLigne(recValeur,recLigne);
			SwingUtilities.invokeLater(new TableModifieLigneValeursRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[23]))+"\n"+e.getMessage());
		}
	}
	
	

/**
 * Modifie la ligne spécifiée sans valeurs.
 *
 * @param recTable Table  La table concernée
 * @param recLigne ENTIER La ligne à modifier.
 */
	public static void tableModifieLigne(WDObjet recTable,int recLigne) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[23]));
		try {
			table.setSelectionParProgrammation(true);
			table.modifierLigne(null,recLigne);
			SwingUtilities.invokeLater(new TableModifieLigneRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[23]))+"\n"+e.getMessage());
		}		
	}

/**
* API de {@link #tableModifieLigne}.
* 	
* @param recTable Table  
* @param recLigne ENTIER 
* @param recValeur TABLEAU DE TEXTE 
* 
* @return Rien
*/	
	public static void tableModifyLine(WDObjet recTable,int recLigne,String[] recValeur) {
		tableModifieLigne(recTable,recLigne,recValeur);
	}
	
/**
* API de {@link #tableModifieLigne}.
* 	
* @param recTable Table  
* @param recLigne ENTIER 
* 
* @return Rien
*/	
	public static void tableModifyLine(WDObjet recTable,int recLigne) {
		tableModifieLigne(recTable,recLigne);
	}

	
/**
 * Positionne la table sur l'élément spécifié.
 *
 * @param recTable Table  La table concernée
 * @param recLigne ENTIER	Position de l'élément.
 *  
 * @return  Rien
 */
	public static void tablePosition(WDObjet recTable,int recLigne) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[0]));
		try {
			table.setSelectionParProgrammation(true);
			table.getPosition(recLigne);
			SwingUtilities.invokeLater(new TableChangePositionRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[0]))+"\n"+e.getMessage());
		}	
	}


/**
 * Donne la position de la table.
 * 
 * @param recTable Table La table concernée
 * @return  Entier Position de l'élément
 */
	public static WDEntier tablePosition(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[0]));
		table.setSelectionParProgrammation(true);
		WDEntier rRet = new WDEntier(table.getPosition());
		SwingUtilities.invokeLater(new TablePositionRunnable(table));
		return rRet;
	}
	

/**
 * Teste si la saisie est actuellement en cours pour une table.
 * 
 * @param recTable Table 	La table concernée.
 * @return BOOLEEN True si la saisie est en cours sinon retourne False.
 */
	public static WDBooleen tableSaisieEnCours(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[34]));
		return new WDBooleen(table.getTable().isEditing());
	}
	
	
	
	
/**
* API de {@link #tableSaisieEnCours}.
* 
* @param recTable Table 
* @return BOOLEEN 
*/
	public static WDBooleen tableInputInProgress(WDObjet recTable) {
		return tableSaisieEnCours(recTable);
	}
	
/**
 * Retourne l'élément sélectionné correspondant à l'indice spécifié.
 *
 * @param recTable Table 	La table concernée.
 * @param dwElem ENTIER	Indice dans la sélection.
 * @return ENTIER 	L'élément sélectionné.
 */
	public static WDEntier tableSelect(WDObjet recTable,int dwElem) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[18]));
		table.setSelectionParProgrammation(true);
		WDEntier rValue = new WDEntier(table.getElementSelectionne(dwElem));
		SwingUtilities.invokeLater(new TableSelectIndiceRunnable(table));
		return rValue;
	}
	

/**
 * Retourne l'élément sélectionné.
 *
 * @param recTable TABLE 	La table concernée.
 * 
 * @return ENTIER 	L'élément sélectionné.
 */
	public static WDEntier tableSelect(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[18]));
		table.setSelectionParProgrammation(true);
		WDEntier rValue =  new WDEntier(table.getElementSelectionne());
		SwingUtilities.invokeLater(new TableSelectRunnable(table));
		return rValue;
		
	}
	


/**
 * Annule la sélection sur la table pour les lignes spécifiées.
 *
 * @param recTable Table 	La table concernée.
 * @param recValeur TABLEAU DE ENTIER 	Lignes dont on doit annuler la sélection.
 * 
 * @return Rien.
 */
	public static void tableSelectMoins(WDObjet recTable,int[] recValeur) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[5]));
		try {
			table.setSelectionParProgrammation(true);
			table.supprimerSelection(recValeur);
			SwingUtilities.invokeLater(new TableSelectMoinsLignesRunnable(table));
		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[5]))+"\n"+e.getMessage());
		}		
	}

	

/**
 * Annule la sélection sur la table.
 * 
 * @param recTable Table 	La table concernée.
 * 
 * @return Rien.
 */
	public static void tableSelectMoins(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[5]));
		table.setSelectionParProgrammation(true);
		table.supprimerSelection();
		SwingUtilities.invokeLater(new TableSelectMoinsRunnable(table));
	}
	
	
/**
* API de {@link #tableSelectMoins}.
* 
* @param recTable Table 
* @param recValeur TABLEAU DE ENTIER LigneA 
* @return Rien
*/
	public static void tableSelectMinus(WDObjet recTable,int[] recValeur) {
		tableSelectMoins(recTable,recValeur);
	}
	
	
/**
* API de {@link #tableSelectMoins}.
* 
* @param recTable Table 
* @return Rien
*/
	public static void tableSelectMinus(WDObjet recTable) {
		tableSelectMoins(recTable);
	}

/**
 * Retourne le nombre d'éléments sélectionnés dans la table.
 * 
 * @param recTable Table	La table concernée
 * @return ENTIER 	Le nombre d'éléments sélectionnés
 */
	public static WDEntier tableSelectOccurrence(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[24]));
		table.setSelectionParProgrammation(true);
		WDEntier rValue = new WDEntier(table.getNbElementSelectionne());
		SwingUtilities.invokeLater(new TableSelectOccurrenceRunnable(table));
		return rValue;
	}


	
/**
* API de {@link #tableSelectOccurrence}.
* 
* @param recTable Table 
* @return ENTIER 
*/
	public static WDEntier tableSelectCount(WDObjet recTable) {
		return tableSelectOccurrence(recTable);
	}


/**	
 * Ajoute les lignes spécifiées à la sélection de la table.
 *
 * @param recTable Table 	La table concernée.
 * @param recValeur TABLEAU DE ENTIER 	Lignes à sélectionner.
 * 
 * @return Rien.
 */
public static void tableSelectPlus(WDObjet recTable,int[] recValeur) {
	WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[15]));
	try {
		table.setSelectionParProgrammation(true);
		table.ajouterSelection(recValeur);
		SwingUtilities.invokeLater(new TableSelectPlusLignesRunnable(table));
	}
	catch (WDException e) {
		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[15]))+"\n"+e.getMessage());
	}
}

/**   
 * Ajoute à la sélection de la table.
 *
 * @param recTable Table 	La table concernée.
 * 
 * @return Rien.
 */
	public static void tableSelectPlus(WDObjet recTable) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[15]));
		table.setSelectionParProgrammation(true);
		table.ajouterSelection();
		SwingUtilities.invokeLater(new TableSelectPlusRunnable(table));
	}
	
/**
 * Supprime l'élément spécifé.
 * 
 * @param recTable Table 	La table concernée.
 * @param dwElem ENTIER	Position de l'élément à supprimer.
 * 
 * @return Rien.
 */
	public static void tableSupprime(WDObjet recTable,int dwElem)  {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[20]));
		try {
			table.setSelectionParProgrammation(true);
			table.supprimerElementA(dwElem);
			SwingUtilities.invokeLater(new TableSupprimeIndiceRunnable(table));

		}
		catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],WDMSG.getMessage(encodedStrings[20]))+"\n"+e.getMessage());
		}				
	}
	

/**
 * Supprime l'élément sélectionné.
 * 
 * @param recTable Table La table concernée.
 * 
 * @return Rien.
 */
	public static void tableSupprime(WDObjet recTable)  {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[20]));
			table.setSelectionParProgrammation(true);
			table.supprimerElementSelectionne();
			SwingUtilities.invokeLater(new TableSupprimeRunnable(table));
	}
	
	
/**
* API de {@link #tableSupprime}.
* 
* @param recTable Table 
* @param dwElem ENTIER 
* 
* @return Rien.
*/
	public static void tableDelete(WDObjet recTable,int dwElem)  {
		tableSupprime(recTable,dwElem);
	}
	
	
	
/**
* API de {@link #tableSupprime}.
*  
* @param recTable Table 
* 
* @return Rien.
*/
	public static void tableDelete(WDObjet recTable)  {
		tableSupprime(recTable);
	}
	


/**
 * Supprime tous les éléments de la table.
 * 
 * @param recTable Table 	La table concernée.
 * 
 * @return Rien.
 */
	public static void tableSupprimeTout(WDObjet recTable)  {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[29]));
		table.setSelectionParProgrammation(true);
		table.supprimerTout();
		SwingUtilities.invokeLater(new TableSupprimeToutRunnable(table));
		WDAPIVM._multitache();	
	}
	
	

/**
* API de {@link #tableSupprimeTout}.
* 
* @param recTable Table 
* 
* @return Rien.
*/
	public static void tableDeleteAll(WDObjet recTable)  {
		tableSupprimeTout(recTable);
	}
	


/**
 * Saisie dans la recherche de la colonne.
 * 
 * @param recColonne Colonne  Colonne concernée.
 * 
 * @return Rien.
 */
	public static void tableSaisieLoupe(WDObjet recColonne) {
		ColumnBase colonne = getColumn(recColonne,WDMSG.getMessage(encodedStrings[26]));
		colonne.afficherZoneRecherche();
	}


	
/**
* API de {@link #tableSaisieLoupe}.
* 
* @param recColonne Colonne 
* 
* @return Rien.
*/
	public static void tableInputSearch(WDObjet recColonne) {
		tableSaisieLoupe(recColonne);
	}



	
	


/**  
 * Nombre de lignes dans la table.
 * 
 * @param recTable  Table 	La table concernée.
 * @param recParam  ENTIER  =1 	1 (par défaut) = ligne,
 *  2 = colonne, 3= ligne visible, 4=ligne affichée.
 * 
 * @return ENTIER  -1 pour un paramètre inconnu.
 */
	public static WDEntier tableOccurrence(WDObjet recTable,int recParam) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[27]));
		if (recParam==3) {
			return new WDEntier(table.getNbLigneVisible());
		}
		if (recParam==4) {
			return new WDEntier(table.getNbLigneAffichee());
		}
		if (recParam==1) {
			return new WDEntier(table.getNbLigne());
		}
		if (recParam==2) {
			return new WDEntier(table.getNbColonne());
		}
		return new WDEntier(-1);
	}

	

/**     
* API de {@link #tableOccurrence}.
* 
* @param recTable Table 
* @return ENTIER 
*/
	public static WDEntier tableOccurrence(WDObjet recTable){
		return tableOccurrence(recTable,1);
	}
	
	
/**
* API de {@link #tableOccurrence}.
* 
* @param recTable Table 
* @param recParam ENTIER 
* 
* @return  ENTIER 
*/
	public static WDEntier tableCount(WDObjet recTable,int recParam) {
		return tableOccurrence(recTable,recParam);
	}
	

	
/**
* API de {@link #tableOccurrence}.
* 
* @param recTable Table 
* @return  ENTIER
*/
	public static WDEntier tableCount(WDObjet recTable) {
		return tableOccurrence(recTable);
	}


		
/**
 * Fixe les propriétés des colonnes de la table. 
 * 
 * @param recTable  Table	La table concernée
 * @param recChaine CHAINE	Propriétés des colonnes à initialiser. 
 * Le propriétés des colonnes sont : Nom, Largeur, Alignement, Taille. 
 * Si la largeur est manquante, la colonne est réduite à une largeur nulle.
 * 
 * @return Rien.
 */
	public static void tableAjuste(WDObjet recTable,String recChaine) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[3]));
		if (recChaine==null) { recChaine="";}
		String[] ltC = recChaine.split(encodedStrings[2]);
		Iterator<ColumnBase> ltCol =table.getColonneTable();
		int i=0;
		while (ltCol.hasNext()) {
			ColumnBase col = ltCol.next();
			//init si NULL
			if (ltC==null || ltC.length<=i) {
				col.setTitre("");
				col.getColonneTable().setMinWidth(0);
				col.getColonneTable().setPreferredWidth(0);
			}	
			else {		
				//(Propriétés des colonnes à initialiser. Le propriétés des colonnes sont : Nom, Largeur, Alignement, Taille)
				String[] ltP = ltC[i].split("\t");
				//le titre
				String titre = "";
				if (ltP!=null && ltP.length>0) {
					titre=ltP[0];
				}
				col.setTitre(titre);
				//la largeur
				int L = col.getColonneTable().getMinWidth();
				//concidération largeur
				if (ltP!=null && ltP.length>1) {
					L = Math.max(L,new WDEntier(ltP[1]).getInt());
					col.setLargeur(L);
				}
				else {
					col.getColonneTable().setMinWidth(0);
					col.getColonneTable().setPreferredWidth(0);
				}
				//la justification
				if (ltP!=null && ltP.length>2) {
					String align = ltP[2];
					if (align.equalsIgnoreCase("")) {
						col.setCadrageHorizontal(1);
					}
					else if (align.equalsIgnoreCase("")) {
						col.setCadrageHorizontal(2);
					}
					else if (align.equalsIgnoreCase("")) {
						col.setCadrageHorizontal(0);
					}
				}
				//la taille
				if (ltP!=null && ltP.length>3) {
					col.setTaille(new WDEntier(ltP[3]).getInt());
				}
				
			}
			i++;
		}
		table.ancrerColonne();
	}
	

/**
* API de {@link #tableAjuste}.
* @param recTable  Table	La table concernée
* @param recChaine CHAINE	Propriétés des colonnes à initialiser. 
* @return Rien.
*/
	public static void tableAdjust(WDObjet recTable,String recChaine) {
		tableAjuste(recTable,recChaine);
	}
	
	

/**
 * Réaffiche le contenu de la table.
 * 
 * @param recTable  Table    La table concernée, on peut référencer
 *  par son nom (chaîne) ou par son identifiant si on est dans le contexte de la table.
 *  
 * @param recParam Valeur numérique ou chaîne transmise à l'affichage de la table.
 * 
 * @return Rien.
 */
	public static void tableAffiche(WDObjet recTable, WDObjet recParam) {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[8]));
		if (recParam.isNumerique())
			table.tableAffiche(recParam.getInt());
		else
			table.tableAffiche(recParam.getString());			
	}


	
/**
* API de {@link #tableAffiche}.
* 
* @param recTable Table
* @return Rien.
*/
	public static void tableAffiche(WDObjet recTable)  {
		tableAffiche(recTable, new WDChaine(""));
	}
	


/**
 * Enregistre le contenu de la table.
 * 
 * @param recTable  Table 	La table concernée.
 * 
 * @return  Rien.
 */
	public static void tableEnregistre(WDObjet recTable)  {
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[8]));
		table.tableEnregistre();
	}


	
	
/**
 * Trie la table selon les propriétés spécifiées.
 * 
 * @param recTable  Table	La table concernée.
 * @param recValeur TABLEAU DE TEXTE	Tableau des colonnes de tri.
 * 
 * @return BoolEEN	True si l'opération s'est déroulée avec succès, False sinon.
 */
	public static WDBooleen tableTrie(WDObjet recTable, String[] recValeur){
		WDTable	table = getTable2(recTable,WDMSG.getMessage(encodedStrings[4]));
		int[] val= new int[recValeur.length];
		boolean ordreAsc=true;
		int tmpIC;
		if (recValeur.length==1) {
			 if (recValeur[0].equals("")) {
				return new WDBooleen(table.trierPremiereColonneVisible(ordreAsc));
			 }
			 else if (recValeur[0].equals("")) {
				return new WDBooleen(table.annulerTri());
			 }
		}
		WDChaine sInC =new WDChaine();
		String sTV="";
		for (int i=0;i<recValeur.length;i++) {
			sTV =recValeur[i];
			if (sTV.length()>0) {
				switch (sTV.charAt(0)) {
					case '+':	//une colonne traitée dans l'ordre croissant (on ignore ce signe)
						ordreAsc=true;
						sTV = sTV.substring(1,sTV.length());
						break;
					case '-': 	//une colonne traitée dans l'ordre décroissant (on l'inverse)
						ordreAsc=false;
						sTV = sTV.substring(1,sTV.length());
						break;
					default:	//une colonne traitée dans l'ordre croissant par défaut
						ordreAsc=true;
				}
			}
			sInC.setValeur(sTV);
			tmpIC=(getColumn(sInC,WDMSG.getMessage(encodedStrings[4]))).getIndiceCreation()+1;
			if (!ordreAsc) {
			   tmpIC *=-1;
			}
			val[i]=tmpIC;
		}
		return new WDBooleen(table.trierTable(val));
	}

	
/**
* API de {@link #tableTrie}.
* 
* @param recTable  Table	La table concernée.
* @param recValeur TABLEAU DE TEXTE	Tableau des colonnes de tri.
* 
* @return BoolEEN	
*/	
	public static WDBooleen tableTri(WDObjet recTable, String[] recValeur){
		return tableTrie(recTable,recValeur);
	}
	

/**
 * @param recTable  Table	La table concernée.
 * @param recValeur CHAINE	Tableau des colonnes de tri.
 * 
 * @return BoolEEN	
 */	
	public static WDBooleen tableTrie(WDObjet recTable, WDObjet recValeur) {
		String[] val;
		WDTable	table;
		boolean ordreAsc=true;
		if(recTable.isChaine()){
			String s = recTable.getString();
			if(s.startsWith("")) {
				ordreAsc=false;
				s=s.substring(1,s.length());
			}
			else if(s.startsWith("")) {
				s=s.substring(1,s.length());
			}
			recTable.setValeur(s); 
			table = getTable2(recTable,WDMSG.getMessage(encodedStrings[4]));
		}
		else
			table = getTable2(recTable,WDMSG.getMessage(encodedStrings[4]));
		if (recValeur.isBooleen()) {
			if (!recValeur.getBoolean()) 
				return new WDBooleen(table.annulerTri());
			else
				return new WDBooleen(table.trierPremiereColonneVisible(ordreAsc));
		}
		else {
			val= new String[1];
			val[0] = recValeur.getString();
			return tableTrie(table,val);
		}
		
	}

	
/**
* API de {@link #tableTrie}.
* 
* @param recTable  Table	La table concernée.
* @param recValeur CHAINE	Tableau des colonnes de tri.
* @return	
*/	

	public static WDBooleen tableTri(WDObjet recTable, WDObjet recValeur){
		return tableTrie(recTable, recValeur);
	}
	
	
/**
 * Trie une table sur sa première colonne visible, ou sur les colonnes indiquées.
 * 
 * @param recTable  Table 	La table concernée.
 * 
 * @return BOOLEEN 	False si échec.
 */	
	public static WDBooleen tableTrie(WDObjet recTable){
		WDTable	table = null;
		WDTable tmpT;
		WDChaine sInC;
		int[] valT;
		String sTV="";
		boolean ordreAsc=true;
		if (recTable.isTable()) {
			tmpT=(WDTable) recTable;
			return new WDBooleen(tmpT.trierPremiereColonneVisible(true));
		}
		else {
			String[] tbStr = recTable.getString().split("\t");
			if (tbStr.length==0) return new WDBooleen(false);
			else if (tbStr.length==1) {
				sTV=tbStr[0];
				if (sTV.length()>0) {
					switch (sTV.charAt(0)) {
						case '-': 	//une colonne traitée dans l'ordre décroissant (on l'inverse)
							sTV = sTV.substring(1,sTV.length());
							ordreAsc=false;
							break;
						case '+':	//une colonne traitée dans l'ordre croissant (on ignore ce signe)
							sTV = sTV.substring(1,sTV.length());
							ordreAsc=true;
							break;
						default:
							ordreAsc=true;
					}					
				}
				table = (WDTable)WDObjetLocator.rechercherTable(sTV);
				if (table != null)  {
					return new WDBooleen(table.trierPremiereColonneVisible(ordreAsc));
				}					
					
			}
			valT= new int[tbStr.length];
			int tmpIC;
			for (int i=0;i<tbStr.length;i++) {
				sTV =tbStr[i].toString();
				if (sTV.length()>0) {
					switch (sTV.charAt(0)) {
						case '-': 	//une colonne traitée dans l'ordre décroissant (on l'inverse)
							sTV = sTV.substring(1,sTV.length());
							ordreAsc=false;
							break;
						case '+':	//une colonne traitée dans l'ordre croissant (on ignore ce signe)
							sTV = sTV.substring(1,sTV.length());
							ordreAsc=true;
							break;
						default:
							ordreAsc=true;
					}
				}
				sInC =new WDChaine(sTV);
				ColumnBase tmpCol =getColumn(sInC,WDMSG.getMessage(encodedStrings[4]));
				if (table==null)
					table=tmpCol.getTable();
				tmpIC= tmpCol.getIndiceCreation() +1;
				if (!ordreAsc) {
				   tmpIC *=-1;
				}
				valT[i]=tmpIC;
			}
			return new WDBooleen( table.trierTable(valT)); 
		}
	}	

	
/**
 * @param recTable  Table    La table concernée.
 * 
 * @return BoolEEN 
 */
	public static WDBooleen tableTri(WDObjet recTable){
		return tableTrie(recTable);
	}

/**
 * Fonction privée d'accès à la table
 * 
 * @param recTable Objet table
 * @param nomFonction Nom de la fonction api
 * 
 * @return Objet {@link WDTable}
 */
	private static WDTable getTable2(WDObjet recTable,String nomFonction) {
		WDTable	table = null;
		if (recTable == null) recTable = new WDChaine("");

		//si c'est une chaine, rechercher l'objet à contrôler.
		if (recTable.isChaine() ) {
			String sObj = ((WDChaine)recTable).getString();
			if (sObj.equals(""))
				recTable = WDAppelContexte.getContexte().getObjetEnCours();
			else
				recTable =WDObjetLocator.rechercherTable(((WDChaine)recTable).getString());
			if (recTable == null) {
				WDAPIJava.throwError(
						WDMSG.getMessageWithOneArg(encodedStrings[6],nomFonction)
						+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[14],"")
						+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[9],sObj)
						);
			}
		}
		
		//si c'est une table, le caster
		if (recTable.isTable()) {
			table =(WDTable)recTable;
		}
		//erreur si c'est un objet du programme
		else if (recTable.isObjetAPCode()) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],nomFonction)
					+"\n"+WDMSG.getMessageWithTwoArgs(
							encodedStrings[33]
							,recTable.getNom().getString()
							,WDMSG.getFormattedMessageC(encodedStrings[32])
							)
					);
		}
		else {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],nomFonction)
					+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[14],"")
					+"\n"+WDMSG.getMessageWithTwoArgs(
							encodedStrings[13]
							,recTable.getNomType()
							,WDMSG.getFormattedMessageC(encodedStrings[31])
							)
					);			
		}
		return table;
	}


	/**
	 * Fonction privée d'accès à la colonne
	 * 
	 * @param recColonne Objet colonne
	 * @param nomFonction Nom de la fonction api
	 * 
	 * @return Objet {@link ColumnBase}
	 */
		private static ColumnBase getColumn(WDObjet recColonne,String nomFonction) {
			ColumnBase	colonne = null;
			if (recColonne == null) recColonne = new WDChaine("");

			//si c'est une chaine, rechercher l'objet à contrôler.
			if (recColonne.isChaine() ) {
				String sObj = ((WDChaine)recColonne).getString();
				if (sObj.equals(""))
					recColonne = WDAppelContexte.getContexte().getObjetEnCours();
				else
					recColonne =WDObjetLocator.rechercherColonne(((WDChaine)recColonne).getString());
				if (recColonne == null) {
					WDAPIJava.throwError(
							WDMSG.getMessageWithOneArg(encodedStrings[6],nomFonction)
							+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[14],"")
							+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[9],sObj)
							);
				}
			}
			
			//si c'est une colonne, le caster
			if (recColonne.isColonne()) {
				colonne =(ColumnBase)recColonne;
			}
			//erreur si c'est un objet du programme
			else if (recColonne.isObjetAPCode())  {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],nomFonction)
						+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[11],recColonne.getNom().getNom().getString())
						+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[10],recColonne.getNomType())
						);
			}
			else {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6],nomFonction)
						+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[14],"")
						+"\n"+WDMSG.getMessageWithTwoArgs(
								encodedStrings[13]
								,recColonne.getNomType()
								,WDMSG.getFormattedMessageC(encodedStrings[12])
								)
						);			
			}
			return colonne;
		}
	

		
	// Gestion des chaine /////////////////////////////////////////////////////////
	private static String encodedStrings[] = {
		decodeString(toCharArray("")),	//0
		decodeString(toCharArray("")),	//1
		decodeString(toCharArray("")),	//2
		decodeString(toCharArray("")),	//3
		decodeString(toCharArray("")),	//4
		decodeString(toCharArray("")),	//5
		decodeString(toCharArray("")),	//6
		decodeString(toCharArray("")),	//7
		decodeString(toCharArray("")),	//8
		decodeString(toCharArray("")),	//9
		decodeString(toCharArray("")),	//10
		decodeString(toCharArray("")),	//11
		decodeString(toCharArray("")),	//12
		decodeString(toCharArray("")),	//13
		decodeString(toCharArray("")),	//14
		decodeString(toCharArray("")),	//15
		decodeString(toCharArray("")),	//16
		decodeString(toCharArray("")),	//17
		decodeString(toCharArray("")),	//18
		decodeString(toCharArray("")),	//19 
		decodeString(toCharArray("")),	//20
		decodeString(toCharArray("")),	//21
		decodeString(toCharArray("")),	//22
		decodeString(toCharArray("")),	//23
		decodeString(toCharArray("")),	//24
		decodeString(toCharArray("")),	//25
		decodeString(toCharArray("")),	//26
		decodeString(toCharArray("")),	//27
		decodeString(toCharArray("")),	//28
		decodeString(toCharArray("")),	//29
		decodeString(toCharArray("")),	//30
		decodeString(toCharArray("")),	//31
		decodeString(toCharArray("")),	//32
		decodeString(toCharArray("")),	//33
		decodeString(toCharArray(""))	//34
		
	};

	/////////////////////////////////////////////////////////////////////////////
	// Methodes de décodage des chaînes
	/**
	 * Convertir une chaine en charArray (le premier caractère d'une chaîne
	 * de moins de deux caractères est transformé)
	 * @param pString chaine à convertir
	 * @return le tableau de char
	 */
	private static char[] toCharArray(String pString) {
		char[] rValue = pString.toCharArray();
		if (rValue.length<2) {
			rValue[0]^=0x59;
		}
		return rValue;
	}
	
	/**
	 * Décoder une chaine
	 * @param pString a décoder
	 * @return la chaine décodée
	 */
	private static String decodeString(char[] pString) {
		int i=0;
		int fin=pString.length;
		while (i<fin) {
			int p=i%5;
			pString[i]^=(p==0)?'!':(p==1)?'~':(p==2)?'D':(p==3)?'U':'Y';
			i++;
		}
		return (new String(pString)).intern();
	}

	
	
}
