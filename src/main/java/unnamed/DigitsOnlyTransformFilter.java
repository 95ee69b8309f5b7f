/*
 * Linkify transform that ignores the url argument and rebuilds the target from the whole regex
 * match, keeping only characters that Character.isDigit accepts; for example "+1 (555) 010"
 * becomes "1555010".
 */
package unnamed;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class DigitsOnlyTransformFilter implements Linkify.TransformFilter
{
	@Override
	public final String transformUrl(Matcher matcher, String url)
	{
		String text = matcher.group();
		text.getClass();
		StringBuilder builder = new StringBuilder();
		int length = text.length();

		for (int i = 0; i < length; i++)
		{
			char charAt = text.charAt(i);

			if (Character.isDigit(charAt))
			{
				builder.append(charAt);
			}
		}

		return builder.toString();
	}
}
