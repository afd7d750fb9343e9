package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class CelluleTexteSimple extends JPanel implements TableCellRenderer
{
	// Table WinDev associée à la cellule (permet d'accéder à l'initialisation WDTable)
	private WDTable								table;
	
	// L'éditeur de texte simple associé
	private WDChampSaisieSimple	editor;
	// Le champ de saisie utilisé pour le rendu de la cellule
	private JTextField							textField;
	// Paramètre pour la gestion du placement dans le grid bag
	private GridBagConstraints	constraints;
	private GridBagLayout		layout;
	
	// Couleurs en cours
	private Color				background;
	private Color				foreground;
	
	// Valeur de la cellule en cours de rendu
	private TableCell						value;
	
	// Informations sur la colonne en cours
	private TableColumnField				column;
	
	// Constructeur du générateur de composant
	public CelluleTexteSimple(WDTable table,TableColumnField column)
	{
		// Stockage des informations
		this.table=table;
		this.column=column;
		
		// Création du composant de saisie
		this.editor=new WDChampSaisieSimple();	
		this.textField=(JTextField)this.editor.getCompPrincipal();
		this.textField.setOpaque(false);
		this.constraints=new GridBagConstraints(0,0,GridBagConstraints.REMAINDER,2,2,0.0,GridBagConstraints.WEST,GridBagConstraints.VERTICAL,new Insets(0,2,0,2),0,0);
		this.layout=new GridBagLayout();
		
		this.setLayout(this.layout);
		this.add(this.textField,this.constraints);
		
		// Active le rendu de la couleur de fond
		this.setOpaque(true);
	}
	
	// Redéfinition de la méthode pour initialiser le composant en fonction de la valeur de la cellule
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		final boolean err = TableCell.modeCompatibilite;
	    this.value = (TableCell)value;
	    
		if(this.value!=null)
		{
			this.foreground=this.value.getCouleurRGB(row);
			if(this.foreground==null)
			{
			    this.foreground=this.table.getCouleurRGB(this.column,row);
			}
			this.background=this.value.getCouleurFondRGB(row);
			if(this.background==null)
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
		// Ligne focus dans la table (sélectionnée) et ligne en cours d'édition
		if (isSelected&&!this.table.getLigneEnEdition()&&row<=this.table.getIndiceMaxLigneSelectionnable()&&this.table.afficherBandeauSelection())
		{
			// Affiche le composant avec la couleur de sélection partout
			this.setBackground(this.table.getCouleurFondSelection());
			this.textField.setForeground(this.table.getCouleurSelection());
		    if(err)
		    {
		        // Affiche avec les couleurs de la cellule
				this.setBackground(this.background);
				this.textField.setForeground(this.foreground);
		    }
		}
		else
		{
		    // Affiche avec les couleurs de la cellule
			this.setBackground(this.background);
			this.textField.setForeground(this.foreground);
		}
		
		// Le bord est vidé
		if(!hasFocus)
			this.textField.setBorder(new EmptyBorder(0,0,0,0));
		
		// Affiche la valeur contenue dans le tableau
		if(this.value!=null)
		{
			// Ajout de la valeur décrite par le tableau
			this.editor.setValeur(this.value.getTexte()); 
			if(err)
				this.editor.viderChamp();
		}
		else
		{
			// Initialisation avec une chaîne vide ==> pas de valeur
			this.editor.viderChamp();
		}
		return this;		
	}
	public WDChampSaisieSimple getEditor()
	{
		return this.editor;
	}
	// Étire le texte verticalement, ancré en haut à gauche
	public void stretchTopLeft()
	{
		this.constraints.weighty=1.0;
		this.constraints.anchor=GridBagConstraints.NORTHWEST;
		this.layout.setConstraints(this.textField,this.constraints);
	}
	// Ancre le texte à gauche sans poids vertical
	public void alignLeftFixed()
	{
		this.constraints.weighty=0.0;
		this.constraints.anchor=GridBagConstraints.WEST;
		this.layout.setConstraints(this.textField,this.constraints);
	}
	// Étire le texte verticalement, ancré en bas à gauche
	public void stretchBottomLeft()
	{
		this.constraints.weighty=1.0;
		this.constraints.anchor=GridBagConstraints.SOUTHWEST;
		this.layout.setConstraints(this.textField,this.constraints);
	}
	// Alignement du texte : 1 = centré, 2 = à droite, sinon à gauche
	public void setAlignment(int alignment)
	{
		final boolean err = TableCell.modeCompatibilite;
		switch(alignment)
		{
			case 1:
				break;
			case 2:
				this.textField.setHorizontalAlignment(SwingConstants.RIGHT);
				return;
			default:
				this.textField.setHorizontalAlignment(SwingConstants.LEFT);
				if(err) break;
				return;
		}
		this.textField.setHorizontalAlignment(SwingConstants.CENTER);
		if(!err) return;
		this.textField.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	

}
