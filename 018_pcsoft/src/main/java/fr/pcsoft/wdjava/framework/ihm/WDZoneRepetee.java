package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDExecutionException;
import fr.pcsoft.wdjava.framework.ihm.binding.ScrollPaneBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ChampFichier;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.LayoutRefresher;
import fr.pcsoft.wdjava.framework.ihm.util.PanelHelper;
import fr.pcsoft.wdjava.framework.ihm.zr.WDDataModel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class WDZoneRepetee extends WDAbstractZoneRepetee {

	private final static Stroke dashStroke = new BasicStroke(1f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1f,new float[]{1,1},0.0f);
	
	private WDZRRenderer renderer = null;
	protected JList list;
	protected JScrollPane scroller;
	private ListSelectionListener selectionListener;
	protected int rowHeight = 15;
	private int lastColumnWidth = 0;
	private boolean sansSelection =false;
	private boolean multipleSelectionOnClick=false;
	private boolean rowHeightResizable=false; // FIXME : gérer rowHeightResizable, si à 'faux', pas de redim
	private boolean pixelMove=false; // FIXME : gérer pixelmove
	private JComponent cellPanel = null;
	
	private static String[] CHAINES_ISOLEES = {
		decodeString(preparerChaine("")),
		decodeString(preparerChaine("")),
		decodeString(preparerChaine("")),
		decodeString(preparerChaine(""))
	};


	public WDZoneRepetee() {
		super();
		list = createList();
		scroller = creerScroller();
		scroller.setViewportView(list);
		conteneur.setOpaque(false);
		conteneur.add(scroller);
		list.setOpaque(false);
		configureRenderer();
	}

	@Override
	public void release() {
		super.release();
		if (this.list!=null) {
			final JList liste = this.list;
			if (liste instanceof RepeatedList) {
				((RepeatedList)liste).release();
			}
			this.list=null;
		}
		if (this.scroller!=null) {
			final JScrollPane scroller=this.scroller;
			if (scroller instanceof ScrollPaneBinding) {
				((ScrollPaneBinding)scroller).release();
			}
			this.scroller=null;
		}
		if (this.renderer!=null) {
			this.renderer.release();
			this.renderer=null;
		}
		this.selectionListener=null;
		this.cellPanel=null;
	}

	private JList createList() {
		JList liste=new RepeatedList(this);
		modeleDonnees=creerModeleDonnees();
		liste.setModel((ListModel<?>) modeleDonnees._subObject());
		return liste;
	}

	protected JScrollPane creerScroller() {
		return new JScrollPane();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void configureRenderer() {
		list.setCellRenderer(creerRenderer());
		cellPanel = renderer.getPanneauCellule();
		cellPanel.setVisible(false);
		list.add(renderer.getPanneauCellule());
	}

	protected ListCellRenderer creerRenderer() {
		renderer = new WDZRRenderer(this);
		return renderer;
	}

	@Override
	public JComponent getCompPrincipal() {
		return list;
	}

	@Override
	public JComponent getCompConteneur() {
		return scroller;
	}

	public JScrollPane getScroller() {
		return scroller;
	}

	protected WDDataModel creerModeleDonnees() {
		return new DataListModel(this);
	}

	@Override
	public void ajouterChamp(String _stNom,
			WDChamp _champ) {
		super.ajouterChamp(_stNom, _champ);
		renderer.ajouterChamp(_champ);
	}

	@Override
	public void notifModifChamp() {
		if (isMemoire() && avecCelluleVirtuelle&& isEnEdition()) {
			final RepeatedList repeatedList = (RepeatedList) list;
			if (repeatedList.getIndiceEdition()>=modeleDonnees.getNbItemReel()) {
				ajouterCelluleVirtuelle();
			}
		}
		super.notifModifChamp();
	}

	public void activerEcouteurSelection() {
		if (selectionListener == null) {
			selectionListener = new SelectionHandler(this);
			list.addListSelectionListener(selectionListener);
		}
	}

	@Override
	public void setValeur(int _iValeur) {
		setSelectionParProgrammation(true);
		int iValeur = _iValeur-1;
		if (iValeur >=0 && iValeur <_getOccurrence()) {
			if (!isSansSelection()) {
				list.setSelectedIndex(iValeur);
			}
			list.ensureIndexIsVisible(iValeur);
			if (WDFlags.triMultiple) {
				list.clearSelection();
			}
		} else {
			list.clearSelection();
		}
		setSelectionParProgrammation(false);
	}

	@Override
	public void setEtat(int _iEtat) {
		boolean bParcoursOk=WDFlags.triMultiple;
		int iOldEtat = this.etat;
		switch (_iEtat) {
		case 1:
			if (isEnEdition()) {
				stopperEdition();
			}
			super.setEtat(0);
			this.etat = _iEtat;
			break;
		case 4:
			if (isEnEdition()) {
				stopperEdition();
			}
			super.setEtat(_iEtat);
			PanelHelper.griser(getPanel(), true);
			break;
		case 5:
			if (isEnEdition()) {
				stopperEdition();
			}
			super.setEtat(0);
			this.etat = _iEtat;
			// Désactivation de la sélection
			list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			sansSelection  = true;
			break;
		default:
			super.setEtat(_iEtat);
			break;
		}
		if (iOldEtat==4 && this.etat !=4) {
			PanelHelper.griser(getPanel(), false);
			for (final WDChamp champ:(Collection<WDChamp>) champs.values()) {
				if (champ._getEtat()==4) {
					PanelHelper.griser(champ.getPanel(), true);
				}
				if (bParcoursOk) {
					break;
				}
			}
		}
		if (isFenetreCree() && isMemoire() && avecCelluleVirtuelle) {
			if (!isEditable()) {
				// on vide la zone répétée sans remettre de cellule virtuelle
				while (modeleDonnees.getNbItem()>0) {
					modeleDonnees.supprimerItem(_getOccurrence()-1, true);
				}
				return;
			}
			if (modeleDonnees.getNbItem() == 0) {
				ajouterCelluleVirtuelle();
			}
		}
	}

	public void setHauteurLigne(int _iL) {
		if (_iL < 1) { // TODO : message d'erreur
			return;
		}
		rowHeight = _iL;
		scroller.getVerticalScrollBar()
				.setUnitIncrement(rowHeight);
	}

	public WDEntier getHauteurLigne() {
		return new WDEntier(_getHauteurLigne());
	}

	public final int _getHauteurLigne() {
		return rowHeight;
	}

	protected void setLargeurColonne(int _iL) {
		super.setLargeurColonne(_iL);
		lastColumnWidth = _iL;
	}

	public int getLargeurColonne() {
		switch (modeColonne) {
		case 1:
		case 2:
			return largeurColonneFixe;
		default:
			if (scroller!=null) {
				return scroller.getViewport().getWidth() / nbColonne;
			} else {
				return largeurColonneFixe;
			}
		}
	}

	public void setNombreColonne(int _iNb) {
		super.setNombreColonne(_iNb);
		list.setVisibleRowCount(0);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
	}

	public WDEntier getNombreColonne() {
		return new WDEntier(getNbColonne());
	}

	protected void setHauteurLigneRedimensionnable(boolean _b) {
		rowHeightResizable = _b;
	}

	protected void setDeplacementAuPixel(boolean _b) {
		pixelMove = _b;
	}

	@Override
	public void setTailleChamp(int _iLarg, int _iHaut, boolean _b) {
		super.setTailleChamp(_iLarg, _iHaut, _b);
		list.revalidate();
		if (scroller!= null) {
			scroller.getViewport().doLayout();
			scroller.doLayout();
		}
	}

	private void updateColumnWidth() {
		int iLargeur = getLargeurColonne();
		if (lastColumnWidth != iLargeur) {
			boolean bParcoursOk=WDFlags.triMultiple;
			final Collection<WDChamp> collection = (Collection<WDChamp>) champs.values();
			for (final WDChamp champ:collection) {
				champ.ancrer(iLargeur - lastColumnWidth, 0,0, 0, false);
				if (bParcoursOk) {
					break;
				}
			}
			lastColumnWidth = iLargeur;
		}
	}

	public int getNbColonne() {
		switch (modeColonne) {
		case 1:
			if (scroller != null) {
				return Math.max(1, (int) Math.floor((double) scroller
						.getViewport().getWidth()
						/ ((double) getLargeurColonne())));
			}
			break;
		}
		return nbColonne;
	}

	@Override
	protected int getValeurIncrementScrollbar(boolean honorClavier) {
		if (honorClavier) {
			return -1;
		}
		if (list.getLayoutOrientation() == JList.VERTICAL) {
			return -1;
		}
		if (scroller==null || getScroller().getViewport()==null) {
			return -1;
		}
		return (int) Math.ceil((double) scroller.getViewport().getWidth()
				/ getNbColonne());
	}

	@Override
	protected void ajouterCelluleVirtuelle() {
		super.ajouterCelluleVirtuelle();
		if (!isSansSelection() && _getOccurrence() == 1 && modeCelluleVirtuelle == 1) {
			setSelectionParProgrammation(true);
			list.clearSelection();
			list.setSelectedIndex(0);
			setSelectionParProgrammation(false);
		}
	}

	@Override
	protected int _insererItem(WDItemZR itemZR, int _iPos,
			boolean _bCellule) {
		int iPos = super._insererItem(itemZR, _iPos, _bCellule);
		if (isMemoire() && !isSansSelection()) {
			int iOcc = _getOccurrence();
			if ((avecCelluleVirtuelle && iOcc == 2) || iOcc == 1) {
				list.clearSelection();
				list.setSelectedIndex(0);
			}
		}
		return iPos;
	}

	@Override
	public void supprimerTout() {
		super.supprimerTout();
		scroller.getViewport().setViewPosition(new Point(0, 0));
	}

	@Override
	public void supprimerElementSelectionne() {
		if (list.getSelectedIndex() == -1) {
			return;
		}
		setSelectionParProgrammation(true);
		int[] pos = list.getSelectedIndices();
		Arrays.sort(pos);
		boolean bParcoursOk=WDFlags.triMultiple;
		for (int iPos = pos.length - 1; iPos >= 0; iPos--) {
			_supprimerItem(pos[iPos]);
			if (bParcoursOk) {
				break;
			}
		}
		setSelectionParProgrammation(false);
	}

	@Override
	public void deplacerLigne(int ancienRang, int rang,
			boolean affichageSurLeRang) {
		int[] indices = list.getSelectedIndices();
		super.deplacerLigne(ancienRang, rang, affichageSurLeRang);
		int iLength = indices.length;
		for (int i = 0; i < iLength; i++) {
			if (indices[i] == ancienRang) {
				list.addSelectionInterval(rang, rang);
				if (affichageSurLeRang) {
					list.ensureIndexIsVisible(rang);
				}
			}
			if (WDFlags.triMultiple) {
				break;
			}
		}
	}

	@Override
	public void echangerLigne(int _iL1, int _iL2,
			boolean affichageSurLeRang) {
		boolean bParcoursOk=WDFlags.triMultiple;
		// 1- Récupération de la sélection actuelle
		int[] indices = list.getSelectedIndices();
		// 2- Échange des lignes
		super.echangerLigne(_iL1, _iL2, affichageSurLeRang);
		// 3- Réaffectation de la sélection en fonction de l'échange
		list.clearSelection();
		int iLength = indices.length;
		int iNum;
		for (int i = 0; i < iLength; i++) {
			if (indices[i] == _iL1) {
				iNum = _iL2;
			} else if (indices[i] == _iL2) {
				iNum = _iL1;
			} else {
				iNum = indices[i];
			}
			list.addSelectionInterval(iNum, iNum);
			if (affichageSurLeRang) {
				list.ensureIndexIsVisible(iNum);
			}
			if (bParcoursOk) {
				break;
			}
		}
	}

	@Override
	public void getPosition(int _i) throws WDException {
		boolean bParcoursOk=WDFlags.triMultiple;
		if (_getOccurrence() == 0) {
			return;
		}
		int i = _i - 1;
		if (i < 0) {
			i = 0;
		} else if (i >= _getOccurrence()) {
			i = _getOccurrence() - 1;
		}
		final JList liste = list;
		final Rectangle cellBounds = liste.getCellBounds(i,
				i);
		if (cellBounds == null) {
			return;
		}
		JViewport ensemble = scroller.getViewport();
		double dHauteurDispo = ensemble.getViewSize().getHeight()
				- cellBounds.y;
		double dLargeurDispo = ensemble.getViewSize().getWidth()
				- cellBounds.x;
		// la cellule est placée en haut à gauche si la vue le permet
		if (dHauteurDispo >= ensemble.getHeight()
				&& dLargeurDispo >= ensemble.getWidth()) {
			ensemble.setViewPosition(new Point(cellBounds.x, cellBounds.y));
			if (bParcoursOk) {
				list.ensureIndexIsVisible(i);
			}
		} else {
			liste.ensureIndexIsVisible(i);
		}
		LayoutRefresher.actualiser();
	}

	@Override
	public int getPosition() {
		return Math.max(0, list.getFirstVisibleIndex()) + 1;
	}

	@Override
	public int getInfoLigneXY(int _iX, int _iY,
			boolean _bEcranToClient) {
		final Point point = new Point(_iX, _iY);
		if (_bEcranToClient) {
			SwingUtilities.convertPointFromScreen(point, list);
		}
		if (_iY < 0 || _iY > scroller.getHeight()) {
			return -1;
		}
		if (_iX < 0 || _iX > scroller.getWidth()) {
			return -1;
		}
		JViewport view = scroller.getViewport();
		final Point position = view.getViewPosition();
		point.y += position.getY();
		point.x += position.getX();
		final int iRow = list.locationToIndex(point);
		if (iRow >= 0) {
			return iRow + 1;
		}
		return -1;
	}

	@Override
	public String getInfoChampXY(int _iX, int _iY,
			boolean _bEcranToClient) {
		boolean bParcoursOk=WDFlags.triMultiple;
		final int iLigne = getInfoLigneXY(_iX, _iY, _bEcranToClient) - 1;
		if (iLigne >= -1) {
			
			// on récupère le rectangle de la ligne concernée
			Rectangle rect = list.getCellBounds(iLigne, iLigne);
			
			
			// on tient compte du scroll
			Point position = scroller.getViewport().getViewPosition();
			
			// on converti les coordonnées _iX et _iY par rapport à la ligne
			// pour savoir où l'on est par rapport aux champs de la ligne
			_iX -= (rect.x - position.getX());
			_iY -= (rect.y - position.getY()) ;
	
			 Component composant = renderer.getListCellRendererComponent(list,
						null, iLigne, false, false);
			composant.setSize(rect.getSize());
			for ( WDChamp champ :(Collection<WDChamp>) champs.values()) {
				if (champ.getPanel().getBounds().contains(_iX,
						_iY)) {
					return champ._getNom();
				}
				if ( bParcoursOk) {
					break;
				}
			}
		}
		return "";
	}

	protected void setModeSelection(int _iModeSelection) {
		switch (_iModeSelection) {
		case 3:
			sansSelection  = false;
			list.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);
			break;
		case 4:
			sansSelection  = false;
			list.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			break;
		case 5:
			sansSelection  = true;
			list.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);
			break;
		}
		if (etat == 5) {
			sansSelection  = true;
		}
	}

	@Override
	public boolean isSansSelection() {
		return sansSelection ;
	}

	public void setMultiselection(boolean _b) {
		boolean b = isMultiselection();
		if (b== _b) {
			return;
		}
		setModeSelection(_b ? 4 : 3);
		if (!_b && b) { // passage de multi à unitaire, on ne garde qu'un élément sélectionné
			int iSel = getElementSelectionne();
			if (iSel > 0 && getNbElementSelectionne() > 1) {
				ajouterSelection(new int[] { iSel });
			}
		}
	}

	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}

	protected boolean isMultiselection() {
		return list.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	public void ajouterSelection() {
		if (isMultiselection()) {
			setSelectionParProgrammation(true);
			list.setSelectionInterval(0,_getOccurrence() - 1);
			list.ensureIndexIsVisible(0);
			setSelectionParProgrammation(false);
		}
	}

	public void ajouterSelection(int[] indices) throws WDException {
		int iOcc;
		int iLength = indices.length;
		boolean bParcoursOk=WDFlags.triMultiple;
		if (!isMultiselection() && iLength > 0) {
			int indice = indices[0] - 1;
			if (indice >= 0 && indice < _getOccurrence()) {
				setSelectionParProgrammation(true);
				list.setSelectedIndex(indice);
				list.ensureIndexIsVisible(indice);
				setSelectionParProgrammation(false);
			}
		} else {
			iOcc=_getOccurrence();
			for (int i = 0; i < iLength; i++) {
				int indice = indices[i] - 1;
				if (indice >= 0 && indice < iOcc) {
					setSelectionParProgrammation(true);
					list.addSelectionInterval(indice, indice);
					setSelectionParProgrammation(false);
				}
				if (bParcoursOk) {
					break;
				}
			}
		}
	}

	public int getElementSelectionne(int position) {
		int i[] = list.getSelectedIndices();
		if (position - 1 >= 0 && position - 1 < i.length) {
			return i[position - 1] + 1;
		} else {
			return -1;
		}
	}

	public int getElementSelectionne() {
		if (list.getSelectedIndex() == -1) {
			return -1;
		}
		return list.getSelectedIndex() + 1;
	}

	public void supprimerSelection() {
		list.removeSelectionInterval(0, _getOccurrence() - 1);
	}

	public void supprimerSelection(int[] indices) throws WDException {
		boolean bParcoursOk=WDFlags.triMultiple;
		int occ = _getOccurrence();
		for (int i = 0; i < indices.length; i++) {
			int indice = indices[i] - 1;
			if (indice >= 0 && indice < occ) {
				list.removeSelectionInterval(indice, indice);
			} else if (indice == -1) {
				// un indice de 0 réinitialise toute la sélection
				supprimerSelection();
			} else if (occ == 0) {
				ErrorReporter.signalerErreur(new StringBuffer().append(WDMSG.getMessage(CHAINES_ISOLEES[2])).append("\n")
				.append(WDMSG.formaterMessage(CHAINES_ISOLEES[1], getNom().getString(),
						"" + (indice + 1))).toString());
			} else {
				ErrorReporter.signalerErreur(WDMSG.formaterMessage(CHAINES_ISOLEES[3],"" + (indice + 1), _getNom(), "",
								String.valueOf(_getOccurrence())));
			}
			if (bParcoursOk) {
				break;
			}
		}
	}

	public int getNbElementSelectionne() {
		if (list.getSelectedIndex() == -1) {
			return 0;
		}
		return list.getSelectedIndices().length;
	}

	public boolean isPositionSelectionnee(int position) {
		return list.isSelectedIndex(position - 1);
	}

	public boolean isEnEdition() {
		if (this.list != null) {
			return ((RepeatedList)this.list).isEnEdition();
		}
		return false;
	}

	@Override
	public void stopperEdition() {
		if (this.list!=null) {
			((RepeatedList)this.list).stopperEdition();
		}
	}

	protected void editionTerminee(int _iIndice) {
		if (_iIndice >= 0) {
			appelPCode(20);
		}
	}

	@Override
	public void redessinerCellule(int _iPosition) {
		((RepeatedList)list).redessinerCellule(_iPosition);
	}

	protected WDItemZR getItemEnEdition() {
		WDItemZR itemZR = null;
		int iIndice = ((RepeatedList)list).getIndiceEdition();
		if (iIndice >= 0) {
			itemZR = (WDItemZR) modeleDonnees.getItem(iIndice);
			itemZR.setIndiceItem(iIndice);
		}
		return itemZR;
	}

	@Override
	protected void setSelectionMultipleParSimpleClic(boolean _bActif) {
		multipleSelectionOnClick=_bActif;
	}

	@Override
	protected int getIndiceDernierElement() {
		return 0;
	}

	@Override
	protected int getIndicePremierElement() {
		return 0;
	}

	@Override
	public int getNbLigneVisible(boolean _bComplete) {
		Point posVisible = scroller.getViewport().getViewPosition();
		int y=(int) posVisible.getY();
		int iHauteurVisible=(int) scroller.getViewport().getExtentSize().getHeight();
		
	    int iPremiereCellule = list.locationToIndex(new Point(0, y + 1));
	    int iDerniereCellule = list.locationToIndex(new Point(0,y+iHauteurVisible-1));
	    if (iDerniereCellule < 0) {
	    	// iDerniereCellule vaut -1 si la zone rép. n'a pas d'occurrence ou s'il n'y a pas assez d'occurrences pour remplir toute la hauteur :
	    	// on ajoute alors aux occurrences le nombre de lignes qui tiendraient dans la hauteur non remplie
	    	return (int) (_getOccurrence() + Math.ceil(( iHauteurVisible - (double) list.getPreferredSize().getHeight()) / (double) _getHauteurLigne()));
	    }
	    
	    int iNbLigneVisible = iDerniereCellule-iPremiereCellule+1;
	    // On prends pas en compte la dernière cellule si on ne voit pas entièrement la dernière cellule
	    if (iNbLigneVisible > 1 && !_bComplete) {
	    	int iBottomCellule = list.locationToIndex(new Point(0,y+iHauteurVisible-_getHauteurLigne()));
	    	if (iDerniereCellule != iBottomCellule) {
	    		iNbLigneVisible--;
	    	}
	    }
	    return iNbLigneVisible;
	}
	
	public int getNbLigneAffichee() {
		int iNbLigneVisible = getNbLigneVisible(true);
		int iOccurrence=_getOccurrence();
		return iOccurrence<=iNbLigneVisible?iOccurrence:iNbLigneVisible;
	}

	public boolean isCelluleEnSurvol(int _iIdx) {
		return ((RepeatedList)list).getIndiceSurvol()==_iIdx;
	}

	@Override
	protected void appliquerCouleurFond(Color _c) {
		if (isFenetreCree() && renderer!=null) {
			renderer.setCouleurFondCellule(_c);
		}
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		if (isFenetreCree() && renderer!=null) {
			renderer.setCouleurFondCellule(null);
		}
	}

	@Override
	protected void appliquerCouleurFondScroller(Color _c) {
	}

	protected void setCouleurCellule(int _iCouleurCelluleNormal,
			int _iCouleurCelluleSelectionne, int _iCouleurTexteNormal,
			int _iCouleurTexteSelectionne) {
		renderer.setCouleurCellule(ColorUtil.toColor(_iCouleurCelluleNormal),
				ColorUtil.toColor(_iCouleurCelluleSelectionne),
				ColorUtil.toColor(_iCouleurTexteNormal),
				ColorUtil.toColor(_iCouleurTexteSelectionne));
	}

	protected void setCadreInterne(int _iTypeCadre, int _iCouleur ,
								   int _iLargHaut,  int _iLargBas,
								   int _iLargGauche, int _iLargDroit ) {
		super.setCadreInterne(_iTypeCadre, _iCouleur,
				_iLargHaut, _iLargBas,
				_iLargGauche, _iLargDroit);
		if (_iCouleur == -1  || _iCouleur == 0xFF000000 ) {
			scroller.setOpaque(false);
			scroller.getViewport().setOpaque(false);
		} else {
			scroller.setOpaque(true);
			scroller.getViewport().setOpaque(true);
			scroller.getViewport().setBackground(ColorUtil.toColor(_iCouleur));
		}
	}

	@Override
	protected void setCadreCelluleSurvol9Images(String _sImage,
			int[] _iXParams, int[] _iYParams, int _iLargeurMinimale,
			int _iHauteurMinimale) {
		Border bord = FabriqueCadre.creerCadre9Images(this,
				_sImage, _iXParams, _iYParams,	_iLargeurMinimale,
				_iHauteurMinimale);
		renderer.setCadreCelluleSurvol(bord);
	}

	@Override
	protected void setCadreCelluleSelection9Images(String _sImage,
			int[] _iXParams, int[] _iYParams, int _iLargeurMinimale,
			int _iHauteurMinimale) {
		Border bord = FabriqueCadre.creerCadre9Images(this,
				_sImage, _iXParams, _iYParams,	_iLargeurMinimale,
				_iHauteurMinimale);
		renderer.setCadreCelluleSelectionnee(bord);
	}

	protected void setStyleSeparateurVerticaux(boolean _bAfficher,
			int _iCouleurSeparateur) {
		renderer.setStyleSeparateurVerticaux(_bAfficher?1:0, ColorUtil.toColor(_iCouleurSeparateur));
	}

	protected void setStyleSeparateurHorizontaux(int _iStyleSeparateur,
			int _iCouleurSeparateur) {
		renderer.setStyleSeparateurHorizontaux(_iStyleSeparateur, ColorUtil.toColor(_iCouleurSeparateur));
	}

	static WDZRRenderer getRenderer(WDZoneRepetee zoneRepetee) {
		return zoneRepetee.renderer;
	}
	static void relayoutColumns(WDZoneRepetee zoneRepetee) {
		zoneRepetee.updateColumnWidth();
	}

	static boolean getSansSelectionFlag(WDZoneRepetee zoneRepetee) {
		return zoneRepetee.sansSelection;
	}
	static boolean isMultipleSelectionClick(WDZoneRepetee zoneRepetee) {
		return zoneRepetee.multipleSelectionOnClick;
	}
	static JComponent getCellPanel(WDZoneRepetee zoneRepetee) {
		return zoneRepetee.cellPanel;
	}
	static Stroke getDashStroke() {
		return dashStroke;
	}
	
	@Override
	public WDEntier _tableDeplaceLigne(int _iIndex, final WDObjet objetAdjacent,
			int _iOccurrence) throws WDExecutionException {
		if (!isMemoire() && ((ChampFichier) this).isAccesDirect()) {
			ErrorReporter
					.signalerErreur(WDMSG
							.formaterMessage(CHAINES_ISOLEES[0],
									_getNom(),
									getNomType()));
		}
		return super._tableDeplaceLigne(_iIndex, objetAdjacent, _iOccurrence);
	}

	// première étape du décodage : une chaîne d'un seul caractère est d'abord masquée avec 0x11
	private static char[] preparerChaine(final String _sChaine) {
		final char[] cChaine=_sChaine.toCharArray();
		if (cChaine.length < 2) {
			cChaine[0]^=0x11;
		}
		return cChaine;
	}
	
	private static final String decodeString(final char[] _cparam) {
		final char[] cChaine=_cparam;
		for (int iC,i=0,iLength=cChaine.length;i<iLength;i++) {
			iC=cChaine[i];
			switch(i%5){
			case 0:
				iC^=0x70;
				break;
			case 1:
				iC^=0x31;
				break;
			case 2:
				iC^=0x6;
				break;
			case 3:
				iC^=0x3d;
				break;
			default:
				iC^=0x11;
			}
			cChaine[i]=(char)iC;
		}
		return new String(cChaine).intern();
	}

/**
 * Classe chargée d'afficher une ligne de la zone répétée.<br>
 */
public static class WDZRRenderer implements ListCellRenderer {
   // Panel de mise en forme lié à la ligne.
   private PanneauCelluleZR panel;
   // Composant servant au rendu d'une ligne (il est réutilisé).
   private Component rendererComponent;
   // L'item en cours
   private WDAbstractZoneRepetee$WDItemZR currentItem;

   // Couleur de la ligne paire
   private Color evenRowColor;
   // Couleur d'une ligne impaire
   private Color oddRowColor;

   // Couleur d'une ligne sélectionnée (texte et fond)
   private Color selectedTextColor, selectedBackgroundColor;

   // Cadre à appliquer à la cellule sélectionnée
   private Border selectedBorder;
   // Cadre à appliquer à la cellule en survol
   private Border hoverBorder;

   private final WDZoneRepetee owner;
   
   // Style des séparateurs verticaux (entre les colonnes)
   private int verticalSeparatorStyle;
   // Style des séparateurs horizontaux (entre les lignes)
   private int horizontalSeparatorStyle;
   // Couleur du séparateur vertical (entre les colonnes)
   private Color verticalSeparatorColor;
   // Couleur du séparateur horizontal (entre les lignes)
   private Color horizontalSeparatorColor;

   // Couleur de fond de la cellule en cours de rendu
   private Color currentBackground;

   /**
    * Constructeur.
    */
   public WDZRRenderer(WDZoneRepetee _zr) {
      super();
      owner = _zr;
      currentItem = null;
      panel = new PanneauCelluleZR(this);
      rendererComponent = new RepeatZoneRenderComponent(this);
      evenRowColor = Color.white;
      oddRowColor = Color.white;
      selectedTextColor = Color.black;
      selectedBackgroundColor = Color.white;
      selectedBorder = null;
      hoverBorder = null;
      verticalSeparatorStyle = 0;
      horizontalSeparatorStyle = 0;
      verticalSeparatorColor = Color.lightGray;
      horizontalSeparatorColor = Color.lightGray;
      currentBackground = null;
      panel.setLayout(null);
   }

   /**
    * Libérer la mémoire.
    */
   public void release() {
      currentItem = null;
      panel = null;
      rendererComponent = null;
      evenRowColor = null;
      oddRowColor = null;
      selectedTextColor = null;
      selectedBackgroundColor = null;
      selectedBorder = null;
      hoverBorder = null;
      verticalSeparatorColor = null;
      horizontalSeparatorColor = null;
      currentBackground = null;
   }

   /**
    * Ajouter un champ au panel.
    * @param _champ Le champ à ajouter.
    */
   public void ajouterChamp(WDChamp _champ) {
      panel.add(_champ.getPanel());
   }

   /**
    * Renvoyer le panel de la ligne en cours.
    * @return Le panel de la ligne en cours.
    */
   public JComponent getPanneauCellule() {
      return panel;
   }

   /* (non-Javadoc)
    * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
    */
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      majPanneauCellule(list, (WDAbstractZoneRepetee$WDItemZR) value, index, isSelected, cellHasFocus);
      return rendererComponent;
   }

   /**
    * Mettre à jour les champs de la cellule de la zone répétée en fonction
    * des données de la ligne de la liste.
    * @param _liste Liste contenant la ligne.
    * @param _line La ligne à afficher.
    * @param _iRow Numéro de la ligne à afficher.
    * @param _bSelected Indique si la ligne est sélectionnée.
    * @param _bHasFocus Indique si le ligne a le focus.
    */
   public void majPanneauCellule(JList _liste, WDAbstractZoneRepetee$WDItemZR _line, int _iRow, boolean _bSelected, boolean _bHasFocus) {
      currentItem = _line;

      if (currentItem != null) {
         owner.affecterAttributVersPropChamp(currentItem);
      }
      
      // Le panel est désactivé lorsque l'état de la zone répétée vaut 4
      panel.setEnabled(owner._getEtat() != 4);
      
      // Sélection de la cellule
      if (currentItem != null) {
         applyCellStyle(_liste, _iRow, owner.isCelluleEnSurvol(_iRow), _bSelected);
      }
   }

   /**
    * Appliquer l'état de la cellule de la zone répétée.
    * @param _liste Liste contenant la ligne.
    * @param index Index de la ligne traitée.
    * @param enSurvol Indique si la cellule est en survol.
    * @param selected Indique si la cellule est sélectionnée.
    */
   private void applyCellStyle(JList _liste, int index, boolean enSurvol, boolean selected) {
      // On commence par récupérer les propriétés de la cellule en cours.
      Color fontColor = currentItem.getCouleurItem();
      Color backColor = currentItem.getCouleurFondItem();
      Border cellBorder = null;

      // On vérifie si la ligne est sélectionnée
      if (selected) {
         // L'item est sélectionné On consulte donc le style associé
         if (selectedBorder == null) {
            // On utilise la couleur du texte et du fond globale de la cellule
            backColor = selectedBackgroundColor;
            fontColor = selectedTextColor;
         }
         else {
            // On utilise le cadre par défaut
            cellBorder = selectedBorder;
         }
      }
      else {
         if (enSurvol) {
            cellBorder = hoverBorder;
         }
      }

      // On applique les couleurs de fond.
      if (index % 2 == 0) {
         // On affecte la couleur de la ligne
         // paire si la couleur du texte n'est pas affectée.
         if (fontColor == null) {
            fontColor = evenRowColor;
         }

         // On utilise la couleur de fond de la ligne si elle est affectée.
         if (backColor == null) {
            backColor = evenRowColor;
         }
      }
      else {
         if (fontColor == null) {
            fontColor = oddRowColor;
         }

         if (backColor == null) {
            backColor = oddRowColor;
         }
      }
      // Application des couleurs
      panel.setBorder(cellBorder);
      currentBackground = backColor;
   }

   /**
    * Renvoyer la couleur des lignes paires.
    * @return La couleur des lignes paires.
    */
   public final Color getCouleurLignePaire() {
      return evenRowColor;
   }

   /**
    * Renvoyer la couleur des lignes impaires.
    * @return La couleur des lignes impaires.
    */
   public final Color getCouleurLigneImpaire() {
      return oddRowColor;
   }

   /**
    * Affecter la couleur des lignes.
    * <br>Ne concerne que les items dont les couleurs ne sont pas customisées.
    * @param _couleurLignePaire         Couleur des lignes paires.
    * @param _couleurLigneImpaire       Couleur des lignes impaires.
    * @param _couleurSelectionTexte     Couleur de l'Item sélectionné.
    * @param _couleurSelectionFond         Couleur de fond des items sélectionnés.
    */
   public void setCouleurCellule(Color _couleurLignePaire, 
         Color _couleurLigneImpaire,
         Color _couleurSelectionTexte,
         Color _couleurSelectionFond) {
      evenRowColor = _couleurLignePaire;
      oddRowColor = _couleurLigneImpaire;
      selectedTextColor = _couleurSelectionTexte;
      selectedBackgroundColor = _couleurSelectionFond;
   }

   /**
    * Appliquer la couleur de fond des cellules.
    * @param _couleurFond La couleur de fond des cellules.
    */
   public void setCouleurFondCellule(Color _couleurFond) {
      evenRowColor = _couleurFond;
      oddRowColor = _couleurFond;
   }

   /**
    * Appliquer le cadre de la cellule sélectionnée.
    * @param _border Le cadre à appliquer.
    */
   public void setCadreCelluleSelectionnee(Border _border) {
      selectedBorder = _border;
   }

   /**
    * Appliquer le cadre de la cellule en survol.
    * @param _border Le cadre à appliquer.
    */
   public void setCadreCelluleSurvol(Border _border) {
      hoverBorder = _border;
   }

   /**
    * Déterminer si le composant d'affichage de la liste doit être forcement
    * repeint suite aux déplacement de la souris.<br>
    * Utile pour l'affichage de cellule en survol.
    * @return <code>true</code> s'il faut repeindre la liste, <code>false</code> sinon.
    */
   public boolean isRepaintCelluleSurvol() {
      return  hoverBorder != null && !owner.isSansSelection();
   }

   /**
    * Définir le style des séparateurs verticaux entre les colonnes.
    * @param _iStyle Le style des séparateurs (0 : aucun, 1 : trait plein, 3 : pointillés).
    * @param _coCouleur la couleur des séparateurs.
    */
   public void setStyleSeparateurVerticaux(int _iStyle, Color _coCouleur) {
      verticalSeparatorStyle = _iStyle;
      verticalSeparatorColor = _coCouleur;
   }

   /**
    * Définir le style des séparateurs horizontaux entre les lignes.
    * @param _iStyle Le style des séparateurs (0 : aucun, 1 : trait plein, 3 : pointillés).
    * @param _coCouleur la couleur des séparateurs.
    */
   public void setStyleSeparateurHorizontaux(int _iStyle, Color _coCouleur) {
      horizontalSeparatorStyle = _iStyle;
      horizontalSeparatorColor = _coCouleur;
   }

   /**
    * Tracer le séparateur vertical.
    * @param _gg Le contexte graphique à utiliser.
    * @param _ix, _iy les coordonnées du point de départ.
    * @param _ixfin, iyfin les coordonnées du point d'arrivée.
    */
   private void drawVerticalSeparator(Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      if (verticalSeparatorStyle != 0 && owner.getNbColonne() > 1) {
         Color saveColor = _gg.getColor();
         Stroke saveStroke = _gg.getStroke();
         switch (verticalSeparatorStyle) {
            case 3:
               _gg.setStroke(WDZoneRepetee.getDashStroke());
            case 1:
               _gg.setColor(verticalSeparatorColor);
               _gg.drawLine(_ix, _iy, _ixfin, _iyfin);
               break;
            default:
               break;
         }
         _gg.setColor(saveColor);
         _gg.setStroke(saveStroke);
      }
   }

   /**
    * Tracer le séparateur horizontal.
    * @param _gg Le contexte graphique à utiliser.
    * @param _ix, _iy les coordonnées du point de départ.
    * @param _ixfin, iyfin les coordonnées du point d'arrivée.
    */
   private void drawHorizontalSeparator(Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      if (horizontalSeparatorStyle != 0) {
         Color saveColor = _gg.getColor();
         Stroke saveStroke = _gg.getStroke();
         switch (horizontalSeparatorStyle) {
            case 3:
               _gg.setStroke(WDZoneRepetee.getDashStroke());
            case 1:
               _gg.setColor(horizontalSeparatorColor);
               _gg.drawLine(_ix, _iy, _ixfin, _iyfin);
               break;
            default:
               break;
         }
         _gg.setColor(saveColor);
         _gg.setStroke(saveStroke);
      }
   }

   /**
    * Dessiner une ligne vide de la liste.<br>
    * @param _gg Le contexte graphique à utiliser.
    * @param _iy La coordonnée à utiliser pour tracer la première ligne.
    * @param _iNbColonne Le nombre de colonne de l'affichage.
    * @param _iHiddenHeight La hauteur à utiliser pour tracer les lignes vides.
    * @param _iCellWidth La largeur d'une cellule dans l'affichage.
    * @param _iCellHeight La hauteur d'une cellule dans l'affichage.
    */
   public void dessinerLigneVide(Graphics _gg, int _iy, int _iNbColonne, int _iHiddenHeight, int _iCellWidth, int _iCellHeight) {
      boolean triMultiple = WDFlags.triMultiple;

      // Préparer le contexte graphique dans lequel va être tracé la ligne vide
      Color saveColor = _gg.getColor();

      // Compteur des cellules tracées (pour l'alternance des couleurs)
      int iNbBoucleLigne = 0;
      // Numéro de la colonne à tracer.
      int iNcol = 0;

      // Dessiner et éventuellement répéter les lignes vide pour occuper l'espace de la table
      // La ligne à dessiner vide est partielle et commence à l'emplacement demandé 
      // sur la hauteur demandée
      int ly;
      for ( ly = _iy ; ly < _iy + _iHiddenHeight ; ly += _iCellHeight ) {
         int lx = 0;
         for ( iNcol = 0 ; iNcol < _iNbColonne ; iNcol++ , lx += _iCellWidth, iNbBoucleLigne++) {
            // Appliquer la couleur de fond de la ligne
            if (iNbBoucleLigne % 2 == 0) {
               // Ligne paire
               _gg.setColor(evenRowColor);
               if (triMultiple) {
                  _gg.setColor(oddRowColor);
               }
            }
            else {
               // Ligne impaire
               _gg.setColor(oddRowColor);
            }
            _gg.fillRect(lx, ly, _iCellWidth, _iCellHeight);

            int lh = _iCellHeight - 1;
            int lw = _iCellWidth - 1;
            // Séparateur horizontal en bas de la cellule.
            drawHorizontalSeparator((Graphics2D) _gg, lx, ly + lh, lx + _iCellWidth, ly + lh);

            // Séparateur vertical à droite de la cellule.
            drawVerticalSeparator((Graphics2D) _gg, lx + lw, ly, lx + lw, ly + lh);
            if (triMultiple) {
               break;
            }
         }
         if (triMultiple) {
            break;
         }
      }
      // Restaurer le contexte graphique qui a été utilisé pour tracer la ligne.
      _gg.setColor(saveColor);
   }

   /**
    * Renvoyer la zone répétée du renderer.
    */
   static WDZoneRepetee getZoneRepetee(WDZRRenderer _renderer) {
      return _renderer.owner;
   }

   /**
    * Renvoyer la couleur de fond de la cellule en cours de rendu.
    */
   static Color getCouleurFondCourante(WDZRRenderer _renderer) {
      return _renderer.currentBackground;
   }

   /**
    * Tracer le séparateur horizontal du renderer.
    */
   static void tracerSeparateurHorizontal(WDZRRenderer _renderer, Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      _renderer.drawHorizontalSeparator(_gg, _ix, _iy, _ixfin, _iyfin);
   }

   /**
    * Tracer le séparateur vertical du renderer.
    */
   static void tracerSeparateurVertical(WDZRRenderer _renderer, Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      _renderer.drawVerticalSeparator(_gg, _ix, _iy, _ixfin, _iyfin);
   }

   /**
    * Renvoyer le panel de la cellule du renderer.
    */
   static PanneauCelluleZR getPanneau(WDZRRenderer _renderer) {
      return _renderer.panel;
   }
} // WDZRRenderer
}
