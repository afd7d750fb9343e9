package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class RenduCase extends JPanel implements TableCellRenderer
{
	// Table WinDev associée à la case à cocher (permet d'accéder à l'initialisation WDTable)
	private WDTable				table;
	
	// Le composant checkbox
	private JCheckBox			checkBox;
	// Le JPanel de padding
	private JPanel				padding;
	// Paramètre pour le placement dans le grid bag
	private GridBagConstraints	constraints;
	private GridBagLayout		layout;

	// Couleurs en cours
	private Color				background;
	private Color				foreground;

	private TableCell				value;

	// Alignement vertical courant : 0 = haut, 1 = milieu, 2 = bas
	private int verticalAlignment=1;
	// Alignement horizontal courant : 0 = gauche, 1 = centre, 2 = droite
	private int horizontalAlignment=1;
	// Colonne associée à la cellule courante
	private TableColumnField				column;
	
	// Constructeur du générateur de composant
	public RenduCase(WDTable table,TableColumnField column)
	{
		// Stockage des informations utiles
		this.table=table;
		this.column=column;
		// Le composant de padding
		this.padding=new JPanel();
		padding.setOpaque(false);
		
		// Active le rendu de la couleur de fond
		this.setOpaque(true);

		// Initialisation de la case à cocher
		this.checkBox=new JCheckBox();
		this.checkBox.setMargin(new Insets(0,0,0,0));
		this.checkBox.setOpaque(false);
		this.checkBox.setVisible(false);
		
		// Construction du panel de rendu
		this.layout=new GridBagLayout();
		this.setLayout(layout);
		this.constraints=new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0);		
		this.add(this.checkBox,this.constraints);		
	}
	
	// Redéfinition de la méthode pour initialiser le composant en fonction de la valeur de la cellule
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		final boolean err = TableCell.modeCompatibilite;
	    this.value = (TableCell)value;
	    
		if (this.value!=null)
		{
			this.foreground=this.value.getCouleurRGB(row);
			if (this.foreground==null)
			{
			    this.foreground=this.table.getCouleurRGB(this.column,row);
			}
			this.background=this.value.getCouleurFondRGB(row);
			if (this.background==null)
			{
			    this.background=this.table.getCouleurFondRGB(this.column,row);
				if(err)
				{
					this.foreground=this.table.getCouleurRGB(this.column,row);
					this.background=this.table.getCouleurFondRGB(this.column,row);					
				}
			}			
		}
		else
		{
		    this.foreground=this.table.getCouleurRGB(this.column,row);
		    this.background=this.table.getCouleurFondRGB(this.column,row);		    
		}
		// Affichage de la checkbox selon l'indice de la ligne
		if (row<this.table.getIndiceMaxLigneSelectionnable()||row==this.table.getLigneEditee())
		{
			this.checkBox.setVisible(true);
			if(err)
			    this.checkBox.setVisible(!true);
			
		}
		else
		{
			this.checkBox.setVisible(false);
		}
		// Ligne focus dans la table (sélectionnée) et ligne en cours d'édition
		if (isSelected&&!this.table.getLigneEnEdition()&&row<=this.table.getIndiceMaxLigneSelectionnable()&&this.table.afficherBandeauSelection())
		{
			// Affiche le composant avec la couleur de sélection partout
			this.setBackground(this.table.getCouleurFondSelection());
		    checkBox.setForeground(this.table.getCouleurSelection());
		    if(err)
		    {
		        // Affiche avec les couleurs de la cellule
				this.setBackground(this.background);
				this.checkBox.setForeground(this.foreground);		        
		    }
		}
		else
		{
		    // Affiche avec les couleurs de la cellule
			this.setBackground(this.background);
		    this.checkBox.setForeground(this.foreground);
		}
	    	
		// Le bord est vidé
		this.padding.setBorder(new EmptyBorder(0,0,0,0));
		if(this.value!=null)
		{
			// Affecte l'état de la case comme indiqué dans la cellule
			this.checkBox.setSelected(new WDChaine(this.value.getTexte()).getBoolean());
			if(err) 
				this.checkBox.setSelected(!true);			
		}
		else
		{
			this.checkBox.setSelected(false);			
		}
		return this;
	}
	// Place la case en haut, selon l'alignement horizontal courant
	public void alignTop()
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(this.horizontalAlignment)
		{
			case 0:
				this.constraints.anchor=GridBagConstraints.NORTHWEST;
				this.layout.setConstraints(this.checkBox,this.constraints);
				verticalAlignment=0;
				return;
			case 2:
				break;
			default:
				this.constraints.anchor=GridBagConstraints.NORTH;
				if(err) break;
				this.layout.setConstraints(this.checkBox,this.constraints);
				verticalAlignment=0;
				return;
		}
		this.constraints.anchor=GridBagConstraints.NORTHEAST;
		if(!err)
		{
			this.layout.setConstraints(this.checkBox,this.constraints);
			verticalAlignment=0;
			return;
		}
		this.constraints.anchor=GridBagConstraints.NORTHWEST;		
		this.layout.setConstraints(this.checkBox,this.constraints);
		verticalAlignment=0;
	}
	// Place la case au milieu, selon l'alignement horizontal courant
	public void alignMiddle()
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(this.horizontalAlignment)
		{
			case 0:
				this.constraints.anchor=GridBagConstraints.WEST;
				this.layout.setConstraints(this.checkBox,this.constraints);
				verticalAlignment=1;
				return;
			case 2:
				break;
			default:
				this.constraints.anchor=GridBagConstraints.CENTER;
				if(err) break;
				this.layout.setConstraints(this.checkBox,this.constraints);
				verticalAlignment=1;
				return;
		}
		this.constraints.anchor=GridBagConstraints.EAST;
		if(!err)
		{
			this.layout.setConstraints(this.checkBox,this.constraints);
			verticalAlignment=1;
			return;
		}
		this.constraints.anchor=GridBagConstraints.WEST;
		this.layout.setConstraints(this.checkBox,this.constraints);
		verticalAlignment=1;
	}
	// Place la case en bas, selon l'alignement horizontal courant
	public void alignBottom()
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(this.horizontalAlignment)
		{
			case 0:
				this.constraints.anchor=GridBagConstraints.SOUTHWEST;
				this.layout.setConstraints(this.checkBox,this.constraints);
				verticalAlignment=2;
				return;
			case 2:
				break;
			default:
				this.constraints.anchor=GridBagConstraints.SOUTH;
				if(err) break;
				this.layout.setConstraints(this.checkBox,this.constraints);
				verticalAlignment=2;
				return;
		}
		this.constraints.anchor=GridBagConstraints.SOUTHEAST;
		if(!err)
		{
			this.layout.setConstraints(this.checkBox,this.constraints);
			verticalAlignment=2;
			return;
		}
		this.constraints.anchor=GridBagConstraints.SOUTHWEST;		
		this.layout.setConstraints(this.checkBox,this.constraints);
		verticalAlignment=2;
	}
	// Place la case à droite, selon l'alignement vertical courant
	public void alignRight()
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(this.verticalAlignment)
		{
			case 0:
				this.constraints.anchor=GridBagConstraints.NORTHEAST;				
				this.layout.setConstraints(this.checkBox,this.constraints);
				horizontalAlignment=2;
				return;
			case 2:
				break;
			default:
				this.constraints.anchor=GridBagConstraints.EAST;
				if(err) break;
				this.layout.setConstraints(this.checkBox,this.constraints);
				horizontalAlignment=2;
				return;
		}
		this.constraints.anchor=GridBagConstraints.SOUTHEAST;
		if(!err)
		{
			this.layout.setConstraints(this.checkBox,this.constraints);
			horizontalAlignment=2;
			return;
		}
		this.constraints.anchor=GridBagConstraints.NORTHEAST;
		this.layout.setConstraints(this.checkBox,this.constraints);
		horizontalAlignment=2;
	}
	// Centre la case horizontalement, selon l'alignement vertical courant
	public void alignCenter()
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(this.verticalAlignment)
		{
			case 0:
				this.constraints.anchor=GridBagConstraints.NORTH;
				this.layout.setConstraints(this.checkBox,this.constraints);
				horizontalAlignment=1;
				return;
			case 2:
				break;
			default:
				this.constraints.anchor=GridBagConstraints.CENTER;
				if(err) break;
				this.layout.setConstraints(this.checkBox,this.constraints);
				horizontalAlignment=1;
				return;
		}
		this.constraints.anchor=GridBagConstraints.SOUTH;
		if(!err)
		{
			this.layout.setConstraints(this.checkBox,this.constraints);
			horizontalAlignment=1;
			return;
		}
		this.constraints.anchor=GridBagConstraints.NORTH;
		this.layout.setConstraints(this.checkBox,this.constraints);
		horizontalAlignment=1;
	}
	// Place la case à gauche, selon l'alignement vertical courant
	public void alignLeft()
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(this.verticalAlignment)
		{
			case 0:
				this.constraints.anchor=GridBagConstraints.NORTHWEST;
				this.layout.setConstraints(this.checkBox,this.constraints);
				horizontalAlignment=0;
				return;
			case 2:
				break;
			default:
				this.constraints.anchor=GridBagConstraints.WEST;
				if(err) break;
				this.layout.setConstraints(this.checkBox,this.constraints);
				horizontalAlignment=0;
				return;
		}
		this.constraints.anchor=GridBagConstraints.SOUTHWEST;
		if(!err)
		{
			this.layout.setConstraints(this.checkBox,this.constraints);
			horizontalAlignment=0;
			return;
		}
		this.constraints.anchor=GridBagConstraints.NORTHWEST;
		this.layout.setConstraints(this.checkBox,this.constraints);
		horizontalAlignment=0;
	}
}
