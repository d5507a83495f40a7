/*
 * Playback lifecycle operations that a media player implementation provides.
 */
package player;

public interface PlayerControl {
	void start();

	void pause();
	
	void cancel();
	
	void stop();

	void release();
}
