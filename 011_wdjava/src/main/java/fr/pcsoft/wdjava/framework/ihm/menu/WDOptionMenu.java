/*
 * Wraps one Swing menu entry as a WD component: creerMenu picks a JMenu or JMenuItem, installerUI
 * applies the MenuTheme's UI and border, and the state, caption, image, check mark and font
 * setters carry WD properties onto that entry. Font setters only store policeMenu, which
 * OptionJMenu and OptionJMenuItem return from getFont. Selection reaches WD code through
 * SelectionActionListener, which skips etat 1. Message texts come from the labels table through
 * WDMSG.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.border.WDXPMenuBorder;
import fr.pcsoft.wdjava.framework.ihm.plaf.CustomMenuUI;
import fr.pcsoft.wdjava.framework.ihm.plaf.WDJMenuItemUI;
import fr.pcsoft.wdjava.framework.ihm.plaf.WDMenuUI;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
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

/**
 * Option de menu simple.
 */
public class WDOptionMenu extends WDComponentBase {
   /**
    * L'élément graphique
    */
   protected JComponent component;

   /**
    * Numero de l'option.
    */
   private int numero = 0;

   /**
    * Ecouteur d'évènement pour capter la sélection de l'option de menu
    */
   private ActionListener selectionListener;

   /**
    * libellé du champ
    */
   protected String libelle = null;
   /**
    * le chemin de l'image du menu
    */
   protected String      imagePath = "";
   /**
    * L'état du menu : coché ?
    */
   protected boolean     cochee    = false;

   /**
    * Le menu contextuel associé à l'option de menu
    */
   private WDMenuContextuel contextMenu = null;
   /**
    * UI du menu
    */
   private WDMenuUI         ui          = null;

   /**
    * le conteneur de menu
    */
   private MenuTheme        conteneurMenu = null;
   /**
    * Police du menu
    */
   private Font                           policeMenu    = null;

   /**
    * creerMenu is overridable and runs from this constructor, so a subclass override runs before
    * that subclass's own field initializers.
    */
   public WDOptionMenu(boolean isItem) {
      creerMenu(isItem, false);
   }

   public WDOptionMenu(boolean isItem, boolean isPopup) {
      creerMenu(isItem, isPopup);
   }

   /**
    * Only a non-popup item becomes an OptionJMenuItem; (true, true) and any false isItem give an
    * OptionJMenu. activerEcoute runs once the component exists.
    */
   protected void creerMenu(boolean isItem, boolean isPopup) {
      if (isItem && !isPopup) {
         component = new OptionJMenuItem(this);
      } else {
         component = new OptionJMenu(this);
      }
      activerEcoute();
   }

   public void installerUI(MenuTheme iConteneurMenu) {
      conteneurMenu = iConteneurMenu;
      // JMenu is tested before JMenuItem because a JMenu is also a JMenuItem. In this branch the
      // theme must not be null, since isThemeXPActif is read on it.
      if (component instanceof JMenu) {
         ui = new CustomMenuUI(iConteneurMenu);
         ((JMenuItem) component).setUI((CustomMenuUI) ui);
         if (iConteneurMenu.isThemeXPActif()) {
            if (((JMenu) component).getPopupMenu() != null) {
               ((JMenu) component).getPopupMenu().setBorder(new WDXPMenuBorder());
            }
         }
      } else if (component instanceof JMenuItem) {
         ui = new WDJMenuItemUI(iConteneurMenu);
         ((JMenuItem) component).setUI((WDJMenuItemUI) ui);
      }

      // L'icône de l'item est reprise par l'UI
      if (ui != null && getItem().getIcon() != null) {
         try {
            ui.setIcon((ImageIcon) getItem().getIcon());
            ui.setXpThemeActive(cochee);
         } catch (ClassCastException e) {}
         getItem().setIcon(null);
      }
   }
   /**
    * Redéfinissable ; ne fait rien par défaut
    */
   public void activerEcoute() {}

