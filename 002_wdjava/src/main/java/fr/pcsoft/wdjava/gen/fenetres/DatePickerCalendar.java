package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;

class DatePickerCalendar extends WDCalendrier {
   DatePickerCalendar(GWDFFEN_Calendrier gwdffenCalendrier) {
      super();
      this.calendrier = gwdffenCalendrier;
   }

   @Override
   public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(this.calendrier.getWDFenetreThis());
      this.setPoliceChamp(creerPolice(DatePickerCalendar.encodedStrings[2], -11.0D, 0));
      this.setQuid(3098880992933539925L);
      this.setChecksum(DatePickerCalendar.encodedStrings[1]);
      this.setNom(DatePickerCalendar.encodedStrings[5]);
      this.setType(47);
      this.setBulle("");
      this.setLibelle(DatePickerCalendar.encodedStrings[4]);
      this.setMenuContextuelSysteme();
      this.setNote("");
      this.setCurseurSouris(0);
      this.setCouleur(0);
      this.setCouleurFond(-1);
      this.setNavigable(true);
      this.setEtatInitial(0);
      this.setXInitial(0);
      this.setYInitial(0);
      this.setLargeurInitiale(160);
      this.setHauteurInitiale(160);
      this.setPlan(0);
      this.setDoubleClic("");
      this.setAncrage(10);
      this.setImage("");
      this.setBorneMin("");
      this.setBorneMax("");
      this.setLargeurMin(0);
      this.setHauteurMin(0);
      this.setLargeurMax(Integer.MAX_VALUE);
      this.setHauteurMax(Integer.MAX_VALUE);
      this.setVisibleInitial(true);
      this.setFormatMemorise(DatePickerCalendar.encodedStrings[0]);
      this.setNumTab(1);
      this.setAltitude(1);
      this.setTauxAncrageDroite(1000);
      this.setTauxAncrageLargeur(1000);
      this.setTauxAncrageBas(1000);
      this.setTauxAncrageHauteur(1000);
      this.setMultiselection(false);
      this.setDateDebut("");
      this.setDateFin("");
      this.setModeSelection(0);
      this.setLettreAppel('\u0000');
      this.setParamBtnAjourdhui(true, DatePickerCalendar.encodedStrings[6]);
      this.setPremierJourSemaine(1);
      this.setParamJourHorsMois(true, true, true);
      this.setFormatAffichageMois(DatePickerCalendar.encodedStrings[3]);
      this.setPresenceLibelle(false);
      this.setStyleCadreCalendrier(creerCadre(2, -251658240, -218103808, 4, 4), 15790320, 0, creerPolice(DatePickerCalendar.encodedStrings[2], -11.0D, 0), -1);
      this.setStyleDefaut(creerCadre(2, 16771031, 8349527, 4, 4), -1, 0, creerPolice(DatePickerCalendar.encodedStrings[2], -11.0D, 0));
      this.setStyleLignePaire(creerCadre(1, -251658240, -218103808, 4, 4), -234881024, -1, null);
      this.setStyleLigneImpaire(creerCadre(1, -251658240, -218103808, 4, 4), -251658240, -1, null);
      this.setStyleSamedi(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
      this.setStyleDimanche(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
      this.setStyleJourFerie(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
      this.setStyleJourHorsBorne(creerCadre(1, -251658240, -218103808, 4, 4), 16777215, 12632256, creerPolice(DatePickerCalendar.encodedStrings[2], -11.0D, 2, 4));
      this.setStyleJourHorsMois(creerCadre(1, -251658240, -218103808, 4, 4), 16771031, 12632256, null);
      this.setStyleAjourdhui(creerCadre(2, 255, 255, 4, 4), -1, -1, null);
      this.setStyleJourSelectionne(creerCadre(2, 16771031, 8349527, 4, 4), -184549376, -1, null);
      this.setStyleBtnSuivPrec(creerCadre(17, -251658240, -218103808, 4, 4), -1, 0, creerPolice(DatePickerCalendar.encodedStrings[2], -11.0D, 0));
      this.setStyleBtnAjourdhui(creerCadre(17, -251658240, -218103808, 4, 4), -1, -1, null);
      this.setStyleLibJourSemaine(creerCadre(13, 16771031, 16771031, 4, 4), -1, 0, null);
      this.setStyleLibMois(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
      this.activerEcoute();
   }

   @Override
   public void selectionJour() {
      super.selectionJour();
      if(this.calendrier.modified.getBoolean()) {
         this.calendrier.modified.setValeur(false);
      } else {
         WDContexte.getMaFenetre().setValeurRenvoyee(this.getValeur());
         WDAPIFenetre_Commun.ferme();
      }

   }

   @Override
   public void clicBtnAujourdhui() {
      super.clicBtnAujourdhui();
      this.calendrier.modified.setValeur(true);
   }

   @Override
   public void activerEcoute() {}

   final GWDFFEN_Calendrier calendrier;
   private static final String[] encodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 65);
      }

      return chars;
   }

   // Undoes the per-character XOR applied to the embedded string constants.
   private static String xorDecode(char[] source) {
      int length = source.length;
      char[] chars = source;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 17;
            break;
         case 1:
            key = 16;
            break;
         case 2:
            key = 75;
            break;
         case 3:
            key = 92;
            break;
         default:
            key = 65;
         }

         char decoded = (char)(c ^ key);
         chars[i] = decoded;
      }

      return (new String(chars)).intern();
   }
}
