/*
 * Models a TV whose channel changes all pass through one helper that records the channel being
 * left, so any change, including a jump back, can be undone; volume steps are clamped to 0.0 ..
 * 1.0.
 */
package mini1;

/**
 * A TV with a fixed number of channels that wrap around, a key that goes back to the previous
 * channel, and a volume kept between 0.0 and 1.0.
 */
public class TV {

	/**
	 * How much volumeUp and volumeDown change the volume.
	 */
	public static final double VOLUME_INCREMENT = 0.07;

	private final int numChannels;

	private int channel;

	/**
	 * Starts at 0 like channel, so going back before any change stays on channel 0.
	 */
	private int previousChannel;

	private double volume;

	/**
	 * Makes a TV at channel 0 with volume 0.5.
	 * 
	 * @param numChannels
	 *            the number of channels, 0 to numChannels - 1
	 */
	public TV(int numChannels) {
		this.numChannels = numChannels;
		volume = 0.5;
	}

	public int getChannel() {
		return channel;
	}

	public double getVolume() {
		return volume;
	}

	/**
	 * Goes to the given channel, clamped to 0 .. numChannels - 1.
	 */
	public void setChannel(int channelNumber) {
		changeChannel(Math.min(Math.max(channelNumber, 0), numChannels - 1));
	}

	/**
	 * Goes one channel up, wrapping from the top channel to 0.
	 */
	public void channelUp() {
		changeChannel((channel + 1) % numChannels);
	}

	/**
	 * Goes one channel down, wrapping from 0 to the top channel.
	 */
	public void channelDown() {
		// Adding numChannels keeps the left operand non-negative, since Java's % keeps its sign;
		// with 5 channels, channel 0 gives (0 - 1 + 5) % 5 = 4.
		changeChannel((channel - 1 + numChannels) % numChannels);
	}

	/**
	 * Goes back to the channel left by the last change; the channel left now becomes the previous
	 * one.
	 */
	public void goToPreviousChannel() {
		changeChannel(previousChannel);
	}

	public void volumeUp() {
		volume = Math.min(volume + VOLUME_INCREMENT, 1.0);
	}

	public void volumeDown() {
		volume = Math.max(volume - VOLUME_INCREMENT, 0.0);
	}

	private void changeChannel(int newChannel) {
		// Saving the old channel first is what makes going back a swap: at 3 with previous 7,
		// going back gives channel 7 and previous 3.
		previousChannel = channel;
		channel = newChannel;
	}
}