   /**
    * Activer l'écouteur de sélection du menu
    */
   public void activerEcouteurSelectionMenu() {
      // The guard keeps repeated calls from attaching a second listener, which would call the
      // PCode twice per click.
      if (selectionListener == null) {
         selectionListener = new SelectionActionListener(this);
         getItem().addActionListener(selectionListener);
      }
   }

   /**
    * Renseigner le numero de l'option
    * @param pNumero le numero de l'option
    */
   protected void setNumero(int pNumero) {
      numero = pNumero;
   }

   /**
    * Renseigne le libellé du menu
    *
    * @param pLibMenu
    *           : Libellé du menu
    */
   public void setLibelle(String pLibMenu) {
      // Text after the first tab is dropped: "Open\tCtrl+O" keeps "Open". libelle holds this raw
      // text while the item shows the convertirLibelle result. A null argument throws at indexOf.
      int index = pLibMenu.indexOf("\t");
      if (index!=-1) {
         pLibMenu = pLibMenu.substring(0, index);
      }
      libelle = pLibMenu;

      String libWD = WDAPIJava.convertirLibelle(pLibMenu, (WDComponentBase) null);
      getItem().setText(libWD);
   }

   /**
    * Récupère le libellé du menu
    *
    * @return : Libellé du menu
    */
   public WDChaine getLibelle() {
      // Gives an empty WDChaine when no caption was ever set.
      if (libelle == null)
         return new WDChaine();
      return new WDChaine(libelle);
   }

   /**
    * Ajouter une option au menu
    *
    * @param pOM
    */
   protected void ajouterOptionMenu(WDOptionMenu pOM) {
      // The option is first passed up the parent chain, then receives this option's theme, and
      // only then is its Swing component appended. Before adding a JMenu child, conteneurMenu must
      // be set, since installerUI reads isThemeXPActif on it.
      if (menuParent != null) {
         menuParent.ajouterOptionMenu(pOM);
      }
      // Installer le théme
      pOM.installerUI(conteneurMenu);
      component.add(pOM.getComposant());
   }

   public void setMenuOption(WDMenuContextuel pMenuC) {
      contextMenu = pMenuC;
   }

   public WDMenuContextuel getMenuOption() {
      return contextMenu;
   }

   /**
    * A component that is not a JMenuItem, such as the JSeparator of WDOptionMenuSeparateur, yields
    * a new detached JMenuItem, so changes made through it reach no visible entry.
    */
   public JMenuItem getItem() {
      try {
         return (JMenuItem) component;
      } catch (ClassCastException e) {
         return new JMenuItem();
      }
   }

   public JComponent getComposant() {
      return component;
   }

   /**
    * Une option de menu ne peut pas prendre le focus : lève toujours une exception
    */
   public void prendreFocus() throws WDException {
      throw new WDException(WDMSG.formatMessage(labels[0], getNom().getString(), getNomType()));
   }

   public void setValeur(WDObjet var) {
      // Assigning a value only shows a message built from labels 4, 3 and 2; nothing is stored.
      WDAPIJava.afficherMessage(WDMSG.formatMessage(labels[4], getNomType()) + "\n"
            + WDMSG.formatMessage(labels[3], getNom().getString(), getNomType()) + " "
            + WDMSG.getFormattedMessage(labels[2]));
   }

   public WDObjet getValeur() {
      // The value of an option is its numero.
      return new WDEntier(numero);
   }

   public String getNomType() {
       return WDMSG.getDetailMessage(labels[1]);
   }

   public WDChaine getNomComplet() {
      String sNomComplet = getFenetreMere().getNom().getString() + "" + getNom().getString();
      return new WDChaine(sNomComplet);
   }

