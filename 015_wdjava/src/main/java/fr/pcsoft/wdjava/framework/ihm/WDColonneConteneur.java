package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.binding.Link;
import fr.pcsoft.wdjava.framework.ihm.cell.CelluleValeur;
import fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.cell.ContainerCellEditor;
import fr.pcsoft.wdjava.framework.ihm.cell.AbstractCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.cell.ComponentCellEditor;
import fr.pcsoft.wdjava.framework.ihm.cell.ColumnHeaderRenderer;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Implémentation d'une colonne de type 'Conteneur'.
 * <br>ATTENTION : cette classe ne devrait pas être accessible/visible
 * mais est publique pour plusieurs raisons :
 * <ul>
 * <li>se conformer aux spécifications JavaBeans</li>
 * <li>accéder au constructeur et aux méthodes de la classe depuis les classes
 * projets</li></ul>
 * <br>L'ensemble des <code>public</code> de cette classe <b>ne doit donc pas être
 * utilisé</b> (à l'exception des assesseurs habituels  qui eux sont documentés).
 */
public class WDColonneConteneur extends WDColonne implements ChampContainer,
		TableHost {
	/**
	 * Champs internes, indexés par nom en minuscules (ordre d'insertion conservé)
	 */
	 HashMap champs=new LinkedHashMap();

	 private LinkedList attributs = null;

	 private BaseControl champPrincipal = null;

	/**
	 * L'éditeur de cellule
	 */
	 private ContainerCellEditor cellEditor;
	/**
	 * Le rendu de cellule
	 */
	 private ComponentCellEditor cellRenderer;
	/**
	 * Stocke la dernière taille de cellule connue<br>
	 * Utilisé pour détecter un changement de taille de cellule qui 
	 * nécessite une mis à jour du positionnement des champs 
	 */
	 private Dimension tailleCellule=new Dimension();

	private static final String chainesDecodees[]=
	{
		unscrambleToString(toScrambledChars("")),
		unscrambleToString(toScrambledChars("")),
		unscrambleToString(toScrambledChars("")),
		unscrambleToString(toScrambledChars("")),
		unscrambleToString(toScrambledChars(""))
	};

	/***
	 * Permet de lib&eacute;rer tous les objets de la colonne :
	 * l'ensemble des champs internes et les attributs.
	 * @see fr.pcsoft.wdjava.framework.ihm.WDColonne#release()
	 */
	public void release() {
		if (champs!=null) {
			for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
				((fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next()).release();
			}
			champs.clear();
			champs=null;
		}

		if (attributs!=null) {
			for (Iterator iterator = attributs.iterator(); iterator.hasNext();) {
				((fr.pcsoft.wdjava.framework.ihm.WDAttribut) iterator.next()).release();
			}
			attributs.clear();
			attributs = null;
		}
		champPrincipal = null;
		cellEditor = null;
		cellRenderer = null;
		tailleCellule = null;
	}

	public void initialiserObjet() {
		colonneTable = getCompTable().getColumnModel().getColumn(indiceColonne);
		cellRenderer = new ComponentCellEditor(champTable, this);
		cellEditor = new ContainerCellEditor(champTable, this, cellRenderer);

		rendererTitre = new ColumnHeaderRenderer(champTable, this, champTable.isTitreColonneMultligne());

		rendererTitre.setStyle(champTable.fondTitre, champTable.texteTitre, champTable.policeTitre);
		rendererTitre.setCadrage(champTable.cadrageTitre);
		colonneTable.setHeaderRenderer(rendererTitre);
		rendererTitre.setStyle(champTable.fondTitreSecondaire, champTable.texteTitreSecondaire, champTable.policeTitreSecondaire);
		
		
		champTable.installerRenderer(this, cellRenderer);
		champTable.installerEditeur(this, cellEditor);
		
	}

	/*
	 * (non-Javadoc)	
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.ChildControl#initialiserSousObjets()						 
	 */
	@Override
	public void initialiserSousObjets() {
		super.initialiserSousObjets();
		tailleCellule.width=largeur;
		tailleCellule.height=champTable.getTable().getRowHeight();

		
		// Si on a pas de champ principal ni d'attribut déclaré, on déclare
		// automatiquement un attribut vide par défaut
		if (champPrincipal==null && attributs==null) {
			WDAttribut att=(WDAttribut) creerAttribut(null,null);
			att.setValeurDefautAttribut(new WDChaine(""));
		}
	}

	// Gestion du précompilé

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.BaseControl#init()
	 */
	@Override
	public void init() {
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			champ.appelPCode(14);
		}
		super.init();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.BaseControl#postInit()
	 */
	@Override
	protected void postInit() {
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			champ.appelPCode(1118);
		}
		super.postInit();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.BaseControl#finInit()
	 */
	@Override
	public void finInit() {
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			champ.appelPCode(35);
		}
		super.finInit();
	}
	
	/**
	 * Fournit l'éditeur de cellule utilisé pour cette colonne.
	 */
	@Override
	public CellEditorBase getCellEditor() {
		return cellEditor;
	}
	/**
	 * Fourni le renderer (objet ou composant) utilisé pour dessiner la colonne
	 * coté javax.swing.
	 * 
	 * @return le renderer utilisé pour dessiner la colonne
	 */
	@Override
	public AbstractCellRenderer getCellRenderer() {
		return cellRenderer;
	}
	
	/**
	 * Indique si la colonne gère un contenu de type conteneur.
	 * 
	 * @return Systématiquement <code>true</code>.
	 */
	public boolean isColonneConteneur()
	{
		return true;
	}

	/**
	 * Met à jour les valeurs de chaque champ à partir de la valeur d'une
	 * cellule.
	 * 
	 * @param cel
	 *            la valeur de la cellule.
	 */
	private void affecterValeursChamps(Object cel) {
		if (cel==null)	return;
		CelluleColonneConteneur celconteneur=null;
		
		if (cel instanceof CelluleColonneConteneur)
		{
			celconteneur=(CelluleColonneConteneur) cel;
		}
		
		if (attributs!=null) {
			WDAttribut att=null;
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
			WDObjet val=null;
			for (Iterator iterator = attributs.iterator(); iterator.hasNext();) {
				att = (WDAttribut) iterator.next();
				champ=att.getChampAssocie();
				if (champ!=null) {
					val=null;
					if (celconteneur!=null) {
						val=celconteneur.getValeurAttribut(att.getIndiceAttribut());
					} else {
						if (champ==champPrincipal && att.getProprieteAssocie()==EWDPropriete.PROP_VALEUR) {
							champPrincipal.setValeur(cel.toString());
							continue;
						}
					}
					
					if (val!=null) {
						champ.affecterPropriete(att.getProprieteAssocie(),val);
					} else {
						if (att.getValeurDefautAttribut()!=null) {
							champ.affecterPropriete(att.getProprieteAssocie(),att.getValeurDefautAttribut());	
						} else {
							champ.affecterPropriete(att.getProprieteAssocie(),new WDChaine());
						}
						
					}
				}
			}
		}
	}

	/**
	 * Stocke les valeurs de chaque champ de la cellule colonne conteneur.
	 * @param cel la cellule colonne conteneur cible 
	 */
	private void copierValeursDansCellule(CelluleColonneConteneur cel) {
		if (cel==null)	return;
		if (attributs!=null) {
			WDAttribut att=null;
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
			WDObjet val=null;
			for (Iterator iterator = attributs.iterator(); iterator.hasNext();) {
				att = (WDAttribut) iterator.next();
				if (att!=null && att.getProprieteAssocie()==EWDPropriete.PROP_VALEUR) {
					champ=att.getChampAssocie();
					if (champ!=null && champ.isValeurDefinie()) {
						val=champ.getValeurPropriete(att.getProprieteAssocie());
						cel.setValeurAttribut(att.getIndiceAttribut(),val);
						
					}
				}
			}
		}
	}

	/**
	 * Fourni une cellule avec les valeurs de chaque champ associé aux liaisons
	 * fichiers
	 * 
	 * @return la cellule avec les valeurs de chaque champ associé aux liaisons
	 *         fichiers
	 */
	@Override
	public CelluleColonneConteneur getValeurCelluleLiaisonFichier() {
		CelluleColonneConteneur cel=new CelluleColonneConteneur();
		WDAttributColonneConteneur att=null;
		fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
		Link li=null;
		
		for (Iterator iterator = attributs.iterator(); iterator.hasNext();) {
			att = (WDAttributColonneConteneur) iterator.next();
			if (att!=null && att.getChampAssocie()!=null) {
				champ=att.getChampAssocie();
				if (champ!=null) {
					li=champ.getLiaisonFichier();
					if (li!=null) {
						cel.setValeurAttribut(att.getIndiceAttribut(), li.getValue());
					}
				}
			}
		}
		
		return cel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.Colonne#appliquerValeurCellule(java.lang.Object, int) 
	 */
	public void appliquerValeurCellule(Object cell,int row) {
		// Affecte les valeurs de chaque champ colonne conteneur
		affecterValeursChamps(cell);
		ajusterDimensions(row);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.Colonne#sauvegarderValeurCellule(java.lang.Object)
	 */
	public Object sauverValeurCellule(Object vValue) {
		Object ret=null;
		// Récupérer les valeurs des champs colonne conteneur sur les
		// champs visibles
		CelluleColonneConteneur cel=null;
		
		if (!(vValue instanceof CelluleColonneConteneur)) {
			cel=new CelluleColonneConteneur();
		} else {
			cel=(CelluleColonneConteneur)vValue;
		}
		
		copierValeursDansCellule(cel);
		return cel;
	}

	/**
	 * Gère les traitements à faire sur modification d'un champ : flag table
	 * modifiée.
	 */
	public void notifModifChamp() {
		if (champTable.getTable().isEditing()) {
			int r=champTable.getTable().getEditingRow();
			// Si on est en mémoire et que la table ne contient pas assez de
			// lignes
			if (champTable.isMemoire() && champTable.isSaisieEnCascadeAutorisee() 
					&& r >= champTable.getTableModele().getNbLignes(false)) {
				// Flag "Une ligne virtuelle vide a été ajoutée" (pour le
				// comptage de ligne)
				champTable.ajouterLigneVirtuelleVide();
			}
		}
		setModifie(true);
		appelPCode(17);
	}

	/**
	 * Stocke un champ dans la liste des champs de cette colonne.
	 * 
	 * @param nom
	 *            le nom du champ.
	 * @param champ
	 *            le champ à stocker.
	 */
	protected void ajouterChamp(String nom,
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ) {
		champs.put(nom.toLowerCase(), champ);
		JComponent comp=cellEditor.getContainer();
		comp.add(champ.getPanel());
		if (comp instanceof JLayeredPane)
		{
			((JLayeredPane) comp).setLayer(champ.getPanel(),champ.getAltitudeInitial());
		}
		
		// Si enregistrement automatique d'un attribut associé au champ
		// Ce sera un attribut automatique, c'est à dire virtuel
		WDAttribut att=null;
		EWDPropriete prp=null;
		if (champ==champPrincipal) {
			prp= EWDPropriete.PROP_VALEUR;
		} else {
			prp= champ.getProprietePourAttributAuto();
		}
		

		if (prp!=null) {
			att= creerAttribut(prp,champ);
		}
				
		// Sur le composant principal, installer la navigation clavier
		installerNavigationClavier(champ);	
		
		JComponent comp2=champ.getCompPrincipal();
		if (comp2.isFocusable()) {
			comp2.addFocusListener(new ColonneConteneurFocusListener(this));
		}

		// Pas de double buffer pour les champs image
		if(champ.isChampImage())
			champ.getCompPrincipal().setDoubleBuffered(false);
		
		// Un champ dont le plan diffère de celui de la table est ramené au plan 0
		if (champ._getPlan()!=0) {
			if (champ._getPlan()!=champTable._getPlan()) {
				champ.setPlan(0);
			}
		}
		
	}

	/**
	 * Définit le champ à utiliser comme champ principal.
	 * 
	 * @param champ
	 *            Le champ à utiliser.
	 */
	protected void setChampPrincipal(fr.pcsoft.wdjava.framework.ihm.BaseControl champ) {
		champPrincipal = champ;
	}

	/**
	 * Fournit le champ principal associé 
	 * @return le champ principal associé, <code>null</code> si non défini
	 */
	public fr.pcsoft.wdjava.framework.ihm.BaseControl getChampPrincipal() {
		return champPrincipal;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.Colonne#notifDebutDessinTable()
	 */
	public void notifDebutDessinTable() {
		fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			champ._notifDebutRepaintParent();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.Colonne#notifFinDessinTable()
	 */
	public void notifFinDessinTable() {
		if (champTable.getTable().isEditing()) {
			int r=champTable.getTable().getEditingRow();
			int c=getIndiceCourant();
			if (champTable.isColonneEditee(c,false)) {

				getCellEditor()
						.configure(champTable.getTableModele().getValueAt(
										r,
										getIndiceCreation()),
								r, c, false);
			}
		}

		fr.pcsoft.wdjava.framework.ihm.BaseControl champ2=null;

		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			champ2 = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			champ2._notifFinRepaintParent();
		}
	}

	/**
	 * Recherche parmi les champs de la colonne, si l'un lui appartient.
	 * @param comp le composant qu'on recherche
	 * @return le champ "parent" associé, <code>null</code> sinon
	 */
	public fr.pcsoft.wdjava.framework.ihm.BaseControl getChampFromComposant(Component comp) {
		fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			if (SwingUtilities.isDescendingFrom(comp,champ.getPanel())) {
				return champ;
			}
		}
		return null;
	}

	/**
	 * Fourni le premier champ trouvé qui soit navigable au clavier.
	 * 
	 * @return Le champ trouvé, <code>null</code> si aucun champ n'est
	 *         navigable.
	 */
	public fr.pcsoft.wdjava.framework.ihm.BaseControl getPremierChampNavigable() {
		fr.pcsoft.wdjava.framework.ihm.BaseControl champ2=null;
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			champ2 = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			if (champ2.estNavigable(true)) {
				return champ2;
			}
		}
		return null;
	}

	/**
	 * Installe sur le composant principal du champ les actions de
	 * navigation TAB et Shift+TAB.
	 */
	private void installerNavigationClavier(fr.pcsoft.wdjava.framework.ihm.BaseControl champChild) {

		// Les touches de focus TAB SHift TAB
		JComponent comp=champChild.getCompPrincipal();
		if (comp==null)
			return ;

		comp.setFocusTraversalKeysEnabled(false);

		// Les Action Associées

		comp.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(
				KeyEvent.VK_TAB, 0), chainesDecodees[3]);
		comp.getActionMap().put(chainesDecodees[3],
				new NextFieldAction(this, champChild));

		comp.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(
				KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK), chainesDecodees[4]);
		comp.getActionMap().put(chainesDecodees[4],
				new PreviousFieldAction(this, champChild));
	}

	/**
	 * Ajuste dynamiquement la taille et la position des champs dans la colonne.
	 */
	private void ajusterDimensions(int indLigneVue)
	{
		int nLargCol=colonneTable.getPreferredWidth();
		
		int nHautCol=champTable.getTable().getRowHeight(indLigneVue);
		
		if (nLargCol!=tailleCellule.width || nHautCol!=tailleCellule.height) {
			// La taille de la colonne colonne/cellule a changé
			int deltaLarg=nLargCol-tailleCellule.width;
			int deltaHaut=nHautCol-tailleCellule.height;
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
			for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
				champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
				champ.ancrer(deltaLarg,deltaHaut,0,0,false);
			}
			tailleCellule.width=nLargCol;
			tailleCellule.height=nHautCol;
		}
	}

	
	/**
	 * Fournit la valeur du champ souhaité pour l'élément courant de la table.
	 */
	public WDObjet getElement(String nomChamp) {
		int occurrence = champTable.getIndiceElementCourant()-1;
		return getValeurChampColonne(nomChamp, occurrence);
	}

	/**
	 * Fourni la valeur du champ souhaité pour la cellule souhaitée
	 * @param nomChamp le nom du champ souhaité
	 * @param occurrence l'occurrence souhaitée
	 * @return le proxy sur la valeur du champ souhaité
	 */
	public WDObjet getValeurChampColonne(String nomChamp, int occurrence) {
		ChildElement child=getFils(nomChamp);
		if (child!=null && child.isChamp()) {
			return new WDProxyChampColonneConteneur((BaseControl) child,occurrence);
		}
		WDErreurManager.declencherErreur(WDMSG.getMessage(chainesDecodees[0]));

		return null;
	}

	public void majPlan(int nouvPlan) {
		fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
		for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
			champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
			champ.majPlan(nouvPlan);
		}
	}
	

	public ChildElement getFils(String nom) {
		ChildElement child=getFilsDirect(nom);
		if (child==null) {
			fr.pcsoft.wdjava.framework.ihm.BaseControl champ=null;
			String champLC=nom.toLowerCase();
			for (Iterator iterator = champs.values().iterator(); iterator.hasNext();) {
				champ = (fr.pcsoft.wdjava.framework.ihm.BaseControl) iterator.next();
				child=champ.getFils(champLC);
				if (child!=null) {
					return child;
				}
			}
		}
		return child;
	}

	/**
	 * Fourni le fils direct de la colonne
	 * @param nom le nom du fils souhaité
	 * @return le champ trouvé, <code>null</code> sinon
	 */
	public ChildElement getFilsDirect(String nom) {
		// Les champs sont indexés par nom en minuscules
		String nomLC=nom.toLowerCase();
		
		return (ChildElement) champs.get(nomLC);
	}

	/**
	 * Fourni un itérateur sur la liste des fils
	 * @return un iterator sur la liste des éléments fils
	 */
	public Iterator getLstFils() {
		return champs.values().iterator();
	}

	/**
	 * Crée une entrée de type attribut colonne conteneur.<br>
	 * Cet attribut sera associé à <code>champ</code> si celui-ci n'est pas
	 * <code>null</code>.
	 * 
	 * @param prp
	 *            la propriété associée
	 * @param champ
	 *            le champ
	 * @return l'objet de type {@link WDAttributColonneConteneur}.
	 */
	public WDAttributColonneConteneur creerAttribut(EWDPropriete prp,
			BaseControl champ) {
		WDAttributColonneConteneur newAtt=new WDAttributColonneConteneur();
		if (champ!=null) {
			newAtt.setNom(chainesDecodees[2]+champ._getNom()+String.valueOf(prp.ordinal()));

			newAtt.setChampAssocie(champ);
			
			if (prp!=null && prp!=EWDPropriete.PROP_UNDEF)
			{
				// récupérer valeur défaut initiale
				newAtt.setValeurDefautAttribut(champ.getValeurPropriete(prp));
			}
		} else {
			// Attribut "fantome"
			newAtt.setNom(chainesDecodees[1]);
		}
		newAtt.setProprieteAssocie(prp);
		
		
		ajouterAttribut(newAtt);
		return newAtt;
	}

	/**
	 * Ajoute un attribut à cette colonne
	 * 
	 * @param newAtt
	 *            l'attribut à ajouter
	 */
	public void ajouterAttribut(WDAttributColonneConteneur newAtt) {
		newAtt.setColonneConteneur(this);
		if (attributs==null) {
			attributs=new LinkedList();
		}
		// L'indice de l'attribut est le nombre d'attributs avant l'ajout
		newAtt.setIndiceAttribut(attributs.size());
		attributs.add(newAtt);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.Colonne#activerEcouteurModification()
	 */
	public void activerEcouteurModification() {

	}
	
	
	static private char[] toScrambledChars(String str) {
		char[] ac=str.toCharArray();
		if (ac.length<2) {
			ac[0]=((char) (ac[0]^0x55));
		}

		return ac;
	}

	static private String unscrambleToString(char[] ac) {
		int maxI=ac.length;

		// déchiffrer
		for (int i=0; maxI>i; i++) {
			int cle;
			switch (i%5) {
				case 0:
					cle=0x47;
					break;
				case 1:
					cle=0x0D;
					break;
				case 2:
					cle=0x64;
					break;
				case 3:
					cle=0x04;
					break;
				default:
					cle=0x55;
					break;
			}
			ac[i]=((char) (ac[i]^cle));
		}

		return (new String(ac)).intern();

	}

	public class CelluleColonneConteneur implements CelluleValeur {
		/**
		 * les valeurs des attributs associés aux champs
		 */
		 private WDObjet[] valeurs = null;

		public CelluleColonneConteneur() {
			super();
			int nb=0;
			if (attributs!=null) {
				nb=attributs.size();
			}
			valeurs=new WDObjet[nb];
		}

		/**
		 * retourne la colonne conteneur
		 * 
		 * @return la colonne conteneur
		 */
		public WDColonneConteneur getColonneConteneur() {
			return WDColonneConteneur.this;
		}

		/**
		 * Met à jour la valeur du champ principal
		 * @param val la nouvelle valeur
		 */
		public void setValeurCellule(WDObjet val) {
			WDAttribut att=null;
			BaseControl champUtil = getChampPrincipal();
			if (champUtil!=null) {
				att=champUtil.getPremierAttribut();
				setValeurAttribut(att.getIndiceAttribut(),val);
			} else {
				setValeurAttribut(0,val);
			}
		}	

		/**
		 * Fourni la valeur de l'attribut souhaité
		 * @param numAttr numéro de l'attribut souhaité
		 * @return la valeur souhaitée, <code>null</code> si indice incorrect
		 */
		public WDObjet getValeurAttribut(int numAttr) {
			if (numAttr>=0&&numAttr<valeurs.length) {
				return valeurs[numAttr];
			}
			return null;
		}
		
		/**
		 * Met à jour la valeur de l'attribut souhaité
		 * 
		 * @param numAttr
		 *            l'indice de l'attribut
		 * @param valeur
		 *            la nouvelle valeur
		 */
		public void setValeurAttribut(int numAttr,WDObjet valeur) {
			if (valeur!=null) {
				valeur=valeur.getClone(); 
			}
			if (numAttr>=0&&numAttr<valeurs.length) {
				valeurs[numAttr]=valeur;
			} else if(numAttr>=valeurs.length) {
				// Agrandir le tableau
				WDObjet[] tmp=new WDObjet[numAttr+1];
				System.arraycopy(valeurs,0,tmp,0,valeurs.length);
				valeurs=tmp;
				valeurs[numAttr]=valeur;
			}
		}

		/**
		 * Fournit la chaîne associée à la cellule.<br>
		 * Retourne le contenu du champ principal associé si défini,
		 * l'attribut associé sinon
		 */
		@Override
		public String toString() {
			if (champPrincipal!=null) {
				WDAttribut att=champPrincipal.getPremierAttribut();
				
				if (att!=null) {
					WDObjet val=getValeurAttribut(att.getIndiceAttribut());
					if (val!=null) {
						return val.getString();
					}
				}

			} else {
				// Pas de champ principal affecté, va pointer sur le premier attribut
				WDObjet val=getValeurAttribut(0);
				if (val!=null) {
					return val.getString();
				}
			}
			return "";
		}
		
	}
	
	/**
	 * 
	 * <br>ATTENTION : classe gérée en interne
	 * donc ne pas utiliser
	 *
	 */
	public class WDProxyChampColonneConteneur extends fr.pcsoft.wdjava.framework.ihm.WDProxyChampAvecAttribut {

		private static final String chainesProxy[]=
		{
			unscrambleToString(toScrambledChars("")),
			unscrambleToString(toScrambledChars(""))
		};
		/**
		 * Proxy sur le champ du conteneur
		 * 
		 * @param champ
		 *            le champ à surveiller
		 * @param indLigneVue
		 *            l'indice de ligne à surveiller
		 */
		public WDProxyChampColonneConteneur(BaseControl champ,int indLigneVue) {
			super(champ, indLigneVue);
		}

		/**
		 * Récupère la valeur de la propriété souhaitée de l'élément lié.
		 * 
		 * @param prp
		 *            la propriété souhaitée
		 * @return la valeur de la propriété
		 */
		protected WDObjet lirePropriete(EWDPropriete prp) {
			WDObjet val=null;
			WDAttribut att=champ.getAttribut(prp);
			// Obtenir la valeur de la propriété
			if (WDAttributColonneConteneur.class.isInstance(att) && indiceLigne>=0 && indiceLigne<WDColonneConteneur.this.getTable()._getOccurrence()) {
					// Récupère la cellule
					Object cel=WDColonneConteneur.this.getTable().getTableModele().getValueAt(WDColonneConteneur.this.champTable.convertirIndiceVueVersModele(indiceLigne),WDColonneConteneur.this.getIndiceCreation());
					if (cel!=null) {
						// récuperer la valeur de la propriété de l'attribut pour cet objet
						// Attention si pas de double buffer, on a une cellule de type WDObjet
						// et non CelluleColonneConteneur
						if (!CelluleColonneConteneur.class.isInstance(cel)) {
							if (WDObjet.class.isInstance(cel)) {
								val=(WDObjet)cel;
							} else {
								val=new WDChaine(cel.toString());
							}
							return val;
						}
						val=((CelluleColonneConteneur) cel).getValeurAttribut(((WDAttributColonneConteneur)att).getIndiceAttribut());
						if (val!=null) {
							return val;
						}
					}
			}
			return champ.getValeurPropriete(prp);
		}

		/**
		 * Affecte une nouvelle valeur pour la propriété souhaitée de l'élément lié.
		 * 
		 * @param prp
		 *            la propriété souhaitée
		 * @param valeur
		 *            la valeur
		 */
		protected void affecterPropriete(EWDPropriete prp,WDObjet valeur) {
			// Retrouver l'attribut associé à la propriété
			WDAttribut att=champ.getAttribut(prp);
			if (att==null || !WDAttributColonneConteneur.class.isInstance(att)) {
				// Si l'attribut n'est pas encore défini;
						att=(WDAttribut) WDColonneConteneur.this.creerAttribut(prp,champ);
			}

			// Récupérer la ligne
			if (indiceLigne>=0 && indiceLigne<WDColonneConteneur.this.getTable()._getOccurrence()) {
					// Récupère la cellule
					Object cel=WDColonneConteneur.this.getTable().getTableModele().getValueAt(WDColonneConteneur.this.champTable.convertirIndiceVueVersModele(indiceLigne),	WDColonneConteneur.this.getIndiceCreation());
					
					// Si valeur non null
					if (cel!=null) {
						// Attention si pas de double buffer, on a une cellule de type WDObjet
						// et non CelluleColonneConteneur
						WDAttribut a2=null;
						if (!CelluleColonneConteneur.class.isInstance(cel)) {
							WDObjet temp=null;
							if (WDObjet.class.isInstance(cel)) {
								temp=(WDObjet)cel;
							} else {
								temp=new WDChaine(cel.toString());
							}
							
							// on remplace la valeur de la table par une cellule conteneur
							CelluleColonneConteneur celconteneur=new CelluleColonneConteneur();
							WDColonneConteneur.this.getTable().getTableModele().affecterCellule(
									celconteneur,indiceLigne,WDColonneConteneur.this.getIndiceCreation(),true);


							if (WDColonneConteneur.this.champPrincipal!=null) {
								a2=WDColonneConteneur.this.champPrincipal.getPremierAttribut();
							} else {
								if (WDColonneConteneur.this.attributs.size()>0) {
									a2=(WDAttribut) WDColonneConteneur.this.attributs.get(0);
								}
							}
							if (a2!=null) {
								celconteneur.setValeurAttribut(a2.getIndiceAttribut(),temp);
							}
							cel=celconteneur;
							
						}
						
						// affecter la valeur de la propriété liée à l'attribut
						((CelluleColonneConteneur) cel).setValeurAttribut(att.getIndiceAttribut(),valeur);
						// Repeindre le champ
						WDColonneConteneur.this.getTable().repeindreChamp();
						return ;
					}
			}
			
			// Ne devrait pas se produire
			WDErreurManager.declencherErreur(WDMSG.getMessageParam(chainesProxy[1],getConteneur()._getNom())+"\n"
					+WDMSG.getMessageParams(chainesProxy[0],String.valueOf(indiceLigne),_getNom(),"",String.valueOf(WDColonneConteneur.this.getTable()._getOccurrence())));
		}
		
		/**
		 * Fournit la colonne conteneur du champ
		 * @return la colonne conteneur
		 */
		public ChildElement getConteneur() {
			return WDColonneConteneur.this;
		}
		
		private static char[] toScrambledChars(String str) {
			char[] ac=str.toCharArray();
			if (ac.length<2) {
				ac[0]=((char) (ac[0]^0x6E));
			}

			return ac;
		}

		private static String unscrambleToString(char[] ac) {
			int maxI=ac.length;

			// déchiffrer
			for (int i=0; maxI>i; i++) {
				int cle;
				switch (i%5) {
					case 0:
						cle=0x78;
						break;
					case 1:
						cle=0x43;
						break;
					case 2:
						cle=0x1D;
						break;
					case 3:
						cle=0x78;
						break;
					default:
						cle=0x6E;
						break;
				}
				ac[i]=((char) (ac[i]^cle));
			}

			return (new String(ac)).intern();
		}
		
	}
}
