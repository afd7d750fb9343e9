package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

/**
 * Composant texte principal du champ de saisie simple.<br>
 * <i>Porte la gestion du bouton calendrier et du texte d'indication.</i>
 */
class CalendarTextField extends JTextField
{

   final WDChampSaisieSimple champ;

   /**
    * Constructeur.
    * @param p_champ Le champ de saisi parent auquel appartient le composant.
    */
   CalendarTextField( WDChampSaisieSimple p_champ )
   {
      super();
      champ = p_champ;
   }

   /**
    * Le composant n'accepte une demande de focus que s'il est focalisable.
    * @return <code>true</code> si le composant est focalisable
    */
   @Override
   public boolean isRequestFocusEnabled()
   {
      return isFocusable();
   }

   /**
    * Surcharge afin de rendre le composant "tracker" de la largeur du viewport.
    * @return <code>true</code>
    */
   @Override
   public boolean getScrollableTracksViewportWidth()
   {
      return true;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void paste()
   {
      champ.modifiee = true;
      super.paste();
      champ.modifiee = false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setText(String p_lsText)
   {
      boolean bValeurProgOld = champ.modifParProgrammation;
      champ.modifParProgrammation = true;
      try
      {
         if( p_lsText.equals( "" ) &&
             (champ.typeSaisie.getInt() == 1 || champ.typeSaisie.getInt() == 4 ) &&
             !champ.isMiseABlancSiZero() )
         {
            p_lsText = " ";
         }
         super.setText( p_lsText );
      }
      finally
      {
         champ.modifParProgrammation = bValeurProgOld;
      }
   }

   /**
    * Retourne le caret par défaut lorsque le parent est en cours de mise à jour.
    */
   @Override
   public Caret getCaret()
   {
      if( champ != null && champ.isRepaintParentEnCours() )
      {
         return ChampSaisieTexte.caretParDefaut;
      }
      return super.getCaret();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void processMouseEvent( MouseEvent p_event )
   {
      boolean bTraiter = !champ.boutonCalendrierActif || champ._getEtat() != 0 ||
                         p_event.getID() != MouseEvent.MOUSE_PRESSED || !SwingUtilities.isLeftMouseButton( p_event );
      if( !bTraiter )
      {
         Point pt = p_event.getPoint();
         if( pt.x < getWidth() - 16 || pt.y <= getHeight() / 2 - 8 || pt.y >= getHeight() / 2 + 8 )
         {
            bTraiter = true;
         }
      }
      if( bTraiter )
      {
         super.processMouseEvent( p_event );
      }
      else
      {
         champ.afficherPopupCalendrier();
         p_event.consume();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void paintComponent( Graphics p_g )
   {
      super.paintComponent( p_g );

      if( champ.indication != null && !champ.indication.equals( "" ) && getText().equals( "" ) && !isFocusOwner() )
      {
         StyleAttributes sa = champ.getStyleTexteIndication();
         GraphicsUtil.dessinerTexte( p_g,
                                 this,
                                 champ.indication,
                                 ((Integer) sa.getValue(6,false)).intValue(),
                                 1,
                                 (Font) sa.getValue(4,false),
                                 (Color) sa.getValue(2,false),
                                 true);
      }

      if( champ.boutonCalendrierActif )
      {
         p_g.drawImage( IconCache.getScaledImageB(),
                        getWidth() - 16,
                        getHeight() / 2 - 8,
                        null );
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setBounds( int p_x,
                          int p_y,
                          int p_width,
                          int p_height )
   {
      super.setBounds( p_x, p_y, p_width, p_height );

      if( champ.getPere() == null )
      {
         champ._appliquerEllipse( champ.valeur );
      }
   }
}
