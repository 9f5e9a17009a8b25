/*
 * Plays and stops the loaded MP3 file from two buttons. loadFile only stores the file; play closes
 * any running PlayThread and starts a new one that decodes the file on its own thread, while stop
 * closes the current one and drops it. The button handlers and PlayThread share currentFile and
 * the playing field.
 */
package oit.swing.media;

import de.vdheide.mp3.MP3File;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;

import javax.swing.JButton;
import javax.swing.JPanel;

import javazoom.jl.player.Player;

import org.apache.log4j.Logger;

public class MP3ControlJPanel extends JPanel
{	
	private static Logger logger = Logger.getLogger(MP3ControlJPanel.class);
	private JButton playButton = new JButton("play");
	private JButton stopButton = new JButton("stop");
	private MP3File currentFile = null;
	
	
	public MP3ControlJPanel()
	{
		super();
		
		setLayout(new GridLayout(2, 0));
		
		playButton.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent evt)
					{
						play();
					}
				}
			);

		add(playButton, BorderLayout.CENTER);

		// get screamin, it's the stop button!
		stopButton.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent evt)
					{
						stop();
					}
				}
			);
			
		add(stopButton, BorderLayout.CENTER);
	}
	
	public void loadFile(MP3File toShow)
	{	
		currentFile = toShow;
	}
	
	private String nullPlayWarn = 
		"Attempt to play null - please loadFile first";
	private void play()
	{
		if (currentFile == null)
		{
			System.out.println(nullPlayWarn);
			logger.warn(nullPlayWarn);
		}
		else
		{
			// Closing the old player first keeps two tracks from sounding at once.
			if (playing != null)
			{
				playing.interrupt();
			}
			playing = new PlayThread();
			playing.start();
		}
	}
	
	private String nullStopWarn = 
		"Attempt to stop when there is no running PlayThread";
	private void stop()
	{
		if (playing == null)
		{
			logger.warn(nullStopWarn);
		}
		else
		{
			playing.interrupt();
			playing = null;
		}
	}

	/**
	 * Opens the stream in the constructor, on the button's thread; if that fails p stays null and
	 * the exception raised in run is logged by its catch.
	 */
	private class PlayThread extends Thread
	{
		private Player p;
		
		private PlayThread()
		{
		    	try
		    	{
	    				FileInputStream is = 
	    					new FileInputStream(currentFile);
		    		p = new Player(is);
	    		}
	    		catch (Exception exc)
		    	{
		    		logger.error("operation failed!", exc);
		        		System.err.println(exc.toString());
		    	}
	    }
	    	    
	    @Override
	    public void run()
	    {
		    	try
		    	{
		    		logger.debug("Play " + currentFile.getName());
		    		// Blocks this thread until the stream ends or the player is closed.
		    		p.play();
		    	}
		    	catch (Exception exc)
		    	{
		    		logger.error("operation failed!", exc);
		        		System.err.println(exc.toString());
		    	}
		}
	    
		/**
		 * Closing the player is what ends the blocking play call; the thread interrupt follows it.
		 */
		@Override
		public void interrupt()
		{
			if (p != null)
				p.close();
			super.interrupt();
		}
	}
	
	//this is our playthreads
	private PlayThread playing;
}
