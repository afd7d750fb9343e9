/*
 * Builds and drives the context menu of a WDTable. In header mode it lists only column items,
 * which toggle column visibility. Otherwise it adds a columns submenu plus items that copy the
 * selection, the clicked cell or the whole table to the system clipboard as tab-separated text.
 * majEtatMenu refreshes item states and the visible-column count that the copy routines use to
 * size their column arrays, so it must run after columns change and before copying.
 * afficherAuPointeur records the value of the cell under the pointer for the cell copy. The static
 * accessors at the end give the menu's listeners access to its private state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.border.XPThemeBorder;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuProvider;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Menu contextuel de la WDTable : affichage des colonnes et copie des valeurs.
 */
class GestionnaireColonne extends JPopupMenu implements ContextMenuProvider 
{
  private JMenu menuSysteme;
  private JMenuItem itemCopierSelection;
  private JMenuItem itemCopierCellule;
  private JMenuItem itemCopierTout;
  private JMenuItem itemAutre;
  private JMenuItem itemValeurCellule;
  private ArrayList itemsColonnes;
  /**
   * Set only by majEtatMenu. Both copy routines read exactly this many visible columns.
   */
  private int nbColonnesVisibles;
  private Font police;
  /**
   * Value of the cell under the pointer when the menu last opened, or null. copierCellule copies
   * it.
   */
  private Object valeurCellule;
  private boolean estEnTete = false;
  private final WDTable table;
	
  /**
   * In header mode (fenetreCreation true) none of the copy items or the submenu are created, so
   * those fields stay null. Every later use of them is guarded by !estEnTete.
   */
  protected GestionnaireColonne(WDTable leWDTable, boolean fenetreCreation)
  {
		super();
		table = leWDTable;
		nbColonnesVisibles = 0;
		police = FontUtils.getDefaultFont();
		valeurCellule = null;
		estEnTete = false;
		itemsColonnes = new ArrayList();
		
		estEnTete = fenetreCreation;
		
		boolean xpTheme = false;
		if (table.getFenetreMere() != null)
		{
		    xpTheme = table.getFenetreMere().isThemeXPMenu();
		    
		}
		if(xpTheme)
		{
		    setBorder(new XPThemeBorder());
		}

		if(!estEnTete)
		{
			menuSysteme = new WDMenuSysteme(
					WDMSG.getFormattedMessageD(libellesMenu[6]),
			        IconResources.getIconeColonnes(), xpTheme);
			if(xpTheme)
			{
			    menuSysteme.getPopupMenu().setBorder(new XPThemeBorder());
			}
			itemCopierSelection = new WDMenuItemSysteme(
					WDMSG.getFormattedMessageD(libellesMenu[4]),
			        IconResources.getIconeCopierSelection(), xpTheme);
			itemCopierCellule = new WDMenuItemSysteme(
					WDMSG.getFormattedMessageD(libellesMenu[8]),
			        IconResources.getIconeCopierCellule(), xpTheme);
			itemCopierTout = new WDMenuItemSysteme(
					WDMSG.getFormattedMessageD(libellesMenu[7]),
			        IconResources.getIconeCopierTout(), xpTheme);
			itemValeurCellule = new WDMenuItemSysteme(IconResources.getIconeCopierSelection(), xpTheme);
			itemValeurCellule.setVisible(false);
			itemAutre = new WDMenuItemSysteme(
					WDMSG.getFormattedMessageD(libellesMenu[5]),
			        IconResources.getIconeAutre(), xpTheme);

			menuSysteme.setFont(police);
			itemCopierSelection.setFont(police);
			itemAutre.setFont(police);
			itemCopierTout.setFont(police);
			itemCopierCellule.setFont(police);
			itemValeurCellule.setFont(police);

			add(menuSysteme);
			add(new JSeparator());
			add(itemCopierTout);
			itemCopierTout.setEnabled(false);
			add(itemCopierSelection);
			add(itemValeurCellule);
			add(itemCopierCellule);
			add(itemAutre);
			itemAutre.setEnabled(false);

			CopieActionListener defaultListener = new CopieActionListener(this);

			itemCopierSelection.addActionListener(defaultListener);
			itemCopierCellule.addActionListener(defaultListener);
			itemValeurCellule.addActionListener(defaultListener);
		}
		addPopupMenuListener(new MenuPopupListener(this));
	}

