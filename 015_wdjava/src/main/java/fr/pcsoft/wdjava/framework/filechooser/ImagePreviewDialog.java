package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

class ImagePreviewDialog extends JDialog 
{
	final  PreviewPanel  previewPanel ;
	
	private final JLabel imageLabel ;
	
	//CONSTANTES
	static private final String contentPosition = decode(prepare(""));
	
	public ImagePreviewDialog(PreviewPanel previewPanel,Window parent)   
	{  
		super( (JDialog)parent, true );  
		
		this.previewPanel = previewPanel ;
		Dimension minSize = getMinimumSize();
		//taille initiale de la fenetre 
		setSize(100, 100);
		
		// Chargement du label de l'image
		this.imageLabel = new JLabel() ;
		imageLabel.setVerticalAlignment(SwingConstants.CENTER);
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		//enlever les bordures du label 
		imageLabel.setBorder(BorderFactory.createEmptyBorder()) ;
		//encapsuler le label dans un scroll pane 
		JScrollPane scrollPane = new JScrollPane(imageLabel);
		//ajouter le label au panel
		getContentPane().add(scrollPane,contentPosition) ;

		// Affichage \u00E9ventuel de l'image
		if (previewPanel.selectedFile != null)
		{
			// Calcul la taille maximum de l'image.
			Rectangle maxBounds = ImageScaler.getMaximumBounds(parent, true);
			// Charge l'image comprise dans le fichier selectionn\u00E9 
			BufferedImage image = ImageLoader.loadImage(previewPanel.selectedFile.getPath());
			if(image!=null){
				int height = image.getHeight();
				int width = image.getWidth();
				boolean atRealSize = true;
				// V\u00E9rifie la n\u00E9cessit\u00E9 de r\u00E9duire l'image 
				if(width>maxBounds.width || height>maxBounds.getHeight()){
					// L'image ne peut pas \u00EAtre affich\u00E9 \u00E0 taille r\u00E9elle !
					// Il va falloir la r\u00E9duire
					atRealSize = false;
					double scale = Math.min(
							(double)(maxBounds.width-minSize.width)/width,
							(double)(maxBounds.height-minSize.height)/height
							);
					image = ImageScaler.scaleImage(image, (int)(width*scale), (int)(height*scale));
					setBounds(maxBounds);
				}
				image = (BufferedImage) previewPanel.transformImage(image);
				// ajout l'image au label
				imageLabel.setIcon(new ImageIcon( image ));

				if(atRealSize){
					pack();
					setLocationRelativeTo(parent);

				}

			}
			
		}

		setVisible(true);
	}  

	// D\u00E9chiffrement des cha\u00EEnes constantes
	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2){
			chars[0] ^= 0x7c;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0;i<chars.length;i++){
			int key;
			switch(i % 5){
				case 0:
					key = 57;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 44;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 124;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
