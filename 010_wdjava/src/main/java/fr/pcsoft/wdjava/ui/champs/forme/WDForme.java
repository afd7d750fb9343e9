package fr.pcsoft.wdjava.ui.champs.forme;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.bulle.GestionBulle;
import fr.pcsoft.wdjava.ui.champs.ChampGraphique;
import fr.pcsoft.wdjava.ui.police.FontStyles;
import fr.pcsoft.wdjava.ui.couleur.ConvertisseurCouleur;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;

public class WDForme extends ChampGraphique
{
  public final static byte TYPE_LINE=1;
  public final static byte TYPE_ARROW=2;
  public final static byte TYPE_RECT=3;
  public final static byte TYPE_ELLIPSE=4;

  private final static byte MODE_NONE=0;
  private final static byte MODE_CREATE=1;
  private final static byte MODE_RESIZE=2;
  private final static byte MODE_MOVE=3;

  String libelle="";
  FormePanel canvas;
  int typeForme=TYPE_ELLIPSE;
  boolean ecouteurActif=false;
  Point pointArrivee = null, pointDepart = null;
  boolean antiAliasing=true;

  public WDForme()
  {
    super();
    canvas = new DefaultFormePanel(this);
    panneau.setLayout(new BorderLayout());
    panneau.add(canvas);
    panneau.setOpaque(false);
  }

  public void release()
  {    
    super.release();
    libelle=null;
    if (canvas!=null)
    {
      canvas.liberer();
      canvas=null;
    }

    pointArrivee = null;
    pointDepart = null;
  }
  
  public void activerEcouteurClic()
  {
    ecouteurActif=true;
    super.activerEcouteurClic();
  }

  public void activerEcouteurMouvement()
  {
    ecouteurActif=true;
    super.activerEcouteurMouvement();
  }

  public void activerEcouteurRoulette()
  {
    ecouteurActif=true;
    super.activerEcouteurRoulette();
  }

  protected void appliquerCouleur(int nCouleur)
  {
    canvas.setCouleurTrait(ConvertisseurCouleur.getColor(nCouleur));
  }
  
  protected void appliquerTransparent()
  {
	  canvas.setCouleurTrait(ConvertisseurCouleur.getColor(-1));
  }  

  protected void appliquerCouleurFond(Color couleurFond)
  {
	  canvas.setCouleurFond(couleurFond);
  }

  protected void appliquerCouleurFondTransparent()
  {
	  canvas.setCouleurFond(null);
  }  
  
  public JComponent getCompConteneur()
  {
    return canvas;
  }

  public JComponent getCompPrincipal()
  {
    return canvas;
  }

  public String getNomType()
  {
	  return MessageResources.getTexte(messageKeys[2]);
  }

  public WDObjet getValeur()
  {
    erreurAppelPropriete(MessageResources.getMessage(messageKeys[0]));
    return null;
  }

  public void setValeur(WDObjet valeurNew)
  {
    erreurAppelPropriete(MessageResources.getMessage(messageKeys[0]));
  }
  public void setValeurInitiale(WDObjet valeur)
  {
  }
  public WDObjet getValeurInitiale()
  {
    return new WDChaine();
  }
  
  public boolean estNavigable(boolean saisie)
  {
    return false;
  }

  public WDEntier getNumTab()
  {
    erreurAppelPropriete(MessageResources.getMessage(messageKeys[1]));
    return null;
  }

  public void setNumTab(int iNumTab)
  {
    erreurAppelPropriete(MessageResources.getMessage(messageKeys[1]));
  }

  public boolean isForme()
  {
    return true;
  }

  public void setEtat(int nEtat)
  {
    etat=nEtat;
    super.setEtat(nEtat);
  }

  public void setBulle(String bulle) 
  {
    super.setBulle(bulle);
    GestionBulle.appliquerBulle(canvas,bulle);
  }
  
  public void setLibelle(String texteLibelle)
  {
    this.libelle=texteLibelle;
  }

  public WDChaine getLibelle()
  {
    return new WDChaine(libelle);
  }

  protected void setAntiAliasing(boolean activer)
  {
    this.antiAliasing=activer;
  }

  protected void setTypeForme(int forme)
  {
    this.typeForme=forme;
    if(forme==TYPE_ARROW)
    	bActif=false;
  }

  public void setPositionDepartFleche(int x,int y)
    throws WDException
  {
    if(typeForme!=TYPE_LINE)
    	WDErreurManager.lancerErreur(MessageResources.getMessage(messageKeys[3], _getNom()));

    int epaisseurFond = canvas.getFontMetrics(canvas.getFont()).getHeight();
    int xDebut = Math.min(x,pointDepart.x);
    int xFin = Math.max(x,pointDepart.x);
    int yDebut = Math.min(y,pointDepart.y);
    int yFin = Math.max(y,pointDepart.y);

    setPositionChamp(xDebut-epaisseurFond,yDebut-epaisseurFond, false);
    setTailleChamp(Math.abs(xFin-xDebut)+2*epaisseurFond,Math.abs(yFin-yDebut)+2*epaisseurFond,false);
    canvas.setPositionDepart(x,y);

    if(fenetre!=null && fenetre.estOuverteEtAffichee())
      canvas.repaint();
  }

