package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.CadreStandard;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.image.ImageUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * UI d'un TabbedPane utilisé par l'onglet.
 */
public class OngletTabbedPaneUI extends BasicTabbedPaneUI
{
	private static final int LARGEUR_TUILE=16;


	// Image à droite des tabs (inactif)
	private BufferedImage imageDroite=null;
	// Image à gauche des tabs (actif)
	private BufferedImage imageGauche=null;

	// Cadre du volet actif
	private Cadre cadre =null;
	//couleur de fond du volet actif
	private Color couleurFond=null;
	// Indique si le painting de la tabsArea du UI par défaut peut se dérouler
	private boolean tabAreaPainting =true;
	// Indique si l'image doit être répétée
	private boolean repetitionImage=true;
	// Référence sur le contenu de l'onglet
	private WDOnglet onglet=null;

	public OngletTabbedPaneUI(WDOnglet onglet)
	{
		super();
		this.onglet=onglet;
		couleurFond=Color.white;
	}
	
	/**
	 * Libère les ressources de l'UI.
	 */
	public void liberer()
	{
		imageDroite =null;
		imageGauche =null;
		if (cadre !=null)
		{
			if (cadre instanceof Cadre)
			{
				cadre.liberer();
			}
			cadre =null;
		}
		couleurFond=null;
		onglet=null;
	}
	

	/**
	 * Définit le cadre du contenu de l'onglet. <br>
	 *
	 * @param cadre le cadre du contenu de l'onglet
	 */
	public void setCadre(Cadre cadre)
	{
		this.cadre =cadre;
		// Récupération de la couleur de fond
		couleurFond=ColorUtil.getCached(cadre.getCouleurFond());
	}

	
	
	/**
	 * Charge un image pour le volet actif.<br>
	 * 
	 * @param image String : Chemin de l'image
	 * @param repetition boolean : true si répétition de l'image false sinon
	 */
	public void chargerImage(String image, boolean repetition)
	{
		try
		{
			BufferedImage temp=ImageUtil.lireImage(image);
			if (temp!=null)
			{
				temp=ImageUtil.convertirImage(temp);
				repetitionImage=repetition;
				// Image à gauche (actif)
				imageGauche=temp.getSubimage(0, 0, temp.getWidth()/2, temp.getHeight());
				// Image à droite (inactif)
				imageDroite=temp.getSubimage(temp.getWidth(null)/2, 0, temp.getWidth(null)/2, temp.getHeight());
			}
		}
		catch(Exception e)
		{
			imageGauche=null;
			imageDroite=null;
		}
	}
	
	

	/**
	 * Détermine l'emplacement d'une tile (tab).<br>
	 * 
	 * @see javax.swing.plaf.basic.BasicTabbedPaneUI#layoutLabel(int, java.awt.FontMetrics, int, java.lang.String, javax.swing.Icon, java.awt.Rectangle, java.awt.Rectangle, java.awt.Rectangle, boolean)
	 */
	@Override
	protected void layoutLabel(int tabPlacement, FontMetrics metrics, int tabIndex, String title, Icon icon,
								Rectangle tabRect, Rectangle iconRect, Rectangle textRect, boolean isSelected) 
	{
		FontMetrics metricsPOLICE=null;
		// Police volet selectionné
		if (isSelected)
		{
			metricsPOLICE=tabPane.getGraphics().getFontMetrics(onglet.getPoliceVoletActif());
		}
		// Police volet non selectionné
		else
		{
			metricsPOLICE=tabPane.getGraphics().getFontMetrics(onglet.getPoliceVoletInactif());
		}
	    super.layoutLabel(tabPlacement, metricsPOLICE, tabIndex, title, icon, tabRect,iconRect, textRect, isSelected);		
	} 
	
