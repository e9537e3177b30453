/*
 * Stand-in for the app's string decoder, which the first commit lacks. It decodes nothing:
 * decode(s) hands back s as given, so every hidden string of the code stays hidden ("").
 */
package unnamed;

public final class StringDecoder
{
	public static String decode(String s)
	{
		return s;
	}
}
