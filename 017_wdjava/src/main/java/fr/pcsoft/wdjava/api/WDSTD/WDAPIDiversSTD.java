/*
 * Exposes clipboard image, key sending, mouse and input simulation, keyboard state, font list and
 * color picking as static calls that take and return WD framework values. Most methods open an
 * execution context with ContexteFactory.debutExecFoncWL and close it with finExecFoncWL in a
 * finally block, so the context ends even when the work throws. The three simulation methods turn
 * their argument into a field. They use it directly when it already is one, or look up its name
 * through WDIndirection.get2, and they report failures through GestionErreur with a message
 * formatted from chaines[2]. The shared counter WDAPIFichier.compteurControle, when nonzero,
 * changes which object these methods use. For mouse and input simulation it also decides whether
 * an error is reported after acting.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.conversion.Pilotage;
import fr.pcsoft.wdjava.conversion.PressePapier;
import fr.pcsoft.wdjava.conversion.EnvoiTouches;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDColonne;
import fr.pcsoft.wdjava.framework.ihm.util.CouleurUtil;
import fr.pcsoft.wdjava.framework.ihm.util.ImageUtils;
import fr.pcsoft.wdjava.framework.ihm.clavier.EtatClavier;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.reseau.InfoReseau;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

/**
 * Classe de l'API <code>WDAPIDiversSTD</code>.
 */
