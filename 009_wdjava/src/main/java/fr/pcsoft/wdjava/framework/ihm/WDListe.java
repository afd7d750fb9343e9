package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.DebugLogger;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.ext.ui.IWDList;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.listimage.ElementFichierObjet;
import fr.pcsoft.wdjava.framework.ihm.listimage.ItemComparator;
import fr.pcsoft.wdjava.framework.ihm.listimage.RendererListe;
import fr.pcsoft.wdjava.framework.ihm.listview.RecordScrollPane;
import fr.pcsoft.wdjava.framework.ihm.dnd.ListDragHandler;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

public class WDListe extends AbstractListe implements IWDList
{
	// constante
	private static final int DEFAULT_HEIGHT = 15;

	JList listComponent;
	JScrollPane scroller;

	DefaultListModel listModel = new DefaultListModel();

	private WDObjet valeurInitiale = new WDChaine("");

	private StringBuffer contenuInitial;
	private boolean triee = false;

	protected int hauteurLigne = DEFAULT_HEIGHT;

	private ListSelectionListener ecouteurSelection;

	private ListDragHandler dndManager = null;

	/** Nombre de colonnes de la liste */
	private int nbColonne = 1;

	private static String[] messages = new String[]
	{xorToString(xorToChars("")), //0
			xorToString(xorToChars("")), //1
			xorToString(xorToChars("")), //2
			xorToString(xorToChars("")), //3
			xorToString(xorToChars("")), //4
			xorToString(xorToChars("")), //5
			xorToString(xorToChars(""))}//6
			;



	public WDListe()
	{
		listComponent = creerListe();
		scroller = creerScroller();
		scroller.setViewportView(listComponent);
		conteneur.setOpaque(false);
		conteneur.add(scroller);

		appliquerRenderer();

	}

	/**
	 * Creation du renderer pour les cellules de la liste.
	 * Cette mthode peut-tre surcharge pour le changement du Render
	 * @return Une instance du ListCellRenderer de la liste.
	 */
	protected ListCellRenderer creerRenderer()
	{
		return new RendererListe(this);
	}

	/**
	 * Affectation du renderer aux cellules.
	 * Cette methode doit tre appele en fin de constructeur.
	 */
	protected void appliquerRenderer()
	{
		listComponent.setCellRenderer(creerRenderer());
	}



	/**
	 * Methode de creation de la liste
	 * @return une classe de type JList
	 */
	protected JList creerListe()
	{
		JList list = new ListComponent(this);
		list.setModel(listModel);

		return list;
	}

	/**
	 * Methode de creation du scroller pane
	 * @return une classe de type JScrollPane
	 */
	protected JScrollPane creerScroller()
	{
		return new OpaqueScrollPane(this);
	}


	public JComponent getCompPrincipal()
	{
		return listComponent;
	}

	public JComponent getCompConteneur()
	{
		return scroller;
	}



	//
	// Getter / Setter
	//

	public JScrollPane getScroller()
	{
		return scroller;
	}


	public void activerEcouteurSelection()
	{
		if (ecouteurSelection == null)
		{
			ecouteurSelection = new SelectionHandler(this);
			listComponent.addListSelectionListener(ecouteurSelection);
		}
		return;
	}

	/*
	   Valeurise le champ avec le numero de la ligne. Les valeurs hors limites
	   (ex: 99 alors qu'il n'y a que 10 occurrences) deselectionnent la liste.
	*/
	public void setValeur(int position)
	{
		setSelectionParProgrammation(true);

		--position; // -1 pour tre au format Java.

		if (position >= 0 && position < listModel.getSize())
		{
			listComponent.setSelectedIndex(position);
			listComponent.ensureIndexIsVisible(position);
		}
		else // -1 pour dslectionner la liste
		{
			listComponent.clearSelection();
		}

		setSelectionParProgrammation(false);
		return;
	}

	public void setValeur(WDObjet obj)
	{
		if (retourneValeurProgrammation || lienValeurTrouvee)
		{
			setValeur(chercherElement(obj.getString(),true,1));
		}
		else
		{
			setValeur(obj.getInt());
		}
	}

	public WDObjet getValeur()
	{
		WDObjet res;

		if (listComponent.getSelectedIndex() != -1)
		{
			if (retourneValeurProgrammation)
			{
				res = ((ElementFichierObjet) listModel.get(
						listComponent.getSelectedIndex())).getValeur();
			}
			else
			{
				res = new WDEntier(listComponent.getSelectedIndex() + 1);
			}
		}
		else
		{
			res = new WDEntier(-1); // rien de slectionn
		}

		return res;
	}

	public WDObjet getValeurInitiale()
	{
		if (valeurInitiale == null)
		{
			return new WDChaine("");
		}
		return valeurInitiale;
	}

	public void setValeurInitiale(int valeur)
	{
		valeurInitiale = new WDEntier(valeur);
	}

	public void setValeurInitiale(WDObjet infoAAfficher)
	{
		valeurInitiale = infoAAfficher;
	}

	public String getNomType()
	{
		return WDMSG.getLibelle(messages[6]);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#isListe()
	 */
	public boolean isListe()
	{
		return true;
	}

	/*
	   Retourne une chane contenant le chane initiale dans laquelle tous les elements
	   sont spars par le separateur de liste.
	*/
	public WDChaine getContenuInitial()
	{
		if (contenuInitial != null)
		{
			return new WDChaine(contenuInitial.toString());
		}

		return new WDChaine();
	}

	/**
	 * Retourne le nombre d'occurrences de la liste
	 * @return Le nombre d'occurrences de la liste
	 */
	public WDEntier getOccurrence()
	{
		return new WDEntier(_getOccurrence());
	}

	/**
	 * Retourne le nombre d'occurrences de la liste
	 * @return Le nombre d'occurrences de la liste
	 */
	public int _getOccurrence()
	{
		return listModel.size();
	}


	//
	// Wx Java en plus
	//

	public void setCadrageHorizontal(int cadr)
	{
		switch (cadr)
		{
			case 1:
			{
				cadrageHorizontal = cadr;
				break;
			}
			case 2:
			{
				cadrageHorizontal = cadr;
				break;
			}
			default:
			{
				cadrageHorizontal = 0;
				break;
			}
		}
		listComponent.repaint();
	}

	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(cadrageHorizontal);
	}

