/*
 * Wraps a BufferedImage so it can be measured, released and encoded to a file or a byte array.
 * Both save and toBytes go through writeJpeg, which reads progressive and grayscale flags from
 * iTransparentColor, and writeImage, which may make one colour transparent before ImageIO encodes
 * it. Which of the two runs depends on szFormat and on Canvas.mode. After flush the image is null,
 * both size getters return 0, and save and toBytes throw WDException3.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.exception.WDException3;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

public class BufferedImageSource implements ImageSource
{
	private BufferedImage image=null;

	public BufferedImageSource(BufferedImage img)
	{
		image=img;
	}

	public void flush()
	{
		if(image!=null)
			image.flush();
		
		image=null;
	}
	public final Object getSource() 
	{
		return image;
	}
	public int getHeight()
	{
		return image!=null ? image.getHeight() : 0;
	}

	public int getWidth()
	{
		return image!=null ? image.getWidth() : 0;
	}

	public boolean save(String szFileName,int iQuality,int iTransparentColor,String szFormat) throws WDException3
	{
		if(image==null)
			throw new WDException3(WDMSG.getMessageWithArg(strings[2],szFileName));
		
		boolean bEnregistren=false;
		OutputStream stream=null;
		try
		{
			// A null name becomes empty, and a name with no dot anywhere has szFormat appended to
			// it as is.
			if(szFileName==null)
				szFileName="";
			int i=szFileName.indexOf('.');
			if(i==-1)
				szFileName=szFileName+""+szFormat;
			stream=new FileOutputStream(szFileName);
			// The JPEG result is returned directly only when Canvas.mode is 0. Otherwise control
			// falls through to writeImage, whose result is returned.
			if(szFormat.equals(strings[3]))
			{
				bEnregistren=writeJpeg(stream,iQuality,iTransparentColor);
				if(Canvas.mode==0)
					return bEnregistren;
			}
			bEnregistren=writeImage(stream,iTransparentColor);
			return bEnregistren;
		}
		catch (FileNotFoundException e)
		{
			throw new WDException3(WDMSG.getMessageWithArg(strings[1],szFileName),e.getMessage());
		}
		catch (IOException e)
		{
			throw new WDException3(WDMSG.getMessageWithArg(strings[2],szFileName),e.getMessage());
		}
		finally
		{
			if(stream!=null)
				try
				{
					stream.close();
				}
				catch (IOException e){}
				// This sits outside the stream check, so a file is deleted after any unsuccessful
				// path, thrown exceptions included.
				if(!bEnregistren)
					try
					{
						(new File(szFileName)).delete();
					}
				catch (Exception e){}
		}
	}

	public byte[] toBytes(int iQuality,int iTransparentColor,String szFormat) throws WDException3
	{
		if(image==null)
			throw new WDException3(WDMSG.getMessageWithArg(strings[2],""));

		OutputStream stream=null;
		try
		{
			stream=new ByteArrayOutputStream();
			boolean bEnregistre=false;
			// For the JPEG format this matches save: writeImage runs after writeJpeg unless
			// Canvas.mode is 0.
			if(szFormat.equals(strings[3]))
			{

				bEnregistre=writeJpeg(stream,iQuality,iTransparentColor);
				if(Canvas.mode!=0)
					bEnregistre=writeImage(stream,iTransparentColor);
			}
			else
				bEnregistre=writeImage(stream,iTransparentColor);
			// A false result, such as no JPEG writer being found, gives null instead of an
			// exception.
			if(!bEnregistre)
				return null;
			return ((ByteArrayOutputStream)stream).toByteArray();
		}
		catch (IOException e)
		{
			throw new WDException3(WDMSG.getMessageWithArg(strings[2],""),e.getMessage());
		}
		finally
		{
			if(stream!=null)
				try
				{
					stream.close();
				}
				catch (IOException e){}
		}
	}

	/**
	 * Returns false without writing when ImageIO has no writer for the strings[3] format. Quality
	 * is clamped to 1..100 and divided by 100, so 0 becomes 0.01 and 250 becomes 1.0.
	 */
	private boolean writeJpeg(OutputStream stream,int iQuality,int iTransparentColor) throws IOException
	{
		BufferedImage img=image;
		// 8 : JPEG progressif, 16 : niveaux de gris
		boolean bProgressif=(iTransparentColor&8)==8;
		if((iTransparentColor&0x10)==16)
			img=GraphicsUtils.toGrayscale(img);
		ImageWriter iw=null;
		ImageOutputStream ios=null;
		try
		{
			Iterator ImageWriters=ImageIO.getImageWritersByFormatName(strings[3]);
			if(ImageWriters.hasNext())
				iw=(ImageWriter)ImageWriters.next();
			if(iw==null)
				return false;
			ios=ImageIO.createImageOutputStream(stream);
			iw.setOutput(ios);
			JPEGImageWriteParam iwparam=new JPEGImageWriteParam(Locale.getDefault());
			iwparam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			iwparam.setCompressionQuality(Math.min(100,Math.max(1,iQuality))/100F);
			iwparam.setProgressiveMode(bProgressif?ImageWriteParam.MODE_DEFAULT:ImageWriteParam.MODE_DISABLED);
			iw.write(null,new IIOImage(img,null,null),iwparam);
			ios.flush();
			return true;
		}
		finally
		{
			// The writer and the image stream are released even when write throws.
			if (iw != null)
				iw.dispose();
			if (ios != null)
				ios.close();
		}
	}

	/**
	 * -9999 means no transparent colour. Any other value is converted by ColorUtil, and the image
	 * returned by GraphicsUtils.replaceColor is encoded instead. The ImageIO format name comes
	 * from strings[0], and the method returns true once ImageIO.write has run.
	 */
	private boolean writeImage(OutputStream stream,int iTransparentColor) throws IOException
	{
		BufferedImage img=image;
		if(iTransparentColor!=-9999)
			img=GraphicsUtils.replaceColor((Image)img,ColorUtil.toTransparentColor(iTransparentColor));
		ImageIO.write(img,strings[0],stream);
		return true;
	}

	// Chaînes décodées au chargement de la classe
	private static String[] strings;
	static
	{
		strings = new String[] { decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")) };
	}

	/**
	 * Arrays shorter than two characters have their first character XORed with 'l' before
	 * decodeChars runs.
	 */
	private static char[] prepareChars(String string)
	{
		char[] c = string.toCharArray();
		if (c.length < 2)
			c[0] ^= 'l';
		return c;
	}

	/**
	 * XORs each character with one of five keys, picked by its index modulo 5, then returns the
	 * interned string.
	 */
	private static String decodeChars(char[] c)
	{
		for (int i = 0, l = c.length; i < l; i++)
			c[i] ^= (i % 5 == 0) ? 94 : ((i % 5 == 1) ? 76 : ((i % 5 == 2) ? 52 : ((i % 5 == 3) ? 35 : 'l')));
		return new String(c).intern();
	}
}
