package ak.akx.kidsquiz.Model;

import androidx.annotation.Keep;

/**
 * The fact GetFactService returns for a date; only its text is kept.
 */
@Keep
public class DateFact {
    public String text;
}
