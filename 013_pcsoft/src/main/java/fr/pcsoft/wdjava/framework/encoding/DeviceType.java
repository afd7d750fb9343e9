package fr.pcsoft.wdjava.framework.encoding;

/**
 * Les appareils que DeviceUtils.isDeviceType reconnaît.
 */
public enum DeviceType
{
	/**
	 * The constants carry no data. Reordering them changes their ordinal() values.
	 */
	RHYME,
	ZERO,
	DESIRE
}