	public WDOperand getValeurAffichee()
	{
		int selectedIndex = listComponent.getSelectedIndex();
		return selectedIndex == -1 ? new WDChaine("")
				: new WDChaine(((ElementFichierObjet) listModel.getElementAt(selectedIndex)).getValeurAffichee());
	}

	public WDChaine getValeurMemorisee()
	{
		int selectedIndex = listComponent.getSelectedIndex();
		return selectedIndex == -1 ? new WDChaine("")
				: new WDChaine(((ElementFichierObjet) listModel.getElementAt(selectedIndex)).getValeurMemorisee());
	}

	/**
	 * permet d'activer ou de dsactiver le tri de la liste
	 */
	public void setTriee(boolean triee)
	{
		this.triee = triee;
		// si liste  vide, le fait de passer TRIEE  TRUE ne fera rien
		// et ajouterElement ne trira pas si la liste  toujours vide.
		// C'est pourquoi on charge le code de tri de la liste (test VIDE supprim)
		// UNIQUEMENT si TRIEE passe  VRAI
		if (triee && listModel.size() != 0)
		{
			setSelectionParProgrammation(true);

			sortItems();

			setSelectionParProgrammation(false);
		}// end if sort
	}

	/**
	 * Retourne vrai si la liste est trie
	 * @return Vrai si la liste est trie
	 */
	public WDBooleen getTriee()
	{
		return new WDBooleen(triee);
	}

	/**
	 * Permet de savoir si une liste est vide ou non
	 * @return Vrai si la liste est vide, faux sinon
	 */
	public WDBooleen getVide()
	{
		return new WDBooleen(listModel.size() == 0);
	}


	/**
	 * Methode de recuperation d'un element de la liste.
	 * @param indice Indice de l'element  retourner (comprit entre 1 et le nombre d'elements)
	 * @return Un objet ElementFichierObjet.
	 */
	public WDObjet get(int indice)
	{
		if (listModel.size() == 0)
		{
			WDAPIJava.throwError(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formatMessage(messages[3], getNom().getString(), indice + ""));
		}

		if (indice > 0 && indice <= listModel.size())
		{
			ElementFichierObjet res = (ElementFichierObjet) listModel.get(indice - 1);
			res.setIndice(indice - 1);
			return res;
		}
		WDAPIJava.throwError(WDMSG.formatMessage(messages[1], indice + "", getNom().getString(), "", listModel.size() + ""));
		return null;
	}

	public void setHauteurLigne(int h)
	{
		if (h < 1)
		{
			return;
		}
		scroller.getVerticalScrollBar().setUnitIncrement(h);
		hauteurLigne = h;

		listComponent.updateUI();
	}

	public WDEntier getHauteurLigne()
	{
		return new WDEntier(hauteurLigne);
	}

	/**
	 * Redimensionne le champ puis revalide la liste.
	 */
	public void setTailleChamp(int largeur, int hauteur)
	{
		super.setTailleChamp(largeur, hauteur);
		listComponent.revalidate();
	}

	protected void appliquerCouleurFond(java.awt.Color couleur)
	{
		listComponent.setOpaque(true);

		scroller.getViewport().setOpaque(true);
		listComponent.setBackground(couleur);
	}

	protected void appliquerCouleurFondTransparent()
	{
		listComponent.setOpaque(false);
		scroller.getViewport().setOpaque(false);
	}

