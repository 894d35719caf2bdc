package ch.dorreno.shared.basicshared;

/**
 * Anker fuer den Class Loader, ueber den JAXBUtils Ressourcen aus dem Classpath liest.
 */
public class Utils {
}
