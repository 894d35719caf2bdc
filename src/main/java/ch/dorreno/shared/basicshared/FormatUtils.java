package ch.dorreno.shared.basicshared;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {

	/**
	 * Methode formatiert Millisekunden (seit 1.1.1970) als Uhrzeit in der Default-Zeitzone
	 * 
	 * @param milliSec
	 * @return String im Format HH:mm:ss.SSS
	 */
	public static String MilliSecToTimeFormatted(long milliSec) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
		return sdf.format(new Date(milliSec));
	}
}
