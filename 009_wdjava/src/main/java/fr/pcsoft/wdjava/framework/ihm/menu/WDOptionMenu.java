/*
 * Wraps one Swing menu entry as a scriptable menu option: creerMenu picks a ThemedMenu or a
 * MenuItemComponent, and installerUI later attaches a custom UI delegate taken from the owning
 * MenuContainer. Once a delegate exists it owns the icon, so setImage, setCochee and installerUI
 * move icons onto it and clear the item's own icon. Children are attached through
 * ajouterOptionMenu, which installs their UI with this option's container. State, value and font
 * accessors map script properties onto the component, with font setters storing a derived Font in
 * police rather than applying it.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.crypto.StringUtils;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class WDOptionMenu extends WDObjetAPCodeExtended
{
	protected JComponent	component;
	protected String		libelle	= null, image = "";
	protected boolean		cochee	= false;
	/**
	 * Returned by getValeur; the constructors start it at 0 and setNumero changes it.
	 */
	private int				numero;

	private WDMenuContextuel							menuOption				= null;
	/**
	 * Null until installerUI runs; every icon update checks it to pick the target.
	 */
	private fr.pcsoft.wdjava.framework.ihm.ui.MenuBaseUI	uiDelegate				= null;
	private ActionListener								selectionListener		= null;
	private MenuContainer								conteneurMenu			= null;
	/**
	 * Stays null until a setPolice* method runs; those setters only store it here for
	 * getPoliceMenu, while the font getters read the component.
	 */
	private Font										police					= null;
	
	public static int 									counter;
	
	public WDOptionMenu(boolean pbTheme)
	{
		numero = 0;
		creerMenu(pbTheme,false);
	}

	public WDOptionMenu(boolean pbTheme, boolean pbIsMasterOption)
	{
		numero = 0;
		creerMenu(pbTheme,pbIsMasterOption);
	}

	/**
	 * Example: pbTheme true with pbIsMasterOption true gives a MenuItemComponent; only a themed
	 * non-master option gets a ThemedMenu.
	 */
	protected void creerMenu(boolean pbTheme,boolean pbIsMasterOption)
	{
		if (pbTheme && !pbIsMasterOption)
		{
			component = new ThemedMenu(this);
		}
		else
		{
			component = new MenuItemComponent(this);
		}
		// activerEcoute is empty here, and an override runs from the constructor before subclass
		// field initialisers.
		activerEcoute();
	}

	public void installerUI(MenuContainer pConteneur)
	{
		this.conteneurMenu = pConteneur;
		// JMenu is tested first because a JMenu is also a JMenuItem and would otherwise get the
		// item delegate.
		if (component instanceof JMenu)
		{
			uiDelegate = new fr.pcsoft.wdjava.framework.ihm.ui.MenuUI(pConteneur);
			((JMenuItem) component).setUI((fr.pcsoft.wdjava.framework.ihm.ui.MenuUI)uiDelegate);
			if(pConteneur.isThemeXPActif() 
			   && ((JMenu)component).getPopupMenu() != null)
			{
				((JMenu)component).getPopupMenu().setBorder(new fr.pcsoft.wdjava.framework.ihm.border.XPMenuBorder());
			}
		}
		else
		if (component instanceof JMenuItem)
		{
			uiDelegate = new fr.pcsoft.wdjava.framework.ihm.ui.MenuItemUI(pConteneur);
			((JMenuItem) component).setUI((fr.pcsoft.wdjava.framework.ihm.ui.MenuItemUI)uiDelegate);
		}
		// An existing icon moves to the delegate along with the check state. If the icon is not an
		// ImageIcon the cast fails and neither is passed on, yet the item icon is still cleared.
		if (uiDelegate != null && getItem().getIcon() != null)
		{
			try
			{
				uiDelegate.setIcon((ImageIcon)getItem().getIcon());
				uiDelegate.setChecked(cochee);
			}
			catch (ClassCastException e)
			{
			}
			getItem().setIcon(null);
		}
	}

	public void activerEcoute()
	{
	}

	public void activerEcouteurSelectionMenu()
	{
		// The listener is created and registered at most once, however often this is called.
		if (selectionListener == null)
		{
			selectionListener = new MenuSelectionListener(this);
			getItem().addActionListener(selectionListener);
		}
	}

	protected void setNumero(int pNumero)
	{
		numero = pNumero;
	}

	public void setLibelle(String pLibelle)
	{
		// Pas de support du tabulateur dans le libelle d'une option de menu
		int i = 0;
		// Everything from the first tab on is dropped, e.g. "Save\tCtrl+S" becomes "Save".
		if ((i = pLibelle.indexOf("\t")) != -1)
		{
			pLibelle = pLibelle.substring(0, i);
		}

		// libelle keeps the text before unescaping, which getLibelle returns; only the item shows
		// the unescaped form.
		libelle = pLibelle;
		StringBuffer sb = new StringBuffer(); 
		StringUtils.appendUnescaped(pLibelle,sb);
		pLibelle = sb.toString();
		getItem().setText(pLibelle);
	}

	public WDChaine getLibelle()
	{
		return (libelle == null ? new WDChaine() : new WDChaine(libelle));
	}

	protected void ajouterOptionMenu(WDOptionMenu pOptionEnfant)
	{
		// The child is forwarded to linkedOption first, then installed with this option's
		// container; that container must already be set, as installerUI reads it when the child is
		// a JMenu.
		if (linkedOption != null)
		{
			linkedOption.ajouterOptionMenu(pOptionEnfant);
		}
		pOptionEnfant.installerUI(conteneurMenu);
		component.add(pOptionEnfant.getComposant());
	}

	public void setMenuOption(WDMenuContextuel pSrcMenuOption)
	{
		menuOption = pSrcMenuOption;
	}

	public WDMenuContextuel getMenuOption()
	{
		return menuOption;
	}

	/**
	 * If the component is not a JMenuItem a new detached item is returned, so text or icon set on
	 * it never reach the menu.
	 */
	public JMenuItem getItem()
	{
		try
		{
			return ((JMenuItem) component);
		}
		catch (ClassCastException e)
		{
		}
		return new JMenuItem();
	}

	public JComponent getComposant()
	{
		return component;
	}

	public void prendreFocus() throws WDException
	{
		// Taking focus is not supported for a menu option; it always throws.
		throw new WDException(WDMSG.getMessageWithTwoArgs(messages[0],getNom().getString(),getNomType()));
	}

	public void setValeur(WDObjet pValeur)
	{
		// Assigning a value is rejected through throwError rather than stored.
		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messages[3],getNomType()) 
							+ "\n"
							+ WDMSG.getMessageWithTwoArgs(messages[4],getNom().getString(),getNomType()) 
							+ " "
							+ WDMSG.getFormattedMessage(messages[2]));		
	}

	public WDObjet getValeur()
	{
		return new WDEntier(numero);
	}

	public String getNomType()
	{
		return WDMSG.getTypeMessage(messages[1]);
	}

	public WDChaine getNomComplet()
	{
		// The two names are joined with nothing between them, e.g. window "FEN" and option "OPT"
		// give "FENOPT".
		String lID = getFenetreMere().getNom().getString() + ""
						+ getNom().getString();
		return new WDChaine(lID);
	}

	public void setEtat(int pEtat)
	{
		boolean pbActif, pbVisible;
		// Codes 0 and 1 enable and show, 2 only hides and keeps the enabled flag, 4 disables but
		// shows, 16384 resets to 0 and shows. Any other code is ignored and etat is left
		// unchanged.
		switch (pEtat)
		{
			case 0 :
				pbActif = pbVisible = true;
				etat = pEtat;
				getComposant().setEnabled(pbActif);
				getComposant().setVisible(pbVisible);
				return;
			case 1 :
				pbActif = true;
				pbVisible = true;
				etat = pEtat;
				getComposant().setEnabled(pbActif);
				getComposant().setVisible(pbVisible);
				return;

			case 2 :
				pbVisible = false;
				etat = pEtat;
				getComposant().setVisible(pbVisible);
				return;

			case 4 :
				pbActif = false;
				pbVisible = true;
				etat = pEtat;
				getComposant().setEnabled(pbActif);
				getComposant().setVisible(pbVisible);
				return;
			case 16384 :
				setEtat(0);
				setVisible(true);
				return;

			default :
				return;
		}
	}
	
	/**
	 * Etat de l'option de menu (2 si l'option n'est pas visible)
	 */
	public WDEntier getEtat()
	{
		// Visibility wins over the stored code: after setEtat(4) then setVisible(false), this
		// returns 2.
		if (!getVisible().getBoolean())
		{
			return new WDEntier(2);
		}
		
		return new WDEntier(etat);
	}

	public void setImage(String pLibImage)
	{
		// Clearing the image only resets the name; the icon already displayed is left as is. A
		// file that fails to load keeps its name but changes no icon.
		if (pLibImage == null || pLibImage.equals(""))
		{
			image = "";
		}
		else
		{
			image = pLibImage;
			BufferedImage img = fr.pcsoft.wdjava.framework.ihm.image.ImageUtils.loadImage(pLibImage);
			if (img != null)
			{
				// As in installerUI, the delegate takes the icon and the item's own icon is
				// cleared.
				if (uiDelegate != null)
				{
					uiDelegate.setIcon(new ImageIcon(img));
					getItem().setIcon(null);
				}
				else
				{
					getItem().setIcon(new ImageIcon(img));
				}
			}
		}
	}

	public WDChaine getImage()
	{
		return new WDChaine(image);
	}

	public void setCochee(boolean pbCochee)
	{
		cochee = pbCochee;
		// A custom image takes precedence: with one set, the flag is only stored and no check icon
		// is shown or removed.
		if (cochee && image.equals(""))
		{
			if (uiDelegate != null)
			{
				uiDelegate.setIcon(IconResources.getCheckIcon());
			}
			else
			{
				getItem().setIcon(IconResources.getCheckIcon());
			}
		}
		else
		if (!cochee && image.equals(""))
		{
			if (uiDelegate != null)
			{
				uiDelegate.setIcon(null);
			}
			else
			{
				getItem().setIcon(null);
			}
		}
	}

	public WDBooleen getCochee()
	{
		return new WDBooleen(cochee);
	}

	protected void setGroupe(WDGroupe pGroupe)
	{
		// A null group is ignored; the same group added twice is stored twice and registered
		// twice.
		if (pGroupe != null)
		{
			if (groupes == null)
			{
				groupes = new ArrayList<WDGroupe>();
			}
			groupes.add(pGroupe);
			// On ajoute cet element dans la liste des elements du groupe
			pGroupe.ajouterChamp(this);
		}
	}

	public WDChaine getGroupe()
	{
		String vGroupe = "";

		if (groupes == null)
		{
			return new WDChaine("");
		}

		WDGroupe vRes;
		Iterator<WDGroupe> vIt = groupes.iterator();

		// Group names are concatenated with no separator; no groups yields an empty string.
		while (vIt.hasNext())
		{
			if (vGroupe != "")
			{
				vGroupe = vGroupe + "";
			}
			vRes = vIt.next();
			vGroupe = vGroupe + vRes.getNom();
		}

		if (vGroupe != null)
		{
			return new WDChaine(vGroupe);
		}
		else
		{
			return new WDChaine("");
		}
	}

	public void setVisible(boolean pbVisible)
	{
		getComposant().setVisible(pbVisible);
	}

	public WDBooleen getVisible()
	{
		return new WDBooleen(getComposant().isVisible());
	}

	/**
	 * This overload has no effect, so the double overload below does nothing either.
	 */
	public void setNouvellePolice(String pLibNomPolice, int pNbTailleEnPoint,
			boolean pbGras, boolean pbItalique)
	{
	}

	public void setNouvellePolice(String pLibNomPolice, double pNbTailleEnPoint,
			boolean pbGras, boolean pbItalique)
	{
		// The size is rounded first, e.g. 10.5 becomes 11.
		setNouvellePolice(pLibNomPolice, (int) Math
						.round(pNbTailleEnPoint), pbGras, pbItalique);
	}

	public Font getNouvellePolice()
	{
		// Always the default font, whatever the setters stored.
		return fr.pcsoft.wdjava.framework.ihm.image2.FontUtils.getDefaultFont();
	}

	public void setPoliceGras(boolean pbBold)
	{
		Font newFont = component.getFont();
		// Italic is kept from the current component font. Example: a bold italic font with
		// setPoliceGras(false) gives ITALIC.
		int nStyle = Font.PLAIN;
		if (pbBold)
		{
			nStyle = Font.BOLD;
		}
		if (newFont.isItalic())
		{
			nStyle = nStyle | Font.ITALIC;
		}
		police = newFont.deriveFont(nStyle);
	}

	public WDBooleen getPoliceGras()
	{
		return new WDBooleen(component.getFont().isBold());
	}

	public void setPoliceItalique(boolean pbItalic)
	{
		Font newFont = component.getFont();
		// Bold is kept from the current component font and italic is set or dropped.
		int nStyle = Font.PLAIN;
		if (newFont.isBold())
		{
			nStyle = Font.BOLD;
		}
		if (pbItalic)
		{
			nStyle = nStyle | Font.ITALIC;
		}
		police = newFont.deriveFont(nStyle);
	}

	public WDBooleen getPoliceItalique()
	{
		return new WDBooleen(component.getFont().isItalic());
	}

	public void setPoliceTaille(int pnTaille)
	{
		// The size goes through FontUtils.toPixels before deriving, and getPoliceTaille applies
		// pixelsToPoints to the component's font size.
		police = component.getFont().deriveFont(
			(float)fr.pcsoft.wdjava.framework.ihm.image2.FontUtils.toPixels(pnTaille));
	}

	public WDEntier getPoliceTaille()
	{
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.FontUtils
						.pixelsToPoints(component.getFont().getSize()));
	}

	/**
	 * Définit le nom de la police utilisée pour l'option de menu.
	 * 
	 * @param pLibNomPolice :
	 *            nom de la police.
	 */
	public void setPoliceNom(String pLibNomPolice)
	{
		Font font = component.getFont();
		// Only the family changes; style and size come from the component's current font.
		police = new Font(pLibNomPolice, font.getStyle(), font.getSize());
	}

	public WDChaine getPoliceNom()
	{
		return new WDChaine(component.getFont().getName());
	}

	public boolean isOptionMenu()
	{
		return true;
	}

	public void setConteneurMenu(MenuContainer pMenu)
	{
		conteneurMenu = pMenu;
	}

	protected MenuContainer getConteneurMenu()
	{
		return conteneurMenu;
	}

	protected Font getPoliceMenu()
	{
		return police;
	}

	/**
	 * Returns the stored code directly, without the visibility override that getEtat applies.
	 */
	static int getEtatCourant(WDOptionMenu pOption)
	{
		return pOption.etat;
	}

	private static char[] encodeChars(String s)
	{
		char[] cs = s.toCharArray();
		if(cs.length<2) 
			cs[0] ^= 7;
		return cs;
	}
	/** Décode une chaîne de messages */
	private static String decodeString(char[] cs) 
	{
		char[] buf = cs;
		int j = cs.length;
		for(int i=0;i<j;i++)
		{
			char ch = buf[i];
			switch (i%5) 
			{
				case 0: ch ^= 77; break;
				case 1: ch ^= 103; break;
				case 2: ch ^= 13; break;
				case 3: ch ^= 38; break;
				default: ch ^= 7; break;
			}
			buf[i] = ch;
		}
		return new String(buf).intern();
	}

	private static String[] messages = {
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars(""))
		
	};

}
