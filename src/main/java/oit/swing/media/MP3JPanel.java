/*
 * Combines the playback controls and the tag display, controls on the west edge, and hands each
 * loaded file to both so they show and play the same track.
 */
package oit.swing.media;

import de.vdheide.mp3.MP3File;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class MP3JPanel extends JPanel
{
	private MP3File currentFile = null;
	private ID3JPanel id3 = null;
	private MP3ControlJPanel control = null;
	
	public MP3JPanel()
	{
		super();
		id3 = new ID3JPanel();
		control = new MP3ControlJPanel();
		setLayout(new BorderLayout());
		//add control panel to left
		add(control, BorderLayout.WEST);
		//and id3 panel to the center
		add(id3, BorderLayout.CENTER);
	}
	
	public void loadFile(MP3File toShow)
	{
		currentFile = toShow;
		id3.loadFile(toShow);
		control.loadFile(toShow);
	}
}
