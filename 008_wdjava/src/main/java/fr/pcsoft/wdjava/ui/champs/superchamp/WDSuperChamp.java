/*
 * Swing side of a super-control. Children are laid out in a transparent LayeredPanel inside a
 * borderless, transparent JScrollPane that is added to the outer panel, and the scroll pane shows
 * scrollbars when needed. installerChamp places each child's panel on a layer taken from its
 * initial altitude. Background and frame are applied to the outer panel, not to the scroll pane.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.LayeredPanel;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;
import fr.pcsoft.wdjava.ui.PropertyBase;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;

public class WDSuperChamp extends AbstractSuperChamp
{
   private JScrollPane scrollPane = null;
   private LayeredPanel conteneurPrincipal = null;

   public WDSuperChamp()
   {
      super();
      conteneurPrincipal = new LayeredPanel();
      scrollPane = new JScrollPane();
      scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // Each scroll unit moves 10 pixels in both directions.
      scrollPane.getVerticalScrollBar().setUnitIncrement(10);
      scrollPane.getHorizontalScrollBar().setUnitIncrement(10);
      scrollPane.setBorder(BorderFactory.createEmptyBorder());
      // Aucun background par defaut
      scrollPane.setOpaque(false);
      scrollPane.getViewport().setOpaque(false);
      conteneurPrincipal.setOpaque(false);
      scrollPane.setViewportView(conteneurPrincipal);
      panneauExterieur.add(scrollPane);
   }
   
   protected void initConteneurManager()
   {
      // Called from the AbstractSuperChamp constructor, before this class's field initializers and
      // constructor body run, so it only sets the inherited manager field.
      conteneurManager = new SuperChampManager(this);
   }
   
   @Override
   public void release()
   {
      super.release();
      scrollPane = null;
   }

   @Override
   public JComponent getCompConteneur()
   {
      return scrollPane;
   }
   
   @Override
   public JComponent getCompPrincipal()
   {
      return conteneurPrincipal;
   }
   
   public void installerChamp(IChamp vChamp)
   {
      conteneurPrincipal.add(((ChampBase) vChamp).getPanel());
      // The child's panel joins the layered panel on the layer given by its initial altitude.
      conteneurPrincipal.setLayer(((ChampBase) vChamp).getPanel(),((ChampBase) vChamp).getAltitudeInitial());
   }

   @Override
   public void setBulle(String vLibBulle)
   {
      super.setBulle(vLibBulle);
      // The tooltip is also set on the inner content panel, in addition to what the base does.
      ToolTipUtil.setInfobulle(conteneurPrincipal, vLibBulle);
   }

   protected void setTailleUtile(int vLargeur, int vHauteur)
   {
      super.setTailleUtile(vLargeur, vHauteur);
      // The preferred size, which the scroll pane uses to size its scroll range, is set only when
      // the usable size differs from the initial one.
      if (vLargeur != _getLargeurInitiale() || vHauteur != _getHauteurInitiale()) {
         conteneurPrincipal.setPreferredSize(new Dimension(largeurUtile,hauteurUtile));
      } 
   }
   
   protected void setCadreExterieur(int vGenreCadre, int vCouleurFond, int vCouleurCadreG, int vCouleurCadreD, int vEpaisseurDebut, int vEpaisseurFin)
   {
      // Mise a jour du background de la scrollpane
      if(vCouleurFond == -1) { 
         // Aucun background par defaut
         panneauExterieur.setOpaque(false);
      }
      else {
         // Any colour other than -1 makes the outer panel opaque with that colour; -1 leaves it
         // transparent.
         panneauExterieur.setOpaque(true);
         panneauExterieur.setBackground(ColorShades.toColor(vCouleurFond));
      }
      
      
      // Mise en place du cadre
      appliquerCadreExterieur(BorderBuilder.createBorder(vGenreCadre, ColorShades.toColor(vCouleurCadreG), ColorShades.toColor(vCouleurCadreD), vEpaisseurDebut, vEpaisseurFin));
      // Frame kinds 17 and 18 also flag the outer panel as having a particular frame.
      if (vGenreCadre == 17 || vGenreCadre == 18)
      {
         panneauExterieur.setCadreParticulier(true);
      }
   }
   
   protected void appliquerCadreExterieur(Border vBordure)
   {
      // A null border leaves the current border and margesCadre untouched; otherwise the margins
      // become the border's insets on the outer panel.
      if(vBordure != null)
      {
         panneauExterieur.setBorder(vBordure);
         margesCadre = vBordure.getBorderInsets(panneauExterieur);
      }
   }                             
   
   @Override
   public WDObjet getElement(String vNomElement)
   {
      // Direct children take precedence over the inherited element lookup.
      PropertyBase elem = getFilsDirect(vNomElement);
      if(elem != null) {
         return elem;
      }
      return super.getElement(vNomElement);
   }
}
