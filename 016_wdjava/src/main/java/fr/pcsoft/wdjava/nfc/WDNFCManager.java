package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefMessage;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Le NFC de l'application : le tag lu, ou à écrire, que l'activité NFC échange avec l'application.
 */
public class WDNFCManager
{
	/**
	 * Un tag NFC : son identifiant et son message NDEF (ses enregistrements).
	 */
	public static class TagNFC implements Parcelable
	{
		private final byte[] id;
		private final NdefMessage message;

		public TagNFC(byte[] id, NdefMessage message) {
			this.id = id;
			this.message = message;
		}

		public byte[] getId() {
			return id;
		}

		public NdefMessage getMessage() {
			return message;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeByteArray(id);
			dest.writeParcelable(message, flags);
		}

		public static final Parcelable.Creator<TagNFC> CREATOR = new Parcelable.Creator<TagNFC>() {
			public TagNFC createFromParcel(Parcel source) {
				return new TagNFC(source.createByteArray(), source.<NdefMessage>readParcelable(NdefMessage.class.getClassLoader()));
			}

			public TagNFC[] newArray(int size) {
				return new TagNFC[size];
			}
		};
	}
}
