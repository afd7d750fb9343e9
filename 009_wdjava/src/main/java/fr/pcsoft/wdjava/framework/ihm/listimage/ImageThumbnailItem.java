package fr.pcsoft.wdjava.framework.ihm.listimage;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;

import java.awt.image.BufferedImage;

/*
 * Item de liste image avec une image miniature.
 */
public class ImageThumbnailItem extends ThumbnailItem {

	/**
	 * This index is separate from the itemIndex that loadThumbnail checks. Only setIndex and
	 * getIndex use it.
	 */
	private int index = -1;
	// Constructeur
	public ImageThumbnailItem(AbstractListe liste,String text,String legend, WDObjet miniature) {
		// On transmet la liste et le texte à l'item de liste classique
		super( liste, text , legend , miniature);
	}

	/**
	 * @param data the miniatureData to set
	 */
	public void setMiniatureData(byte[] data) {
		this.miniatureData = data;
	}

	public void setMiniature(String path) {
		super.setMiniature( path );
		// Clearing both fields makes the next loadThumbnail read from the text.
		this.miniatureData=null;
		this.miniatureImage=null;
	}

	/**
	 * Only the strongly held image is returned; there is no weak cache here.
	 */
	public BufferedImage getLoadedImage() {
		return this.miniatureImage;
	}
	/**
	 * The image loads at most once until it is cleared, and only when itemIndex is not -1;
	 * otherwise nothing loads and false is returned. Sources in order: bytes, non-empty text, then
	 * the list's default image.
	 */
	public boolean loadThumbnail() {
		if( this.miniatureImage!=null )
		{
			return true;
		}
		if( this.itemIndex!=-1 )
		{
			BufferedImage img;
			img=null;
			if( this.miniatureData!=null )
			{
				this.miniatureImage=((WDListeImage)this.liste).chargerVignette(this.miniatureData);
				this.miniatureData=null;
			}
			else
			if( this.miniatureText!=null && !this.miniatureText.equals("") )
			{
				this.miniatureImage=((WDListeImage)this.liste).chargerVignette(this.miniatureText);
			}
			else
			{
				this.miniatureImage=((WDListeImage)this.liste).getImageDefautVignette();
			}
			((WDListeImage)this.liste).dessinerItem(this.itemIndex);
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * @param index the index to set
	 */
	public void setIndex(int index)
	{
		this.index=index;
	}
	/**
	 * @return the index
	 */
	public int getIndex()
	{
		return this.index;
	}
}
