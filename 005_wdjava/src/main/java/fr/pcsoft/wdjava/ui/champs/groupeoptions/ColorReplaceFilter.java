package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

class ColorReplaceFilter extends RGBImageFilter{

	private static final int iTransparentRgb=new Color(0xff,0xff,0xff,0).getRGB();
	

	//Attributs specifiques
	private final int blackRgb;
	private final int yellowRgb;
	private final int redRgb;
	private final int grayRgb;
	private final int greenRgb;
	private final int whiteRgb;
	

	public ColorReplaceFilter(int blackwink,int borderwink,int insideusualwink,int invalidwink,int insideselectedwink,int insideinvalidwink){
		//inherit
		super();
		//le filtre peut s'appliquer directement a la palette d'un IndexColorModel
		canFilterIndexColorModel=true;
		//affectation
		this.blackRgb=blackwink;
		this.redRgb=insideusualwink;
		this.yellowRgb=borderwink;
		this.grayRgb=invalidwink;
		this.greenRgb=insideselectedwink;
		this.whiteRgb=insideinvalidwink;
	}
	
	
	public int filterRGB(int i,int j,int pixel){
		switch(pixel){
			//pixel noir - c'est une bordure
			case 0xff000000:
				return blackRgb;		
			//pixel jaune - c'est une bordure selectionne
			case 0xffffff00:	       
				return yellowRgb;			
			//pixel rouge - c'est une couleur de l'interieur du bouton
			case 0xffff0000:	        
				return redRgb;		
			//pixel vert - c'est une couleur de l'interieur du bouton selectionne
			case 0xff00ff00:	
				return greenRgb;			
			//pixel gris - c'est une couleur de l'interieur du bouton invalide
			case 0xff808080:	        
				return grayRgb;		 
			//pixel blanc - c'est une couleur de l'interieur du bouton survole non selectionne
			case 0xffffffff:	        
				return whiteRgb;		
			//pixel gris clair - rendu transparent
			case 0xffc0c0c0:	        
				return iTransparentRgb;		
			//couleur inconnue
			default:
				return pixel;
		}
	}
}
