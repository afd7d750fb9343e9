/*
 * Reads and writes the system clipboard through AWT. Text is written as a string selection, and
 * text or an image is read back. Every read goes through contenu, which turns an unavailable
 * clipboard into null. The readers map that null to an empty result ("", null, FORMAT_AUCUN or an
 * empty rectangle).
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.WDObjet;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

/**
 * Le presse-papiers du système : texte et image.
 */
public class Clipboard
{
	/** Formats de PressePapierFormat. */
	public static final int FORMAT_AUCUN = 0, FORMAT_TEXTE = 1, FORMAT_IMAGE = 2;

	private static java.awt.datatransfer.Clipboard systeme()
	{
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	private static Transferable contenu()
	{
		try
		{
			return systeme().getContents(null);
		}
		catch (IllegalStateException e)
		{
			// getContents throws IllegalStateException while the clipboard is unavailable, and
			// returning null lets callers treat that case as empty content.
			return null;
		}
	}

	/** Le texte du presse-papiers ("" s'il n'en a pas). */
	public static String getText()
	{
		Transferable t = contenu();
		try
		{
			return t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor) ? (String) t.getTransferData(DataFlavor.stringFlavor) : "";
		}
		catch (Exception e)
		{
			return "";
		}
	}

	public static int getFormat()
	{
		Transferable t = contenu();
		if (t == null)
			return FORMAT_AUCUN;
		// Text is tested first, so content offered both as text and as an image reports
		// FORMAT_TEXTE.
		if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
			return FORMAT_TEXTE;
		return t.isDataFlavorSupported(DataFlavor.imageFlavor) ? FORMAT_IMAGE : FORMAT_AUCUN;
	}

	/** Met le texte de la valeur (ou du champ) dans le presse-papiers. */
	public static boolean setContent(WDObjet valeur)
	{
		try
		{
			StringSelection s = new StringSelection(valeur.getString());
			// The selection is passed as its own owner, since StringSelection implements
			// ClipboardOwner.
			systeme().setContents(s, s);
			return true;
		}
		catch (IllegalStateException e)
		{
			return false;
		}
	}

	/** L'image du presse-papiers, ou null. */
	public static BufferedImage getImage()
	{
		Transferable t = contenu();
		try
		{
			if (t == null || !t.isDataFlavorSupported(DataFlavor.imageFlavor))
				return null;
			Image i = (Image) t.getTransferData(DataFlavor.imageFlavor);
			if (i instanceof BufferedImage)
				return (BufferedImage) i;
			// Any other image is copied by drawing it into a new ARGB image of its width and
			// height.
			BufferedImage b = new BufferedImage(i.getWidth(null), i.getHeight(null), BufferedImage.TYPE_INT_ARGB);
			b.getGraphics().drawImage(i, 0, 0, null);
			return b;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** La taille de l'image du presse-papiers (vide sans image). */
	public static Rectangle getImageBounds()
	{
		BufferedImage i = getImage();
		// Bounds start at 0,0, and without an image every field is zero.
		return i != null ? new Rectangle(0, 0, i.getWidth(), i.getHeight()) : new Rectangle();
	}
}