  /**
   * Returning false here and in isRequestFocusEnabled keeps the popup from taking keyboard focus
   * when it opens.
   */
  public boolean isFocusable() {
    return false;
  }
  
  
	/**
	 * With more than one column, each column item is hidden if its column was not visible at
	 * start. Otherwise it takes the column title, is hidden when the title is empty, is checked
	 * when the column is currently visible, and visible columns are counted. With one column or
	 * none, the submenu is hidden and the count is forced to 1.
	 */
	private void majEtatMenu()
	{
		if (table.table.getColumnCount() > 1)
		{
			nbColonnesVisibles = 0;
			ColonneMenuItem s;
			for (Iterator i = itemsColonnes.iterator(); i.hasNext();)
			{
				s = (ColonneMenuItem)i.next();
				if (!s.getColonne().getVisibleInitial().getBoolean())
				{
					s.setVisible(false);
				}
				else
				{
					String titre = s.getColonne().getTitre().getString();
					s.setText(titre);
					s.setVisible(!titre.equals(""));
					s.setState(s.getColonne().getVisible().getBoolean());
					if (s.getColonne().getVisible().getBoolean())
					{
						nbColonnesVisibles++;
					}
				}
			}
		}
		else
		{
			if(!estEnTete)
			{
				menuSysteme.setVisible(false);
			}
			nbColonnesVisibles = 1;
		}
		if(!estEnTete)
		{
			
			// copierTout uses indiceDerniereLigne as its row count, so 0 here means there is no
			// row to copy from.
			if (table.indiceDerniereLigne == 0)
			{				
				itemCopierCellule.setEnabled(false);
			}
    		// The selection copy label takes its plural form when more than one row is selected.
    		int nbLigneSelectionnees = table.table.getSelectedRowCount();
    		if (nbLigneSelectionnees == 0)
    		{
    			itemCopierSelection.setText(WDMSG.getFormattedMessageD(libellesMenu[4]));
    			itemCopierSelection.setEnabled(false);
    		}
    		else
    		{
    			itemCopierSelection.setEnabled(true);
    			itemCopierCellule.setEnabled(true);
    			if (nbLigneSelectionnees > 1)
    			{
    				itemCopierSelection.setText(WDMSG.getFormattedMessageD(libellesMenu[3]));
    			}
    			else
    			{
    				itemCopierSelection.setText(WDMSG.getFormattedMessageD(libellesMenu[4]));
    			}
    		}
		}
	}
	
	public void afficherAuPointeur(java.awt.event.MouseEvent evt)
	{
		// In header mode the menu opens at the event position with no cell lookup.
		if(estEnTete)
		{
			show((java.awt.Component)evt.getComponent(), evt.getX(), evt.getY());
			return;
		}
		
		// A null event comes from the context button, so the menu opens just below that button.
		if (evt == null)
		{
			show(
          WDTable.getBoutonMenuCtx(table),
					0,
          WDTable.getBoutonMenuCtx(table).getHeight());
			return;
		}
		
		int x = evt.getX(), y = evt.getY();
		if (!(evt.getComponent() instanceof JTable))
		{
			Point p = SwingUtilities.convertPoint((java.awt.Component)evt.getComponent(), evt.getX(), evt.getY(), table.table);
			x = p.x;
			y += p.y;
		}
		// on affiche aussi la cellule sous le curseur
		int ligne = table.table.rowAtPoint(evt.getPoint());
		int col = table.table.columnAtPoint(evt.getPoint());
		if (ligne == -1 || col == -1)
		{
			itemValeurCellule.setVisible(false);
			valeurCellule = null;
			WDTable.getGestionnaireColonnes(table).show(table.getCompPrincipal(), x, y);
			return;
		}
		// The view column is mapped to the model column, because users can reorder the columns on
		// screen.
		col = table.table.convertColumnIndexToModel(col);
		Object objet = table.tableModel.getValueAt(ligne, col);
		
		if (objet != null)
		{
			valeurCellule = objet;
			String val = valeurCellule.toString();
			// A long value is cut to its first 15 characters plus a suffix. A 20-character value
			// shows only its first 15.
			if (val.length() > 15)
				val = val.substring(0, 15) + libellesMenu[0];
			itemValeurCellule.setText(
				WDMSG.getFormattedMessageD(libellesMenu[2]) + libellesMenu[1] + val + "");
			itemValeurCellule.setVisible(true);
		}
		else
		{
			itemValeurCellule.setVisible(false);
			valeurCellule = null;
		}
	    GestionnaireColonne colMgr = WDTable.getGestionnaireColonnes(table);
			colMgr.show(
		      table.getCompPrincipal(),
					x,
					y);
	}

	/**
	 * Column items go straight into the popup in header mode or into the columns submenu
	 * otherwise. Either way they are kept in itemsColonnes so majEtatMenu can update them.
	 */
	protected void ajouterColonne(ColumnBase colonne)
	{
		boolean xpTheme = false;
		if (table.getFenetreMere() != null)
		{
		    xpTheme = table.getFenetreMere().isThemeXPMenu();
		    
		}
		ColonneMenuItem itemColonne = new ColonneMenuItem(this, colonne,xpTheme);
		itemColonne.addActionListener(new ColonneActionListener(this));
		if(estEnTete)
		{
			add(itemColonne);
		}
		else
		{
			menuSysteme.add(itemColonne);
		}
		itemsColonnes.add(itemColonne);
	}
	
