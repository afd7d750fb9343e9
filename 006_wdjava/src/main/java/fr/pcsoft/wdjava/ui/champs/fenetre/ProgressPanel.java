package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import fr.pcsoft.wdjava.ui.champs.jauge.JaugeProgression;
import fr.pcsoft.wdjava.ui.font.WDFont;

public class ProgressPanel 
  extends JPanel
  implements JaugeProgression
{
  private JProgressBar      progressBar;
  private JLabel            label;
  final WDFenetre           owner;
  private static final String SUFFIX = decode(prepare("\u0012\u0003"));
  
  public ProgressPanel(WDFenetre feFenetre)
  {
    { // Place la référence de la fenêtre dans une constante 'FINAL'
      owner = feFenetre;
    }
    
    FlowLayout flLayout;
    { // Initialisation du layout de panneau
      flLayout = new FlowLayout();
      flLayout.setVgap(0);
      flLayout.setAlignment(FlowLayout.LEFT);
      setLayout(flLayout);
    }
   
    { // Initialisation de la barre de progression 
      progressBar = new JProgressBar(0, 0, 0);
      progressBar.setValue(0);
    }
    
    { // Initialisation du texte de pourcentage
      label = new JLabel("");
      WDFont fCourante = WDFont.getDefault();
      label.setFont(fCourante);
    }
    
    { // Ajout des objets au panneau
      add(progressBar);
      add(label);
    }
  }
  
  @Override
  public synchronized void updateProgress(final String sTexte, final int iMax, final int iPos)
  {
    if(owner.initialise)
    {
      setMaxProgress(iMax);
      setProgressValue(iPos);
      String stTexte = sTexte;
      if(stTexte.compareTo("")==0)
      {
        stTexte = ((int)(getProgressBar().getPercentComplete()*100)) + SUFFIX;
      }
      label.setText(stTexte);
    }//if(
  }
  
  private JProgressBar getProgressBar()
  {
    return progressBar;
  }

  @Override
  public String getNomType()
  {
    return "";
  }

  @Override
  public void release()
  {
    { // Vide la barre de progression
      progressBar = null;
    }
    
    { // Vide le texte de pourcentage
      label = null;
    }
  }

  @Override
  public boolean isReleased()
  {
    return progressBar == null;
  }

  public void setProgressValue(int iValeur, int iMin, int iMax)
  {
    setMinProgress(iMin);
    setMaxProgress(iMax);
    setProgressValue(iValeur);
  }

  public void setProgressValue(int iValue)
  {
    // Borne la valeur entre 0 et le maximum
    iValue = Math.max(0, Math.min(iValue,getMaxProgress()));
    
    // Au premier appel, remplace le composant d'attente par le composant de progression
    if(!owner.progressShown)
    {
      if(owner.progressContainer!=null)
      {
	owner.progressContainer.setBorder(BorderFactory.createEmptyBorder());
	owner.progressContainer.remove(owner.placeholder);
	owner.progressContainer.add(owner.progressComponent);
	owner.progressShown = true;
	owner.progressContainer.repaint();
      }//if(
    }
    
    progressBar.setValue(iValue);
  }
  
  public int getProgressValue()
  {
    return progressBar.getValue();
  }
  
  public int getMaxProgress()
  {
    return progressBar.getMaximum();
  }

  public void setMaxProgress(int iValeurMax)
  {
    progressBar.setMaximum(iValeurMax);
  }
  
  public int getMinProgress()
  {
    return progressBar.getMinimum();
  }

  public void setMinProgress(int iValeurMin)
  {
    progressBar.setMinimum(iValeurMin);
  }
  
  private static char[] prepare(String p) {
          char[] b =p.toCharArray();
          if(b.length < 2)
            b[0] ^= 114;
          return b;
      }
      private static String decode(char[] p) {
          for(int i = 0, len = p.length; i < len; i++) {
              switch(i % 5) {
                  case 0: p[i] ^= 94;continue;
                  case 1: p[i] ^= 48;continue;
                  case 2: p[i] ^= 86;continue;
                  case 3: p[i] ^= 83;continue;
                  default: p[i] ^= 114;
              }
          }
          return new String(p).intern();
      }
}//Class ProgressPanel
