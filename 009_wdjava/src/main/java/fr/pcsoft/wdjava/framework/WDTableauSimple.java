package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

public class WDTableauSimple extends WDTableau {
	private static String[] chaines = new String[]{dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres("")),
			dechiffrer(chaineVersCaracteres(""))};

	public WDTableauSimple() {
		super();
	}

	/**
	 * Création d'un tableau simple dynamique sans tableau
	 */
	public WDTableauSimple(int niveau, int[] nbElementParDimension, int dim, int typeElement, String classe, boolean bClassBase) {
		this(niveau, nbElementParDimension, dim, typeElement, classe, null, bClassBase);
	}
	
	/**
	 * Création d'un tableau simple dynamique sans tableau
	 */
	public WDTableauSimple(int niveau, int[] nbElementParDimension, int dim, int typeElement, String classe) {
		this(niveau, nbElementParDimension, dim, typeElement, classe, null, false);
	}

	/**
	 * Création d'un tableau simple dynamique sans tableau
	 */
	public WDTableauSimple(int niveau, int[] nbElementParDimension, int dim, int typeElement) {
		this(niveau, nbElementParDimension, dim, typeElement, "", null, false);
	}

	public WDTableauSimple(int niveau, int[] nbElementParDimension, int dim, int typeElement, 
		String classe, Constructor constr, boolean bClassBase) {
		super();
		this.typeElement= typeElement;
		this.valeurParDefaut= bClassBase;
		
		if(isTableauClasse()) {
			if(null==constr) {
				// On récupère le constructeur s'il n'a pas fourni
				constructeur= getConstructeurClasseTableau(classe);
			}
			else {
				constructeur= constr;
			}
		}
		
		nbDimension = nbElementParDimension.length;
		dimensionCourante = dim + 1;
		this.nbElementParDimension= nbElementParDimension;
		
		if(nbDimension > 1) {
			nbColonnes = nbElementParDimension[1];
		}

		// Les tableaux contiennent les élément pour la dimension du tableau.
		nbElement= nbElementParDimension[dim];
		
		try {
		    if (niveau > 1) {
				sousTableaux = new WDTableauSimple[nbElementParDimension[dim]];
				niveau--;
				dim++;
				for (int i = 0; i < sousTableaux.length; i++) {
				    sousTableaux[i] = new WDTableauSimple(niveau, nbElementParDimension, dim, typeElement, "", constructeur, valeurParDefaut);
				}
				valeurs = null;
		    } else {
				sousTableaux = null;
				valeurs = new WDObjet[nbElementParDimension[dim]];
				for (int i = 0; i < valeurs.length; i++) {
				    valeurs[i] = WDObjetFactory.createValue(typeElement, constructeur, valeurParDefaut);
				}
		    }
		}
		catch (OutOfMemoryError erreur) {
	        WDAPIJava.throwError(WDMSG.getFormattedMessage(chaines[3]));
	    }		
		
		alloue = true;
	}
	
    /**
     * On vérifie que l'objet en paramètres est bien un tableau simple.
     * @return
     */
    protected boolean verifCompatAffectation(WDTableau objet) {
    	return (objet instanceof WDTableauSimple);
    }
	
	/**
	 * Permet d'allouer un tableau sans classe ni valeur par défaut.
	 * @param niveau
	 * @param nbElementParDimension
	 * @param typeElement
	 * @param dim
	 */
	public void allouerTableau(int niveau, int []nbElementParDimension, int dim, int typeElement) {
		allouerTableau(niveau, nbElementParDimension, dim, typeElement, "");
	}
	
	/**
	 * Permet d'allouer un tableau une classe mais sans valeur par défaut.
	 * @param niveau
	 * @param nbElementParDimension
	 * @param typeElement
	 * @param dim
	 */
	public void allouerTableau(int niveau, int []nbElementParDimension, int dim, int typeElement, String classTableau) {
		allouerTableau(niveau, nbElementParDimension, dim, typeElement, classTableau, false);
	}	
	
	/**
	 * Allocation du tableau
	 * @param niveau
	 * @param nbElementParDimension
	 * @param dim
	 * @param typeElement
	 */
	public void allouerTableau(int niveau, int []nbElementParDimension, int dim, int typeElement, String classe, boolean bValeurParDefaut) {
		// Réinitialisation des membres
		sousTableaux= null;
		valeurs= null;
		dimensionCourante= 0;
		nbElement= 0;
		nbDimension= 0;
		this.typeElement= 0;
		nbColonnes= 0;
		this.nbElementParDimension= null;
		indiceTrouve= 0;
		
		// Stockage des infos
		this.typeElement= typeElement;
		this.valeurParDefaut= bValeurParDefaut;
		if(isTableauClasse() && !classe.equals("")) {
			// On récupère le constructeur s'il n'a pas fourni
			constructeur= getConstructeurClasseTableau(classe);
		}
		
		nbDimension = nbElementParDimension.length;
		dimensionCourante = dim + 1;
		this.nbElementParDimension= nbElementParDimension;
		
		if(nbDimension > 1) {
			nbColonnes = nbElementParDimension[1];
		}

		// Les tableaux contiennent les élément pour la dimension du tableau.
		nbElement= nbElementParDimension[dim];
		
		try {
		    if (niveau > 1) {
				sousTableaux = new WDTableauSimple[nbElementParDimension[dim]];
				niveau--;
				dim++;
				for (int i = 0; i < sousTableaux.length; i++) {
				    sousTableaux[i] = new WDTableauSimple(niveau, nbElementParDimension, dim, typeElement, "", constructeur, valeurParDefaut);
				}
				valeurs = null;
		    } else {
				sousTableaux = null;
				valeurs = new WDObjet[nbElementParDimension[dim]];
				for (int i = 0; i < valeurs.length; i++) {
				    valeurs[i] = WDObjetFactory.createValue(typeElement, constructeur, valeurParDefaut);
				}
		    }
		}
		catch (OutOfMemoryError erreur) {
	        WDAPIJava.throwError(WDMSG.getFormattedMessage(chaines[3]));
	    }		
		
		alloue = true;		
	}	

	/**
	 * Libère la mémoire allouée par le tableau.
	 */
	public void liberer() {
		WDAPIJava.throwError(WDMSG.getFormattedMessage(chaines[2]));
	}

	protected void liberationTableau() {
		if (valeurs != null) {
			Arrays.fill(valeurs, null);
		} else if (sousTableaux != null) {
			for (int i = 0; i < sousTableaux.length; i++) {
				sousTableaux[i].liberationTableau();
			}
		}
	}

	/**
	 * Indique au demandeur que le tableau est dynamique.
	 * @return true
	 */
	public boolean estDynamique() {
		return true;
	}

	/**
     * @param valeur
     *			   la valeur à insérer dans le tableau.
     */
    public int ajouterElement(WDObjet valeur) throws WDException {
		if (nbDimension != 1) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[1]));
		}
		WDObjet []tablocal = new WDObjet[nbElement + 1];
		System.arraycopy(valeurs, 0, tablocal, 0, valeurs.length);
		valeurs = tablocal;
		nbElement++;
		// On initialise la valeur avec sont type en fonction du tableau.
		valeurs[nbElement - 1] = WDObjetFactory.createValue(typeElement, constructeur, valeurParDefaut);
		if (valeur != null) { // Normalement jamais null...
		    valeurs[nbElement - 1].setValeur(valeur);
	    }
		return nbElement;
    }

    public int insererElement(WDObjet valeur, int indice) throws WDException {
		if (nbDimension != 1) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[1]));
		}
		if (indice < 0 || indice > nbElement + 1) {
		    throw new WDException(WDMSG.getMessageWithThreeArgs(chaines[0], "", "" + nbElement, "" + indice));
		}
		// Si l'indice est à 0 on l'ajoute à la position nbElements.
		if (indice == 0) {
		    indice = nbElement + 1;
		}
	
		WDObjet []tablocal = new WDObjet[nbElement + 1];
		int i = 0;
		int j = 0;
		// Phase de recopie de valeurs si nécessaire
		while (j < tablocal.length) {
		    if (j != indice - 1) {
				tablocal[j] = valeurs[i];
				i++;
				j++;
		    } else {
				// On initialise la valeur avec le bon type...
				tablocal[j] = WDObjetFactory.createValue(typeElement, constructeur, valeurParDefaut);
				j++;
		    }
		}
		valeurs = tablocal;
		nbElement++;
		if (valeur != null) { // Normalement jamais null...
		    valeurs[indice - 1].setValeur(valeur);
		}
		return indice;
    }

    public void supprimerElement(int indice) throws WDException {
		if (nbDimension != 1) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[1]));
		}
		
		if (indice < 1 || indice > nbElement) {
		    throw new WDException(WDMSG.getMessageWithThreeArgs(chaines[0], "", "" + nbElement, "" + indice));
		}
	
		WDObjet []tablocal = new WDObjet[nbElement - 1];
		int i = 0;
		int j = 0;
		
		// Phase de recopie de valeurs si nécessaire
		while (i < valeurs.length) {
		    if (i != indice - 1) {
				tablocal[j] = valeurs[i];
				i++;
				j++;
		    } else {
		    	i++;
		    }
		}
	
		valeurs = tablocal;
		nbElement--;		
    }
    
	public void viderTableau() throws WDException {
		if (nbDimension != 1) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[1]));
		}
		valeurs = new WDObjet[0];
		nbElement= 0;	
	}
	
	public void copierTableau(WDTableau tableau) throws WDException {
	
		if (nbDimension != tableau.getNbDimension()) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[14]));
		}
		if (typeElement != tableau.getTypeElement()) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[12]));
		}
		if (tableau.isTableauFixe()) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[13]));
		}
		int i = 0;
		if (sousTableaux != null) {
		    int j = tableau.getTabTableau().length;
		    sousTableaux = new WDTableau[j];
		    for (i = 0; i < j; i++) {
		        sousTableaux[i] = (WDTableau) tableau.getTabTableau()[i].getClone();
		        sousTableaux[i].copierTableau(tableau.getTabTableau()[i]);
		    }
		}
		if (valeurs != null) {
		    int j = tableau.getTabValeur().length;
		    valeurs = new WDObjet[j];
		    for (i = 0; i < j; i++)
		        valeurs[i] = tableau.getTabValeur()[i].getClone();
		}
		nbElement = tableau.getNbElement();
		nbElementParDimension= tableau.getNbElementParDimension();
	}	

	/**
     * Tri du tableau à une ou deux dimensions.
     */
    public void trier(boolean ascendant) throws WDException {
		if(isTableauClasse()) {
			throw new WDException(WDMSG.getFormattedMessage(chaines[5]));
		}
		if (nbDimension > 2) { // On accepte que dim1 et la dim2 ne sera prise
								// en compte.
		    throw new WDException(WDMSG.getFormattedMessage(chaines[6]));
		}
		if (nbDimension == 1) {
		    if (valeurs != null) {
		    	Arrays.sort(valeurs, new ComparateurValeur(ascendant));
		    }
		} else // dim == 2
		{
		    if (sousTableaux != null) {
				Arrays.sort(sousTableaux, new ComparateurColonne(1, ascendant));
			}
		}
    }

    /**
	 * Tri du tableau d'instance de classe UNIdim.
	 * On ne permet pas le tri multi-dimension
	 */
	public void trierTableauClasse(String listeChamps) throws WDException {
		// On récupère l'ensemble des paramètres
		String []params= listeChamps.split("");
		Field []tabChamps= new Field[params.length];
		boolean []tabOrdre= new boolean[params.length];
		Class classe= constructeur.getDeclaringClass();
		String nomChamp;
		Field champ;	
		for(int i=0; i<params.length;++i) {
			nomChamp= params[i];
			if(!nomChamp.equals("")) {
				switch(nomChamp.charAt(0)) {
				case '+':
					tabOrdre[i]= true;
					nomChamp= nomChamp.substring(1, nomChamp.length());
					break;
				case '-':
					tabOrdre[i]= false;
					nomChamp= nomChamp.substring(1, nomChamp.length());
					break;
				default:				
					tabOrdre[i]= true;
					break;
				}
				
				champ= trouverChamp(classe, chaines[10] + nomChamp);
				if(null==champ) {
					champ= trouverChamp(classe, chaines[9] + nomChamp);
				}
				
				if(null==champ) {
				    throw new WDException(WDMSG.getMessageWithTwoArgs(chaines[8], nomChamp, classe.getName()));
				}
				else {
					// On récupère le champ
					champ.setAccessible(true);
					tabChamps[i]= champ;
				}
			}
		}
	
		if (nbDimension != 1) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[11]));
		}	
		
		if (valeurs != null) {
			Arrays.sort(valeurs, new ComparateurChamps(tabChamps, tabOrdre));
		}	
		
	}
    /**
     * Tri du tableau uniquement s'il est UNIdim et avec Callback.
     */
    public void trierTableauAvecCallback(WDCallback callback) throws WDException {
		if (nbDimension != 1) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[7]));
		}
		
		if (valeurs != null) {
			Arrays.sort(valeurs, new CallbackComparator(callback));
		}          
    }

    /**
     * Tri du tableau sur une colonne.
     */
	public void trierColonne(int numColonne, boolean ascendant) throws WDException {
		if(isTableauClasse()) {
			throw new WDException(WDMSG.getFormattedMessage(chaines[5]));
		}
		if (nbDimension > 2) { // On accepte que dim1 et la dim2 ne sera prise
								// en compte.
		    throw new WDException(WDMSG.getFormattedMessage(chaines[6]));
		}
		
		if (sousTableaux != null) {
			Arrays.sort(sousTableaux, new ComparateurColonne(numColonne, ascendant));
		}
	}
    
   /**
	 * Tri multi-colonnes des tableaux
	 * Les colonnes sont passées dans l'ordre d'apparition souhaité.
	 */
	public void trierColonnes(int[] params) throws WDException {
		if(isTableauClasse()) {
			throw new WDException(WDMSG.getFormattedMessage(chaines[5]));
		}
		if (nbDimension > 2) {
		    throw new WDException(WDMSG.getFormattedMessage(chaines[6]));
		}
		
		if (sousTableaux != null) {	
			Arrays.sort(sousTableaux, new ComparateurColonnes(params));
		}
	}	    

    /**
     * On cherche à trouver l'indice de l'élément dans le tableau à l'aide d'une recherche dichotomique.
     * 
     */
    public int rechercheDichotomique(WDObjet[] tab,WDObjet val, int indiceColonne) throws WDException {
    	if(null == tab)
    		return -1;
    	
		int indice= rechercheDichotomiqueColonne(tab, val, 0, tab.length, indiceColonne);
		if(indice != -1) {
			return indice + 1;
		}

		return -1;
    }

   /**
	 * Recherche dichotomique d'une valeur sur un champ d'un tableau de classes.
	 * Si val est trouvé on retourne sa position (base 1) dans tab 
	 * Si rien n'est trouvé, on renvoie -1
	 */
    public int rechercheDichotomiqueClasse(WDObjet[] tab,WDObjet[] val, String[] params) throws WDException {
    	if(null == tab)
    		return -1;
    	
        // Récupération du champ
    	String param= params[0];
    	WDObjet objet= val[0];
    	Class classe= constructeur.getDeclaringClass(); 
        Field champ= trouverChamp(classe, chaines[10] + param);
        if(null==champ) {
        	champ= trouverChamp(classe, chaines[9] + param);
        }
        
        if(null==champ) {
            throw new WDException(WDMSG.getMessageWithTwoArgs(chaines[8], param, classe.getName()));
        }
        else {
			// On récupère le champ
			champ.setAccessible(true);
        }
		int indice= rechercheDichotomiqueChamp(tab, objet, 0, tab.length, champ);
		if(indice != -1) {
			return indice + 1;
		}

		return -1;
    }
	
    private int rechercheDichotomiqueChamp(WDObjet tab[], WDObjet val, int indiceBasIni, int indiceHautIni, Field champ) {
		if (indiceBasIni > indiceHautIni) {
		    return -1;
		}
		int indiceMilieu = (indiceBasIni + indiceHautIni) / 2;
		if (indiceMilieu < 0 || indiceMilieu >= tab.length) {
		    return -1;
		}
		WDObjet valColonne;
		try {
			valColonne= (WDObjet) champ.get(tab[indiceMilieu]);
		}
		catch(IllegalAccessException e) {
			return -1;
		}
		
	    if (valColonne.opInf(val)) {
			return rechercheDichotomiqueChamp(tab, val, indiceMilieu + 1, indiceHautIni, champ);
	    }
	    if (valColonne.opSup(val)) {
			return rechercheDichotomiqueChamp(tab, val, indiceBasIni, indiceMilieu - 1, champ);
	    }
	    return indiceMilieu;
    }
 
	/**
     * Recherche simple d'un élément présent dans le tableau
     * mode:
     * 		2 : vers l'avant depuis le début
     * 		3 : vers l'avant depuis la position suivant le dernier élément trouvé
     * 		4 : vers l'arrière depuis la position précédant le dernier élément trouvé
     * 		5 : vers l'arrière depuis la fin
     * 
     * @param tab
     * @param val
     * @param mode
     * @param pos
     * @return
     * @throws WDException
     */
    public int recherche(WDObjet tab[], WDObjet val, int mode, int pos, int indColonne) throws WDException {
    	if(null == tab)
    	{
    		indiceTrouve = -1;
    		return -1;
    	}
    	boolean sens = true;
	
		if(pos == -1) {
			switch(mode) {
			case 2 :
				sens = true;
				pos = 0;
				break;
			case 3 :
				sens = true;
				pos = indiceTrouve + 1; // Reprise à la position suivante
				break;
			case 4 :
				sens = false;
				pos = indiceTrouve - 1; // Reprise à la position précédente
				break;
			case 5 :
				sens = false;
				pos = tab.length - 1; 
				break;
			default:
				indiceTrouve = -1;
				return -1;
			} // fin switch
		}
		
		if (sens) {
		    if (indColonne != -1) {
				for (int i = pos; i < tab.length; i++) {
				    WDObjet valColonne = tab[i].get(indColonne);
				    if (valColonne.opEgal(val)) {
						indiceTrouve = i;
						return i + 1;
				    }
				}
		    } else {
				for (int i = pos; i < tab.length; i++) {
				    if (tab[i].opEgal(val)) {
						indiceTrouve = i;	
						return i + 1;
				    }
				}
		    }
		} else {
		    if (indColonne != -1) {
				for (int i = pos; i >= 0; i--) {
				    WDObjet valColonne = tab[i].get(indColonne);
				    if (valColonne.opEgal(val)) {
						indiceTrouve = i;
						return i + 1;
				    }
				}
		    } else {
				for (int i = pos; i >= 0; i--) {
				    if (tab[i].opEgal(val)) {
						indiceTrouve = i;	
						return i + 1;
				    }
				}
		    }
		}
		indiceTrouve = -1;
		return -1;
    }
    
	/**
	 * Recherche d'un élément dans un tableau de classe
	 */
	public int rechercheTableauClasse(WDObjet tabContenu[], String[] tabParam, WDObjet[] val, 
		int mode, int pos) throws WDException {
		
    	if(null == tabContenu)
    	{
    		indiceTrouve = -1;
    		return -1;
    	}
    	boolean sens = true;
    	
		// Détermination des champs concernés par la recherche
		Class classe= constructeur.getDeclaringClass();
		Field[] tabChamps= new Field[tabParam.length]; 
		for(int i=0; i<tabParam.length; ++i) {
			String param= tabParam[i];
	        Field champ= trouverChamp(classe, chaines[10] + param);
	        if(null==champ) {
	        	champ= trouverChamp(classe, chaines[9] + param);
	        }
	        
	        if(null==champ) {
	            throw new WDException(WDMSG.getMessageWithTwoArgs(chaines[8], param, classe.getName()));
	        }
	        else {
				// On récupère le champ
				champ.setAccessible(true);			
	        }
	        
	        tabChamps[i]= champ;
		}
		
		if(pos == -1) {
			switch(mode) {
			case 2 :
				sens = true;
				pos = 0;
				break;
			case 3 :
				sens = true;
				pos = indiceTrouve + 1; // Reprise à la position suivante
				break;
			case 4 :
				sens = false;
				pos = indiceTrouve - 1; // Reprise à la position précédente
				break;
			case 5 :
				sens = false;
				pos = tabContenu.length - 1; 
				break;
			default:
				indiceTrouve = -1;
				return -1;
			} // fin switch
		}
		
		WDObjet valeurChamp;
		if (sens) {
			for (int i=pos; i < tabContenu.length; i++) { 
				for(int j=0; j< tabChamps.length; ++j) {
					try {
						valeurChamp= (WDObjet)tabChamps[j].get(tabContenu[i]);
						if(valeurChamp.opEgal(val[j])) {
							indiceTrouve = i;	
							return i + 1;
						}
					}
					catch(IllegalAccessException e) {
						return -1;
					}
				}
			}
		} 
		else {
			for (int i=pos; i >= 0; i--) {
				for(int j=0; j< tabChamps.length; ++j) {
					try {
						valeurChamp= (WDObjet)tabChamps[j].get(tabContenu[i]);
						if(valeurChamp.opEgal(val[j])) {
							indiceTrouve = i;	
							return i + 1;
						}
					}
					catch(IllegalAccessException e) {
						return -1;
					}
				}
			}
		}
		indiceTrouve = -1;
		return -1;
	}    

	/**
	* Recherche multi-colonnes d'un élément présent dans le tableau
	* mode:
	* 		2 : vers l'avant depuis le début
	* 		3 : vers l'avant depuis la position suivant le dernier élément trouvé
	* 		4 : vers l'arrière depuis la position précédant le dernier élément trouvé
	* 		5 : vers l'arrière depuis la fin
	* 
	* @param tab
	* @param val
	* @param mode
	* @param pos
	* @return
	* @throws WDException
	*/
	public int rechercheMultiColonne(WDObjet tab[],WDObjet val[], int mode, int pos, int indexChamps[]) throws WDException {
		if(null == tab)
		{
			indiceTrouve = -1;
			return -1;
		}
		boolean sens = true;
	
		// Le tableau val contient un numéro de colonne (val[0]) suivi des valeurs
		// à rechercher.
		if(pos == -1) {
			switch(mode) {
			case 2 :
				sens = true;
				pos = 0;
				break;
			case 3 :
				sens = true;
				pos = indiceTrouve + 1; // Reprise à la position suivante
				break;
			case 4 :
				sens = false;
				pos = indiceTrouve - 1; // Reprise à la position précédente
				break;
			case 5 :
				sens = false;
				pos = tab.length - 1; 
				break;
			default:
				indiceTrouve = -1;
				return -1;
			} // fin switch
		}
		
		if(sens) {
			for(int i= pos; i< tab.length; ++i) {
				if(tab[i].get(indexChamps[0]).opEgal(val[1])) {
					boolean egal= true;			
					for(int index= 1;(egal) && (index < indexChamps.length); ++index) {
						WDObjet obj= get(i + 1).get(indexChamps[index]);
						egal= obj.opEgal(val[index+1]);
					}
					if(egal) {
						indiceTrouve= i;
						return i+1;
					}
				}
			}
		}
		else {
			for(int i= pos;i>=0;--i) {
				if(tab[i].get(indexChamps[0]).opEgal(val[1])) {
					boolean egal= true;			
					for(int index= 1;(egal) && (index < indexChamps.length); ++index) {
						WDObjet obj= get(i + 1).get(indexChamps[index]);
						egal= obj.opEgal(val[index + 1]);
					}
				
					if(egal) {
						indiceTrouve= i;
						return i+1;
					}
				}
			}
		}
		
		indiceTrouve = -1;
		return -1;
	}
    
    /**
     * Recherche
     * @param tab
     * @param val
     * @param indiceBasIni
     * @param indiceHautIni
     * @param indiceColonne indique quelle colonne il faut tester
     * @return -1 si inexistant, 
     * 			POSITION RELATIVE dans le tableau 
     */
    private int rechercheDichotomiqueColonne(WDObjet tab[], WDObjet val, int indiceBasIni, int indiceHautIni, int indiceColonne) {
		if (indiceBasIni > indiceHautIni) {
		    return -1;
		}
		int indiceMilieu = (indiceBasIni + indiceHautIni) / 2;
		if (indiceMilieu < 0 || indiceMilieu >= tab.length) {
		    return -1;
		}
		WDObjet colonne = null;
	
		if (indiceColonne != -1) {
		    colonne = tab[indiceMilieu].get(indiceColonne);
		} else {
		    colonne = tab[indiceMilieu];
		}
	    WDObjet valColonne = (WDObjet) colonne;
	    if (valColonne.opInf(val)) {
			return rechercheDichotomiqueColonne(tab, val, indiceMilieu + 1, indiceHautIni, indiceColonne);
	    }
	    if (valColonne.opSup(val)) {
			return rechercheDichotomiqueColonne(tab, val, indiceBasIni, indiceMilieu - 1, indiceColonne);
	    }
	    return indiceMilieu;
    }

    /**
     * Utilisé pour redimensionner le tableau.
     * @param nbElement
     */
	public void redimensionner(int[] nbElement, int posDim) {
	    if (nbElement.length != nbDimension) {
	        WDAPIJava.throwError(WDMSG.getFormattedMessage(chaines[4]));
	    }
	    	    
	    if(nbDimension > 1) {
	    	nbColonnes= nbElement[1];
	    }
	    this.nbElement = Math.max(0, nbElement[posDim]);
	    
	    // Si ce n'est pas de la derniere dimension, on les redimensionne.
	    if (dimensionCourante != nbDimension) { 
			this.nbElementParDimension= nbElement;
			WDTableauSimple[] tabTableau = new WDTableauSimple[this.nbElement];
			System.arraycopy(sousTableaux, 0, tabTableau, 0, Math.min(sousTableaux.length, tabTableau.length));
			
			posDim++;
			if (tabTableau.length > sousTableaux.length) {
			    for (int i = sousTableaux.length; i < tabTableau.length; i++) {
					tabTableau[i] = new WDTableauSimple(nbDimension - posDim, nbElement, posDim, typeElement, "", constructeur, valeurParDefaut);
			    }
			}
			for (int i = 0; i < tabTableau.length; i++) {
			    tabTableau[i].redimensionner(nbElement, posDim);
			}
			sousTableaux = tabTableau;
	    } else { // Sinon on les initialises en fonction du type dans ce tableau
			WDObjet[] tabValeur = new WDObjet[this.nbElement];
			System.arraycopy(valeurs, 0, tabValeur, 0, Math.min(valeurs.length, tabValeur.length));
			
			if (tabValeur.length > valeurs.length) {
			    for (int i = valeurs.length; i < tabValeur.length; i++) {
					tabValeur[i] = WDObjetFactory.createValue(typeElement, constructeur, valeurParDefaut);
			    }
			}
			valeurs = tabValeur;
	    }
	}	  

	/**
	 * Permet de trouver un champ donné en paramètre.
	 * Retourne null s'il est introuvable.
	 * La comparaison du nom ne tient pas compte des majuscules/minuscules.
	 * @param classe
	 * @param nom
	 * @return
	 */
	private Field trouverChamp(Class classe, String nom) {
		Field champ;
		Field []tabChamps= classe.getDeclaredFields();
		if(null != tabChamps) {
			for(int i=0; i<tabChamps.length; ++i) {
				champ= tabChamps[i];
				if(champ.getName().equalsIgnoreCase(nom)) {
					return champ;
				}
			}
		}
		
		return null;
	}
	
	// Déchiffrement des chaînes de la classe
	private static char[] chaineVersCaracteres(String chaine)
	{
		char[] tab= chaine.toCharArray();
		if(tab.length<2)
			tab[0]^=5;
		return tab;	
	}
	private static String dechiffrer(char[] tab)
	{
		int longueur= tab.length;
		for(int i=0, max= longueur ;i<max;++i)
		{
			char c=tab[i];
			switch(i%5)
			{
				case 0:
					c^=0x60;
					break;
				case 1:
					c^=0x16;
					break;
				case 2:
					c^=0x78;
					break;
				case 3:
					c^=0x1E;
					break;
				default:
					c^=0x05;
			}
			tab[i]= c;
		}
		return new String(tab).intern();
	}	
}
