/*
 * Opens a modal child dialog that shows the file selected in a FilePreviewPanel as a scrollable
 * image. The constructor loads the image with ImageLoader and shrinks it when it is larger than
 * the window bounds from GraphicsUtils. It then lets the owner scale it, and either packs and
 * centres the dialog on its parent or makes it fill those bounds. setVisible(true) is the last
 * step, so the constructor returns only after the modal dialog is closed.
 */
package fr.pcsoft.wdjava.framework.file.dialog;

import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Classe interne au panneau de prévisualisation d'image.
 */
class ImagePreviewDialog extends JDialog
{
  private static String encodedConstraint;
  static
  {
    encodedConstraint=xorDecode(xorSeedChars(""));
  }
	/**
	 * Contenuer de l'image.
	 */
	private JLabel imageLabel=new JLabel();

	/**
	 * Panel.
	 */
	private final FilePreviewPanel owner;

	/**
	 * Constructeur.<br>
	 * 
	 * @param fp
	 *          FilePreviewPanel
	 * @param w
	 *          Window
	 */
	public ImagePreviewDialog(final FilePreviewPanel fp, final Window w)
	{
		// The parent window must be a JDialog, because it is cast to one here.
		super((JDialog) w,true);

		owner=fp;
		JScrollPane scrollPane=null;

		// The minimum size is read before any content is added. Its width and height are later
		// kept free as a margin when the image is shrunk.
		Dimension d=getMinimumSize();
		setSize(100,100);

		// Placement de l'image
		imageLabel.setVerticalAlignment(SwingConstants.CENTER);
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imageLabel.setBorder(BorderFactory.createEmptyBorder());
		scrollPane=new JScrollPane(imageLabel);

		getContentPane().add(scrollPane,encodedConstraint);

		// When no file is selected, nothing is loaded and the empty 100x100 dialog is still shown.
		if (FilePreviewPanel.getSelectedFile(owner)!=null)
		{
			Rectangle ref=GraphicsUtils.getWindowBounds(w,true);
			Rectangle r=null;
			int imageWidth=0,imageHeight=0;
			BufferedImage image=null;

			// When ImageLoader returns null, the label stays empty and the window keeps its
			// 100x100 size.
			image=ImageLoader.load(FilePreviewPanel.getSelectedFile(owner).getPath());

			// Id s'il s'agit bien d'une image
			if (image!=null)
			{
				imageHeight=image.getHeight();
				imageWidth=image.getWidth();

				// On vérifie qu'on n'empiete pas sur l'ecran avec le conteunu
				if ((imageWidth>ref.width)||(imageHeight>ref.getHeight()))
				{
					double b=0;

					// The smaller of the two ratios is used so that both sides fit. For example,
					// with bounds 1000x800, a margin of 100x50 and an image of 2000x1000, the
					// ratios are 900/2000=0.45 and 750/1000=0.75, giving 900x450.
					b=Math.min((ref.width-d.width)/(double) imageWidth,(ref.height-d.height)/(double) imageHeight);
					image=GraphicsUtils.resizeImageOpaque(image,(int) (imageWidth*b),(int) (imageHeight*b));

					// The dialog takes the whole reference bounds, and setting r means the pack
					// below is skipped.
					setBounds(ref);
					r=ref;
				}
				// Réduction de l'image si nécessaire
				image=(BufferedImage)owner.scaleImage(image);
				// scaleImage from the owner runs on every loaded image, whether or not it was
				// shrunk, and its result is cast back to BufferedImage.
				Icon icone=new ImageIcon(image);
				imageLabel.setIcon(icone);
				// The dialog is packed and centred on its parent only when the image fitted
				// without shrinking.
				if (r==null)
				{
					pack();
					setLocationRelativeTo(w);
				}
			}
		}

		setVisible(true);
	}
  private static char[]xorSeedChars(String s)
  {
    char[]d=s.toCharArray();
    // A one-char array has its char XORed with 24 first.
    if (d.length< 2)
        d[0]=(char)(d[0]^24);
    return d;
  }

  private static String xorDecode(char[]d)
  {
    // The position modulo 5 picks the key. For example, index 1 uses 65 and index 4 uses 24.
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char sign;
      switch(i%5)
      {
        case 0 :
        {
          sign=(char)89;
          break;
        }//Case 
        case 1 :
        {
          sign=(char)65;
          break;
        }//Case 
        case 2 :
        {
          sign=(char)84;
          break;
        }//Case 
        case 3 :
        {
          sign=(char)68;
          break;
        }//Case 
        default:
        {
          sign=(char)24;
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^sign));
    }
    return new String(d).intern();
  }
}
