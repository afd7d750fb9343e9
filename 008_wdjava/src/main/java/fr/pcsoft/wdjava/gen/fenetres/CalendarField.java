/*
 * Calendar control hosted by GWDFFEN_Calendrier that works as a date picker. initialiserObjet sets
 * its identity, size, date bounds, display format and a style for each kind of day. The parent's
 * modifie flag is the state shared by the two event handlers: clicBtnAujourdhui raises it, while
 * selectionJour returns the value and closes the window when the flag is clear, or just clears it
 * when it is set. calendarStrings is filled once in the static block through versCharsXor and
 * dechiffrerChaine.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;

@SuppressWarnings("all")
class CalendarField  extends WDCalendrier {
   /**
    * Owning window; it also holds the modifie flag that both event handlers read or write.
    */
   final GWDFFEN_Calendrier parent;

   private static final String[] calendarStrings;

   CalendarField(GWDFFEN_Calendrier calendrier) {
      super();
      this.parent = calendrier;
   }

   public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(this.parent.getWDFenetreThis());
      // calendarStrings[4] is the font name reused for the field, the frame, the default style,
      // out-of-range days and the previous/next buttons, each time at size -11.0.
      setPoliceChamp(creerPolice(calendarStrings[4],-11.0,0x0));

      setQuid(3098880992933539925l);
      setChecksum(calendarStrings[3]);
      setNom(calendarStrings[2]);
      setType(47);
      setBulle("");

      setLibelle(calendarStrings[1]);
      setMenuContextuelSysteme();
      setNote("");

      setCurseurSouris(0x0);
      setCouleur(0x0);
      setCouleurFond(-1);
      setNavigable(true);
      setEtatInitial(0x0);
      setXInitial(0x0);
      setYInitial(0x0);
      setLargeurInitiale(0xa0);
      setHauteurInitiale(0xa0);
      setPlan(0x0);
      setDoubleClic("");

      setAncrage(0xa);
      setImage("");

      setBorneMin("");

      setBorneMax("");

      setLargeurMin(0x0);
      setHauteurMin(0x0);
      // 0x7fffffff is Integer.MAX_VALUE (2147483647), which differs from the 0x7ffffff (134217727)
      // used by the other controls.
      setLargeurMax(0x7fffffff);
      setHauteurMax(0x7fffffff);
      setVisibleInitial(true);
      setFormatMemorise(calendarStrings[6]);
      setNumTab(0x1);
      setAltitude(0x1);
      setTauxAncrageDroite(0x3e8);
      setTauxAncrageLargeur(0x3e8);
      setTauxAncrageBas(0x3e8);
      setTauxAncrageHauteur(0x3e8);
      setMultiselection(false);
      setDateDebut("");
      setDateFin("");
      setModeSelection(0x0);
      setLettreAppel(0x0);
      setParamBtnAjourdhui(true,calendarStrings[5]);
      setPremierJourSemaine(0x1);
      setParamJourHorsMois(true,true,true);
      setFormatAffichageMois(calendarStrings[0]);
      setPresenceLibelle(false);
      setStyleCadreCalendrier(creerCadre(0x2,0xf1000000,0xf3000000,0x4,0x4),0xf0f0f0,0x0,creerPolice(calendarStrings[4],-11.0,0x0),-1);
      setStyleDefaut(creerCadre(0x2,0xffe7d7,0x7f6757,0x4,0x4),-1,0x0,creerPolice(calendarStrings[4],-11.0,0x0));
      setStyleLignePaire(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),0xf2000000,-1,null);
      setStyleLigneImpaire(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),0xf1000000,-1,null);
      setStyleSamedi(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),-1,-1,null);
      setStyleDimanche(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),0xacffd9,-1,null);
      setStyleJourFerie(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),0xacffd9,-1,null);
      setStyleJourHorsBorne(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),0xffffff,0xc0c0c0,creerPolice(calendarStrings[4],-11.0,0x2,0x4));
      setStyleJourHorsMois(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),0xffe7d7,0xc0c0c0,null);
      setStyleAjourdhui(creerCadre(0x2,0xff,0xff,0x4,0x4),-1,-1,null);
      setStyleJourSelectionne(creerCadre(0x2,0xffe7d7,0x7f6757,0x4,0x4),0xf5000000,-1,null);
      setStyleBtnSuivPrec(creerCadre(0x11,0xf1000000,0xf3000000,0x4,0x4),-1,0x0,creerPolice(calendarStrings[4],-11.0,0x0));
      setStyleBtnAjourdhui(creerCadre(0x11,0xf1000000,0xf3000000,0x4,0x4),-1,-1,null);
      setStyleLibJourSemaine(creerCadre(0xd,0xffe7d7,0xffe7d7,0x4,0x4),-1,0x0,null);
      setStyleLibMois(creerCadre(0x1,0xf1000000,0xf3000000,0x4,0x4),-1,-1,null);
      activerEcoute();
   }

   /**
    * After the base handling, a clear modifie flag means a real pick: the current window gets
    * getValeur() as its return value, and only then does ferme close it. If the flag is set, this
    * call only clears it and the window stays open, so the next selection is the one that closes
    * it.
    */
   public void selectionJour() {
      super.selectionJour();
      if (!parent.modifie.getBoolean()) {
         WDContexte.getMaFenetre().setValeurRenvoyee(getValeur());
         WDAPIFenetre_Commun.ferme();
      }
      else
         parent.modifie.setValeur(false);
   }

   /**
    * Sets modifie after the base handling, so the next selectionJour clears the flag instead of
    * closing the window.
    */
   public void clicBtnAujourdhui() {
      super.clicBtnAujourdhui();
      parent.modifie.setValeur(true);
   }

   public void activerEcoute() {
   }
   static {
   // Seven entries; initialiserObjet reads indexes 0 to 6, so the order here must match those
   // reads.
   calendarStrings = new String[] {
   dechiffrerChaine(versCharsXor("")),
   dechiffrerChaine(versCharsXor("")),
   dechiffrerChaine(versCharsXor("")),
   dechiffrerChaine(versCharsXor("")),
   dechiffrerChaine(versCharsXor("")),
   dechiffrerChaine(versCharsXor("")),
   dechiffrerChaine(versCharsXor(""))
         };
   }

   /**
    * Returns the chars of chaine; a one-char string is also XORed with 'P', the key
    * dechiffrerChaine uses at indexes 4, 9 and so on.
    */
   private static char[] versCharsXor(String chaine) {
      char[] caracteres = chaine.toCharArray();
      if (((int)caracteres.length) < 2)
         caracteres[0] = (char)(caracteres[0] ^ 'P');
      return caracteres;
   }

   /**
    * XORs each char in place with a key chosen by i % 5 ('\1', 'M', 'D', '\32', then 'P'); for
    * example, i = 8 gives 3 and key '\32'. The result is interned.
    */
   private static String dechiffrerChaine(char[] caracteres) {
      for (int i=0,longueur=caracteres.length;i<longueur;i++) {
         char c;

         switch(i % 5) {
            case 0: c = '\1'; break;
            case 1: c = 'M'; break;
            case 2: c = 'D'; break;
            case 3: c = '\32'; break;

            default: c = 'P';
         }

         caracteres[i] = (char)(c ^ caracteres[i]);
      }
      return new String(caracteres).intern();
   }
}
