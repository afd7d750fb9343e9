/*
 * Shows a list of rows and columns on top of a Swing JTable inside a JScrollPane, with a
 * WDTableModel holding TableCell rows and a LinkedHashMap of TableColumnField columns keyed by
 * lowercased name. Public row numbers are 1-based and are turned into 0-based model rows.
 * indiceMaxLigneSelectionnable marks the last row that can be selected. When the table is
 * editable, that row is a trailing blank entry row, and filler rows may pad the viewport beyond
 * it. The listener classes receive this instance and read or change its private state through the
 * static accessors at the end. Many branches test ElementIhm.controle, and the comments here
 * follow the path taken when it is 0.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ihm.navigation.FocusNavigator;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.table.CellComponentProvider;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.TableCell;
import fr.pcsoft.wdjava.framework.ihm.table.TableRow;
import fr.pcsoft.wdjava.framework.ihm.table.WDTableModel;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class WDTable extends AbstractChampListe implements ConteneurFils{

	/**
	 * The Swing table, built as a WDJTable bound to this control; it is the main component
	 * returned by getCompPrincipal.
	 */
	private JTable table;

	/**
	 * The scroll pane that wraps the table; it is the container component, and its viewport size
	 * drives the filler rows and the column anchoring.
	 */
	private JScrollPane scroller;

	/**
	 * The row and column model shared with the JTable; each cell is read back as a TableCell
	 * through getValueAt.
	 */
	@SuppressWarnings("rawtypes")
	private WDTableModel tableModele;




	/**
	 * Columns keyed by lowercased name, so every name lookup ignores case. Insertion order matches
	 * creation order, which is the order in which ajouterColonne assigned model indices.
	 */
	@SuppressWarnings("unchecked")
	private LinkedHashMap colonnes;

	/**
	 * The even and odd colours apply by row parity (row 0 counts as even) unless a column sets its
	 * own colour, as getCouleurRGB and getCouleurFondRGB show.
	 */
	private Color couleurFondLignePaire = Color.WHITE;
	private Color couleurLignePaire = Color.BLACK;
	private Color couleurFondLigneImpaire = Color.WHITE;
	private Color couleurLigneImpaire = Color.BLACK;

	private WDObjet valeurInitiale = new WDChaine("");

	/**
	 * Edit tracking: ligneEditee and ligneSelectionnee are 0-based model rows, with -1 meaning
	 * none.
	 */
	private boolean ligneEnEdition = false;
	private int ligneEditee = -1;
	private int ligneSelectionnee = -1;
	/**
	 * Index of the last row that can be selected. In an editable table this is the trailing blank
	 * entry row, so it also equals the number of filled rows. It starts at -1, and
	 * initialiserObjet raises it to 0 by adding the blank row.
	 */
	private int indiceMaxLigneSelectionnable = -1;

	/**
	 * Read together with selectionDesactivee in isSansSelection; listeners change it through
	 * definirSelectionAutorisee.
	 */
	private boolean selectionAutorisee = true;

	/**
	 * A hidden text field placed over a header by afficherZoneDeRecherche; rechercheValeur matches
	 * its text against a column.
	 */
	private JTextField zoneDeRecherche;
	private boolean zoneDeRechercheVisible;

	private int indiceColonneZoneRecherche = -1;
	/**
	 * The view index of the column sorted by trierColonne, or -1 when no sort is active;
	 * triAscendant holds its direction.
	 */
	private int indiceColonneTriee = -1;
	private boolean triAscendant = true;

	/**
	 * One Boolean per column in creation order, read by estColonneMultiligne with a creation
	 * index.
	 */
	private ArrayList colonnesMultiligne = new ArrayList();
	/**
	 * Remembered row heights indexed by model row. modifierHauteurLigne only overwrites entries
	 * that already exist and never grows the list.
	 */
	public ArrayList lstHauteurLigne = new ArrayList();
	/**
	 * The maximum number of text lines a row may grow to in ajusterHauteurLigne; 0 means no limit.
	 */
	private WDEntier hauteurLigneMax = new WDEntier(0);
	private int compteurLignes = 0;
	/**
	 * Scroller width at the last anchoring pass. ancrerColonne spreads the difference from the
	 * current width over the columns.
	 */
	private double largeurAncree = 0;
	/**
	 * The sum of the columns' anchoring rates; it divides the width difference, so anchoring by
	 * rate is skipped while it is 0.
	 */
	private int tauxAncrageTotal = 0;
	private boolean nouveau = true;
	/**
	 * Creation index of the column that takes the rounding remainder on the next anchoring pass;
	 * it rotates through the columns.
	 */
	private int indiceColonneAncreeCourante = 0;
	/**
	 * Set to the scroller width when an anchoring pass leaves a column at its minimum width.
	 * Anchoring then waits until the scroller is wider than this.
	 */
	private int largeurViewportPrecedente =0;
	/**
	 * 0-based creation index of the column that takes the leftover viewport width, or -1 for none.
	 */
	private int numColonneAncree=-1;

	/**
	 * Set by state 5 and selection mode 5. While selectionAutorisee is also true, isSansSelection
	 * reports that no selection is shown.
	 */
	private boolean selectionDesactivee = false;
	private boolean editable = true;
	
	private boolean ligneVirtuelle = false;
	private JTextPane textePane = new JTextPane();
	private boolean retourLigneParEntree = true;
	private TableColumnField colonneCourante = null;
	

	private int indiceColonneEdition=-1;
	private Cursor curseurSouris = Cursor.getDefaultCursor();
	private int hauteurLigneInsertion = 0;
	/**
	 * Vertical scrollbar code last given to setAscenseurVertical. Code 1 lets the scrolling
	 * toggles hide or restore the bar.
	 */
	private int ascenseurVertical = 0;
	/**
	 * Starts false, so the first autoriserDefilementVertical call really enables scrolling. Both
	 * toggles check it to avoid redundant work.
	 */
	private boolean defilementVerticalAutorise = false;
	private boolean traitementEnCours = false;
	public JTextPane zone;
	
	/**
	 * Builds the Swing parts and wires every listener. The search field goes into the panel before
	 * the scroller, and the model is set before the scroller wraps the table.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public WDTable(){
		super();
		int controle = ElementIhm.controle;
		HashSet set;

		table = new WDJTable(this);
		textePane = new JTextPane();
    	set = new HashSet(1);
    	// Tab and Shift+Tab are made the only focus traversal keys of the table, replacing the
    	// default Ctrl+Tab pairs.
    	set.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
    	table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);

        set = new HashSet(1);
    	set.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
    	table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);

		zoneDeRecherche = new JTextField();
		zoneDeRecherche.setVisible(false);
		panneau.add(zoneDeRecherche);
		zoneDeRechercheVisible = false;
		colonnes = new LinkedHashMap();
		tableModele = new WDTableModel(this);
		table.setModel(tableModele);
		// Lets a keystroke on a cell move focus into that cell's editor component.
		table.setSurrendersFocusOnKeystroke(true);
		table.setOpaque(false);


		scroller = new JScrollPane(table);
		// Two context menus exist: the popup one (flag true) and the system one (flag false). Both
		// get one item per column in ajouterColonne.
		menuPopup = new TableContextMenu(this, true);
		menuSysteme = new TableContextMenu(this, false);
		boutonCoin = new TableHeaderButton(this, IconFactory.getToggledIcon2());
		boutonCoin.setFocusPainted(false);
		boutonCoin.addActionListener(new TableActionListener(this));
		// The corner key comes from messages[9] when that string is non-empty, otherwise the
		// upper-right corner is used.
		scroller.setCorner(messages[9].length() > 0 ? messages[9] : JScrollPane.UPPER_RIGHT_CORNER, boutonCoin);
		scroller.setOpaque(false);
		scroller.getViewport().setBackground(Color.WHITE);
		// Starts as always-visible; setAscenseurVertical and the scrolling toggles change this
		// policy later.
		scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		panneau.add(scroller);
		// Column widths are not stretched to fit the viewport, so ancrerColonne and the column
		// widths alone decide the layout.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// The default even and odd background colours are given as packed integers and converted
		// by WDAPIJava.couleurDepuisEntier.
		setCouleurFondLignePaire(15269887);

		setCouleurFondLigneImpaire(16710129);

		table.addMouseListener(new TableMouseAdapter(this));

		table.getTableHeader().addMouseListener(new TableHeaderMouseAdapter(this));
		table.getTableHeader().addMouseMotionListener(new TableHeaderMotionListener(this));

		table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
	    table.addKeyListener(new TableKeyAdapter(this));
	    scroller.addComponentListener( new TableScrollPaneResizeListener(this));
	    scroller.getViewport().addComponentListener(new TableResizeListener(this));

	    zoneDeRecherche.addFocusListener(new ZoneRechercheFocusListener(this));
	    zoneDeRecherche.addKeyListener(new ZoneRechercheKeyListener(this));

	    scroller.getHorizontalScrollBar().addMouseListener(new TableBarreHorizontaleMouseAdapter(this));
	    scroller.getVerticalScrollBar().addMouseListener(new TableRechercheMouseAdapter(this));

	    scroller.getViewport().addChangeListener(new TableStateListener(this));

	    // When ElementIhm.controle is non-zero, this flips the shared WDObjet.indicateurBascule
	    // flag.
	    if ( controle != 0 )
	    	WDObjet.indicateurBascule = ! WDObjet.indicateurBascule;
	}

	public void activerEcouteurSelection()
	{
	}

	/**
	 * The click listener is created only once, so repeated calls such as setDoubleClic do not
	 * stack duplicate listeners on the table.
	 */
	public void activerEcouteurClic(){
		if (ecouteurClic==null)
		{
			ecouteurClic=new TableClicMouseAdapter(this);
			table.addMouseListener(ecouteurClic);
		}
	}

	/**
	 * Adds the motion listener lazily and only once, for the same reason as activerEcouteurClic.
	 */
	public void activerEcouteurMouvement()
	{
		if (ecouteurMouvement==null)
		{
			ecouteurMouvement=new TableMouseMotionListener(this);
			table.addMouseMotionListener(ecouteurMouvement);
		}
	}

	/**
	 * Dispatches click, press and release events to the handler hooks after storing the pointer
	 * position in sourisX and sourisY. A double click is handled and then returns, so it never
	 * also counts as a single click.
	 */
	private void gestionClicSouris(MouseEvent event) {
		int controle = ElementIhm.controle;

		if (event.getID() == MouseEvent.MOUSE_CLICKED){
			sourisX=event.getX();
			sourisY= event.getY();
			// On a left double click with a linked button set by setDoubleClic, the button is
			// clicked instead of doubleClicSurBoutonGauche.
			if (event.getClickCount()==2){
				switch (event.getButton())
				{
				case MouseEvent.BUTTON3:
					doubleClicSurBoutonDroit();
					break;
				case MouseEvent.BUTTON1:
					if (boutonDroit!=null)
					{
						boutonDroit.clicSurBoutonGauche();
						if ( controle == 0 )
							return;
					}
					doubleClicSurBoutonGauche();
					if ( controle != 0 )
						doubleClicSurBoutonDroit();
				}
				if ( controle == 0 )
					return;
			}

			// State 4 is the disabled state set in setEtat, and there single clicks are ignored.
			if (curseur == 4)
				return;

			switch (event.getButton()){
			case MouseEvent.BUTTON1:
				// In state 1 a left click does not run clicSurBoutonGauche.
				if (curseur == 1)
					break;
				clicSurBoutonGauche();
				if ( controle == 0 )
					break;
			// A right click fires the boutonGauche button when one is set, otherwise
			// clicSurBoutonDroit. It then opens a menu only when a current column is set.
			case MouseEvent.BUTTON3:
				if ( boutonGauche != null ) {
					boutonGauche.clicSurBoutonGauche();
					if ( controle != 0 )
						clicSurBoutonDroit();
				}
				else
					clicSurBoutonDroit();

				// The column's own right-click button fires unless that column's state is 4. The
				// column's context menu is shown in preference to the table's, and each menu first
				// receives the name of the opener.
				if ( colonneCourante != null ){
					if ( colonneCourante.getEtat().getInt() != 4 && colonneCourante.getBoutonClicDroit() != null )
						colonneCourante.getBoutonClicDroit().clicSurBoutonGauche();
					if ( colonneCourante.getMenu() != null && colonneCourante.getMenu() instanceof WDMenuContextuel ){
						((WDMenuContextuel)colonneCourante.getMenu()).setNomChampOuverture(colonneCourante.getNom().getString());
						colonneCourante.getMenu().afficherMenuContextuel(event);
						if ( controle == 0 )
							break;
					}
					if (menuContextuel != null ) {
						if (menuContextuel instanceof WDMenuContextuel){
							((WDMenuContextuel)menuContextuel).setNomChampOuverture(getNom().getString());
						}
						menuContextuel.afficherMenuContextuel(event);
					}
				}
			}
		}
		// Press and release events go to the hook for the button involved; any other button is
		// ignored.
		if (event.getID() == MouseEvent.MOUSE_PRESSED){
			sourisX=event.getX();
			sourisY=event.getY();

			switch (event.getButton()){
			case MouseEvent.BUTTON1:
				appuiSurBoutonGauche();
				if ( controle == 0 )
					break;
			case MouseEvent.BUTTON2:
				appuiSurBoutonMilieu();
				if ( controle == 0 )
					break;
			case MouseEvent.BUTTON3:
				appuiSurBoutonDroit();
			}
		}
		if (event.getID() == MouseEvent.MOUSE_RELEASED) {
			sourisX = event.getX();
			sourisY = event.getY();

			switch (event.getButton()) {
			case 1:
				relacheBoutonGauche();
				if (controle == 0)
					return;
			case 2:
				relacheBoutonMilieu();
				if (controle == 0)
					return;
			case 3:
				relacheBoutonDroit();
				return;
			default:
				return;
			}
		}
	}

	/**
	 * Records the pointer position and then calls the hover hook, so survolSouris can read sourisX
	 * and sourisY.
	 */
	public void gestionMouvementSouris(MouseEvent event){
		sourisX=event.getX();
		sourisY=event.getY();

		survolSouris();
	}

	public void entreeSaisieLigne()
	{
		initialiserAction();
	}

	/**
	 * Leaving row entry clears the new-row flag before resetting the action, so getNouveau reports
	 * false afterwards.
	 */
	public void sortieSaisieLigne()
	{
		setNouveau(false);
		initialiserAction();
	}

	public JComponent getCompPrincipal() {
		return table;
	}

	public JComponent getCompConteneur() {
		return scroller;
	}

	public JTable getTable() {
		return table;
	}

	public boolean isTable() {
		return true;
	}

	public boolean isNoeud()
	{
		return true;
	}

	@SuppressWarnings("rawtypes")
	public WDTableModel getTableModele(){
		return tableModele;
	}

	public JScrollPane getScroller(){
		return scroller;
	}

	public JTextField getZoneDeRecherche(){
		return zoneDeRecherche;
	}

	public void setLigneEnEdition(boolean edition){
		ligneEnEdition = edition;
	}

	public boolean getLigneEnEdition(){
		return ligneEnEdition;
	}

	public void setLigneEditee(int ligne){
		ligneEditee = ligne;
	}

	public int getLigneEditee(){
		return ligneEditee;
	}

	/**
	 * This is the JTable's selected view row (0-based, -1 for none), not the cached
	 * ligneSelectionnee.
	 */
	public int getIndiceLigneSelectionnee(){
		return table.getSelectedRow();
	}

	public int getIndiceColonneSelectionnee(){
		return table.getSelectedColumn();
	}

	public void setIndiceMaxLigneSelectionnable(int indice){
		indiceMaxLigneSelectionnable = indice;
	}

	public int getIndiceMaxLigneSelectionnable(){
		return indiceMaxLigneSelectionnable;
	}

	public int getIndiceColonneTriee(){
		return indiceColonneTriee;
	}

	public boolean getTriAsc(){
		return triAscendant;
	}

	public void setCouleurFondLignePaire(int couleurEntiere){
		couleurFondLignePaire = WDAPIJava.couleurDepuisEntier(couleurEntiere);
	}

	public void setCouleurFondLigneImpaire(int couleurEntiere){
		couleurFondLigneImpaire = WDAPIJava.couleurDepuisEntier(couleurEntiere);
	}

	public Color getCouleurFondLignePaire(){
		return couleurFondLignePaire;
	}

	public Color getCouleurFondLigneImpaire(){
		return couleurFondLigneImpaire;
	}

	public void setCouleurLignePaire(int couleurEntiere)
	{
		couleurLignePaire = WDAPIJava.couleurDepuisEntier(couleurEntiere);
	}

	public void setCouleurLigneImpaire(int couleurEntiere)
	{
		couleurLigneImpaire = WDAPIJava.couleurDepuisEntier(couleurEntiere);
	}

	public Color getCouleurLignePaire()
	{
		return couleurLignePaire;
	}

	public Color getCouleurLigneImpaire()
	{
		return couleurLigneImpaire;
	}

	/**
	 * A colour set on the column wins. Otherwise row parity decides: row 3 gives 3 % 2 = 1, so the
	 * odd-row colour is used.
	 */
	public Color getCouleurRGB(TableColumnField colonne,int ligne)
	{
		if ( colonne.getCouleurRGB() != null )
			return colonne.getCouleurRGB();
		if(ligne % 2 == 0)
			return getCouleurLignePaire();
		else
			return getCouleurLigneImpaire();
	}

	public Color getCouleurFondRGB(TableColumnField colonne,int ligne)
	{
		if ( colonne.getCouleurFondRGB() != null )
			return colonne.getCouleurFondRGB();
		if(ligne % 2 == 0)
			return getCouleurFondLignePaire();
		else
			return getCouleurFondLigneImpaire();
	}

	/**
	 * Sets one text colour for both even and odd rows and repaints; couleurChamp keeps the raw
	 * integer.
	 */
	public void setCouleur(int couleurEntiere)
	{
		couleurChamp = couleurEntiere;
		Color couleur = WDAPIJava.couleurDepuisEntier(couleurEntiere);
		couleurLignePaire = couleur;
		couleurLigneImpaire = couleur;
		table.repaint();
	}

	public void setCouleurFond(int couleurEntiere)
	{
	}

	public void setTailleChamp(int largeur,int hauteur){
		super.setTailleChamp(largeur,hauteur);
		table.revalidate();
	}


	public int getHauteurLigneSelectionnee()
	{
		return table.getRowHeight(table.getSelectedRow());
	}

	public void setHauteurLigne(int hauteur)
	{
		table.setRowHeight(hauteur);
	}

	public WDEntier getHauteurLigne()
	{
		return new WDEntier(table.getRowHeight());
	}

	public WDEntier getHauteurLigneMax()
	{
		return hauteurLigneMax;
	}

	public void setHauteurLigneMax(int hauteur)
	{
		hauteurLigneMax.setValeur(hauteur);
	}

	/**
	 * Returns the last selectable index. With the trailing blank row, that is the count of filled
	 * rows.
	 */
	public WDEntier getOccurrence()
	{
		return new WDEntier(indiceMaxLigneSelectionnable);
	}

	public WDEntier getNombreColonne()
	{
		return new WDEntier(table.getColumnCount());
	}

	public WDEntier getTaille()
	{
		return getNombreColonne();
	}

	public  void setBulle(String bulle)
	{
		super.setBulle(bulle);
		BulleHelper.appliquerBulle(table,bulle);
	}


	/**
	 * Caches the cursor the parent installed on the table.
	 */
	public void setCurseurSouris(int curseur){
		super.setCurseurSouris(curseur);
		curseurSouris=table.getCursor();
	}

    /**
     * Code 1 shows the bar as needed, code 2 never shows it, and any other code always shows it.
     * Each path records the code, which the scrolling toggles read back.
     */
    protected void setAscenseurVertical(int ascenseur)
    {
    	int controle = ElementIhm.controle;

   		switch ( ascenseur )
   		{
   			case 1 :
				scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				ascenseurVertical = ascenseur;
				return;
   			case 2 :
   				break;
   			default:
				scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				if ( controle != 0 )
					break;
				ascenseurVertical = ascenseur;
				return;
		}
   		scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
   		if ( controle != 0 )
   			scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
   		ascenseurVertical = ascenseur;
    }

	/**
	 * Uses the same codes as the vertical setter, but the code is not recorded because no other
	 * method reads it.
	 */
	protected void setAscenseurHorizontal(int ascenseur)
	{
		int controle = ElementIhm.controle;
		
		switch ( ascenseur )
		{
			case 1 :
				scroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				return;
			case 2 :
				break;
			default:
				scroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				if ( controle != 0 )
					break;
				return;
		}
		scroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		if ( controle != 0 )
			scroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	protected void setRetourLigneParEntree(boolean retour)
	{
		retourLigneParEntree = retour;
	}

	public boolean getRetourLigneParEntree()
	{
		return retourLigneParEntree;
	}

	/**
	 * If a button with this name is found, it is linked for double clicks and the click listener
	 * is activated. Otherwise the link is cleared. The found object is cast to WDBouton.
	 */
	public void setDoubleClic(String nomBouton)
	{
		WDObjet objet = WDAPIJava.trouverObjetInconnu(nomBouton);

	    if (objet != null)
	    {
	    	boutonDroit = (WDBouton)objet;
	    	activerEcouteurClic();
	    	if ( ElementIhm.controle == 0 )
	    		return;
	    }
	    boutonDroit = null;
	}

	/**
	 * Links the object only when isBouton confirms it is a button; any other object clears the
	 * link.
	 */
	public void setDoubleClic(WDObjet bouton)
	{
		 if (bouton.isBouton())
	    {
	    	boutonDroit = (WDBouton)bouton;
	    	activerEcouteurClic();
	    	if ( ElementIhm.controle == 0 )
	    		return;
	    }
	    boutonDroit = null;
	}

	/**
	 * Returns the linked button's name, or an empty WDChaine when no button is linked.
	 */
	public WDChaine getDoubleClic()
	{
		 if (boutonDroit != null){
			return boutonDroit.getNom();
		}
		return new WDChaine("");
	}

	/**
	 * True when selection is disabled (and allowed), or when a read-only table has its selection
	 * on the last selectable index.
	 */
	public boolean isSansSelection()
    {
        return selectionDesactivee && selectionAutorisee || !isEditable() && table.getSelectedRow() == indiceMaxLigneSelectionnable;
    }

	public boolean isSansSelection2(int ligne)
    {
        return selectionDesactivee && selectionAutorisee || !isEditable() && ligne == indiceMaxLigneSelectionnable;
    }

	public boolean afficherBandeauSelection()
    {
        return !selectionDesactivee;
    }

    public boolean isEditable()
    {
        return editable;
    }

	/**
	 * Adds the initial entry row after the parent setup, which moves indiceMaxLigneSelectionnable
	 * from -1 to 0.
	 */
	public void initialiserObjet(){
		super.initialiserObjet();
        ajouterLigneVide();
	}

	/**
	 * Initialises each column, then the parent. It may preselect row 0 from the initial value,
	 * then marks the table initialised so that ancrerColonne, which refuses to run before this
	 * point, can do its first pass.
	 */
	public void init(){
		for (TableColumnField colonne : (Collection<TableColumnField>) colonnes.values())
		{
			colonne.init();
			if ( ElementIhm.controle != 0 )
				break;
		}
		super.init();

		// The preselection is wrapped in setSelectionParProgrammation(true/false) so the change is
		// flagged as made by the program.
		if (valeurInitiale.getInt()==1 || valeurInitiale.getInt() == 0){
			setSelectionParProgrammation(true);
			table.setRowSelectionInterval(0,0);
			ligneSelectionnee = 0;
			setSelectionParProgrammation(false);
		}
		
		initialise = true;

		ancrerColonne();
	}

	/**
	 * Takes a 1-based row number. Values from 1 to indiceMaxLigneSelectionnable+1 select that row
	 * and scroll to it. For example, 0 becomes index -1, which clears the selection and all edit
	 * tracking.
	 */
	public void setValeur(WDObjet valeur){
		int controle = ElementIhm.controle;
		setSelectionParProgrammation(true);

		int indiceLigne = valeur.getInt() - 1;
		if (indiceLigne >= 0 && indiceLigne <= indiceMaxLigneSelectionnable){
			table.setRowSelectionInterval(indiceLigne, indiceLigne);
			// The selected row is tracked as edited only while a row edit is active.
			if (ligneEnEdition)
			{
				ligneEditee = indiceLigne;
				if ( controle != 0 )
					ligneEditee = -1;
			}
			else
				ligneEditee = -1;
			ligneSelectionnee = indiceLigne;

			celluleVisible(table.getSelectedRow(), table.getSelectedColumn());

			if ( controle == 0 ){
				setSelectionParProgrammation(false);
				return;
			}
		}
		ligneEnEdition = false;
		ligneEditee = -1;
		ligneSelectionnee = -1;
		table.clearSelection();
		setSelectionParProgrammation(false);
	}

	/**
	 * Returns the selected row as a 1-based number, or -1 when nothing is selected, which mirrors
	 * setValeur.
	 */
	public WDObjet getValeur(){
		if (table.getSelectedRow()==-1)
			return new WDEntier(-1);
		return new WDEntier(table.getSelectedRow()+1);
	}

	/**
	 * Stores the underlying value of the argument. init and raz compare its integer form with 0 or
	 * 1 to decide whether to preselect row 0.
	 */
	protected void setValeurInitiale(WDObjet val)
	{
		valeurInitiale = val.getValeur();
	}

	protected void setValeurInitiale(int val)
	{
		setValeurInitiale(new WDEntier(val));
	}

	public WDObjet getValeurInitiale()
	{
		return valeurInitiale;
	}

	public String getNomType(){
		return WDMSG.formatTertiary(messages[ 8 ]);
	}

	/**
	 * Applies the parent state and then adjusts the Swing parts. State 0 is enabled and editable.
	 * State 4 stops any edit and disables everything, including both scrollbars. State 1 is
	 * enabled but read-only. State 5 is read-only with single selection and selection disabled.
	 * The header is repainted at the end.
	 */
	public void setEtat(int etat)
	{
		int controle = ElementIhm.controle;
		
		super.setEtat(etat);
		switch (etat){
		// States 0 and 1 re-enable only the horizontal bar; the vertical bar is left to
		// ajouterLigneVirtuelle, which calls the scrolling toggles.
		case 0:
			curseur=etat;
			setLibelle(getLibelle());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);

			scroller.getHorizontalScrollBar().setEnabled(true);
			table.getTableHeader().setEnabled(true);
			ajouterLigneVirtuelle();

			editable = true;

			if ( controle == 0 )
				break;
		case 4:
			curseur=etat;
			// Stops any open editor before disabling the table, so pending input is committed and
			// no stale edit row is left behind.
			if (table.isEditing())
			{
				table.getCellEditor().stopCellEditing();
				setLigneEditee(-1);
				setLigneEnEdition(false);
			}
			setLibelle(getLibelle());
			getCompLibelle().setEnabled(false);
			getCompPrincipal().setEnabled(false);
			getCompConteneur().setEnabled(false);
			scroller.getVerticalScrollBar().setEnabled(false);
			scroller.getHorizontalScrollBar().setEnabled(false);
			table.getTableHeader().setEnabled(false);

			if ( controle == 0 )
				break;
		case 1:
			curseur=etat;
			setLibelle(getLibelle());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);

			scroller.getHorizontalScrollBar().setEnabled(true);
			table.getTableHeader().setEnabled(true);
			ajouterLigneVirtuelle();

			editable = false;
			if ( controle == 0 )
				break;
		case 5:
			curseur=etat;
			if (table.isEditing())
			{
				table.getCellEditor().stopCellEditing();
				setLigneEditee(-1);
				setLigneEnEdition(false);
			}
			setLibelle(getLibelle());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);
	
			scroller.getHorizontalScrollBar().setEnabled(true);
			table.getTableHeader().setEnabled(true);
			ajouterLigneVirtuelle();
	
			editable = false;
	
			selectionDesactivee = true;
			table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			break;
		default:
			break;
		}
	
		table.getTableHeader().repaint();

	}

	/**
	 * Mode 4 allows multiple intervals, mode 3 allows one row, and mode 5 allows one row with
	 * selection disabled; any other code changes nothing.
	 */
	protected void setModeSelection(int mode)
	{
		int controle = ElementIhm.controle;
		
		switch ( mode )
		{
			case 4:
				selectionDesactivee = false;
				table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				break;
			case 5:
				selectionDesactivee = true;
				table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				if ( controle == 0 )
					break;
			case 3:
				selectionDesactivee = false;
				table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				if ( controle != 0 )
				{
					selectionDesactivee = false;
					table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				}
		}

	}

	/**
	 * Row and column are model indices passed straight to the model; an empty cell gives null.
	 */
	public TableCell getCelluleA(int ligne,int colonne){
		return (TableCell)tableModele.getValueAt(ligne,colonne);
	}


	/**
	 * The lookup lowercases the name, matching the keys written by ajouterColonne.
	 */
	public ElementIhm getFils(String nomElement){
		return (ElementIhm) colonnes.get(nomElement.toLowerCase());
	}

	/**
	 * Returns the column only when WDAPIJava.estDeType accepts it for the requested type;
	 * otherwise returns null.
	 */
	public ElementIhm getFils(String nomElement,int typeFils){
		ElementIhm fils = (ElementIhm) colonnes.get(nomElement.toLowerCase());
		if ( fils != null && WDAPIJava.estDeType(fils,typeFils) )
			return fils;
		return null;
	}

	public ElementIhm getFilsDirect(String nomElement){
		return (ElementIhm) colonnes.get(nomElement.toLowerCase());
	}

	/**
	 * Takes a 1-based row and returns a TableRow for the 0-based index. Out-of-range numbers are
	 * reported through signalerErreur and give null. For example, get(1) wraps row 0.
	 */
	public WDObjet get(int ligne){
		if (indiceMaxLigneSelectionnable < 0)
			WDAPIJava.signalerErreur(WDMSG.formatSecondary(messages[ 0 ]) + "\n" + WDMSG.formatMessage2(messages[ 2 ], getNom().getString(),ligne + ""));

		if (ligne - 1 < 0 || ligne - 1 > indiceMaxLigneSelectionnable){
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messages[ 7 ],getNom().getString()  )+ "\n" + 
					WDMSG.formatMessage4(messages[ 1 ],ligne + "",getNom().getString(),"",(indiceMaxLigneSelectionnable+1)+""));
			return null;
		}

		return new TableRow(ligne - 1,this);
	}

	public void setNouveau(boolean nouveau){
		this.nouveau = nouveau;
	}

	public WDBooleen getNouveau(){
		return new WDBooleen(nouveau);
	}

	/**
	 * True when no filled row exists, meaning only the entry row at index 0 remains.
	 */
	public WDBooleen getVide(){
		return new WDBooleen(indiceMaxLigneSelectionnable == 0);
	}

	/**
	 * Registers the column under its lowercased name, adds a model column, and gives it the next
	 * creation index (the model column count minus 1). It also records its multiline flag at that
	 * same index and adds an item to both context menus. Reusing a name replaces the map entry but
	 * still adds a model column.
	 */
	@SuppressWarnings("unchecked")
	public void ajouterColonne(String nom, TableColumnField colonne){
		colonne.setNom(nom);
		colonnes.put(nom.toLowerCase(),colonne);
		colonne.setPere(this);

		tableModele.addColumn(null);
		colonne.setIndiceCreation(table.getModel().getColumnCount()-1);
		colonne.setTable(this);

		colonnesMultiligne.add(new Boolean(colonne.isColonneMultiligne()));

		if ( menuSysteme != null )
			menuSysteme.addColumnItem(colonne);
		if ( menuPopup != null )
			menuPopup.addColumnItem(colonne);
	}

	/**
	 * Adds a blank model row only when editable, but always advances the selectable index. It
	 * returns the new row as a 1-based number, so going from -1 returns 1.
	 */
	public int ajouterLigneVide()
	{

		if(isEditable())
		{
			TableCell[] vide = new TableCell[tableModele.getColumnCount()];
			tableModele.addRow(vide);
		}

		indiceMaxLigneSelectionnable++;

		return indiceMaxLigneSelectionnable + 1;
	}

	/**
	 * Tab handling: moves editing to the next visible column of the edited row. Past the last
	 * column it either leaves the last row or wraps to column 0 of the next row. The key event is
	 * consumed so JTable does not also move the cell.
	 */
	public void selectionnerCelluleSuivante(KeyEvent keyEvent){
		int controle = ElementIhm.controle;
		int ligne = table.getEditingRow();
		int col = table.getEditingColumn();
		int tempCol = col + 1;

		// The search starts one column to the right; -2 comes back only when no columns exist.
		int colEnCours = colonneVisibleSuivante(tempCol, tempCol);
		if (colEnCours == -2) {
			if (keyEvent != null)
				keyEvent.consume();
			return;
		}

		traitement:
		{
			// Past the last column on the last selectable row, editing ends, row entry is left,
			// and the row stays selected.
			if (colEnCours == getTable().getColumnCount()) {
				if ( ligne == indiceMaxLigneSelectionnable ) {
					setSelectionParProgrammation(true);
					table.clearSelection();

					table.getCellEditor().stopCellEditing();
					sortieSaisieLigne();
					setLigneEditee(-1);
					setLigneEnEdition(false);

					table.setRowSelectionInterval(ligne, ligne);
					ligneSelectionnee = ligne;
					setSelectionParProgrammation(false);

					if ( controle == 0 )
						break traitement;
				}
				// Otherwise column 0 is selected first, because selectionnerCelluleLigneSuivante
				// starts its search from the selected column.
				table.setColumnSelectionInterval(0, 0);
				selectionnerCelluleLigneSuivante(keyEvent);
				if ( controle == 0 )
					break traitement;
			}

			// Editing moves to the target cell, and its editor component takes the keyboard focus
			// so typing goes there at once.
			setSelectionParProgrammation(true);
			editerCellule(ligne, colEnCours);
			table.changeSelection(ligne, colEnCours, false, false);
			((CellComponentProvider) table.getCellEditor(ligne, colEnCours)).getComponent().grabFocus();
			celluleVisible(ligne, colEnCours);
			setSelectionParProgrammation(false);
		}
		if (keyEvent != null)
			keyEvent.consume();
	}

	/**
	 * Shift+Tab counterpart: moves editing left, skipping hidden columns. Before the first column
	 * it either leaves row 0 or wraps to the last column of the previous row.
	 */
	public void selectionnerCellulePrecedente(KeyEvent keyEvent){
		int controle = ElementIhm.controle;
		int ligne = table.getEditingRow();
		int col = table.getEditingColumn();
		int tempCol = col - 1;
		int colEnCours;

		colEnCours = colonneVisiblePrecedente(tempCol, tempCol);
		if (colEnCours == -2) {
			if (keyEvent != null)
				keyEvent.consume();
			return;
		}
		traitement:
		{
			// A result of -1 means no visible column was found to the left.
			if (colEnCours == -1) {
				if (ligne == 0) {
					setSelectionParProgrammation(true);
					table.clearSelection();

					table.getCellEditor().stopCellEditing();
					sortieSaisieLigne();
					setLigneEditee(-1);
					setLigneEnEdition(false);

					table.setRowSelectionInterval(ligne, ligne);
					ligneSelectionnee = ligne;
					setSelectionParProgrammation(false);

					if ( controle == 0 )
						break traitement;
				}
				if ( ligne < 0 )
					break traitement;
				table.setColumnSelectionInterval(table.getColumnCount() - 1, table.getColumnCount() - 1);
				selectionnerCelluleLignePrecedente(keyEvent);
				if ( controle == 0 )
					break traitement;
			}

			// The negative checks keep editCellAt and getCellEditor off an invalid cell when no
			// row was being edited.
			if (ligne >= 0 && colEnCours >= 0) {
				setSelectionParProgrammation(true);
				editerCellule(ligne, colEnCours);
				table.changeSelection(ligne, colEnCours, false, false);
				((CellComponentProvider) table.getCellEditor(ligne, colEnCours)).getComponent().requestFocus(true);
				celluleVisible(ligne, colEnCours);
				setSelectionParProgrammation(false);
			}
		}
		if (keyEvent != null)
			keyEvent.consume();
	}

	/**
	 * Moves editing one row down in the nearest visible column at or after the selected one.
	 * Nothing moves when the current row is the last selectable one.
	 */
	public void selectionnerCelluleLigneSuivante(KeyEvent keyEvent){
		int ligne = table.getEditingRow() + 1;
		int tempCol = table.getSelectedColumn();
		int colEnCours = colonneVisibleSuivante(tempCol,tempCol);

		if(colEnCours == -2)
		{
			if(keyEvent != null)
				keyEvent.consume();
			return;
		}

		if(ligne - 1 != indiceMaxLigneSelectionnable)
		{
			table.setRowSelectionInterval(ligne, ligne);
			ligneEditee = ligne;
			ligneSelectionnee = ligne;
			editerCellule(ligne, colEnCours);
			table.setEditingRow(ligne);
			table.setEditingColumn(colEnCours);
			((CellComponentProvider) table.getCellEditor(ligne, colEnCours)).getComponent().requestFocus();
			celluleVisible(ligne, colEnCours);
		}

		if(keyEvent != null)
		keyEvent.consume();
	}

	/**
	 * Moves editing one row up; it does nothing when the edited row is already 0.
	 */
	public void selectionnerCelluleLignePrecedente(KeyEvent e)
	{
		int ligne = table.getEditingRow() - 1;
		int tempCol = table.getSelectedColumn();
		int colEnCours = colonneVisiblePrecedente(tempCol,tempCol);

		if(colEnCours == -2)
		{
			if(e != null)
				e.consume();
			return;
		}

		if(ligne != -1)
		{
	        table.setRowSelectionInterval(ligne, ligne);
	        ligneEditee = ligne;
			ligneSelectionnee = ligne;
			editerCellule(ligne, colEnCours);
			table.setEditingRow(ligne);
			table.setEditingColumn(colEnCours);
			((CellComponentProvider) table.getCellEditor(ligne, colEnCours)).getComponent().grabFocus();
	        celluleVisible(ligne, colEnCours);
		}

		if(e != null)
			e.consume();
	}

	/**
	 * If row 0 is not yet selected, editing moves there in the current column. If it already is,
	 * editing stops and row entry is left with the row kept selected.
	 */
	public void selectionnerPremiereLigne(KeyEvent keyEvent)
	{
		int ligne = 0;
		int col = getIndiceColonneSelectionnee();

		traitement:
		{
			if ( getIndiceLigneSelectionnee() != ligne ){
				table.setRowSelectionInterval(ligne, ligne);
				ligneEditee = ligne;
				ligneSelectionnee = ligne;
				editerCellule(ligne, col);
				table.setEditingRow(ligne);
				table.setEditingColumn(col);
				((CellComponentProvider) table.getCellEditor(ligne, col)).getComponent().grabFocus();
				celluleVisible(ligne, col);
				if ( ElementIhm.controle == 0 )
					break traitement;
			}
			table.clearSelection();
			table.getCellEditor().stopCellEditing();
			sortieSaisieLigne();
			setLigneEditee(-1);
			setLigneEnEdition(false);

			table.setRowSelectionInterval(ligne, ligne);
			ligneSelectionnee = ligne;
		}

		if(keyEvent != null)
			keyEvent.consume();
	}

	/**
	 * Same as selectionnerPremiereLigne, but for the last selectable row.
	 */
	public void selectionnerDerniereLigne(KeyEvent keyEvent)
	{
		int ligne = getIndiceMaxLigneSelectionnable();
		int col = getIndiceColonneSelectionnee();

		traitement:
		{
			if ( getIndiceLigneSelectionnee() != ligne ){
				table.setRowSelectionInterval(ligne, ligne);
				ligneEditee = ligne;
				ligneSelectionnee = ligne;
				editerCellule(ligne, col);
				table.setEditingRow(ligne);
				table.setEditingColumn(col);
				((CellComponentProvider) table.getCellEditor(ligne, col)).getComponent().grabFocus();
				celluleVisible(ligne, col);
				if ( ElementIhm.controle == 0 )
					break traitement;
			}
			table.clearSelection();

			table.getCellEditor().stopCellEditing();
			sortieSaisieLigne();
			setLigneEditee(-1);
			setLigneEnEdition(false);
			table.setRowSelectionInterval(ligne, ligne);
			ligneSelectionnee = ligne;
		}

		if(keyEvent != null)
			keyEvent.consume();
	}

	/**
	 * Returns the first visible view column from indiceVue rightwards by recursing past hidden
	 * columns. It returns getColumnCount() as the past-the-end marker, and -2 when the column map
	 * is empty.
	 */
	private int colonneVisibleSuivante(int col, int indiceVue)
	{
		if(indiceVue == table.getColumnCount())
			return indiceVue;

		// Columns are matched on the creation index, which equals the model index, so the view
		// index must be converted first.
		int indiceCreation = table.convertColumnIndexToModel(indiceVue);
		Iterator astuce = colonnes.values().iterator();
		TableColumnField colTemp = null;

		while(astuce.hasNext())
			if((colTemp = (TableColumnField) astuce.next()).getIndiceCreation() == indiceCreation)
				break;

		if(colTemp != null)
		{
			if(colTemp.getVisible().getBoolean())
				return indiceVue;
			else if(++indiceVue == col)
				return -2;
			else
				indiceVue = colonneVisibleSuivante(col, indiceVue);
		}
		else
			return -2;

		return indiceVue;
	}

	/**
	 * Mirror of colonneVisibleSuivante going left: -1 is the before-first marker, and -1 is also
	 * returned when the map is empty.
	 */
	private int colonneVisiblePrecedente(int col, int indiceVue)
	{
		if(indiceVue == -1)
			return indiceVue;

		int indiceCreation = table.convertColumnIndexToModel(indiceVue);
		Iterator astuce = colonnes.values().iterator();
		TableColumnField colTemp = null;

		while(astuce.hasNext())
			if((colTemp = (TableColumnField) astuce.next()).getIndiceCreation() == indiceCreation)
				break;

		if(colTemp != null)
		{
			if(colTemp.getVisible().getBoolean())
				return indiceVue;
			else if(--indiceVue == col)
				return -1;
			else
				indiceVue = colonneVisiblePrecedente(col, indiceVue);
		}
		else
			return -1;

		return indiceVue;
	}

	/**
	 * Scrolls the viewport until the cell shows. The cell rectangle is in table coordinates, so
	 * the view position is subtracted: a cell at y=400 with the view at y=300 becomes y=100.
	 */
	public void celluleVisible(int ligne,int colonne){
		JViewport viewport = scroller.getViewport();

		Rectangle rectTemp = table.getCellRect(ligne, colonne, true);
		Point origine = viewport.getViewPosition();
		rectTemp.setLocation(rectTemp.x - origine.x, rectTemp.y - origine.y);

		viewport.scrollRectToVisible(rectTemp);
	}



    /**
     * Splits tab-separated text into one TableCell per column, using the default row height. Text
     * beyond the last column is dropped and missing columns stay null. For example, "a\tb" with 3
     * columns gives cells a and b and a null third cell.
     */
    public fr.pcsoft.wdjava.framework.ihm.table.TableCell[] construitLigne(String elements,int ligne)
    {
		int controle = ElementIhm.controle;
		// JTable.editCellAt(-1,-1) stops any open editor and starts none, so a pending edit is
		// committed before cells are rebuilt.
		editerCellule(-1,-1);

		int colCount = tableModele.getColumnCount();
		TableCell[] rowData = new TableCell[colCount];

    	StringCharacterIterator sit = new StringCharacterIterator(elements);
		StringBuffer chaine = new StringBuffer("");

		char c = sit.first();
		int col = 0;

		for(; sit.getIndex() < sit.getEndIndex() && col < rowData.length;)
		{
			switch(c)
			{
				// Each tab closes the current cell and starts a new buffer; the text after the
				// last tab is stored below.
				case '\t':
					rowData[col] = new TableCell(this,chaine.toString(),table.getRowHeight(), ligne, col);
					col ++;
					chaine = new StringBuffer("");
					if ( controle != 0 )
						chaine.append(c);
					break;
				default:
					chaine.append(c);
			}
			c = sit.next();
			if ( controle != 0 )
				break;
		}
		// Stores the final field when a column is still free.
		if(col < rowData.length)
		{
			rowData[col] =  new TableCell(this,chaine.toString(),table.getRowHeight(), ligne, col);
		}
		return rowData;
    }

	/**
	 * Array form: element i goes to column i. A null array yields a row of nulls, and extra
	 * elements are ignored.
	 */
	public fr.pcsoft.wdjava.framework.ihm.table.TableCell[] construitLigne(String[] elements,int ligne)
    {
		int controle = ElementIhm.controle;
		int i = 0;

		editerCellule(-1,-1);

		int colCount = tableModele.getColumnCount();
		TableCell[] rowData = new TableCell[colCount];

		if (elements == null)
			return rowData;

		for(; i < elements.length && i < rowData.length; i++){
			rowData[i] = new TableCell(this,elements[i],table.getRowHeight(), ligne, i);
			if ( controle != 0 )
				break;
		}
		return rowData;
    }

	/**
	 * Scans the given model column from the top for the first cell whose text starts with the
	 * search field text, ignoring case. It selects and scrolls to that row. With an empty search
	 * text nothing is selected.
	 */
	public void rechercheValeur(int colonne)
	{
		int controle = ElementIhm.controle;
		TableCell cellule = null;
		int i = 0;
		while ( i < tableModele.getRowCount() ) {
			if ( ( cellule = (TableCell)tableModele.getValueAt(i,colonne) ) != null ){
				if ( zoneDeRecherche.getText().compareTo("") != 0 ){
					if (cellule.getTexte().toLowerCase().startsWith(zoneDeRecherche.getText().toLowerCase())){
						table.setRowSelectionInterval(i,i);
						celluleVisible(i,colonne);
						return;
					}
				}
			}
			i++;
			if ( controle != 0 )
				break;
		}
	    
	}

	/**
	 * Appends a tab-separated row just before the entry row by inserting at
	 * indiceMaxLigneSelectionnable, which pushes the entry row down. Any exception gives false.
	 */
	public boolean ajouterElement(String nouvelleLigne){
		boolean ajouter = true;
		TableCell[] ligneAAjouter;
		try{
			ligneAAjouter = construitLigne(nouvelleLigne,indiceMaxLigneSelectionnable);
			tableModele.insertRow(indiceMaxLigneSelectionnable,ligneAAjouter);
			indiceMaxLigneSelectionnable++;

			ajusterLigneVirtuelle();

			// Reaching 1 or less means this is the first filled row, which then becomes selected.
			// For example, index 0 becomes 1 after insertion, so row 0 is selected.
			if (indiceMaxLigneSelectionnable <= 1)
				table.addRowSelectionInterval(0, 0);
		}
		catch(Exception e)
		{
			ajouter = false;
		}
		if ( ajouter )
			setNouveau(true);

		return ajouter;
	}

	/**
	 * Same as ajouterElement for a column array, but returns the new 1-based row number instead of
	 * a boolean, and -1 on failure.
	 */
	public int ajouterLigne(String[] nouvelleLigne){
		int resultat;
		TableCell[] ligneAAjouter;
		try{
			ligneAAjouter = construitLigne(nouvelleLigne,indiceMaxLigneSelectionnable);
			tableModele.insertRow(indiceMaxLigneSelectionnable,ligneAAjouter);

			indiceMaxLigneSelectionnable++;

			ajusterLigneVirtuelle();

			if (indiceMaxLigneSelectionnable <= 1)
				table.addRowSelectionInterval(0, 0);

			// l'indice (à partir de 1) de la ligne ajoutée
			resultat = indiceMaxLigneSelectionnable;
		}
		catch(Exception e)
		{
			resultat = -1;
		}
		if ( resultat != -1 )
			setNouveau(true);

		return resultat;
	}

	/**
	 * Ends any edit, resets all row tracking, and empties the model. Filler rows are then
	 * recomputed and a fresh entry row is added, bringing the index back to 0.
	 */
	public void supprimerTout(){
		editerCellule(-1,-1);

		ligneEnEdition = false;
		ligneEditee = -1;
		ligneSelectionnee = -1;
		indiceMaxLigneSelectionnable = -1;
		table.clearSelection();
		tableModele.setRowCount(0);

		ajouterLigneVirtuelle();
		ajouterLigneVide();
	}

	/**
	 * Deletes the selected rows, but only when the first selected row is a filled row, below the
	 * entry row.
	 */
	public void supprimerElementSelectionne(){
		int controle = ElementIhm.controle;
		int k;
		int selectedRow;
		int selected=0;
		editerCellule(-1,-1);

		if (((selectedRow = table.getSelectedRow()) != -1) && table.getSelectedRow()<indiceMaxLigneSelectionnable){
			selected = table.getSelectedRows().length;
			// Rows are removed from the last selected to the first, so each earlier index in
			// getSelectedRows stays valid after a removal.
			for (k = selected-1; k >= 0; k--)
			{
				tableModele.removeRow(table.getSelectedRows()[k]);
				if(!getLigneEnEdition() && selected < 2)
					if((!isEditable() && selectedRow == indiceMaxLigneSelectionnable-1) || (isEditable() && selectedRow == indiceMaxLigneSelectionnable)){
						if (selectedRow != 0){
							table.setRowSelectionInterval(selectedRow-1,selectedRow-1);
							if ( controle != 0 )
								table.setRowSelectionInterval(selectedRow,selectedRow);
						}
					}
					else
						table.setRowSelectionInterval(selectedRow,selectedRow);
				if ( controle != 0 )
					break;
			}
			ligneEnEdition = false;
			ligneEditee = -1;
			ligneSelectionnee = -1;

			indiceMaxLigneSelectionnable--;
		}
	}

	/**
	 * Deletes the row with this 1-based number, throwing WDFrameworkException when it is out of
	 * range. For example, with index 3, row 2 removes model row 1, while row 4 (the entry row) is
	 * left as it is.
	 */
	public void supprimerElementA(int ligne) throws WDFrameworkException{
		int controle = ElementIhm.controle;
		int selectedRow;
		if (ligne-1 < 0 || ligne-1 > indiceMaxLigneSelectionnable){
			if (indiceMaxLigneSelectionnable < 0)
				throw new WDFrameworkException(WDMSG.formatSecondary(messages[ 0 ]) + "\n" + WDMSG.formatMessage2(messages[ 2 ], getNom().getString(),ligne + ""));


			throw new WDFrameworkException(WDMSG.formatMessage4(messages[ 1 ],ligne + "",getNom().getString(),"",(indiceMaxLigneSelectionnable+1)+""));
		}

		if (ligne-1 != indiceMaxLigneSelectionnable){
			editerCellule(-1,-1);
			tableModele.removeRow(ligne-1);
			selection:
			{
				// Outside a row edit, the selection is moved back one row when it sat on the last
				// row; otherwise it is restored at the same index. With no selection, it is
				// cleared.
				if (!getLigneEnEdition() && (selectedRow = table.getSelectedRow()) != -1){
					if((!isEditable() && selectedRow == indiceMaxLigneSelectionnable-1) || (isEditable() && selectedRow == indiceMaxLigneSelectionnable)){
						table.setRowSelectionInterval(selectedRow-1,selectedRow-1);
						if ( controle == 0 )
							break selection;
					}
					table.setRowSelectionInterval(selectedRow,selectedRow);
					if ( controle != 0 )
						table.clearSelection();
				}
				else
					table.clearSelection();
			}
			indiceMaxLigneSelectionnable--;

			ligneEnEdition = false;
			ligneEditee = -1;
			ligneSelectionnee = -1;
		}
	}

	/**
	 * Moves the named column to a 1-based view position, clamped into range. With 5 columns, ordre
	 * 0 gives position 0 and ordre 99 gives position 4. Unknown names throw.
	 */
	public void deplacerColonne(String nomColonne, int ordre)
		throws WDFrameworkException
	{
		int controle = ElementIhm.controle;
		table.getCellEditor().stopCellEditing();
		int col = ordre - 1;
		bornes:
		{
			if (col < 0)
			{
				col = 0;
				if ( controle == 0 )
					break bornes;
			}
			if (col >= table.getColumnCount())
				col = table.getColumnCount() - 1;
		}
		TableColumnField colTemp = (TableColumnField) colonnes.get(nomColonne.toLowerCase());
		int indiceCourant;
		if (colTemp != null)
		{
			indiceCourant = colTemp.getColonneTable().getModelIndex();
			indiceCourant = table.convertColumnIndexToView( indiceCourant );
			table.moveColumn(indiceCourant, col);
			if ( controle == 0 )
				return;
		}
		throw new WDFrameworkException(WDMSG.formatMessage2(messages[ 3 ], nomColonne,getNom().getString()));
	}

	public String getNomColonne(int numColonne) throws WDFrameworkException
	{
		numColonne = numColonne - 1;

		// Takes a 1-based number that refers to creation (model) order, not display order. One
		// past the last column gives an empty name, and anything beyond that throws.
		if (numColonne < 0 || numColonne > table.getColumnCount())
		{
			throw new WDFrameworkException(WDMSG.formatMessage1(messages[ 5 ],"") + "\n" + WDMSG.formatMessage2(messages[ 4 ],"",table.getColumnCount()+""));
		}
		else if(numColonne == table.getColumnCount())
			return "";

		Iterator astuce = colonnes.keySet().iterator();
		while(astuce.hasNext())
		{
			TableColumnField colonne = (TableColumnField) colonnes.get(((String) astuce.next()).toLowerCase());
			if(colonne.getColonneTable().getModelIndex() == numColonne)
				return colonne.getNom().getString();
		}
		return "";
	}

	/**
	 * A non-zero ordreCreation gives the 1-based model index. Otherwise the result is the 1-based
	 * display position, or 0 when the column is hidden. Unknown names throw.
	 */
	public int getIndiceColonne(String nomColonne, int ordreCreation)
		throws WDFrameworkException
	{
		TableColumnField colonne = (TableColumnField) colonnes.get(nomColonne.toLowerCase());
		if (colonne != null)
		{
			if(ordreCreation != 0)
				return colonne.getColonneTable().getModelIndex() + 1;
			else if(!colonne.getVisible().getBoolean())
				return 0;
			else
				return table.convertColumnIndexToView(colonne.getColonneTable().getModelIndex()) + 1;
		}
		else
		{
			throw new WDFrameworkException(WDMSG.formatMessage2(messages[ 3 ], nomColonne, getNom().getString()));
		}
	}

	// 015, 017, 018 : TableTrie sur une colonne, par son nom ou son numéro (à partir de 1), croissant ou non
	public boolean trierColonne(String critere, boolean croissant) throws WDFrameworkException
	{
		// A criterion made only of digits is a 1-based display position, and a bad number gives
		// false. Anything else, such as "-1", is treated as a column name, which getIndiceColonne
		// validates by throwing when unknown.
		int modele;
		if (critere.matches("[0-9]+"))
		{
			int vue = Integer.parseInt(critere) - 1;
			if (vue < 0 || vue >= table.getColumnCount())
				return false;
			modele = table.convertColumnIndexToModel(vue);
		}
		else
		{
			getIndiceColonne(critere, 1);
			modele = ((TableColumnField) colonnes.get(critere.toLowerCase())).getColonneTable().getModelIndex();
		}
		// The direction is stored before sortRows runs, so getTriAsc already returns the new
		// direction during the sort.
		triAscendant = croissant;
		tableModele.sortRows(modele);
		// The sorted column is kept as a view index, while every column's flag is set by comparing
		// model indices.
		indiceColonneTriee = table.convertColumnIndexToView(modele);
		Iterator astuce = colonnes.values().iterator();
		while (astuce.hasNext())
		{
			TableColumnField colonne = (TableColumnField) astuce.next();
			colonne.setTriee(colonne.getColonneTable().getModelIndex() == modele);
			colonne.setSensTri(croissant);
		}
		table.repaint();
		return true;
	}

	// 009 : annule le tri de la table (TableTrieFils à Faux) : la colonne triée est oubliée, les lignes restent à leur place
	public boolean annulerTri()
	{
		// Returns true only when a sort was active; the header is repainted so the sort marks
		// disappear.
		if (indiceColonneTriee != -1)
		{
			indiceColonneTriee = -1;
			Iterator astuce = colonnes.values().iterator();
			while (astuce.hasNext())
				((TableColumnField) astuce.next()).setTriee(false);
			table.getTableHeader().repaint();
			return true;
		}
		return false;
	}

	/**
	 * Builds a tab-separated list of the sorted columns in creation order. Each entry is '+' for
	 * ascending or '-' for descending, followed by the column label, for example "+Name\t-Date".
	 */
	public String getListeColonneTriees()
	{
		int controle = ElementIhm.controle;
		StringBuffer liste = new StringBuffer();
		boolean premiereLigne = true;

		Iterator astuce = colonnes.keySet().iterator();
		while(astuce.hasNext())
		{
			TableColumnField colonne = (TableColumnField) colonnes.get(((String) astuce.next()).toLowerCase());
			if(colonne.estTriee())
			{
				int caractereTri;
				if(colonne.getSensTri())
				{
					caractereTri = '+';
					if ( controle != 0 )
						caractereTri = '-';
				}
				else 
					caractereTri = '-';

				if(premiereLigne)
				{
					liste.append((char) caractereTri).append(((TableColumnField) colonne).getLibelle().getString());

					premiereLigne = false;
					if ( controle == 0 )
						continue;
				}
				liste.append("\t").append((char) caractereTri).append(((TableColumnField) colonne).getLibelle().getString());

				if ( controle != 0 )
					break;
			}
		}

		return liste.toString();
	}

	/**
	 * Always reports a property error and returns null.
	 */
	public WDOperand getValeurAffichee(){
		erreurAppelPropriete(WDMSG.getFallbackString(messages[ 6 ]));
		return null;
	}


	/**
	 * Counts the selectable rows, entry row included.
	 */
	public int getNbElement(){
		return indiceMaxLigneSelectionnable+1;
	}

	public int getNbColonne()
	{
		return tableModele.getColumnCount();
	}

	/**
	 * Counts the rows between one pixel below the top of the viewport and one pixel above its
	 * bottom, both included. With the view at 0, an extent of 200 and 20-pixel rows, rows 0 to 9
	 * are found, giving 10.
	 */
	public int getNbLigneVisible()
	{
		int origine = (int)scroller.getViewport().getViewPosition().getY();
		int capacite = (int)scroller.getViewport().getExtentSize().getHeight();

		int premiereLigneAffichee, derniereLigneAffichee; 
		
		premiereLigneAffichee =  table.rowAtPoint(new Point(0,origine+1)); 
		derniereLigneAffichee = table.rowAtPoint(new Point(0,origine+capacite-1)); 

		return derniereLigneAffichee - premiereLigneAffichee +1;
	}

	/**
	 * Caps the visible row count at the number of selectable rows.
	 */
	public int getNbLigneAffichee()
	{
		int nbLigneAffichee = getNbLigneVisible();

		if(getNbElement() <= nbLigneAffichee)
			return getNbElement();
		else
			return nbLigneAffichee;
	}

	public int getNbLigne()
	{
		return indiceMaxLigneSelectionnable;
	}

	/**
	 * Converts the 1-based number to a creation index, so 0 gives -1 and turns off leftover-width
	 * filling.
	 */
	public void setNumColonneAncree(int iNumColonneAncree)
	{
		numColonneAncree = iNumColonneAncree -1;
	}


	public void modifierElement(String nouvelleLigne, int ligne) throws WDFrameworkException{
	}
	
	public void modifierElement(String nouvelleligne){
	}

	/**
	 * Rewrites an existing row from tab-separated text. A row of -1 means the selected row, and is
	 * a no-op when nothing is selected. Other rows must lie between 1 and
	 * indiceMaxLigneSelectionnable+1, or an exception is thrown.
	 */
	public void modifierElementTable(String nouvelleLigne, int ligne) throws WDFrameworkException
	{
		int controle = ElementIhm.controle;
		TableCell[] ligneAModifier;
		int hauteurLigneMax = 0;
		if (ligne == -1&&table.getSelectedRow()==-1)
			return;
		verification:
		{
			// A selected row that is taken over this way skips the range check.
			if (ligne == -1&&table.getSelectedRow()!=-1){
				ligne=table.getSelectedRow()+1;
				if ( controle == 0 )
					break verification;
			}
			if (ligne < 1 || ligne > getIndiceMaxLigneSelectionnable() + 1){
				if (getIndiceMaxLigneSelectionnable() < 0)
					throw new WDFrameworkException(WDMSG.formatSecondary(messages[ 0 ]) + "\n" + WDMSG.formatMessage2(messages[ 2 ], getNom().getString(),ligne + ""));

				throw new WDFrameworkException(WDMSG.formatMessage4(messages[ 1 ],ligne + "",getNom().getString(),"",(indiceMaxLigneSelectionnable+1)+""));
			}
		}

		// The open editor is stopped first so it cannot write its old value back over the new
		// cells.
		editerCellule(-1,-1);
		ligneAModifier=construitLigne(nouvelleLigne, ligne-1);

		hauteurLigneMax = getHauteurLigneInsertion();

		for( int i = 0; i < ligneAModifier.length; i++){
			table.setValueAt(ligneAModifier[i], ligne - 1, i);
			if ( controle != 0 )
				break;
		}
	
		// The row is reset to the default height unless a larger insertion height is set; in that
		// case its height is left as it is.
		if ( hauteurLigneMax <= table.getRowHeight() )
			table.setRowHeight(ligne - 1, table.getRowHeight());
		
		// Filling the entry row of an editable table turns it into a filled row by moving the last
		// selectable index past it.
		if(ligne - 1 == indiceMaxLigneSelectionnable && isEditable())
			indiceMaxLigneSelectionnable ++;
	}

	/**
	 * Same as modifierElementTable, but each array element fills the column at the same index.
	 */
	public void modifierLigne(String[] nouvelleLigne, int ligne) throws WDFrameworkException
	{
		int controle = ElementIhm.controle;
		TableCell[] ligneAModifier;
		int hauteurLigneMax = 0;
		if (ligne == -1&&table.getSelectedRow()==-1)
			return;
		verification:
		{
			if (ligne == -1&&table.getSelectedRow()!=-1){
				ligne=table.getSelectedRow()+1;
				if ( controle == 0 )
					break verification;
			}
			if (ligne < 1 || ligne > getIndiceMaxLigneSelectionnable() + 1){
				if (getIndiceMaxLigneSelectionnable() < 0)
					throw new WDFrameworkException(WDMSG.formatSecondary(messages[ 0 ]) + "\n" + WDMSG.formatMessage2(messages[ 2 ], getNom().getString(), ligne + ""));

				throw new WDFrameworkException(WDMSG.formatMessage4(messages[ 1 ],ligne + "", getNom().getString(), "", (indiceMaxLigneSelectionnable+1)+""));
			}
		}

		editerCellule(-1,-1);
		ligneAModifier=construitLigne(nouvelleLigne,ligne-1);

		hauteurLigneMax = getHauteurLigneInsertion();

		for( int i = 0; i < ligneAModifier.length; i++){
			table.setValueAt(ligneAModifier[i], ligne - 1, i);
			if ( controle != 0 )
				break;
		}
	
		if ( hauteurLigneMax <= table.getRowHeight() )
			table.setRowHeight(ligne - 1, table.getRowHeight());
		
		if(ligne - 1 == indiceMaxLigneSelectionnable && isEditable())
			indiceMaxLigneSelectionnable ++;
	}

	/**
	 * Rewrites the selected row from tab-separated text; it is a no-op when nothing is selected.
	 */
	public void modifierElementTable(String nouvelleLigne){
		int i=0;
		TableCell[] ligneAModifier;
		int hauteurLigneMax = 0;
		
		if (table.getSelectedRow()==-1)
			return;
		editerCellule(-1,-1);
		int selectedRow = table.getSelectedRow();
		ligneAModifier=construitLigne(nouvelleLigne,selectedRow);

		hauteurLigneMax = getHauteurLigneInsertion();

		for(i = 0; i < ligneAModifier.length; i++)
		{
			table.setValueAt(ligneAModifier[i], selectedRow, i);
			if ( ElementIhm.controle != 0 )
				break;
		}
	
		if ( hauteurLigneMax <= table.getRowHeight() )
			table.setRowHeight(selectedRow, table.getRowHeight());

		if(selectedRow == indiceMaxLigneSelectionnable && isEditable())
			indiceMaxLigneSelectionnable ++;
	}

	/**
	 * Rewrites the selected row from an array; it is a no-op when nothing is selected.
	 */
	public void modifierLigne(String[] ligne){
		int i=0;
		TableCell[] ligneAModifier;

		int hauteurLigneMax = 0;

		if (table.getSelectedRow()==-1)
			return;
		editerCellule(-1,-1);
		int selectedRow = table.getSelectedRow();
		ligneAModifier=construitLigne(ligne, selectedRow);

		hauteurLigneMax = getHauteurLigneInsertion();

		for(i = 0; i < ligneAModifier.length; i++)
		{
			table.setValueAt(ligneAModifier[i], selectedRow, i);
			if ( ElementIhm.controle != 0 )
				break;
		}

		if ( hauteurLigneMax <= table.getRowHeight() )
			table.setRowHeight(selectedRow, table.getRowHeight());
	
		if(selectedRow == indiceMaxLigneSelectionnable && isEditable())
			indiceMaxLigneSelectionnable ++;
	}

	/**
	 * Inserts tab-separated text at a 1-based position clamped to
	 * 1..indiceMaxLigneSelectionnable+1. Past the end it lands before the entry row: with index 3,
	 * position 10 becomes 4, which is model row 3.
	 */
	public boolean insererElement(String nouvelleLigne, int ligne){
		TableCell[] ligneAInserer;
		boolean ajout = true;
		bornes:
		{
			if (ligne-1 > indiceMaxLigneSelectionnable){
				ligne=indiceMaxLigneSelectionnable+1;
				if ( ElementIhm.controle == 0 )
					break bornes;
			}
			if (ligne-1 < 0)
				ligne=1;
		}
		try{
			editerCellule(-1,-1);

			ligneAInserer=construitLigne(nouvelleLigne,ligne-1);
			// Inserting at ligne-1 pushes the existing row there, and everything below it, down by
			// one.
			tableModele.insertRow(ligne-1,ligneAInserer);
			indiceMaxLigneSelectionnable ++;

			ajusterLigneVirtuelle();

			celluleVisible(ligne-1,table.getSelectedColumn());

			if (indiceMaxLigneSelectionnable <= 1)
				table.addRowSelectionInterval(0, 0);
		}
		catch(Exception e)
		{
			ajout = false;
		}

		if ( ajout )
			setNouveau(true);

		return ajout;
	}

	/**
	 * The second argument is a 1-based row number. Values from 1 to indiceMaxLigneSelectionnable
	 * become 0-based, and 0 or less becomes 0. A value above the index becomes the index itself,
	 * meaning the entry row's slot, and -1 uses the selected row, or the entry row when nothing is
	 * selected. For example, with index 3, 2 gives 1 and 9 gives 3.
	 */
	public void insererLigne(String[] ligne, int ligneSelectionnee){
		int controle = ElementIhm.controle;
		TableCell[] ligneAInserer;

		bornes:
		{
			if (ligneSelectionnee > indiceMaxLigneSelectionnable){
				ligneSelectionnee=indiceMaxLigneSelectionnable;
				if ( controle == 0 )
					break bornes;
			}

			if (ligneSelectionnee==-1){
				if (table.getSelectedRow()==-1){
					ligneSelectionnee=indiceMaxLigneSelectionnable;
					if ( controle == 0 )
						break bornes;
				}
				ligneSelectionnee=table.getSelectedRow();
				if ( controle == 0 )
					break bornes;
			}
			if (ligneSelectionnee<=0){
				ligneSelectionnee=0;
				if ( controle != 0 )
					ligneSelectionnee--;
			}
			else
				ligneSelectionnee=ligneSelectionnee-1;
		}

		editerCellule(-1,-1);
		ligneAInserer=construitLigne(ligne,ligneSelectionnee);
		tableModele.insertRow(ligneSelectionnee,ligneAInserer);

		indiceMaxLigneSelectionnable ++;
		ajusterLigneVirtuelle();
		
		celluleVisible(ligneSelectionnee,table.getSelectedColumn());

		if (indiceMaxLigneSelectionnable <= 1)
			table.addRowSelectionInterval(0, 0);

		setNouveau(true);
	}

	/**
	 * Inserts a blank row at the selected row, or before the entry row when nothing is selected,
	 * then scrolls to it.
	 */
	public void insererLigne(){
		int ligneSelectionnee=0;
		int indiceColonne;

		if (table.getSelectedRow()==-1)
		{
			ligneSelectionnee=indiceMaxLigneSelectionnable;
			if ( ElementIhm.controle != 0 )
				ligneSelectionnee=table.getSelectedRow();
		}
		else
			ligneSelectionnee=table.getSelectedRow();

		editerCellule(-1,-1);

		TableCell[] ligneAInserer = new TableCell[tableModele.getColumnCount()];

		tableModele.insertRow(ligneSelectionnee,ligneAInserer);

		indiceMaxLigneSelectionnable++;

		ajusterLigneVirtuelle();

		indiceColonne = table.getSelectedColumn();

		celluleVisible(ligneSelectionnee,indiceColonne);

		setNouveau(true);
	}

	/**
	 * Inserts tab-separated text at the selected row, or before the entry row when nothing is
	 * selected. The new row is then deselected. Any exception gives false.
	 */
	public boolean insererElement(String nouvelleLigne){
		TableCell[] ligneAInserer;
		int ligneSelectionnee=0;

		boolean ajout = true;

		if (table.getSelectedRow()==-1)
		{
			ligneSelectionnee = indiceMaxLigneSelectionnable;

			if ( ElementIhm.controle != 0 )
				ligneSelectionnee = table.getSelectedRow();
		}
		else
			ligneSelectionnee=table.getSelectedRow();
		try{
			ligneAInserer=construitLigne(nouvelleLigne,ligneSelectionnee);
			tableModele.insertRow(ligneSelectionnee,ligneAInserer);

			indiceMaxLigneSelectionnable ++;

			ajusterLigneVirtuelle();

			celluleVisible(ligneSelectionnee,table.getSelectedColumn());
			table.removeRowSelectionInterval(ligneSelectionnee,ligneSelectionnee);
		}
		catch(Exception e)
		{
			ajout = false;
		}

		if ( ajout )
			setNouveau(true);

		return ajout;
	}

	/**
	 * Scrolls so the 1-based row sits at the top of the viewport when enough content lies below
	 * it. Otherwise it scrolls to the bottom. For example, with a 1000-pixel view, a row at y=900
	 * and a 200-pixel viewport, only 100 pixels remain, so it scrolls to the maximum.
	 */
	public void getPosition(int ligne) throws WDFrameworkException{
		if (ligne - 1 < 0 || ligne - 1 > indiceMaxLigneSelectionnable)
		{
			if (indiceMaxLigneSelectionnable < 0)
				throw new WDFrameworkException(WDMSG.formatSecondary(messages[ 0 ]) + "\n" + WDMSG.formatMessage2(messages[ 2 ], getNom().getString(),ligne + ""));
			throw new WDFrameworkException(WDMSG.formatMessage4(messages[ 1 ],ligne + "",getNom().getString(),"",(indiceMaxLigneSelectionnable+1)+""));
		}
		JViewport viewport = scroller.getViewport();
		Rectangle rectTemp = table.getCellRect(ligne - 1, 0, true);

		if(viewport.getViewSize().getHeight() - rectTemp.y > viewport.getHeight())
		{
			viewport.setViewPosition(new Point(rectTemp.x,rectTemp.y));
			if (ElementIhm.controle == 0 )
				return;
		}
		scroller.getVerticalScrollBar().setValue( scroller.getVerticalScrollBar().getMaximum() );

	}

	/**
	 * Returns the 1-based row at the top-left corner of the viewport; no row there gives 0.
	 */
	public int getPosition(){
		Point pt = scroller.getViewport().getViewPosition();
		return table.rowAtPoint(pt)+1;
	}

	/**
	 * Returns the 1-based row of the position-th selected row (position is 1-based), or -1 when
	 * there are not that many selected rows.
	 */
	public int getElementSelectionne(int position){
		int[] selectedRows;
		selectedRows = table.getSelectedRows();

		if(position-1 <0 || position-1>= selectedRows.length)
			return -1;
		else
			return selectedRows[position-1]+1;
	}

	public int getElementSelectionne()
	{
		if (table.getSelectedRow() == -1)
			return -1;

		return table.getSelectedRow()+1;
	}

	/**
	 * Counts the selected rows, leaving out filler rows beyond the last selectable index.
	 */
	public int getNbElementSelectionne(){
		if (table.getSelectedRow()==-1)
			return 0;
		else
		{
			int valeurSelection = table.getSelectedRows().length;
			int controle = ElementIhm.controle;
			for (int i = 0; i < table.getSelectedRows().length; i++)
			{
				if(table.getSelectedRows()[i] > indiceMaxLigneSelectionnable )
					valeurSelection --;
				if ( controle != 0 )
					break;
			}
			return valeurSelection;
		}
	}

	public void supprimerSelection(){
		table.removeRowSelectionInterval(0,table.getRowCount()-1);
	}

	/**
	 * Deselects each 1-based row in turn. The first out-of-range entry throws, after the earlier
	 * entries have already been deselected.
	 */
	public void supprimerSelection(int[] ligne) throws WDFrameworkException
	{
		int controle = ElementIhm.controle;
		for (int i = 0; i < ligne.length; i++)
		{
			if (ligne[i]-1 >= 0 && ligne[i]-1 <= indiceMaxLigneSelectionnable)
			{
				table.removeRowSelectionInterval(ligne[i]-1,ligne[i]-1);
				if ( controle == 0 )
					continue;
			}

			if (indiceMaxLigneSelectionnable < 0)
				throw new WDFrameworkException(WDMSG.formatSecondary(messages[ 0 ]) + "\n" + WDMSG.formatMessage2(messages[ 2 ], getNom().getString(),ligne[i]+ ""));
			throw new WDFrameworkException(WDMSG.formatMessage4(messages[ 1 ],ligne[i]+"",getNom().getString(),"",(indiceMaxLigneSelectionnable+1)+""));
		}
	}

	/**
	 * Selects every selectable row, but only when no cell is being edited and the table is not in
	 * single-selection mode.
	 */
	public void ajouterSelection()
	{
		if (!table.isEditing() && table.getSelectionModel().getSelectionMode() != ListSelectionModel.SINGLE_SELECTION)
		{
			editerCellule(-1,-1);
			setLigneEnEdition(false);
			setLigneEditee(-1);
			table.setRowSelectionInterval(0,indiceMaxLigneSelectionnable);
		}
	}

	/**
	 * Adds the listed 1-based rows to the selection after ending any edit. Out-of-range entries
	 * are skipped, and in single-selection mode only the first entry is tried.
	 */
	public void ajouterSelection(int[] ligne) throws WDFrameworkException{
		editerCellule(-1,-1);
		setLigneEnEdition(false);
		setLigneEditee(-1);
		int limite = ligne.length;
		if (table.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
			limite = 1;
		for (int i = 0; i < limite; i++){

			if (ligne[i]-1 >= 0 && ligne[i]-1 <= indiceMaxLigneSelectionnable && table.getRowCount() > 0)
			{
				table.addRowSelectionInterval(ligne[i]-1, ligne[i]-1);
				// Scrolls only when the selection holds exactly one row, so adding several rows
				// does not jump the view.
				if(table.getSelectedRowCount() == 1)
					celluleVisible(table.getSelectedRow(), table.getSelectedColumn());
			}
			if ( ElementIhm.controle != 0 )
				break;
		}
	}

	public int chercherElement(String chaine, boolean apartirprochain, int colonne){
		return -1;
	}

	public void setIndiceColonneZoneRecherche(int indiceColonneZoneRecherche)
	{
		this.indiceColonneZoneRecherche = indiceColonneZoneRecherche;
	}

	/**
	 * Pads the model with empty filler rows so the viewport looks full. When the rows already
	 * reach the bottom, it trims the model back to the selectable rows. Vertical scrolling is
	 * forbidden while padding and allowed again after trimming.
	 */
	public void ajouterLigneVirtuelle()
	{
		int controle = ElementIhm.controle;
		
		// The number of rows that fit below the top of the last selectable row, plus one. With a
		// 300-pixel viewport, that row at y=100 and 20-pixel rows, this gives 200/20+1 = 11.
		int nbLigneVirtuelle = (int)(scroller.getViewportBorderBounds().getHeight() - table.getCellRect(indiceMaxLigneSelectionnable,0,true).getY())/getHauteurLigne().getInt()+1;
		if(nbLigneVirtuelle < 0)
			nbLigneVirtuelle = 0;

		int hauteurDerniereLigne = table.getRowHeight();

		// A height remembered in lstHauteurLigne for the last row replaces the default height in
		// the fit test.
		if( indiceMaxLigneSelectionnable >= 0 && indiceMaxLigneSelectionnable < lstHauteurLigne.size() )
				hauteurDerniereLigne = ((Integer)lstHauteurLigne.get(indiceMaxLigneSelectionnable)).intValue();

		
		// Padding happens only when the viewport is taller than the bottom edge of the last
		// selectable row.
		if (scroller.getViewportBorderBounds().getHeight() > hauteurDerniereLigne + table.getCellRect(indiceMaxLigneSelectionnable, 0, true).getY())
		{
			tableModele.setRowCount(table.getRowCount() + nbLigneVirtuelle);
			scroller.getVerticalScrollBar().setValue(0);
			interdireDefilementVertical();
			
			if ( controle == 0 )
				return;
		}
		
		// Otherwise the model keeps exactly the selectable rows, which drops any filler rows.
		tableModele.setRowCount(indiceMaxLigneSelectionnable + 1);
		
		autoriserDefilementVertical();
	}

	public void setLigneVirtuelle(boolean lignevirtuelle)
	{
		this.ligneVirtuelle = lignevirtuelle;
	}

	public void supprimerLigneVirtuelle()
	{
	}

	public void ajusterLigneVirtuelle()
	{
	}

	/**
	 * Re-enables wheel and bar scrolling once, but never while the control is disabled (state 4).
	 * Code 1 restores the as-needed bar policy.
	 */
	public void autoriserDefilementVertical()
	{
		if ( ! defilementVerticalAutorise && curseur != 4 ){
			scroller.setWheelScrollingEnabled(true);
			scroller.getVerticalScrollBar().setEnabled(true);
			if ( ascenseurVertical == 1 )
				scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			defilementVerticalAutorise = true;
		}
	}

	/**
	 * Turns off wheel and bar scrolling once; with code 1 the bar is also hidden.
	 */
	public void interdireDefilementVertical()
	{
		if ( defilementVerticalAutorise ){
			scroller.setWheelScrollingEnabled(false);
			scroller.getVerticalScrollBar().setEnabled(false);
			if ( ascenseurVertical == 1 )
				scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			defilementVerticalAutorise = false;
		}
	}

	/**
	 * The current keyboard focus manager must be a FocusNavigator, because the cast fails
	 * otherwise. Its custom navigation is off during editCellAt so that starting the editor is not
	 * redirected, and is turned back on afterwards.
	 */
	public void editerCellule(int ligne, int colonneTable)
	{
			
		((FocusNavigator) FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(false);
		table.editCellAt(ligne, colonneTable);
		((FocusNavigator) FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
	}

	/**
	 * Ends any edit, then shows the search field over the given rectangle, 12 pixels narrower, and
	 * gives it focus.
	 */
	public void afficherZoneDeRecherche(Rectangle rect1)
	{
		editerCellule(-1,-1);
		setLigneEnEdition(false);
		setLigneEditee(-1);

		rect1.setSize((int)rect1.getWidth() - 12,(int)rect1.getHeight());
		zoneDeRecherche.setBounds(rect1);
		zoneDeRecherche.setVisible(true);
		zoneDeRecherche.requestFocus();
		zoneDeRechercheVisible = true;
	}

	/**
	 * Does nothing unless the field is shown. The header of column indiceColonneZoneRecherche must
	 * use a HeaderRenderer, whose filter icon is reset before the field is cleared and hidden.
	 */
	public void cacherZoneDeRecherche()
	{
		if(zoneDeRechercheVisible)
		{
			((HeaderRenderer) table.getColumnModel().getColumn(indiceColonneZoneRecherche).getHeaderRenderer()).resetFilterIcon();

			zoneDeRecherche.setText("");
			zoneDeRecherche.setVisible(false);
			zoneDeRechercheVisible = false;
		}
	}

	protected void appliquerCouleurFond(Color couleur)
	{
	}

	protected void appliquerCouleurFondTransparent()
	{
	}
	public void setTauxAngrageTotal(int tauxAncrage)
	{
		this.tauxAncrageTotal= tauxAncrage;
	}

	public int getTauxAncrageTotal()
	{
		return tauxAncrageTotal;
	}

	/**
	 * Changes a row's height when the row exists. With memorisation, the height is also saved, but
	 * only over an existing lstHauteurLigne entry.
	 */
	public void modifierHauteurLigne( int indiceLigne, int nouvelleHauteur, boolean memorisation )
	{
		if( indiceLigne < table.getRowCount())
		{
			table.setRowHeight( indiceLigne, nouvelleHauteur);
			if( memorisation && indiceLigne < lstHauteurLigne.size() )
				lstHauteurLigne.set( indiceLigne, new Integer(nouvelleHauteur) );
		}
	}

	public void modifierHauteurLigne( int indiceLigne, Integer nouvelleHauteur, boolean memorisation )
	{
		if( indiceLigne < table.getRowCount() )
		{
			table.setRowHeight(indiceLigne, nouvelleHauteur.intValue() );
			if( memorisation && indiceLigne < lstHauteurLigne.size() )
				lstHauteurLigne.set( indiceLigne, nouvelleHauteur);
		}
	}

	/**
	 * Uses the cell's own row and column when a cell is given; otherwise it uses the selected row
	 * and the model index of the selected column. It then delegates the height calculation.
	 */
	public void ajusterHauteurLigne( int hauteurALigne, TableCell celluleSelectionnee )
	{
		int controle = ElementIhm.controle;
		int i=0,j = 0;

		int indiceLigne = 0;
		int indiceColonneTable = 0;

		if ( celluleSelectionnee != null ){
			indiceLigne = celluleSelectionnee.getLigne();
			indiceColonneTable = celluleSelectionnee.getColonne();
			if ( controle != 0 ){
				indiceLigne = getIndiceLigneSelectionnee();
				indiceColonneTable =  table.convertColumnIndexToModel(getIndiceColonneSelectionnee());
			}
		}
		else{
		 	indiceLigne = getIndiceLigneSelectionnee();
		 	indiceColonneTable =  table.convertColumnIndexToModel(getIndiceColonneSelectionnee());
		}

		ajusterHauteurLigne( hauteurALigne, celluleSelectionnee, indiceLigne, indiceColonneTable );
	}

	/**
	 * Fits a row to the requested height. limite is the viewport height minus one default row.
	 * Inside the limits, the row grows to the request if that is taller than the selected row;
	 * otherwise it becomes the larger of the request and the tallest other cell in the row.
	 * Outside them, the height is capped.
	 */
	public void ajusterHauteurLigne( int hauteurALigne, TableCell celluleSelectionnee, int indiceLigne, int indiceColonneTable)
	{
		int controle = ElementIhm.controle;

		int hauteurCible = hauteurALigne;
		int max = 0;
		int hauteurMaximale = this.getHauteurLigneMax().getInt();
		int defaut = this.getHauteurLigneSelectionnee(), limite = (int)getScroller().getViewportBorderBounds().getHeight() - table.getRowHeight();
		// Nombre de lignes de texte nécessaires pour la hauteur demandée
		int nbLignes = (int)Math.ceil(((double)hauteurALigne/getTable().getRowHeight()));

		calcul:
		{
			// This branch is taken when the line count is allowed and the request is below limite.
			// With 20-pixel rows, a request of 45 needs ceil(45/20) = 3 lines.
			if( ( hauteurMaximale == 0 || hauteurMaximale >= nbLignes ) && hauteurALigne < limite )
			{
				// defaut is the selected row's height, which is not necessarily indiceLigne's
				// height.
				if(hauteurALigne > defaut )
				{
					modifierHauteurLigne( indiceLigne, hauteurALigne, true );
					if ( celluleSelectionnee == null )
						break calcul;
					celluleSelectionnee.setHauteur(hauteurALigne);
					if ( controle == 0 )
						break calcul;
				}

				// Finds the tallest cell in the row other than the one being resized, so shrinking
				// never cuts another cell. For example, a request of 35 against other cells of 40
				// gives 40.
				for(int j = 0; j < getTable().getColumnCount(); j++ )
				{
					TableCell cellule = getCelluleA( indiceLigne,j );
					if( cellule != null && 
							cellule.getHauteurCellule() > max && j != indiceColonneTable  )
						max = cellule.getHauteurCellule();
					if ( controle != 0 )
						break;
				}

				// The row never drops below the default row height.
				if(max < getTable().getRowHeight())
					max = getTable().getRowHeight();


				if( hauteurCible > max ){
					modifierHauteurLigne(indiceLigne, hauteurCible, true);
					if ( celluleSelectionnee == null )
						break calcul;
					celluleSelectionnee.setHauteur(hauteurCible);
					if ( controle == 0 )
						break calcul;
				}

				modifierHauteurLigne( indiceLigne, max, true);
				if ( celluleSelectionnee == null )
					break calcul;
				celluleSelectionnee.setHauteur(max);
				if ( controle == 0 )
					break calcul;
			}

			// Over the limits, a cell's row is capped first at hauteurLigneMax lines, then at
			// limite. For example, with 20-pixel rows, a maximum of 3 and a request of 90, the row
			// gets 60. These heights are not saved in lstHauteurLigne.
			if ( celluleSelectionnee != null ){
				if( hauteurMaximale != 0 && nbLignes > hauteurMaximale ){
					hauteurCible = table.getRowHeight()*hauteurMaximale;
					table.setRowHeight(indiceLigne,hauteurCible);
				}

				if(hauteurCible > limite){
					hauteurCible = limite;
					table.setRowHeight(indiceLigne, hauteurCible);
				}
				celluleSelectionnee.setHauteur(hauteurCible);
			}
		}

		// With no cell given, the view scrolls to show the row below, one default row high.
		if ( celluleSelectionnee == null ){
			JViewport viewport = getScroller().getViewport();
			Rectangle rect = getTable().getCellRect(indiceLigne+1,indiceColonneTable ,true);

			rect.setSize((int)rect.getWidth(), getTable().getRowHeight());

			Point origine = viewport.getViewPosition();
			rect.setLocation(rect.x - origine.x, rect.y - origine.y);
			viewport.scrollRectToVisible(rect);
		}
	}


	/**
	 * The view index is range-checked against the column count and then converted to a model
	 * index, which is used to pick the column from the column model.
	 */
	public void setNomColonne( String nomColonne, int indice )
	{		
		if( indice >= 0 && indice < getNbColonne() )
		{
			indice = table.convertColumnIndexToModel(indice);
			table.getColumnModel().getColumn( indice ).setHeaderValue( nomColonne );
		}
	}

	/**
	 * Same index conversion as setNomColonne; out-of-range indices are ignored.
	 */
	public void setLargeurColonne( int largeurColonne, int indice )
	{		
		if( indice >= 0 && indice < getNbColonne() )
		{
			indice = table.convertColumnIndexToModel(indice);
			table.getColumnModel().getColumn( indice ).setPreferredWidth( largeurColonne );
		}
	}


	/**
	 * Same index conversion; out-of-range indices give 0.
	 */
	public int getLargeurColonne( int indice )
	{		
		if( indice >= 0 && indice < getNbColonne() )
		{
			indice = table.convertColumnIndexToModel(indice);
			return table.getColumnModel().getColumn( indice ).getWidth();
		}
		
		return 0;
	}

	/**
	 * The corner button is shown only while the table has a context menu.
	 */
	public void setMenuContextuel(WDObjet menu)
	{
		super.setMenuContextuel(menu);
		boutonCoin.setVisible(menuContextuel != null);
	}
	
	/**
	 * Returns the system menu built in the constructor instead of creating a new one.
	 */
	protected ContextMenuHost creerMenuSysteme()
	{
		return menuSysteme;
	}

	/**
	 * With raz true, clears all rows and, if the initial value is 1, selects row 0 again as a
	 * program-made selection.
	 */
	public void raz(boolean raz)
	{
		if (raz)
		{
			supprimerTout();
			if ( valeurInitiale.getInt() == 1 )
			{
				setSelectionParProgrammation(true);
				table.setRowSelectionInterval(0,0);
				ligneSelectionnee = 0;
				setSelectionParProgrammation(false);
			}
		}
	}

	/**
	 * Takes a creation index into the list filled by ajouterColonne; an index past the column
	 * count throws IndexOutOfBoundsException.
	 */
	public boolean estColonneMultiligne ( int indCol )
	{
		return ((Boolean)colonnesMultiligne.get(indCol)).booleanValue();
	}

	public JTextPane getTextPane()
	{
		return textePane;
	}

    /**
     * Spreads a change in scroller width over the columns by their anchoring rates, or gives the
     * leftover width to one anchored column. It does nothing before init, and it ends by recording
     * the current width as the new baseline.
     */
    public void ancrerColonne()
	{
		int controle = ElementIhm.controle;
		
    	if ( ! initialise )
    		return;

    	// largeurViewportPrecedente is 0 except after a pass that left a column at its minimum
    	// width. In that case the scroller must become wider than that width before columns are
    	// resized again.
    	if ( scroller.getWidth() > largeurViewportPrecedente ){

			largeurViewportPrecedente =0;
			double decalageColonne , restant = 0, decalageTotal = 0; 

			// On the first pass the baseline is the current width, so the difference is 0.
			if(largeurAncree == 0)
				largeurAncree = scroller.getWidth();


			if(largeurAncree != 0 && tauxAncrageTotal != 0)
			{
				double largeurDiff = ( scroller.getWidth() - largeurAncree );
				TableColumnField colonne = null;

				for (TableColumnField colTemp : (Collection<TableColumnField>) colonnes.values())
				{
					// La colonne qui reçoit le reste des arrondis change à chaque appel
					if(colonne == null && colTemp.getIndiceCreation() == indiceColonneAncreeCourante)
					{
						colonne = colTemp;
						indiceColonneAncreeCourante++;
						if(indiceColonneAncreeCourante >= table.getColumnCount())
							indiceColonneAncreeCourante = 0;
					}

					if(colTemp.getColonneTable() == null )
						continue;

					// Each column gets its rate's share of the difference. With a 200-pixel gain,
					// a total rate of 100 and a rate of 30, it gets 60. Fractions are summed in
					// restant.
					decalageColonne = colTemp.getTauxAncrageLargeur().getInt() * ( largeurDiff / tauxAncrageTotal);
					restant += decalageColonne - (int) decalageColonne;

					colTemp.setLargeur(colTemp.getColonneTable().getPreferredWidth() + (int) decalageColonne);

					// A column that ends at its minimum width records the current scroller width,
					// which blocks the next passes until the scroller grows past it.
					if(colTemp.getColonneTable().getWidth() != colTemp.getColonneTable().getMinWidth())
						continue;

					largeurViewportPrecedente = scroller.getWidth();
					if ( controle != 0 )
						break;
				}


				// With no column matching the rotating creation index, the remainder is dropped
				// and only the baseline is updated.
				if ( colonne == null )
				{
					largeurAncree = scroller.getWidth();
					ligneVirtuelle = true;
					return;
				}
		
				// The rotating column takes the rounded sum of the fractions. For example, three
				// equal rates sharing 100 pixels give 33 each, and the remaining 1 goes to that
				// column.
				colonne.setLargeur( colonne.getColonneTable().getPreferredWidth() + (int) Math.rint(restant));

    			if ( controle == 0 )
    			{
    				largeurAncree = scroller.getWidth();
    				ligneVirtuelle = true;
    				return;
    			}
			} 
			// Reached only when tauxAncrageTotal is 0. The anchored column's width becomes the
			// viewport width minus the other columns' widths. With a 600-pixel viewport and others
			// of 150 and 200, it gets 250.
			if(numColonneAncree != -1 && largeurAncree != 0)
			{
				int largeurOccupee = 0;
				TableColumnField col = null;

				for (TableColumnField colTemp : (Collection<TableColumnField>) colonnes.values())
				{
					if(colTemp != null && colTemp.getIndiceCreation() == numColonneAncree)
					{
						col = colTemp;
						if ( controle == 0 )
							continue;
					}
		
					largeurOccupee += colTemp.getLargeur().getInt();

					if ( controle != 0 )
						break;
				}
				if ( col != null )
					col.setLargeur((int)scroller.getViewportBorderBounds().getWidth() - largeurOccupee );
			}
    	}
		// Recording the width even when nothing was resized makes the next pass measure only the
		// change from now on.
		largeurAncree = scroller.getWidth();
		ligneVirtuelle = true;
	}

    public void setHauteurLigneInsertion(int hauteur)
    {
    	hauteurLigneInsertion = hauteur;
    }
    
    /**
     * A height of 0 or less means none has been set, so the default row height is used.
     */
    public int getHauteurLigneInsertion()
    {
    	if(hauteurLigneInsertion <= 0 )
    	{
    		return table.getRowHeight();
    	}
    	
    	return hauteurLigneInsertion;
    }

    /**
     * A disabled table (state 4) is never navigable, whatever the navigable flag says.
     */
    public boolean estNavigable()
    {
		if ( curseur == 4 )
			return false;
	
		return navigable;
	}

	/**
	 * Iterates the columns in creation order over the live map view, so calling remove through it
	 * would remove the column from the map.
	 */
	public Iterator getColonneTable()
	{
		return colonnes.values().iterator();
	}

	/**
	 * Shows the popup menu only when the event is the platform's popup trigger.
	 */
	private void afficherMenuPopup(MouseEvent e){
		if(e.isPopupTrigger()){
			TableContextMenu.showContextMenuAt(menuPopup,e);
		}
	}
	
	// Libellés de messages, décodés au chargement de la classe
	@SuppressWarnings("rawtypes")
	private static String[] messages = {
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
		decoderChaine(chaineVersCaracteres("")),
	};
	
	/**
	 * Strings of exactly one character have that character XORed with 0x44; longer or empty
	 * strings pass through unchanged.
	 */
	private static char[] chaineVersCaracteres(String chaine){
		char[] result = chaine.toCharArray();
		if(result.length<2 && result.length > 0)
			result[0]^=0x44;

		return result;
	}

	/**
	 * XORs each character with a key picked by index modulo 5, writing into the array passed in,
	 * then returns the interned string.
	 */
	private static String decoderChaine(char[] chaine)
	{
		int taille=chaine.length;
		char[] result = chaine;
		for(int i=0;i<taille;i++)
		{
			int deca;
			switch(i%5)
			{
			case 0 :
				deca=0x63;
				break;
			case 1 :
				deca=0x37;
				break;
			case 2 :
				deca=0x27;
				break;
			case 3 :
				deca=0x67;
				break;
			case 4 :
			default :
				deca=0x44;
				break;
			}

			result[i]=(char)(chaine[i]^deca);

		}
		return new String(result).intern();
	}
	private TableContextMenu menuSysteme;
	private TableContextMenu menuPopup;
	private JButton boutonCoin;
	

	/**
	 * Set by init; ancrerColonne returns at once while it is false.
	 */
	private boolean initialise = false;
	java.awt.event.MouseListener ecouteurClic;
	private int couleurChamp;
	private java.awt.event.MouseMotionListener ecouteurMouvement;

	// accès des écouteurs et des menus de la table
	static JTable lireTable(WDTable t) { return t.table; }
	static WDTableModel lireTableModele(WDTable t) { return t.tableModele; }
	static LinkedHashMap lireColonnes(WDTable t) { return t.colonnes; }
	static TableColumnField lireColonneCourante(WDTable t) { return t.colonneCourante; }
	static void definirColonneCourante(WDTable t, TableColumnField c) { t.colonneCourante = c; }
	static boolean lireLigneEnEdition(WDTable t) { return t.ligneEnEdition; }
	static int lireLigneEditee(WDTable t) { return t.ligneEditee; }
	static void definirLigneEditee(WDTable t, int v) { t.ligneEditee = v; }
	static int lireLigneSelectionnee(WDTable t) { return t.ligneSelectionnee; }
	static void definirLigneSelectionnee(WDTable t, int v) { t.ligneSelectionnee = v; }
	static int lireIndiceMaxLigneSelectionnable(WDTable t) { return t.indiceMaxLigneSelectionnable; }
	static boolean lireSelectionAutorisee(WDTable t) { return t.selectionAutorisee; }
	static void definirSelectionAutorisee(WDTable t, boolean v) { t.selectionAutorisee = v; }
	static boolean lireSelectionDesactivee(WDTable t) { return t.selectionDesactivee; }
	static boolean lireZoneRechercheVisible(WDTable t) { return t.zoneDeRechercheVisible; }
	static int lireIndiceColonneZoneRecherche(WDTable t) { return t.indiceColonneZoneRecherche; }
	static void definirIndiceColonneZoneRecherche(WDTable t, int v) { t.indiceColonneZoneRecherche = v; }
	static int lireIndiceColonneTriee(WDTable t) { return t.indiceColonneTriee; }
	static void definirIndiceColonneTriee(WDTable t, int v) { t.indiceColonneTriee = v; }
	static boolean lireTriAscendant(WDTable t) { return t.triAscendant; }
	static void definirTriAscendant(WDTable t, boolean v) { t.triAscendant = v; }
	static int lireIndiceColonneEdition(WDTable t) { return t.indiceColonneEdition; }
	static boolean lireLigneVirtuelle(WDTable t) { return t.ligneVirtuelle; }
	static void definirLigneVirtuelle(WDTable t, boolean v) { t.ligneVirtuelle = v; }
	/**
	 * Returns largeurViewportPrecedente, the width recorded when anchoring left a column at its
	 * minimum.
	 */
	static int lireRechercheActive(WDTable t) { return t.largeurViewportPrecedente; }
	/**
	 * Returns the current viewport width.
	 */
	static int lireDefilementVertical(WDTable t) { return t.scroller.getViewport().getWidth(); }
	static void definirLargeurViewportPrecedente(WDTable t, int v) { t.largeurViewportPrecedente = v; }
	static TableContextMenu lireMenuSysteme(WDTable t) { return t.menuSysteme; }
	static TableContextMenu lireMenuPopup(WDTable t) { return t.menuPopup; }
	static JButton lireBoutonCoin(WDTable t) { return t.boutonCoin; }
	/**
	 * Builds a predefined cursor whose type number is the current curseur state value.
	 */
	static java.awt.Cursor lireCurseurSouris(WDTable t) { return java.awt.Cursor.getPredefinedCursor(t.curseur); }
	/**
	 * Lets the mouse listeners reach the private click dispatcher.
	 */
	static void gererClicSouris(WDTable t, MouseEvent e) { t.gestionClicSouris(e); }
}
