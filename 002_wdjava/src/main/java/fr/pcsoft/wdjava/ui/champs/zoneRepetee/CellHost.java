/*
 * Contract for a container of repeated-zone cells: it supplies the cell values bound to a file, is
 * told when a cell loses focus, and loads images for image cells.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.image.ChampImageApi;
import fr.pcsoft.wdjava.ui.images.ImageSource;

public interface CellHost extends ChampContainer {
	public WDObjet[] getValeurCelluleLiaisonFichier();

	public void notifFinFocus( ChampNavigable cellule );

	public boolean loadImage( ChampImageApi image, ImageSource source );
}
