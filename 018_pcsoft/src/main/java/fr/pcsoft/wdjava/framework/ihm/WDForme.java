package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * Champ forme.<br>
 */
public class WDForme extends AbstractComponent
{
	/**
	 * Type de forme "Fleche".
	 */
	public final static byte TYPE_FORME_FLECHE = 1;

	/**
	 * Type de forme "Trait".
	 */
	public final static byte TYPE_FORME_TRAIT = 2;

	/**
	 * Type de forme "Rectangle".
	 */
	public final static byte TYPE_FORME_RECTANGLE = 3;

	/**
	 * Type de forme "Ellipse".
	 */
	public final static byte TYPE_FORME_ELLIPSE = 4;

	private final static byte FORME_NONE = 0;

	private final static byte FORME_ONE = 1;

	private final static byte FORME_TWO = 2;

	private final static byte FORME_THREE = 3;

	/**
	 * Libellé de la forme.
	 */
	private String libelle="";

	/**
	 * Zone de dessin des formes.
	 */
	private FormeComponent zoneDessin;

	/**
	 * Type de la forme en cours assigné à l'origne à "Ellipse".<br>
	 */
	private int typeForme = TYPE_FORME_ELLIPSE;

	/**
	 * Boolean indiquant si un écouteur est demandé.
	 */
	private boolean ecouteurActive=false;

	/**
	 * Point de départ (1er clic souris).
	 */
	private Point pointDepart=null;

	/**
	 * Point d'arrivée (2ème clic souris).
	 */
	private Point pointArrivee=null;

	/**
	 * Anti aliasing ?
	 */
	private boolean antiAliasing=true;

