package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.crypto.StringUtils;
import fr.pcsoft.wdjava.DebugLogger;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.border.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.repeatedlist.CellRenderer;
import fr.pcsoft.wdjava.framework.ihm.repeatedlist.CellItem;
import fr.pcsoft.wdjava.framework.ihm.repeatedlist.ItemListModel;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;

public class WDZoneRepetee extends AbstractListe implements IWDNavigable
{
	private static final String prefixeAttributAuto;

    public static final byte STYLE_SEPARATEUR_AUCUN = 0;
    public static final byte STYLE_SEPARATEUR_CONTINU = 1;
    public static final byte STYLE_SEPARATEUR_POINTILLE = 3;

    private static final byte MODE_ZERO = 0;
    private static final byte MODE_UN = 1;
    private static final byte MODE_DEUX = 2;

	/**
	 * Composant graphique associé à la zone répétée.
	 */
	protected JList liste;
	protected JScrollPane scroller;
	/**
	 * Modèle de données contenant les items de la zone à afficher.
	 */
	private ItemListModel modeleDonnees = new ItemListModel();
	/**
	 * Liste des champs constitutifs des cellules de la zone répétée.
	 */
	private HashMap champs = new LinkedHashMap();
	/**
	 * Liste des attributs affectées à la zone répétée.
	 */
	private HashMap attributs = new LinkedHashMap();
	/**
	 * Gestionnaire d'affichage des cellules de la zone à afficher.
	 */
	private CellRenderer renderer = null;
	/**
	 * Ecouteur de sélection sur les items de la liste.
	 */
	private ListSelectionListener ecouteurSelection;
	/**
	 * Valeur initiale de la zone répétée.
	 */
	private int valeurInitiale = -1;
	/**
	 * Nombre de colonne(s) à afficher pour la liste.
	 */
	private int nbColonne = 1;
	/**
	 * Hauteur d'une ligne
	 */
	private int hauteurLigne = 15;
	/**
	 * Largeur d'une cellule
	 */
	private int largeurColonne = 100;
	/**
	 * Indicateur de sélection d'un ou plusieurs éléments.
	 */
	private boolean selectionUnique = false;
	/**
	 * Tableau des indices sur lesquelles se fait le tri des items de la liste (null si aucun).
	 */
	private int[] indicesTri = null;

	/**
	 * Indique si l'on doit tracer les lignes vides.
	 */
	private boolean dessinerLigneVide = false;
	private boolean selectionMultipleParSimpleClic = false;

	private static String[] messages;

	static
	{
		final String[] messages = new String[6];
		prefixeAttributAuto = xorToString(xorToChars(""));
		messages[0] = xorToString(xorToChars(""));
		messages[1] = xorToString(xorToChars(""));
		messages[2] = xorToString(xorToChars(""));
		messages[3] = xorToString(xorToChars(""));
		messages[4] = xorToString(xorToChars(""));
		messages[5] = xorToString(xorToChars(""));
		WDZoneRepetee.messages = messages;
	}

	/**
	 * Construction de la zone répétée.
	 */
	public WDZoneRepetee()
	{
		super();
		liste = creerListe();
		scroller = creerScroller();
		scroller.setViewportView(liste);
		panneauPrincipal.setOpaque(false);
		panneauPrincipal.add(scroller);
		initialiserRenderer();
	}

	/**
	 *	Création de la liste associée à la zone répétée.
	 *
	 * @return Le composant JList associé.
	 */
	private JList creerListe()
	{
		JList liste = new ZoneRepeteeList(this);
		liste.setModel(modeleDonnees);
		return liste;
	}

	/**
	 * Création du composant contenant l'affichage de la liste.
	 * @return Le composant JScrollPane.
	 */
	private JScrollPane creerScroller()
	{
		return new JScrollPane();
	}

	/**
	 * Initialisation du gestionnaire d'affichage des cellules de la zone à afficher.
	 */
	private void initialiserRenderer()
	{
		liste.setCellRenderer(creerRenderer());
	}

