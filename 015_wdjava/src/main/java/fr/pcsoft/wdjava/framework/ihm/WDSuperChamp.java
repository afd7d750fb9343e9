package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDSuperControl;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.tooltip.TooltipUtil;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class WDSuperChamp extends ConteneurChampBase implements IWDSuperControl {

	private JScrollPane scrollPane = null;
   private SuperChampPanel content = null;

   public WDSuperChamp() {
	   super();
	   content = new SuperChampPanel();
	   scrollPane = new JScrollPane();
	   scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
	   scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
	   scrollPane.getVerticalScrollBar().setUnitIncrement( 10 );
	   scrollPane.getHorizontalScrollBar().setUnitIncrement( 10 );
	   scrollPane.setBorder( BorderFactory.createEmptyBorder() );
	   scrollPane.setOpaque( false );
	   scrollPane.getViewport().setOpaque( false );
	   content.setOpaque( false );
	   scrollPane.setViewportView( content );
	   panelChamp.add( scrollPane );
   }

   @Override
   protected void initConteneurManager() {
	conteneurManager = new ContainerManager(this);
   }

   /**
	 * Libere l'ensemble des  ressources java
	 */
   @Override
   public void release() {
	super.release();
	scrollPane = null;
   }

   public JComponent getCompConteneur() {
	return scrollPane;
   }

   public JComponent getCompPrincipal() {
	return content;
   }

   public void installerChamp(EditeurFichier champ) {
	content.add( ((BaseControl)champ).panelChamp );
	content.setLayer( ((BaseControl)champ).getPanel(), ((BaseControl)champ).getAltitudeInitial() );
   }

   public void setBulle( String bulle ) {
    super.setBulle( bulle );
	TooltipUtil.appliquerBulle( content , bulle);
   }

   protected void setTailleUtile(int largeur, int hauteur) {
	super.setTailleUtile( largeur , hauteur );

	if( largeur != _getLargeurInitiale() || hauteur != _getHauteurInitiale() ) {
     	content.setPreferredSize( new Dimension(tailleUtileLargeur , tailleUtileHauteur ) );
	}
   }

   /**
	* @param typeCadre type du cadre
	* @param colorFilling (-1 transparent) segment RGB de couleur
	* @param segment1 segment RGB de couleur
	* @param segment2 segment RGB de couleur
	* @param tailleBordure1 taille de bordure
	* @param tailleBordure2 taille de bordure
	 */
   protected void setCadreExterieur(int typeCadre, int colorFilling, int segment1, int segment2, int tailleBordure1, int tailleBordure2) {
   	if( colorFilling == -1 ) {
   		panelChamp.setOpaque( false );
   	}else {
   		panelChamp.setOpaque( true );
   		panelChamp.setBackground(ColorConverter.toColor(colorFilling));
   	}
   	Border border = BorderFactory2.createBorder(typeCadre, ColorConverter.toColor(segment1), ColorConverter.toColor(segment2), tailleBordure1, tailleBordure2);
   	appliquerCadreExterieur(border);
   	if( typeCadre == 17 ||
          typeCadre == 18		) {
   		panelChamp.setCadreFenetre( true );
        }
   }

	/**
   * @param b
   */
  protected void appliquerCadreExterieur(Border b) {
	  if( b != null ) {
      panelChamp.setBorder(b);
      // calcul des marges du cadre
      margesCadre = b.getBorderInsets(panelChamp);
    }
  }

  /**
    * Retourne le champ fils direct portant ce nom, sinon l'element donne par la classe parente.
    * @{@inheritDoc }
    */
  @Override
  public  WDObjet getElement(String nomElement) {
	  WDObjet result = getFilsDirect(nomElement);
	  return result!=null?result:super.getElement(nomElement);
	}

   /**
    * Fixe la valeur du champ comme une chaine de caractere.
    *
    * @param valeur
    */
   public void setValue( String valeur ) {
	   try {
		   setValeur(valeur);
	   } catch (WDException e) {
	   }
   }

   /**
    * Recupere la valeur du champ comme une chaine de caractere.
    *
    * @return valeur du champ, ou une chaine vide en cas d'erreur
    */
   public String getValue() {
	   try {
		   return getValeur().getString();
		} catch (WDException e) {
		}
		return "";
   }
}
