package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class RenduTexteMultiLigne extends JPanel implements TableCellRenderer
{
	// Table WinDev associée à la cellule (permet d'accéder à l'initialisation WDTable)
	private WDTable								table;
	
	// Le composant saisie multiligne
	private JTextPane							textPane;
	
	// Paramètre du style du texte en rendu
	private MutableAttributeSet 	attributes=new SimpleAttributeSet();
	
	// L'éditeur de texte multi lignes associé
	private WDChampSaisieMultiLigne	editor;
	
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
	public RenduTexteMultiLigne(WDTable table,TableColumnField column)
	{
		// Stockage des informations
		this.table=table;
		this.column=column;		
		// Active le rendu de la couleur de fond
		this.setOpaque(true);
		
		this.editor=new WDChampSaisieMultiLigne();
		this.textPane=(JTextPane)this.editor.getCompPrincipal();
		this.textPane.setOpaque(false);
		
		// Construction du panel de rendu
		this.layout=new GridBagLayout();
		this.setLayout(this.layout);
		this.constraints=new GridBagConstraints(0,0,GridBagConstraints.REMAINDER,2,2,0.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(0,2,0,2),0,0);		
		this.add(this.textPane,this.constraints);	
	}
	
	// Redéfinition de la méthode pour initialiser le composant en fonction de la valeur de la cellule
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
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
			this.setForeground(this.table.getCouleurSelection());
			this.textPane.setForeground(this.table.getCouleurSelection());
			StyledDocument doc=this.textPane.getStyledDocument();
			StyleConstants.setForeground(this.attributes,this.table.getCouleurSelection());
			doc.setParagraphAttributes(0,doc.getLength(),this.attributes,false);
		    if(err)
		    {
		        // Affiche avec les couleurs de la cellule
				this.setBackground(this.background);
				this.setForeground(this.foreground);
				StyledDocument doc1=this.textPane.getStyledDocument();
				StyleConstants.setForeground(this.attributes,this.foreground);
				doc1.setParagraphAttributes(0,doc1.getLength(),this.attributes,false);
		    }
		}
		else
		{
		    // Affiche avec les couleurs de la cellule
			this.setBackground(this.background);
			this.setForeground(this.foreground);
			StyledDocument doc=this.textPane.getStyledDocument();
			StyleConstants.setForeground(this.attributes,this.foreground);
			doc.setParagraphAttributes(0,doc.getLength(),this.attributes,false);
		}
	    	
		// Le bord est vidé
		if(!hasFocus)
			this.setBorder(new EmptyBorder(0,0,0,0));
		
		// Affiche la valeur contenue dans le tableau
		if(this.value!=null)
		{
			// Ajout de la valeur décrite par le tableau
			this.textPane.setText(this.value.getTexte()); 
			if(err)
				this.textPane.setText("");
		}
		else
		{
			// Initialisation avec une chaîne vide ==> pas de valeur
			this.textPane.setText("");
		}
		return this;
	}
	public WDChampSaisieMultiLigne getEditor()
	{
		return this.editor;
	}
	// Étire le texte verticalement, ancré en haut à gauche
	public void stretchTopLeft()
	{
		this.constraints.weighty=1.0;
		this.constraints.anchor=GridBagConstraints.NORTHWEST;
		this.layout.setConstraints(this.textPane,this.constraints);
	}
	// Ancre le texte à gauche sans poids vertical
	public void alignLeftFixed()
	{
		this.constraints.weighty=0.0;
		this.constraints.anchor=GridBagConstraints.WEST;
		this.layout.setConstraints(this.textPane,this.constraints);
	}
	// Étire le texte verticalement, ancré en bas à gauche
	public void stretchBottomLeft()
	{
		this.constraints.weighty=1.0;
		this.constraints.anchor=GridBagConstraints.SOUTHWEST;
		this.layout.setConstraints(this.textPane,this.constraints);
	}
	public JTextPane getTextPane()
	{
		return textPane;
	}
}
