/*
 * Swing popup menu object for the WD framework: the constructor creates a ContextPopupMenu,
 * ajouterMenu appends option items to it, and afficherMenuContextuel shows it at the mouse
 * position. It holds rest and hover text colors, background colors and fonts that options can read
 * through its getters. These start from system menu colors and the default font until
 * setStyleOptionRepos or setStyleOptionSurvol replace them. Taking focus or assigning a value is
 * refused with framework errors, and its value always reads as 0. Message texts come from the
 * static messages table, which is built when the class initializes.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.border.XPThemeBorder;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;


public class WDMenuContextuel extends WDObjetAPCodeExtended implements ContextMenuProvider, MenuContainer
{
   private JPopupMenu popupMenu;
   /**
    * Starts as an empty string and is changed only through setNomChampOuverture.
    */
   private String nomChampOuverture = "";

   private Color couleurRepos = SystemColor.menuText;
   private Color couleurSurvol = SystemColor.textHighlightText;

   private Color couleurFondRepos = SystemColor.menu;
   private Color couleurFondSurvol = SystemColor.textHighlight;

   private Font policeRepos = FontUtils.getDefaultFont();
   private Font policeSurvol = FontUtils.getDefaultFont();
   
   public WDMenuContextuel()
   {
      popupMenu = new ContextPopupMenu(this);
   }

   public void ajouterMenu(WDOptionMenu optionMenu)
   {
      // The option is registered with the owning window only when a window is already set; options
      // added earlier are not registered later by this method.
      if (fenetre != null) 
         fenetre.ajouterOptionMenu(optionMenu);
      // The option's UI is installed before its item is added to the popup, and the option is
      // linked back to this menu last.
      optionMenu.installerUI(this);
      popupMenu.add(optionMenu.getItem());
      optionMenu.setMenuOption(this);
   }
	
	protected void setFenetre(WDFenetre fenetre) {
		super.setFenetre(fenetre);
		// The XP border is set only if the window's XP menu theme is on at the moment the window
		// is assigned.
		if (isThemeXPActif() && popupMenu != null) {
			popupMenu.setBorder(new XPThemeBorder());
		}
	}

   @Override
   public void prendreFocus() throws WDException
   {
      // This always throws: the message at index 0 is filled with this object's name and type
      // name.
      throw new WDException(WDMSG.getMessageWithTwoArgs(messages[0],getNom().getString(),getNomType()));
   }

   @Override
   public void setValeur(WDObjet valeur)
   {
      // The error text has two lines: index 3 with the type name, then index 2 with name and type,
      // followed by index 1.
      StringBuilder msg = new StringBuilder(WDMSG.getMessageWithOneArg(messages[3],getNomType()));
      msg.append("\n");
      msg.append(WDMSG.getMessageWithTwoArgs(messages[2],getNom().getString(), getNomType()));
      msg.append(" ");
      msg.append(WDMSG.getFormattedMessage(messages[1]));
      WDAPIJava.throwError(msg.toString());
   }

   @Override
   public WDObjet getValeur()
   {
      // A new WDEntier(0) is returned on every call, whatever value was set.
      return new WDEntier(0);
   }


   @Override
   public String getNomType()
   {
      return WDMSG.getFormattedMessageC(messages[4]);
   }

   @Override
   public boolean isMenuContextuel()
   {
      return true;
   }

   @Override
   public void afficherMenuContextuel(MouseEvent e)
   {
      if (popupMenu != null)
      {
         // Coordinates are those of the mouse event, relative to the component that received it.
         popupMenu.show(e.getComponent(), e.getX(), e.getY());
      }
   }

   @Override
   public JPopupMenu getPopupMenu()
   {
      return popupMenu;
   }


   @Override
   public String getNomMenu()
   {
      return getNom().getString();
   }

	public void setNomChampOuverture(String pNomChampOuverture) {
		this.nomChampOuverture = pNomChampOuverture;
	}

	public String getNomChampOuverture() {
		return nomChampOuverture;
	}

   public Color getCouleurRepos() {
      return couleurRepos;
   }

   public Color getCouleurFondRepos() {
      return couleurFondRepos;
   }

   
   public Font getPoliceRepos() {
      return policeRepos;
   }
   
   public Color getCouleurSurvol() {
      return couleurSurvol;
   }

   public Color getCouleurFondSurvol() {
      return couleurFondSurvol;
   }

   public Font getPoliceSurvol() {
      return policeSurvol;
   }

   protected void setStyleOptionRepos(int couleur, int couleurFond, String nomPolice, double taillePolice, boolean bold, boolean italic) {
      // Integer colors go through ColorUtils.toSystemColor, and the font is rebuilt from name,
      // size and style flags on each call.
      couleurRepos = ColorUtils.toSystemColor(couleur);
      couleurFondRepos = ColorUtils.toSystemColor(couleurFond);
      policeRepos = FontUtils.createFont(nomPolice, taillePolice, bold, italic);
   }

   protected void setStyleOptionSurvol(int couleur, int couleurFond, String nomPolice, double taillePolice, boolean bold, boolean italic) {
      couleurSurvol = ColorUtils.toSystemColor(couleur);
      couleurFondSurvol = ColorUtils.toSystemColor(couleurFond);
      policeSurvol = FontUtils.createFont(nomPolice, taillePolice, bold, italic);
   }
   
   public boolean isThemeXPActif() {
      // This returns false while no window is attached.
      return (fenetre != null)?fenetre.isThemeXPMenu():false;
   }
   
   /**
    * Five entries indexed 0 to 4; the methods above read them by those indices.
    */
   private static String[] messages = {xorDecode(toXorChars("")),
                                      xorDecode(toXorChars("")),
                                      xorDecode(toXorChars("")),
                                      xorDecode(toXorChars("")),
                                      xorDecode(toXorChars(""))
   };

   private static char[] toXorChars(String cipherText) {
   	char[] chars = cipherText.toCharArray();
   	// Only a single-character input has its first character XORed with a fixed constant before the
   	// cyclic pass.
   	if (chars.length < 2) {
   	  final  char xor =  'w';
   	  chars[0] ^= xor;
   	}
   	return chars;
   }

   private static String xorDecode(char[] cipherText) {
   	// keyc is recomputed as c modulo 5 after each increment, so the five XOR values repeat every
   	// five characters, starting with the first at index 0.
   	for (int c = 0, keyc = 0, length = cipherText.length; c < length; c++, keyc = c % 5) {
   	  final char xor;
   	  switch (keyc) {
   	    case 0:  xor =  21; break;
   	    case 1:  xor =  120; break;
   	    case 2:  xor =  116; break;
   	    case 3:  xor =  61; break;
   	    default: xor =  119; break;
   	  }
   	  cipherText[c] ^= xor;
   	}
   	return new String(cipherText).intern();
   }
}
