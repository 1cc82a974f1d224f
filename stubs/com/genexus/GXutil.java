// Stand-in for the runtime's (not available) text and number functions.
package com.genexus;

public final class GXutil
{
	private GXutil()
	{
	}

	public static String trim(String text)
	{
		return text == null ? "" : text.trim();
	}

	/** The number with the given decimals, right-aligned in length characters. */
	public static String str(double value, int length, int decimals)
	{
		String text = String.format(java.util.Locale.US, "%." + decimals + "f", value);
		return " ".repeat(Math.max(0, length - text.length())) + text;
	}

	/** The whole number that the text starts with, after blanks; 0 when there is none. */
	public static long lval(String text)
	{
		java.util.regex.Matcher number = java.util.regex.Pattern.compile("^[+-]?\\d+").matcher(trim(text));
		return number.find() ? Long.parseLong(number.group()) : 0;
	}

	public static boolean notNumeric(String text)
	{
		return !trim(text).matches("[+-]?\\d*(\\.\\d*)?");
	}

	/** Compares the texts without their trailing blanks. */
	public static int strcmp(String left, String right)
	{
		return rtrim(left).compareTo(rtrim(right));
	}

	public static boolean strcmp2(String left, String right)
	{
		return strcmp(left, right) == 0;
	}

	public static String newLine()
	{
		return "\n";
	}

	public static String left(String text, int count)
	{
		return text.substring(0, Math.max(0, Math.min(count, text.length())));
	}

	public static String right(String text, int count)
	{
		return text.substring(text.length() - Math.max(0, Math.min(count, text.length())));
	}

	public static int len(String text)
	{
		return text.length();
	}

	private static String rtrim(String text)
	{
		return text == null ? "" : text.replaceAll("\\s+$", "");
	}
}