	private static String[] messagesCles = { decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")) };

	/**
	 * Constructeur par défaut.<br>
	 */
	public WDForme()
	{
        super();

		zoneDessin = new ForwardingFormeComponent(this);
		panneau.setLayout(new BorderLayout());
		panneau.add(zoneDessin);
		panneau.setOpaque(false);
	}
	
  /**
   * Libération mémoire de la forme.
   */
  public void release()
  {
  	super.release();
  	    
  	libelle = null;
  	if( zoneDessin!=null )
  	{
  		zoneDessin.releaseResources();
  		zoneDessin = null;
  	}
  	
  	pointDepart = null;
  	pointArrivee = null;
  }
  

	/**
	 * Active l'écouteur.<br>
	 */
	public void activerEcouteurClic(){
		ecouteurActive = true;
		super.activerEcouteurClic();
	}

	/**
	 * Active l'écouteur.<br>
	 */
	public void activerEcouteurMouvement(){
		ecouteurActive = true;
		super.activerEcouteurMouvement();
	}

	/**
	 * Active l'écouteur.<br>
	 */
	public void activerEcouteurRoulette(){
		ecouteurActive = true;
		super.activerEcouteurRoulette();
	}

	/**
	 * Applique une couleur sur le champ sélectionné à l'aide d'une bordure de type Line.<br>
	 * @param param Couleur à appliquer
	 */
	protected void appliquerCouleur(int param)
	{
		zoneDessin.setStrokeColor( ColorUtil.toColor( param ) );
	}
	protected void appliquerTransparent() {
		zoneDessin.setStrokeColor( ColorUtil.toColor( ( ( -1 ) ) ) );
	}

	/**
	 * Applique une couleur sur le fond du champ sélectionné.<br>
	 * @param param Couleur à appliquer
	 */
	protected void appliquerCouleurFond(Color param){
		zoneDessin.setFillColor( param );
	}
	/**
	 * Applique une couleur transparente pour le fond du champ sélectionné.<br>
	 */
	protected void appliquerCouleurFondTransparent(){
		zoneDessin.setFillColor( null );
	}

	public JComponent getCompConteneur(){return zoneDessin;}
	public JComponent getCompPrincipal(){return zoneDessin;}

	public String getNomType(){return WDMSG.getFormattedMessageC(messagesCles[1]);}

	public WDObjet getValeur(){
		erreurAppelPropriete(WDMSG.getBundleMessage(messagesCles[3]));
		return null;
	}

	public  void setValeur(WDObjet objet){
		erreurAppelPropriete(WDMSG.getBundleMessage(messagesCles[3]));
	}

	public void setValeurInitiale(WDObjet objet) {}

	public WDObjet getValeurInitiale(){return new WDChaine();}

	public  boolean estNavigable(boolean navigable){return false;}

	/**
	 * Retourne l'ordre de tabulation du champ.<br>
	 */
	public WDEntier getNumTab(){
		erreurAppelPropriete(WDMSG.getBundleMessage(messagesCles[0]));
		return null;
	}

	/**
	 * Définit l'ordre de tabulation du champs.<br>
	 * @param param - Numéro d'odre.<br>
	 */
	public void setNumTab(int param){
		erreurAppelPropriete(WDMSG.getBundleMessage(messagesCles[0]));
	}

	public boolean isForme() {
		return true;
	}
	public void setEtat(int nouvelEtat)	{
		etat = nouvelEtat;
		super.setEtat(nouvelEtat);
	}

	public void setBulle(String bulle) {
		super.setBulle(bulle);
		ToolTips.showBalloon(zoneDessin,bulle);
	}

	/**
	 * Définit le libellé de la forme.<br>
	 * @param param Nom à affecter.
	 */
	public void setLibelle(String param){
		libelle = param;
	}

	/**
	 * Retourne le libellé de la forme.<br>
	 * @return Le nom.
	 */
	public WDChaine getLibelle(){
		return new WDChaine(libelle);
	}

	protected void setAntiAliasing( boolean param )
	{
		antiAliasing = param;
	}

	/**
	 * Définit le type de la forme. Un trait n'a pas de bordure.<br>
	 * @param param Type de la forme
	 */
	protected void setTypeForme( int param )
	{
		typeForme = param;
		if( param == TYPE_FORME_TRAIT )
		{
			bordure = false;
		}
	}

	/**
	 * Définit la position du point de départ d'une flèche.
	 * @param x
	 * @param y
	 * @throws WDException - si le type de la forme n'est pas une flèche.
	 */
	public void setPositionDepartFleche( int x, int y ) throws WDException
	{
		if (typeForme!=TYPE_FORME_FLECHE)
		{
			ErrorReporter.declencherErreur(
				WDMSG.getMessageWithArg(messagesCles[2], this._getNom())
			);
		}
		
		int h = zoneDessin.getFontMetrics( zoneDessin.getFont() ).getHeight();
		int xMin = Math.min(x, pointArrivee.x);
		int xMax = Math.max(x, pointArrivee.x);
		int yMin = Math.min(y, pointArrivee.y);
		int yMax = Math.max(y, pointArrivee.y);
		setPositionChamp( xMin-h, yMin-h, false );
		setTailleChamp(Math.abs(xMax-xMin)+2*h,Math.abs(yMax-yMin)+2*h, false);
		zoneDessin.setStartPoint( x, y );
		if( fenetre!=null && fenetre.estOuverteEtAffichee() ) zoneDessin.repaint();
	}
	/**
	 * Définit la position du point d'arrivée d'une flèche.
	 * @param x
	 * @param y
	 * @throws WDException
	 */
	public void setPositionArriveeFleche( int x, int y ) throws WDException
	{
		if (typeForme!=TYPE_FORME_FLECHE)
		{
			ErrorReporter.declencherErreur(
				WDMSG.getMessageWithArg(messagesCles[2], this._getNom())
			);
		}
		int h = zoneDessin.getFontMetrics( zoneDessin.getFont() ).getHeight();
		int xMin = Math.min(x, pointDepart.x);
		int xMax = Math.max(x, pointDepart.x);
		int yMin = Math.min(y, pointDepart.y);
		int yMax = Math.max(y, pointDepart.y);
		setPositionChamp( xMin-h, yMin-h, false );
		setTailleChamp(Math.abs(xMax-xMin)+2*h,Math.abs(yMax-yMin)+2*h, false);
		zoneDessin.setEndPoint( x, y );
		if( fenetre!=null && fenetre.estOuverteEtAffichee() ) zoneDessin.repaint();
	}

	/**
	 * Affecte les propriétés de style de la forme.<br>
	 * @param epaisseur Epaisseur de la forme en cours
	 * @param couleurContour
	 * @param couleurFond
	 */
	protected void setStyleForme( int epaisseur, int couleurContour, int couleurFond )
	{
		this.couleurContour = couleurContour;
		this.couleurFond = couleurFond;
		zoneDessin.setLineWidth(epaisseur);
		zoneDessin.setStrokeColor( ColorUtil.toColor(couleurContour) );
				
		if( couleurFond==-1 )
		{
			appliquerCouleurFondTransparent();
			if (!ObjetWDBase.triMultiple) return;
		}
		appliquerCouleurFond( ColorUtil.toColor( couleurFond ) );
	}

	/**
	 * Affecte les propriétés de style de la forme.<br>
	 * @param epaisseur Epaisseur de la forme en cours
	 * @param couleurContour
	 * @param couleurFond
	 * @param remplissage
	 */
	protected void setStyleForme( int epaisseur, int couleurContour, int couleurFond, boolean remplissage )
	{
		setStyleForme( epaisseur, couleurContour, couleurFond );	
		zoneDessin.setRounded( remplissage );
	}

	/**
	 * Affecte les propriétés de style de la forme.<br>
	 * @param epaisseur Epaisseur de la forme en cours
	 * @param couleurContour
	 * @param couleurSurbrillance
	 * @param couleurFond
	 * @param orientation 0 pour une orientation horizontale
	 */
	protected void setStyleForme( int epaisseur, int couleurContour, int couleurSurbrillance, int couleurFond, int orientation )
	{
		setStyleForme( epaisseur, couleurContour, couleurFond );
		if( couleurSurbrillance!=couleurContour )
            zoneDessin.setHighlightColor(ColorUtil.toColor( couleurSurbrillance ));	
		zoneDessin.setHorizontal( orientation==0 );	
	}

	/**
	 * Affecte les propriétés de style de la forme.<br>
	 * @param epaisseur Epaisseur de la forme en cours
	 * @param couleurContour
	 * @param couleurFond
	 * @param orientation
	 */
	protected void setStyleForme( int epaisseur, int couleurContour, int couleurFond, int orientation )
	{
		setStyleForme( epaisseur, couleurContour, couleurContour, couleurFond, orientation );	
	}

	/**
	 * Affecte les propriétés de style de la flèche.<br>
	 * @param style
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void setStyleFleche( int style, int x1, int y1, int x2, int y2)
	{
		zoneDessin.setArrowStyle(style);	
		zoneDessin.setPoints(x1,y1,x2,y2);
	}

	/**
	 * Affecte les propriétés de style du du libellé de la forme.<br>
	 * @param couleurCaractere
	 * @param nomPolice
	 * @param tailleCaractere
	 * @param fontGras
	 * @param fontItalique
	 */
	protected void setStyleLibelle( int couleurCaractere, String nomPolice, double tailleCaractere, boolean fontGras, boolean fontItalique){
		zoneDessin.setForeground( ColorUtil.toColor( couleurCaractere ) );
		zoneDessin.setFont( ConvertisseurTaille.creerPolice( nomPolice, tailleCaractere, fontGras, fontItalique ) );
	}

	/**
	 * Définit l'ancrage du champ par rapport à un objet parent.<br>
	 * @param oldWidth
	 * @param oldHeight
	 * @param oldX
	 * @param oldY
	 * @param param Position du champ
	 */
	public void ancrer( int oldWidth, int oldHeight, int oldX, int oldY, boolean param )
	{
		if( typeForme==TYPE_FORME_FLECHE )
		{
			int oldChampWidth = _getLargeur();
			int oldChampHeight = _getHauteur();
			int oldChampX = _getX();
			int oldChampY = _getY();
			// partie ancrage standard
			super.ancrer( oldWidth, oldHeight, oldX, oldY, param );
			// adaptation de l'ancrage au points de la flèche
			int deltaX = _getX() - oldChampX;
			int deltaY = _getY() - oldChampY;
			pointDepart.x += deltaX;
			pointDepart.y += deltaY;
			pointArrivee.x += deltaX;
			pointArrivee.y += deltaY;
			
			// Si c'est une flèche HORIZONTALE et que la largeur de la forme a changé...
			boolean flecheHorizontaleModifiee = _getLargeur()!=oldChampWidth && pointArrivee.y==pointDepart.y;
			if( flecheHorizontaleModifiee )
			{
				// ...je mets à jour la position du point d'arrivée de la flèche...
				pointArrivee.x += _getLargeur() - oldChampWidth;
				// ...et je demande le repaint de la forme
				zoneDessin.repaint();
			}
			// Si c'est une flèche VERTICALE et que la hauteur de la forme a changé...
			if( (!flecheHorizontaleModifiee || ObjetWDBase.triMultiple) && _getHauteur()!=oldChampHeight && pointArrivee.x==pointDepart.x )
			{
				// ...je mets à jour la position du point d'arrivée de la flèche...
				pointArrivee.y += _getHauteur() - oldChampHeight;
				// ...et je demande le repaint de la forme
				zoneDessin.repaint();
			}
			if (!ObjetWDBase.triMultiple) return;
		}
		super.ancrer( oldWidth, oldHeight, oldX, oldY, param );
	}

  private static char[] xorChars(final String source) {
    final char[] sipchars = source.toCharArray();
    if (sipchars.length<2) {
      sipchars[0] = (char)(sipchars[0] ^ (char)0x74);
    }
    return sipchars;
  }
  
  private static String decodeString(final char[] sipchars) {
    final int length = sipchars.length;
    for (int offset = 0; offset < length; ++offset) {
      int xorvalue;
      switch (offset % 5) {
        case 0: {
          xorvalue = 0x41;
          break;
        }
        case 1: {
          xorvalue = 0x18;
          break;
        }
        case 2: {
          xorvalue = 0x63;
          break;
        }
        case 3: {
          xorvalue = 0x25;
          break;
        }
        default: {
          xorvalue = 0x74;
          break;
        }
      }
      sipchars[offset] = (char)(sipchars[offset] ^ (char)xorvalue);
    }
    return new String(sipchars).intern();
  }
}
