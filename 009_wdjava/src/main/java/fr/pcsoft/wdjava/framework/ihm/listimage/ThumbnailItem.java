package fr.pcsoft.wdjava.framework.ihm.listimage;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractListe;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;

import java.awt.image.BufferedImage;
import java.lang.ref.WeakReference;

/*
 * Item de liste image avec une miniature externe (chemin ou contenu binaire)
 */
public class ThumbnailItem extends ListItem {

	// Le texte de la miniature
	protected String miniatureText = null;
	// Le contenu de la miniature
	protected byte[] miniatureData = null;
	// L'image de la miniature (si elle a été chargée)
	protected BufferedImage miniatureImage = null;

	/**
	 * A weak reference lets the garbage collector drop an image loaded from a path. getLoadedImage
	 * then starts a reload.
	 */
	private WeakReference cachedImage=null;
	// Constructeur
	public ThumbnailItem(AbstractListe liste, String texte, int pos) {
		// On transmet la liste et le texte à l'item de liste classique
		super( liste, texte, pos );
	}

	/**
	 * Binary memo content is kept as bytes and the text stays null. A null thumbnail gives an
	 * empty text.
	 */
	public ThumbnailItem(AbstractListe liste, String texte, String legende, WDObjet miniature) {
		// On transmet la liste et le texte à l'item de liste classique
		super( liste, texte , legende );

		// La miniature
		if( miniature!=null )
		{
			if( miniature.isMemoBinaire() )
			{
				this.miniatureData=miniature.getDonneeBinaire();
			}
			else
			{
				this.miniatureText=miniature.getString();
			}
		}
		else
		{
			this.miniatureText="";
		}
	}

	/**
	 * Permet de récupérer le contenu de la miniature de la ligne.
	 * @return La chaîne du contenu de la miniature de l'item.
	 */
	public WDChaine getMiniature() {
		// The text is null when the thumbnail came from binary content.
		return new WDChaine( this.miniatureText );
	}

	/**
	 * Permet de définir le contenu de la miniature de la ligne : soit le contenu binaire de l'image
	 * (mémo binaire), soit une chaîne. La vignette est rechargée pour un contenu binaire, ou si la
	 * chaîne a changé.
	 */
	public void setMiniature(WDObjet chemin) {
		// Binary content is reloaded straight away.
		if( chemin.isMemoBinaire() )
		{
			this.miniatureData=chemin.getDonneeBinaire();
			this.loadThumbnail();
		}
		else
		{
			String precedent=this.miniatureText;
			this.miniatureText=chemin.getString();
			this.miniatureImage=null;
			// The thumbnail reloads only when the old and new texts are both non-null and differ.
			// A first text set after null does not reload.
			if(this.miniatureText!=null &&
				precedent!=null &&
				!this.miniatureText.equals( precedent ) )
			{
				this.cachedImage=null;
				this.loadThumbnail();
			}
		}
	}

	/**
	 * Binary data takes priority; it is decoded once and then dropped. The method returns false
	 * only when loading from the path fails, and the item is not redrawn in that case.
	 */
	public boolean loadThumbnail() {
		BufferedImage image;
		if( this.miniatureData!=null  )
		{
			
			this.miniatureImage=((WDListeImage)this.liste).chargerVignette(this.miniatureData);
			this.miniatureData=null;
			((WDListe)this.liste).dessinerItem(this.itemIndex);
			return true;
		}
		else
		{
			// The cached image is reused for as long as it is still reachable.
			if( this.cachedImage==null || this.cachedImage.get()==null )
			{
				
				image = ((WDListeImage)this.liste).chargerVignette( this.miniatureText );
				if( image==null )
					return false;
				this.cachedImage=new WeakReference( image );
			}
			((WDListe)this.liste).dessinerItem(this.itemIndex);
			
			return true;
		}
	}

	/**
	 * The decoded binary image is tried first, then the weakly cached one. If that image has been
	 * collected, a reload starts and this paint gets null. The redraw request shows the image
	 * later. Null is also returned when nothing was ever loaded.
	 */
	public BufferedImage getLoadedImage() {
		if( this.miniatureImage!=null )
			return this.miniatureImage;
		if( this.cachedImage!=null )
		{
			BufferedImage image;
			image=(BufferedImage)this.cachedImage.get();
			if( image!=null )
			{
				return image;
			}
			this.loadThumbnail();
		}
		return null;
	}

}
