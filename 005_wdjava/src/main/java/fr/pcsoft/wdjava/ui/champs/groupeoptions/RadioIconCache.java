package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import fr.pcsoft.wdjava.core.ressources.IconLoader;
import fr.pcsoft.wdjava.ui.couleur.ColorUtil;
import fr.pcsoft.wdjava.ui.utils.ImageTiler;

public final class RadioIconCache {

	//indice colonne du bouton selectionne
	private static final int SELECTED_INDEX=0;

	//indice colonne du bouton selectionne survole
	private static final int ROLLOVER_SELECTED_INDEX= 1;

	//indice colonne du bouton selectionne invalide
	private static final int DISABLED_SELECTED_INDEX=2;

	//indice colonne du bouton normal
	private static final int NORMAL_INDEX = 4;

	//indice colonne du bouton survole
	private static final int ROLLOVER_INDEX =5;

	//indice colonne du bouton invalide
	private static final int DISABLED_INDEX=6;

	//size de la cellule
	private static final int CELL_SIZE=13;


	//Statics

	/**
	 * Image source des boutons radio
	 * image = bitmap[col][row]
	 * */
	private static BufferedImage sheet = null;

	static {
		try{
			sheet =ImageTiler.toBufferedImage((Image)ImageIO.read(RadioIconCache.class.getClassLoader().getResource(IconLoader.getBasePath()+xorString(xorChars("")))));

		}catch(Exception e){
			//problème lors de la lecture de l'image
		}
	}

	/**
	 * cache des images
	 */
	private static HashMap iconCache= new HashMap();

	/**
	 * Position des images dans le fichier image :
	 * colonne = etat du bouton, ligne = morphologie
	 */
	public static void setButtonIcons(AbstractButton rb,int iRadiowink,int iSize,int iBorderwink,int i,int j){
		try{
			// cle du cache : combinaison des parametres
			String sKey="" + iRadiowink + "" + iSize + "" + iBorderwink + "" +  i + "" +  j;

			//recherche de l'image dans le cache
			IconSet oIconSet =(IconSet)iconCache.get(sKey);

			//si l'image est dans le cache
			if (oIconSet!=null) {
				//affectation
				rb.setIcon(oIconSet.getIcon());
				//affectation
				rb.setDisabledIcon(oIconSet.getDisabledIcon());
				//affectation
				rb.setSelectedIcon(oIconSet.getSelectedIcon());
				//affectation
				rb.setDisabledSelectedIcon(oIconSet.getDisabledSelectedIcon());
				return;
			}

			//on met en cache les 6 images des boutons radio
			oIconSet =new IconSet();

			Color borderColor = ColorUtil.toColor(iSize);
			Color selectionColor = ColorUtil.toColor(iBorderwink);
			Color insideusualColor = ColorUtil.toColor(i);
			Color insideselectedColor = ColorUtil.toColor(j);

			//normal state
			ImageIcon icon = new ImageIcon(renderIcon(iRadiowink,NORMAL_INDEX,borderColor,selectionColor,insideusualColor,insideselectedColor));
			//affectation
			rb.setIcon(icon);
			oIconSet.setIcon(icon);

			icon= new ImageIcon(renderIcon(iRadiowink,ROLLOVER_INDEX,borderColor,selectionColor,insideusualColor,insideselectedColor));
			oIconSet.setRolloverIcon(icon);

			//selected, normal disabled
			icon=new ImageIcon(renderIcon(iRadiowink,DISABLED_INDEX,borderColor,selectionColor,insideusualColor,insideselectedColor));
			//affectation
			rb.setDisabledIcon(icon);
			oIconSet.setDisabledIcon(icon);

			icon=new ImageIcon(renderIcon(iRadiowink,SELECTED_INDEX, borderColor,selectionColor,insideusualColor,insideselectedColor));
			//affectation
			rb.setSelectedIcon(icon);
			oIconSet.setSelectedIcon(icon);

			icon=new ImageIcon(renderIcon(iRadiowink,ROLLOVER_SELECTED_INDEX,borderColor,selectionColor,insideusualColor,insideselectedColor));
			oIconSet.setRolloverSelectedIcon(icon);

			icon= new ImageIcon(renderIcon(iRadiowink,DISABLED_SELECTED_INDEX,borderColor,selectionColor,insideusualColor,insideselectedColor));
			rb.setDisabledSelectedIcon(icon);
			oIconSet.setDisabledSelectedIcon(icon);

			//Memorisation de l'icône dans le cache d'icone afin de pouvoir resservir dessus
			iconCache.put(sKey,oIconSet);
		}catch(Exception e){
			//problème lors de la lecture de l'image
		}
	}

	private static Image renderIcon(int iRadiowink,int col,Color borderColor,Color selectionColor,Color inusualColor,Color inSelectedColor) {
		Color iconColor=ColorUtil.deriveSelectedInnerColor(inSelectedColor.getRGB());
		Color roundColor = ColorUtil.deriveRolloverInnerColor(inusualColor.getRGB());
		
		int iMorphoRow=iRadiowink-1;
		
		if(iRadiowink>=11){
			iMorphoRow=iRadiowink-2;
			}

		// selection de l'image correspondant a la morphologie et la couleur
		Image selectedImage =sheet.getSubimage(col*CELL_SIZE, iMorphoRow*CELL_SIZE, CELL_SIZE, CELL_SIZE);

		ColorReplaceFilter colorReplaceFilter = new ColorReplaceFilter(borderColor.getRGB(),selectionColor.getRGB(), inusualColor.getRGB(), inSelectedColor.getRGB(),iconColor.getRGB(), roundColor.getRGB());
		FilteredImageSource red = new FilteredImageSource(selectedImage.getSource(),colorReplaceFilter);

		return Toolkit.getDefaultToolkit().createImage(red);

	}


	private static char[] xorChars(String s){
		char[] abyte=s.toCharArray();

		if(1<abyte.length){;}
		else{
			// optimization for string with 1 character
			abyte[0]^=0x5c;
		}

		return abyte;
	}

	/**
	 * Permet de d'obtenir une chaine de caractere cacher
	 */
	private static String xorString(char[] ch){
		for(int i=0,count=ch.length;i<count;i++){
			int key;
			switch(i%5){
				case 0:
					key=32;
					break;
				case 1:
					key=114;
					break;
				case 2:
					key=44;
					break;
				case 3:
					key=73;
					break;
				default:
					key=92;
					break;
			}
			ch[i]^=key;
		}
		return new String(ch).intern();
	}
}
