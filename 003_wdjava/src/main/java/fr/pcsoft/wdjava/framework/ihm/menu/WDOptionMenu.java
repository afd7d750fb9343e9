/*
 * Models one menu option that wraps a Swing component: a JMenuItem for a leaf, a JMenu for an
 * option holding sub-options, or a JSeparator in the separator subclass. A selection goes from the
 * item through OptionSelectionListener to selectionOptionMenu. That method delegates to the model
 * of a clone, runs a procedure attached by code, or falls back to initialiserAction. The state,
 * label, image, check mark, groups, visibility and font are stored in fields and applied to the
 * component. The public static visibleCount, which the edit-popup classes also read and increment,
 * decides several branches here.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class WDOptionMenu extends ElementIhm
{
   /**
    * Created inside the constructor through the overridable creerMenu. An override therefore runs
    * before the subclass's own field initialisers.
    */
   protected JComponent component;
   /**
    * The number set by setNumero. getValeur returns this same object.
    */
   private WDEntier value = new WDEntier();
   /**
    * Stays null until activerEcouteurSelectionMenu first runs. The null test keeps the listener
    * from being registered twice.
    */
   private ActionListener selectionListener;
   protected String libelle = "";
   protected String image = "";
   protected boolean cochee = false;
   private WDChaine policeNom = new WDChaine();
   private WDEntier policeTaille = new WDEntier();
   private WDBooleen policeGras = new WDBooleen();
   private WDBooleen policeItalique = new WDBooleen();
   /**
    * Points to the containing context menu. It is set by WDMenuContextuel.ajouterMenu or by
    * setConteneurMenu.
    */
   private WDMenuContextuel menuContextuel = null;
   /**
    * A public mutable counter shared by every option and by the edit-popup classes.
    * EditPopupMenuListener increments it, and many methods here branch on whether it is zero.
    */
   public static int visibleCount = 0;
   private static String[] labels = {decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau(""))};

   /**
    * The flag picks the component kind in creerMenu.
    */
   public WDOptionMenu(boolean type)
   {
      creerMenu(type);
   }

   /**
    * With true and a zero counter, a JMenuItem is kept. With true and a non-zero counter, control
    * falls through and the item is replaced by a JMenu. With false, the result is always a JMenu.
    */
   protected void creerMenu(boolean property)
   {
      if (property)
      {
         component = new JMenuItem();

         if (visibleCount == 0)
         {
            activerEcoute();
            return;
         }
      }

      component = new JMenu();
      activerEcoute();
   }

   public void activerEcoute()
   {
   }

   public void activerEcouteurSelectionMenu()
   {
      if (selectionListener == null)
      {
         selectionListener = new OptionSelectionListener(this);
         getItem().addActionListener(selectionListener);
      }
   }

   /**
    * Precedence is: a clone forwards to its model, then a procedure attached by code runs, and
    * otherwise initialiserAction is used. An exception from the callback is reported, and
    * String.valueOf turns a null message into "null".
    */
   public void selectionOptionMenu()
   {
      if (modele != null)
      {
         modele.selectionOptionMenu();
         return;
      }
      if (procedureAjoutee == null)
      {
         initialiserAction();
         return;
      }
      try
      {
         fr.pcsoft.wdjava.framework.indirection.WDCallback.executerProcedureCallback(procedureAjoutee, new WDObjet[0]);
      }
      catch (Exception e)
      {
         WDAPIJava.signalerErreur(String.valueOf(e.getMessage()));
      }
   }

   // 017, 018 : une option ajoutée par programmation (MenuAjouteOption, MenuInsèreOption) lance la procédure nommée quand elle est choisie
   private String procedureAjoutee = null;

   /**
    * Setting a procedure also registers the selection listener, so the option becomes clickable
    * with no further call.
    */
   public void setProcedureAjoutee(String procedure)
   {
      procedureAjoutee = procedure;
      activerEcouteurSelectionMenu();
   }

   // 017, 018 : une option clonée (MenuClone) fait ce que fait son modèle quand elle est choisie
   private WDOptionMenu modele = null;

   /**
    * The clone is built with type true and linked to this option as its model. It is not added to
    * any menu, so the caller must add it.
    */
   public WDOptionMenu cloner(String libelle)
   {
      WDOptionMenu clone = new WDOptionMenu(true);
      clone.setLibelle(libelle);
      clone.modele = this;
      clone.activerEcouteurSelectionMenu();
      return clone;
   }

   protected void setNumero(int number)
   {
      value.setValeur(number);
   }

   /**
    * Text after the first tab is dropped. For example, "Ouvrir\tCtrl+O" becomes "Ouvrir". libelle
    * keeps that cut text as given, while the item shows the text returned by extraireMnemonique.
    */
   public void setLibelle(String name)
   {
      int pos = name.indexOf("\t");

      if (pos != -1)
      {
         name = name.substring(0, pos);
      }

      libelle = name;
      getItem().setText(WDAPIJava.extraireMnemonique(name, (ElementIhm) null));
   }

   public WDChaine getLibelle()
   {
      return new WDChaine(libelle);
   }

   /**
    * The sub-option's raw component is added rather than getItem, so a separator's JSeparator is
    * inserted as it is. The nesting only shows when this option's component is a JMenu.
    */
   protected void ajouterOptionMenu(WDOptionMenu option)
   {
      if (fenetre != null)
      {
         fenetre.ajouterOptionMenu(option);
      }

      component.add(option.getComposant());
   }

   public void setMenuOption(WDMenuContextuel menu)
   {
      menuContextuel = menu;
   }

   public WDMenuContextuel getMenuOption()
   {
      return menuContextuel;
   }

   /**
    * JMenu extends JMenuItem, so both leaves and submenus cast directly. Any other component, such
    * as a JSeparator, yields a new JMenuItem that is attached to nothing, so settings applied to
    * it are not shown.
    */
   public JMenuItem getItem()
   {
      try
      {
         return (JMenuItem)component;
      }
      catch (ClassCastException cce)
      {
         return new JMenuItem();
      }
   }

   public JComponent getComposant()
   {
      return component;
   }

   public void prendreFocus()
      throws WDFrameworkException
   {
      // Always throws, with a message built from the option's name and type.
      throw new WDFrameworkException(WDMSG.formatMessage2(labels[1], getNom().getString(), getNomType()));
   }

   public void setValeur(WDObjet value)
   {
      // Only reports an error. The stored number is left unchanged.
      WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(labels[2], getNomType())).append("\n").append(WDMSG.formatMessage2(labels[4], getNom().getString(), getNomType())).append(" ").append(WDMSG.formatSecondary(labels[3])).toString());
   }

   public WDObjet getValeur()
   {
      return value;
   }

   public String getNomType()
   {
      return WDMSG.formatTertiary(labels[0]);
   }

   /**
    * When the counter is zero: 0 and 1 enable the component (state 1 clicks are still ignored by
    * OptionSelectionListener), 2 hides it, 4 disables it, and any other value changes nothing, not
    * even curseur. When the counter is non-zero, 0, 1 and 2 end with the component disabled. No
    * state calls setVisible(true), so an option hidden by state 2 stays hidden.
    */
   public void setEtat(int etat)
   {
      int count = visibleCount;

      etatActif:
      {
         switch (etat)
         {
            case 0:
               break;
            case 1:
               break etatActif;
            case 2:
               curseur = etat;
               getComposant().setVisible(false);
               if (count != 0) break;
               return;
            case 4:
               curseur = etat;
               getComposant().setEnabled(false);
               return;
            default:
               return;
         }

         curseur = etat;
         getComposant().setEnabled(true);
         if (count == 0) return;
      }

      curseur = etat;
      getComposant().setEnabled(true);
      if (count == 0) return;

      curseur = etat;
      getComposant().setEnabled(false);
   }

   public WDEntier getEtat()
   {
      return new WDEntier(curseur);
   }

   public void setImage(String path)
   {
      // A null or empty path leaves both the image field and the icon unchanged.
      if ((path == null) || (path.equals("")))
      {
         return;
      }
      else
      {
         image = path;
      }

      BufferedImage newIcon = null;

      try
      {
         // The path is first looked up as a class-path resource and, if not found there, read as a
         // file.
         URL url = getClass().getClassLoader().getResource(WDAPIFichier.formaterChemin(path));

         if (url != null)
            newIcon = ImageIO.read(url);
         else
            newIcon = ImageIO.read(new File(WDAPIFichier.formaterChemin(path)));
      }
      catch (IOException e)
      {
      }

      // ImageIO.read returns null when no reader handles the data, which also leaves the icon
      // unchanged.
      if (newIcon != null)
         getItem().setIcon(new ImageIcon(newIcon));
   }

   public WDChaine getImage()
   {
      return new WDChaine(image);
   }

   /**
    * The check mark is drawn as an icon only when no image has been set. Checking sets the check
    * icon and unchecking clears the icon. With an image set, only the flag changes.
    */
   public void setCochee(boolean coche)
   {
      cochee = coche;

      if ((cochee) && (image.equals("")))
      {
         getItem().setIcon(IconFactory.getIcon9());

         if (visibleCount == 0) return;
      }

      if ((!cochee) && (image.equals("")))
      {
         getItem().setIcon(null);
      }
   }

   public WDBooleen getCochee()
   {
      return new WDBooleen(cochee);
   }

   /**
    * A null group is ignored. Duplicates are not checked, so adding the same group twice lists it
    * twice and calls ajouterChamp twice.
    */
   protected void setGroupe(WDGroupe groupe)
   {
      if (groupe != null)
      {
         if (enfants == null)
         {
            enfants = new ArrayList<>();
         }

         enfants.add(groupe);
         groupe.ajouterChamp(this);
      }
   }

   /**
    * Names of the groups in enfants are joined with an empty separator, so groups "A" and "B" give
    * "AB". A non-zero counter stops after the first name.
    */
   public WDChaine getGroupe()
   {
      String groupName = "";

      if (enfants == null)
      {
         return new WDChaine("");
      }
      else
      {
         Iterator i = enfants.iterator();

         while (i.hasNext())
         {
            if (groupName != "")
            {
               groupName = new StringBuffer().append(groupName).append("").toString();
            }

            groupName = new StringBuffer().append(groupName).append(((WDGroupe)i.next()).getNom()).toString();

            if (visibleCount != 0) break;
         }

         if (groupName != null)
         {
            return new WDChaine(groupName);
         }
         else
         {
            return new WDChaine("");
         }
      }
   }

   public void setVisible(boolean visible)
   {
      getComposant().setVisible(visible);
   }

   public WDBooleen getVisible()
   {
      return new WDBooleen(getComposant().isVisible());
   }

   public void setNouvellePolice(String nom, int taille, boolean gras, boolean italique)
   {
      policeNom.setValeur(nom);
      // The stored size is the absolute value plus 3. For example, -9 gives 12 and 10 gives 13.
      // The new font is applied to the component at once.
      policeTaille.setValeur(Math.abs(taille) + 3);
      policeGras.setValeur(gras);
      policeItalique.setValeur(italique);
      getComposant().setFont(getNouvellePolice());
   }

   /**
    * Values follow java.awt.Font, where 1 is BOLD and 2 is ITALIC. policeItalique sets 1 and
    * policeGras ORs in 2, so both flags together give 3.
    */
   public Font getNouvellePolice()
   {
      int style = 0;

      if (policeItalique.getBoolean())
      {
         style = 1;
      }

      if (policeGras.getBoolean())
      {
         style |= 2;
      }

      return new Font(policeNom.getString(), style, policeTaille.getInt());
   }

   public boolean isOptionMenu()
   {
      return true;
   }

   /**
    * Gives OptionSelectionListener read access to the protected curseur.
    */
   static int getEtatValue(WDOptionMenu option)
   {
      return option.curseur;
   }

   /**
    * Only a one-character input has that character XORed with 0x4f. Other lengths are returned
    * unchanged.
    */
   private static char[] convertirEnTableau(String chaine)
   {
      char[] tabChr = chaine.toCharArray();

      if (tabChr.length < 2 && tabChr.length > 0)
      {
         tabChr[0] = (char) (tabChr[0] ^ 0x4f);
      }

      return tabChr;
   }

   /**
    * Each char is XORed with 115, 28, 34, 119 or 79 according to its position modulo 5. Position
    * 9, for example, uses 9 % 5 = 4, so key 79.
    */
   private static String decoderChaine(char[] tabChr)
   {
      char[] expArrayOfCars2 = new char[tabChr.length];
      char[] expArrayOfCars1 = tabChr;

      for (int i=0; i<expArrayOfCars1.length; i++)
      {
         char ch = expArrayOfCars1[i];
         int expInt2;

         switch (i % 5)
         {
            case 0:
               expInt2 = 115;
               break;
            case 1:
               expInt2 = 28;
               break;
            case 2:
               expInt2 = 34;
               break;
            case 3:
               expInt2 = 119;
               break;
            default:
               expInt2 = 79;
         }

         expArrayOfCars2[i] = ((char)(ch ^ expInt2));
      }

      return new String(expArrayOfCars2).intern();
   }
   // 001 : le menu qui contient l'option
   public void setConteneurMenu(WDMenuContextuel menu) { setMenuOption(menu); }
}