   /**
    * 0 and 1 both enable and show the entry, with 1 skipped by SelectionActionListener; 2 hides it
    * without changing enabled; 4 shows it disabled; 16384 resets to 0 and shows it. Any other
    * value is ignored and etat is kept.
    */
   public void setEtat(int iEtatNew) {
      switch (iEtatNew) {
         case 0:
            etat = iEtatNew;
            getComposant().setEnabled(true);
            getComposant().setVisible(true);
            break;
         case 1:
            etat = iEtatNew;
            getComposant().setEnabled(true);
            getComposant().setVisible(true);
            break;
         case 2:
            etat = iEtatNew;
            getComposant().setVisible(false);
            break;
         case 4:
            etat = iEtatNew;
            getComposant().setEnabled(false);
            getComposant().setVisible(true);
            break;
         case 16384:
            setEtat(0);
            setVisible(true);
            break;
      }
   }

   public WDEntier getEtat() {
      // Visibility wins over the stored etat: after setEtat(4) then setVisible(false) this reports
      // 2.
      if (getVisible().getBoolean() == false)
         return new WDEntier(2);
      else {
         return new WDEntier(etat);
      }
   }

   public void setImage(String pSImage) {
      // A null or empty path only resets imagePath and keeps the current icon. If loading fails,
      // the path is stored but the icon is unchanged. With a themed UI the icon goes to the UI and
      // the item's own icon is cleared.
      if (pSImage != null && !pSImage.equals("")) {
         imagePath = pSImage;
         BufferedImage image = ImageUtils.loadBufferedImage(pSImage);
         if (image != null) {
            if (ui != null) {
               ui.setIcon(new ImageIcon(image));
               getItem().setIcon(null);
            } else {
               getItem().setIcon(new ImageIcon(image));
            }
         }
      } else
         imagePath = "";
   }

   public WDChaine getImage() {
      return new WDChaine(imagePath);
   }

   public static int counter;
   public void setCochee(boolean pBCochee) {
      cochee = pBCochee;
      // The check icon is managed only while no image is set; with an image, only cochee changes.
      if (pBCochee && imagePath.equals("")) {
         if (ui != null) {
            ui.setIcon(IconCatalog.getIconeCoche());
         } else {
            getItem().setIcon(IconCatalog.getIconeCoche());
         }
      } else if (!pBCochee && imagePath.equals("")) {
         if (ui != null)
            ui.setIcon(null);
         else {
            getItem().setIcon(null);
         }
      }
   }

   public WDBooleen getCochee() {
      return new WDBooleen(cochee);
   }

   protected void setGroupe(WDGroupe pGroupe) {
      // A null group is ignored; the list is created on first use and the option registers itself
      // in the group as well. The same group added twice is listed twice.
      if (pGroupe != null) {
         if (groupes == null)
            groupes = new ArrayList<WDGroupe>();

         groupes.add(pGroupe);
         pGroupe.ajouterChamp(this);

      }
   }

   public WDChaine getGroupe() {
      String sGroupes = "";
      if (groupes == null) {
         return new WDChaine("");
      }

      // Group names are appended in insertion order.
      Iterator<WDGroupe> it = groupes.iterator();
      while (it.hasNext()) {
         if (sGroupes != "")
            sGroupes = sGroupes + "";
         WDGroupe grp = it.next();
         sGroupes = sGroupes + grp.getNom();
      }

      if (sGroupes != null) {
         return new WDChaine(sGroupes);
      } else {
         return new WDChaine("");
      }
   }

   /**
    * Rend le champ visible ou pas.
    *
    * @param pBVisible
    *           si <code>true</code> le champ est visible
    */
   public void setVisible(boolean pBVisible) {
      getComposant().setVisible(pBVisible);
   }

   /**
    * Indique si le champ doit apparaître à l'écran ou pas.
    *
    * @return si <code>true</code> le champ est visible
    */
   public WDBooleen getVisible() {
      return new WDBooleen(getComposant().isVisible());
   }

   public void setNouvellePolice(String pSNomPolice, int pNTaillePolice, boolean pBGras, boolean pBItalique) {}