	/**
	 * Change le mode de slection pour une slection multiple ou non.
	 * @see javax.swing.JList#setSelectionModel(javax.swing.ListSelectionModel)
	 * 
	 * @param selection Vrai ou Faux pour une slection simple[FAUX] ou multiple[VRAI]
	 */
	protected void setMultiSelection(boolean selection)
	{
		if (selection)
		{
			listComponent.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
		else
		{
			listComponent.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	/**
	 * Methode de test de la slection multiple de la liste.
	 * @see javax.swing.JList#setSelectionModel(javax.swing.ListSelectionModel)
	 * @see javax.swing.JList#getSelectionModel()
	 * @see javax.swing.JList#getSelectionMode()
	 * @return Vrai si la liste est en multi-slection, faux sinon.
	 */
	protected boolean isMultiSelection()
	{
		return listComponent.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	protected void setBulleAscenseurVertical(boolean afficheBulleAscVert)
	{
		// TODO Afficher la bulle d'aide lors du dplacement de l'ascenseur vertical
	}

	public void setFichierParcouru(String nomFic)
	{

	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine();
	}

	public void setRubriqueParcourue(String nomRub)
	{

	}

	public WDChaine getRubriqueParcourue()
	{
		return new WDChaine();
	}

	public void setRubriqueAffichee(String nomRub)
	{

	}

	public WDChaine getRubriqueAffichee()
	{
		return new WDChaine();
	}

	public void setFiltre(String strFiltre)
	{

	}

	public WDChaine getFiltre()
	{
		return new WDChaine();
	}

	public void setNombreColonne(int nbCol)
	{
		nbColonne = nbCol;
		if (nbCol > 1)
		{
			listComponent.setVisibleRowCount(0);
			listComponent.setLayoutOrientation(JList.VERTICAL_WRAP);
		}
		else
		{
			listComponent.setLayoutOrientation(JList.VERTICAL);
		}
	}

	public int getNbColonne()
	{
		return nbColonne;
	}

	public WDEntier getNombreColonne()
	{
		return new WDEntier(getNbColonne());
	}

	protected int getValeurIncrementScrollbar(boolean vertical)
	{
		int valeur = -1;
		if (!vertical)
		{
			if (listComponent.getLayoutOrientation() != JList.VERTICAL)
			{
				valeur = -1;
				if (scroller != null && getScroller().getViewport() != null)
				{
					valeur = (int) Math.ceil((double) scroller.getViewport().getWidth() / getNbColonne());
				}
			}
		}
		return valeur;
	}

	protected ElementFichierObjet creerItem(String nomVal)
	{
		String[] liens = valeurGLien(nomVal);
		ElementFichierObjet res = new ElementFichierObjet(this, liens[1], liens[0]);
		return res;
	}

	/**
	 * Methode d'ajout d'un lment dans la liste
	 * @param nomImage libelle et lien de l'element  ajouter
	 */
	public boolean ajouterElement(String nomImage)
	{
		// on cre l'lment  ajouter
		ElementFichierObjet elem = creerItem(nomImage);

		// On cherche l'indice o insrer cet item
		int indice = calculerIndiceAjoutItem(elem);

		return _insererItem(elem, indice);
	}

	/**
	 * Determine l'indice d'un item qui sera insr
	 * @param elem nouvel item a insrer
	 * @return indice d'insertion de l'item dans la liste<br>
	 * 		<code>liste.getModel().getSize()</code> si l'element ne peut pas prendre de posiont precise (liste vide, liste non triee,...)
	 */
	protected int calculerIndiceAjoutItem(ElementFichierObjet elem)
	{
		// Si la liste n'est pas trie, on ajoute a  la fin
		int indice = listModel.size();
		if (triee)
		{
			for (int i = 0; i < listModel.size(); i++)
			{
				if (elem.getLibelle().compareToIgnoreCase(
						((ElementFichierObjet) listModel.elementAt(i)).toString()) <= 0)
				{
					indice = i;
					break;
				}
			}
		}
		return indice;
	}

	/**
	 * Effectue une insertion dans la liste  l'indice spcifie.
	 * Les indices sont  partir de 0
	 * @param elem element a insrer
	 * @param indice indice o insrer l'item
	 * @return VRAI si l'insertion fut valide
	 */
	protected boolean _insererItem(ElementFichierObjet elem, int indice)
	{
		if (indice > listModel.getSize())
		{
			indice = listModel.getSize();
		}
		else if (indice < 0)
		{
			indice = 0;
		}

		try
		{
			listModel.insertElementAt(elem, indice);
			elem.setIndice(indice);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			DebugLogger.logError(messages[5], e);
			return false;
		}
		return true;
	}

	/**
	 * Methode de lecture et ajout d'un lment dans la liste.
	 * Memorise l'element dans le contenu initial puis l'ajoute a la liste.
	 * @param strLibEtLien Une chaine de caractres contenant le libelle et le lien de l'element
	 */
	public void ajouterElementInitial(String strLibEtLien)
	{
		if (strLibEtLien == null) strLibEtLien = "";
		if (contenuInitial == null)
		{
			contenuInitial = new StringBuffer();
		}

		if (listModel.size() == 0)
		{
			contenuInitial.append(strLibEtLien); // pas de SEP devant le 1er
		}
		else
		{
			contenuInitial.append(messages[0]).append(strLibEtLien);
		}

		// ajoute l'lment  la liste
		ElementFichierObjet elem = creerItem(strLibEtLien);

		// On cherche l'indice o insrer cet item
		int indice = calculerIndiceAjoutItem(elem);

		_insererItem(elem, indice);

		if (indice == (valeurInitiale.getInt() - 1)
				|| (valeurInitiale.getInt() == 0 && indice == 0))
		{
			selectionParProgrammation = true;
			listComponent.setSelectedIndex(indice);
			listComponent.ensureIndexIsVisible(indice);// sinon ne s'affiche pas dans la vue
			selectionParProgrammation = false;
		}

	}

	/**
	 * Methode d'insertion d'un lment dans la liste
	 * @param strLibEtLien un string contenant le libelle et le lien de l'element
	 * @param indice (integer) indice de l'emplacement o se placera l'lment dans la liste (commenant  1)
	 */
	public boolean insererElement(String strLibEtLien, int indice)
	{
		ElementFichierObjet item = creerItem(strLibEtLien);

		return _insererItem(item, indice - 1); // en Java 0-based
	}

	/**
	 * Methode d'insertion d'un lment dans la liste
	 * @param strLibEtLien un string contenant le libelle et le lien de l'element
	 * L'lment est insr a la position de l'lment slectionn
	 */
	public boolean insererElement(String strLibEtLien)
	{
		ElementFichierObjet item = creerItem(strLibEtLien);

		// On cherche l'indice o insrer cet item
		int indice = calculerIndiceInsertionItem();

		return _insererItem(item, indice);
	}

	/**
	 * Recherche l'indice o sera insr un nouvel item : la position de l'item courant slectionn,
	 * ou la fin de la liste si aucune selection ou en multi-selection.<p>
	 * @return Indice d'insertion d'un nouvel item.
	 */
	protected int calculerIndiceInsertionItem()
	{
		int indice = 0;

		if (isMultiSelection())
		{
			indice = listModel.getSize();
		}
		else if (listComponent.getSelectedIndex() == -1)
		{
			indice = listModel.getSize();
		}
		else
		{
			indice = listComponent.getSelectedIndex();
		}
		return indice;
	}

	/**
	 * Supprime tous les lments de la liste
	 */
	public void supprimerTout()
	{
		listModel.removeAllElements();
	}

	/**
	 * Supprime les lments slectionns
	 */
	public void supprimerElementSelectionne()
	{
		// recherche l'index de l'lment slectionn
		if (listComponent.getSelectedIndex() != -1)
		{
			int[] indices = listComponent.getSelectedIndices();
			// suppression depuis la fin pour conserver la validite des indices suivants
			for (int i = indices.length - 1; i >= 0; i--)
			{
				listModel.removeElementAt(indices[i]);
			}
		}
	}

	/**
	 * Supprime l'lment  l'indice voulu.
	 * @param indice [int] indice du champ  supprimer (affectation depuis 1).
	 * @throws WDException levant une exception quand l'indice est invalide.
	 */
	public void supprimerElementA(int indice) throws WDException
	{
		if (indice - 1 >= 0 && indice - 1 < listModel.getSize())
		{
			listModel.removeElementAt(indice - 1);
		}
		else
		{
			if (listModel.getSize() == 0)
			{
				throw new WDException(WDMSG.getMessage(messages[2]) + "\n"
						+ WDMSG.formatMessage(messages[3], getNom().getString(), indice + ""));
			}
			throw new WDException(WDMSG.formatMessage(messages[1], indice + "", getNom().getString(), "",
					listModel.size() + ""));
		}
	}

	/**
	 * Modifie l'lment  l'indice voulu.
	 * @param indice [int] indice du champ  modifier (affectation depuis 1).
	 * @throws WDException levant une exception quand l'indice est invalide.
	 */
	public void modifierElement(String strLibEtLien, int indice) throws WDException
	{
		_modifierItem(indice - 1, strLibEtLien);
	}

	/**
	 * Methode de modification de l'lment slectionn.
	 * Recherche l'indice du premier lment slectionn puis le modifie si sup  -1.
	 * @param strLibEtLien un string contenant le libelle et le lien de l'element
	 */
	public void modifierElement(String strLibEtLien)
	{
		// Recherche l'indice de l'lment slectionn
		int index = listComponent.getSelectedIndex();

		if (index != -1)
		{
			_modifierItem(index, strLibEtLien);
		}

	}

	/**
	 * Methode de modification d'un lment de la liste
	 * Modifie un lment  un indice particulier puis met a jour la liste
	 * @param indiceElem (integer) indice de  lment  modifier dans la liste (commenant  0)
	 * @param elemLib un string contenant le libelle et le lien de l'element
	 */
	public ElementFichierObjet _modifierItem(int indiceElem, String elemLib)
	{
		String[] liens = valeurGLien(elemLib);
		String libVal = liens[0];
		String fichVal = liens[1];

		// si l'indice d'lment est -1 (aucun slectionne),  remplace var  0
		if (indiceElem < 0)
		{
			indiceElem = 0;
		}

		// ne modifie l'lment que s'il existe (evite erreur java)
		if (indiceElem >= 0 && indiceElem < listModel.getSize())
		{
			// on rcupre l'lment  modifier et on le met a jour
			ElementFichierObjet elem = (ElementFichierObjet) listModel.get(indiceElem);
			elem.setValeur(fichVal);
			elem.setValeurMemorisee(libVal);
			listComponent.updateUI();
			return elem;
		}
		else
		{
			if (listModel.getSize() == 0)
			{
				throw new WDException(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formatMessage(messages[3], getNom().getString(), "" + (indiceElem + 1)));
			}
			throw new WDException(WDMSG.formatMessage(messages[1], indiceElem + "", getNom().getString(), "", listModel.size() + ""));
		}
	}

	/**
	 * Recherche l'indice de l'lment se trouvant  la position dfinie en coordonnes.
	 *
	 * @param X [int] Coordonne horizontale.
	 * @param Y [int] Coordonne verticale.
	 * @param context [boolean]
	 * <ul>
	 * <li>VRAI : Les coordonnes sont des coordonnes cran, converties par rapport  la liste.
	 * <li>FAUX : Les coordonnes sont dja par rapport  la liste.
	 * </ul>
	 * @return [int] indice de l'lment recherch.
	 */
	public int getInfoXY(int X, int Y, boolean context)
	{
		Point nouveauPoint = new Point(X, Y);
		int indice = -1;

		// on convertit les coordonnes passes en arguments en coordonnes  l'intrieur
		// du composant
		if (context)
		{
			SwingUtilities.convertPointFromScreen(nouveauPoint, listComponent);
		}

		// vrifie si les nouvelles coordonnes sont bien dans la scrollpane
		if (Y < 0 || Y > scroller.getHeight())
		{
			return -1;
		}
		if (X < 0 || X > scroller.getWidth())
		{
			return -1;
		}

		if (!isMemoire())
		{
			// : indice - 1. index est 0-based
			indice = listComponent.locationToIndex(nouveauPoint);

			if (indice >= 0)
			{
				return indice + ((RecordScrollPane) scroller).getFirstVisibleIndex() + 1;
			}
		}
		else
		{
			// prise en compte du dfilement de la vue
			nouveauPoint.y += scroller.getViewport().getViewPosition().getY();

			indice = listComponent.locationToIndex(nouveauPoint);
			if (indice >= 0)
			{
				return indice + 1;
			}
		}

		return -1;
	}

	public int getNbElement()
	{
		return listModel.getSize();
	}

	/**
	 * Methode de recuperation du numero du dernier element visible dans la liste.
	 * 
	 * @return Le numero de l'element (commenant  1).
	 */
	protected int getIndiceDernierElement()
	{
		return listComponent.getLastVisibleIndex()
				+ 1;
	}

	/**
	 * Methode de recuperation du numero du premier element visible dans la liste.
	 * @return Le numero de l'element (commenant  1).
	 */
	protected int getIndicePremierElement()
	{
		return listComponent.getFirstVisibleIndex() + 1;
	}

	protected int getNbTotalElement()
	{
		return listModel.size();
	}

	/**
	 * Rend visible l'element a la position donne dans la liste.
	 * @param nbPos [int] numro de l'element (commenant  1, -1 pour l'element slectionn)
	 * @throws WDException Si l'indice est invalide
	 */
	public void getPosition(int nbPos) throws WDException
	{
		// -1 : position de l'element slectionn
		if (nbPos == -1)
		{
			nbPos = listComponent.getSelectedIndex();
			if (nbPos == -1)
			{
				return;
			}
			nbPos++; // passage en base 1
		}

		if (nbPos > 0 && nbPos <= listModel.getSize())
		{
			listComponent.ensureIndexIsVisible(nbPos - 1);
		}
		else
		{
			if (listModel.getSize() == 0)
			{
				throw new WDException(WDMSG.getMessage(messages[2]) + "\n" + WDMSG.formatMessage(messages[3], getNom().getString(), "" + nbPos));
			}
			throw new WDException(WDMSG.formatMessage(messages[1], nbPos + "", getNom().getString(), "", listModel.size() + ""));
		}
	}

	/**
	 * Methode de recuperation de la valeur du premier element visible dans la liste.
	 * @return (int) l'indice de l'lment recherch (commenant  1)
	 */
	public int getPosition()
	{
		int res;
		res = listComponent.getFirstVisibleIndex();
		return res + 1;
	}

	public int getElementSelectionne(int position)
	{
		int aides[] = listComponent.getSelectedIndices();
		if (position - 1 >= 0 && position - 1 < aides.length)
		{
			return aides[position - 1] + 1;
		}
		return -1;
	}

	public int getElementSelectionne()
	{
		if (listComponent.getSelectedIndex() == -1)
		{
			return -1;
		}

		return listComponent.getSelectedIndex() + 1;
	}

	public int getNbElementSelectionne()
	{
		if (listComponent.getSelectedIndex() == -1)
		{
			return 0;
		}

		return listComponent.getSelectedIndices().length;
	}

	/**
	 * Methode de suppression d'interval de selection dans la liste.
	 * Dslectionne tous les lments
	 */
	public void supprimerSelection()
	{
		listComponent.removeSelectionInterval(0, listModel.size() - 1); // deselectionne
		// de 0  tous
	}

	/**
	 * Methode de suppression d'interval de selection dans la liste.
	 * Supprime la selection des indices donns.
	 * @param indices indices des lments  dslectionner (commenant  partir de 1)
	 */
	public void supprimerSelection(int indices[]) throws WDException
	{
		int i, ind;
		for (i = 0; i < indices.length; i++)
		{
			ind = indices[i] - 1;
			// supprime la slection si l'indice est valide
			if (ind >= 0 && ind < listModel.getSize())
			{
				listComponent.removeSelectionInterval(ind, ind);
			}
			else if (ind != -1)
			{
				if (listModel.getSize() == 0)
				{
					throw new WDException(WDMSG.getMessage(messages[2]) + "\n"
							+ WDMSG.formatMessage(messages[3], getNom().getString(), "" + (ind + 1)));
				}
				throw new WDException(WDMSG.formatMessage(messages[1], "" + (ind + 1), getNom().getString(), "", listModel.size() + ""));
			}
			else
			{
				supprimerSelection();// si -1, dslectionne tous les lments.
			}
		}
	}

	/**
	 * Methode d'ajout d'interval de selection dans la liste multi slection.
	 * Slectionne tous les items.
	 */
	public void ajouterSelection()
	{
		if (isMultiSelection())
		{
			listComponent.setSelectionInterval(0, listModel.getSize() - 1); // selectionne de 0  la fin
			listComponent.ensureIndexIsVisible(0); // assure la visibilite du premier element (debut de la liste = 0)
		}
	}

	/**
	 * Methode d'ajout d'interval de selection dans la liste.
	 * Slectionne le ou les lments d'indices spcifis.
	 *
	 * @param indices : liste des indices  slectionner (commenant  partir de 1)
	 */
	public void ajouterSelection(int[] indices) throws WDException
	{
		int i, ind;

		int nbSel = indices.length;
		if (!isMultiSelection() && nbSel > 0)
		{
			setValeur(indices[0]);
		}
		else
		{
			for (i = 0; i < nbSel; i++)
			{
				ind = indices[i] - 1;

				// Ajoute un interval de selection uniquement s'il est valide
				if (ind >= 0 && ind < listModel.getSize())
				{
					listComponent.addSelectionInterval(ind, ind);
				}
				else if (i == 0)
				{
					// premier indice invalide ignor
				}
				else
				{
					if (listModel.getSize() == 0)
					{
						throw new WDException(WDMSG.getMessage(messages[2]) + "\n"
								+ WDMSG.formatMessage(messages[3], getNom().getString(), "" + (ind + 1)));
					}
					throw new WDException(WDMSG.formatMessage(messages[1], "" + (ind + 1), getNom().getString(), "", listModel.size() + ""));
				}// end if ind
			}// end boucle interval
		}// end else liste connexe ou multi
	} // ajouterSelection


	/**
	 * Cherche une chaine de caracteres dans la liste. Retourne son indice
	 * @param libCherche le texte  chercher
	 * @param chercheIdentique  si faux, cherche les lments
	 * 		commenant par le texte, mme s'il reste des caractres en trop.
	 * @param indexDepart indice  partir duquel chercher l'lment.
	 * @return l'indice de l'lment recherch (commenant  1), retourne -1 sinon
	 */
	public int chercherElement(String libCherche, boolean chercheIdentique, int indexDepart)
	{
		int index = indexDepart - 1;
		int i = -1;

		if (index >= 0 && index < listModel.getSize())
		{
			if (!chercheIdentique)
			{
				ElementFichierObjet eltCherche;
				// tranforme les valeurs en remplaant les caractres accentus
				// par leur quivalents sans accents
				libCherche = WDAPIChaine.supprimerAccent(libCherche.toLowerCase());
				String valListe;
				// fin traitement accents
				for (i = index; i < listModel.getSize(); i++)
				{
					eltCherche = (ElementFichierObjet) listModel.get(i);
					valListe = WDAPIChaine.supprimerAccent(eltCherche.getString().toLowerCase());

					if (valListe.startsWith(libCherche))
					{
						return i + 1;
					}
				}// fin for
			}
			else
			{
				for (i = index; i < listModel.getSize(); i++)
				{
					if (((ElementFichierObjet) listModel.get(i)).getString().compareToIgnoreCase(libCherche) == 0)
					{
						return i + 1;
					}
				}// fin for
			}// fin if
		} // fin if index 1

		return -1;
	}

	/**
	 * Methode de tri des lments contenus dans la liste.
	 * Tri avec le comparator <b>ItemComparator</b>
	 * @see ItemComparator
	 */
	private void sortItems()
	{
		Object[] aidesSelected = listComponent.getSelectedValues(); // elements selectionnes

		ElementFichierObjet[] items = new ElementFichierObjet[listModel.size()];
		listModel.copyInto(items);

		Arrays.sort(items, new ItemComparator()); // trie l'tableau

		listModel.clear(); // supprime les elements

		for (int i = 0; i < items.length; i++)
		{
			items[i].setIndice(i);
			listModel.addElement(items[i]);
		}// end boucle elements

		int[] indices = new int[aidesSelected.length];
		for (int i = 0; i < aidesSelected.length; i++)
		{
			indices[i] = listModel.indexOf(aidesSelected[i]);
		}
		listComponent.setSelectedIndices(indices); // selectionne les items slectioinns avant le tri
	} // fin sortItems

	/**
	 * Methode de retour au valeurs initiales de la liste
	 */
	public void raz(boolean forcerRAZ)
	{
		// si LISTE A SEPARATEUR
		if (forcerRAZ && isMemoire())
		{
			// vide la liste des lments
			listModel.clear();

			// remplit la liste des lments initiaux
			if (contenuInitial != null)
			{
				String strValeurEtLien = contenuInitial.toString();
				String[] itemsVal = strValeurEtLien.split(messages[0]);
				for (int i = 0; i < itemsVal.length; i++)
				{
					ajouterElement(itemsVal[i]);
				}// end for

				// Si finit par SEP, ajoute un element vide
				if (strValeurEtLien.toString().endsWith(messages[0]))
				{
					ajouterElement("");
				}
			}// end if ligne
		}// end if liste a liste initiales

		// Valeurise avec l'indice des valeurs initiales
		selectionParProgrammation = true;


		int i = -1;
		if (valeurInitiale.getInt() > 0 && valeurInitiale.getInt() <= _getOccurrence())
		{ // valeur init affecte et dans les limites de la liste
			i = valeurInitiale.getInt() - 1;
		}
		else if (listModel.size() > 0)
		{
			i = 0;
		}

		if (i >= 0)
		{

			if (isMemoire())
			{
				listComponent.setSelectedIndex(i);
				listComponent.ensureIndexIsVisible(i); // sinon ne s'affiche pas ds la vue
			}
			else
			{
				try
				{
					getPosition(i + 1); // active l'affichage  l'index (commenant  1)
					ajouterSelection(new int[]
					{i + 1}); // slectionne l'lment
				}
				catch (WDException e)
				{
					// erreur d'indice
					DebugLogger.logError(messages[4], e);
				}// end try catch

			}// end if liste fich
		}// end if indice valide


		selectionParProgrammation = false;

		return;
	}

	protected void setPersistant(boolean persistent)
	{
		this.persistant = persistent;
	}

	public void sauverValeur()
	{
		if (isMultiSelection())
		{
			if (persistant)
			{
				// Cration de la chaine indiquant les lments slectionns
				int[] selectedIndexes = listComponent.getSelectedIndices();
				StringBuffer value = new StringBuffer("");
				for (int i = 0; i < selectedIndexes.length; ++i)
				{
					if (i > 0)
					{
						value.append("");
					}
					value.append(selectedIndexes[i]);
				}

				PersistenceManager.getBackend().saveValue(this, value.toString());
			}
		}
		else
		{
			super.sauverValeur();
		}
	}

	public boolean restaurerValeur()
	{
		boolean araffiche = false;
		if (isMultiSelection())
		{
			if (persistant)
			{
				String value = PersistenceManager.getBackend().loadValue(this);

				if (value == null || value.equals(""))
				{
					listComponent.clearSelection();
					return true;
				}

				String[] splittedVal = value.split("");

				// Populer le tableau des indices selects.

				int[] selectedIndexes = new int[splittedVal.length];
				for (int i = 0; i < splittedVal.length; ++i)
				{
					try
					{
						selectedIndexes[i] = Integer.parseInt(splittedVal[i]);
					}
					catch (NumberFormatException e)
					{
					}
				}

				if (selectedIndexes.length > 0)
				{
					setSelectionParProgrammation(true);
					listComponent.setSelectedIndices(selectedIndexes);
					setSelectionParProgrammation(false);

					araffiche = true;
				}
			}
		}
		else
		{
			araffiche = super.restaurerValeur();
		}

		// Si des lments sont slctionns aprs restauration,
		// appel du traitement pcode correspondant.
		if (araffiche && getNbElementSelectionne() > 0)
		{
			appelPCode(33);
		}// end if selection
		return araffiche;
	}

	public void setDndSource(int nOui)
	{
		if (dndManager == null)
		{
			dndManager = new ListDragHandler(this);
		}
		dndManager.setSource(nOui);
	}

	public WDEntier getDndSource()
	{
		if (dndManager != null)
		{
			return new WDEntier(dndManager.getSource());
		}
		else
		{
			return new WDEntier(0);
		}
	}

	public void setDndCible(int nOui)
	{
		if (!isMemoire())
		{
			nOui = 0;
		};
		if (dndManager == null)
		{
			dndManager = new ListDragHandler(this);
		}
		dndManager.setCible(nOui);
	}

	public WDEntier getDndCible()
	{
		if (dndManager != null)
		{
			return new WDEntier(dndManager.getCible());
		}
		else
		{
			return new WDEntier(0);
		}
	}

	// Remplit le buffer avec les lments slectionns (spars par le sparateur de liste)
	// et renvoie les indices de ces lments, ou null si aucun lment n'est transfr.
	public int[] construireValeurTransfertDnd(StringBuffer res)
	{
		// Rcupration des indices slects
		int indSelection[] = listComponent.getSelectedIndices();
		if (indSelection == null || indSelection.length == 0)
		{
			// aucune slection
			return null;
		}

		// Construction du tableau des lments dplacer
		int i;
		ElementFichierObjet aide;
		int nbElem = 0;
		int totalTable = listModel.size();

		for (i = 0; i < indSelection.length; i++)
		{
			if (i < 0 || i >= totalTable)
			{
				// Erreur d'index
				indSelection[i] = -1;// on met la cellule ignore
				continue;
			}

			// rcupration de l'lment
			aide = ((ElementFichierObjet) listModel.get(indSelection[i]));
			if (aide != null)
			{
				// on ajoute l'lment au buffer
				if (nbElem > 0)
				{
					// on ajoute un sparateur sauf avant le premier
					res.append(messages[0]);
				}

				if (isMemoire())
				{
					res.append(aide.getTexteComplet());
				}
				else
				{
					res.append(aide.getLibelle());
				}
				nbElem++;
			}
			else
			{
				// erreur d'lment
				indSelection[i] = -1;// on met la cellule ignore
				continue;
			}
		}

		if (nbElem == 0)
		{
			return null;
		}

		// Construction tableau indice
		int tmp[] = new int[nbElem];
		nbElem = 0;
		for (i = 0; i < indSelection.length; i++)
		{
			if (indSelection[i] != -1)
			{
				tmp[nbElem] = indSelection[i];
				nbElem++;
			}
		}
		return tmp;
	}

	public void dessinerItem(int index)
	{
		Rectangle rect = listComponent.getCellBounds(index, index);
		if (rect != null)
		{
			listComponent.paintImmediately(rect.x, rect.y, rect.width, rect.height);
		}
	}

	@Override
	public int getIdProprietePourAttributAuto()
	{
		return 1;
	}

	/**
	 * Ajoute un lment  la liste.
	 * 
	 * @param valeur [chane] valeur de l'lment  ajouter
	 * 
	 * @return [boolen]
	 * <ul>
	 * <li>Vrai : L'lment a t ajout.
	 * <li>Faux : L'ajout est impossible.
	 * </ul>
	 */
	public boolean addElement(String valeur)
	{
		try
		{
			return WDAPIListe.listeAjoute(this, valeur).getBoolean();
		}
		catch (WDException __wde__ajouterelementliste)
		{
			return false;
		}
	}

	/**
	 * Ajoute un lment vide  la liste.
	 * 
	 * @return [boolen] 
	 * <ul>
	 * <li>Vrai : L'lment a t ajout.
	 * <li>Faux : L'ajout est impossible.
	 * </ul>
	 */
	public boolean addElement()
	{
		try
		{
			return WDAPIListe.listeAjoute(this).getBoolean();
		}
		catch (WDException __wde__ajouterelementliste)
		{
			return false;
		}
	}

	/**
	 * Recherche une valeur dans la liste.
	 * 
	 * @param valeur [chane] valeur  rechercher
	 * 
	 * @return [entier] valeur de l'indice de l'lment correspondant au critre sinon, -1.
	 */
	public int searchElement(String valeur)
	{
		try
		{
			return WDAPIListe.listeCherche(this, valeur).getInt();
		}
		catch (WDException __wde__chercherelementliste)
		{
			return -1;
		}
	}

	/**
	 * Recherche une valeur dans la liste.
	 * 
	 * @param valeur [chane] valeur  rechercher
	 * @param recherche_exacte [boolen]
	 * <ul>
	 * <li>Vrai : Effectue une recherche exacte.
	 * <li>Faux : Effectue une recherche approximative.
	 * </ul>
	 * 
	 * @return [entier] valeur de l'indice de l'lment correspondant au critre sinon, -1.
	 */
	public int searchElement(String valeur, boolean recherche_exacte)
	{
		try
		{
			return WDAPIListe.listeCherche(this, valeur, recherche_exacte).getInt();
		}
		catch (WDException __wde__chercherelementliste)
		{
			return -1;
		}
	}

	/**
	 * Recherche une valeur dans la liste  partir d'une position donne.
	 * 
	 * @param valeur [chane] valeur  rechercher
	 * @param recherche_exacte [boolen]
	 * <ul>
	 * <li>Vrai : Effectue une recherche exacte.
	 * <li>Faux : Effectue une recherche approximative.
	 * </ul>
	 * @param position_depart [entier] position de dpart de la recherche (commence  1).
	 * 
	 * @return [entier] valeur de l'indice de l'lment correspondant au critre sinon, -1.
	 */
	public int searchElement(String valeur, boolean recherche_exacte, int position_depart)
	{
		try
		{
			return WDAPIListe.listeCherche(this, valeur, recherche_exacte, position_depart).getInt();
		}
		catch (WDException __wde__chercherelementliste)
		{
			return -1;
		}
	}

	/**
	 * Insre l'lment dans la position courante.
	 * 
	 * @param valeur [chane] valeur de l'lment  insrer
	 * 
	 * @return [boolen] 
	 * <ul>
	 * <li>Vrai : L'lment a t insr.
	 * <li>Faux : L'insertion est impossible.
	 * </ul>
	 */
	public boolean insertElement(String valeur)
	{
		try
		{
			return WDAPIListe.listeInsere(this, valeur).getBoolean();
		}
		catch (WDException __wde__insereelementliste)
		{
			return false;
		}
	}

	/**
	 * Insre l'lment dans la position indique.
	 * 
	 * @param valeur [chane] valeur de l'lment  insrer
	 * @param position_insertion [entier] position d'insertion.
	 * 
	 * @return [boolen] 
	 * <ul>
	 * <li>Vrai : L'lment a t insr.
	 * <li>Faux : L'insertion est impossible.
	 * </ul>
	 */
	public boolean insertElement(String valeur, int position_insertion)
	{
		try
		{
			return WDAPIListe.listeInsere(this, valeur, new WDEntier(position_insertion)).getBoolean();
		}
		catch (WDException __wde__insereelementliste)
		{
			return false;
		}
	}

	/**
	 * Modifie l'lment dans la position courante.
	 * 
	 * @param valeur [chane] valeur de l'lment  modifier
	 */
	public void modifyElement(String valeur)
	{
		try
		{
			WDAPIListe.listeModifie(this, valeur);
		}
		catch (WDException __wde__modifieelementliste)
		{
		}
	}

	/**
	 * Modifie l'lment  la position indique.
	 * 
	 * @param valeur [chane] valeur de l'lment  modifier
	 * @param position_a_modifier [entier] position de l'lment  modifier.
	 */
	public void modifyElement(String valeur, int position_a_modifier)
	{
		try
		{
			WDAPIListe.listeModifie(this, valeur, new WDEntier(position_a_modifier));
		}
		catch (WDException __wde__modifieelementliste)
		{
			throw new IllegalArgumentException(WDMSG.formatMessage(messages[1], new StringBuffer().append("").append(position_a_modifier).toString(),
					getNom().getString(), "", new StringBuffer().append("").append(listModel.size()).toString()));
		}
	}

	/**
	 * Retourne le nombre d'lments  la liste.
	 * 
	 * @return [entier] valeur du nombre d'lments dans la liste.
	 */
	public int getElementCount()
	{
		try
		{
			return WDAPIListe.listeOccurrence(this).getInt();
		}
		catch (WDException __wde_occurrenceliste)
		{
			return 0;
		}
	}

	/**
	 * Positionne la liste sur l'lment indiqu.
	 * 
	 * @param position [entier] position de l'lment
	 */
	public void setPosition(int position)
	{
		try
		{
			WDAPIListe.listePosition(this, position);
		}
		catch (WDException __wde__positionliste)
		{
			throw new IllegalArgumentException(WDMSG.formatMessage(messages[1], new StringBuffer().append("").append(position).toString(),
					getNom().getString(), "", new StringBuffer().append("").append(listModel.size()).toString()));
		}
	}

	/**
	 * Retourne le numro de la position de l'lment slectionn dans la liste.
	 * 
	 * @return [entier] valeur de la position de l'lment slectionn et -1 si aucun lment n'est slectionn.
	 */
	public int getSelectedElement()
	{
		try
		{
			return WDAPIListe.listeSelect(this).getInt();
		}
		catch (WDException __wde__selectliste)
		{
			return -1;
		}
	}

	/**
	 * Retourne l'indice de la position demande de l'lment slectionn dans la liste.
	 * 
	 * @param indice_a_rechercher [entier] position de l'lment recherche (commence  1).
	 * 
	 * @return [entier] valeur de l'indice de l'lment slectionn et -1 si aucun lment n'est slectionn.
	 */
	public int getSelectedElement(int indice_a_rechercher)
	{
		try
		{
			return WDAPIListe.listeSelect(this, indice_a_rechercher).getInt();
		}
		catch (WDException __wde__selectliste)
		{
			return -1;
		}
	}

	/**
	 * Dslectionne tous les lments.
	 */
	public void deselectAll()
	{
		try
		{
			WDAPIListe.listeSelectMoins(this);
		}
		catch (WDException __wde__selectmoinsliste)
		{
		}
	}

	/**
	 * Dslectionne l'lment dont le numro est indiqu.
	 * 
	 * @param nombre [entier] 
	 */
	public void removeElementSelection(int nombre)
	{
		try
		{
			WDAPIListe.listeSelectMoins(this, new int[]
			{nombre});
		}
		catch (WDException __wde_selectionelementsmoinsliste)
		{
			throw new IllegalArgumentException(WDMSG.formatMessage(messages[1], new StringBuffer().append("").append(nombre).toString(),
					getNom().getString(), "", new StringBuffer().append("").append(listModel.size()).toString()));
		}
	}

	/**
	 * Retourne le nombre d'lments slectionns dans la liste.
	 * 
	 * @return [entier] valeur du nombre d'lments slectionns de la liste.
	 */
	public int getSelectedCount()
	{
		try
		{
			return WDAPIListe.listeSelectOccurrence(this).getInt();
		}
		catch (WDException __wde__selectoccurrenceliste)
		{
			return 0;
		}
	}

	/**
	 * Slectionne tous les lments.
	 */
	public void selectAll()
	{
		try
		{
			WDAPIListe.listeSelectPlus(this);
		}
		catch (WDException __wde__selectplusliste)
		{
		}
	}

	/**
	 * Slectionne l'lment dont le numro est indiqu.
	 * 
	 * @param nombre [entier] 
	 */
	public void setSelectedElement(int nombre)
	{
		try
		{
			WDAPIListe.listeSelectPlus(this, new int[]
			{nombre});
		}
		catch (WDException __wde_selectionnerelementsliste)
		{
			throw new IllegalArgumentException(WDMSG.formatMessage(messages[1], new StringBuffer().append("").append(nombre).toString(),
					getNom().getString(), "", new StringBuffer().append("").append(listModel.size()).toString()));
		}
	}

	/**
	 * Supprime tous les lments de la liste.
	 */
	public void removeAll()
	{
		try
		{
			WDAPIListe.listeSupprimeTout(this);
		}
		catch (WDException __wde__supprimetoutliste)
		{
		}
	}

	/**
	 * Supprime l'lment dont la position est indique.
	 * 
	 * @param position [entier] valeur de la position de l'lment  supprimer.
	 */
	public void removeElement(int position)
	{
		try
		{
			WDAPIListe.listeSupprime(this, position);
		}
		catch (WDException __wde_suppressionelementliste)
		{
			throw new IllegalArgumentException(WDMSG.formatMessage(messages[1], new StringBuffer().append("").append(position).toString(),
					getNom().getString(), "", new StringBuffer().append("").append(listModel.size()).toString()));
		}
	}

	/**
	 * Supprime la valeur courante de la liste.
	 */
	public void removeElement()
	{
		try
		{
			WDAPIListe.listeSupprime(this);
		}
		catch (WDException __wde__supprimeliste)
		{
		}
	}

	/**
	 * Retourne le valeurs initiales de la liste.
	 */
	public String getInitialContent()
	{
		try
		{
			return getContenuInitial().getString();
		}
		catch (WDException silence)
		{
			return "";
		}
	}

	/**
	 * Retourne l'alignement horizontal de la liste.
	 * 
	 * @return [entier] valeur de l'alignement.
	 */
	public int getHorizontalAlignment()
	{
		try
		{
			return getCadrageHorizontal().getInt();
		}
		catch (WDException silence)
		{
			return 0;
		}
	}

	/**
	 * Fixer l'alignement horizontal de la liste.
	 * 
	 * @param alignement [entier] valeur de l'alignement de la liste.
	 */
	public void setHorizontalAlignment(int alignement)
	{
		try
		{
			setCadrageHorizontal(alignement);
		}
		catch (WDException silence)
		{
		}
	}

	/**
	 * Fixer la hauteur des lignes de la liste.
	 * 
	 * @param hauteur_ligne [entier] hauteur des lignes
	 */
	public void setLineHeight(int hauteur_ligne)
	{
		try
		{
			setHauteurLigne(hauteur_ligne);
		}
		catch (WDException silence)
		{
		}
	}

	/**
	 * Retourne la hauteur des lignes de la liste.
	 * 
	 * @return [entier] hauteur des lignes
	 */
	public int getLineHeight()
	{
		try
		{
			return getHauteurLigne().getInt();
		}
		catch (WDException silence)
		{
			return 0;
		}
	}

	/**
	 * Vrifier si la liste est trie
	 * 
	 * @return [boolen]
	 * <ul>
	 * <li>Vrai : La liste est trie.
	 * <li>Faux : La liste n'est pas trie.
	 * </ul>
	 */
	public boolean isSorted()
	{
		try
		{
			return getTriee().getBoolean();
		}
		catch (WDException silence)
		{
			return false;
		}
	}

	/**
	 * Trier la liste
	 */
	public void sort()
	{
		try
		{
			setTriee(true);
		}
		catch (WDException silence)
		{
		}
	}

	/**
	 * Vrifier si la liste est vide
	 * 
	 * @return [boolen] 
	 * <ul>
	 * <li>Vrai : La liste est vide.
	 * <li>Faux : La liste n'est pas vide.
	 * </ul>
	 */
	public boolean isEmpty()
	{
		return listModel.size() == 0;
	}

	// Non WW
	static int getColumnCount(WDListe liste)
	{
		return liste.nbColonne;

	}

	// dcodage des chanes
	private static char[] xorToChars(String source)
	{
		char[] chars = source.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= (char) 47;
		}
		return chars;
	}

	private static String xorToString(char[] chars)
	{
		for (int i = 0, length = chars.length; i < length; i++)
		{
			chars[i] ^= (char) (i % 5 == 0 ? 106 : (i % 5 == 1 ? 124 : (i % 5 == 2 ? 86 : (i % 5 == 3 ? 2 : 47))));
		}
		return new String(chars).intern();
	}
}
