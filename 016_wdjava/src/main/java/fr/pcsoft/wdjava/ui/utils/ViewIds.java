package fr.pcsoft.wdjava.ui.utils;

import android.annotation.TargetApi;
import android.view.View;

import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Classe pour la gestion des identifiants de vue
 */
public final class ViewIds {

  /** Sequence des identifiants de composants graphiques */
  private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

  /**
   * Génère une Id pour les vues natives Android (si l'on ne veut pas imposer d'Id fixe)
   * <br>
   * Contrairement à la version native, cette version est disponible sur toutes les versions d'Android
   *
   * @return Un identifiant unique valide pour setId(int)
   */
  @TargetApi(17)
  public static final int generateViewId() {
    // Fonction dispo nativement à partir de jelly bean mr1
    if (DeviceUtils.isSdkAtLeast(AndroidVersion.JELLY_BEAN_MR1)){
      return View.generateViewId();
    }

    for (;;) {
      final int result = viewIdCounter.get();
      int newValue = result + 1;
      // Pas plus de 0x00FFFFFF si l'on veut conserver le standard Android
      if (newValue > 0x00FFFFFF) {
        newValue = 1; // Raz
      }
      if (viewIdCounter.compareAndSet(result, newValue)) {
        return result;
      }
    }
  }

}
