package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.paint.texture.TextureFactory;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class AbstractCellRenderer 
extends JPanel 
implements TableCellRenderer,CellRendererSource{
	protected WDTable		 	table;
	protected ChampColonne   	column;
	private int					fillStyle = 0;
	
	
	public AbstractCellRenderer(WDTable table, ChampColonne column){
		super();
		this.table = table;
		this.column = column;
		setOpaque(true);	
	}
	
	public void release(){
		table = null;
		column = null;
	}
	
	public final WDTable getTable(){
		return table;
	}
	
	public final ChampColonne getColumn(){
		return column;
	}
	
	public AbstractCellRenderer getRenderer(){
		return this;
	}
	
	/**
	 * Réinitialise le composant de rendu avant son utilisation
	 */
	protected abstract void reset();
	
	/**
	 * Prépare le composant de rendu et détermine le style de remplissage
	 * de la cellule (aucun pour une cellule sélectionnée ou hors des lignes de données)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
		if (this.column.isVisible()){
			prepareComponent(this,value, row, column, isSelected);
			if (!isSelected && row < this.table.getTableModele().getDataRowCount(false)){			
				fillStyle = this.table.getStyleRemplissageCellule(this.column,row,false);
			} else {
				fillStyle = 0;
			}
		}
		return this;	
	}
	
	/**
	 * Complète l'état du renderer en vu de son utilisation
	 * 
	 * @param comp Le jcomposant dont il faut mettre à jour l'état graphique
	 * @param value La valeur à y positionner
	 * @param row L'index de la ligne considérée
	 * @param column L'index de la colonne considérée
	 * @param isSelected Input if the sub-component is selected
	 */
	public abstract void prepareComponent(JComponent comp, Object value, int row, int column, boolean isSelected);

	@Override
	protected void paintComponent(Graphics g){
	      super.paintComponent(g);
	      if (isOpaque()) { 
				Graphics2D g2d = (Graphics2D) g;
				Paint paint = null;
				switch(fillStyle){
					case 1:
						Color couleurFond = getBackground();
						Color couleurFin = ColorConverter.mix(Color.white.getRGB(),couleurFond.getRGB(),80);
						couleurFond = ColorConverter.shade(couleurFond.getRGB());
						paint = (Paint) TextureFactory.getGradient(6,couleurFond.getRGB(),couleurFin.getRGB(), getHeight());			
						break;
											
					case 2:
						int hauteur = getHeight()/2;
						couleurFond = getBackground();
						couleurFin = ColorConverter.mix(Color.white.getRGB(),couleurFond.getRGB(),80);
						paint = (Paint) TextureFactory.getGradient(6,ColorConverter.shade(couleurFond.getRGB()).getRGB(),couleurFin.getRGB(), hauteur);
						// On trace la partie Haute du gradient
						g2d.setPaint(paint);
						g2d.fillRect(0,0,getWidth(),hauteur);
						// On trace la partie basse du gradient qui nous permet de remonter à la couleur de fond
						paint = (Paint) TextureFactory.getGradient(6,couleurFin.getRGB(),couleurFond.getRGB(),hauteur);
						// On translate la restitution au milieu de la cellule en cours de restitution
						g2d.translate(0, hauteur);
						g2d.setPaint(paint);
						g2d.fillRect(0,0,getWidth(),hauteur);
						// On replace l'origine en haut de la cellule en cours de restitution
						g2d.translate(0,-hauteur);
						return;
										
					case 100:
					case 101:
					case 102:
					case 103:
					case 104:
					case 105:
						paint = (Paint) TextureFactory.getTexture(fillStyle-100,getComponent().getForeground().getRGB());
						break;
				}
				
				if (paint != null){
					g2d.setPaint(paint);
					g2d.fillRect(0, 0, getWidth(), getHeight());
				}
			}
	}
	
	/**
	 * La méthode d'accès au composant particulier utilisé
	 * @return L'instance du composant graphique implémentant le renderer
	 */
	public abstract JComponent getComponent();
	
	/**
	 * Renvoie le composant sous-jacent s'il est du type demandé
	 */
	public abstract <T extends BaseControl> T getFieldOfType(Class<T> classe);
	 
}
