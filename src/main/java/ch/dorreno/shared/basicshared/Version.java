/*
 * Lists the known schema versions, each with the string that appears in its namespace URIs.
 * valueOf turns a version into that string, and toValue maps the string back.
 */
package ch.dorreno.shared.basicshared;

public enum Version {
	UNKNOWN("unknown"),
	NS20051002("20051002"),
	NS20090803("20090803"),
	NS20130514("20130514"),
	NSKLEE20140401("KLEE20140401");

	private final String value;

	Version(String v) {
		value = v;
	}

	public static String valueOf(Version v) {
		switch (v) {
		case UNKNOWN:
			return "unknown";
		case NS20051002:
			return "20051002";
		case NS20090803:
			return "20090803";
		case NS20130514:
			return "20130514";
		case NSKLEE20140401:
			return "KLEE20140401";
		}
		return "";
	}

	/**
	 * Any string that matches none of the four, including "unknown" and null, gives UNKNOWN.
	 */
	public static Version toValue(String v) {
		if ("20051002".equals(v))
			return NS20051002;
		else if ("20090803".equals(v))
			return NS20090803;
		else if ("20130514".equals(v))
			return NS20130514;
		else if ("KLEE20140401".equals(v))
			return NSKLEE20140401;
		return UNKNOWN;
	}
}
