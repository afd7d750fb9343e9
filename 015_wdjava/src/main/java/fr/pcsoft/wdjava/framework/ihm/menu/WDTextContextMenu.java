package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.border.TraceBorder;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

/**
 * Menu popup pour un champ de saisie.
 */
public class WDTextContextMenu
      extends JPopupMenu
      implements WDContextualMenu {

   /** Lien avec l'élément d'annulation. */
   WDMenuItemSysteme itemUndo;
   /** Lien avec l'élément de copie. */
   WDMenuItemSysteme itemCopy;
   /** Lien avec l'élément pour couper. */
   WDMenuItemSysteme itemCut;
   /** Lien avec l'élément de collage. */
   WDMenuItemSysteme itemPaste;
   WDMenuItemSysteme itemDelete;
   WDMenuItemSysteme itemSelectAll;
   WDMenuItemSysteme itemCalendar;

   /** Lien avec le contrôle de saisie administré par le menu. */
   BaseControl champSaisie;

   JTextComponent textComponent;

   /** Lien avec la police pour écrire dans le menu contextuel. */
   private Font police = ElementFactory.getPoliceParDefaut();

   /** Chaines chiffrées transmises à WDMSG. */
   private static final String[] ENC_1 = new String[] {
         decodeString(xorChars("")), decodeString(xorChars("")),
         decodeString(xorChars("")), decodeString(xorChars("")),
         decodeString(xorChars("")), decodeString(xorChars("")),
         decodeString(xorChars("")), };

   /**
    * Constructeur par défaut de la classe.
    *
    * @param m_champSaisie
    *           Le champ de saisie possédant ce menu contextuel.
    * @param p_textComponent
    *           Le texte possédant ce menu contextuel.
    */
   public WDTextContextMenu(BaseControl m_champSaisie,
                            JTextComponent p_textComponent) {
      super();

      champSaisie = m_champSaisie;
      boolean bThemeXP = false;

      if (champSaisie.getFenetreMere() != null) {
         bThemeXP = ((WDFenetre) champSaisie.getFenetreMere())
               .isThemeXPMenu();

         if (bThemeXP) {
            setBorder(new TraceBorder());
         }
      }

      textComponent = p_textComponent;

      WDEditMenuActionListener ecouteur = new WDEditMenuActionListener(
            this);

      // ajout de l'option calendrier
      itemCalendar = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[5]),
            IconFactory.toImageIcon(IconFactory.getImageCalendrier()), bThemeXP);
      itemCalendar.setFont(police);
      itemCalendar.addActionListener(ecouteur);
      add(itemCalendar);

      itemUndo = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[0]), bThemeXP);
      itemUndo.setFont(police);
      add(itemUndo);
      add(new JSeparator());

      itemCopy = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[3]), IconFactory.getIcon16(),
            bThemeXP);
      itemCopy.setFont(police);
      itemCopy.addActionListener(ecouteur);
      add(itemCopy);

      itemCut = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[1]), IconFactory.getIcon15Menu(),
            bThemeXP);
      itemCut.setFont(police);
      itemCut.addActionListener(ecouteur);
      add(itemCut);

      itemPaste = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[2]), IconFactory.getIcon13(),
            bThemeXP);
      itemPaste.setFont(police);
      itemPaste.addActionListener(ecouteur);
      add(itemPaste);

      itemDelete = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[6]), bThemeXP);
      itemDelete.setFont(police);
      itemDelete.addActionListener(ecouteur);
      add(itemDelete);

      add(new JSeparator());

      itemSelectAll = new WDMenuItemSysteme(WDMSG.getMessage(ENC_1[4]), bThemeXP);
      itemSelectAll.setFont(police);
      itemSelectAll.addActionListener(ecouteur);
      add(itemSelectAll);

      // action d'annulation
      WDUndoAction ua = new WDUndoAction(this, WDMSG.getMessage(ENC_1[0]));
      itemUndo.setAction(ua);

      addPopupMenuListener(new WDEditMenuPopupListener(this));
   }

   /**
    * Libérer les ressources utilisées...
    */
   @Override
   public void release() {
      if (itemUndo != null) {
         itemUndo.release();
         itemUndo = null;
      }

      if (itemCopy != null) {
         itemCopy.release();
         itemCopy = null;
      }

      if (itemCut != null) {
         itemCut.release();
         itemCut = null;
      }

      if (itemPaste != null) {
         itemPaste.release();
         itemPaste = null;
      }

      if (itemDelete != null) {
         itemDelete.release();
         itemDelete = null;
      }

      if (itemSelectAll != null) {
         itemSelectAll.release();
         itemSelectAll = null;
      }

      if (itemCalendar != null) {
         itemCalendar.release();
         itemCalendar = null;
      }

      champSaisie = null;
      textComponent = null;
      police = null;
   }

   /**
    * Méthode à appeler pour afficher le menu contextuel à l'endroit de la
    * souris.
    *
    * @param m_evt
    *           Un événement de la souris.
    */
   @Override
   public void afficherMenuContextuel(MouseEvent m_evt) {
      // Il faut donner le focus au composant texte associé au menu
      // contextuel...
      if (!textComponent.hasFocus()) {
         textComponent.grabFocus();
      }

      show(m_evt.getComponent(), m_evt.getX(), m_evt.getY());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object getPopupMenu() {
      return this;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getNomMenu() {
      return "";
   }

   /**
    * Indique que le menu contextuel ne doit pas avoir le focus.
    *
    * @return false
    */
   @Override
   public boolean isFocusable() {
      return false;
   }

   // ---------------- Les méthodes statiques de cryptage...
   // -----------------------
   private static char[] xorChars(String p_sProvide) {
      char[] m_tabResult = p_sProvide.toCharArray();
      if (m_tabResult.length < 2) {
         m_tabResult[0] ^= 0x79;//121;
      }
      return m_tabResult;
   }

   private static String decodeString(char[] p_tabChars) {
      for (int i = 0, l = p_tabChars.length; i < l; i++) {
         p_tabChars[i] ^= (char) ((i % 5 == 0)
                                        ? 0x49
                                        : ((i % 5 == 1)
                                                 ? 0x6b
                                                 : ((i % 5 == 2)
                                                          ? 0x32
                                                          : ((i % 5 == 3)
                                                                   ? 0x23
                                                                   : 0x79))));
      }

      return new String(p_tabChars).intern();
   }
   // --------------------------------------------------------------------------
}
