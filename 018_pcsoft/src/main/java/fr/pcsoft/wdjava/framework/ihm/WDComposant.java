/*
 * Gives fields an integrated label: the field's panel has no layout manager and holds the label's
 * panel next to a content container, so every position and size is set by hand. Internal geometry
 * setters move or resize the container, then stretch the panel to the container's right and bottom
 * edges; the label is placed separately, from its preferred size, position code, horizontal
 * alignment and border insets. An outer border stores its insets in insetsBordure for later sizing
 * and label placement. When WDFlags.triMultiple is set, several switches run cases on into the
 * following ones, so the last case reached decides.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.texte.police.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.cadre.InsetBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Classe gérant le comportement des composants graphique qui peuvent avoir un libellé "intégré".
 */
public abstract class WDComposant
      extends WDChamp {

   /**
    * Objet gérant le libellé du composant.
    */
   protected WDLibelleLabel label    = new WDLibelleLabel( this );

   /**
    * Position du libellé.
    */
   protected int            positionLibelle   = 2;

   /**
    * Alignement horizontal du libellé.
    */
   protected int            alignementHorizontal = 0;

   /**
    * Gestionnaire graphique du cadre.
    */
   LineBorder lineBorder = null;

   public WDComposant()
   {
      // With a null layout the label panel and container appear only where later setLocation and
      // setSize calls put them; the panel stays transparent until setCadreExterieur gives it a
      // background.
      panneau.setLayout( null );
      panneau.setOpaque( false );
      panneau.add( label.panneau );
   }

   /** {@inheritDoc} */
   @Override
   public void release()
   {
      super.release();
      // Nulling the label after releasing it makes a repeated call skip it.
      if( label != null )
      {
         label.release();
         label = null;
      }
   }

   /**
    * Renvoie le composant swing correspondant au libellé.
    * 
    * @return le composant swing associé au libellé.<br>
    *         I.e. le composant principale géré par {@link #label}.
    */
   public JLabel getCompLibelle()
   {
      return (JLabel) label.getCompPrincipal();
   }

   /**
    * Renvoie la panneau de positionnement du libellé.
    * 
    * @return le conteneur principal utilisé pour gérer le positionnement du libellé.
    */
   public JLayeredPane getPanelLibelle()
   {
      return label.getPanel();
   }

   /**
    * Renvoie le libellé associé au composant.
    * 
    * @return le libellé associé au composant.
    */
   public WDChaine getLibelle()
   {
      return label.getLibelle();
   }

   /** {@inheritDoc} */
   @Override
   public void setLibelle( String s )
   {
      label.setLibelle( s );
      // The stored alignment is re-applied so the label panel's x is recomputed from the current
      // panel and label widths.
      setCadrageHorizontal( alignementHorizontal );
   }

   /** {@inheritDoc} */
   @Override
   public void setRectLibelle( int x, int y, int dx, int dy )
   {
      label.setPositionRelatif( x, y );
      label.setTailleChamp( dx, dy, false );
      // The panel is sized to the container's bottom-right corner, not to the label: a container
      // at (10, 20) sized 100x30 gives a 110x50 panel.
      panneau.setSize( getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur().getY()
            + getCompConteneur().getHeight() );
   }

   /**
    * Change les dimensions et le positionnement du composant principal du champ.
    * 
    * @param x
    *           la nouvelle abscisse
    * @param y
    *           la nouvelle ordonnée
    * @param dx
    *           la nouvelle largeur
    * @param dy
    *           la nouvelle hauteur
    */
   public void setRectCompPrincipal( int x, int y, int dx, int dy )
   {
      setXInterne( x );
      setYInterne( y );
      // setXInterne and setYInterne each resize the panel from the old container size; the setSize
      // below recomputes both dimensions once the container has its new size.
      getCompConteneur().setSize( dx, dy );
      panneau.setSize( getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur().getY()
            + getCompConteneur().getHeight() );
   }

   /** {@inheritDoc} */
   @Override
   protected void setPresenceLibelle( boolean bPresence )
   {
      super.setPresenceLibelle( bPresence );
      label.getPanel().setVisible( libellePresent );
   }

   /** {@inheritDoc} */
   @Override
   protected int getLargeurInterne()
   {
      return getCompConteneur().getWidth();
   }

   /** {@inheritDoc} */
   @Override
   protected void setLargeurInterne( int l )
   {
      getCompConteneur().setSize( l, getCompConteneur().getHeight() );
      // Only the panel width follows the container's right edge and the height is kept;
      // setHauteurInterne and setYInterne do the same for the height.
      panneau.setSize( getCompConteneur().getX() + getCompConteneur().getWidth(), panneau.getHeight() );
   }

   /** {@inheritDoc} */
   @Override
   protected int getHauteurInterne()
   {
      return getCompConteneur().getHeight();
   }

   /** {@inheritDoc} */
   @Override
   protected void setHauteurInterne( int h )
   {
      getCompConteneur().setSize( getCompConteneur().getWidth(), h );
      panneau.setSize( panneau.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight() );
   }

   /** {@inheritDoc} */
   @Override
   protected int getXInterne()
   {
      return getCompConteneur().getX();
   }

   /** {@inheritDoc} */
   @Override
   protected void setXInterne( int x )
   {
      getCompConteneur().setLocation( x, getCompConteneur().getY() );
      panneau.setSize( getCompConteneur().getX() + getCompConteneur().getWidth(), panneau.getHeight() );
   }

   /** {@inheritDoc} */
   @Override
   protected int getYInterne()
   {
      return getCompConteneur().getY();
   }

   /** {@inheritDoc} */
   @Override
   protected void setYInterne( int y )
   {
      getCompConteneur().setLocation( getCompConteneur().getX(), y );
      panneau.setSize( panneau.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight() );
   }

   /*
    * Modifie les dimensions du panneau selon la nouvelle taille, en tenant compte de la bordure et
    * de la position du composant interne
    */
   /** {@inheritDoc} */
   @Override
   public void setTailleChamp( int l, int h, boolean bAvecLibelle )
   {
      // The panel takes the full size, then the container gets what remains after the left and top
      // insets and its own x and y, floored at 0: l=200, h=50, insets left 2 and top 3, container
      // at (10, 5) give 188x42. Right and bottom insets are not subtracted, and bAvecLibelle is
      // not read.
      panneau.setSize( l, h );
      if( insetsBordure != null )
      {
         l -= insetsBordure.left;
         h -= insetsBordure.top;
      }
      setTailleConteneur( Math.max( 0, l - getXInterne() ), Math.max( 0, h - getYInterne() ) );
   }

   /*
    * Fixe les dimensions du conteneur
    */
   protected void setTailleConteneur( int dx, int dy )
   {
      getCompConteneur().setSize( dx, dy );
   }

   /** {@inheritDoc} */
   @Override
   public void setEtat( int i )
   {
      boolean bTriMultiple = WDFlags.triMultiple;
      super.setEtat( i );
      // States 0 and 1 enable the label, principal component and container, 4 disables them, each
      // re-applying the label text and storing etat; other values go only to the superclass. With
      // WDFlags.triMultiple set, 0 and 4 fall through to case 1, so both end enabled with etat 1.
      switch( i )
      {
         case 0:
         {
            etat = i;
            setLibelle( getLibelle() );
            getCompLibelle().setEnabled( true );
            getCompPrincipal().setEnabled( true );
            getCompConteneur().setEnabled( true );
            if( !bTriMultiple ) return;
         }
         case 4:
         {
            etat = i;
            setLibelle( getLibelle() );
            getCompLibelle().setEnabled( false );
            getCompPrincipal().setEnabled( false );
            getCompConteneur().setEnabled( false );
            if( !bTriMultiple ) return;
         }
         case 1:
         {
            etat = i;
            setLibelle( getLibelle() );
            getCompLibelle().setEnabled( true );
            getCompPrincipal().setEnabled( true );
            getCompConteneur().setEnabled( true );
            return;
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public void setCadrageHorizontal( int i )
   {
      boolean bTriMultiple = WDFlags.triMultiple;
      // Any value other than 1 or 2 left-aligns, and only the label panel's x changes. With
      // WDFlags.triMultiple set, the left and centre cases fall through, so every value ends
      // right-aligned with alignementHorizontal holding the value passed.
      switch( i )
      {
         default:
         {
            int nDecalInterne = 0;
            // Only a label at position 2 over a border is indented: left inset 2 puts it at x=7,
            // otherwise x is 0.
            if( positionLibelle == 2 && insetsBordure != null )
            {
               nDecalInterne = 5 + insetsBordure.left;
            }
            label.panneau.setLocation( nDecalInterne, label.panneau.getY() );
            alignementHorizontal = 0;
            if( !bTriMultiple )
            {
               panneau.repaint();
               return;
            }
         }
         case 1:
         {
            // A 200-wide panel and 60-wide label give x=70; a label wider than the panel gives a
            // negative x.
            int nX = (panneau.getWidth() - label.panneau.getWidth()) / 2;
            label.panneau.setLocation( nX, label.panneau.getY() );
            alignementHorizontal = i;
            if( !bTriMultiple )
            {
               panneau.repaint();
               return;
            }
         }
         case 2:
         {
            // Right alignment puts the label flush with the panel's right edge, pulled in by 5
            // plus the right inset at position 2 with a border: 200-60-(5+2) gives 133.
            int nDecalExterne = panneau.getWidth() - label.panneau.getWidth();
            if( positionLibelle == 2 && insetsBordure != null )
            {
               nDecalExterne = nDecalExterne - (5 + insetsBordure.right);
            }
            label.panneau.setLocation( nDecalExterne, label.panneau.getY() );
            alignementHorizontal = i;
            panneau.repaint();
            return;
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public WDEntier getCadrageHorizontal()
   {
      return new WDEntier( alignementHorizontal );
   }

   /** {@inheritDoc} */
   @Override
   public void setCadrageVertical( int i )
   {
      boolean bTriMultiple = WDFlags.triMultiple;
      // Values outside 0 to 2 leave the label unchanged. With WDFlags.triMultiple set, 0 and 1
      // fall through, so each of 0, 1 and 2 ends at BOTTOM.
      switch( i )
      {
         case 0:
         {
            getCompLibelle().setVerticalAlignment( SwingConstants.TOP );
            if( !bTriMultiple ) return;
         }
         case 1:
         {
            getCompLibelle().setVerticalAlignment( SwingConstants.CENTER );
            if( !bTriMultiple ) return;
         }
         case 2:
         {
            getCompLibelle().setVerticalAlignment( SwingConstants.BOTTOM );
            return;
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public WDEntier getCadrageVertical()
   {
      boolean bTriMultiple = WDFlags.triMultiple;
      int nRet = 0;
      // Maps TOP, CENTER and BOTTOM back to 0, 1 and 2, the inverse of setCadrageVertical; with
      // WDFlags.triMultiple set, TOP and CENTER fall through and both read as 2.
      switch( getCompLibelle().getVerticalAlignment() )
      {
         case SwingConstants.TOP:
         {
            nRet = 0;
            if( !bTriMultiple ) break;
         }
         case SwingConstants.CENTER:
         {
            nRet = 1;
            if( !bTriMultiple ) break;
         }
         case SwingConstants.BOTTOM:
         {
            nRet = 2;
         }
      }
      return new WDEntier( nRet );
   }

   /**
    * Change le style du libellé avec la position par défaut.
    */
   protected void setStyleLibelle( int nCouleur, String sFormat, double dbTaille, boolean bGras, boolean bItalique )
   {
      setStyleLibelle( nCouleur, sFormat, dbTaille, bGras, bItalique, 2 );
   }

   /**
    * Change le style du libellé.
    */
   protected void setStyleLibelle( int nCouleur, String sFormat, double dbTaille, boolean bGras, boolean bItalique,
         int nPosition )
   {
      setStyleLibelle( nCouleur, ConvertisseurTaille.creerFonte( sFormat, dbTaille, bGras, bItalique ), nPosition );
   }

   /**
    * Change la fonte, la couleur et la position du libellé.
    */
   protected void setStyleLibelle( int nCouleur, FontProvider fonte, int nPosition )
   {
      positionLibelle = nPosition;
      // Without a label the requested position becomes 1, which positionnerLibelleCadre handles in
      // its default branch by placing the label at (0, 0).
      if( !libellePresent )
      {
         positionLibelle = 1;
      }

      // Position 4 centres the text vertically here; positionnerLibelleCadre may later switch it
      // to TOP when it places the label.
      if( positionLibelle == 4 )
         ((JLabel) label.getCompPrincipal()).setVerticalAlignment( SwingConstants.CENTER );

      label.getCompPrincipal().setFont( fonte );
      label.getCompPrincipal().setForeground( ColorUtil.toColor( nCouleur ) );

      label.updateTailleChamp(); // Prendre en compte la nouvelle fonte	  
   }

   /**
    * @return la position du libellé
    */
   public final int getPositionLibelle()
   {
      return positionLibelle;
   }

   /**
    * @return l'alignement horizontal du libellé
    */
   public final int getAlignementHorizontalLibelle()
   {
      return alignementHorizontal;
   }

   /**
    * @return l'alignement vertical du libellé
    */
   public final int getAlignementVerticalLibelle()
   {
      // Always 0, whatever vertical alignment the label really has; getCadrageVertical reads the
      // actual one.
      return 0;
   }

   /**
    * Change le cadre extérieur et la couleur de fond du composant.
    */
   protected void setCadreExterieur( int nTypeCadre, int nCouleurFond, int nCouleurHaut,
         int nCouleurBas, int nEpaisseur, int nTypeArrondi )
   {
      // A background of -1 leaves the panel transparent; with WDFlags.triMultiple set the panel is
      // made opaque with ColorUtil.toColor(-1) as background instead.
      if( nCouleurFond == -1 )
      {
         panneau.setOpaque( false );
         if( WDFlags.triMultiple )
         {
            panneau.setOpaque( true );
            panneau.setBackground( ColorUtil.toColor( nCouleurFond ) );
         }
      }
      else
      {
         panneau.setOpaque( true );
         panneau.setBackground( ColorUtil.toColor( nCouleurFond ) );
      }
      // The border built from type, top and bottom colours, thickness and rounding is wrapped by
      // appliquerCadreExterieur, which records its insets and lays out the label and container
      // again.
      appliquerCadreExterieur( FabriqueCadre.creerCadre( nTypeCadre, ColorUtil.toColor( nCouleurHaut ),
            ColorUtil.toColor( nCouleurBas ), nEpaisseur, nTypeArrondi ) );

      if( nTypeCadre == 17
            || nTypeCadre == 18 )
      {
         // Cadres de type windows
         panneau.setBordureWindows( true );
      }
   }

   /**
    * Applique la bordure donnée au panneau puis repositionne le libellé.
    */
   protected void appliquerCadreExterieur( Border bordure )
   {
      if( bordure != null )
      {
         // The wrapper's insets, read against the panel, go into insetsBordure, which
         // setTailleChamp, setCadrageHorizontal and positionnerLibelleCadre use for offsets.
         final Border b = new InsetBorder( this, bordure );
         panneau.setBorder( b );
         insetsBordure = b.getBorderInsets( panneau );

         if( !libellePresent )
         {
            // The shift is relative to the container's current location: (10, 5) with left inset 2
            // and top inset 3 becomes (12, 8).
            getCompConteneur()
                  .setLocation( getCompConteneur().getX() + insetsBordure.left,
                        getCompConteneur().getY() + insetsBordure.top );
         }
      }
      // With a null border nothing above runs, yet the label is still repositioned and the
      // container resized against the existing insets; passing the panel's own size lets
      // setTailleChamp subtract the current insets.
      positionnerLibelleCadre();
      setTailleChamp( panneau.getWidth(), panneau.getHeight(), false );
   }

   /**
    * Applique la bordure donnée au conteneur (bordure vide si null).
    */
   protected void appliquerCadreInterne( Border bordure )
   {
      final JComponent conteneur = getCompConteneur();
      // A null border becomes an empty border; with WDFlags.triMultiple set, execution continues
      // and setBorder(null) replaces it.
      if( bordure == null )
      {
         conteneur.setBorder( BorderFactory.createEmptyBorder() );
         if( !WDFlags.triMultiple ) return;
      }
      conteneur.setBorder( bordure );
   }

   /**
    * Redimensionne le libellé à sa taille préférée puis le positionne selon sa position, son
    * alignement horizontal et la bordure.
    */
   protected void positionnerLibelleCadre()
   {
      boolean bTriMultiple = WDFlags.triMultiple;

      // redimmensionné taille libellé
      Dimension dimResponsive = label.getCompPrincipal().getPreferredSize();
      // Position -2 takes only the preferred width and keeps the label panel's height; with
      // WDFlags.triMultiple set, the full preferred size is applied right after.
      if( positionLibelle == -2 )
      {
         label.getCompPrincipal().setSize( dimResponsive.width, label.panneau.getHeight() );
         label.panneau.setSize( dimResponsive.width, label.panneau.getHeight() );
         if( bTriMultiple )
         {
            label.getCompPrincipal().setSize( dimResponsive );
            label.panneau.setSize( dimResponsive );
         }
      }
      else
      {
         label.getCompPrincipal().setSize( dimResponsive );
         label.panneau.setSize( dimResponsive );
      }

      // Without an outer border every inset counts as 0, so the offsets below reduce to their
      // constants.
      Insets insets = new Insets( 0, 0, 0, 0 );
      if( insetsBordure != null )
      {
         insets = insetsBordure;
      }

      // Décalage potentiel
      int nDecalX = 0;
      int nDecalY = 0;
      switch( positionLibelle )
      {
         // Position 0 sits one pixel right of and one above the panel origin, ignoring insets and
         // alignment.
         case 0:
         {
            nDecalX++;
            nDecalY--;
            label.panneau.setLocation( nDecalX, nDecalY );
            return;
         }

         case 3:
         {
            // Left-aligned with insets left 2 and top 3: x=2+2=4, y=3-1 and the decrement below
            // gives 1. Right alignment only moves x left by the left inset and centring adds
            // nothing. With WDFlags.triMultiple set these offsets carry on into the -2/4 and 2
            // cases and add up.
            if( alignementHorizontal == 0 )
            {
               nDecalX = nDecalX + 2 + insets.left;
               nDecalY = nDecalY + insets.top - 1;
            }
            if( alignementHorizontal == 2 )
            {
               nDecalX = nDecalX - insets.left;
            }
            nDecalY--;
            if( !bTriMultiple )
            {
               label.panneau.setLocation( nDecalX, nDecalY );
               return;
            }
         }

         case -2:
         case 4:
         {
            // Left-aligned, x gets 2 plus the left inset; position 4 also aligns the text to the
            // top and lowers it by the top inset plus 3, so insets 2 and 3 give (4, 6), while -2
            // keeps the text centred and y at 0.
            if( alignementHorizontal == 0 )
            {
               JLabel compLibelle = (JLabel) label.getCompPrincipal();
               if( positionLibelle == 4 )
               {
                  compLibelle.setVerticalAlignment( SwingConstants.TOP );
                  nDecalY = nDecalY + insets.top + 3;
                  if( bTriMultiple )
                     compLibelle.setVerticalAlignment( SwingConstants.CENTER );

               }
               else
                  compLibelle.setVerticalAlignment( SwingConstants.CENTER );

               nDecalX = nDecalX + 2 + insets.left;
            }
            if( alignementHorizontal == 2 )
            {
               nDecalX = nDecalX - insets.left;
            }

            panneau.moveToBack( label.panneau );
            if( !bTriMultiple )
            {
               label.panneau.setLocation( nDecalX, nDecalY );
               return;
            }
         }

         case 2:
         {
            // Position 2 places the label 6 plus the left inset to the right and one pixel up:
            // left inset 2 gives (8, -1), or (9, -2) with WDFlags.triMultiple.
            nDecalY--;
            nDecalX = nDecalX + 6 + insets.left;
            if( bTriMultiple )
            {
               nDecalX++;
               nDecalY--;
            }
            label.panneau.setLocation( nDecalX, nDecalY );
            return;
         }

         default:
         {
            // Any other position, 1 included, puts the label at the panel origin.
            label.panneau.setLocation( nDecalX, nDecalY );
            return;
         }
      }
   }

   /**
    * Efface la zone occupée par le libellé avec la couleur de fond du panneau.
    * 
    * @param g
    */
   public void clearRectLibelle( Graphics g )
   {
      // The caller's colour is saved and restored around the fill: a label panel at x=10 and 50
      // wide is cleared from x=7 over 53 pixels.
      final Color couleurInit = g.getColor();
      g.setColor( panneau.getBackground() );

      // zone du libellé élargie de 3 pixels à gauche
      g.fillRect( label.panneau.getX() - 3, label.panneau.getY(), label.panneau.getWidth() + 3,
            label.panneau.getHeight() );

      g.setColor( couleurInit );
   }
}
