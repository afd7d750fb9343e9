package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class RenduCombo extends JPanel implements TableCellRenderer
{
	// Table WinDev associée au combo (permet d'accéder à l'initialisation WDTable)
	private WDTable				table;
	
	// Le composant combo box
	private JComboBox					comboBox;
	
	// Paramètres de placement (non utilisés)
	private GridBagConstraints	constraints;
	private GridBagLayout		layout;
	
	// Couleurs en cours
	private Color				background;
	private Color				foreground;

	// Valeur en cours
	private TableCell					value;
	
	// Colonne associée à la cellule courante
	private WDColonneCombo				column;
	
	private boolean pending=false;
	private Box box;
	// Contraintes de placement utilisées avec le BorderLayout
	private static String[] positions={
		decrypt(prepare("")),
		decrypt(prepare("")),
		decrypt(prepare(""))};

	// Constructeur du générateur de composant
	public RenduCombo(WDTable table, WDColonneCombo column)
	{	// Stockage de la colonne
		this.column=column;
		// Stockage de la table en cours pour initialiser les couleurs
		this.table=table;
		// Active le rendu de la couleur de fond
		this.setOpaque(true);
		// Initialisation du champ combo
		this.comboBox=new JComboBox();
		this.comboBox.setEditable(true);
		this.comboBox.setOpaque(true);
		
		this.setLayout(new BorderLayout());
		this.box=Box.createHorizontalBox();
		this.box.add(Box.createHorizontalStrut(1));
		box.add(this.comboBox.getEditor().getEditorComponent());
		
		((JTextField)this.comboBox.getEditor().getEditorComponent()).setBorder(new EmptyBorder(new Insets(0,1,0,0)));
		this.add(box,positions[0].length() > 0 ? positions[0] : BorderLayout.CENTER);		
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
		// Affichage du combo selon l'indice de la ligne
		if (row<this.table.getIndiceMaxLigneSelectionnable()||row==this.table.getLigneEditee())
		{
			this.comboBox.setVisible(true);
			if(err)
			    this.comboBox.setVisible(!true);			
		}
		else
		{
			this.comboBox.setVisible(false);
		}
		// Ligne focus dans la table (sélectionnée) et ligne en cours d'édition
		if (isSelected&&!this.table.getLigneEnEdition()&&row<=this.table.getIndiceMaxLigneSelectionnable()&&this.table.afficherBandeauSelection())
		{
			this.comboBox.setBackground(this.background);
			// Affiche le composant avec la couleur de sélection partout
			this.setBackground(this.table.getCouleurFondSelection());
		    this.comboBox.getEditor().getEditorComponent().setBackground(this.table.getCouleurFondSelection());
		    this.comboBox.getEditor().getEditorComponent().setForeground(this.table.getCouleurSelection());
		    if(err)
		    {
		        // Affiche avec les couleurs de la cellule
				this.setBackground(this.background);
				this.comboBox.setBackground(this.background);
				this.comboBox.setForeground(this.foreground);
				this.comboBox.getEditor().getEditorComponent().setBackground(this.background);
				this.comboBox.getEditor().getEditorComponent().setForeground(this.foreground);		        
		    }
		}
		else
		{
		    // Affiche avec les couleurs de la cellule
			this.setBackground(this.background);
            this.comboBox.setBackground(this.background);
            this.comboBox.setForeground(this.foreground);
			this.comboBox.getEditor().getEditorComponent().setBackground(this.background);		
		    this.comboBox.getEditor().getEditorComponent().setForeground(this.foreground);
		}
	    	
		// Le bord est vidé
		this.comboBox.setBorder(new EmptyBorder(0,0,0,0));
		// Affiche la valeur contenue dans le tableau
		if(this.value!=null)
		{
			// Ajout de la valeur sélectionnée (pas besoin de toutes les charger lorsqu'on utilise le renderer !)
			this.comboBox.removeAllItems();
			this.comboBox.addItem(this.column.affecteValeur(this.value.getValeur()));
			this.comboBox.setSelectedIndex(0);
			if (err)
				this.comboBox.setSelectedIndex(-1);
			
		}
		else
		{
			// Initialisation de la valeur
			this.comboBox.setSelectedIndex(-1);
		}
		return this;
	}
	// Place un panel vide et l'éditeur selon les deuxième et troisième contraintes
	public void showEditorAtEnd()
	{
		this.removeAll();
		JPanel glue=new JPanel();
		glue.setOpaque(false);
		this.add(glue, positions[0].length() > 0 ? positions[0] : BorderLayout.CENTER);
		this.add(this.box, positions[2].length() > 0 ? positions[2] : BorderLayout.SOUTH);
	}
	// Place uniquement l'éditeur
	public void showEditorOnly()
	{
		this.removeAll();
		this.add(this.box, positions[0].length() > 0 ? positions[0] : BorderLayout.CENTER);
	}
	// Place un panel vide et l'éditeur selon la deuxième contrainte
	public void showEditorAtStart()
	{
		this.removeAll();
		JPanel glue=new JPanel();
		glue.setOpaque(false);
		this.add(glue, positions[0].length() > 0 ? positions[0] : BorderLayout.CENTER);
		this.add(this.box, positions[1].length() > 0 ? positions[1] : BorderLayout.NORTH);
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
				((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
				return;
			default:
				((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.LEFT);
				if(err) break;
				return;
		}
		((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.CENTER);
		if(!err) return;
		((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
	}
	public JComboBox getComboBox()
	{
		return this.comboBox;
	}
	private static char[] prepare(String value)
	{
		char[] data = value.toCharArray();
		if(data.length<2 && data.length > 0) data[0] ^= 0x4b;
		return data;
	}
	private static String decrypt(char[] data)
	{
		final int len = data.length;
		for(int i=0;i<len;i++) data[i] ^= (i%5==0?0x4d:(i%5==1?0x03:(i%5==2?0x07:(i%5==3?0x5a:0x4b))));
	    return new String(data).intern();
	}
}
