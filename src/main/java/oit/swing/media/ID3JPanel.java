/*
 * Shows the tags of one MP3 file as labelled text fields: loadFile stores the file and publishData
 * rebuilds the panel from the name-to-value map that MP3Utils returns, reusing across loads the
 * field already made for a tag name.
 */
package oit.swing.media;

import de.vdheide.mp3.MP3File;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

import oit.swing.LabelledTextField;
import oit.util.media.MP3Utils;

public class ID3JPanel extends JPanel
{	
	private MP3File currentFile = null;
	/**
	 * Maps each tag name to its field; no entry is ever removed.
	 */
	private HashMap tagFields = new HashMap();
	private GridLayout layout = new GridLayout(6, 3);
	
	private void publishData()
	{
		setLayout(layout);
		removeAll();
		HashMap hm = MP3Utils.getAllData(currentFile);
		Iterator iter = hm.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry item = (Map.Entry) iter.next();
			String fieldname = (String) item.getKey();
			String fieldvalue = (String) item.getValue();
			LabelledTextField fieldToShow;
			// reuse an existing field for this tag name, create one otherwise
			if (!tagFields.keySet().contains(fieldname))
			{
				LabelledTextField newField = new 
					LabelledTextField();
				newField.setLabel(fieldname);
				tagFields.put(fieldname, newField);
			}
			fieldToShow = (LabelledTextField) tagFields.get(fieldname);
			fieldToShow.setText(fieldvalue);
			add(fieldToShow);
		}
		// With a nonzero row count GridLayout takes its columns from the component count, so 5
		// tags give 3 rows of 2; with no tags the row count becomes 0 and the 3 preset columns
		// apply.
		layout.setRows((hm.size() + 1) / 2);
		// the fields changed in a panel that may already show
		revalidate();
		repaint();
	}
	
	public void loadFile(MP3File toShow)
	{
		currentFile = toShow;
		publishData();
	}

}
