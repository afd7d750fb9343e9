package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.dessin.fill.FillPaintFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Paint;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

/**
 * Classe de base pour la gestion des renderers de cellule de la table.
 */
@SuppressWarnings("serial")
public abstract class CellRenderer extends javax.swing.JPanel implements TableCellRenderer,CellValueAccessor
{
	/**
	 * Référence à la table parent.
	 */
	protected WDTable table;

	/**
	 * Référence à la colonne de la table à laquelle est associé le renderer.
	 */
	protected WDColonne column;

	private int				valeur_cellule_mode				= 0;

	/**
	 * Constructeur du renderer de cellule.
	 * 
	 * @param p_table
	 *          La table à laquelle appartient la cellule.
	 * @param p_colonne
	 *          La colonne associée à la cellule.
	 */
	public CellRenderer(WDTable p_table,WDColonne p_colonne)
	{
		table = p_table;
		column = p_colonne;
		setOpaque(true);
	}

	/**
	 * Suppression des références.
	 */
	public void release()
	{
		table = null;
		column = null;
	}

	/**
	 * Retourne la table dans laquelle le renderer est utilisé.
	 * 
	 * @return la table à laquelle appartient la cellule.
	 */
	public final WDTable getTable()
	{
		return table;
	}

	/**
	 * Retourne la colonne de la table associée au renderer.
	 * 
	 * @return La colonne.
	 */
	public final WDColonne getColumn()
	{
		return column;
	}

	public CellRenderer asRenderer()
	{
		return this;
	}

	/**
	 * Préparation du renderer, à implémenter par les classes dérivées.
	 */
	protected abstract void prepare();

	/**
	 * Retourne le renderer utilisé pour dessiner la cellule et mémorise le
	 * style de remplissage de la cellule.
	 */
	@Override
	public Component getTableCellRendererComponent(javax.swing.JTable table,
			Object p_oValue,boolean p_bIsSelected,boolean p_bHasFocus,
			int p_iRow,int p_iColumn)
	{
		if(column.isVisible())
		{
			renderValue(this,p_oValue,p_iRow,p_iColumn,p_bIsSelected);
			if(!p_bIsSelected&&p_iRow<this.table.getTableModele().getNombreLignes(false))
				valeur_cellule_mode=this.table.getStyleRemplissageCellule(column
						,p_iRow,false);
			else
				valeur_cellule_mode=0;
		}
		return this;
	}

	/**
	 * Donne la valeur qui est représentée visuellement.
	 */
	public abstract void renderValue(JComponent component,Object p_oValue,int iRow,
			int p_iColumn,boolean p_bIsSelected);

	/**
	 * Dessin du composant.<br>
	 * Gère l'application du look du remplissage.
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if(isOpaque())
		{
			java.awt.Graphics2D g2d=(java.awt.Graphics2D)g;
			Paint paint=null;
			switch(valeur_cellule_mode)
			{
			// Remplissage vertical
				case 1:
				{
					Color clrDebut=getBackground();
					Color clrFin=ColorUtil.blend(Color.white.getRGB(),
							clrDebut.getRGB(),80);
					paint=(Paint)FillPaintFactory.createGradientPaint(
							6,
							ColorUtil.darker(clrDebut
									.getRGB()).getRGB(),clrFin.getRGB(),
							getHeight());
					break;
				}

				// Remplissage Cylindrique
				case 2:
				{
					int iHauteurMoitie=getHeight()/2;
					Color clrBg=getBackground();
					Color clrEclaircie=ColorUtil.blend(Color.white.getRGB(),
							clrBg.getRGB(),80);
					paint=(Paint)FillPaintFactory.createGradientPaint(
							6,
							ColorUtil.darker(clrBg.getRGB()).getRGB(),
							clrEclaircie.getRGB(),
							iHauteurMoitie);
					g2d.setPaint(paint);
					g2d.fillRect(0,0,getWidth(),iHauteurMoitie);
					paint=(Paint)FillPaintFactory.createGradientPaint(
							6,
							clrEclaircie.getRGB(),clrBg.getRGB(),
							iHauteurMoitie);
					g2d.translate(0,iHauteurMoitie);
					g2d.setPaint(paint);
					g2d.fillRect(0,0,getWidth(),iHauteurMoitie);
					g2d.translate(0,-iHauteurMoitie);
					return;
				}

				case 100:
					paint=FillPaintFactory.createStylePaint(
							0,getComponent()
									.getForeground().getRGB());
					break;
				case 101:
					paint=FillPaintFactory.createStylePaint(
							1,getComponent()
									.getForeground().getRGB());
					break;
				case 102:
					paint=FillPaintFactory.createStylePaint(
							2,getComponent()
									.getForeground().getRGB());
					break;
				case 103:
					paint=FillPaintFactory.createStylePaint(
							3,getComponent()
									.getForeground().getRGB());
					break;
				case 104:
					paint=FillPaintFactory.createStylePaint(
							4,getComponent()
									.getForeground().getRGB());
					break;
				case 105:
					paint=FillPaintFactory.createStylePaint(
							5,getComponent()
									.getForeground().getRGB());
					break;
				default:
					return;
			}
			if(paint!=null)
			{
				g2d.setPaint(paint);
				g2d.fillRect(0,0,getWidth(),getHeight());
			}
		}
	}

	/**
	 * Retourne le composant graphique (ex : JPanel).
	 * 
	 * @return le composant graphique.
	 */
	public abstract JComponent getComponent();

	/**
	 * Retourne le champ du type demandé associé au renderer.
	 * 
	 * @return le champ
	 */
	public abstract <T extends BaseChamp> T getChampOfType(Class<T> p_class);
}
