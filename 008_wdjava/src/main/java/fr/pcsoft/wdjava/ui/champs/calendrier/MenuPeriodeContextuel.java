/*
 * Popup menu of eleven period choices for a calendar. The constructor builds each item with a
 * label looked up through ErrorMessages from a key in the static cles table, sets the default
 * cached font on it, registers the menu itself as its listener and appends it. Choosing any item
 * passes that item's action command to the calendar's onSelectPeriode, so the calendar alone
 * decides what the choice means. afficherMenuContextuel shows the menu at a mouse position, and
 * release drops the item references. The cles table is filled during class initialisation by
 * passing each literal through versCharsXor, then dechiffrerChaine.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.border.MinWidthLineBorder;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.menu.ContextMenuHost;
import fr.pcsoft.wdjava.ui.menu.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuPeriodeContextuel extends JPopupMenu implements ContextMenuHost,ActionListener
{
	private JMenuItem itemPeriode1;
	private JMenuItem itemPeriode2;
	private JMenuItem itemPeriode3;
	private JMenuItem itemPeriode4;
	private JMenuItem itemPeriode5;
	private JMenuItem itemPeriode6;
	private JMenuItem itemPeriode7;
	private JMenuItem itemPeriode8;
	private JMenuItem itemPeriode9;
	private JMenuItem itemPeriode10;
	private JMenuItem itemPeriode11;
	
	/**
	 * Receiver of every selection; set once in the constructor and used by actionPerformed.
	 */
	final WDCalendrier calendrier;
	
	
	/**
	 * Chaînes chiffrées
	 */
	private final static String[] cles={dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor("")),
		 																 				  dechiffrerChaine(versCharsXor(""))};
	
	/**
	 * Items are appended in field order, itemPeriode1 to itemPeriode11, so that is the order shown
	 * top to bottom. Their keys are taken from cles in the order 1, 5, 10, 0, 6, 9, 2, 7, 4, 8, 3,
	 * which uses each index from 0 to 10 exactly once.
	 */
	public MenuPeriodeContextuel(WDCalendrier _calendrier)
	{
		super();
		
		this.calendrier=_calendrier;
		
		boolean _bThemeXPMenu=false;
		// Without a parent window the items get the XP-menu flag false and the menu keeps its
		// default border. The cast requires the parent to be a WDFenetre.
		if(this.calendrier.getFenetreMere()!=null)
		{
			_bThemeXPMenu=((WDFenetre)this.calendrier.getFenetreMere()).isThemeXPMenu();
			if (_bThemeXPMenu)
			{
				setBorder(new MinWidthLineBorder());
			}
		}
		
		// Police à utiliser pour tous les éléments du menu
		CachedFont cachedFontMenu=CachedFont.getDefault();
		
		// Each item repeats the same four steps with a different key: build it with the XP flag,
		// set the shared font, listen to it and add it to the menu.
		this.itemPeriode1=new MenuItem(ErrorMessages.getMessage(cles[1]),_bThemeXPMenu);
		this.itemPeriode1.setFont(cachedFontMenu);
		this.itemPeriode1.addActionListener(this);
		add(this.itemPeriode1);
		this.itemPeriode2=new MenuItem(ErrorMessages.getMessage(cles[5]),_bThemeXPMenu);
		this.itemPeriode2.setFont(cachedFontMenu);
		this.itemPeriode2.addActionListener(this);
		add(this.itemPeriode2);
		this.itemPeriode3=new MenuItem(ErrorMessages.getMessage(cles[10]),_bThemeXPMenu);
		this.itemPeriode3.setFont(cachedFontMenu);
		this.itemPeriode3.addActionListener(this);
		add(this.itemPeriode3);
		this.itemPeriode4=new MenuItem(ErrorMessages.getMessage(cles[0]),_bThemeXPMenu);
		this.itemPeriode4.setFont(cachedFontMenu);
		this.itemPeriode4.addActionListener(this);
		add(this.itemPeriode4);
		this.itemPeriode5=new MenuItem(ErrorMessages.getMessage(cles[6]),_bThemeXPMenu);
		this.itemPeriode5.setFont(cachedFontMenu);
		this.itemPeriode5.addActionListener(this);
		add(this.itemPeriode5);
		this.itemPeriode6=new MenuItem(ErrorMessages.getMessage(cles[9]),_bThemeXPMenu);
		this.itemPeriode6.setFont(cachedFontMenu);
		this.itemPeriode6.addActionListener(this);
		add(this.itemPeriode6);
		this.itemPeriode7=new MenuItem(ErrorMessages.getMessage(cles[2]),_bThemeXPMenu);
		this.itemPeriode7.setFont(cachedFontMenu);
		this.itemPeriode7.addActionListener(this);
		add(this.itemPeriode7);
		this.itemPeriode8=new MenuItem(ErrorMessages.getMessage(cles[7]),_bThemeXPMenu);
		this.itemPeriode8.setFont(cachedFontMenu);
		this.itemPeriode8.addActionListener(this);
		add(this.itemPeriode8);
		this.itemPeriode9=new MenuItem(ErrorMessages.getMessage(cles[4]),_bThemeXPMenu);
		this.itemPeriode9.setFont(cachedFontMenu);
		this.itemPeriode9.addActionListener(this);
		add(this.itemPeriode9);
		this.itemPeriode10=new MenuItem(ErrorMessages.getMessage(cles[8]),_bThemeXPMenu);
		this.itemPeriode10.setFont(cachedFontMenu);
		this.itemPeriode10.addActionListener(this);
		add(this.itemPeriode10);
		this.itemPeriode11=new MenuItem(ErrorMessages.getMessage(cles[3]),_bThemeXPMenu);
		this.itemPeriode11.setFont(cachedFontMenu);
		this.itemPeriode11.addActionListener(this);
		add(this.itemPeriode11);
	}
	
	/**
	 * Only clears the fields. The items remain children of the popup with this menu still
	 * registered as their listener, so the menu can still be shown and still forwards selections
	 * after this call.
	 */
	public void release()
	{
		this.itemPeriode1=null;
		this.itemPeriode2=null;
		this.itemPeriode3=null;
		this.itemPeriode4=null;
		this.itemPeriode5=null;
		this.itemPeriode6=null;
		this.itemPeriode7=null;
		this.itemPeriode8=null;
		this.itemPeriode9=null;
		this.itemPeriode10=null;
		this.itemPeriode11=null;
	}

	public void afficherMenuContextuel(MouseEvent _mouseEvent)
	{
		// Opens the menu at the click point, expressed in the coordinate space of the component
		// that received the mouse event.
		show(_mouseEvent.getComponent(),_mouseEvent.getX(), _mouseEvent.getY());
	}

	public Object getPopupMenu()
	{
		// The menu is its own Swing popup, so callers of ContextMenuHost receive this object.
		return this;
	}

	public String getNomMenu()
	{
		return "";
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#isFocusable()
	 */
	@Override
	public boolean isFocusable()
	{
		// Always false, so the popup never becomes the focus owner.
		return false;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent _actionEvent)
	{
		// Every item shares this single handler; only the action command tells the calendar which
		// item was chosen.
		this.calendrier.onSelectPeriode(_actionEvent.getActionCommand());
	}
	
	/**
   * Convertit la chaine en tableau de caractères ; si elle compte moins de deux caractères,
   * le premier est en plus combiné par XOR.
   * <br>
   * @param sContenu<br> le contenu de la chaine
   * @return char[]<br> un tableau de caractères.
   */
  private static char[] versCharsXor(String sContenu){
    // Copies the string into a new char array, which dechiffrerChaine later overwrites in place. A
    // string of two or more characters comes back unchanged; a one-character string also has that
    // character XORed with '9'.
    char[] tabContenu=sContenu.toCharArray();
    if(tabContenu.length<2){
    	tabContenu[0]^='9';
    }
     return tabContenu;
  }
  
  /**
   * Déchiffre le tableau de caractères par XOR avec une clé cyclique de cinq valeurs
   * <br>
   * @param tabChar<br> le tableau de caractères servant à stocker le résultat du déchiffrement
   * @return String<br> la chaine déchiffrée, internée.
   */
  private static String dechiffrerChaine(char[] tabChar){
     char cCourant;
     // Each character is XORed with a key picked from its index modulo 5, so the key cycle repeats
     // every five characters. For example, index 7 gives 7 % 5 = 2 and uses 'A'; index 10 gives 0
     // and uses 0x1e.
     for(int i=0, n=tabChar.length;i<n;i++){
    	cCourant=tabChar[i];
     	int cle=0;
     	switch (i%5) {
     		case 0:
     			cle=0x1e;
     		break;
     		case 1:
     			cle='T';
     		break;
     		case 2:
     			cle='A';
     		break;
     		case 3:
     			cle='h';
     		break;
     		default:
     			cle='9';
     		break;
     	}
     	tabChar[i]=(char)(cCourant^cle);
     }
     // Interning makes equal results share one String instance. The array it was built from is not
     // used again after this call.
     return new String(tabChar).intern();
  }
}
