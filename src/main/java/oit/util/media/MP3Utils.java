package oit.util.media;

import de.vdheide.mp3.MP3File;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MP3Utils
{
	private MP3Utils()
	{
	}

	/**
	 * Tag name to its text, in the tag's order, with one entry for each tag that the file holds.
	 */
	public static HashMap<String, String> getAllData(MP3File file)
	{
		HashMap<String, String> toRet = new LinkedHashMap<String, String>();
		put(toRet, "title", file.getTitle());
		put(toRet, "artist", file.getArtist());
		put(toRet, "album", file.getAlbum());
		put(toRet, "year", file.getYear());
		put(toRet, "comment", file.getComment());
		if (file.getGenre() >= 0)
			toRet.put("genre", Integer.toString(file.getGenre()));
		return toRet;
	}

	private static void put(HashMap<String, String> map, String name, String value)
	{
		if (value != null)
			map.put(name, value);
	}
}
