package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.image.ImageField;

import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class NavigationUtils extends BaseUIUtils {
	/**
	 * Conversion d'une position relative &agrave; un champ selon le mode demand&eacute;.<BR>
	 * @param x
	 * @param y
	 * @param champ
	 * @param _mode
	 * @return Un tableau de deux entiers contenant les coordonn&eacute;es converties.
	 */
	public static final int[] translatePosition(int x,int y,Champ champ, int _mode){
		int[] oValeurTransformee = {x,y};
		switch( _mode ) {
			case 0:{
				// Position relative a la fenetre
				Point leTransform = new Point(oValeurTransformee[0],oValeurTransformee[1]);
				SwingUtilities.convertPointToScreen(leTransform, champ.getCompPrincipal());
				Window oFenetre = SwingUtilities.windowForComponent(champ.getCompPrincipal());
				oValeurTransformee[0] = leTransform.x - oFenetre.getX();
				oValeurTransformee[1] = leTransform.y - oFenetre.getY();
				break;
				}
			case 1:{
				// Position ecran
				Point leTransform = new Point(oValeurTransformee[0],oValeurTransformee[1]);
				SwingUtilities.convertPointToScreen(leTransform, champ.getCompPrincipal());
				oValeurTransformee[0] = leTransform.x;
				oValeurTransformee[1] = leTransform.y;
				break;
				}
			case 3: 
				// Position dans l'image
				ImageField oImage = champ.checkType( ImageField.class );
				if(oImage!=null) {
					oImage.convertirPositionDansImage(oValeurTransformee);
				}
				else {
					oValeurTransformee[1] = oValeurTransformee[0] = -1;
				}
				break;
		}
		return oValeurTransformee;
	}

	public static void buildNavigationOrder(ArrayList<ListItem> ordre,ArrayList<ListItem> liste) {
		Champ leChamp;
		for( int i=0; i < liste.size(); i++ ) {
			ListItem unAttribut = liste.get(i);
			if ( unAttribut.isChamp() ) {
				leChamp = (Champ)unAttribut;
				// Le champ est navigable => l'inclure dans l'ordre
				if ( leChamp.estNavigable(false) ) {
					ordre.add(leChamp);
					leChamp.setOrdreNavigation(ordre.size()-1);			
				}
				// Mise à jour de l'ordre de navigation du champ
				leChamp.majOrdreNavigation(ordre);				
			} 
		}
	}

}
