/*
 * Wraps a Swing popup menu as a framework component that opens at a mouse event. Options added
 * through ajouterMenu are registered with the owning window, styled against this menu and put in
 * the popup. The rest and hover colours and fonts kept here are what options read through the
 * MenuTheme getters. The component holds no value and cannot take focus.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.border.WDXPMenuBorder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Composant d'un menu contextuel
 */
public class WDMenuContextuel extends WDComponentBase implements ContextMenuHost, MenuTheme
{
 private JPopupMenu popupMenu;
	 
	 private String nomChampOuverture="";

	 /**
	  * Colours start from the system menu colours and fonts from the framework default until a
	  * setStyleOption method replaces them.
	  */
	 private Color couleurRepos = SystemColor.menuText ;
	 private Color couleurSurvol = SystemColor.textHighlightText;
	 private Color couleurFondRepos = SystemColor.menu;
	 private Color couleurFondSurvol = SystemColor.textHighlight;
	 
	 private Font policeRepos = WDAPIJava.getPoliceParDefaut();
	 private Font policeSurvol = WDAPIJava.getPoliceParDefaut();

	 public WDMenuContextuel()
	 {
			popupMenu = new ContextPopupMenu(this);
	 }	
	 
	 /**
	  * The window only learns of the option if one is already attached. installerUI gets this menu
	  * before the item goes into the popup, and the option is linked back to this menu last.
	  */
	 public void ajouterMenu(WDOptionMenu optionMenu)
	 {
	    if (m_fenetre!=null)
	    {
	    	m_fenetre.ajouterOptionMenu(optionMenu);
	    }
	    
	    optionMenu.installerUI(this);
	    
	    popupMenu.add(optionMenu.getItem());

	    optionMenu.setMenuOption(this);
	 }
 
	 
	 /**
	  * After storing the window, switches the popup to the XP menu border when that window reports
	  * the XP theme; otherwise the border is left as it was.
	  */
	 protected void setFenetre(WDFenetre fenetre)
		{
			super.setFenetre(fenetre);
			
			if(isThemeXPActif())
			{
				if(popupMenu!=null)
				{
					popupMenu.setBorder(new WDXPMenuBorder());
				}
			}
		}

	 public void prendreFocus() throws WDException
		{

	    // erreur : un menu contextuel ne peut pas recevoir le focus
	    throw new WDException(WDMSG.formatMessage(encodedMessages[0],getNom().getString(),getNomType()));
		}
	 
	 /**
	  * Nothing is stored; it only traces a message naming the type and this menu.
	  */
	 public void setValeur(WDObjet valeur)
	 {
	    WDAPIJava.trace(WDMSG.formatMessage(encodedMessages[4],getNomType())+
	                "\n"+
	                WDMSG.formatMessage(encodedMessages[3],getNom().getString(),getNomType())+
	                " "+
	            WDMSG.getFormattedMessage(encodedMessages[2]) );
	      
	 }

	 public WDObjet getValeur()
	 {
	    return new WDEntier(0);
	 }

	 public String getNomType()
	 {
	    return WDMSG.getDetailMessage(encodedMessages[1]);
		}

	 public boolean isMenuContextuel() 
	 {
	 	return true;
	 }

	 /**
	  * Coordinates are relative to the component that got the event, so the menu opens at the
	  * pointer.
	  */
	 public void afficherMenuContextuel(MouseEvent e) 
	 {
			if (popupMenu!=null)
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
	 }

	 public String getNomMenu()
	 {
	 	return getNom().getString();
	 }
	 
	 public void setNomChampOuverture(String nomChampOuverture)
	 {
	 	this.nomChampOuverture = nomChampOuverture;
	 }
	 
	 public String getNomChampOuverture()
	 {
	 	return nomChampOuverture;
	 }
	 
	 public Color getCouleurRepos()
	 {
	 	return couleurRepos;
	 }
	 
	 public Color getCouleurFondRepos()
	 {
	 	return couleurFondRepos;
	 }
	 
	 public Font getPoliceRepos()
	 {
	 	return policeRepos;
	 }

	 public Color getCouleurSurvol()
	 {
	 	return couleurSurvol;
	 }
	 
	 public Color getCouleurFondSurvol()
	 {
	 	return couleurFondSurvol;
	 }
	 
	 public Font getPoliceSurvol()
	 {
	 	return policeSurvol;
	 }
	 
	 /**
	  * Colour codes go through getCouleur and the font is built from name, size and bold or italic
	  * flags.
	  */
	 protected void setStyleOptionRepos( int iCouleur, int iFond, String nomPolice, double taillePolice, boolean bGras, boolean bItalique)
	 {
			couleurRepos = WDAPIJava.getCouleur(iCouleur);
			couleurFondRepos = WDAPIJava.getCouleur(iFond);
			policeRepos = WDAPIJava.creerPolice(nomPolice, taillePolice, bGras, bItalique);
	 }
	 
	 protected void setStyleOptionSurvol( int iCouleur, int iFond, String nomPolice, double taillePolice, boolean bGras, boolean bItalique)
	 {
			couleurSurvol = WDAPIJava.getCouleur(iCouleur);
			couleurFondSurvol = WDAPIJava.getCouleur(iFond);
			policeSurvol = WDAPIJava.creerPolice(nomPolice, taillePolice, bGras, bItalique);
	 }

	 /**
	  * False while no window is attached, so a menu created before setFenetre sees no XP theme.
	  */
	 public boolean isThemeXPActif()
	 {
		if (m_fenetre != null)
		{
			return m_fenetre.isThemeXPMenu();
		}
		
		return false;
	 }
	 
	 private static String[] encodedMessages = new String[]
	                        {
			 WDMenuContextuel.unscrambleChars(WDMenuContextuel.scrambleChars("")),
		 WDMenuContextuel.unscrambleChars(WDMenuContextuel.scrambleChars("")),
		 WDMenuContextuel.unscrambleChars(WDMenuContextuel.scrambleChars("")),                      
		 WDMenuContextuel.unscrambleChars(WDMenuContextuel.scrambleChars("")),
		 WDMenuContextuel.unscrambleChars(WDMenuContextuel.scrambleChars(""))
	   };
	 
	 private static char[] scrambleChars(String s)
	 {
	 
		char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
		chars[0] ^= ':';
		}
		return chars;
	 
	 }

		/**
		 * XORs each character in place with one of five key characters picked by its position
		 * modulo 5, then interns the resulting string.
		 */
		private static String unscrambleChars(char[] chars)
		 {
		 	for (int i=0, n = chars.length; i < n; i++)
			{
			char c = chars[i];
			chars[i] = (char)(c ^ (
			i % 5 == 0 ? '6' :
			i % 5 == 1 ? 'x' :
			i % 5 == 2 ? 'C' :
			i % 5 == 3 ? 'm' :
			':'
			));
			}
			return (new String(chars)).intern();
		}
}
