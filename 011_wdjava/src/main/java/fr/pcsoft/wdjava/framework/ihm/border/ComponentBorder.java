package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * <p>Bordure dessinant une bordure interne autour d'un composant Swing
 * (entête ou pied), en laissant éventuellement la place occupée par ce composant.</p>
 * 
 * 
 * 
 */
public class ComponentBorder implements Border {

	/**
	 * Comportement découpé à l'image du composant.
	 */
	private static final int MODE_CLIPPED = 2;

	/**
	 * Le composant affiché dans la bordure.
	 */
	private JComponent jComponent;

	/**
	 * La bordure interne pour le rendu du composant.
	 */
	private Border innerBorder;

	/**
	 * Le mode de fonctionnement.
	 */
	private int mode;

        /**
         * Suivant l'alignemment du composant, l'affichage dans la bordure sera modifié.
         * <ul>
         * <li>gauche (0)</li>
         * <li>centre (1)</li>
         * <li>droite (2)</li>
         * </ul>
         * Par défaut c'est à gauche.
         */
	private int alignment = 0;

        /**
         * La position globale du composant :
         * 0 = en haut (entête), 2 = en bas (pied)
         */
	private int position = 0;

	/**
	 * Constructeur par défaut.
	 * @param p_component le composant.
	 * @param p_border la bordure interne à utiliser.
	 * @param p_mode le mode de fonctionnement
	 * @param alignment l'alignement du composant
	 * @param pPosition La position globale du composant (0 = en haut, 2 = en bas)
	 */
	public ComponentBorder(JComponent p_component, Border p_border, int p_mode,int alignment, int pPosition) {
		jComponent = p_component;
		innerBorder = p_border;
		mode = p_mode;
		this.alignment = alignment;
		position = pPosition;

	}

	/**
	 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	public void paintBorder(Component p_component, Graphics p_graphics, int p_x, int p_y, int p_width, int p_heigth) {
		Insets l_insets = getBorderInsets(p_component);
		int l_alingX;
		if (mode == MODE_CLIPPED) {
			if (jComponent.isVisible() == false) {
                                innerBorder.paintBorder(p_component, p_graphics, p_x, p_y, p_width, p_heigth);
                                return;
                        }

			int l_headerHeight = (int) Math.ceil(jComponent.getPreferredSize().getHeight());
			int l_headerWidth =  (int) Math.ceil(jComponent.getPreferredSize().getWidth());
			l_alingX = computeAlignX(p_component);
			int l_borderOffset = (int) Math.floor(l_headerHeight / 2) - (int) Math.floor(l_insets.top / 2);
			Rectangle l_borderRect = new Rectangle(p_x,p_y,p_width,p_heigth);
			switch(position){
			case 0://Pour les entêtes = par défaut
                                l_borderRect.x = p_x;
				l_borderRect.y = p_y + l_borderOffset;
				l_borderRect.width = p_width;
				l_borderRect.height = p_heigth - l_borderOffset;
				break;
			case 2://Pour les footer
                                l_borderOffset --;
				l_borderRect.x = p_x;
				l_borderRect.y = p_y;
				l_borderRect.width = p_width;
				l_borderRect.height = p_heigth - l_borderOffset;
				break;
			}
			Rectangle l_savedClip = p_graphics.getClipBounds();
			p_graphics.setClip(0, 0,l_borderRect.width, jComponent.getY());
			innerBorder.paintBorder(p_component, p_graphics, l_borderRect.x, l_borderRect.y,l_borderRect.width, l_borderRect.height);
			p_graphics.setClip(0, jComponent.getY() + l_headerHeight,l_borderRect.width, p_heigth);
			innerBorder.paintBorder(p_component, p_graphics, l_borderRect.x, l_borderRect.y,l_borderRect.width, l_borderRect.height);
			p_graphics.setClip(0, jComponent.getY(), l_alingX - 2 + 1, l_headerHeight);
			innerBorder.paintBorder(p_component, p_graphics, l_borderRect.x, l_borderRect.y,l_borderRect.width, l_borderRect.height);
			p_graphics.setClip(l_alingX + l_headerWidth + 2, jComponent.getY(),l_borderRect.width, l_headerHeight);
			innerBorder.paintBorder(p_component, p_graphics, l_borderRect.x, l_borderRect.y,l_borderRect.width, l_borderRect.height);
			p_graphics.setClip(l_savedClip);
		} else if (mode == 0) {
                        if (jComponent.isVisible() == false) {
                                innerBorder.paintBorder(p_component, p_graphics, p_x, p_y, p_width, p_heigth);
                                return;
                        }
			int l_headerHeight = (int) (jComponent.getPreferredSize().getHeight());
			Rectangle l_borderRect = new Rectangle(p_x, p_y, p_width, p_heigth);
			switch(position){
                        case 0:
                            l_borderRect.x = p_x;
                            l_borderRect.y = p_y + l_headerHeight;
                            l_borderRect.width = p_width;
                            l_borderRect.height = p_heigth - l_headerHeight;
			    break;
                        case 2:
                            l_borderRect.x = p_x;
                            l_borderRect.y = p_y;
                            l_borderRect.width = p_width;
                            l_borderRect.height = p_heigth - l_headerHeight;
                            break;
			}
			innerBorder.paintBorder(p_component, p_graphics, l_borderRect.x, l_borderRect.y, l_borderRect.width, l_borderRect.height);
		} else {
			innerBorder.paintBorder(p_component, p_graphics, p_x, p_y, p_width, p_heigth);
		}
	}

	/**
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
	 */
	public Insets getBorderInsets(Component p_component) {
		return innerBorder.getBorderInsets(p_component);
	}

	/**
	 * @see javax.swing.border.Border#isBorderOpaque()
	 */
	public boolean isBorderOpaque() {
		return innerBorder.isBorderOpaque();
	}

        /**
         * Permet de recalculer l'alignement pour l'affichage du composant via la position X.
         * @param p_component le composant.
         * @return La position X.
         */
        private int computeAlignX(Component p_component){
                int returnedX = jComponent.getX();
                if (this.alignment == 1){
                        returnedX = (int) Math.ceil(jComponent.getWidth() - jComponent.getPreferredSize().getWidth())/2;
                }
                else if (this.alignment == 2) {
                        returnedX = (int) Math.ceil(jComponent.getWidth() - jComponent.getPreferredSize().getWidth())-5 - getBorderInsets(p_component).right;
                }
                return returnedX;
        }

}
