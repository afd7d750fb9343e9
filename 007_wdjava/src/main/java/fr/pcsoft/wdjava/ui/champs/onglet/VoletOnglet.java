/*
 * Abstract base for one pane of a WDOnglet tab control. It holds the pane's owner, zero-based
 * index, label, state, visibility and image, and leaves setEtat and appliquerImageVolet to
 * subclasses. Its name is built from the owner's name plus the one-based index. Reading or writing
 * a value raises an error, because a pane carries none. The initial-state setters store a value
 * that the matching getters report later.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.flags.BitFlags;

public abstract class VoletOnglet extends ChampContainer implements OngletVoletContainer
{
  protected WDOnglet		onglet				= null;
  /**
   * Stays -1 until setIndice is called, so a pane shown before that is named with suffix 0.
   */
  protected int					indice						= -1;
  protected String			libelle				= "";
  protected int					etat					= 0;
  protected int					etatInitial		= 0;
  protected boolean			visible				= true;
  protected boolean			visibleInitial= true;
  protected String			image					= null;

  public VoletOnglet()
  {
    super();
  }

  @Override
  public void release()
  {
    super.release();
    onglet= null;
    libelle= null;
    image= null;
  }

  @Override
  public String getNomType()
  {
    return MessageBundle.getMessage(messages[2]);
  }

  @Override
  public boolean isVoletOnglet()
  {
    return true;
  }

  @Override
  public void setValeur(WDObjet p_valeur)
  {
    // Raises an error built from three messages that carry the type name and the pane's name.
    WDErreurManager.raiseError( MessageBundle.formatMessage(messages[4],getNomType())
        +"\n"+MessageBundle.formatMessage(messages[3],_getNom(),getNomType())+" "
        +MessageBundle.formatMessage(messages[5]));
  }

  @Override
  public WDObjet getValeur()
  {
    // Raises an error and returns null when the error handler returns.
    WDErreurManager.raiseError( MessageBundle.formatMessage(messages[0],getNomType())+"\n"+MessageBundle.formatMessage(messages[1],getNomType())
        );
    return null;
  }

  @Override
  public boolean isEvaluable()
  {
    return false;
  }

  @Override
  public WDChaine getNom()
  {
    // For an owner named TAB at index 0 this gives TAB1. Without an owner, the name is empty.
    if(onglet!=null)
      return new WDChaine(onglet._getNom()+""+(indice+1)+"");
    return new WDChaine("");
  }

  @Override
  public WDChaine getNomComplet()
  {
    if(onglet!=null)
      return new WDChaine(onglet.getNomComplet().getString()+""+(indice+1)+"");
    return new WDChaine("");
  }

  @Override
  public WDChaine getLibelle()
  {
    return new WDChaine(_getLibelle());
  }

  public final String _getLibelle()
  {
    return libelle;
  }

  @Override
  public void setLibelle(String p_libelle)
  {
    libelle= p_libelle;
  }

  @Override
  public void setEtatInitial(int p_etat)
  {
    // setEtat runs first, so etatInitial copies whatever state the subclass stored rather than
    // p_etat directly.
    setEtat(p_etat);
    etatInitial= etat;
  }

  @Override
  public WDEntier getEtatInitial()
  {
    return new WDEntier(etatInitial);
  }

  @Override
  abstract public void setEtat(int p_etat);

  @Override
  public WDEntier getEtat()
  {
    return new WDEntier(_getEtat());
  }

  public final int _getEtat()
  {
    return etat;
  }

  @Override
  public WDBooleen getVisible()
  {
    return new WDBooleen(_isVisible());
  }

  public final boolean _isVisible()
  {
    return visible;
  }

  @Override
  public void setVisibleInitial(boolean p_visible)
  {
    // Unlike setEtatInitial, this assigns the field directly, with no subclass hook.
    visible= p_visible;
    visibleInitial= visible;
  }

  @Override
  public WDBooleen getVisibleInitial()
  {
    return new WDBooleen(visibleInitial);
  }

  @Override
  public void setImage(String p_image)
  {
    image= p_image;
    // The image is stored, then handed to the subclass to apply.
    appliquerImageVolet(image);
  }

  @Override
  public WDChaine getImage()
  {
    return new WDChaine(BitFlags.passThrough(image));
  }

  protected abstract void appliquerImageVolet(String p_image);

  public void setOnglet(WDOnglet p_onglet)
  {
    onglet= p_onglet;
  }

  public final WDOnglet getOnglet()
  {
    return onglet;
  }

  public void ajouterFils(String p_Id,ChampBase composant)
  {
    // Children are registered on the owning WDOnglet, so setOnglet must have been called first.
    onglet.ajouter(p_Id,composant);
  }

  @Override
  public final void setIndice(int p_iIndice)
  {
    indice= p_iIndice;
  }

  /**
   * @return the indice
   */
  public final int getIndiceVolet()
  {
    return indice;
  }

  private final static char[] decodeChars(String s)
  {
    final char[] c= s.toCharArray();
    // Only an array of length 0 or 1 has its first character XORed with 76.
    if(c.length < 2) c[0]^= (char)76;
    return c;
  }
  /**
   * XORs each character in place with a key that repeats every five positions, then interns the
   * result.
   */
  private final static String xorDecode(char[] chars)
  {
    final int len= chars.length;
    char[] out= chars;
    for(int i= 0;i<len;i++)
    {
      char c= out[i];
      switch(i%5)
      {
        case 0: c^= (char)45;break;
        case 1: c^= (char)108;break;
        case 2: c^= (char)101;break;
        case 3: c^= (char)67;break;
        default:c^= (char)76;break;
      }
      out[i]= c;
    }
    return new String(out).intern();
  }
  /**
   * Message texts used here: 2 for the type name, 0 and 1 for getValeur, 3 to 5 for setValeur.
   */
  private final static String[] messages= new String[]{
    /* 00 */ xorDecode( decodeChars("") )
    /* 01 */ ,xorDecode( decodeChars("") )
    /* 02 */ ,xorDecode( decodeChars("") )
    /* 03 */ ,xorDecode( decodeChars("") )
    /* 04 */ ,xorDecode( decodeChars("") )
    /* 05 */ ,xorDecode( decodeChars("") )
    };
}
