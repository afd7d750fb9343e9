package fr.pcsoft.wdjava.framework.file.dialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * Classe interne au panneau de prévisualisation d'image.<br>
 * Listener sur la sélection d'image.
 */
class SelectedFileListener implements PropertyChangeListener
{
  private static String encodedPropertyName;
  static
  {
    encodedPropertyName=xorDecode(xorSeedChars(""));
  }
	/**
	 * Panel.
	 */
	private final FilePreviewPanel owner;

	/**
	 * Constructeur.<br>
	 * 
	 * @param o
	 *          FilePreviewPanel
	 */
	SelectedFileListener(final FilePreviewPanel o)
	{
		owner=o;
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		String prop=e.getPropertyName();
		if (prop==encodedPropertyName)
		{
			// If a file became selected, find out which one.
			File file=(File) e.getNewValue();
			// Selection rafraîchissement de la fenetre
			owner.updatePreview(file);
		}
	}
  private static char[]xorSeedChars(String s)
  {
    char[]d=s.toCharArray();
    if (d.length< 2)
        d[0]=(char)(d[0]^109);
    return d;
  }

  private static String xorDecode(char[]d)
  {
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char sign;
      switch(i%5)
      {
        case 0 :
        {
          sign=(char)46;
          break;
        }//Case 
        case 1 :
        {
          sign=(char)125;
          break;
        }//Case 
        case 2 :
        {
          sign=(char)103;
          break;
        }//Case 
        case 3 :
        {
          sign=(char)81;
          break;
        }//Case 
        default:
        {
          sign=(char)109;
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^sign));
    }
    return new String(d).intern();
  }
}