   public void setNouvellePolice(String pSNomPolice, double pNTaillePolice, boolean pBGras, boolean pBItalique) {
      // The size is rounded to the nearest int before the int overload: 10.5 gives 11, 10.4 gives
      // 10.
      setNouvellePolice(pSNomPolice, (int) Math.round(pNTaillePolice), pBGras, pBItalique);
   }

   public Font getNouvellePolice() {
      return WDAPIJava.getPoliceDefaut();
   }

   public void setPoliceGras(boolean pBGras) {
      // Styles derive from component.getFont(), which returns policeMenu once set, so
      // setPoliceGras(true) then setPoliceItalique(true) gives bold italic.
      Font oldFont = component.getFont();
      int style = Font.PLAIN;
      if (pBGras)
         style = style | Font.BOLD;
      if (oldFont.isItalic())
         style = style | Font.ITALIC;
      policeMenu = oldFont.deriveFont(style);
   }

   public WDBooleen getPoliceGras() {
      return new WDBooleen(component.getFont().isBold());
   }

   public void setPoliceItalique(boolean pBItalique) {
      Font oldFont = component.getFont();
      int style = Font.PLAIN;
      if (oldFont.isBold())
         style = style | Font.BOLD;
      if (pBItalique)
         style = style | Font.ITALIC;
      policeMenu = oldFont.deriveFont(style);
   }

   public WDBooleen getPoliceItalique() {
      return new WDBooleen(component.getFont().isItalic());
   }

   public void setPoliceTaille(int pITaille) {
      // The WD size is converted to a Java size; getPoliceTaille converts back with
      // versTaillePoliceWD.
      policeMenu = component.getFont().deriveFont((float) WDAPIJava.versTaillePoliceJava((double) pITaille));
   }

   public WDEntier getPoliceTaille() {
      return new WDEntier(WDAPIJava.versTaillePoliceWD(component.getFont().getSize()));
   }

   public void setPoliceNom(String pSNomPolice) {
      Font oldFont = component.getFont();
      // A new family keeps the current style and size.
      policeMenu = new Font(pSNomPolice, oldFont.getStyle(), oldFont.getSize());
   }

   public WDChaine getPoliceNom() {
      return new WDChaine(component.getFont().getName());
   }

   public boolean isOptionMenu() {
      return true;
   }

   /**
    * Renseigner le conteneur de menu pour l'option de menu
    * @param pConteunerMenuPrincipal le conteneur de menu
    */
   public void setConteneurMenu(MenuTheme pConteunerMenuPrincipal) {
      conteneurMenu = pConteunerMenuPrincipal;
   }

   /**
    * Récupérer le conteneur de menu pour l'option de menu
    * @return le conteneur de menu pour l'option de menu
    */
   protected MenuTheme getConteneurMenu() {
      return conteneurMenu;
   }

   protected Font getPoliceMenu() {
      return policeMenu;
   }

   /**
    * Retourner l'état de l'option
    * @param pOptionMenu
    * @return l'état de l'option
    */
   static int getEtatOf(WDOptionMenu pOptionMenu) {
      // Package access to etat for SelectionActionListener.
      return pOptionMenu.etat;
   }

   // /////////////////////////////////////////////////////////////////////////
   // Traductions

   private static String[] labels = {
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
   };
   // /////////////////////////////////////////////////////////////////////////
   // Décodage des libellés

	private static char[] decodeChars(String s) {
		char[] data = s.toCharArray();
		if (data.length < 2) {
			data[0] = (char) (data[0] ^ 25);
		}
		return data;
	}

	/**
	 * Each char is XOR-ed with the char at position i mod 5 of a five-character key and the result
	 * is interned. Index 0 gives the focus error, 1 the type name, and 2 to 4 the setValeur
	 * message.
	 */
	private static String decodeString(char[] data) {
		for (int l  =  data.length, i  =  0; l  > i; i  ++ ) {
			data[i] = (char) (data[i] ^ "MhxO\u0019".charAt((i%5)));
		}
		return new String(data).intern();
	}
}
