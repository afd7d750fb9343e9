/*
 * Accessory panel for a file chooser with four controls: a thumbnail of the selected file, a
 * checkbox that turns the thumbnail on or off, a combo that picks how the image is transformed,
 * and a button that opens a full-size view. Selection events from the chooser reach updatePreview
 * through SelectedFileListener, and FormatListener re-runs it when the combo changes.
 * ShowPreviewListener opens ImagePreviewDialog, which reuses transformImage. selectedFile and
 * previewDialog are package-private state shared with those classes. updatePreview needs the
 * controls, so it must not run after release.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PreviewPanel extends JPanel 
{						
	
//CONSTANTES 
	
	//langage --------------------------------
	static private final String[] labels = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
	};
	
	
	//ATTRIBUTS 

	JFileChooser  	  chooser ;
	
	private JCheckBox previewCheckBox ;
	private JLabel    formatLabel ;
	private JComboBox formatCombo ;
	private JButton   previewButton ;
	private JLabel    previewLabel ;

	
	/**
	 * Last file passed to updatePreview, possibly null. FormatListener re-renders it, and
	 * ShowPreviewListener and ImagePreviewDialog open it.
	 */
	File 		   selectedFile ;
	/**
	 * Full-size dialog last opened by ShowPreviewListener, which hides and disposes it before
	 * opening another.
	 */
	JDialog    previewDialog ;
	
	//CONSTRUCTEURS ET DESTRUCTEURS 
		
	public PreviewPanel(JFileChooser chooser)
	{
		super() ;

		this.chooser = chooser ;
		
		setLayout(new BorderLayout()) ;
		
		//1. Panneau d'edition de l'affichage
		JPanel settingsPanel = new JPanel();
		//1.1 Format d'edition
		settingsPanel.setLayout( new BoxLayout(settingsPanel, BoxLayout.Y_AXIS) );

		previewCheckBox = new JCheckBox( WDMSG.getMessage(labels[5]) ) ; 
		// Starts checked, so a thumbnail shows as soon as a file is selected.
		previewCheckBox.setSelected(true);
		previewCheckBox.addItemListener( new PreviewToggleListener(this) );
		
		JPanel chkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)) ;
		chkPanel.add(previewCheckBox) ;
		
		formatLabel = new JLabel( WDMSG.getMessage(labels[0])+labels[4] ) ;
		
		formatCombo = new JComboBox() ;
		formatCombo.addItem( WDMSG.getMessage(labels[3]) ) ;
		formatCombo.addItem( WDMSG.getMessage(labels[10]) ) ;
		formatCombo.addItem( WDMSG.getMessage(labels[9]) ) ;
		// The order of the items fixes the indexes that transformImage switches on: index 0 leaves
		// the image as it is, and indexes 1 and 2 pick the two transformations.
		formatCombo.addItemListener(  new FormatListener(this) );
		
		JPanel fmtPanel = new JPanel() ;
		fmtPanel.add(formatLabel) ;
		fmtPanel.add(formatCombo) ;
				
		JPanel showPreviewPanel = new JPanel() ;
		
		previewButton = new JButton( WDMSG.getMessage(labels[6])+labels[1] ) ;
		previewButton.addActionListener( new ShowPreviewListener(this) );
		// Stays disabled until updatePreview has a file to show.
		previewButton.setEnabled(false) ;
		showPreviewPanel.add(previewButton) ;
		
		settingsPanel.add(chkPanel) ;
		settingsPanel.add(fmtPanel) ;
		
		add(settingsPanel,labels[7]) ;
				
				
		JPanel prevImagePanel = new JPanel(new BorderLayout()) ;
		prevImagePanel.setBorder( BorderFactory.createLoweredBevelBorder() ) ;
		previewLabel = new JLabel() ;
		previewLabel.setVerticalAlignment(JLabel.CENTER) ;
		previewLabel.setHorizontalAlignment(JLabel.CENTER) ;
		prevImagePanel.add(previewLabel,labels[2]) ;
		
		add(prevImagePanel,labels[2]) ;
		
		add(showPreviewPanel,labels[8]) ;
		
	
		
		// Chargement du listener des s\u00E9lection de fichiers
		this.chooser.addPropertyChangeListener( new SelectedFileListener(this) );		
	}	
	
	/**
	 * Nulls every reference so the chooser, controls, file and dialog can be collected;
	 * PreviewFileChooser.close calls this.
	 */
	public void release()
	{
		chooser = null ;
		previewCheckBox = null ;
		formatLabel = null ;
		formatCombo = null ;
		previewButton = null ;
		previewLabel = null ;
		selectedFile = null ;
		previewDialog = null ;
	}
			
	
	
public void updatePreview(File file)
{
		//On recupere le fichier selectionne dans le file chooser 
		this.selectedFile = file ;
		
		// 1. Affiche l'aper\u00E7u de l'image s\u00E9lectionn\u00E9e  
		if( previewCheckBox.isSelected() && this.selectedFile != null ) 
		{		
			// The thumbnail is loaded from the path on every call. When it is wider than 200
			// pixels it is scaled to width 200, and the -1 height keeps the aspect ratio, so
			// 800x600 becomes 200x150.
			ImageIcon iicon = new ImageIcon(selectedFile.getPath());
			if(iicon.getIconWidth() > 200) 
				iicon = new ImageIcon(iicon.getImage().getScaledInstance(200, -1, Image.SCALE_DEFAULT));
						
			// The selected format is applied to the thumbnail too, so it matches the full-size
			// view.
			ImageIcon transformedIcon = new ImageIcon(  transformImage(iicon.getImage()) );
			
			previewLabel.setIcon(transformedIcon);	
			previewButton.setEnabled(true) ;
			
		}
		else
		{
			// With the checkbox off or no file selected, the thumbnail is cleared and the
			// full-size button disabled.
			previewLabel.setIcon(null);
			previewButton.setEnabled(false) ;
		}
	}

	public JDialog getPreviewDialog(){
		return previewDialog;
	}
	
	/**
	 * M\u00E9thode de transormation de l'image en cours d'affichage en un format donne.
	 * @param image
	 * @return L'image qui devra etre affichee a la place de l'image d'entree.
	 */
	public Image transformImage(Image image)
	{
		
		// Index 0, or any other index such as -1, returns the input unchanged. Indexes 1 and 2
		// return null for a null image instead of calling ImageScaler.
		switch(formatCombo.getSelectedIndex()) {
		
			case 1 :
				if(image!=null){
					return ImageScaler.convertImage(image);
				}
				return null;
			case 2 :
				if(image!=null){
					return ImageScaler.applyFilter(ImageScaler.toBufferedImage(image));
				}
				return null;
			default :
				return image;
				
		}
	}

	// D\u00E9chiffrement des cha\u00EEnes constantes
	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2){
			chars[0] ^= 0x1f;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0;i<chars.length;i++){
			int key;
			switch(i % 5){
				case 0:
					key = 107;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 64;
					break;
				default:
					key = 31;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	
}