	/**
	 * Builds one text line per selected row, with cells separated by tabs and lines by newlines.
	 * For two rows and columns A and B this gives "a1\tb1\na2\tb2". Visible columns are collected
	 * as view indices and sorted, so cells follow the on-screen column order and are then mapped
	 * back to model columns for reading. Null cells become empty text.
	 */
	private void copierSelection()
	{
		StringBuffer sb = new StringBuffer();
		int nbLignes = table.table.getSelectedRowCount();
		int[] lignes = table.table.getSelectedRows();
		int[] lstCol = new int[nbColonnesVisibles];
		int idx = 0;
		for (Iterator i = table.columns.values().iterator(); i.hasNext();)
		{
			ColumnBase c = (ColumnBase)i.next();
			if (c.getVisible().getBoolean())
				lstCol[idx++] = table.table.convertColumnIndexToView(c.getIndiceCreation());
		}
		Arrays.sort(lstCol);
		for (int i = 0; i < nbLignes; ++i)
		{
			if (i <= table.indiceDerniereLigne)
			{
				for (int j = 0; j < nbColonnesVisibles; ++j)
				{
					int c = table.table.convertColumnIndexToModel(lstCol[j]);
					Object objet = table.table.getModel().getValueAt(lignes[i],c);
					if (objet == null)
						sb.append("");
					else
						sb.append(objet.toString());
					if (j < nbColonnesVisibles - 1)
						sb.append("\t");
				}
			}
			if (i < nbLignes - 1)
				sb.append("\n");
		}
		StringSelection selection = new StringSelection(sb.toString());
		// The selection is passed as both contents and clipboard owner.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}
	private void copierCellule()
	{
		if (valeurCellule != null)
		{
			StringSelection selection = new StringSelection(valeurCellule.toString());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
		}
	}
	/**
	 * Same layout as copierSelection, but it covers rows 0 to indiceDerniereLigne minus one,
	 * whether or not they are selected.
	 */
	private void copierTout()
	{
		StringBuffer sb = new StringBuffer();
		int nbLignes = table.indiceDerniereLigne;
		int[] lstCol = new int[nbColonnesVisibles];
		int idx = 0;
		for (Iterator i = table.columns.values().iterator(); i.hasNext();)
		{
			ColumnBase c = (ColumnBase)i.next();
			if (c.getVisible().getBoolean())
				lstCol[idx++] = table.table.convertColumnIndexToView(c.getIndiceCreation());
		}
		Arrays.sort(lstCol);
		for (int i = 0; i < nbLignes; ++i)
		{
			for (int j = 0; j < nbColonnesVisibles; ++j)
			{
				int c = table.table.convertColumnIndexToModel(lstCol[j]);
				Object objet = table.table.getModel().getValueAt(i,c);
				if (objet == null)
					sb.append("");
				else
					sb.append(objet.toString());
				if (j < nbColonnesVisibles - 1)
					sb.append("\t");
			}
			if (i < nbLignes - 1)
				sb.append("\n");
		}
		StringSelection selection = new StringSelection(sb.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}

  public boolean isRequestFocusEnabled() 
  {
    return false;
  }
  public void afficherMenuContextuel( java.awt.event.MouseEvent objet )
  {
    afficherAuPointeur( objet );
  }
  public JPopupMenu getPopupMenu()
  {
    return this;
  }
  
  public String getNomMenu() 
  {  	
    return "";
  }

  // Accès utilisés par les écouteurs du menu
  static void actualiserEtatMenu(GestionnaireColonne menu)
  {
    // Recomputes item states and nbColonnesVisibles for the listeners. The copy routines rely on
    // that count being current.
    menu.majEtatMenu();
  }
  static int getNbColonnesVisibles(GestionnaireColonne menu)
  {
    return menu.nbColonnesVisibles;
  }
  static WDTable getTable(GestionnaireColonne menu)
  {
    return menu.table;
  }
  static Font getPolice(GestionnaireColonne menu)
  {
    return menu.police;
  }
  static JMenuItem getItemCopierSelection(GestionnaireColonne menu)
  {
    return menu.itemCopierSelection;
  }
  static void lancerCopierSelection(GestionnaireColonne menu)
  {
    menu.copierSelection();
  }
  static JMenuItem getItemCopierCellule(GestionnaireColonne menu)
  {
    return menu.itemCopierCellule;
  }
  static void lancerCopierTout(GestionnaireColonne menu)
  {
    menu.copierTout();
  }
  static JMenuItem getItemValeurCellule(GestionnaireColonne menu)
  {
    return menu.itemValeurCellule;
  }
  static void lancerCopierCellule(GestionnaireColonne menu)
  {
    menu.copierCellule();
  }

  private static char[]	versCaracteres(String ch1)
  {	
  	char[] ch = ch1.toCharArray();
  	if(ch.length<2)
  	  ch[0]^=0x76;
    return ch;	
  }	
  private static String	decoderChaine(char[] ch)
  {	
  	for(int i=0,l=ch.length;l>i;i++)
  	  ch[i]^=i%5==0?0x7F:i%5==1?0x33:i%5==2?0xC:i%5==3?0x7B:0x76;	
  	return new String(ch).intern();	
  }
  
  private static String[] libellesMenu = {
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
    decoderChaine(versCaracteres("")),
  };  
}
