/*
 * Accumulates text in a StringBuilder and also records each appended piece as its own entry in a
 * list. Callers can then read the joined text or the separate fragments. Every typed append adds
 * String.valueOf of its value to the list, which matches the text StringBuilder appends for that
 * type.
 */
package ch.dorreno.shared.basicshared;

import java.util.ArrayList;
import java.util.List;

public class StringBuilderExt {
	/**
	 * Replacing the builder through setStringBuilder leaves the list untouched, so the joined text
	 * and the fragments can then disagree.
	 */
	protected StringBuilder stringBuilder;
	protected List<String> stringList;

	public StringBuilder getStringBuilder() {
		return stringBuilder;
	}

	public void setStringBuilder(StringBuilder stringBuilder) {
		this.stringBuilder = stringBuilder;
	}

	public StringBuilderExt(StringBuilder stringBuilder) {
		this.stringBuilder = stringBuilder;
		stringList = new ArrayList<String>();
	}

	public List<String> getStringList() {
		return stringList;
	}

	public void setStringList(List<String> stringList) {
		this.stringList = stringList;
	}

	public StringBuilderExt() {
		stringBuilder = new StringBuilder();
		stringList = new ArrayList<String>();
	}

	public void append(String str) {
		stringBuilder.append(str);
		stringList.add(str);
	}

	/**
	 * Only the other instance's builder text is appended. Its fragments are not copied, so after
	 * this call the list no longer covers the whole text.
	 */
	public void append(StringBuilderExt stringBuilderExt) {
		stringBuilder.append(stringBuilderExt.getStringBuilder());
	}

	public void append(int i) {
		stringBuilder.append(i);
		stringList.add(String.valueOf(i));
	}

	public void append(long lang) {
		stringBuilder.append(lang);
		stringList.add(String.valueOf(lang));
	}

	public void append(char c) {
		stringBuilder.append(c);
		stringList.add(String.valueOf(c));
	}

	public void append(boolean b) {
		stringBuilder.append(b);
		stringList.add(String.valueOf(b));
	}

	public void append(byte b) {
		stringBuilder.append(b);
		stringList.add(String.valueOf(b));
	}

	public void append(float f) {
		stringBuilder.append(f);
		stringList.add(String.valueOf(f));
	}

	public void append(double d) {
		stringBuilder.append(d);
		stringList.add(String.valueOf(d));
	}

	public void append(short s) {
		stringBuilder.append(s);
		stringList.add(String.valueOf(s));
	}

	public void append(Object o) {
		stringBuilder.append(o);
		stringList.add(String.valueOf(o));
	}

	/**
	 * Builds one entry from preText, a space, the formatted time, " / ", the raw milliseconds and
	 * "ms; ". For example, preText "start" at 1000 ms gives "start <formatted> / 1000ms; ". The
	 * builder and the list both receive the same string.
	 */
	public void appendTime(String preText) {
		long millSec = System.currentTimeMillis();
		String str = preText + " " + FormatUtils.MilliSecToTimeFormatted(millSec)
				+ " / " + millSec + "ms; ";
		stringBuilder.append(str);
		stringList.add(str);
	}

	@Override
	public String toString() {
		return stringBuilder.toString();
	}

}