  public void setPositionArriveeFleche(int x,int y)
    throws WDException
  {
    if(typeForme!=TYPE_LINE)
    	WDErreurManager.lancerErreur(MessageResources.getMessage(messageKeys[3],_getNom()));

    int epaisseurFond = canvas.getFontMetrics(canvas.getFont()).getHeight();
    int xDebut = Math.min(x,pointArrivee.x);
    int xFin = Math.max(x,pointArrivee.x);
    int yDebut = Math.min(y,pointArrivee.y);
    int yFin = Math.max(y,pointArrivee.y);

    setPositionChamp(xDebut-epaisseurFond,yDebut-epaisseurFond, false);
    setTailleChamp(Math.abs(xFin-xDebut)+2*epaisseurFond,Math.abs(yFin-yDebut)+2*epaisseurFond,false);
    canvas.setPositionArrivee(x, y);

    if(fenetre!=null && fenetre.estOuverteEtAffichee())
      canvas.repaint();
  }

  protected void setStyleForme(int epaisseur, int couleurBord, int couleurFond)
  {
    couleurChamp=couleurBord;
    couleurFondChamp=couleurFond;
    canvas.setEpaisseur(epaisseur);
    canvas.setCouleurTrait(ConvertisseurCouleur.getColor(couleurBord));
    if(couleurFond==-1)
    	appliquerCouleurFondTransparent();
    else
    	appliquerCouleurFond(ConvertisseurCouleur.getColor(couleurFond));
  }
  
  protected void setStyleForme(int epaisseur, int couleurBord, int couleurFond, boolean fondTransparent)
        {
          setStyleForme(epaisseur,couleurBord,couleurFond);
          canvas.setFondTransparent(fondTransparent);
        }

  protected void setStyleForme(int epaisseur, int couleurFondFixe, int couleurFondRegle, int couleurFond, int degrade)
  {
    setStyleForme(epaisseur,couleurFondFixe,couleurFond);
    if(couleurFondRegle!=couleurFondFixe)
      canvas.setCouleurFondRegle(ConvertisseurCouleur.getColor(couleurFondRegle));
    canvas.setStyleFond(degrade==0);
  }
  
  protected void setStyleForme(int epaisseur, int couleurFondFixeEtRegle, int couleurFond, int degrade)
  {
	  setStyleForme(epaisseur,couleurFondFixeEtRegle,couleurFondFixeEtRegle,couleurFond,degrade);
  }

  public void setStyleFleche(int epaisseur, int largeurFleche, int longueurFleche, int plat, int pleinFlanc)
  {
    canvas.setEpaisseurFleche(epaisseur);
    canvas.setFormeFleche(largeurFleche, longueurFleche, plat, pleinFlanc);
  }
	
  protected void setStyleLibelle(int couleurLibelle, FontStyles pol)
  {
    canvas.setForeground(ConvertisseurCouleur.getColor(couleurLibelle));
    canvas.setFont(pol);
  }

  public void ancrer(int iAncrageGauche, int iAncrageHaut, int iAncrageDroit, int iAncrageBas, boolean bSousFenetre)
  {
    if(typeForme==TYPE_LINE)
    {
      int decalageX, decalageY;
      int largeurOrig=_getLargeur();
      int hauteurOrig=_getHauteur();
      int xOriginal=_getX(),yOriginal=_getY();
      super.ancrer(iAncrageGauche, iAncrageHaut, iAncrageDroit, iAncrageBas, bSousFenetre);

      decalageX=_getX()-xOriginal;
      decalageY=_getY()-yOriginal;

      pointArrivee.x+=decalageX;
      pointArrivee.y+=decalageY;
      pointDepart.x+=decalageX;
      pointDepart.y+=decalageY;

      if(_getLargeur()!=largeurOrig && pointDepart.y==pointArrivee.y)
      {
        pointDepart.x+=(_getLargeur()-largeurOrig);
        canvas.repaint();
      }
      else if(_getHauteur()!=hauteurOrig && pointDepart.x==pointArrivee.x)
      {
        pointDepart.y +=(_getHauteur()-hauteurOrig);
        canvas.repaint();
      }
     
    }
    else
      super.ancrer(iAncrageGauche, iAncrageHaut, iAncrageDroit,iAncrageBas, bSousFenetre);
  }
  private static final char[] keyChars=new char[]{'E','x','I','\u000F','`'};
  private static final String[] messageKeys={decodeString(scramble("")),decodeString(scramble("")),decodeString(scramble("")),decodeString(scramble(""))};

  // First step of decoding the obfuscated string constants
  private static char[] scramble(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x60;
    }
    return chars;
  }

  // Second step: XOR with the rotating key, then intern
  private static String decodeString(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] ^= keyChars[i % keyChars.length];
    }
    return new String(chars).intern();
  }
}
