/*
 * Rebuilds WDNotification objects from an Android Parcel and allocates WDNotification arrays of a
 * given size, as Parcelable.Creator requires.
 */
package fr.pcsoft.wdjava.framework.notification;

final class NotificationCreator implements android.os.Parcelable.Creator<WDNotification>{
	public WDNotification createFromParcel(android.os.Parcel p_parcel){
		return new WDNotification(p_parcel);
	}
	public WDNotification[] newArray(int p_taille){
		return new WDNotification[p_taille];
	}
}
