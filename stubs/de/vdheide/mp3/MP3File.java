package de.vdheide.mp3;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the de.vdheide.mp3 library, which no package registry serves: written from this
 * project's callers, it reads only the ID3v1 tag (the last 128 bytes of the file: "TAG", then
 * title, artist and album of 30 bytes each, year of 4, comment of 30, genre of 1).
 * A getter answers null for a field that the file does not hold.
 */
public class MP3File extends File
{
	private String title;
	private String artist;
	private String album;
	private String year;
	private String comment;
	/** Genre number, -1 when none. */
	private int genre = -1;

	public MP3File(String path) throws IOException
	{
		super(path);
		RandomAccessFile in = new RandomAccessFile(this, "r");
		try
		{
			if (in.length() < 128)
				return;
			byte[] tag = new byte[128];
			in.seek(in.length() - 128);
			in.readFully(tag);
			if (!new String(tag, 0, 3, StandardCharsets.ISO_8859_1).equals("TAG"))
				return;
			title = field(tag, 3, 30);
			artist = field(tag, 33, 30);
			album = field(tag, 63, 30);
			year = field(tag, 93, 4);
			comment = field(tag, 97, 30);
			// 255 stands for no genre
			if ((tag[127] & 0xff) != 255)
				genre = tag[127] & 0xff;
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * The text up to the first zero byte, without trailing spaces; null when nothing is left.
	 */
	private static String field(byte[] tag, int start, int length)
	{
		int end = start;
		while (end < start + length && tag[end] != 0)
			end++;
		String s = new String(tag, start, end - start, StandardCharsets.ISO_8859_1).stripTrailing();
		return s.isEmpty() ? null : s;
	}

	public String getTitle()
	{
		return title;
	}

	public String getArtist()
	{
		return artist;
	}

	public String getAlbum()
	{
		return album;
	}

	public String getYear()
	{
		return year;
	}

	public String getComment()
	{
		return comment;
	}

	public int getGenre()
	{
		return genre;
	}
}
