package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.reference.Reference;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.ContainerCellEditor;
import fr.pcsoft.wdjava.framework.ihm.celleditor.ContainerCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.celleditor.EditorComponentBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.HeaderCellRenderer;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * <code>WDColonneConteneur</code> represente les colonnes de tables composees de controles.
 * <p>
 */
public class WDColonneConteneur extends ColonneTable implements WDContainer
{
	
	/**
	 * Les enfants
	 */
	private HashMap	champs			= new LinkedHashMap();
	/**
	 * Les attributs
	 */
	private LinkedList	attributs		= null;
	/**
	 * Le champ principal (celui qui présente la ligne)
	 */
	private WDChamp	champPrincipal	= null;
	/**
	 * Le composant d'edition
	 */
	private ContainerCellEditor		editeurCellule;
	/**
	 * Le composant de dessin
	 */
	private ContainerCellRenderer	renduCellule;
	/**
	 * Taille du composant d dessin
	 */
	private Dimension				taille			= new Dimension();
	/**
	 * Liste des chaines de caracteres encodees.
	 */
	private static String[]			chainesEncodees	= {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))	};
			
	/**
	 * Construction d'une <code>WDColonneConteneur</code>
	 *
	 */
	public WDColonneConteneur()
	{
		super();
	}
	
	/**
	 * Permet de liberer l'ensemble des champs attributs.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void release()
	{
		boolean bTriMultiple = WDFlags.triMultiple;
		if (champs != null)
		{
			for (Iterator i = champs.values().iterator(); i.hasNext();)
			{
				((WDChamp) i.next()).release();
				if (bTriMultiple)
				{
					break;
				}
			}
			champs.clear();
			champs = null;
		}
		if (attributs != null)
		{
			for (Iterator i = attributs.iterator(); i.hasNext();)
			{
				((WDAttribut) i.next()).release();
				if (bTriMultiple)
				{
					break;
				}
			}
			attributs.clear();
			attributs = null;
		}
		champPrincipal = null;
		editeurCellule = null;
		renduCellule = null;
		taille = null;
	}
	
	@Override
	public void initialiserObjet()
	{
		this.colonneTable = getCompTable().getColumnModel().getColumn(indiceCreation);
		// On crée nos composants de dessin et d'édition de cellule
		this.renduCellule = new ContainerCellRenderer(wdTable, this);
		this.editeurCellule = new ContainerCellEditor(wdTable, this, renduCellule);
		
		this.gestionnaireTri = new HeaderCellRenderer(wdTable, this, wdTable.isTitreColonneMultligne());
		this.gestionnaireTri.applyTextStyle(wdTable.policeTitre, wdTable.couleurTitre, wdTable.alignementTitre);
		this.gestionnaireTri.setIdleSortIconVisible(wdTable.iconeTriInactiveVisible);
		this.colonneTable.setHeaderRenderer(this.gestionnaireTri);
		
		this.gestionnaireTri.applyBorderAndBackground(wdTable.bordureTitre, wdTable.fondTitre, wdTable.fondTitreSurvol);
		this.colonneTable.setCellRenderer(this.renduCellule);
		
		this.colonneTable.setCellEditor(this.editeurCellule);
	}
	
	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		taille.width = largeurInitiale;
		taille.height = wdTable.getTable().getRowHeight();
		if (champPrincipal == null && attributs == null)
		{
			WDAttribut a = creerAttribut(-1, null);
			a.setValeurDefautAttribut(new WDChaine(""));//$NON-NLS-1$
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void init()
	{
		for (Iterator i = champs.values().iterator(); i.hasNext();)
		{
			((WDChamp) i.next()).appelPCode(14);
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
		super.init();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void postInit()
	{
		for (Iterator i = champs.values().iterator(); i.hasNext();)
		{
			((WDChamp) i.next()).appelPCode(1118);
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
		super.postInit();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void finInit()
	{
		for (Iterator i = champs.values().iterator(); i.hasNext();)
		{
			((WDChamp) i.next()).appelPCode(35);
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
		super.finInit();
	}
	
	/**
	 * Permet de recuperer le composant d'edition de la cellule.
	 * <p>
	 * @return {@link ContainerCellEditor}, le composant d'edition de cellule
	 */
	@Override
	public CellEditorBase getCellEditor()
	{
		return editeurCellule;
	}
	
	/**
	 * Permet de recuperer le composant de rendu de la cellule.
	 * <p>
	 * @return {@link ContainerCellRenderer}, le composant de dessin de cellule.
	 */
	@Override
	public EditorComponentBase getCellRenderer()
	{
		return renduCellule;
	}
	
	/**
	 * Si la valeur de retour est <code>true</code> la colonne reference une instance de WDColonneConteneur, sinon
	 * <code>false</code>.
	 * <p>
	 * @return <code>true</code> : WDColonneConteneur.
	 */
	@Override
	public boolean isColonneConteneur()
	{
		return true;
	}
	
	/**
	 * Permet de copier les valeurs d'un objet CelluleColonneConteneur sur la ligne vers les valeurs des champs attributs.
	 * <p>
	 * @param _val {@link Object}, generalement une instance de CelluleColonneConteneur.
	 */
	@SuppressWarnings("unchecked")
	private void affecterValeursChamps(Object _val)
	{
		boolean bTriMultiple = WDFlags.triMultiple;
		if (_val != null)
		{
			CelluleColonneConteneur cc = null;
			if (_val instanceof CelluleColonneConteneur)
			{
				cc = (CelluleColonneConteneur) _val;
			}
			if (attributs != null)
			{
				for (Iterator i = attributs.iterator(); i.hasNext();)
				{
					WDAttribut a = (WDAttribut) i.next();
					WDChamp champ = a.getChampAssocie();
					if (champ != null)
					{
						WDObjet val = null;
						if (cc != null)
						{
							val = cc.getValeurAttribut(a.getIndiceAttribut());
						}
						else
						{
							// Si on ne dispose pas de cellule, alors on recherche le champ principal
							if (champ == this.champPrincipal &&
								a.getIdPropriete() == 1)
							{
								// On a trouve le champ principal, donc on affecte a partir du string
								this.champPrincipal.setValeur(_val.toString());
								continue;
							}
						}
						if (val != null)
						{
							champ.affecterPropriete(a.getIdPropriete(), val);
							if (!bTriMultiple)
							{
								continue;
							}
						}
						// Si on n'a pas de valeur en stock, on initialise avec la valeur par defaut de l'attribut.
						if (a.getValeurDefautAttribut() != null)
						{
							champ.affecterPropriete(a.getIdPropriete(), a.getValeurDefautAttribut());
							if (!bTriMultiple)
							{
								continue;
							}
						}
						// Sinon on affecte une chaine vide...
						champ.affecterPropriete(a.getIdPropriete(), new WDChaine());
					}
					if (bTriMultiple)
					{
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Permet de mettre à jour une cellule.
	 * <p>
	 * @param _cellule
	 */
	private void sauverValeursDansCellule(CelluleColonneConteneur _cellule)
	{
		if (_cellule == null)
		{
			return;
		}
		if (attributs != null)
		{
			Iterator i = attributs.iterator();
			while (i.hasNext())
			{
				WDAttribut a = (WDAttribut) i.next();
				if (a != null && a.getIdPropriete() == 1)
				{
					WDChamp champ = a.getChampAssocie();
					if (champ != null && champ.isValeurModifiee())
					{
						_cellule.setValeurAttribut(a.getIndiceAttribut(), champ
								.getValeurPropriete(a.getIdPropriete()));
					}
				}
				if (WDFlags.triMultiple)
				{
					break;
				}
			}
		}
	}
	
	/**
	 * Permet de construire une cellule contenant les valeurs des liaisons fichier des champs de la colonne.
	 * <p>
	 * @return {@link CelluleColonneConteneur} la cellule des valeurs a liaison fichiers.
	 */
	public CelluleColonneConteneur getValeurCelluleLiaisonFichier()
	{
		CelluleColonneConteneur cellule = new CelluleColonneConteneur(this);
		for (Iterator i = attributs.iterator(); i.hasNext();)
		{
			WDAttribut a = (WDAttribut) i.next();
			// Si on a bien un champ
			if (a != null && a.getChampAssocie() != null)
			{
				final WDChamp champ = a.getChampAssocie();
				if (champ != null)
				{
					final Reference refImgBlob = champ.getLiaisonFichier();
					if (refImgBlob != null)
					{
						cellule.setValeurAttribut(a.getIndiceAttribut(), refImgBlob.getValue());
					}
				}
			}
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
		return cellule;
	}
	
	@Override
	public void appliquerValeurCellule(Object _valeurInitiale, int _ligne)
	{
		affecterValeursChamps(_valeurInitiale);
		ajusterDimensions(_ligne);
	}
	
	@Override
	public Object sauverValeurCellule(Object _valeurInitiale)
	{
		final Object val = null;
		CelluleColonneConteneur cc = null;
		if (!(_valeurInitiale instanceof CelluleColonneConteneur))
		{
			cc = new CelluleColonneConteneur(this);
		}
		else
		{
			cc = (CelluleColonneConteneur) _valeurInitiale;
		}
		sauverValeursDansCellule(cc);
		return cc;
	}
	
	@Override
	public void activerEcouteurModification()
	{
		// rien a faire car deja actif au travers de l'editeur de champ
	}
	
	public void notifModifChamp()
	{
		if (wdTable.getTable().isEditing())
		{
			final int idxLigne = wdTable.getTable().getEditingRow();
			if (wdTable.isMemoire() && wdTable.isSaisieEnCascadeAutorisee())
			{
				// Si nous sommes sur la saisie sur la ligne virtuelle...
				if (idxLigne >= wdTable.getTableModele()
						.getNbLignes(false))
				{
					wdTable.ajouterLigneVirtuelleVide();
				}
			}
		}
		setModifie(true);
		appelPCode(17);
	}
	
	protected void ajouterChamp(String _nom, WDChamp _champ)
	{
		champs.put(_nom.toLowerCase(), _champ);
		editeurCellule.getComponent().add(_champ.getPanel());
		int idProp = -1;		
		if (_champ == champPrincipal)
		{
			idProp = 1;
			if(WDFlags.triMultiple)
			{
				idProp = _champ.getIdProprietePourAttributAuto();				
			}
		}
		else
		{
			idProp = _champ.getIdProprietePourAttributAuto();
		}
		if (idProp != -1)
		{
			creerAttribut(idProp, _champ);
		}
		installerNavigationClavier(_champ);

		// Ajout des différents listeners
		final JComponent compPrincipal = _champ.getCompPrincipal();

		if (compPrincipal.isFocusable())
		{
			compPrincipal.addFocusListener(new CelluleFocusListener(this));
		}
		if (_champ.isChampImage())
		{
			// Pas de double buffering pour les champs image
			_champ.getCompPrincipal().setDoubleBuffered(false);
		}
		if(_champ._getPlan()!=0 && _champ._getPlan() != wdTable._getPlan())
		{
			_champ.setPlan(0);
		}
	}
	
	protected void setChampPrincipal(WDChamp _champ)
	{
		champPrincipal = _champ;
	}
	
	/**
	 * Permet de recuperer le champ "principal" de la {@link WDColonneConteneur}.
	 * <p>
	 * @return {@link WDChamp} le champ principal
	 */
	public WDChamp getChampPrincipal()
	{
		return champPrincipal;
	}
	
	/**
	 * Permet d'effectuer les traitements en début de dessin de la <code>Table</code>
	 * <p>
	 */
	@SuppressWarnings("unchecked")
	public void notifDebutDessinTable()
	{
		Iterator i = champs.values().iterator();
		while (i.hasNext())
		{
			((WDChamp) i.next())._notifDebutRepaintParent();
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
	}
	
	/**
	 * Permet d'effectuer les traitements en fin de dessin de la colonne conteneur.
	 */
	@SuppressWarnings("unchecked")
	public void notifFinDessinTable()
	{
		if (wdTable.getTable().isEditing())
		{
			int ligne = wdTable.getTable().getEditingRow();
			int col = getIndiceCourant();
			if (wdTable.isColonneEditee(col, false))
			{
				final Object valeurCellule = wdTable.getTableModele().getValueAt(ligne, getIndiceCreation());
				getCellEditor().prepareEditor(valeurCellule, ligne, col, false);
			}
		}
		final Iterator it = champs.values().iterator();
		while (it.hasNext())
		{
			((WDChamp) it.next())._notifFinRepaintParent();
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
	}
	
	/**
	 * Permet de recuperer le champ associe à un composant.
	 * <p>
	 * @param _composant {@link Component}, le composant associe au contrôle, attention, l'objet composant peut etre le parent du composant
	 * effectif associe au champ.
	 * <p>
	 * @return {@link WDChamp}, le champ associe au composant specifie.
	 */
	public WDChamp getChampFromComposant(Component _composant)
	{
		WDChamp champ = null;
		Iterator itChamps = champs.values().iterator();
		while (itChamps.hasNext())
		{
			champ = (WDChamp) itChamps.next();
			if (SwingUtilities.isDescendingFrom(_composant, champ.getPanel()))
			{
				return champ;
			}
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
		return null;
	}
	
	/**
	 * Permet de recuperer le premier champ navigable de la liste de ceux de la source.
	 * <p>
	 * @return {@link WDChamp} le premier champ navigable.
	 */
	public WDChamp getPremierChampNavigable()
	{
		Iterator itChamps = champs.values().iterator();
		WDChamp champ;
		while (itChamps.hasNext())
		{
			champ = (WDChamp) itChamps.next();
			if (champ.estNavigable(true))
			{
				return champ;
			}
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
		return null;
	}
	
	/**
	 * Permet d'installer la navigation du champ de la colonne dans la cellule par le clavier.
	 * <p>
	 * @param _champ {@link WDChamp} le champ.
	 */
	private void installerNavigationClavier(WDChamp _champ)
	{
		final JComponent compPrincipal = _champ.getCompPrincipal();
		if (compPrincipal != null)
		{
			compPrincipal.setFocusTraversalKeysEnabled(false);
			compPrincipal.getInputMap(JComponent.WHEN_FOCUSED)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
							chainesEncodees[1]);
			compPrincipal.getActionMap().put(
					chainesEncodees[1],
					new TableHolder(this, _champ));
			compPrincipal.getInputMap(JComponent.WHEN_FOCUSED)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK),
							chainesEncodees[2]);
			compPrincipal.getActionMap().put(
					chainesEncodees[2],
					new ShiftTabAction(this, _champ));
		}
	}
	
	private void ajusterDimensions(int _ligne)
	{
		final int largeurColonne = colonneTable.getPreferredWidth();
		final int hauteurLigne = wdTable.getTable().getRowHeight(_ligne);
		
		// On vérifie si la colonne change de largeur...
		if (largeurColonne != taille.width || hauteurLigne != taille.height)
		{
			// On rappelle toutes les fonctions d'ancrage des champs pour les repositionner
			Iterator itChamps = champs.values().iterator();
			WDChamp champ;
			while (itChamps.hasNext())
			{
				champ = (WDChamp) itChamps.next();
				champ.ancrer(largeurColonne - taille.width, hauteurLigne - taille.height, 0, 0, false);
				if (WDFlags.triMultiple)
				{
					break;
				}
			}
			// On actualise pour la prochaine fois...
			taille.width = largeurColonne;
			taille.height = hauteurLigne;
		}
	}
	
	/**
	 * Permet de recuperer la valeur d'un champ de la colonne pour l'element courant de la table associee.
	 * <p>
	 * @param _nom {@link String}, le nom du controle.
	 * <p>
	 * @return {@link Object}, l'objet <code>WDObjet</code> associe à une propriete d'un champ donne.
	 */
	@Override
	public WDObjet getElement(String _nom)
	{
		return getValeurChampColonne(_nom, wdTable.getIndiceElementCourant() - 1);
	}
	
	@Override
	public WDObjet getValeurChampColonne(String _nom, int _indice)
	{
		WDFlags csc = getFils(_nom);
		if (csc == null || !csc.isChamp())
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(chainesEncodees[0]));
			return null;
		}
		return new WDProxyChampColonneConteneur(this, (WDChamp) csc, _indice);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void majPlan(int _plan)
	{
		final Iterator ite = this.champs.values().iterator();
		WDChamp element;
		while (ite.hasNext())
		{
			element = (WDChamp) ite.next();
			element.majPlan(_plan);
			if (WDFlags.triMultiple)
			{
				break;
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public WDFlags getFils(String _nom)
	{
		WDFlags c = getFilsDirect(_nom);
		if (c == null)
		{
			_nom = _nom.toLowerCase();
			Iterator it = champs.values().iterator();
			while (it.hasNext())
			{
				c = ((WDChamp) it.next()).getFils(_nom);
				if (c != null)
				{
					break;
				}
				if (WDFlags.triMultiple)
				{
					break;
				}
			}
		}
		return c;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public WDFlags getFils(String _nom, int _type)
	{
		WDFlags c = getFilsDirect(_nom);
		if (c == null || !WDObjetLocator.verifierType(c, _type))
		{
			c = null;
			_nom = _nom.toLowerCase();
			Iterator it = champs.values().iterator();
			while (it.hasNext())
			{
				c = ((WDChamp) it.next()).getFils(_nom);
				if (c != null)
				{
					break;
				}
				if (WDFlags.triMultiple)
				{
					break;
				}
			}
		}
		return c;
	}
	
	@Override
	public WDFlags getFilsDirect(String _nom)
	{
		_nom = _nom.toLowerCase();
		return (WDFlags) champs.get(_nom);
	}
	
	public Iterator getLstFils()
	{
		return champs.values().iterator();
	}
	
	/**
	 * Permet de creer une nouvelle propriété attribut de la table ou du champ associé.
	 * <p>
	 * nota: _champAssocié peut etre null.
	 * <p>
	 * @param _idProprieteAttribut int L'ID de la propriété associee à l'attribut
	 * @param _champAssocie {@link WDChamp} Le champ associe à la creation
	 * <p>
	 * @return {@link WDAttributColonneConteneur} l'instance de l'attribut créé.
	 */
	public WDAttributColonneConteneur creerAttribut(int _idProprieteAttribut, WDChamp _champAssocie)
	{
		final WDAttributColonneConteneur attr = new WDAttributColonneConteneur();
		if (_champAssocie!=null)
		{
			attr.setNom(chainesEncodees[4] + _champAssocie._getNom() + String.valueOf(_idProprieteAttribut));
			attr.setChampAssocie(_champAssocie);
			if(_idProprieteAttribut >= 0)
			{
				// Uniquement si on est sur une propriété, on va chercher la valeur par défaut
				attr.setValeurDefautAttribut(_champAssocie.getValeurPropriete(_idProprieteAttribut));
				if(WDFlags.triMultiple)
				{
					attr.setNom(chainesEncodees[3]);					
				}
			}
		}else{
			attr.setNom(chainesEncodees[3]);
		}
		attr.setIdPropriete(_idProprieteAttribut);
		ajouterAttribut(attr);
		return attr;
	}
	
	/**
	 * Permet d'ajouter un attribut dans la liste des attributs
	 * <p>
	 * @param _attribut
	 */
	public void ajouterAttribut(WDAttributColonneConteneur _attribut)
	{
		_attribut.setColonneConteneur(this);
		if (attributs == null)
		{
			attributs = new LinkedList();
		}
		_attribut.setIndiceAttribut(attributs.size());
		attributs.add(_attribut);
	}
	
	static HashMap getChamps(WDColonneConteneur _colonne)
	{
		return _colonne.champs;
	}
	
	static LinkedList getAttributs(WDColonneConteneur _colonne)
	{
		return _colonne.attributs;
	}
	
	static WDChamp getChampPrincipalDe(WDColonneConteneur _colonne)
	{
		return _colonne.champPrincipal;
	}
	
	private static char[] decodeChars(String _char_s_)
	{
		final char[] buf = _char_s_.toCharArray();
		if (buf.length < 2)
		{
			buf[0] ^= 'F';
		}
		return buf;
	}
	
	private static String decodeString(char[] t)
	{
		final int length = t.length;
		for (int i = 0; i < length; i++)
		{
			t[i] = (char) (t[i] ^ (i % 5 == 0 ? 124 :
										i % 5 == 1 ? '\t' :
													i % 5 == 2 ? '\u0004' : i % 5 == 3 ? 'L' : 'F'));
		}
		return new String(t).intern();
	}

public static class CelluleColonneConteneur
{
	private final WDColonneConteneur	colonne;
	private WDObjet[]	valeurs			= null;

	public CelluleColonneConteneur(WDColonneConteneur _conteneur)
	{
		colonne = _conteneur;
		valeurs = null;
		int taille = 0;
		if (WDColonneConteneur.getAttributs(colonne) != null)
		{
			taille = WDColonneConteneur.getAttributs(colonne).size();
		}
		valeurs = new WDObjet[taille];
	}
	
	public WDColonneConteneur getColonneConteneur()
	{
		return colonne;
	}
	
	public void setValeurCellule(WDObjet _vall)
	{
		WDChamp champPrincipal = colonne.getChampPrincipal();
		if (champPrincipal != null)
		{
			setValeurAttribut(champPrincipal.getPremierAttribut().getIndiceAttribut(), _vall);
			if (!WDFlags.triMultiple)
			{
				return;
			}
		}
		setValeurAttribut(0, _vall);
	}
	
	public WDObjet getValeurAttribut(int _indiceAttribut)
	{
		if (_indiceAttribut >= 0 && _indiceAttribut < valeurs.length)
		{
			return valeurs[_indiceAttribut];
		}
		return null;
	}
	
	public void setValeurAttribut(int _indiceAttribut, WDObjet _valeur)
	{
		if (_valeur != null)
		{
			_valeur = _valeur.getClone();
		}
		if (_indiceAttribut >= 0 && _indiceAttribut < valeurs.length)
		{
			valeurs[_indiceAttribut] = _valeur;
			if (!WDFlags.triMultiple)
			{
				return;
			}
		}
		if (_indiceAttribut >= valeurs.length)
		{
			WDObjet[] newVals = new WDObjet[_indiceAttribut + 1];
			System.arraycopy(valeurs, 0, newVals, 0, valeurs.length);
			valeurs = newVals;
			valeurs[_indiceAttribut] = _valeur;
		}
	}
	
	@Override
	public String toString()
	{
		if (WDColonneConteneur.getChampPrincipalDe(colonne) != null)
		{
			WDAttribut a = WDColonneConteneur.getChampPrincipalDe(colonne).getPremierAttribut();
			if (a != null)
			{
				WDObjet o = getValeurAttribut(a.getIndiceAttribut());
				if (o != null)
				{
					return o.getString();
				}
			}
			if (!WDFlags.triMultiple)
			{
				return "";//$NON-NLS-1$
			}
		}
		WDObjet o = getValeurAttribut(0);
		if (o != null)
		{
			return o.getString();
		}
		return "";//$NON-NLS-1$
	}

}

/** 
 * Classe permettant de piloter ChampColonneTable(NView, idxLigne)
 * <p>
 */
public static class WDProxyChampColonneConteneur extends WDProxyChampAvecAttribut
{
	private final WDColonneConteneur	conteneur;
	private static String[]				chainesEncodees	= {
			decrypterChaine(toScrambledChars("")),
			decrypterChaine(toScrambledChars("")) };
			
	public WDProxyChampColonneConteneur(WDColonneConteneur _conteneur, WDChamp _champ, int _ligne)
	{
		super(_champ, _ligne);
		conteneur = _conteneur;
	}
	
	/**
	 * Permet d'effectuer la lecture de la propriete de l'attribut specifie pour la ligne et le champ propriete de cette 
	 * {@link WDColonneConteneur}
	 * <p>
	 * @param _idProp int l'identifiant de la propriete.
	 * <p>
	 * @return WDObjet la valeur de la propriete pour la ligne.
	 */
	@Override
	protected WDObjet lirePropriete(int _idProp)
	{
		// On recherche l'attribut correspondant à l'indice de propriété
		WDAttribut a = champ.getAttribut(_idProp);
		if (a != null && (a instanceof WDAttributColonneConteneur))
		{
			if (ligne >= 0 && ligne < conteneur.getTable()._getOccurrence())
			{
				final Object val = conteneur.getTable().getTableModele()
						.getValueAt(ligne, conteneur.getIndiceCreation());
				if (val != null)
				{
					if (val instanceof CelluleColonneConteneur)
					{
						WDObjet o = ((CelluleColonneConteneur) val).getValeurAttribut(a
								.getIndiceAttribut());
						if (o != null)
						{
							return o;
						}
						if (!WDFlags.triMultiple)
						{
							// pas de valeur en store
							return champ.getValeurPropriete(_idProp);							
						}
					}
					if (val instanceof WDObjet)
					{
						return (WDObjet) val;
					}
					// XXX ici il faudrait que l'affectation soit memorisee...
					return new WDChaine(val.toString());
				}
			}
		}
		return champ.getValeurPropriete(_idProp);
	}

	/**
	 * Permet d'affecter une propriete sur une colonne table pour un widget dans la {@link ColonneTable} courante.
	 * <p>
	 * <ul>
	 * <li>ChampColonneTable permet d'adresser directement le contenu d'un widget au sein d'une {@link ColonneTable}
	 * pour une ligne donnee.</li>
	 * </ul>
	 * <p>
	 * @param _idProp int La propriete a affecter
	 * @param _val {@link WDObjet} l'objet a affecter.
	 */
	@Override
	protected void affecterPropriete(int _idProp, WDObjet _val)
	{
		WDAttribut a = champ.getAttribut(_idProp);
		if (a == null || !(a instanceof WDAttributColonneConteneur))
		{
			a = conteneur.creerAttribut(_idProp, champ);
		}
		if (ligne >= 0 && ligne < conteneur.getTable()._getOccurrence())
		{
			Object val = conteneur.getTable().getTableModele().getValueAt(ligne, conteneur.getIndiceCreation());
			if (val != null)
			{
				if (!(val instanceof CelluleColonneConteneur))
				{
					// On a une cellule pour laquelle il n'y a pas encore de valeur

					// On lance une cellule conteneur.
					WDObjet valCur = null;
					if (val instanceof WDObjet)
					{
						valCur = (WDObjet) val;
					}
					else
					{
						valCur = new WDChaine(val.toString());
					}
					val = new CelluleColonneConteneur(conteneur);
					conteneur.getTable().getTableModele()
							.affecterValeur(val, ligne, conteneur.getIndiceCreation(), true);
					WDAttribut aChamp = null;
					if (WDColonneConteneur.getChampPrincipalDe(conteneur) != null)
					{
						aChamp = WDColonneConteneur.getChampPrincipalDe(conteneur).getPremierAttribut();
					}
					else
					{
						if (WDColonneConteneur.getAttributs(conteneur).size() > 0)
						{
							aChamp = (WDAttribut) WDColonneConteneur.getAttributs(conteneur).get(0);
						}
					}
					if (aChamp != null)
					{
						((CelluleColonneConteneur) val).setValeurAttribut(aChamp.getIndiceAttribut(),
								valCur);
					}
				}
				((CelluleColonneConteneur) val).setValeurAttribut(a.getIndiceAttribut(), _val);
				conteneur.getTable().repeindreChamp();
				return;
			}
		}
		WDAPIJava
				.reportError(new StringBuilder(WDMSG.getMessageWithArg(
						chainesEncodees[1], getConteneur()._getNom()))
						.append("\n") //$NON-NLS-1$
						.append(WDMSG.getMessageWithFourArgs(
								chainesEncodees[0],
								String.valueOf(ligne), _getNom(), "", //$NON-NLS-1$
								String.valueOf(conteneur.getTable()._getOccurrence()))).toString());
	}

	public WDFlags getConteneur()
	{
		return conteneur;
	}
	
	private static char[] toScrambledChars(String _char_s_)
	{
		final char[] buf = _char_s_.toCharArray();
		if (buf.length < 2)
		{
			buf[0] ^= '^';
		}
		return buf;
	}

	private static String decrypterChaine(char[] t)
	{
		final int length = t.length;
		for (int i = 0; i < length; i++)
		{
			t[i] = (char) (t[i] ^ (i % 5 == 0 ? 34 :
										i % 5 == 1 ? '.' :
													i % 5 == 2 ? 'I' : i % 5 == 3 ? '%' : '^'));
		}
		return new String(t).intern();
	}
}
}