public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun
{
   /**
    * Names passed to debutExecFoncWL and to the message functions, picked by index; each entry is
    * produced once at class load by encodeChars followed by decodeToString.
    */
   private static String[] chaines = { decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")),
         decodeToString(encodeChars("")) };

   /**
    * Copies the clipboard image into the image field. The field is resolved before the clipboard
    * is read; when the clipboard holds no image the field keeps its value and false is returned.
    */
   public static WDBooleen pressePapier(WDObjet p_dataField)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[3]);
      try
      {
         WDImage lvImage = WDObjetLocator.verifChampImage(p_dataField);
         BufferedImage lvBitmap = PressePapier.getImage();
         if(lvBitmap != null)
         {
         	lvImage.setValeur(lvBitmap);
         	return new WDBooleen(true);
         }
         return new WDBooleen(false);
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 	
   }
   
   /**
    * Height of the clipboard image content; pressePapierLargeur below reads the width of the same
    * content under its own context name.
    */
   public static WDEntier pressePapierHauteur()
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[0]);
      try
      {
         return new WDEntier(PressePapier.getContenuImage().getHeight());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   public static WDEntier pressePapierLargeur()
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[7]);
      try
      {
         return new WDEntier(PressePapier.getContenuImage().getWidth());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   /**
    * Builds the font list string without opening an execution context, unlike most calls here.
    */
   public static WDChaine policeListe()
   {
      return new WDChaine(ImageUtils.getListePolices());
   }
   
   /**
    * Sends keys to a field. With no target the context's current window is used, and if there is
    * none false is returned without any error being reported.
    */
   public static WDBooleen envoieTouche(String type,WDObjet p_fenetre)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[1]);
      try
      { 
         if (p_fenetre==null) 
         { 
            p_fenetre = lvContexte.getFenetreEnCours();
            if(p_fenetre == null)
            {
            	return new WDBooleen(false);
            }
         }
         WDChamp p_objet = null;
         // An object that is not a field is treated as a name and resolved with
         // WDIndirection.get2; when WDAPIFichier.compteurControle is nonzero, the object passed in
         // is used as is instead of the lookup result.
         if (!p_fenetre.isChamp()) 
         { 
            p_objet = (WDChamp) WDIndirection.get2(p_fenetre.getString(),4);
            if(WDAPIFichier.compteurControle != 0)
            {
            	p_objet = (WDChamp) p_fenetre;
            }
         } 
         else 
         {
            p_objet = (WDChamp) p_fenetre;
         }
         // Only a resolved field receives the keys; anything else, including a failed lookup, is
         // reported with the target's name and yields false.
         if(p_objet != null && p_objet.isChamp())
         {
            return new WDBooleen(EnvoiTouches.envoyer(p_objet,type));
         }
         GestionErreur.signalerErreur(WDMSG.formater(chaines[2],p_fenetre.getString()));
         return new WDBooleen(false);
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
   }
   
   public static WDBooleen envoieTouche(String type)
   {
      return WDAPIDiversSTD.envoieTouche(type,null);
   }
   
   /**
    * Asks the keyboard state singleton whether p_code is down; when no EtatClavier instance exists
    * the answer is false.
    */
   public static WDBooleen toucheEnfoncee(int p_code,int p_typeTouche)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[4]);
      try
      {
      	boolean toucheEnFoncee = false;
         EtatClavier lvBoiteJeuTouche = EtatClavier.getInstance();
         if (lvBoiteJeuTouche != null) 
         {
         	toucheEnFoncee = lvBoiteJeuTouche.isEnfoncee(p_code);
         } 
         return new WDBooleen(toucheEnFoncee);
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
   }
   
   /**
    * Key type 1 is the default.
    */
   public static WDBooleen toucheEnfoncee(int p_code)
   {
      return WDAPIDiversSTD.toucheEnfoncee(p_code, 1);
   }
   
   /**
    * Returns the network user name straight from InfoReseau, without an execution context.
    */
   public static WDChaine reseauUtilisateur()
   {
      return new WDChaine(InfoReseau.getUtilisateur());
   }
   
   /**
    * Simulates a mouse action on a target. A field is kept as it is, an empty name means the call
    * context's current object, and any other name is resolved to a field.
    */
   public static void piloteSouris(WDObjet p_champ, int p_x, int p_y, int p_bouton)
   {
     
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[8]);
      try {
      if (p_champ.isChamp()) 
      { 
      } 
      else if (p_champ.getString().equals("")) 
      { 
         
         
         // With an empty name the current object is used; if compteurControle is nonzero it is
         // instead re-resolved through its own name.
         p_champ= WDAppelContexte.getContexte().getObjetEnCours();
         
         if(WDAPIFichier.compteurControle != 0 )
         {
         	p_champ = (WDChamp) WDIndirection.get2(p_champ.getString(),4);
         }
      } else { 
         p_champ = (WDChamp) WDIndirection.get2(p_champ.getString(),4); 
      } 
      // The method returns right after the simulation only while compteurControle is zero;
      // otherwise, and when no field was found, it goes on to the error report.
      if (p_champ != null && p_champ.isChamp())
      { 
         Pilotage.simulerSouris((WDChamp)p_champ,p_x,p_y,p_bouton); 
         if(WDAPIFichier.compteurControle == 0)
         {
            return;
         }
      }
      GestionErreur.signalerErreur(WDMSG.formater(chaines[2],p_champ.getString())); 
      } finally {
         lvContexte.finExecFoncWL();
      } 
   }
   
   /**
    * Simulates typed input, resolving the target the same way as piloteSouris except that a column
    * is first replaced by its table.
    */
   public static void piloteSaisie(WDObjet p_champ, String p_saisie, int p_modeSimulation)
   {
      
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[9]);
      try {
      // Holds the name given by the caller for the error message; it stays empty when a field was
      // passed, so the message then carries no name.
      String lvValeur = "";
      if (p_champ.isColonne()) { p_champ = ((WDColonne)p_champ).getTable(); }
      if (p_champ.isChamp()) 
      { 
      } 
      else
      { 
         lvValeur = p_champ.getString(); 
         if (lvValeur.equals(""))
         { 
            
            
            p_champ = WDAppelContexte.getContexte().getObjetEnCours(); 
            
            if(WDAPIFichier.compteurControle != 0 )
            {
            	p_champ = (WDChamp) WDIndirection.get2(p_champ.getString(),4);
            }
         } 
         else
         { 
            p_champ = (WDChamp) WDIndirection.get2(p_champ.getString(),4); 
         } 
      } 
      if (p_champ != null && p_champ.isChamp())
      { 
         Pilotage.simulerSaisie((WDChamp)p_champ,p_saisie,p_modeSimulation); 
         if(WDAPIFichier.compteurControle == 0)
         {
            return;
         }
      }
      GestionErreur.signalerErreur(WDMSG.formater(chaines[2],lvValeur)); 
      } finally {
         lvContexte.finExecFoncWL();
      } 
   }
   
   /**
    * Simulation mode 0 is the default.
    */
   public static void piloteSaisie(WDObjet p_champ, String p_saisie)
   {
      WDAPIDiversSTD.piloteSaisie( p_champ, p_saisie, 0);
   }
   
   /**
    * Returns the characters of the input; only a one-character input is altered, by XOR with a
    * fixed constant, while longer inputs pass through unchanged.
    */
   private static char[] encodeChars(String chars) {
		char[] tab = chars.toCharArray();
		if(tab.length<2) {
			tab[0] = (char)((int)tab[0]^0x73);
		}
		return tab;
   }
   
   /**
    * XORs each character in place with the mask for its position and returns the interned result,
    * so equal strings share one instance.
    */
   private static String decodeToString(char[] tab){
   	char result[] = tab;
   	char buff[] = null;
   	for(int i=0,fin=result.length;i<fin;i++) {
   		buff = result;
   		buff[i] = (char)(((int)buff[i]) ^ getMasqueDecodage(i));
   	}
   	return new String(result).intern();
   }
   
   /**
    * Mask selection cycles every five positions: index 7 gives 7 % 5 = 2 and so the third mask.
    */
   private static int getMasqueDecodage(int i) {
   	int decalage = i%5;
   	switch(decalage) {
   	case 0 : return 0x21;
   	case 1 : return 0x72;
   	case 2 : return 0x41;
   	case 3 : return 0x0c;
   	default : return 0x73;
   	}
   }   
   /**
    * Opens a modal Swing color chooser preset to the field's current color, converted from the WL
    * value with CouleurUtil.
    */
   public static WDBooleen selectCouleur(WDObjet p_dataField,int p_utilisationPointDeCouleur, int p_modeTransparence)
	{
		WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[5]);
      try
      {
         Color lvCouleur;
         //TODO Utiliser les parametres p_utilisationPointDeCouleur et p_modeTransparence non utilisés
         lvCouleur = JColorChooser.showDialog(null, WDMSG.getMessage(chaines[6]), CouleurUtil.versCouleurJava(p_dataField.getInt()));
         // showDialog returns null on cancel, and then the field keeps its value and false is
         // returned; otherwise the chosen RGB is converted back to a WL color and stored.
         if(lvCouleur != null)
         {
         	p_dataField.setValeur(CouleurUtil.versCouleurWL(lvCouleur.getRGB()));
         	return new WDBooleen(true);
         }
         return new WDBooleen(false);
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
	}
	
	/**
	 * Transparency mode defaults to 0, and the one-argument form below sets both options to 0.
	 */
	public static WDBooleen selectCouleur(WDObjet p_dataField,int p_utilisationPointDeCouleur)
	{
		 return selectCouleur(p_dataField,p_utilisationPointDeCouleur,0);
	}
	
	public static WDBooleen selectCouleur(WDObjet p_dataField)
	{
		 return WDAPIDiversSTD.selectCouleur(p_dataField,0,0);
	}

}
