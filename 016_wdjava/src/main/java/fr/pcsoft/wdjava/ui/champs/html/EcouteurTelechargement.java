package fr.pcsoft.wdjava.ui.champs.html;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Un téléchargement demandé par la page du champ HTML : le fichier est ouvert par l'application qui le prend.
 */
class EcouteurTelechargement implements DownloadListener
{
  private final WDChampHTML champ;

  EcouteurTelechargement(WDChampHTML champ)
  {
    this.champ = champ;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The URL and MIME type go to whichever application handles them. The file is not downloaded
    // here.
    intent.setDataAndType(Uri.parse(url), mimetype);
    try
    {
      champ.getCompPrincipal().getContext().startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      // Aucune application ne prend ce fichier : le téléchargement est ignoré.
    }
  }
}
