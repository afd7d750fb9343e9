package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.codec.SoundPlayer;
import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteProvider;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDSelecteur;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.CurseursStandard;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.TraceHelper;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Toolkit;

import javax.swing.JScrollPane;

public class WDAPIDivers
   extends WDAPIDivers_Commun
{
  /**
   * Chaînes chiffrées utilisées par les fonctions de la classe.
   */
  private static String[] chaines = { decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")), decode(toChars("")) };

	public static void trace()
	{
		TraceHelper.trace("");
	}

	public static void trace(boolean _bExpression)
	{
		TraceHelper.trace(String.valueOf(_bExpression));
	}

	public static void trace(int _iInt)
	{
		TraceHelper.trace(String.valueOf(_iInt));
	}

	public static void trace(double _dDouble)
	{
		TraceHelper.trace(String.valueOf(_dDouble));
	}

	public static void trace(String _sExpression)
	{
		TraceHelper.trace(_sExpression);
	}

	public static void traceDebut(int _wDynTraceStart, String _sNomFic)
	{
		TraceHelper.traceDebut(_wDynTraceStart, _sNomFic);
	}

	public static void traceDebut(int _wDynTraceStart)
	{
		traceDebut(_wDynTraceStart,"");
	}

	public static void traceDebut()
	{
		traceDebut(8,"");
	}

	public static void traceFin()
	{
		TraceHelper.traceFin();
	}
	
  public static void bip()
  {
    Toolkit.getDefaultToolkit().beep();
  }	

  public static WDBooleen bulleActive(boolean p_bActiver)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[4]);
    try
    {
      if (p_bActiver)
        return new WDBooleen(ToolTips.enableToolTips());
      else
        return new WDBooleen(ToolTips.disableToolTips());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * <b>Description</b>: <br>
   * Permet de définir la couleur de fond et la couleur de texte des bulles d'aide.<br>
   */
  public static void bulleCouleur(int p_corFond, int p_corTexte)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[6]);
    try
    {
      ToolTips.setTipColors(ColorUtil.toColor(p_corFond),ColorUtil.toColor(p_corTexte));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * <b>Description</b>: <br>
   * Permet de définir les temps d'attente des bulles d'aide.<br>
   * Le délai est exprimé en centièmes de seconde.<br>
   */
  public static void bulleDelai(boolean p_bDelaiInitial, int p_iDelai)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[2]);
    try
    {
      if (!p_bDelaiInitial)
      {
        ToolTips.setDismissDelay2(p_iDelai*10);
        if (WDAPIFenetre.compatibilityFlag==0)
          return;
      }
      ToolTips.setInitialDelay2(p_iDelai*10);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

	public static void jauge(int _iProgression)
  {
		jauge(_iProgression,100,"",-9999);
  }

	public static void jauge(int _iProgression, int _iTotal)
  {
		jauge(_iProgression,_iTotal,"",-9999);
  }

	public static void jauge(int _iProgression, String _sText)
  {
		jauge(_iProgression,100,_sText,-9999);
  }

	/**
   * <b>Description</b>: <br>
   * Affiche une jauge de progression dans la fenêtre en cours.<br>
   * 
   * @param p_iValeurJauge La position de la jauge à afficher.<br>
   * Si cette position est supérieure au paramètre p_iJaugeMax, elle est ramenée à p_iJaugeMax.<br>
   * @param p_iJaugeMax valeur maximale, égale à 100 par défaut<br>
   * @param p_sMessageJauge Le texte à afficher avec la jauge.<br>
   * @param p_iCouleurJauge La couleur de la jauge.<br>
   * Si cette couleur est égale à -9999 (valeur par défaut) la couleur de la jauge n'est pas modifiée.<br>
   */
  public static void jauge(int p_iValeurJauge, int p_iJaugeMax, String p_sMessageJauge, int p_iCouleurJauge)
  {
		WDContexte contexte = ContexteProvider.getContexte(chaines[1]);
		try
		{
    if (p_iValeurJauge>p_iJaugeMax)
      p_iValeurJauge = p_iJaugeMax;

      WDAbstractFenetre fenetre = contexte.getFenetreEnCours();

    if (fenetre!=null)
    {
      if(p_iCouleurJauge!=-9999)
        fenetre.changerCouleurJauge(p_iCouleurJauge);
      
      fenetre.afficherJauge(p_sMessageJauge,p_iJaugeMax,p_iValeurJauge);
    }
  }
		finally
		{
			contexte.finExecFoncWL();
		}
  }

	/**
   * <b>Description</b>: <br>
   * Affiche une jauge de progression dans la fenêtre en cours ; le rôle des deux derniers paramètres dépend de leur type.<br>
   *
   * @param p_iValeurJauge la position de la jauge.<br>
   * @param p_wValeurJaugeMax si c'est une chaîne, une date ou une heure : texte affiché avec une jauge de maximum 100.<br>
   * Si c'est un entier, un décimal ou un booléen : valeur maximale de la jauge.<br>
   * @param p_wTexte si p_wValeurJaugeMax est un texte : couleur de la jauge.<br>
   * Sinon : texte à afficher (chaîne, date ou heure) ou couleur de la jauge (valeur numérique).<br>
   * Dans les autres cas, une erreur est signalée.<br>
   */
  public static void jauge(int p_iValeurJauge, WDObjet p_wValeurJaugeMax, WDObjet p_wTexte)
  {
    int modeCompatible = WDAPIFenetre.compatibilityFlag;

    WDContexte contexte = ContexteProvider.getContexte(chaines[1]);
    try
    {
      WDObjet wValeurJaugeMax = p_wValeurJaugeMax.getValeur();
      WDObjet wTexte = p_wTexte.getValeur();

      // Si le paramètre est un [texte], on édite le texte par dessus la jauge..
      if (wValeurJaugeMax.isChaine() || wValeurJaugeMax.isDate() || wValeurJaugeMax.isHeure() || wValeurJaugeMax.isDateHeure())
      {
        WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
        if (fenetre != null)
        {
          fenetre.changerCouleurJauge(wTexte.getInt());
          fenetre.afficherJauge(wValeurJaugeMax.getString(), 100, p_iValeurJauge);
        }
        if (modeCompatible == 0)
          return;
      }
      // Si le paramètre est une [jaugemax], on affiche une jauge.
      if (wValeurJaugeMax.isEntier() || wValeurJaugeMax.isDecimal() || wValeurJaugeMax.isBooleen())
      {
        WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
        affichage:
        if (fenetre != null)
        {
          if (wTexte.isChaine() || wTexte.isDate() || wTexte.isHeure() || wTexte.isDateHeure())
          {
            fenetre.afficherJauge(wTexte.getString(), wValeurJaugeMax.getInt(), p_iValeurJauge);
            if (modeCompatible == 0)
              break affichage;
          }
          if (wTexte.isEntier() || wTexte.isDecimal() || wTexte.isBooleen())
          {
            fenetre.changerCouleurJauge(wTexte.getInt());
            fenetre.afficherJauge("", wValeurJaugeMax.getInt(), p_iValeurJauge);
            if (modeCompatible != 0)
              ErrorReporter.report(WDMSG.getMessageWithArg(chaines[12], WDMSG.getMainMessage(chaines[1])));
          }
          else
          {
            ErrorReporter.report(WDMSG.getMessageWithArg(chaines[12], WDMSG.getMainMessage(chaines[1])));
          }
        }
        if (modeCompatible == 0)
          return;
      }
      ErrorReporter.report(WDMSG.getMessageWithArg(chaines[12], WDMSG.getMainMessage(chaines[1])));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  
  /**
   * <b>Description</b>: <br>
   * Masque la jauge de la fenêtre en cours.<br>
   */
  public static void jauge()
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[1]);
    try
    {
      WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
      if (fenetre!=null)
        fenetre.masquerJauge();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }	
	
  /**
   * <b>Description</b>: <br>
   * Définit le délai avant fermeture du projet.<br>
   *
   * @param p_iDelaiFermetureEnSeconde vaut 0 par défaut.<br>
   * - Si cette expression est égale à 0, le délai est annulé.<br>
   * - Un délai inférieur à 1 est porté à 1.<br>
   */
  public static void delaiAvantFermeture(int p_iDelaiFermetureEnSeconde)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[3]);
    try
    {
      if (p_iDelaiFermetureEnSeconde==0)
      {
        WDProjet.getInstance().setDelaiAvantFermeture(0);
        if (WDAPIFenetre.compatibilityFlag==0)
          return;
      }
      WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1,p_iDelaiFermetureEnSeconde));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
	
  public static void delaiAvantFermeture()
  {
    delaiAvantFermeture(0);
  }	

  /**
   * <b>Description</b>: <br>
   * Définit le délai du bouton indiqué dans la fenêtre indiquée.<br>
   *
   * @param p_wNomOuIdentifiantFenetre la fenêtre contenant le bouton.<br>
   * @param p_wNomOuIdentifiantBouton le nom du bouton ou le bouton lui-même.<br>
   *     Si aucun bouton n'est trouvé, rien n'est fait.<br>
   * @param _iDelai le délai à appliquer au bouton (0 par défaut).<br>
   */
  public static void delaiAvantFermeture(WDObjet p_wNomOuIdentifiantFenetre, WDObjet p_wNomOuIdentifiantBouton, int _iDelai)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[3]);
    try
    {
      WDAbstractFenetre fenetre = WDObjetLocator.verifChampFenetre(p_wNomOuIdentifiantFenetre,true,true);

      WDBouton bouton = null;
      // Argument de type chaîne.
      if (p_wNomOuIdentifiantBouton.isChaine())
      {
        final WDObjet recherche = WDIndirection.rechercherVariableDans(p_wNomOuIdentifiantBouton.getString(),fenetre,4);
        if (recherche.isBouton())
          bouton = (WDBouton)recherche;
      }
      else if (p_wNomOuIdentifiantBouton.isObjetAPCode())
      {
        final WDObjet recherche = WDIndirection.rechercherVariableDans(p_wNomOuIdentifiantBouton.getNom().getString(),fenetre,4);
        if (recherche.isBouton())
          bouton = (WDBouton)recherche;
      }
      if (bouton == null)
        return;

      bouton.setDelai(_iDelai);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
	
  public static void delaiAvantFermeture(WDObjet p_wNomOuIdentifiantFenetre, WDObjet p_wNomOuIdentifiantBouton)
  {
    delaiAvantFermeture(p_wNomOuIdentifiantFenetre,p_wNomOuIdentifiantBouton,0);
  }
	
  /**
   * <b>Description</b>: <br>
   * Clone un champ ou une colonne de table sous un nouveau nom.<br>
   * En cas de paramètre invalide, une erreur est signalée.<br>
   */	
  public static void champClone(WDObjet p_wNomOuIdentifiantChamp, String p_sElementToUpdate, int p_wValue, int p_cloneNumber)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[8]);
    try
    {
    int modeCompatible = WDAPIFenetre.compatibilityFlag;
     
    ObjetWDBase objet = WDObjetLocator.verifObjetAPCode(p_wNomOuIdentifiantChamp);
    if (objet.isChamp())
    {
    		((ChampBase)objet).clonerChamp(p_sElementToUpdate,p_wValue,p_cloneNumber);
        if (modeCompatible==0)
          return;
    }
    if (objet.isColonne())
    {
        ((ColonneTable)objet).clonerColonne(p_sElementToUpdate);
        if (modeCompatible==0)
          return;
    }
  	}
    catch(IllegalArgumentException e)
    {
      ErrorReporter.report(e.getMessage());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
	
  public static void champClone(WDObjet p_wNomOuIdentifiantChamp, String p_sElementToUpdate, int p_wValue)
  {
    champClone(p_wNomOuIdentifiantChamp,p_sElementToUpdate,p_wValue,-1);
  }
	
  public static void champClone(WDObjet p_wNomOuIdentifiantChamp, String p_sElementToUpdate)
  {
    champClone(p_wNomOuIdentifiantChamp,p_sElementToUpdate,-1,-1);
  }
	
	/**
   * <b>Description</b>: <br>
   * Permet de rendre toujours visibles ou invisibles les ascenseurs d'un champ à défilement ou d'un champ liste.<br>
   * 
   * @param p_wNomOuIdentifiantChamp Permet de définir le champ qui sera traité.<br>
   * @param p_iTypeAscenseur 
   *                    =0=<br>
   *                      Ascenseur Horizontal<br>
   *                    =1=<br>
   *                      Ascenseur Vertical<br>
   *                    =3=<br>
   *                      Ascenseur Horizontal/Vertical<br>
   *                    
   * @param p_bVisible
   *        =VRAI= : l'ascenseur sera toujours visible<br>
   *        =FAUX= : l'ascenseur ne sera pas affiché (même si nécessaire)<br>
   * 
   *        
   * <b>Exemple</b>: <br>
   *        ascenseurAffiche("F1",1,Faux ) supprime l'ascenseur vertical<br>
   */	
  public static void ascenseurAffiche(WDObjet p_wNomOuIdentifiantChamp, int p_iTypeAscenseur, boolean p_bVisible)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[9]);
    try
    {
    	ChampBase champ = WDObjetLocator.verifChamp(p_wNomOuIdentifiantChamp);
    	
      if (champ instanceof CurseursStandard || champ.isChampListe())
      {
        JScrollPane jspace = (JScrollPane)champ.getCompConteneur();
        if (p_iTypeAscenseur==0 || p_iTypeAscenseur==3)
        {
          int valTemp = JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
          if (!p_bVisible)
          {
          	valTemp = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
          }
          jspace.setHorizontalScrollBarPolicy(valTemp);
        }
        if (p_iTypeAscenseur==1 || p_iTypeAscenseur==3)
        {
          int valTemp = JScrollPane.VERTICAL_SCROLLBAR_ALWAYS;
          if (!p_bVisible)
          {
          	valTemp = JScrollPane.VERTICAL_SCROLLBAR_NEVER;
          }
          jspace.setVerticalScrollBarPolicy(valTemp);
        }
      }
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
	
	public static void ascenseurAffiche(WDObjet p_wNomOuIdentifiantChamp, int p_iTypeAscenseur)
	{
		ascenseurAffiche(p_wNomOuIdentifiantChamp, p_iTypeAscenseur,true);
	}

	public static void ascenseurAffiche(WDObjet p_wNomOuIdentifiantChamp)
	{
		ascenseurAffiche(p_wNomOuIdentifiantChamp, 0,true);
	}
	
  /**
   * <b>Description</b>: <br>
   * Retourne l'indice de l'élément courant de l'objet en cours d'exécution
   * (table, colonne de table, sélecteur ou interrupteur), 0 sinon.<br>
   */
  public static WDEntier indiceEnCours()
  {
    int resultat = 0;
    int modeCompatible = WDAPIFenetre.compatibilityFlag;

    WDContexte contexte = ContexteProvider.getContexte(chaines[7]);
    try
    {

      final ObjetWDBase objetEnCours = contexte.getObjetEnCours();

      if (objetEnCours.isTable())
      {
        resultat = ((WDTable)objetEnCours).getIndiceElementCourant();
        if (modeCompatible==0)
          return new WDEntier(Math.max(0, resultat));
      }
      if (objetEnCours.isColonne())
      {
        final ColonneTable colonne = (ColonneTable)objetEnCours;
        resultat = colonne.getTable().getIndiceElementCourant();
        if (modeCompatible==0)
          return new WDEntier(Math.max(0, resultat));
      }
      if (objetEnCours instanceof WDSelecteur)
      {
        final WDSelecteur menuDeroulant = (WDSelecteur)objetEnCours;
        resultat = menuDeroulant.getIndiceOptionFocus();
        if (modeCompatible==0)
          return new WDEntier(Math.max(0, resultat));
      }
      if (objetEnCours instanceof WDInterrupteur)
      {
        final WDInterrupteur interrupteur = (WDInterrupteur)objetEnCours;
        resultat = interrupteur._getOccurrence();
        if (modeCompatible==0)
          return new WDEntier(Math.max(0, resultat));
      }
      // Si l'objet en cours n'est d'aucun de ces types, le retour sera 0
      return new WDEntier(Math.max(0, resultat));
    }
    finally
    {
      contexte.finExecFoncWL();
    }

  }

  /**
   * <b>Description</b>: <br>
   * Retourne l'indice de la ligne suivant la ligne éditable de la table en cours d'exécution, 0 sinon.<br>
   */
  public static WDEntier indiceSuivant()
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[0]);
    try
    {
      int resultat = 0;
      final ObjetWDBase objetEnCours = contexte.getObjetEnCours();
      if (objetEnCours.isTable())
      {
        final WDTable table = (WDTable)objetEnCours;
        resultat = table.getIndiceLigneEditable() + 1;
      }

      return new WDEntier(Math.max(0, resultat));
    }
    finally
    {
      contexte.finExecFoncWL();
    }

  }
  
	public static void message(String _sExpression)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[5]);
    try
    {
    WDFenetre fenetre = (WDFenetre)contexte.getFenetreEnCours();
    if (fenetre!=null)
      fenetre.afficherMessageBarre(_sExpression);
  	}
    finally
    {
      contexte.finExecFoncWL();
    }
		
  }

	public static void message()
  {
		message("");
  }
  
	/**
	 * <b>Description</b>: <br>
	 * Joue le son indiqué, ou arrête le son en cours si le nom est vide.<br>
	 * Une erreur de lecture est journalisée.<br>
	 *
	 * @param p_sNomSon le son à jouer.<br>
	 * @param p_iSync mode de lecture (0, 8, ou 1 par défaut).<br>
	 */
  public static void son(String p_sNomSon, int p_iSync)
  {
    WDContexte contexte = ContexteProvider.getContexte(chaines[10]);
    try
    {
      // Si nom du son est vide, on stop l'audio
      if (p_sNomSon.equals(""))
      {
        SoundPlayer.getInstance().stop();
        if (WDAPIFenetre.compatibilityFlag == 0)
          return;
      }

      try
      {
        SoundPlayer.getInstance().play(p_sNomSon, p_iSync == 0, p_iSync == 8);
      }
      catch (Exception _ex)
      {
        // Loggue l'exception.
        LogUtil.logException(chaines[11], _ex);
      }
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
	public static void son(String p_sNomSon)
	{
		son(p_sNomSon, 1);
	}

	/**
	 * <b>Description</b>: <br>
	 * Joue une animation associée à une propriété d'un champ.<br>
	 * 
	 * @param p_wNomOuIdentifiantChamp Nom ou identifiant du champ
	 * @param p_sNomPropAnim Nom de la propriété associée à l'animation à jouer
	 * @param p_iIndiceAnim Indice de l'animation à jouer
	 * @param p_iNbFois Nombre de fois que l'animation sera jouée.
	 * @param p_iFrequence Fréquence de l'animation (25 par défaut).
	 */
	public static void animationJoueSurProprieteChamp(WDObjet p_wNomOuIdentifiantChamp, String p_sNomPropAnim, int p_iIndiceAnim, int p_iNbFois, int p_iFrequence)
	{
		final WDContexte ctx = ContexteProvider.getContexte(chaines[13]);
		try
		{
			// Jouer l'animation (conversion fréquence)
			WDObjetFinder.getInstance().getChamp(p_wNomOuIdentifiantChamp).jouerAnimation(p_sNomPropAnim, p_iIndiceAnim, p_iNbFois, p_iFrequence*10);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * <b>Description</b>: <br>
	 * Joue une animation associée à une propriété d'un champ, avec la fréquence par défaut.<br>
	 * 
	 * @param p_wNomOuIdentifiantChamp Nom ou identifiant du champ
	 * @param p_sNomPropAnim Nom de la propriété associée à l'animation à jouer
	 * @param p_iIndiceAnim Indice de l'animation à jouer
	 * @param p_iNbFois Nombre de fois que l'animation sera jouée.
	 */
	public static void animationJoueSurProprieteChamp(WDObjet p_wNomOuIdentifiantChamp, String p_sNomPropAnim, int p_iIndiceAnim, int p_iNbFois)
	{
		animationJoueSurProprieteChamp(p_wNomOuIdentifiantChamp, p_sNomPropAnim, p_iIndiceAnim, p_iNbFois, 25);
	}

  private static char[] toChars(String s)
  {
    char[] cs = s.toCharArray();
    if (cs.length < 2)
      cs[0] ^= 0x18;
    return cs;
  }

  // Déchiffrement par XOR avec une clé cyclique de 5 valeurs
  private static String decode(char[] cs)
  {
    for (int i = 0; i < cs.length; i++)
    {
      int cle;
      switch (i % 5)
      {
        case 0:
          cle = 112;
          break;
        case 1:
          cle = 116;
          break;
        case 2:
          cle = 123;
          break;
        case 3:
          cle = 58;
          break;
        default:
          cle = 24;
          break;
      }
      cs[i] = (char)(cs[i] ^ cle);
    }
    return new String(cs).intern();
  }
}