	/**
	 * Détermine l'emplacement du texte d'une tile (tab).<br>
	 * 
	 * @see javax.swing.plaf.basic.BasicTabbedPaneUI#paintText(java.awt.Graphics, int, java.awt.Font, java.awt.FontMetrics, int, java.lang.String, java.awt.Rectangle, boolean)
	 */
	@Override
	protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics,int tabIndex, String title, Rectangle textRect, boolean isSelected) 
	{
		Font fonteDefaut;
		// Police volet selectionné
		int decalage=0;
		if (isSelected)
		{
			fonteDefaut=onglet.getPoliceVoletActif();
		}
		// Police volet non selectionné
		else
		{
			// Pour préserver l'image on décale le texte
			decalage++;
			fonteDefaut=onglet.getPoliceVoletInactif();
		}
		
		if (imageGauche!=null)
		{
			textRect.y = decalage+(imageGauche.getHeight()-(metrics.getAscent()+metrics.getDescent()))/2;
		}
        super.paintText(g,tabPlacement,fonteDefaut,metrics,tabIndex,title,textRect,isSelected);
	}
	
	
	/**
	 * Dessin de l'image, si absent, dessin par défaut.
	 * @see javax.swing.plaf.basic.BasicTabbedPaneUI#paintTabBorder(java.awt.Graphics, int, int, int, int, int, int, boolean)
	 */
	@Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex,int x, int y, int w, int h, boolean isSelected) 
    { 
	    if (tabAreaPainting||isSelected)
	    {
			if (imageGauche!=null)
			{
				if (isSelected)
				{
					// Hauteur originale de l'image
					int HAUTEUR_IMAGE=imageGauche.getHeight();
					// Largeur de l'image
					int LARGEUR_IMAGE=imageGauche.getWidth();
					// Top du dessin de l'image 
					int TOP_IMAGE=0;
					
					// Si répétition de l'image
					if (repetitionImage)
					{
						// Calcul de la largeur des extremités
						int LARGEUR_EXTREMITE=(imageGauche.getWidth()-LARGEUR_TUILE)/2;
						// Image de répétition
						TexturePaint texture=new TexturePaint(imageGauche.getSubimage(LARGEUR_EXTREMITE, 0, LARGEUR_TUILE, HAUTEUR_IMAGE),new Rectangle(x,TOP_IMAGE,LARGEUR_TUILE,HAUTEUR_IMAGE));
						
						// Dessin de la partie répétée
						Graphics2D g2d=(Graphics2D)(g);
						g2d.setPaint(texture);     
						g2d.fillRect(x+LARGEUR_EXTREMITE, TOP_IMAGE, w-2*LARGEUR_EXTREMITE, HAUTEUR_IMAGE);
						
						// Dessin de la partie gauche de l'image
						g.drawImage(imageGauche.getSubimage(0, 0, LARGEUR_EXTREMITE, HAUTEUR_IMAGE), x, TOP_IMAGE, LARGEUR_EXTREMITE, HAUTEUR_IMAGE, null);
						// Dessin de la partie droite de l'image
						g.drawImage(imageGauche.getSubimage(LARGEUR_IMAGE-LARGEUR_EXTREMITE, 0, LARGEUR_EXTREMITE, HAUTEUR_IMAGE), x+w-LARGEUR_EXTREMITE, TOP_IMAGE, LARGEUR_EXTREMITE, HAUTEUR_IMAGE,null);
					}
					else
					{
						g.drawImage(imageGauche, x, TOP_IMAGE, imageGauche.getWidth(), imageGauche.getHeight(), null);
					}
				}
				else
				{
					// Hauteur originale de l'image
					int HAUTEUR_IMAGE=imageDroite.getHeight();
					// Top du dessin de l'image (volet inactif décalé vers le bas)
					int TOP_IMAGE=2;
					
					// Si répétition de l'image
					if (repetitionImage)
					{
						// Largeur dessinée du volet inactif
						int LARGEUR_VOLET=w+5;
						// Calcul de la largeur des extremités
						int LARGEUR_EXTREMITE=(imageDroite.getWidth()-LARGEUR_TUILE)/2;
						// Image de répétition
						TexturePaint texture=new TexturePaint(imageDroite.getSubimage(LARGEUR_EXTREMITE, 0, LARGEUR_TUILE, HAUTEUR_IMAGE),new Rectangle(x,TOP_IMAGE,LARGEUR_TUILE,HAUTEUR_IMAGE));
						
						Graphics2D g2d=(Graphics2D)(g);
						g2d.setPaint(texture);
						// Dessin de la partie gauche de l'image
						g.drawImage(imageDroite.getSubimage(0, 0, LARGEUR_EXTREMITE, HAUTEUR_IMAGE), x, TOP_IMAGE, LARGEUR_EXTREMITE, HAUTEUR_IMAGE, null);
						// Dessin de la partie répétée
						g2d.fillRect(x+LARGEUR_EXTREMITE, TOP_IMAGE, LARGEUR_VOLET-2*LARGEUR_EXTREMITE, HAUTEUR_IMAGE);
						// Dessin de la partie droite de l'image
						g.drawImage(imageDroite.getSubimage(imageDroite.getWidth()-LARGEUR_EXTREMITE, 0, LARGEUR_EXTREMITE, HAUTEUR_IMAGE), x+LARGEUR_VOLET-LARGEUR_EXTREMITE, TOP_IMAGE, LARGEUR_EXTREMITE, HAUTEUR_IMAGE, null);
					}
					else
					{
						g.drawImage(imageDroite, x, TOP_IMAGE, imageDroite.getWidth(), imageDroite.getHeight(), null);
					}
				}
			}
			else
			{
				// Bordure du cadre si elle est une ligne simple ou vide, sinon dessin par défaut
				if(cadre instanceof CadreStandard
                        && (((CadreStandard)cadre).getBordure() instanceof LineBorder
                            ||((CadreStandard)cadre).getBordure() instanceof EmptyBorder))
				{
				    cadre.paintBorder(tabPane, g, x, y, w, h);
				}
				else
				{
					super.paintTabBorder(g,tabPlacement,tabIndex,x,y,w,h,isSelected);        	    
				}
			}
			
	    }
	}


	/**
	 * Implémente le fond de la Tab (zone sous les volets).<br>
	 * 
	 * @see javax.swing.plaf.basic.BasicTabbedPaneUI#paintTabBackground(java.awt.Graphics, int, int, int, int, int, int, boolean)
	 */
	@Override
	protected void paintTabBackground(Graphics g, int arg1, int arg2, int arg3,int arg4, int arg5, int arg6, boolean arg7)
	{
		if (imageGauche==null)
		{
			super.paintTabBackground(g, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
		}
	}
	
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#getContentBorderInsets(int)
     */
    @Override
    protected Insets getContentBorderInsets(int tabPlacement)
    {
        return new Insets(0,0,0,0);
    }
    
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#paintContentBorder(java.awt.Graphics, int, int)
     */
    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex)
    {
		int width = tabPane.getWidth();
		int height = tabPane.getHeight();

		int x = 0;
		int y = 0;
		int w = width;
		int h = height;

		// Prise en compte de la position des tabs
        switch (tabPlacement)
        {
          case LEFT:
          	  // Recherches dimensions zone des tabs
              x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
              w -= x;
              break;
          case RIGHT:
              // Recherche dimensions zone des tabs
              w -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
              break;
          case BOTTOM:
              // Recherche dimensions zone des tabs
              h -= calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
              break;
          case TOP:
          default:
              // Recherche dimensions zone des tabs
              if(imageGauche!=null)
              {
				// Pour recouvrir le cadrage
				y=imageGauche.getHeight()-2;
              }
              else
              {
	              y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
              }
              h -= y;
              break;
        }

        // Dessin du fond de la zone contenu (couleur de fond)
        g.setColor(couleurFond);
        g.fillRect(x, y, w, h);
		// Dégradé si le cadre le demande
		if (cadre != null && cadre.isDegrade())
		{
			// Le dégradé démarre 15% de la hauteur au-dessus de la zone
			float ALPHA = h*15.0F/100.0F; 
	        Graphics2D g2d=(Graphics2D)(g);
	        // Fond
	        GradientPaint dg=new GradientPaint(0,-ALPHA,Color.white,0,(int)h,couleurFond,false); 
	        g2d.setPaint(dg); 
	        g2d.fillRect(x, y, w, h);
		}
        // Dessin du cadre autour de la zone client
        if (cadre != null)
        {
        	cadre.paintBorder(tabPane, g, x, y, w, h);
        	
        	// On réaffiche la tabArea car le cadre efface aussi le contour de l'onglet
            tabAreaPainting =false;
            paintTabArea(g,tabPlacement,selectedIndex);
            tabAreaPainting =true;
        }
    }

	@Override
	protected void paintFocusIndicator(Graphics g, int arg1, Rectangle[] arg2, int arg3, Rectangle arg4, Rectangle textRect,boolean isSelected)
	{
		if (tabPane.hasFocus() && isSelected)
		{
			g.setColor(focus);
			BasicGraphicsUtils.drawDashedRect(g,textRect.x - 2,textRect.y +1,textRect.width + 4,textRect.height -1);
		}
	}

	
	/**
	 * Retourne la taille du tab
	 * 
	 * @see javax.swing.plaf.basic.BasicTabbedPaneUI#calculateTabWidth(int, int, java.awt.FontMetrics)
	 */
	@Override
	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics)
	{
		int largeur=super.calculateTabWidth(tabPlacement, tabIndex, metrics);
		if (imageGauche!=null)
		{
			if (largeur<(imageGauche.getWidth()-5))
			{
				largeur=imageGauche.getWidth()-5;
			}
		}
		return largeur;
	}
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#createLayoutManager()
     */
    @Override
    protected LayoutManager createLayoutManager()
	{
    	return new SafeTabbedPaneLayout(this);
	}
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#getIconForTab(int)
     */
    @Override
    protected Icon getIconForTab(int tabIndex)
	{
    	try
    	{
    		return super.getIconForTab(tabIndex);
    	}
    	catch (NullPointerException e)
    	{
    		// Valeur par défaut en cas d'erreur
    	}
    	return null;
	}
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#getTabAreaInsets(int)
     */
    @Override
    protected Insets getTabAreaInsets(int tabPlacement)
	{
    	try
    	{
    		return super.getTabAreaInsets(tabPlacement);
    	}
    	catch (NullPointerException e)
    	{
    		// Valeur par défaut en cas d'erreur
    	}
    	return new Insets(0, 0, 0, 0);
	}
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#getSelectedTabPadInsets(int)
     */
    @Override
    protected Insets getSelectedTabPadInsets(int tabPlacement)
	{
    	try
    	{
    		return super.getSelectedTabPadInsets(tabPlacement);
    	}
    	catch (NullPointerException e)
    	{
    		// Valeur par défaut en cas d'erreur
    	}
    	return new Insets(0, 0, 0, 0);
	}
    /* (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicTabbedPaneUI#calculateTabHeight(int, int, int)
     */
    @Override
    protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight)
	{
    	try
    	{
    		return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight);
    	}
    	catch (NullPointerException e)
    	{
    		// Valeur par défaut en cas d'erreur
    	}
    	return 0;
	}
}