	/**
	 * Création du gestionnaire d'affichage des cellules.
	 * @return Le gestionnaire d'affichage des cellules.
	 */
	protected ListCellRenderer creerRenderer()
	{
		renderer = new CellRenderer(this);
		return renderer;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br>Retourne le composant graphique associé à la zone répétée.
	 */
	public JComponent getCompPrincipal()
	{
		return liste;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br>Retourne le composant graphique conteneur associé à la zone répétée.
	 */
	public JComponent getCompConteneur()
	{
		return scroller;
	}

	/**
	 * Retourne le composant JScrollPane dans lequel la zone répétée est affichée.
	 * @return Un composant JScrollPane.
	 */
	public JScrollPane getScroller()
	{
		return scroller;
	}

	/**
	 * Ajout d'un contrôle sur une cellule de la table.
	 *
	 * <br>Le champ est stocké dans la liste des champ affectés à la zone répétée et transmis
	 * au gestionnaire d'affichage des cellules.
	 *
	 * <br/>Note : Le nom stocké en clé est toujours passé en lowercase afin de garantir une recherche
	 * case-insensitive.
	 * @param nom Le nom du champ.
	 * @param champ L'objet correspondant au champ.
	 */
	public void ajouterChamp(String nom,AnchoredComponent champ)
	{
		champs.put(nom.toLowerCase(),champ);
		renderer.addContent(champ);
	}

	/**
	 * Positionnement des attributs associés à une cellule de la table dans les champs contenu
	 * dans une cellule.
	 *
	 * <br> Le positionnement se passe de la manière suivante :
	 * - les données fournies pour la ligne affichée contiennent une liste d'objets de même nombre que la liste des attributs liés
	 * à la zone répétée (l'indice de la donnée désignée dans le tableau est déterminé par l'indice de l'attribut affecté)
	 * - pour chaque attribut, on récupère le champ qui lui est associé et l'on fait une affectation dessus
	 * en utilisant l'identifiant de la propriété de l'objet de type champ.
	 * @param donnees Les données de la ligne à afficher.
	 */
	public void affecterAttributVersPropChamp(CellItem donnees)
	{
		if(donnees == null)
		{
			return;
		}

		WDAttributZR attribut = null;
		AnchoredComponent	champAssocie;
		for(Iterator i=attributs.values().iterator();i.hasNext();)
		{
			attribut = (WDAttributZR)i.next();
			champAssocie = attribut.getChampAssocie();
			if(champAssocie!=null)
			{
				champAssocie.affecterPropriete(attribut.getIdPropriete(),donnees.getItem(attribut.getIndiceAttribut()));
			}
		}
	}

	/**
	 * Ajout d'un attribut pour la zone répétée
	 *
	 * <br>L'attribut est stocké dans la liste des attributs affectés à la zone répétée, avec une indication de son indice
	 * dans la liste.
	 *
	 * <br/>Note : Le nom stocké en clé est toujours passé en lowercase afin de garantir une recherche
	 * case-insensitive.
	 * @param attribut L'attribut associé à la zone répétée.
	 */
	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.setZoneRepetee(this);
		attribut.setIndiceAttribut(attributs.size());
		attributs.put(attribut._getNom().toLowerCase(),attribut);
	}

	/**
	 * Retourne le nombre d'attributs affectés à la table.
	 * @return Un entier représentant le nombre d'attributs affectés à la table.
	 */
	private int getNbAttributs()
	{
		return attributs.size();
	}

	/**
	 * Création d'attributs automatiques pour la zone répétée.
	 *
	 * <br/>Ces attributs sont déclarés avec un nom respectant le modèle [préfixeAttributAuto][nomDuChamp]
	 * et sont associés au champ en question.
	 */
	public void creerAttributAuto()
	{
		AnchoredComponent champ = null;
		WDAttributZR		attribut;
		for(Iterator i=champs.values().iterator();i.hasNext();)
		{
			champ = (AnchoredComponent)i.next();
			if(champ.isNeedAttributAuto())
			{
				attribut = new WDAttributZR();
				attribut.setNom(prefixeAttributAuto+champ._getNom());
				attribut.setChampAssocie(champ);
				attribut.setIdPropriete(champ.getIdProprietePourAttributAuto());
				ajouterAttributZR(attribut);
			}
    	}
	}

	/**
	 * Retourne un attribut de la zone répétée à partir de son nom.
	 * @param nomAttribut Le nom de l'attribut.
	 * @return  L'attribut associé au nom.
	 */
	public WDAttributZR getAttributByName(String nomAttribut)
	{
		return (WDAttributZR)attributs.get(nomAttribut.toLowerCase());
	}

	/**
	 * Activation de l'écouteur sur les modifications de la sélection dans la table.
	 */
	public void activerEcouteurSelection()
	{
		if(ecouteurSelection==null)
		{
			ecouteurSelection = new ZoneRepeteeSelectionListener(this);
			liste.addListSelectionListener(ecouteurSelection);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#getNomType()
	 */
	public String getNomType()
	{
		return WDMSG.getLibelle(messages[5]);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br>Si l'entier représentant l'élément que l'on veut sélectionner est invalide,
	 * la sélection est effacée.
	 */
	public void setValeur(int valeur)
	{
		setSelectionParProgrammation(true);
		valeur--;
		if(valeur<0 || valeur>=getNbElement())
        {
            liste.clearSelection();
        }
        else
        {
            liste.setSelectedIndex(valeur);
            liste.ensureIndexIsVisible(valeur);
        }
        setSelectionParProgrammation(false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br>Si l'entier représentant l'élément que l'on veut sélectionner est invalide,
	 * la sélection est effacée.
	 */
	public void setValeur(WDObjet nIndice)
	{
		setValeur(nIndice.getInt());
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet getValeur()
	{
		return new WDEntier(liste.getSelectedIndex());
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValeurInitiale(int valeurInitiale)
	{
		this.valeurInitiale = valeurInitiale;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br>Appel de <code>setValeurInitiale(nValeur.getInt())</code>.
	 */
	public void setValeurInitiale(WDObjet nValeur)
	{
		setValeurInitiale(nValeur.getInt());
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br>Retourne true pour spécifier que l'on a affaire à une zone répétée.
	 */
	public boolean isZoneRepetee()
	{
		return true;
	}

	/**
	 * Retourne le modèle de données affecté à la liste (zone répétée).
	 * @return Le modèle de données affecté à la liste (zone répétée).
	 */
	public final ItemListModel getModeleDonnees()
	{
		return modeleDonnees;
	}

	/**
	 * Retourne le nombre d'occurrences que contient la liste (zone répétée).
	 * @return Le nombre d'occurrences que contient la liste (zone répétée).
	 */
	public WDEntier getOccurrence()
	{
		return new WDEntier(_getOccurrence());
	}

	/**
	 * Retourne le nombre d'occurrences dans la liste (zone répétée).
	 * @return Un entier Java représentant le nombre d'occurrences que contient la liste (zone répétée).
	 */
	public int _getOccurrence() {
		return modeleDonnees.getSize();
	}

	/**
	 * Permet de savoir si la zone répétée est vide.
	 * @return {@code true} si la zone répétée ne contient aucune occurrence.
	 */
	public WDBooleen getVide() {
		return new WDBooleen(_getOccurrence() == 0); 
	}
	/**
	 * Spécification de la hauteur d'une ligne.
	 *
	 * @param hauteur La hauteur d'une ligne.
	 */
	public void setHauteurLigne(int hauteur)
	{
		if(hauteur<1)
		{
			return;
		}

		scroller.getVerticalScrollBar().setUnitIncrement(hauteur);
		this.hauteurLigne = hauteur;
	}

	/**
	 * Retourne la hauteur d'une ligne sous forme d'un objet <code>WDObjet</code>.
	 *
	 * @return La hauteur d'une ligne sous forme d'un objet <code>WDObjet</code>.
	 */
	public WDEntier getHauteurLigne()
	{
		return new WDEntier(this._getHauteurLigne());
	}

	/**
	 * Retourne la hauteur d'une ligne sous forme d'un <code>int</code>.
	 *
	 * @return La hauteur d'une ligne sous forme d'un <code>int</code>.
	 */
	public final int _getHauteurLigne()
	{
		return hauteurLigne;
	}

	/**
	 * Spécification de la largeur d'une colonne.
	 *
	 * @param largeur La largeur d'une colonne.
	 */
	protected void setLargeurColonne(int largeur)
	{
		largeurColonne = largeur;
	}

	/**
	 * Retourne la largeur d'une colonne.
	 *
	 * @return La largeur d'une colonne.
	 */
	public int getLargeurColonne()
	{
		return largeurColonne;
	}

	/**
	 * Spécification du mode d'affichage de la liste.
	 *
	 * @param mode Le mode d'affichage.
	 */
	protected void setModeAffichage(int mode)
	{
		modeAffichage = (byte)mode;
	}
	
	private byte modeAffichage = MODE_ZERO;
	private boolean hauteurLigneRedimensionnable = false;
	private boolean deplacementAuPixel = false;
	
	protected void setHauteurLigneRedimensionnable(boolean avecRedimensionnable)
	{
		this.hauteurLigneRedimensionnable = avecRedimensionnable;
	}

	protected void setDeplacementAuPixel(boolean avecDeplacementAuPixel)
	{
		this.deplacementAuPixel = avecDeplacementAuPixel;
	}
	

	
	/**
	 * Retourne le nombre de colonne de la zone répetée.
	 * @return le nombre de colonne
	 */
	public int getNbColonne() {
		return this.nbColonne;
	}

	/**
	 * Spécification du nombre de colonne.
	 *
	 * @param nbColonne Le nombre de colonnes à afficher.
	 */
	public void setNombreColonne(int nbColonne) {
		this.nbColonne = nbColonne;

		if (nbColonne > 1) {
			liste.setVisibleRowCount(0);
			liste.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		} else {
			liste.setLayoutOrientation(JList.VERTICAL);
		}
	}
	
	protected int getValeurIncrementScrollbar(boolean aUnElementMoinsLargeQueLaListe)
	{
		if(aUnElementMoinsLargeQueLaListe)
			return -1;
		if(liste.getLayoutOrientation()==JList.VERTICAL)
			return -1;
		return scroller!=null&&getScroller().getViewport()!=null?(int)Math.ceil(((double)scroller.getViewport().getWidth())/getNbColonne()):-1;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#ajouterElement(java.lang.String)
	 */
	public boolean ajouterElement(String contenu)
	{
		int indice = _insererItem(creerDonneesDepuisChaine(contenu),_getOccurrence(),isTriee());
		return indice>=0;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#ajouterElement(WDObjet[])
	 */
	public int ajouterElement(WDObjet[] valeurs)
	{
		int indice = _insererItem(creerDonneesDepuisObjets(valeurs),_getOccurrence(),isTriee());
		return indice+1;
	}

	/**
	 * Création d'un CellItem à partir d'une liste d'objets quelconques.
	 *
	 * <br/>Cette méthode est utilisée pour l'ajout ou la modification
	 * d'éléments dans la zone répétée.
	 *
	 * <br/>Si le nombre de valeurs passé est inférieur au nombre d'attributs, le tableau de données
	 * sera complété à vide pour correspondre au nombre d'attributs affectés à la zone répétée ;
	 * s'il est supérieur, il est tronqué.
	 * @param valeurs Les valeurs passées dans l'ajout ou la modification d'un élément.
	 * @return Un CellItem correspondant à la liste des valeurs transmises.
	 */
	private CellItem creerDonneesDepuisObjets(final WDObjet[] valeurs)
	{
		int nbValeur = valeurs.length;
		int nbAttributs = getNbAttributs();

		CellItem donnees = null;
		if(nbValeur ==nbAttributs)
		{
			donnees = new CellItem(this,valeurs);
		}
		else
		{
			WDObjet valeurModifiees[] = new WDObjet[nbAttributs];
			if(nbValeur>nbAttributs)
			{
				// On restreint le tableau à la taille attendue
				System.arraycopy(valeurs,0,valeurModifiees,0,nbAttributs);
			}
			else
			{
				System.arraycopy(valeurs,0,valeurModifiees,0,nbValeur);
				for(int i=nbValeur;i<nbAttributs;i++)
				{
					valeurModifiees[i] = new WDChaine();
				}
			}

			donnees = new CellItem(this,valeurModifiees);
		}

		return donnees;
	}

	/**
	 * Création d'un CellItem à partir d'une liste de valeurs en Chaine.
	 *
	 * <br/>Cette méthode est utilisée pour l'ajout ou la modification
	 * d'éléments dans la liste et génère un item dont chaque valeur est une chaine.
	 *
	 * <br/>Si le nombre de valeurs est inférieur au nombre d'attributs, le tableau de données
	 * sera complété à vide pour correspondre au nombre d'attributs affectés à la zone répétée.
	 * @param valeurs Les valeurs passées dans l'ajout ou la modification d'un élément.
	 * @return Un CellItem correspondant à la liste des valeurs transmises.
	 */
	private CellItem creerDonneesDepuisChaine(String valeurs)
	{
		String[] valeursInsertion = StringUtils.splitTabs(valeurs);
		int nbValeur = valeursInsertion.length;
		int nbAttributs = getNbAttributs();
		WDObjet valeurModifiees[] = new WDObjet[nbAttributs];
		for(int i=0;i<nbAttributs;i++)
		{
			if(i<nbValeur)
			{
				valeurModifiees[i] = new WDChaine(valeursInsertion[i]);
			}
			else
			{
				valeurModifiees[i] = new WDChaine();
			}
		}

		return new CellItem(this,valeurModifiees);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#insererElement(java.lang.String, int)
	 */
	public boolean insererElement(String contenu,int indice)
	{
		CellItem donnees = creerDonneesDepuisChaine(contenu);
		if(indice==-1)
		{
			indice = calculerIndiceInsertionItem();
		}
		else
		{
			indice--;
		}
		indice = _insererItem(donnees,indice,isTriee());
		return indice>=0;
	}

	/**
	 * {@inheritDoc}
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#insererElement(java.lang.String)
	 */
	public boolean insererElement(String contenu)
	{
		return insererElement(contenu,-1);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#insererElement(WDObjet[], int)
	 */
	public int insererElement(WDObjet[] valeurs,int indice)
	{
		CellItem donnees = creerDonneesDepuisObjets(valeurs);
		if(indice==-1)
		{
			indice = calculerIndiceInsertionItem();
		}
		else
		{
			indice--;
		}
		indice = _insererItem(donnees,indice,isTriee());
		return indice;
	}

	/**
	 * Insertion d'un item dans la liste.
	 *
	 * <br>L'indice est ramené dans les bornes de la liste avant l'insertion.
	 * @param donnees L'item de données à insérer.
	 * @param indice L'indice d'insertion ou d'ajout
	 * @param recolorier Indique si la liste doit être retriée après l'insertion
	 * @return L'indice de l'item insérer (ou ajouté), -1 en cas d'échec.
	 */
	protected int _insererItem(CellItem donnees,int indice,boolean recolorier)
	{
		int indiceInsertion = -1;
		setSelectionParProgrammation(true);
        if(indice>_getOccurrence())
        {
        	// On se positionne à la fin de la liste si l'indice est plus grand que la liste.
        	indice = _getOccurrence();
    	}
        else if(indice<0)
        {
        	indice = 0;
        }
        try
        {
            modeleDonnees.insertItem(donnees,indice);
            donnees.setIndex(indice);
            indiceInsertion = indice;
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            DebugLogger.logError(messages[0],e);
        }
        if(recolorier)
        {
        	modeleDonnees.sortByColumns(indicesTri);
		}
        setSelectionParProgrammation(false);
		return indiceInsertion;
	}

	/**
	 * Calcul de l'indice d'insertion d'un item dans la liste (cas où non fourni en paramètre).
	 *
	 * <br>Insertion en fin de liste en multi-sélection ou si aucun item n'est sélectionné, sinon,
	 * on insère l'élément à l'indice de l'élément sélectionné.
	 * @return L'indice d'insertion de l'item.
	 */
	protected int calculerIndiceInsertionItem()
	{
		int indice = 0;
		if(isMultiSelection())
		{
			indice = _getOccurrence();
		}
		else if(liste.getSelectedIndex()==-1)
		{
			indice = _getOccurrence();
		}
		else
		{
			indice = liste.getSelectedIndex();
		}
		return indice;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#supprimerTout()
	 */
	public void supprimerTout()
	{
		modeleDonnees.clear();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#supprimerElementSelectionne()
	 */
	public void supprimerElementSelectionne()
	{
		if(liste.getSelectedIndex()!=-1)
		{
		    setSelectionParProgrammation(true);
			int[] selection = liste.getSelectedIndices();
			// Suppression depuis la fin pour ne pas décaler les indices restant à supprimer
			for(int i=selection.length-1;i>=0;i--)
			{
				modeleDonnees.removeItem(selection[i]);
			}
			setSelectionParProgrammation(false);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#supprimerElementA(int)
	 */
	public void supprimerElementA(int indice) throws WDException
	{
		if(indice == -1)
		{
			supprimerElementSelectionne();
			return;
		}
		if(indice-1>=0 && indice-1<_getOccurrence())
		{
		    setSelectionParProgrammation(true);
			modeleDonnees.removeItem(indice-1);
			setSelectionParProgrammation(false);
		}
		else
		{
			if(_getOccurrence()==0)
			{
				throw new WDException(WDMSG.getMessage(messages[2])+"\n"+WDMSG.formaterMessage(messages[3],getNom().getString(),""+indice));
			}
			else
			{
				throw new WDException(
					WDMSG.formaterMessage(
						messages[1],
						indice+"",getNom().getString(),
						"",
						String.valueOf(_getOccurrence())));
			}
		}
	}

	/**
	 * Modification d'un item dans la liste.
	 *
	 * @param donnees Les données que doit enregistrer l'item.
	 * @param indice Le numéro de l'item à modifier (commence à 0).
	 * @return <code>true</code> si la modification a pu se faire.
	 */
	protected boolean _modifierItem(CellItem donnees,int indice)
	{
	    setSelectionParProgrammation(true);
		if(indice>=_getOccurrence())
		{
			// On passe en ajout si l'indice est supérieur à la liste d'éléments.
			return _insererItem(donnees,_getOccurrence(),isTriee())>=0;
		}
		if(indice<0)
		{
			indice = 0;
		}
		try
		{
			indicesTri = null;
			modeleDonnees.setItem(donnees,indice);
			donnees.setIndex(indice);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			DebugLogger.logError(messages[4],e);
            setSelectionParProgrammation(false);
            return false;
		}
		setSelectionParProgrammation(false);
		return true;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#modifierElement(java.lang.String, int)
	 */
	public void modifierElement(String contenu,int indice) throws WDException
	{
		CellItem donnees = creerDonneesDepuisChaine(contenu);
		if(indice==-1)
		{
			indice = liste.getSelectedIndex();
		}
		else
		{
			indice--;
		}
		_modifierItem(donnees,indice);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#modifierElement(java.lang.String)
	 */
	public void modifierElement(String contenu)
	{
		modifierElement(contenu,-1);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#modifierElement(WDObjet[], int)
	 */
	public void modifierElement(WDObjet[] valeurs,int indice)
	{
		CellItem donnees = creerDonneesDepuisObjets(valeurs);
		if(indice==-1)
		{
			indice = liste.getSelectedIndex();
		}
		else
		{
			indice--;
		}
		_modifierItem(donnees,indice);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getPosition(int)
	 */
	public void getPosition(int nPosition) throws WDException
	{
		int position = nPosition-1;
		if(position<0)
		{
			position = 0;
		}
		else if(position>=_getOccurrence())
		{
			position = _getOccurrence()-1;
		}

		Rectangle rectLigne = liste.getCellBounds(position,position);
		JViewport viewport = scroller.getViewport();
		if(viewport.getViewSize().getHeight()-rectLigne.y>viewport.getHeight()
		  && viewport.getViewSize().getWidth()-rectLigne.x>viewport.getWidth())
		{
			viewport.setViewPosition(new Point(rectLigne.x,rectLigne.y));
		}
		else
		{
			liste.ensureIndexIsVisible(position);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.AbstractListe#getPosition()
	 */
	public int getPosition()
	{
		return  liste.getFirstVisibleIndex()+1;
	}

	/**
	 * Accesseur à l'indice d'item associé à une position par rapport à l'écran.
	 *
	 * <br>L'indice d'item est déterminé par rapport à l'item sur lequel se trouvent les coordonnées
	 * passées en paramètres (déterminées en coordonnées par rapport à l'écran ou au composant atomique).
	 * @param fromScreen <code>true</code> si les coordonnées sont passées en coordonnées par rapport à l'écran.
	 * @return L'indice de l'item sous la position ou -1 si position inexistante.
	 */
	public int getInfoLigneXY(int x,int y,boolean fromScreen)
	{
		Point point = new Point(x,y);
		if(fromScreen)
		{
			SwingUtilities.convertPointFromScreen(point,liste);
		}

		if(y>=0 && y<=scroller.getHeight())
		{
			if(x>=0 && x<=scroller.getWidth())
			{
				Point decalageScroll = scroller.getViewport().getViewPosition();
				point.y += decalageScroll.getY();
				point.x += decalageScroll.getX();
				int indice = liste.locationToIndex(point);
				if(indice>=0)
				{
					return indice+1;
				}
			}
		}
		return -1;
	}

	/**
	 * Accesseur à la propriété "InfoChamp" retournant le nom du champ se trouvant à la coordonnée passée en paramètre.
	 *
	 * <br/>La recherche du champ se trouvant à la coordonnée passée se fait de la manière suivante :
	 * <ul>
	 * 	<li>On va déterminer à quel ligne correspond la coordonnee passée (via {@link WDZoneRepetee#getInfoLigneXY(int,int,boolean)})</li>
	 *  <li>La cellule de cette ligne est ensuite placée à la même taille que la cellule de la liste de la zone répétée
	 *  puis l'on va comparer la position de la coordonnée passé avec chaque champ composant la celulle.</li>
	 * </ul>
	 * @param x Abscisse de la coordonnée
	 * @param y Ordonnée de la Coordonnée.
	 * @param fromScreen <code>true</code> si les coordonnées passées sont par rapport à l'écran.
	 * @return Le nom du champ ou <code>""</code> si aucun champ trouvé ou valeur invalide.
	 */
	public String getInfoChampXY(int x,int y,boolean fromScreen)
	{
		int indice = getInfoLigneXY(x,y,fromScreen)-1;
		if(indice>=0)
		{
			Rectangle rectLigne = liste.getCellBounds(indice,indice);
			Point decalageScroll = scroller.getViewport().getViewPosition();
			int xRelatif = (int)(x-(rectLigne.x-decalageScroll.getX()));
			int yRelatif = (int)(y-(rectLigne.y-decalageScroll.getY()));
			Component celluleOrigine = renderer.getListCellRendererComponent(liste,null,indice,false,false);
			celluleOrigine.setSize(rectLigne.getSize());

			AnchoredComponent champ = null;
			for(Iterator i=champs.values().iterator();i.hasNext();)
			{
				champ = (AnchoredComponent)i.next();
				Rectangle rectChamp = champ.getPanel().getBounds();
				if(rectChamp.contains(xRelatif,yRelatif))
				{
					return champ._getNom();
				}
			}
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#trierZR(int[], boolean, boolean)
	 */
	public boolean trierZR(int[] indices,boolean ascendant,boolean triParDefaut)
	{
		if(indices == null)
		{
			if(triParDefaut)
			{
				indicesTri = new int[attributs.size()];
				int indice = 0;
				int multiplier = ascendant?1:-1;
				for(Iterator i=attributs.values().iterator();i.hasNext();indice++)
				{
					indicesTri[indice] = (((WDAttributZR)i.next()).getIndiceAttribut()+1) * multiplier;
				}
			}
			else
			{
				indicesTri = null;
				return true;
			}
		}
		else
		{
			indicesTri = indices;
		}

		return modeleDonnees.sortByColumns(indicesTri);
	}

	/**
	 * Détermine si les éléments de la liste ont été ordonnés.
	 * @return <code>true</code> si des éléments de la liste ont été ordonnés.
	 */
	public boolean isTriee()
	{
		return indicesTri!=null&&indicesTri.length>0;
	}

	/**
	 * Spécification du mode de sélection des items dans la liste (un seul ou plusieurs)
	 * @param modeSelection Le mode de sélection des items dans la liste.
	 */
	protected void setModeSelection(int modeSelection)
	{
		switch(modeSelection)
		{
		  case 3 :
		  {
		  	selectionUnique = false;
			liste.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			break;
		  }
		  case 4 :
		  {
		  	selectionUnique = false;
			liste.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			break;
		  }
		  case 5 :
		  {
		  	selectionUnique = true;
			liste.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			break;
		  }
		}
		if(modeSelectionCourant==5)
		{
			selectionUnique = true;
		}
	}

	protected boolean isMultiSelection()
	{
		return liste.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#ajouterSelection
	 */
	public void ajouterSelection()
	{
		if(isMultiSelection())
		{
            setSelectionParProgrammation(true);
			liste.setSelectionInterval(0,_getOccurrence()-1);
            liste.ensureIndexIsVisible(0);
            setSelectionParProgrammation(false);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#ajouterSelection(int[])
	 */
	public void ajouterSelection(int[] tIndice) throws WDException
	{
		int nb = tIndice.length;
		if(!isMultiSelection())
		{
			nb = 1;
		}
		int indice = 0;
		int nbContenu = _getOccurrence();
		for(int i=0;i<nb;i++)
		{
			indice = tIndice[i]-1;
			if(indice>=0&&indice<nbContenu)
			{
				setSelectionParProgrammation(true);
				liste.addSelectionInterval(indice,indice);
                setSelectionParProgrammation(false);
			}
			else if(i!=0)
			{
				if(nbContenu==0)
				{
					throw new WDException(WDMSG.getMessage(messages[2])+"\n"+WDMSG.formaterMessage(messages[3],_getNom(),String.valueOf(indice+1)));
				}
				throw new WDException(
					WDMSG.formaterMessage(
						messages[1],
						String.valueOf(indice+1),
						_getNom(),
						"",
						String.valueOf(nbContenu)));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getElementSelectionne(int)
	 */
	public int getElementSelectionne(int n)
	{
		int[] tIndice = liste.getSelectedIndices();
		if(n-1>=0 && n-1<tIndice.length)
		{
			return tIndice[n-1]+1;
		}
		return -1;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getElementSelectionne()
	 */
	public int getElementSelectionne()
	{
		if(liste.getSelectedIndex()==-1)
		{
			return -1;
		}
		return liste.getSelectedIndex()+1;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#supprimerSelection()
	 */
	public void supprimerSelection()
	{
		liste.removeSelectionInterval(0,_getOccurrence()-1);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#supprimerSelection(int[])
	 */
	public void supprimerSelection(int[] tIndice) throws WDException
	{
		int nbContenu = _getOccurrence();
		for(int i=0;i<tIndice.length;i++)
		{
			int indice = tIndice[i] - 1;
			if (indice >= 0 && indice < nbContenu)
			{
				liste.removeSelectionInterval(indice, indice);
			} else {
				if (indice != -1) {
					if (nbContenu == 0) {
						throw new WDException(WDMSG.getMessage(messages[2]) + "\n"
								+ WDMSG.formaterMessage(messages[3], getNom().getString(), "" + (indice + 1)));
					}
					throw new WDException(WDMSG.formaterMessage(messages[1], "" + (indice + 1),
							_getNom(), "", String.valueOf(_getOccurrence())));
				} else {
					supprimerSelection();
				}
			}
		}
	}

    /**
     * {@inheritDoc}
     *
     * @see AbstractListe#getNbElementSelectionne()
     */
    public int getNbElementSelectionne() {
		if (liste.getSelectedIndex() == -1) {
        	return 0;
        }
        return liste.getSelectedIndices().length;
    }

	protected void setSelectionMultipleParSimpleClic(boolean selectionParSimpleClic) {
		this.selectionMultipleParSimpleClic = selectionParSimpleClic;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#chercherElement(String, boolean, int)
	 */
	public int chercherElement(String item, boolean avecDepart, int depart) {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getIndiceDernierElement()
	 */
	protected int getIndiceDernierElement() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getIndicePremierElement()
	 */
	protected int getIndicePremierElement() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getNbElement()
	 */
	public int getNbElement() {
		return _getOccurrence();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see AbstractListe#getNbTotalElement()
	 */
	protected int getNbTotalElement() {
		return 0;
	}

	private boolean saisieEnCascade = false;

	/**
	 * Spécifie si l'on passe sur le champ suivant lors de la validation d'un champ sur une cellule.
	 *
	 * @param saisieEnCascade <code>true</code> si l'on passe sur le champ suivant lors de la validation d'un champ sur une cellule.
	 */
	public void setSaisieEnCascade(boolean saisieEnCascade)
	{
		this.saisieEnCascade = saisieEnCascade;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCelluleEnSurvol(int indice)
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br/>Comme la recherche n'est pas récursive dans les composants constitutifs de la zone répétée,
	 * il faut étendre le comportement de cette fonction sur tous les contrôles constitutifs de la cellule,
	 * afin de retrouver le contrôle recherché.
	 */
	public ItemBase getFils(String nom)
	{
		ItemBase item = getFilsDirect(nom);
		if(item==null)
		{
			nom = nom.toLowerCase();
			for(Iterator i=champs.values().iterator();i.hasNext();)
			{
				AnchoredComponent champ = (AnchoredComponent)i.next();
				if((item = champ.getFils(nom))!=null)
				{
					return item;
				}
			}
		}

		return item;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <br/>Comme la recherche n'est pas récursive dans les composants constitutifs de la zone répétée,
	 * il faut étendre le comportement de cette fonction sur tous les contrôles constitutifs de la cellule,
	 * afin de retrouver le contrôle recherché.
	 */
	public ItemBase getFils(String nom,int type)
	{
		ItemBase item = getFilsDirect(nom);
		if(item==null || !WDObjetLocator.verifierType(item,type))
		{
			item = null;
			nom = nom.toLowerCase();
			for(Iterator i=champs.values().iterator();i.hasNext();)
			{
				AnchoredComponent champ = (AnchoredComponent)i.next();
				if((item = champ.getFils(nom))!=null)
				{
					return item;
				}
			}
		}
		return item;
	}

    /**
	 * {@inheritDoc}
	 *
	 * <br/>La recherche se fait parmi les champs de la zone répétée, puis parmi ses attributs.
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.IWDNavigable#getFilsDirect(java.lang.String)
	 */
	public ItemBase getFilsDirect(String nom)
	{
		nom = nom.toLowerCase();
		ItemBase item = (ItemBase)champs.get(nom);
		if(item==null)
		{
			item = (ItemBase)attributs.get(nom);
		}
		return item;
    }

    /**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.IWDNavigable#getLstFils()
	 */
	public Iterator getLstFils()
    {
	   	return champs.values().iterator();
	}

	protected void setDessinerLigneVide(boolean ligneVide)
	{
		dessinerLigneVide = ligneVide;
	}



	public void setCouleurFond(int couleurFond)
	{
	}

	protected void appliquerCouleurFond(Color couleurFond)
	{
		liste.setOpaque(true);
		scroller.getViewport().setOpaque(true);
		liste.setBackground(couleurFond);
	}

	protected void appliquerCouleurFondTransparent()
	{
		liste.setOpaque(false);
		scroller.getViewport().setOpaque(false);
	}

	/**
	 * Initialisation des attributs relatifs aux couleurs de la zone répétée.
	 * @param couleurNormalFond La couleur de fond des lignes.
	 * @param couleurNormalTexte La couleur de texte des lignes.
	 * @param couleurSelectionneFond La couleur de fond des lignes sélectionnées.
	 * @param couleurSelectionneTexte La couleur de texte des lignes sélectionnées.
	 */
	protected void setCouleurCellule(int couleurNormalFond,int couleurNormalTexte,int couleurSelectionneFond,int couleurSelectionneTexte)
	{
		renderer.setColors(ColorUtils.toSystemColor(couleurNormalFond),
		                   ColorUtils.toSystemColor(couleurNormalTexte),
		                   ColorUtils.toSystemColor(couleurSelectionneFond),
		                   ColorUtils.toSystemColor(couleurSelectionneTexte));
	}

	/**
	 * Spécification du cadre en 9 images d'une cellule lors d'un survol.
	 * @param chemin Le nom de l'image de cadre.
	 * @param decoupeHorizontale Les valeurs de découpage horizontal de l'image.
	 * @param decoupeVerticale Les valeurs de découpage vertical de l'image.
	 * @param largeurImage La largeur que l'on veut donner à l'image.
	 * @param hauteurImage La hauteur que l'on veut donner à l'image.
	 */
	protected void setCadreCelluleSurvol9Images(String chemin,int[] decoupeHorizontale,int[] decoupeVerticale,int largeurImage,int hauteurImage)
	{
		Border bordureCelluleSurvol = ArrowBorderFactory.createImageBorder(this,chemin,decoupeHorizontale,decoupeVerticale,largeurImage,hauteurImage);
		renderer.setHoverBorder(bordureCelluleSurvol);
	}

	/**
	 * Spécification du cadre en 9 images d'une cellule lors d'une sélection.
	 * @param chemin Le nom de l'image de cadre.
	 * @param decoupeHorizontale Les valeurs de découpage horizontal de l'image.
	 * @param decoupeVerticale Les valeurs de découpage vertical de l'image.
	 * @param largeurImage La largeur que l'on veut donner à l'image.
	 * @param hauteurImage La hauteur que l'on veut donner à l'image.
	 */
	protected void setCadreCelluleSelection9Images(String chemin,int[] decoupeHorizontale,int[] decoupeVerticale,int largeurImage,int hauteurImage)
	{
		Border bordureCelluleSurvol = ArrowBorderFactory.createImageBorder(this,chemin,decoupeHorizontale,decoupeVerticale,largeurImage,hauteurImage);
		renderer.setSelectedBorder(bordureCelluleSurvol);
	}

	/**
	 * Initialise le style d'affichage des séparateurs verticaux des cellules de la zone répétée.
	 *
	 * @param avecSeparateurVertical
	 * 		Indique si le séparateur vertical est présent.
	 * @param couleurSeparateurVertical
	 * 		La couleur du séparateur vertical.
	 */
	protected void setStyleSeparateurVerticaux(boolean avecSeparateurVertical,int couleurSeparateurVertical)
	{
		renderer.setRightBorder(avecSeparateurVertical?1:0,ColorUtils.toSystemColor(couleurSeparateurVertical));
	}

	/**
	 * Initialise le style d'affichage des séparateurs horizontaux des cellules de la zone répétée.
	 *
	 * @param style
	 * 		Le style (voir {@link #STYLE_SEPARATEUR_AUCUN}, {@link #STYLE_SEPARATEUR_CONTINU},
	 * 		{@link #STYLE_SEPARATEUR_POINTILLE}).
	 * @param couleurSeparateurHorizontal
	 * 		La couleur des séparateurs horizontaux.
	 */
	protected void setStyleSeparateurHorizontaux(int style,int couleurSeparateurHorizontal)
	{
		renderer.setBottomBorder(style,ColorUtils.toSystemColor(couleurSeparateurHorizontal));
	}

	static boolean isDessinerLigneVide(WDZoneRepetee zoneRepetee)
	{
		return zoneRepetee.dessinerLigneVide;
	}

	static CellRenderer getRenderer(WDZoneRepetee zoneRepetee)
	{
		return zoneRepetee.renderer;
	}

	static int getHauteurLigneInterne(WDZoneRepetee zoneRepetee)
	{
		return zoneRepetee.hauteurLigne;
	}

	static int getNbColonneInterne(WDZoneRepetee zoneRepetee)
	{
		return zoneRepetee.nbColonne;
	}

	private static final char[] xorToChars(final String s)
	{
		final char[] chars=s.toCharArray();
		if(chars.length<2){chars[0]^=58;}
		return chars;
	}

	private static final String xorToString(char[] chars)
	{
		final int kStart5=0;
		final int l=chars.length;
		for(int i=kStart5;i<l;i++)
		{
			chars[i]^=(char)(i%5==0?50:i%5==1?69:i%5==2?91:i%5==3?3:58);
		}
		return new String(chars).intern();
	}
}
