/*
 * Launches the application as a WDProjet: main builds the project, whose constructor registers
 * both windows under string names, then initializes it with the command-line arguments, marks it
 * loaded and opens the main window by name. Each getter calls verifierOuverte on its window before
 * returning it.
 */
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import javax.swing.JOptionPane;

public class GWDPWD_Appels_JAVA extends WDProjet
{

   public static GWDPWD_Appels_JAVA ms_leprojet;

   public GWDFfnMain mWD_fnMain = new GWDFfnMain();

   public GWDFfnMain getfnMain()
   {
      mWD_fnMain.verifierOuverte();
      return mWD_fnMain;
   }
   public GWDFFenetre_presentation mWD_Fenetre_presentation = new GWDFFenetre_presentation();

   public GWDFFenetre_presentation getFenetre_presentation()
   {
      mWD_Fenetre_presentation.verifierOuverte();
      return mWD_Fenetre_presentation;
   }

   public GWDPWD_Appels_JAVA()
   {
      ajouterFenetre("fnMain",mWD_fnMain);
      ajouterFenetre("Fenetre_presentation",mWD_Fenetre_presentation);
   }

   public static void main(String[] args)
   {
      try
      {
         ms_leprojet = new GWDPWD_Appels_JAVA();
         ms_leprojet.initialiserProjet("WD Appels JAVA",args);
         ms_leprojet.setCharge(true);
         // The name must match the one passed to ajouterFenetre in the constructor.
         ms_leprojet.ouvre(2,"fnMain");
      }
      catch (Exception e)
      {
         JOptionPane.showMessageDialog(null,"Une erreur syst\u00E8me inattendue est survenue : \n"+e.getMessage(),"WD Appels JAVA",JOptionPane.ERROR_MESSAGE);
      }
   }
}
